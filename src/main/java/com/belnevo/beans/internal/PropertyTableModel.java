/*
 * Two-column table model listing bean properties, display name in column 0 and value in column 1,
 * for a root object and any property values opened into child nodes. Nodes sit in a vector with
 * the root first; each rebuild flattens them into a PropertyRow array, placing a child node's rows
 * right after the row of the property it came from, then optionally sorts and fires a table
 * change. Values are read and written by reflection through each descriptor's accessors, and
 * editors come from the descriptor's editor class or from PropertyEditorManager, wrapped for table
 * use.
 */
package com.belnevo.beans.internal;

import com.belnevo.beans.editors.java.awt.ColorEditor;
import com.belnevo.beans.editors.java.awt.DimensionEditor;
import com.belnevo.beans.editors.java.awt.FontEditor;
import com.belnevo.beans.editors.java.awt.InsetsEditor;
import com.belnevo.beans.editors.java.awt.PointEditor;
import com.belnevo.beans.editors.java.awt.RectangleEditor;
import com.belnevo.beans.editors.java.awt.geom.Point2DDoubleEditor;
import com.belnevo.beans.editors.java.awt.geom.Point2DFloatEditor;
import com.belnevo.utils.Misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PropertyTableModel extends AbstractTableModel {

 /**
  * LEVEL_ROOT is a position in the node vector, whose first element is the node created by
  * setObject.
  */
 private static final int LEVEL_ROOT = 0;
 public static final int LEVEL_TOP = 0;
 public static final int LEVEL_CHILD = 1;
 private static final int LEVEL_HIDDEN = 2;

 public static final int MODE_PLAIN = 0;
 public static final int MODE_SORTED = 1;

 private Object superObject;
 /**
  * Passed to each node's getDescriptors on every rebuild; changing it through setMaxRows rebuilds
  * the rows.
  */
 private int maxRows = 256;
 private int sortLevel = 0;
 private NodeVector nodes;
 /**
  * Flat row array rebuilt from nodes; row indices coming from the table refer to this array after
  * any sorting.
  */
 private PropertyRow[] rows;
 private PropertyChangeListener changeListener;
 /**
  * Editor instances cached per property class, so rows of the same type share one underlying
  * editor instance.
  */
 private Hashtable editorCache = new Hashtable();
 /**
  * Shared by all models and created lazily by getComparator; sortRows relies on that call having
  * set it before sorting.
  */
 private static RowComparator rowComparator;

 public PropertyTableModel() {

  this.changeListener = null;
  nodes = new NodeVector();
 }

 /**
  * An unchanged value skips the rebuild and its table event.
  */
 public void setMaxRows(int value) {
  if (value == this.maxRows) 
   return;
  this.maxRows = value;
  rebuildRows();
 }

 public int getMaxRows() {
  return this.maxRows;
 }

 /**
  * No equality check: every call re-sorts and fires a full table change. Only MODE_SORTED has a
  * comparator; any other value leaves the built order.
  */
 public void setSortLevel(int mode) {
  this.sortLevel = mode;
  sortRows(sortLevel);

 }

 public int getSortLevel() {
  return this.sortLevel;

 }

 /**
  * Drops every node, child nodes included, so a new object starts with nothing opened; null leaves
  * an empty table.
  */
 public void setObject(Object value) {
  nodes.clear();
  if (value != null) {
   nodes.add(new ObjectNode(value));
  }
  rebuildRows();
 }

 public Object getObject() {
  ObjectNode node = getRootNode();
  if (node == null) {
   return null;
  }
  return node.getValue();
 }

 public Object getSuperObject() {
  return superObject;
 }

 public void setSuperObject(Object newSuperObject) {
  superObject = newSuperObject;
 }

 public int getRowCount() {
  if (rows == null) {
   return 0;
  }
  return rows.length;
 }

 public int getColumnCount() {
  return 2;
 }

 /**
  * Column 0 is editable for rows that can be browsed into or customized; the value column whenever
  * there is a write method or a descriptor-named editor class.
  */
 public boolean isCellEditable(int row, int col) {
  if (col == 0) {
   return isBrowsable(row) || isCustomizable(row);
  }
  PropertyDescriptor descriptor = getDescriptor(row);
  if ((writeMethodOf(descriptor) == null) && (descriptor.getPropertyEditorClass() == null)) {
   return false;
  }
  return true;
 }

 public Object getValueAt(int row, int col) {
  if (col == 0) {
   return getDescriptor(row).getDisplayName();
  }
  return getRowValue(row);
 }

 public void setValueAt(Object value, int row, int col) {
  if (col != 1) {
   return;
  }
  setRowValue(value, row);
 }

 /**
  * Reflection failures are printed and yield null, the same result as a property with no read
  * method.
  */
 private Object getRowValue(int row) {
  PropertyDescriptor descriptor = getDescriptor(row);
  Method meth = readMethodOf(descriptor);
  if (meth == null) {
   return null;
  }

  Object targetObject = getRowNode(row).getValue();
  // An ordinary getter gets an empty array here; an indexed descriptor supplies its default
  // arguments.
  Object[] args = newArgs(descriptor, meth);
  Object value = null;
  try {
   value = meth.invoke(targetObject, args);
  } catch (IllegalArgumentException e) {
   e.printStackTrace();

  } catch (IllegalAccessException e) {
   e.printStackTrace();

  } catch (InvocationTargetException e) {
   e.printStackTrace();
  }catch (NoSuchMethodError err){
	   System.out.println("NoSuchMethodError for method invocation");
	  err.printStackTrace();
  }
  return value;
 }

 /**
  * Values are written only through the write method: with none the edit is dropped, and exceptions
  * from the setter are printed, not rethrown.
  */
 private void setRowValue(Object value, int row) {
  PropertyDescriptor descriptor = getDescriptor(row);
  Method meth = writeMethodOf(descriptor);
  if (meth == null) {
   return;
  }
  Object targetObject = getRowNode(row).getValue();
  Object[] args = argsWithValue(descriptor, meth, value);
  try {
   meth.invoke(targetObject, args);
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * Indexed descriptors are read and written through their indexed accessors rather than the plain
  * ones.
  */
 private Method readMethodOf(PropertyDescriptor descriptor) {
  if (descriptor instanceof IndexedPropertyDescriptor) {
   return ((IndexedPropertyDescriptor) descriptor).getIndexedReadMethod();
  }
  return descriptor.getReadMethod();
 }

 private Method writeMethodOf(PropertyDescriptor descriptor) {
  if (descriptor instanceof IndexedPropertyDescriptor) {
   return ((IndexedPropertyDescriptor) descriptor).getIndexedWriteMethod();
  }
  return descriptor.getWriteMethod();
 }

 /**
  * Zero parameters gives an empty array. Otherwise an indexed descriptor supplies the arguments,
  * or each parameter type is built with its no-argument constructor; on the first failure the
  * remaining slots stay null.
  */
 private Object[] newArgs(PropertyDescriptor descriptor, Method meth) {
  Class[] paramTypes = meth.getParameterTypes();
  Object[] args = new Object[paramTypes.length];
  if (args.length <= 0) {
   return args;
  }
  if (descriptor instanceof IndexedPropertyDescriptor) {
   return ((IndexedPropertyDescriptor) descriptor).getDefaultArgs();
  }
  try {
   for (int i = 0; i < paramTypes.length; i++) {
    args[i] = paramTypes[i].newInstance();
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
  return args;
 }

 /**
  * The new value goes in the last slot, unless the method takes more than one parameter and the
  * descriptor is indexed, in which case the descriptor builds the whole array from the value;
  * other leading slots are filled by instantiating their types as in newArgs.
  */
 private Object[] argsWithValue(PropertyDescriptor descriptor, Method meth, Object value) {
  Class[] paramTypes = meth.getParameterTypes();
  Object[] args = new Object[paramTypes.length];
  if (args.length > 1) {
   if (descriptor instanceof IndexedPropertyDescriptor) {
    return ((IndexedPropertyDescriptor) descriptor).getArgsForValue(value);
   }
   try {
    for (int i = 0; i < paramTypes.length - 1; i++) {
     args[i] = paramTypes[i].newInstance();
    }
   } catch (Exception e) {
    e.printStackTrace();
   }
  }
  args[paramTypes.length - 1] = value;
  return args;
 }

 public Class getPropertyType(int row) {
  PropertyDescriptor descriptor = getDescriptor(row);
  if (descriptor instanceof IndexedPropertyDescriptor) {
   return ((IndexedPropertyDescriptor) descriptor).getIndexedPropertyType();

  }
  return descriptor.getPropertyType();
 }

 public PropertyDescriptor getDescriptor(int row) {
  return getRow(row).getDescriptor();
 }

 /**
  * A descriptor-named editor class wins; if it cannot be instantiated the error is printed and the
  * default lookup is used. The named editor is returned unwrapped only when it supports a custom
  * editor and is a CustomPropertyEditor; a default editor is wrapped only when it has no custom
  * editor.
  */
 public PropertyEditor createEditor(int row, Object ce) {
  Class editorClass = getDescriptor(row).getPropertyEditorClass();
  if (editorClass != null) {
   PropertyEditor editor = null;
   try {
    editor = (PropertyEditor) editorClass.newInstance();
   } catch (Exception e) {
    System.out.println("Instantiation error creating a PropertyEditor:"
		+ Misc.getSimpleClassName(editorClass));
   }
   if (editor != null) {
    if(! (editor.supportsCustomEditor() && isWrapperEditor(editor)) )
	   editor = wrapEditor(row, editor);
    return editor;
   }

  }
  PropertyEditor editor = findDefaultEditor(row, ce);
  if (!editor.supportsCustomEditor())
   editor = wrapEditor(row, editor);
  return editor;
 }

 public PropertyEditor getEditor(int row) {
  return createEditor(row, null);
 }

 /**
  * Throws IllegalArgumentException when no object has been set, as getCustomizer does.
  */
 public boolean isObjectEditable() {
  ObjectNode node = getRootNode();
  if (node == null) {
   throw new IllegalArgumentException();
  }
  return node.isEditable();
 }

 public boolean isCustomizable(int row) {
  return hasCustomizer(row);
 }

 public Component getCustomizer() {
  ObjectNode node = getRootNode();
  if (node == null) {
   throw new IllegalArgumentException();
  }
  return node.getCustomizer();
 }

 /**
  * Expects hasCustomizer(row) to hold: the CUSTOMIZABLE attribute must be a CustomEditorHolder for
  * the cast and call to succeed.
  */
 public Component getCustomizerAt(int row) {
  return ((CustomEditorHolder) getAttribute(row, "CUSTOMIZABLE"))
	.getCustomizer();
 }

 public int getLevelAt(int row) {
  return getRowNode(row).getLevel();
 }

 public Object getAttribute(int row, String name) {
  return getDescriptor(row).getValue(name);
 }

 /**
  * A missing attribute reads as false and any non-Boolean value throws IllegalArgumentException;
  * the flag methods below all go through this.
  */
 public boolean getBooleanAttribute(int row, String name) {
  Object val = getAttribute(row, name);
  if (val == null) {
   return false;
  }
  if (val instanceof Boolean) {
   return ((Boolean) val).booleanValue();
  }
  throw new IllegalArgumentException();
 }

 public boolean isBrowsable(int row) {
  return getBooleanAttribute(row, "BROWSABLE");
 }

 public boolean isList(int row) {
  return getBooleanAttribute(row, "LIST");
 }

 public boolean isCollection(int row) {
  return getBooleanAttribute(row, "COLLECTION");
 }

 public boolean isEnumeration(int row) {
  return getBooleanAttribute(row, "ENUMERATION");
 }

 public boolean hasCustomizer(int row) {
  return getAttribute(row, "CUSTOMIZABLE") != null;
 }
 
  public boolean isWrapperEditor(PropertyEditor editor){
	  if(editor instanceof CustomPropertyEditor)
		  return true;
	return false;
  }

 /**
  * The first toggle of a browsable row appends a child node holding the row's current value,
  * parented to the row's node; later toggles only flip that node's expanded flag. Non-browsable
  * rows are ignored.
  */
 public void toggleExpanded(int row) {
  if (!isBrowsable(row)) {
   return;
  }
  PropertyRow prow = getRow(row);
  ObjectNode node = prow.getChildNode();
  if (node != null) {
   node.setExpanded(!node.isExpanded());
  } else {
   nodes.add(new ObjectNode(getValueAt(row, 1), prow.getNode(), prow.getDescriptor()));
  }
  rebuildRows();
 }

 /**
  * Does nothing until toggleExpanded has created the row's child node.
  */
 public void expandRow(int row) {
  if (!isBrowsable(row) || getRow(row).getChildNode() == null) {
   return;

  }
  getRow(row).getChildNode().setExpanded(true);
  rebuildRows();
 }

 /**
  * A row with no child node yet reports true.
  */
 public boolean isExpanded(int row) {
  PropertyRow prop = getRow(row);
  if (prop.getChildNode() != null) {
   return prop.getChildNode().isExpanded();
  }
  return true;
 }

 /**
  * Discards the row's child node and its descendants. If it was not marked expanded,
  * toggleExpanded then runs on the same row index after the rebuild, finds no child node there and
  * appends a new one holding the value read afresh.
  */
 public void removeNode(int row) {
  if (!isBrowsable(row))return;
  
  boolean ex = isExpanded(row);
  nodes.removeNodeTree(getRow(row).getChildNode());
  rebuildRows();
  if (!ex)
   toggleExpanded(row);
 }

 public PropertyChangeListener getChangeListener() {
  return changeListener;
 }

 public void setChangeListener(PropertyChangeListener newChangeListener) {
  changeListener = newChangeListener;
 }

 /**
  * Every PropertyRow object is replaced, so child links come back from the node vector through
  * buildRows rather than being carried over.
  */
 private void rebuildRows() {
  PropertyRow[] oldRows = rows;
  rows = nodes.buildRows(maxRows);
  
  if(rows == null){
	  if(oldRows != null)
	  	fireTableDataChanged();
   return;
  }
 
  sortRows(getSortLevel());
 }

 private Comparator getComparator(int mode) {
  switch (mode) {
   case MODE_SORTED:
    if (rowComparator == null) {
	 rowComparator = new RowComparator();
    }
    return rowComparator;
  }
  return null;
 }

 private void sortRows(int sortLevel) {
  // The comparator call must come first: it creates the shared rowComparator that Arrays.sort then
  // uses. The table event fires even when nothing is sorted.
  if (rows != null && getComparator(sortLevel) != null) {
   Arrays.sort(rows, rowComparator);
  }
  fireTableDataChanged();
 }

 private ObjectNode getRootNode() {
  return getNode(LEVEL_ROOT);
 }

 /**
  * The level is a position in the node vector; an empty vector gives null instead of throwing.
  */
 private ObjectNode getNode(int level) {
  if (nodes.isEmpty()) {
   return null;
  }
  return nodes.getNodeAt(level);
 }

 /**
  * Throws IllegalArgumentException before any rows are built; an index outside the array throws
  * ArrayIndexOutOfBoundsException.
  */
 public PropertyRow getRow(int row) {
  if (rows == null) {
   throw new IllegalArgumentException();
  }
  return rows[row];
 }

 private ObjectNode getRowNode(int row) {
  return getRow(row).getNode();
 }

 /**
  * Checks run in order and the first match wins: an editor with tags gets the tagged wrapper even
  * on a browsable row, and a browsable row gets SpacedEditor before the custom-editor case is
  * reached.
  */
 private PropertyEditor wrapEditor(int row, PropertyEditor editor) {

  if (editor.getTags() != null) {
   return new TaggedEditorWrapper(editor);
  }
  if (isBrowsable(row)) {
   return new SpacedEditor(editor);
  }
  if (editor.supportsCustomEditor()) {
   return new DelegatingEditor(editor);
  }
  return new BasicEditorWrapper(editor);
 }

 /**
  * A null property type, or one with no editor found, falls back to the editor registered for
  * Object.
  */
 private PropertyEditor findDefaultEditor(int row, Object ce) {
  Class propClass = getPropertyType(row);
  if (propClass == null) {
   propClass = Object.class;
  }
  PropertyEditor editor = findCachedEditor(propClass);
  if (editor == null) {
   editor = findCachedEditor(Object.class);
  }
  return editor;
 }

 /**
  * Only successful lookups are cached, so a class with no editor is looked up again on every call.
  */
 private PropertyEditor findCachedEditor(Class propClass) {
  PropertyEditor editor = (PropertyEditor) editorCache.get(propClass);
  if (editor == null) {
   editor = PropertyEditorManager.findEditor(propClass);
   if (editor != null) {
    editorCache.put(propClass, editor);
   }
  }
  return editor;
 }

 static {
  // Runs once when the class loads, so these registrations in the JVM-wide PropertyEditorManager
  // precede any editor lookup made by this model.
  registerEditors();
 }

 /**
  * Primitive and wrapper types are registered separately because PropertyEditorManager matches the
  * exact Class, and int.class differs from Integer.class.
  */
 private static void registerEditors() {
  PropertyEditorManager.registerEditor(Boolean.class, com.belnevo.beans.editors.java.lang.BooleanEditor.class);
  PropertyEditorManager.registerEditor(boolean.class, com.belnevo.beans.editors.java.lang.BooleanEditor.class);
  PropertyEditorManager.registerEditor(Short.class, com.belnevo.beans.editors.java.lang.ShortEditor.class);
  PropertyEditorManager.registerEditor(short.class, com.belnevo.beans.editors.java.lang.ShortEditor.class);
  PropertyEditorManager.registerEditor(Integer.class, com.belnevo.beans.editors.java.lang.IntegerEditor.class);
  PropertyEditorManager.registerEditor(java.lang.Integer.TYPE, com.belnevo.beans.editors.java.lang.IntegerEditor.class);
  PropertyEditorManager.registerEditor(Long.class, com.belnevo.beans.editors.java.lang.LongEditor.class);
  PropertyEditorManager.registerEditor(long.class, com.belnevo.beans.editors.java.lang.LongEditor.class);
  PropertyEditorManager.registerEditor(Float.class, com.belnevo.beans.editors.java.lang.FloatEditor.class);
  PropertyEditorManager.registerEditor(float.class, com.belnevo.beans.editors.java.lang.FloatEditor.class);
  PropertyEditorManager.registerEditor(Double.class, com.belnevo.beans.editors.java.lang.DoubleEditor.class);
  PropertyEditorManager.registerEditor(double.class, com.belnevo.beans.editors.java.lang.DoubleEditor.class);
  PropertyEditorManager.registerEditor(String.class, com.belnevo.beans.editors.java.lang.StringEditor.class);
  PropertyEditorManager.registerEditor(Object.class, com.belnevo.beans.editors.java.lang.ObjectEditor.class);
   PropertyEditorManager.registerEditor(Color.class, ColorEditor.class);
   PropertyEditorManager.registerEditor(Font.class, FontEditor.class);
  // Awt editors.
  PropertyEditorManager.registerEditor(Dimension.class, DimensionEditor.class);
  PropertyEditorManager.registerEditor(Point.class, PointEditor.class);
  PropertyEditorManager.registerEditor(Rectangle.class, RectangleEditor.class);
  PropertyEditorManager.registerEditor(Insets.class, InsetsEditor.class);
  // 2D editors.
  PropertyEditorManager.registerEditor(Point2D.Float.class, Point2DFloatEditor.class);
  PropertyEditorManager.registerEditor(Point2D.Double.class, Point2DDoubleEditor.class);
 }

 /**
  * Nodes in insertion order: the root first, then child nodes appended as rows are toggled open,
  * so a child's parent node comes before it, which buildRows depends on.
  */
 class NodeVector extends Vector {

  public NodeVector() {
   super();
  }

  public ObjectNode getNodeAt(int level) {
   return (ObjectNode) super.get(level);

  }

  /**
   * Removes the node, then each of its children recursively; a node not found in the vector stops
   * the walk at that point.
   */
  public void removeNodeTree(ObjectNode node) {
   if (!removeElement(node)) {
    return;
   }
   for (int i = 0; i < node.getChildCount(); i++) {
    removeNodeTree(node.getChild(i));
   }
  }

  /**
   * Nodes are processed in vector order, and a node whose isExpanded() is true adds no rows. A
   * child node's rows go right after its owning row, found by parent node and descriptor; if that
   * row is absent the node is skipped. Example: root rows A, B, C at 0 to 2 and a child of B with
   * rows x, y give A, B, x, y, C.
   */
  public PropertyRow[] buildRows(int max_rows) {
   ArrayList rows = new ArrayList();
   PropertyRow proprow;
   int row = 0;
   for (int i = 0; i < elementCount; i++) {
    ObjectNode node = getNodeAt(i);
    if (node.isExpanded())
     continue;
    PropertyDescriptor[] descriptors = node.getDescriptors(max_rows);
    PropertyDescriptor descriptor = node.getDescriptor();
    if (descriptor != null) {
     row = indexOfRow(rows, node.getParent(), descriptor);
     if (row == -1)
      continue;
     proprow = (PropertyRow)rows.get(row);
     proprow.setChildNode(node);
     // the node's own rows go right after the row that owns it
     row = row + 1;
    }
    for (int k = 0; k < descriptors.length; k++) {
     proprow = new PropertyRow(node, descriptors[k]);
     // Linking here also covers child nodes that add no rows of their own, so the row still
     // reports their expanded flag and toggleExpanded flips it instead of adding a second node.
     attachNode(proprow);
     rows.add(row + k, proprow);
    }
   }
   return (PropertyRow[]) rows.toArray(new PropertyRow[rows.size()]);

  }

  /**
   * Returns the first row whose descriptor equals the one given and whose node equals the parent,
   * or -1 when there is none.
   */
  private int indexOfRow(ArrayList rows, ObjectNode parent, PropertyDescriptor descriptor) {
   PropertyRow row;
   for (int i = 0; i < rows.size(); i++) {
	row = (PropertyRow) rows.get(i);
    if (!(descriptor.equals(row.getDescriptor())))
     continue;
    if (parent.equals(row.getNode()))
     return i;
   }
   return -1;
  }

  /**
   * Links the row to a node in the vector whose parent is this row's node and whose descriptor
   * matches; nodes with no parent, such as the root, are passed over.
   */
  private void attachNode(PropertyRow row) {
   if (row.getChildNode() != null) {
	   return;
   }
   ObjectNode node;
   for (int i = 0; i < elementCount; i++) {
    node = getNodeAt(i);
    if (node.getParent() == null) {
    	continue;
    }
    if (!(node.getParent().equals(row.getNode()))) {
	  continue;
     }
     if (node.getDescriptor().equals(row.getDescriptor())) {
      row.setChildNode(node);
     }
    }
   }
  }
}
