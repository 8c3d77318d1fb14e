/*
 * Edits a Point2D.Float through two float text fields, one per coordinate; updateFields copies a
 * point in, and getValue builds a new point from the current field contents.
 */
package com.belnevo.beans.editors.java.awt.geom;

import com.belnevo.beans.internal.AbstractPointEditor;
import com.belnevo.ui.swing.components.textinput.FloatTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.geom.Point2D;

public class Point2DFloatEditor extends AbstractPointEditor
{
   protected InputTextField createXField()
   {
      return new FloatTextField();
   }

   protected InputTextField createYField()
   {
      return new FloatTextField();
   }

   protected void updateFields(Object value)
   {
      Point2D.Float point = (Point2D.Float)value;
      ((FloatTextField)getXField()).setValue(point.x);
      ((FloatTextField)getYField()).setValue(point.y);
   }

   public Object getValue()
   {
      return new Point2D.Float(((FloatTextField)getXField()).getFloatValue(), ((FloatTextField)getYField()).getFloatValue());
   }

   public String getJavaInitializationString()
   {
      Point2D.Float point = (Point2D.Float)getValue();
      // The f suffix makes each number a float literal, as the Point2D.Float constructor needs; x
      // 1.5 and y -2.0 give new java.awt.geom.Point2D.Float(1.5f,-2.0f).
      return "new java.awt.geom.Point2D.Float(" + Float.toString(point.x) + "f," + Float.toString(point.y) + "f)";
   }
}
