/*
 * Helpers for painting object labels and vertically centred text.
 */
package com.belnevo.utils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Painter {

  public static String toStringNice(Object o) {
    if (o == null) {
      return "";
    }
    try {
      // An object without an overridden toString shows its simple class name instead.
      if (o.getClass().getMethod("toString").getDeclaringClass() == Object.class) {
        return Misc.getSimpleClassName(o.getClass());
      }
    } catch (NoSuchMethodException e) {
    }
    return o.toString();
  }

  public static void drawString(Graphics g, Rectangle r, String s) {
    FontMetrics fm = g.getFontMetrics();
    // For example, height 20, font height 12 and ascent 9 put the baseline at r.y+13.
    g.drawString(s, r.x, r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent());
  }
}
