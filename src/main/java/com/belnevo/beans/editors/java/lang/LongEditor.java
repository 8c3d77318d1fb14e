/*
 * Edits a long in a LongTextField created on first use; the range getters and setters pass
 * straight through to that field and create it if needed.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.InputTextField;
import com.belnevo.ui.swing.components.textinput.LongTextField;

public class LongEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (longTextField == null)
         longTextField = new LongTextField(this);

      return longTextField;
   }

   protected String getInputFieldLabelText()
   {
      // Returned so actionPerformed fires a property change for this field's action command.
      return InputTextField.TEXT_FIELD;
   }

   public void setRangeLow(long value)
   {
      ((LongTextField)getInputTextField()).setRangeLow(value);
   }

   public long getRangeLow()
   {
      return ((LongTextField)getInputTextField()).getRangeLow();
   }

   public void setRangeHigh(long value)
   {
      ((LongTextField)getInputTextField()).setRangeHigh(value);
   }

   public long getRangeHigh()
   {
      return ((LongTextField)getInputTextField()).getRangeHigh();
   }

   private LongTextField longTextField;
}
