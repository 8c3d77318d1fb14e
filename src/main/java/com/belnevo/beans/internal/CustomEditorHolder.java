/*
 * Finds, once at construction, the customizer class named by a class's BeanInfo. If introspection
 * fails or no customizer is named, hasCustomizer is false and getCustomizer returns null.
 */
package com.belnevo.beans.internal;

import java.awt.Component;
import java.beans.IntrospectionException;
import java.beans.Introspector;

/**
 * The customizer class that a class's BeanInfo names.
 */
public class CustomEditorHolder {
  private Class customizerClass;

  public CustomEditorHolder(Class beanClass) {
    try {
      customizerClass = Introspector.getBeanInfo(beanClass).getBeanDescriptor().getCustomizerClass();
    } catch (IntrospectionException e) {
      e.printStackTrace();
    }
  }

  public boolean hasCustomizer() {
    return customizerClass != null;
  }

  public Component getCustomizer() {
    if (customizerClass == null) {
      return null;
    }
    // Each call makes a new instance with the no-argument constructor; a failure is printed and
    // returns null.
    try {
      return (Component) customizerClass.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
