/*
 * Nodes form a tree: a node built with a parent adds itself to that parent's children, and its
 * level counts the parents up to the root. getDescriptors lists the visible properties of the
 * node's value, with one entry per element for indexed properties, and marks those whose type has
 * a customizer. isEditable builds on that list, and getCustomizer uses the same per-class
 * customizer lookup for the value's own class.
 */
package com.belnevo.beans.internal;

import java.awt.Component;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Vector;

/**
 * One object shown in a property sheet: the top object, or the value of a property of its parent.
 */
public class ObjectNode {
  private Object value;
  private ObjectNode parent;
  private PropertyDescriptor descriptor;
  private Vector children = new Vector();
  private boolean expanded;

  public ObjectNode(Object value) {
    this(value, null, null);
  }

  public ObjectNode(Object value, ObjectNode parent, PropertyDescriptor descriptor) {
    this.value = value;
    this.parent = parent;
    this.descriptor = descriptor;
    if (parent != null) {
      parent.children.add(this);
    }
  }

  public Object getValue() {
    return value;
  }

  public ObjectNode getParent() {
    return parent;
  }

  public PropertyDescriptor getDescriptor() {
    return descriptor;
  }

  public int getChildCount() {
    return children.size();
  }

  public ObjectNode getChild(int index) {
    return (ObjectNode) children.get(index);
  }

  public int getLevel() {
    return parent == null ? 0 : parent.getLevel() + 1;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  /**
   * Introspection stops at Object, so getClass never shows up as a "class" property. The list
   * never grows past max: with max 3 and a 5-element indexed property first, only elements 0 to 2
   * are listed. A null value gives an empty list; an introspection or reflection failure is
   * printed and the entries collected so far are returned.
   */
  public PropertyDescriptor[] getDescriptors(int max) {
    Vector list = new Vector();
    if (value != null) {
      try {
        PropertyDescriptor[] all = Introspector.getBeanInfo(value.getClass(), Object.class)
            .getPropertyDescriptors();
        for (int i = 0; i < all.length && list.size() < max; i++) {
          if (!all[i].isHidden()) {
            addDescriptor(list, all[i], max);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return (PropertyDescriptor[]) list.toArray(new PropertyDescriptor[list.size()]);
  }

  private void addDescriptor(Vector list, PropertyDescriptor d, int max) throws Exception {
    if (!(d instanceof java.beans.IndexedPropertyDescriptor)) {
      list.add(customizable(d, d.getPropertyType()));
      return;
    }
    java.beans.IndexedPropertyDescriptor indexed = (java.beans.IndexedPropertyDescriptor) d;
    // Element entries come from the array that the plain getter returns; with no getter, or a null
    // array, the property adds nothing.
    Object array = indexed.getReadMethod() == null ? null : indexed.getReadMethod().invoke(value);
    for (int i = 0; array != null && i < Array.getLength(array) && list.size() < max; i++) {
      list.add(customizable(new IndexedPropertyDescriptor(indexed, i), indexed.getIndexedPropertyType()));
    }
  }

  /**
   * Element entries look up the customizer by element type, and the holder is stored on the
   * descriptor under "CUSTOMIZABLE".
   */
  private PropertyDescriptor customizable(PropertyDescriptor d, Class type) {
    CustomEditorHolder holder = ClassInfoCache.forClass(type);
    if (holder.hasCustomizer()) {
      d.setValue("CUSTOMIZABLE", holder);
    }
    return d;
  }

  /**
   * The value must be non-null; a customizer that is found is cast to Customizer and handed the
   * value.
   */
  public Component getCustomizer() {
    Component customizer = ClassInfoCache.forClass(value.getClass()).getCustomizer();
    if (customizer != null) {
      ((Customizer) customizer).setObject(value);
    }
    return customizer;
  }

  /**
   * True when any listed property, with no limit on the count, has a setter; a null value gives
   * false.
   */
  public boolean isEditable() {
    PropertyDescriptor[] descriptors = getDescriptors(Integer.MAX_VALUE);
    for (int i = 0; i < descriptors.length; i++) {
      if (descriptors[i].getWriteMethod() != null) {
        return true;
      }
    }
    return false;
  }
}
