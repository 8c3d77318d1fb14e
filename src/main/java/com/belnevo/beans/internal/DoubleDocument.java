package com.belnevo.beans.internal;

/**
 * A document whose text is a double.
 */
public class DoubleDocument extends NumberDocument<Double> {

  public DoubleDocument() {
    super(-Double.MAX_VALUE, Double.MAX_VALUE);
  }

  @Override
  protected Double parse(String text) {
    return Double.valueOf(text);
  }
}
