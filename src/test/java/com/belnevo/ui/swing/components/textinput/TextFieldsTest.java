/*
 * Unit tests for the numeric, range, object and format text fields. They check that the fields
 * refuse edits that would leave invalid text, clamp values to their ranges and accept partial
 * numbers typed key by key. They also check that the action fires only when the text changed, and
 * that format fields record the patterns they commit.
 */
package com.belnevo.ui.swing.components.textinput;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TextFieldsTest {
  /**
   * Counts listener calls; JUnit builds a fresh instance per test, so it starts at zero in each.
   */
  int fired;

  /**
   * Sets each text in turn and returns what the field kept, so a rejected text leaves the previous
   * one showing.
   */
  static String put(InputTextField f, String... texts) {
    for (String t : texts)
      f.setText(t);
    return f.getText();
  }

  @Test
  public void numericFieldsTakeOnlyTheirNumbersHeldToRange() throws Exception {
    IntegerTextField i = new IntegerTextField();
    assertEquals("-7", put(i, "-7", "12a", "2147483648", "1.5", " 1"));
    // The caret sits after "-7", so "x" is refused and "0" appends, giving -70.
    i.setCaretPosition(2);
    i.replaceSelection("x");
    i.replaceSelection("0");
    assertEquals(-70, i.getIntValue());
    LongTextField l = new LongTextField();
    assertEquals("9223372036854775807", put(l, "9223372036854775807", "9223372036854775808"));
    ShortTextField s = new ShortTextField();
    assertEquals("-32768", put(s, "-32768", "32768"));
    FloatTextField f = new FloatTextField();
    assertEquals("3e4", put(f, "3e4", "1f", "1e39", "Infinity", "1 "));
    // Removing the "3" would leave "e4", so the removal is expected to be refused and 3e4 kept.
    f.getDocument().remove(0, 1);
    assertEquals(30000f, f.getFloatValue(), 0);
    DoubleTextField d = new DoubleTextField();
    assertEquals("-2.5", put(d, "-2.5", "1d", "NaN", "0x1p3"));
    assertEquals(-2.5, d.getDoubleValue(), 0);
    RangeIntegerTextField r = new RangeIntegerTextField(3, 10);
    // With bounds 3 to 10, 50 reads back as the high bound.
    put(r, "50");
    assertEquals(10, r.getIntValue());
    // An empty or lone minus text is kept, but its value reads as the low bound.
    assertEquals("-", put(r, "", "-"));
    assertEquals(3, r.getIntValue());
    f.setRangeLow(0.5f);
    put(f, "-2");
    assertEquals(0.5f, f.getFloatValue(), 0);
  }

  static String keys(InputTextField f, String keys) throws Exception {
    for (char c : keys.toCharArray())
      f.getDocument().insertString(f.getDocument().getLength(), String.valueOf(c), null);
    return f.getText();
  }

  @Test
  public void decimalFieldsTakeNumbersTypedKeyByKey() throws Exception {
    FloatTextField f = new FloatTextField();
    assertEquals(".5", keys(f, ".5"));
    assertEquals(0.5f, f.getFloatValue(), 0);
    DoubleTextField d = new DoubleTextField();
    // The incomplete "-1e" reads as 0 until the exponent digit arrives.
    keys(d, "-1e");
    assertEquals(0, d.getDoubleValue(), 0);
    keys(d, "3");
    assertEquals(-1000, d.getDoubleValue(), 0);
    // The integer field drops '.' and 'e' key by key, keeping only the digits.
    assertEquals("15", keys(new IntegerTextField(), "1.e5"));
  }

  @Test
  public void actionFiresOnEnterOrFocusLossOnlyWhenChanged() {
    IntegerTextField f = new IntegerTextField(e -> fired++);
    f.setValue(5);
    f.postActionEvent();
    assertEquals(0, fired);
    f.setText("6");
    f.postActionEvent();
    f.postActionEvent();
    assertEquals(1, fired);
    f.setText("7");
    f.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
    assertEquals(2, fired);
    f.setText("8");
    // Gaining focus after "8" was set means the later focus loss is expected not to fire.
    f.focusGained(new FocusEvent(f, FocusEvent.FOCUS_GAINED));
    f.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
    assertEquals(2, fired);
  }

  @Test
  public void objectAndFormatFields() {
    ObjectTextField o = new ObjectTextField();
    o.setValue(null);
    assertEquals("null", o.getText());
    List dates = new ArrayList(), numbers = new ArrayList();
    FormatTextField f = new FormatTextField(null, 2, dates, numbers);
    put(f, "yyyy");
    f.postActionEvent();
    put(f, "dd");
    f.postActionEvent();
    put(f, "yyyy");
    f.postActionEvent();
    f.setType(1);
    put(f, "#.#");
    f.postActionEvent();
    // After yyyy, dd and yyyy are committed, the date list is expected to hold dd then yyyy.
    assertEquals("[dd, yyyy]", dates.toString());
    assertEquals("[#.#]", numbers.toString());
    FormatTextField plain = new FormatTextField(e -> fired++);
    put(plain, "yyyy");
    plain.postActionEvent();
    assertEquals(1, fired);
  }
}
