/*
 * Edits Insets as four int fields over the whole int range, ordered top, left, bottom, right to
 * match both the fields read and the Insets constructor.
 */
package com.belnevo.beans.editors.java.awt;

import java.awt.Insets;

public class InsetsEditor extends IntegerFieldsEditor
{
   public InsetsEditor()
   {
      super(new String[] {"T", "L", "B", "R"}, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   protected int[] getParts(Object value)
   {
      Insets insets = (Insets)value;
      return new int[] {insets.top, insets.left, insets.bottom, insets.right};
   }

   public Object getValue()
   {
      return new Insets(getPart(0), getPart(1), getPart(2), getPart(3));
   }
}
