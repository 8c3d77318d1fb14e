/*
 * Loads an icon from a class-relative resource, or returns null when the resource is missing.
 */
package com.belnevo.utils;

import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader {

  public static ImageIcon getIcon(Class c, String name) {
    URL url = c.getResource(name);
    if (url == null) {
      return null;
    }
    return new ImageIcon(url);
  }
}
