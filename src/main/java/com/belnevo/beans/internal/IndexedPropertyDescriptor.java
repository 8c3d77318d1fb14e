/*
 * Describes one element of an indexed property as a property of its own, named like "items[2]",
 * while keeping all of the original getters and setters. The argument arrays hold the index, and
 * the index followed by a value, in the shape of the indexed getter and setter.
 */
package com.belnevo.beans.internal;

import java.beans.IntrospectionException;

/**
 * Element i of an indexed property, shown as name[i].
 */
public class IndexedPropertyDescriptor extends java.beans.IndexedPropertyDescriptor {
  private int index;

  public IndexedPropertyDescriptor(java.beans.IndexedPropertyDescriptor property, int index)
      throws IntrospectionException {
    super(property.getName() + "[" + index + "]", property.getReadMethod(), property.getWriteMethod(),
        property.getIndexedReadMethod(), property.getIndexedWriteMethod());
    this.index = index;
  }

  public Object[] getDefaultArgs() {
    return new Object[] {Integer.valueOf(index)};
  }

  public Object[] getArgsForValue(Object value) {
    return new Object[] {Integer.valueOf(index), value};
  }
}
