/*
 * Edits a Point as X and Y fields over the whole int range, building a new Point from them on each
 * getValue.
 */
package com.belnevo.beans.editors.java.awt;

import java.awt.Point;

public class PointEditor extends IntegerFieldsEditor
{
   public PointEditor()
   {
      super(new String[] {"X", "Y"}, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   protected int[] getParts(Object value)
   {
      Point point = (Point)value;
      return new int[] {point.x, point.y};
   }

   public Object getValue()
   {
      return new Point(getPart(0), getPart(1));
   }
}
