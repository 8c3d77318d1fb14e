/*
 * Shared empty borders and a helper that strips the package from a class name.
 */
package com.belnevo.utils;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class Misc {
  public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 0, 0, 0);
  public static final Border EMPTY_BORDER_2 = BorderFactory.createEmptyBorder(2, 2, 2, 2);

  public static String getSimpleClassName(Class c) {
    String name = c.getName();
    // With no dot, lastIndexOf gives -1, so the whole name is kept.
    return name.substring(name.lastIndexOf('.') + 1);
  }
}
