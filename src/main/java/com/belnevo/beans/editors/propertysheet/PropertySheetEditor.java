/*
 * Draws the current value as text within the given rectangle, formatted by Painter.toStringNice;
 * isPaintable answers true so that paintValue is used for display.
 */
package com.belnevo.beans.editors.propertysheet;

import com.belnevo.beans.internal.BasePropertyEditor;
import com.belnevo.utils.Painter;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Paints the value as a string.
 */
public class PropertySheetEditor extends BasePropertyEditor
{
   public boolean isPaintable()
   {
      return true;
   }

   public void paintValue(Graphics g, Rectangle r)
   {
      Painter.drawString(g, r, Painter.toStringNice(getValue()));
   }
}
