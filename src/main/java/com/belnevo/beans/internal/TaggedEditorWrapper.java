/*
 * Shows the wrapped editor's tags in a combo box built on first request, and enters the picked tag
 * into the wrapped editor as text.
 */
package com.belnevo.beans.internal;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;

/**
 * Edits the value by choosing one of the wrapped editor's tags.
 */
public class TaggedEditorWrapper extends DelegatingEditor implements ActionListener {
  private JComboBox comboBox;

  public TaggedEditorWrapper(PropertyEditor editor) {
    super(editor);
  }

  @Override
  public Component getCustomEditor() {
    if (comboBox == null) {
      // The items are read from the tags once, when the box is built.
      comboBox = new JComboBox(getTags());
      comboBox.addActionListener(this);
      showValue();
    }
    return comboBox;
  }

  @Override
  protected void showValue() {
    if (comboBox != null) {
      // The listener is detached while the current text is selected, so that this selection is not
      // entered back as new text.
      comboBox.removeActionListener(this);
      comboBox.setSelectedItem(getAsText());
      comboBox.addActionListener(this);
    }
  }

  public void actionPerformed(ActionEvent e) {
    enterText((String) comboBox.getSelectedItem());
  }
}
