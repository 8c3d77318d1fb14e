/*
 * Checks that the AWT value editors spread a value over text fields, rebuild it from one edited
 * field with a single change event, and blank every field when set to null. The font editor also
 * takes its style from a combo box.
 */
package com.belnevo.beans.editors.java.awt;

import static org.junit.Assert.assertEquals;

import java.awt.*;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import org.junit.Test;

public class AwtEditorsTest {
  int n;

  /**
   * Keeps only the text fields, in component order, so index i in check skips other children such
   * as the font style combo.
   */
  List<JTextField> fields(PropertyEditor e) {
    List<JTextField> l = new ArrayList<>();
    for (Component c : ((Container) e.getCustomEditor()).getComponents())
      if (c instanceof JTextField) l.add((JTextField) c);
    return l;
  }

  /**
   * The shown text is each field's text followed by a comma, for example "1,2," for Point(1, 2).
   */
  void check(PropertyEditor e, Object v, String shown, int i, String text, Object edited) {
    e.setValue(v);
    List<JTextField> f = fields(e);
    String s = "";
    for (JTextField t : f) s += t.getText() + ",";
    assertEquals(shown, s);
    n = 0;
    // The listener is added after setValue, so the count of 1 covers only the edit.
    e.addPropertyChangeListener(ev -> n++);
    f.get(i).setText(text);
    f.get(i).postActionEvent();
    assertEquals(edited, e.getValue());
    assertEquals(1, n);
    e.setValue(null);
    for (JTextField t : f) assertEquals("", t.getText());
  }

  @Test
  public void eachEditorShowsPartsAndGivesEditedValue() {
    check(new PointEditor(), new Point(1, 2), "1,2,", 1, "-5", new Point(1, -5));
    check(new DimensionEditor(), new Dimension(3, 4), "3,4,", 0, "7", new Dimension(7, 4));
    check(new RectangleEditor(), new Rectangle(1, 2, 3, 4), "1,2,3,4,", 3, "9", new Rectangle(1, 2, 3, 9));
    check(new InsetsEditor(), new Insets(1, 2, 3, 4), "1,2,3,4,", 2, "8", new Insets(1, 2, 8, 4));
    // Typing 300 for green gives 255: the value is held to the colour range.
    check(new ColorEditor(), new Color(10, 20, 30), "10,20,30,", 1, "300", new Color(10, 255, 30));
    check(new FontEditor(), new Font("Serif", Font.BOLD, 12), "Serif,12,", 1, "14", new Font("Serif", Font.BOLD, 14));
  }

  @Test
  public void fontStyleComesFromTheCombo() {
    FontEditor e = new FontEditor();
    e.addPropertyChangeListener(ev -> n++);
    // The listener is already in place here, yet n stays 0, so only the combo change is counted.
    e.setValue(new Font("Dialog", Font.ITALIC, 9));
    JComboBox c = (JComboBox) ((Container) e.getCustomEditor()).getComponent(2);
    assertEquals("italic", c.getSelectedItem());
    assertEquals(0, n);
    c.setSelectedIndex(3);
    assertEquals(new Font("Dialog", Font.BOLD | Font.ITALIC, 9), e.getValue());
    assertEquals(1, n);
  }
}
