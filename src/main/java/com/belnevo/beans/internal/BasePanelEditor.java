/*
 * Gives subclasses a custom editor made of one horizontal panel. addCustomComponents fills it on
 * the first getCustomEditor call, and every later call returns the same panel.
 */
package com.belnevo.beans.internal;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public abstract class BasePanelEditor extends BasePropertyEditor implements CustomPropertyEditor {
  private JPanel panel;

  protected abstract void addCustomComponents(JPanel panel);

  @Override
  public boolean supportsCustomEditor() {
    return true;
  }

  @Override
  public Component getCustomEditor() {
    if (panel == null) {
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      addCustomComponents(panel);
    }
    return panel;
  }
}
