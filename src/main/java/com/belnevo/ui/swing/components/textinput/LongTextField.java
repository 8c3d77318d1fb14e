/*
 * A text field for long values backed by a LongDocument, which holds the range bounds and the
 * current value. The setValue overloads all end in setValue(Object), where non-Long input is
 * parsed from its string form before the base class shows it.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.LongDocument;

import java.awt.event.ActionListener;

import javax.swing.text.Document;

public class LongTextField extends NumericTextField
{
/**
 * Set through createDocument from the base constructor; the missing initializer keeps that value
 * from being reset.
 */
private LongDocument document;

public LongTextField()
{
}

public LongTextField(ActionListener actionListener)
{
	super(actionListener);
}

protected Document createDocument()
{
	if(document == null)
		document = new LongDocument();
	return document;
}

public void setRangeLow(long i)
{
	((LongDocument) createDocument()).setRangeLow(i);
}

public long getRangeLow()
{
	return ((LongDocument) createDocument()).getRangeLow();
}

public void setRangeHigh(long i)
{
	((LongDocument) createDocument()).setRangeHigh(i);
}

public long getRangeHigh()
{
	return ((LongDocument) createDocument()).getRangeHigh();
}

public long getLongValue()
{
	return document.getValue();
}

public Object getValue()
{
	return new Long(getLongValue());
}

public void setValue(long newVal)
{
	setValue(Long.valueOf(newVal));
}

public void setValue(Long newVal)
{
	setValue((Object) newVal);
}

/**
 * Example: the String "42" becomes 42L and re-enters as a Long; null input throws
 * NullPointerException from toString.
 */
public void setValue(Object newVal)
{
	if(newVal instanceof Long)
		super.setValue(newVal);
	else
		setValue(Long.parseLong(newVal.toString()));
}

public void sizeToFit(long d)
{
	super.sizeToFit(Long.toString(d));
}

public void sizeToFit()
{
	// Example: Long.MIN_VALUE prints as 20 characters against 19 for Long.MAX_VALUE, so the low
	// bound sets the size.
	sizeToFit(Long.toString(getRangeLow()).length() > Long.toString(getRangeHigh()).length() ? getRangeLow() : getRangeHigh());
}

protected String formatValue(Object v)
{
	if(v instanceof Long)
		return formatLong((Long) v);
	throw new IllegalArgumentException();
}

protected String formatLong(Long v)
{
	return v.toString();
}
}
