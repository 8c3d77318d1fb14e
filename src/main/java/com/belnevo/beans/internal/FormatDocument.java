package com.belnevo.beans.internal;

import javax.swing.text.PlainDocument;

/**
 * The document of a format pattern field, of a date or a number type.
 */
public class FormatDocument extends PlainDocument {
  private int type;

  public FormatDocument(int type) {
    this.type = type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
