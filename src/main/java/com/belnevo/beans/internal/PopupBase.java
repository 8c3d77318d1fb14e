/*
 * A popup menu holding one BorderLayout panel. initialize must be called to add the panel and let
 * the subclass fill it; the value createPanelContent returns is ignored.
 */
package com.belnevo.beans.internal;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public abstract class PopupBase extends JPopupMenu {

  public void initialize() {
    JPanel panel = new JPanel(new BorderLayout());
    add(panel);
    createPanelContent(panel);
  }

  protected abstract Component createPanelContent(JPanel panel);

  public void hidePopup() {
    setVisible(false);
  }
}
