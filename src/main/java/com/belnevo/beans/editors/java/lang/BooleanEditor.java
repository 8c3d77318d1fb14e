/*
 * Edits a boolean with a lazily built check box whose label shows true or false. A user toggle
 * reaches itemStateChanged, which goes through setValue and then fires a property change; a call
 * to setValue from outside updates the box without firing one.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.beans.internal.BasePanelEditor;
import com.belnevo.utils.Misc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class BooleanEditor extends BasePanelEditor implements ItemListener
{
   protected JCheckBox getCheckBox()
   {
      if (checkBox == null)
      {
         checkBox = new JCheckBox();
         checkBox.setBorder(Misc.EMPTY_BORDER_2);
         checkBox.setOpaque(false);
         checkBox.addItemListener(this);
      }

      return checkBox;
   }

   protected void addCustomComponents(JPanel panel)
   {
      panel.add(getCheckBox());
   }

   private void updateText()
   {
      getCheckBox().setText(Boolean.toString(getCheckBox().isSelected()));
   }

   public void setValue(Object value)
   {
      super.setValue(value);
      if (value != null)
      {
         try
         {
            // The listener is detached while the selection is set, so the change does not re-enter
            // itemStateChanged and fire a second property change.
            if (getCheckBox().isSelected() != ((Boolean)value).booleanValue())
            {
               getCheckBox().removeItemListener(this);
               getCheckBox().setSelected(((Boolean)value).booleanValue());
               checkBox.addItemListener(this);
            }
            updateText();
         }
         catch (Exception ex)
         {
            // A value that is not a Boolean fails the cast and is only printed; a null value
            // leaves the box as it was.
            ex.printStackTrace();
         }
      }
   }

   public Object getValue()
   {
      return new Boolean(getCheckBox().isSelected());
   }

   public void itemStateChanged(ItemEvent e)
   {
      if (e.getStateChange() == ItemEvent.SELECTED)
         setValue(Boolean.TRUE);
      else
         setValue(Boolean.FALSE);

      firePropertyChange();
   }

   // Data
   private JCheckBox checkBox;
}
