/*
 * Delegating editor that puts a blank label before the wrapped editor's components, and reports
 * that no label is allowed when the wrapped editor is a PropertySheetEditor.
 */
package com.belnevo.beans.internal;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;

import java.beans.PropertyEditor;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SpacedEditor extends DelegatingEditor {
  /**
   * One label instance per editor; a Swing component has a single parent, so adding it to another
   * panel moves it there.
   */
  private final JLabel label = new JLabel(" ");

  public SpacedEditor(PropertyEditor editor) {
    super(editor);
  }

  @Override
  protected boolean allowsLabel() {
    if (editor instanceof PropertySheetEditor) {
      return false;
    }
    return true;

  }

  @Override
  protected void addComponents(JPanel panel) {
    panel.add(label);
    super.addComponents(panel);

  }
}
