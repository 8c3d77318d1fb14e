/*
 * Edits a String in a plain InputTextField, mapping empty text to null when getOldValue() is null.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.InputTextField;

public class StringEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (stringTextField == null)
         stringTextField = new InputTextField(this);

      return stringTextField;
   }

   protected String getInputFieldLabelText()
   {
      return InputTextField.TEXT_FIELD;
   }

   public Object getValue()
   {
      // Clearing the text of a property that started as null keeps it null, while one that had a
      // value gets an empty string.
      String value = (String)super.getValue();
      if (getOldValue() == null && value.length() == 0)
         return null;

      return value;
   }

   private InputTextField stringTextField;
}
