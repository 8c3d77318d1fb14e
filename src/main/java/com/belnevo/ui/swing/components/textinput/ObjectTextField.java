/*
 * Displays any object through toString, showing null as the text null, and returns the object last
 * set rather than anything parsed from its text.
 */
package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;

public class ObjectTextField extends InputTextField
{
private static final String nullText = "null";

public ObjectTextField()
{
}

public ObjectTextField(ActionListener actionListener)
{
	super(actionListener);
}

public Object getValue()
{
	return value;
}

protected String formatValue(Object v)
{
	return v != null ? v.toString() : nullText;
}

}
