package com.belnevo.beans.internal;

/**
 * A document whose text is an int.
 */
public class IntegerDocument extends NumberDocument<Integer> {

  public IntegerDocument() {
    super(Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  @Override
  protected Integer parse(String text) {
    return Integer.valueOf(text);
  }
}
