/*
 * Edits a short in a ShortTextField built on first access; the low and high bounds are stored in
 * that field and reached through it.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.InputTextField;
import com.belnevo.ui.swing.components.textinput.ShortTextField;

public class ShortEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (textfield == null)
         textfield = new ShortTextField(this);

      return textfield;
   }

   protected String getInputFieldLabelText()
   {
      // Supplies the action command that BasicInputTextFieldEditor checks before firing a property
      // change.
      return InputTextField.TEXT_FIELD;
   }

   public void setRangeLow(short value)
   {
      ((ShortTextField)getInputTextField()).setRangeLow(value);
   }

   public short getRangeLow()
   {
      return ((ShortTextField)getInputTextField()).getRangeLow();
   }

   public void setRangeHigh(short value)
   {
      ((ShortTextField)getInputTextField()).setRangeHigh(value);
   }

   public short getRangeHigh()
   {
      return ((ShortTextField)getInputTextField()).getRangeHigh();
   }

   protected ShortTextField textfield;
}
