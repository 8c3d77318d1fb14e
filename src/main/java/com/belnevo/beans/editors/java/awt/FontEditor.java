/*
 * Edits a Font as a name field, a style box and an inherited size field given the range 0 to
 * Integer.MAX_VALUE. A change in any of the three fires a property change, and getValue builds a
 * new Font from all three.
 */
package com.belnevo.beans.editors.java.awt;

import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FontEditor extends IntegerFieldsEditor
{
   public FontEditor()
   {
      super(new String[] {"Size"}, 0, Integer.MAX_VALUE);
      // styleBox already exists here, because field initializers run before the constructor body.
      styleBox.addActionListener(this);
   }

   protected int[] getParts(Object value)
   {
      return new int[] {((Font)value).getSize()};
   }

   protected void addCustomComponents(JPanel panel)
   {
      panel.add(new JLabel(" Name: "));
      panel.add(nameField);
      panel.add(styleBox);
      super.addCustomComponents(panel);
   }

   public void setValue(Object value)
   {
      super.setValue(value);
      Font font = (Font)value;
      nameField.setValue(font == null ? null : font.getName());
      styleBox.removeActionListener(this);
      // The box order plain, bold, italic, bold italic matches Font style values 0 to 3. The
      // listener is detached so that this selection, made in code, fires no change.
      styleBox.setSelectedIndex(font == null ? -1 : font.getStyle());
      styleBox.addActionListener(this);
   }

   public Object getValue()
   {
      return new Font(nameField.getText(), styleBox.getSelectedIndex(), getPart(0));
   }

   private InputTextField nameField = new InputTextField(this);
   private JComboBox styleBox = new JComboBox(new String[] {"plain", "bold", "italic", "bold italic"});
}
