/*
 * A JButton built with an icon and no text.
 */
package com.belnevo.beans.internal;

import javax.swing.Icon;
import javax.swing.JButton;

public class ButtonBase extends JButton {

  public ButtonBase(Icon icon) {
    super(icon);
  }
}
