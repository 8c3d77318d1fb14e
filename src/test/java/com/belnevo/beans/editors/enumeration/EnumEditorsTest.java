/*
 * Checks the enumeration editor bases, which pair tags with values and initialisation code by
 * index. Subclasses either fill the protected arrays in their constructors or pass them to super.
 * The flag and set editors build a value from several ticked tags, and each combo selection
 * toggles one tag. The field n counts change events from listeners added partway through a test.
 */
package com.belnevo.beans.editors.enumeration;

import static org.junit.Assert.*;

import com.belnevo.beans.internal.TaggedEditorWrapper;
import java.util.EnumSet;
import javax.swing.*;
import org.junit.Test;

public class EnumEditorsTest {
  enum Dir { UP, DOWN }

  static class Ints extends IntegerEnumEditorSupport {
    Ints() {
      // Entry i of each array belongs to tag i, so "Two" stands for 2 and "X.TWO".
      m_Tags = new String[] {"One", "Two"};
      m_IntValues = new int[] {1, 2};
      m_InitCode = new String[] {"X.ONE", "X.TWO"};
    }
  }

  static class Objs extends ObjectEnumEditorSupport {
    Objs() {
      m_Tags = new String[] {"a", "b"};
      // The tags are lower case and the values upper case, so setAsText("B") below shows the text
      // is matched against the tags: it picks tag "b", whose value is "A"'s neighbour "B".
      m_Values = new Object[] {"A", "B"};
    }
  }

  static class Dirs extends JavaEnumEditorSupport<Dir> {
    Dirs() {
      m_Tags = new String[] {"Up", "Down"};
      m_enumValues = Dir.values();
      m_InitCode = new String[] {"Dir.UP", "Dir.DOWN"};
    }
  }

  static class Flags extends IntegerEnumFlagEditorSupport {
    Flags() {
      // 0 and 7 are the none and all masks, and 1, 2 and 4 are single bits.
      super(new String[] {"none", "a", "b", "c", "all"}, new String[] {"F.NONE", "F.A", "F.B", "F.C", "F.ALL"}, new int[] {0, 1, 2, 4, 7});
    }
  }

  static class DirSet extends JavaEnumSetEditorSupport<Dir> {
    DirSet() {
      super(new String[] {"Up", "Down"}, new String[] {"Dir.UP", "Dir.DOWN"}, Dir.values());
    }
  }

  int n;

  @Test
  public void enumEditorsTurnValuesAndTextsAround() {
    Ints i = new Ints();
    i.setValue(2);
    assertArrayEquals(new String[] {"One", "Two"}, i.getTags());
    assertEquals("Two", i.getAsText());
    assertEquals("X.TWO", i.getJavaInitializationString());
    // Matching ignores case, so "oNE" selects "One" and gives 1.
    i.setAsText("oNE");
    assertEquals(1, i.getValue());
    // Unknown text throws IllegalArgumentException and leaves the earlier value, 1, in place.
    try {
      i.setAsText("three");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals(1, i.getValue());
    }
    Objs o = new Objs();
    o.setAsText("B");
    assertEquals("B", o.getValue());
    assertEquals("b", o.getAsText());
    Dirs d = new Dirs();
    d.setAsText("down");
    assertEquals(Dir.DOWN, d.getValue());
    assertEquals("Dir.DOWN", d.getJavaInitializationString());
  }

  @Test
  public void taggedWrapperComboChoosesTag() {
    TaggedEditorWrapper w = new TaggedEditorWrapper(new Dirs());
    w.setValue(Dir.UP);
    JComboBox c = (JComboBox) w.getCustomEditor();
    assertEquals("Up", c.getSelectedItem());
    w.addPropertyChangeListener(e -> n++);
    // Choosing from the combo fires exactly one event; the later setValue only moves the combo
    // selection, and n stays 1.
    c.setSelectedItem("Down");
    assertEquals(Dir.DOWN, w.getValue());
    assertEquals(1, n);
    w.setValue(Dir.UP);
    assertEquals("Up", c.getSelectedItem());
    assertEquals(1, n);
  }

  @Test
  public void flagsTickAndUntickThroughCombo() {
    Flags f = new Flags();
    f.setValue(0);
    assertEquals("none", f.getAsText());
    JComboBox c = (JComboBox) f.getCustomEditor();
    f.addPropertyChangeListener(e -> n++);
    // Index 1 ticks a (1) and index 2 ticks b (2), giving 3; the text names the last ticked first,
    // and the initialisation code joins the parts with "| ".
    c.setSelectedIndex(1);
    c.setSelectedIndex(2);
    assertEquals(3, f.getValue());
    assertEquals("b, a", f.getAsText());
    // Index -1 asks for the closed combo's display, which shows the joined text rather than a
    // single tag.
    assertEquals("b, a", ((JLabel) c.getRenderer().getListCellRendererComponent(new JList(), null, -1, false, false)).getText());
    assertEquals("F.B| F.A", f.getJavaInitializationString());
    // Selecting a ticked tag unticks it (3 to 2), and "none" clears everything (0); the four
    // selections give four events.
    c.setSelectedIndex(1);
    assertEquals(2, f.getValue());
    c.setSelectedIndex(0);
    assertEquals(0, f.getValue());
    assertEquals(4, n);
    f.setValue(7);
    assertEquals("all", f.getAsText());
    // Starting from 7, picking a clears bit 1 and leaves 6.
    c.setSelectedIndex(1);
    assertEquals(6, f.getValue());
  }

  @Test
  public void enumSetTicksAndUnticksThroughCombo() {
    DirSet s = new DirSet();
    s.setValue(EnumSet.noneOf(Dir.class));
    JComboBox c = (JComboBox) s.getCustomEditor();
    s.addPropertyChangeListener(e -> n++);
    // UP, then DOWN, gives the full set; picking UP again leaves only DOWN, and the three
    // selections give three events.
    c.setSelectedIndex(0);
    assertEquals("Up", s.getAsText());
    c.setSelectedIndex(1);
    assertEquals(EnumSet.allOf(Dir.class), s.getValue());
    assertEquals("Up, Down", s.getAsText());
    assertEquals("Dir.UP| Dir.DOWN", s.getJavaInitializationString());
    c.setSelectedIndex(0);
    assertEquals(EnumSet.of(Dir.DOWN), s.getValue());
    assertEquals(3, n);
  }
}
