/*
 * Paints the expand marker for a tree row at a fixed x position: a plus or minus box, a short
 * horizontal line, or nothing, chosen by the public style and isExpanded fields set before each
 * paint. paint recomputes bounds, the box rectangle, on every call, even when visible is false.
 */
package com.belnevo.beans.internal;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class TreeNodeRenderer {
  private static final int LINE_X = 10;
  private static final int BOX_WIDTH = 8;
  private static final int BOX_HEIGHT = 8;
  public static final int STYLE_BOX = 1;
  public static final int STYLE_LINE = 2;
  public static final int STYLE_PLAIN = 3;
  public static final Color LINE_COLOR = new Color(49, 106, 197);
  public static final Color BORDER_COLOR = new Color(128, 128, 128);
  public static final Color SIGN_COLOR = Color.BLACK;
  public static final Color FILL_COLOR = Color.WHITE;
  public boolean isExpanded;
  public String text;
  public int offset;
  public int level;
  public Rectangle bounds;
  public int style;
  public boolean visible = true;

  public void paint(Graphics g, Rectangle rect, int rowHeight) {
    // The box is centred on LINE_X and on the row's middle: for a row at y 20 with height 16 the
    // bounds are x 6, y 24, width 8, height 8.
    bounds = new Rectangle(LINE_X - BOX_WIDTH / 2, rect.y + rect.height / 2 - BOX_HEIGHT / 2,
        BOX_WIDTH, BOX_HEIGHT);
    if (!visible) {
      return;
    }
    if (style == STYLE_BOX) {
      paintBox(g);
    } else if (style == STYLE_LINE) {
      paintLine(g, rect);
    }
  }

  private void paintBox(Graphics g) {
    paintBoxFrame(g);
    if (isExpanded) {
      paintMinus(g);
    } else {
      paintPlus(g);
    }
  }

  private void paintBoxFrame(Graphics g) {
    g.setColor(FILL_COLOR);
    g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    g.setColor(BORDER_COLOR);
    g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
  }

  /**
   * Strokes stop 2 pixels in from each edge; with the bounds above the vertical stroke runs at x
   * 10 from y 26 to 30 and the horizontal at y 28 from x 8 to 12.
   */
  private void paintPlus(Graphics g) {
    g.setColor(SIGN_COLOR);
    g.drawLine(bounds.x + bounds.width / 2, bounds.y + 2, bounds.x + bounds.width / 2, bounds.y
        + bounds.height - 2);

    g.drawLine(bounds.x + 2, bounds.y + bounds.height / 2, bounds.x + bounds.width - 2, bounds.y
        + bounds.height / 2);

  }

  private void paintMinus(Graphics g) {
    g.setColor(SIGN_COLOR);
    g.drawLine(bounds.x + 2, bounds.y + bounds.height / 2, bounds.x + bounds.width - 2, bounds.y
        + bounds.height / 2);
  }

  /**
   * Draws a 4-pixel stub starting at LINE_X at the row's vertical middle.
   */
  private void paintLine(Graphics g, Rectangle rect) {
    g.setColor(LINE_COLOR);
    int x2 = LINE_X + 4;
    g.drawLine(LINE_X, rect.y + rect.height / 2, x2, rect.y + rect.height / 2);
  }

}
