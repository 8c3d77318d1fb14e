package com.belnevo.beans.internal;

import java.util.Comparator;
import java.util.LinkedList;

/**
 * Orders rows by display name, keeping the rows of a nested object right under the row that owns it.
 */
public class RowComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    LinkedList names1 = names((PropertyRow) o1);
    LinkedList names2 = names((PropertyRow) o2);
    for (int i = 0; i < names1.size() && i < names2.size(); i++) {
      int result = ((String) names1.get(i)).compareToIgnoreCase((String) names2.get(i));
      if (result != 0) {
        return result;
      }
    }
    return names1.size() - names2.size();
  }

  private LinkedList names(PropertyRow row) {
    LinkedList names = new LinkedList();
    names.add(row.getDescriptor().getDisplayName());
    for (ObjectNode node = row.getNode(); node.getDescriptor() != null; node = node.getParent()) {
      names.addFirst(node.getDescriptor().getDisplayName());
    }
    return names;
  }
}
