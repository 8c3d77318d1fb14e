package com.belnevo.sfxdesigner;

import java.beans.PropertyChangeEvent;

/**
 * Sent while a value is still being adjusted.
 */
public class PropertyPartialChangeEvent extends PropertyChangeEvent {

  public PropertyPartialChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {
    super(source, propertyName, oldValue, newValue);
  }
}
