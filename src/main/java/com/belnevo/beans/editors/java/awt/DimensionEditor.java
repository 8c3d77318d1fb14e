/*
 * Edits a Dimension as width and height fields over the whole int range, and builds a new
 * Dimension from the two fields each time the value is read.
 */
package com.belnevo.beans.editors.java.awt;

import java.awt.Dimension;

public class DimensionEditor extends IntegerFieldsEditor
{
   public DimensionEditor()
   {
      super(new String[] {"W", "H"}, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   protected int[] getParts(Object value)
   {
      Dimension size = (Dimension)value;
      return new int[] {size.width, size.height};
   }

   public Object getValue()
   {
      return new Dimension(getPart(0), getPart(1));
   }
}
