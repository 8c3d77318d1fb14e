/*
 * Edits a Color as three int fields R, G and B, each given the range 0..255, and builds a new
 * opaque Color from them; Color.ORANGE shows as 255, 200, 0.
 */
package com.belnevo.beans.editors.java.awt;

import java.awt.Color;

public class ColorEditor extends IntegerFieldsEditor
{
   public ColorEditor()
   {
      super(new String[] {"R", "G", "B"}, 0, 255);
   }

   protected int[] getParts(Object value)
   {
      Color color = (Color)value;
      return new int[] {color.getRed(), color.getGreen(), color.getBlue()};
   }

   public Object getValue()
   {
      return new Color(getPart(0), getPart(1), getPart(2));
   }
}
