/*
 * Wraps another PropertyEditor and listens to it, passing values, text, tags, painting and
 * initialization code through to it. Its custom editor is a panel holding a label with the wrapped
 * editor's text, then the wrapped editor's own component if there is one; subclasses replace this
 * with their own component and showValue. Changes from the wrapped editor are fired onward, except
 * while this wrapper is pushing a value or text into it.
 */
package com.belnevo.beans.internal;

import com.belnevo.sfxdesigner.PropertyPartialChangeEvent;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Passes everything through to the editor it wraps.
 */
public class DelegatingEditor extends BasePropertyEditor implements PropertyChangeListener {
  protected PropertyEditor editor;
  private JPanel panel;
  private JLabel label;
  /**
   * True while this wrapper pushes a value or text into the wrapped editor, so that propertyChange
   * drops the echo of that change.
   */
  private boolean setting;
  /**
   * True only while propertyChange is firing, so that getPropertyChangeEvent builds the partial
   * event type.
   */
  private boolean partial;

  public DelegatingEditor(PropertyEditor editor) {
    this.editor = editor;
    editor.addPropertyChangeListener(this);
  }

  @Override
  public void setValue(Object value) {
    // A value set from outside fires no change, because the wrapped editor's event is dropped
    // while the flag is set.
    setting = true;
    editor.setValue(value);
    setting = false;
    showValue();
  }

  @Override
  public Object getValue() {
    return editor.getValue();
  }

  @Override
  public String getAsText() {
    return editor.getAsText();
  }

  @Override
  public void setAsText(String text) throws IllegalArgumentException {
    editor.setAsText(text);
    showValue();
  }

  @Override
  public String[] getTags() {
    return editor.getTags();
  }

  @Override
  public boolean isPaintable() {
    return editor.isPaintable();
  }

  @Override
  public void paintValue(Graphics g, Rectangle r) {
    editor.paintValue(g, r);
  }

  @Override
  public String getJavaInitializationString() {
    return editor.getJavaInitializationString();
  }

  @Override
  public boolean supportsCustomEditor() {
    return true;
  }

  @Override
  public Component getCustomEditor() {
    if (panel == null) {
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      addComponents(panel);
      showValue();
    }
    return panel;
  }

  protected boolean allowsLabel() {
    return true;
  }

  protected void addComponents(JPanel panel) {
    if (allowsLabel()) {
      label = new JLabel();
      panel.add(label);
    }
    if (editor.supportsCustomEditor()) {
      panel.add(editor.getCustomEditor());
    }
  }

  protected void showValue() {
    if (label != null) {
      label.setText(getAsText());
    }
  }

  /**
   * Text that the wrapped editor rejects with IllegalArgumentException fires nothing, yet the
   * finally block still runs showValue and puts the editor's current text back. Accepted text
   * fires exactly one change, after the flag is cleared.
   */
  protected void enterText(String text) {
    try {
      setting = true;
      editor.setAsText(text);
    } catch (IllegalArgumentException e) {
      return;
    } finally {
      setting = false;
      showValue();
    }
    firePropertyChange();
  }

  public void propertyChange(PropertyChangeEvent e) {
    if (setting) {
      return;
    }
    // A partial change from the wrapped editor is passed on as a partial change, and the flag is
    // reset afterwards so later events are plain.
    partial = e instanceof PropertyPartialChangeEvent;
    showValue();
    firePropertyChange();
    partial = false;
  }

  @Override
  protected PropertyChangeEvent getPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
    if (partial) {
      return new PropertyPartialChangeEvent(source, name, oldValue, newValue);
    }
    return super.getPropertyChangeEvent(source, name, oldValue, newValue);
  }
}
