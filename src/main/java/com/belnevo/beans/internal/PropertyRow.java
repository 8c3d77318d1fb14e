/*
 * One row of the property table: a property descriptor paired with the node whose object owns that
 * property, plus the child node linked once that property has been opened into a node of its own.
 */
package com.belnevo.beans.internal;

import java.beans.PropertyDescriptor;

public class PropertyRow {

 private ObjectNode node, childNode;
 private PropertyDescriptor descriptor;

 public PropertyRow(ObjectNode node, PropertyDescriptor descriptor) {
  super();
  this.descriptor = descriptor;
  this.node = node;
 }

 public ObjectNode getNode() {
  return node;
 }

 public ObjectNode getChildNode() {
  return childNode;
 }

 public void setChildNode(ObjectNode node) {
  childNode = node;
 }

 public PropertyDescriptor getDescriptor() {
  return descriptor;
 }
}
