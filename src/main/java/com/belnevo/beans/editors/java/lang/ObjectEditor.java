/*
 * Shows any object's text in a non-editable ObjectTextField, and reports null instead of empty
 * text when the previous value was null.
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.InputTextField;
import com.belnevo.ui.swing.components.textinput.ObjectTextField;

/**
 * Shows the object in a read-only text field.
 */
public class ObjectEditor extends BasicInputTextFieldEditor
{
   protected InputTextField getInputTextField()
   {
      if (objectTextField == null)
      {
         objectTextField = new ObjectTextField(this);
         objectTextField.setEditable(false);
      }

      return objectTextField;
   }

   protected String getInputFieldLabelText()
   {
      return InputTextField.TEXT_FIELD;
   }

   public Object getValue()
   {
      Object value = super.getValue();
      // Empty text for a property whose old value was null stays null rather than becoming an
      // empty value.
      if (getOldValue() == null && (value == null || value.toString().length() == 0))
         return null;

      return value;
   }

   private ObjectTextField objectTextField;
}
