/*
 * Edits a float in a FloatTextField that is created on first use and keeps the low and high
 * bounds. Each range accessor delegates to that field, creating it if needed.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.FloatTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

public class FloatEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (textfield == null)
         textfield = new FloatTextField(this);

      return textfield;
   }

   protected String getInputFieldLabelText()
   {
      // This constant is the action command that makes actionPerformed fire a property change.
      return InputTextField.TEXT_FIELD;
   }

   public void setRangeLow(float value)
   {
      ((FloatTextField)getInputTextField()).setRangeLow(value);
   }

   public float getRangeLow()
   {
      return ((FloatTextField)getInputTextField()).getRangeLow();
   }

   public void setRangeHigh(float value)
   {
      ((FloatTextField)getInputTextField()).setRangeHigh(value);
   }

   public float getRangeHigh()
   {
      return ((FloatTextField)getInputTextField()).getRangeHigh();
   }

   protected FloatTextField textfield;
}
