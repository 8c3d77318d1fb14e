/*
 * Edits a double in a lazily created DoubleTextField, which also holds the low and high bounds
 * exposed here. Reading or setting a bound creates the field first if it does not exist yet.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.DoubleTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

public class DoubleEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (doubleTextField == null)
         doubleTextField = new DoubleTextField(this);

      return doubleTextField;
   }

   protected String getInputFieldLabelText()
   {
      // Matches the action command that BasicInputTextFieldEditor requires before it fires a
      // property change.
      return InputTextField.TEXT_FIELD;
   }

   public void setRangeLow(double value)
   {
      ((DoubleTextField)getInputTextField()).setRangeLow(value);
   }

   public double getRangeLow()
   {
      return ((DoubleTextField)getInputTextField()).getRangeLow();
   }

   public void setRangeHigh(double value)
   {
      ((DoubleTextField)getInputTextField()).setRangeHigh(value);
   }

   public double getRangeHigh()
   {
      return ((DoubleTextField)getInputTextField()).getRangeHigh();
   }

   private DoubleTextField doubleTextField;
}
