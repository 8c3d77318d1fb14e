package com.belnevo.beans.internal;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document whose text is always a number of one type, empty, or a start that one more digit
 * makes a number of that type, as "-", "." or "1e" while a number is typed.
 * Its value is held to a range, by default the type's whole range.
 */
public abstract class NumberDocument<T extends Number & Comparable<T>> extends PlainDocument {
  private static final String NUMBER = "-?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][-+]?[0-9]+)?";
  private T rangeLow;
  private T rangeHigh;

  protected NumberDocument(T rangeLow, T rangeHigh) {
    this.rangeLow = rangeLow;
    this.rangeHigh = rangeHigh;
  }

  protected abstract T parse(String text);

  public void setRangeLow(T rangeLow) {
    this.rangeLow = rangeLow;
  }

  public T getRangeLow() {
    return rangeLow;
  }

  public void setRangeHigh(T rangeHigh) {
    this.rangeHigh = rangeHigh;
  }

  public T getRangeHigh() {
    return rangeHigh;
  }

  public T getValue() {
    T value;
    try {
      value = parse(getText(0, getLength()));
    } catch (BadLocationException | NumberFormatException e) {
      value = parse("0");
    }
    if (value.compareTo(rangeLow) < 0) {
      return rangeLow;
    }
    return value.compareTo(rangeHigh) > 0 ? rangeHigh : value;
  }

  private boolean accepts(String text) {
    try {
      return text.length() == 0 || text.equals("-")
          || text.matches(NUMBER) && !Double.isInfinite(parse(text).doubleValue());
    } catch (NumberFormatException e) {
      return false;
    }
  }

  @Override
  public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
    replace(offset, 0, str, a);
  }

  @Override
  public void remove(int offset, int length) throws BadLocationException {
    replace(offset, length, null, null);
  }

  @Override
  public void replace(int offset, int length, String str, AttributeSet a) throws BadLocationException {
    String s = str == null ? "" : str;
    String text = getText(0, getLength());
    String next = text.substring(0, offset) + s + text.substring(offset + length);
    if (!accepts(next) && !accepts(next + "0")) {
      return;
    }
    if (length > 0) {
      super.remove(offset, length);
    }
    if (s.length() > 0) {
      super.insertString(offset, s, a);
    }
  }
}
