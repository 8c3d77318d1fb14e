/*
 * Base for editors that show their value in one InputTextField supplied by a subclass. setValue
 * stores the value through the superclass and copies it into the field, while getValue reads the
 * field back, so typed text becomes the value.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.beans.internal.BasePanelEditor;
import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Extended by Java Object Editors.
 */
public abstract class BasicInputTextFieldEditor extends BasePanelEditor implements ActionListener
{
   protected abstract InputTextField getInputTextField();
   protected abstract String getInputFieldLabelText();

   protected void addCustomComponents(JPanel panel)
   {
      panel.add(getInputTextField());
   }

   public void setValue(Object value)
   {
      super.setValue(value);
      getInputTextField().setValue(value);
   }

   public Object getValue()
   {
      return getInputTextField().getValue();
   }

   public void actionPerformed(ActionEvent e)
   {
      // Only events whose command matches the subclass's label text fire a property change.
      if (getInputFieldLabelText().equals(e.getActionCommand()))
         this.firePropertyChange();
   }
}
