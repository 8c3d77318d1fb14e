/*
 * Checks that each simple value editor shows a set value in a text field of its custom editor,
 * turns typed text into a new value, and fires one change event per edit. The shared events list
 * collects events from every editor that part has touched, so counts add up across a loop. The
 * sliding editors run on the event thread inside a shown frame, because the tests read their popup
 * slider's screen position.
 */
package com.belnevo.beans.editors;

import static org.junit.Assert.*;

import com.belnevo.beans.editors.java.awt.geom.*;
import com.belnevo.beans.editors.java.lang.*;
import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;
import com.belnevo.ui.swing.components.SliderPopup;
import java.awt.Container;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.junit.Test;

public class SimpleEditorsTest {
  /**
   * Shared by all editors in a test: every call to part adds one more listener, so the assertions
   * count events from all of them together.
   */
  List<PropertyChangeEvent> events = new ArrayList<>();

  /**
   * Adds the listener before returning the child, so only changes made after this call are
   * counted; i picks a child of the custom editor panel.
   */
  Object part(PropertyEditor e, int i) {
    e.addPropertyChangeListener(events::add);
    return ((Container) e.getCustomEditor()).getComponent(i);
  }

  /**
   * Setting the text alone commits nothing; posting the action event acts like Enter, which makes
   * the editor take the text.
   */
  void type(Object field, String text) {
    ((JTextField) field).setText(text);
    ((JTextField) field).postActionEvent();
  }

  @Test
  public void simpleEditorsShowEditAndNotify() {
    // Rows of four: editor, start value, typed text, expected value. The point rows type only y,
    // so Point2D.Float(1, 2) with "5" becomes (1, 5).
    Object[] c = {new ShortEditor(), (short) 3, "4", (short) 4, new IntegerEditor(), 3, "-4", -4,
        new LongEditor(), 3L, "4", 4L, new FloatEditor(), 1.5f, "2", 2f, new DoubleEditor(), 1.5, "3e4", 3e4,
        new StringEditor(), "a", "b", "b", new Point2DFloatEditor(), new Point2D.Float(1, 2), "5",
        new Point2D.Float(1, 5), new Point2DDoubleEditor(), new Point2D.Double(1, 2), "5", new Point2D.Double(1, 5)};
    for (int i = 0; i < c.length; i += 4) {
      PropertyEditor e = (PropertyEditor) c[i];
      boolean point = c[i + 1] instanceof Point2D;
      // The point editors' y field is child 3, and its text is "2.0" for (1, 2); every other
      // editor's field is child 0.
      Object f = part(e, point ? 3 : 0);
      e.setValue(c[i + 1]);
      assertEquals(point ? "2.0" : c[i + 1].toString(), ((JTextField) f).getText());
      type(f, (String) c[i + 2]);
      assertEquals(c[i + 3], e.getValue());
      // One event per row, so after the eighth row, the Point2D.Double one, the count is 8.
      assertEquals(i / 4 + 1, events.size());
    }
    BooleanEditor b = new BooleanEditor();
    JCheckBox box = (JCheckBox) part(b, 0);
    b.setValue(true);
    assertEquals("true", box.getText());
    box.doClick();
    assertEquals(false, b.getValue());
    // Nine is the eight loop rows plus one for the checkbox click.
    assertEquals(9, events.size());
  }

  @Test
  public void stringAndObjectEditorsGiveNullForEmptyText() {
    // StringEditor keeps null apart from the empty string, while ObjectEditor shows null as the
    // text "null" yet still gives back null.
    StringEditor s = new StringEditor();
    s.setValue(null);
    assertNull(s.getValue());
    s.setValue("");
    assertEquals("", s.getValue());
    ObjectEditor o = new ObjectEditor();
    o.setValue(null);
    assertEquals("null", ((JTextField) part(o, 0)).getText());
    assertNull(o.getValue());
  }

  @Test
  public void slidingEditorsSlideInAPopup() throws Exception {
    Object[] c = {new SlidingIntegerEditor(), 20, new SlidingShortEditor(), (short) 20, new SlidingFloatEditor(), 20f};
    for (int i = 0; i < c.length; i += 2) {
      PropertyEditor e = (PropertyEditor) c[i];
      Object v = c[i + 1];
      SwingUtilities.invokeAndWait(() -> {
        events.clear();
        JPanel p = (JPanel) e.getCustomEditor();
        JFrame fr = new JFrame();
        fr.add(p);
        fr.pack();
        fr.setVisible(true);
        // Typing 5 before opening the popup sets the slider's start position, checked just below.
        type(part(e, 0), "5");
        SliderPopup b = (SliderPopup) p.getComponent(1);
        b.doClick();
        JSlider s = b.getSlider();
        assertEquals(5, s.getValue());
        assertTrue(s.isShowing());
        assertTrue(s.getLocationOnScreen().y >= p.getLocationOnScreen().y + p.getHeight());
        // While the slider is adjusting, the editor already holds the new value; releasing it
        // sends the final event and hides the popup.
        s.setValueIsAdjusting(true);
        s.setValue(20);
        assertEquals(v, e.getValue());
        s.setValueIsAdjusting(false);
        assertFalse(s.isShowing());
        type(p.getComponent(0), "7");
        b.doClick();
        assertTrue(s.isShowing());
        fr.dispose();
      });
      // The four events are the typed 5, a partial one while sliding, the final one on release,
      // and the typed 7.
      assertEquals(4, events.size());
      assertTrue(events.get(1) instanceof PropertyPartialChangeEvent);
      assertFalse(events.get(2) instanceof PropertyPartialChangeEvent);
    }
  }

  @Test
  public void floatSliderOpensOnFractionWithoutChangingIt() throws Exception {
    SlidingFloatEditor e = new SlidingFloatEditor();
    SwingUtilities.invokeAndWait(() -> {
      JFrame fr = new JFrame();
      fr.add(e.getCustomEditor());
      fr.pack();
      fr.setVisible(true);
      e.setValue(2.5f);
      ((SliderPopup) part(e, 1)).doClick();
      fr.dispose();
    });
    // The listener is added by part only after setValue, so zero events means that opening the
    // slider on 2.5 wrote no rounded value back.
    assertEquals(2.5f, e.getValue());
    assertEquals(0, events.size());
  }
}
