/*
 * Edits a Rectangle as X, Y, width and height fields over the whole int range, in the Rectangle
 * constructor's order, building a new Rectangle on each getValue.
 */
package com.belnevo.beans.editors.java.awt;

import java.awt.Rectangle;

public class RectangleEditor extends IntegerFieldsEditor
{
   public RectangleEditor()
   {
      super(new String[] {"X", "Y", "W", "H"}, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   protected int[] getParts(Object value)
   {
      Rectangle rect = (Rectangle)value;
      return new int[] {rect.x, rect.y, rect.width, rect.height};
   }

   public Object getValue()
   {
      return new Rectangle(getPart(0), getPart(1), getPart(2), getPart(3));
   }
}
