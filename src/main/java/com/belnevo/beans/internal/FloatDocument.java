package com.belnevo.beans.internal;

/**
 * A document whose text is a float.
 */
public class FloatDocument extends NumberDocument<Float> {

  public FloatDocument() {
    super(-Float.MAX_VALUE, Float.MAX_VALUE);
  }

  @Override
  protected Float parse(String text) {
    return Float.valueOf(text);
  }
}
