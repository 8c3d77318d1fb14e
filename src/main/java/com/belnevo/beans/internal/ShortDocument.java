package com.belnevo.beans.internal;

/**
 * A document whose text is a short.
 */
public class ShortDocument extends NumberDocument<Short> {

  public ShortDocument() {
    super(Short.MIN_VALUE, Short.MAX_VALUE);
  }

  @Override
  protected Short parse(String text) {
    return Short.valueOf(text);
  }

  public short getShortValue() {
    return getValue();
  }
}
