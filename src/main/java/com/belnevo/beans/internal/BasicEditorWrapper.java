/*
 * Shows the wrapped editor's text in a text field built on first request. Entered text goes to the
 * wrapped editor through enterText, which fires a change only if the editor accepts the text.
 */
package com.belnevo.beans.internal;

import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

/**
 * Edits the value as the wrapped editor's text.
 */
public class BasicEditorWrapper extends DelegatingEditor implements ActionListener {
  private InputTextField textField;

  public BasicEditorWrapper(PropertyEditor editor) {
    super(editor);
  }

  @Override
  public Component getCustomEditor() {
    if (textField == null) {
      textField = new InputTextField(this);
      showValue();
    }
    return textField;
  }

  /**
   * Before the field exists there is nothing to update; getCustomEditor calls this right after
   * creating it.
   */
  @Override
  protected void showValue() {
    if (textField != null) {
      textField.setValue(getAsText());
    }
  }

  public void actionPerformed(ActionEvent e) {
    enterText(textField.getText());
  }
}
