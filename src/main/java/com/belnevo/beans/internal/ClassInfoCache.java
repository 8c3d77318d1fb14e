/*
 * Keeps one CustomEditorHolder per class in a static table, built on the first request and
 * returned unchanged for every later request for that class.
 */
package com.belnevo.beans.internal;

import java.util.Hashtable;

public class ClassInfoCache {
  private static Hashtable classCache = new Hashtable();

  public static CustomEditorHolder forClass(Class propClass) {
    if (classCache.containsKey(propClass)) {
      return (CustomEditorHolder) classCache.get(propClass);
    } else {
      CustomEditorHolder customEditorInfo = new CustomEditorHolder(propClass);
      classCache.put(propClass, customEditorInfo);
      return customEditorInfo;
    }
  }

}
