/*
 * Holds a property value and a list of change listeners, with text, tags, painting and a custom
 * editor off by default; subclasses override the parts they support. firePropertyChange notifies
 * each listener with one event from getPropertyChangeEvent, which subclasses can override to
 * change the event type.
 */
package com.belnevo.beans.internal;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

public class BasePropertyEditor implements PropertyEditor {
  private Object value;
  private Vector listeners = new Vector();

  public void setValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  protected Object getOldValue() {
    return value;
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics g, Rectangle r) {
  }

  public String getJavaInitializationString() {
    return "???";
  }

  public String getAsText() {
    Object v = getValue();
    return v != null ? v.toString() : null;
  }

  public void setAsText(String text) throws IllegalArgumentException {
    // Text is accepted only while the current value is a String. For any other value, null
    // included, it throws IllegalArgumentException: a value of 5 with text "6" is rejected.
    if (!(value instanceof String)) {
      throw new IllegalArgumentException(text);
    }
    setValue(text);
  }

  public String[] getTags() {
    return null;
  }

  public Component getCustomEditor() {
    return null;
  }

  public boolean supportsCustomEditor() {
    return false;
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.addElement(listener);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    listeners.removeElement(listener);
  }

  protected PropertyChangeEvent getPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
    return new PropertyChangeEvent(source, name, oldValue, newValue);
  }

  /**
   * The listener list is copied under the lock and the listeners are called outside it, so a
   * listener that adds or removes listeners does not disturb this loop. The event has this editor
   * as source and null name, old and new values.
   */
  public void firePropertyChange() {
    Vector targets;
    synchronized (this) {
      targets = (Vector) listeners.clone();
    }
    PropertyChangeEvent event = getPropertyChangeEvent(this, null, null, null);
    for (int i = 0; i < targets.size(); i++) {
      ((PropertyChangeListener) targets.elementAt(i)).propertyChange(event);
    }
  }
}
