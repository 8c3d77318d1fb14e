/*
 * Supplies the object an EditorControl edits and receives that control's property change events.
 */
package com.belnevo.beans.editors.propertysheet;

import java.beans.PropertyChangeListener;

public interface IEditorControlHolder extends PropertyChangeListener
{
   Object getEditableObject();
   boolean isBrowsable();
}
