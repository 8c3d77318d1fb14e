/*
 * A text field for int values backed by an IntegerDocument, which holds the range bounds and the
 * current value. The range accessors reach the document through createDocument. The setValue
 * overloads funnel every input into an Integer before the base class formats and shows it.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.IntegerDocument;

import java.awt.event.ActionListener;

import javax.swing.text.Document;

public class IntegerTextField extends NumericTextField
{
/**
 * Assigned while the base constructor runs; with no initializer here, that document survives this
 * class's own initialization.
 */
protected IntegerDocument document;

public IntegerTextField()
{
}

public IntegerTextField(ActionListener actionListener)
{
	super(actionListener);
}

public IntegerTextField(ActionListener actionListener, String actionCommand)
{
	super(actionListener, actionCommand);
}

protected Document createDocument()
{
	if(document == null)
		document = new IntegerDocument();
	return document;
}

public void setRangeLow(int i)
{
	((IntegerDocument) createDocument()).setRangeLow(i);
}

public int getRangeLow()
{
	return ((IntegerDocument) createDocument()).getRangeLow();
}

public void setRangeHigh(int i)
{
	((IntegerDocument) createDocument()).setRangeHigh(i);
}

public int getRangeHigh()
{
	return ((IntegerDocument) createDocument()).getRangeHigh();
}

/**
 * Taken from the document, not parsed from the field's text.
 */
public int getIntValue()
{
	return document.getValue();
}

public Object getValue()
{
	return new Integer(getIntValue());
}

public void setValue(int newVal)
{
	setValue(Integer.valueOf(newVal));
}

public void setValue(Integer newVal)
{
	setValue((Object) newVal);
}

/**
 * Example: the String "12" is parsed to 12 and comes back here as an Integer; "12.5" or a value
 * beyond int range throws NumberFormatException.
 */
public void setValue(Object newVal)
{
	if(newVal instanceof Integer)
		super.setValue(newVal);
	else
		setValue(Integer.parseInt(newVal.toString()));
}

public void sizeToFit(int d)
{
	super.sizeToFit(Integer.toString(d));
}

public void sizeToFit()
{
	// Example: low -100 (4 characters) against high 99 (2 characters) sizes the field to -100.
	sizeToFit(Integer.toString(getRangeLow()).length() > Integer.toString(getRangeHigh()).length() ? getRangeLow() : getRangeHigh());
}

/**
 * setValue converts its input to Integer first, so any other type only arrives through a direct
 * call.
 */
protected String formatValue(Object v)
{
	if(v instanceof Integer)
		return formatInteger((Integer) v);
	throw new IllegalArgumentException();
}

protected String formatInteger(Integer v)
{
	return v.toString();
}

}
