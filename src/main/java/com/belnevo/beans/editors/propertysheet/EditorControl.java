/*
 * A properties pane bound to a holder: the constructor registers the holder for property change
 * events, then loads the holder's editable object through editObject, which passes it to setBean.
 */
package com.belnevo.beans.editors.propertysheet;

import com.belnevo.beans.property.PropertiesPane;

/**
 * PropertiesPane that edits the object of an IEditorControlHolder.
 */
public class EditorControl extends PropertiesPane
{
   public EditorControl(IEditorControlHolder holder)
   {
      this.holder = holder;
      addPropertyChangeListener(this.holder);
      editObject(this.holder.getEditableObject());
   }

   public void editObject(Object obj)
   {
      setBean(obj);
   }

   // Data
   protected IEditorControlHolder holder;
}
