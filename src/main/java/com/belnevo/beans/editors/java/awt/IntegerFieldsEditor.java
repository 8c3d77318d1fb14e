/*
 * Splits a value into int parts through getParts and shows each part in its own field with the
 * same range. Subclasses rebuild the value from the fields in getValue. Each field is given this
 * editor, whose actionPerformed fires a change with null values, so listeners must call getValue
 * to read the result.
 */
package com.belnevo.beans.editors.java.awt;

import com.belnevo.beans.internal.BasePanelEditor;
import com.belnevo.ui.swing.components.textinput.RangeIntegerTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Extended by the editors of values made of int parts, one labelled field per part.
 */
public abstract class IntegerFieldsEditor extends BasePanelEditor implements ActionListener
{
   /**
    * getParts must return at least as many parts as there are labels, since setValue indexes parts
    * by field.
    */
   protected IntegerFieldsEditor(String[] labels, int low, int high)
   {
      this.labels = labels;
      fields = new RangeIntegerTextField[labels.length];
      for (int i = 0; i < fields.length; i++)
         fields[i] = new RangeIntegerTextField(this, low, high);
   }

   protected abstract int[] getParts(Object value);

   protected int getPart(int index)
   {
      return fields[index].getIntValue();
   }

   protected void addCustomComponents(JPanel panel)
   {
      for (int i = 0; i < fields.length; i++)
      {
         panel.add(new JLabel(" " + labels[i] + ": "));
         panel.add(fields[i]);
      }
   }

   public void setValue(Object value)
   {
      super.setValue(value);
      // A null value empties every field instead of calling getParts.
      int[] parts = value == null ? null : getParts(value);
      for (int i = 0; i < fields.length; i++)
      {
         if (parts == null)
            fields[i].setText("");
         else
            fields[i].setValue(parts[i]);
      }
   }

   public void actionPerformed(ActionEvent e)
   {
      firePropertyChange();
   }

   private String[] labels;
   private RangeIntegerTextField[] fields;
}
