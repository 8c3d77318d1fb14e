/*
 * Edits a Point2D.Double through two double text fields, one per coordinate. updateFields copies a
 * point into the fields, and getValue builds a new point from whatever they hold, so the
 * initialization string follows the fields rather than the last value set.
 */
package com.belnevo.beans.editors.java.awt.geom;

import com.belnevo.beans.internal.AbstractPointEditor;
import com.belnevo.ui.swing.components.textinput.DoubleTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.geom.Point2D;

public class Point2DDoubleEditor extends AbstractPointEditor
{
   protected InputTextField createXField()
   {
      return new DoubleTextField();
   }

   protected InputTextField createYField()
   {
      return new DoubleTextField();
   }

   protected void updateFields(Object value)
   {
      Point2D.Double point = (Point2D.Double)value;
      ((DoubleTextField)getXField()).setValue(point.x);
      ((DoubleTextField)getYField()).setValue(point.y);
   }

   public Object getValue()
   {
      return new Point2D.Double(((DoubleTextField)getXField()).getDoubleValue(), ((DoubleTextField)getYField()).getDoubleValue());
   }

   public String getJavaInitializationString()
   {
      Point2D.Double point = (Point2D.Double)getValue();
      // For x 1.5 and y -2.0 this yields new java.awt.geom.Point2D.Double(1.5,-2.0).
      return "new java.awt.geom.Point2D.Double(" + Double.toString(point.x) + "," + Double.toString(point.y) + ")";
   }
}
