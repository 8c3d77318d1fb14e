/*
 * Edits an int in an IntegerTextField made on first access; the bounds set or read here live in
 * that field, not in the editor.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.InputTextField;
import com.belnevo.ui.swing.components.textinput.IntegerTextField;

public class IntegerEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (textfield == null)
         textfield = new IntegerTextField(this);

      return textfield;
   }

   protected String getInputFieldLabelText()
   {
      // Events from the field fire a property change only when their command equals this constant.
      return InputTextField.TEXT_FIELD;
   }

   public void setRangeLow(int value)
   {
      ((IntegerTextField)getInputTextField()).setRangeLow(value);
   }

   public int getRangeLow()
   {
      return ((IntegerTextField)getInputTextField()).getRangeLow();
   }

   public void setRangeHigh(int value)
   {
      ((IntegerTextField)getInputTextField()).setRangeHigh(value);
   }

   public int getRangeHigh()
   {
      return ((IntegerTextField)getInputTextField()).getRangeHigh();
   }

   protected IntegerTextField textfield;
}
