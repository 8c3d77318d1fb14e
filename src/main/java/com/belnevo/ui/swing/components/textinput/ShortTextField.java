/*
 * A text field for short values backed by a ShortDocument, which holds the range bounds and the
 * current value. The range accessors reach the document through createDocument, and getValue reads
 * through getShortValue. The setValue overloads turn every input into a Short before the base
 * class formats and shows it.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.ShortDocument;

import java.awt.event.ActionListener;

import javax.swing.text.Document;

public class ShortTextField extends NumericTextField
{
/**
 * Assigned during the base constructor; the lack of an initializer here is what lets that early
 * assignment stand.
 */
protected ShortDocument document;

public ShortTextField()
{
}

public ShortTextField(ActionListener actionListener)
{
	super(actionListener);
}

public ShortTextField(ActionListener actionListener, String actionCommand)
{
	super(actionListener, actionCommand);
}

protected Document createDocument()
{
	if(document == null)
		document = new ShortDocument();
	return document;
}

public void setRangeLow(short i)
{
	((ShortDocument) createDocument()).setRangeLow(i);
}

public short getRangeLow()
{
	return ((ShortDocument) createDocument()).getRangeLow();
}

public void setRangeHigh(short i)
{
	((ShortDocument) createDocument()).setRangeHigh(i);
}

public short getRangeHigh()
{
	return ((ShortDocument) createDocument()).getRangeHigh();
}

public short getShortValue()
{
	return document.getShortValue();
}

public Object getValue()
{
	return new Short(getShortValue());
}

public void setValue(short newVal)
{
	setValue(Short.valueOf(newVal));
}

public void setValue(Short newVal)
{
	setValue((Object) newVal);
}

/**
 * Example: the String "7" becomes the Short 7, while "40000" is outside the short range and throws
 * NumberFormatException.
 */
public void setValue(Object newVal)
{
	if(newVal instanceof Short)
		super.setValue(newVal);
	else
		setValue(Short.parseShort(newVal.toString()));
}

public void sizeToFit(short d)
{
	super.sizeToFit(Short.toString(d));
}

public void sizeToFit()
{
	// Example: -32768 (6 characters) against 32767 (5 characters) sizes the field to the low
	// bound.
	sizeToFit(Short.toString(getRangeLow()).length() > Short.toString(getRangeHigh()).length() ? getRangeLow() : getRangeHigh());
}

/**
 * setValue always converts to Short first, so another type only gets here through a direct call.
 */
protected String formatValue(Object v)
{
	if(v instanceof Short)
		return formatShort((Short) v);
	throw new IllegalArgumentException();
}

protected String formatShort(Short v)
{
	return v.toString();
}
}
