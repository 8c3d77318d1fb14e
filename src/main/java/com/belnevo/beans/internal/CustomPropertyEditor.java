package com.belnevo.beans.internal;

import java.beans.PropertyEditor;

/**
 * An editor that makes its whole cell editor itself.
 */
public interface CustomPropertyEditor extends PropertyEditor {
}
