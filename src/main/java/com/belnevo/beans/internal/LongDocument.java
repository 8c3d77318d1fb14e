package com.belnevo.beans.internal;

/**
 * A document whose text is a long.
 */
public class LongDocument extends NumberDocument<Long> {

  public LongDocument() {
    super(Long.MIN_VALUE, Long.MAX_VALUE);
  }

  @Override
  protected Long parse(String text) {
    return Long.valueOf(text);
  }
}
