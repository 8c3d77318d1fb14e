/*
 * A text field for double values backed by a DoubleDocument, which holds the range bounds and the
 * current value. The range accessors reach the document through createDocument. Every setValue
 * overload turns its input into a Double before the base class formats and shows it.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.DoubleDocument;

import java.awt.event.ActionListener;

import javax.swing.text.Document;

public class DoubleTextField extends NumericTextField
{
/**
 * Assigned from the base constructor through createDocument, before this class's field
 * initializers run; having no initializer keeps that assignment from being cleared.
 */
private DoubleDocument document;

public DoubleTextField()
{
}

public DoubleTextField(ActionListener actionListener)
{
	super(actionListener);
}

protected Document createDocument()
{
	if(document == null)
		document = new DoubleDocument();
	return document;
}

public void setRangeLow(double i)
{
	((DoubleDocument) createDocument()).setRangeLow(i);
}

public double getRangeLow()
{
	return ((DoubleDocument) createDocument()).getRangeLow();
}

public void setRangeHigh(double i)
{
	((DoubleDocument) createDocument()).setRangeHigh(i);
}

public double getRangeHigh()
{
	return ((DoubleDocument) createDocument()).getRangeHigh();
}

public double getDoubleValue()
{
	return document.getValue();
}

public Object getValue()
{
	return new Double(getDoubleValue());
}

public void setValue(double newVal)
{
	setValue(Double.valueOf(newVal));
}

public void setValue(Double newVal)
{
	setValue((Object) newVal);
}

/**
 * Other input is parsed from its string form, so the String "2.5" becomes the Double 2.5; null
 * input fails on toString with a NullPointerException.
 */
public void setValue(Object newVal)
{
	if(newVal instanceof Double)
		super.setValue(newVal);
	else
		setValue(Double.parseDouble(newVal.toString()));
}

public void sizeToFit(double d)
{
	super.sizeToFit(Double.toString(d));
}

public void sizeToFit()
{
	// Sizes the field to whichever bound prints longer, or the high bound on a tie: low -1.0 (4
	// characters) and high 100.0 (5 characters) size it to 100.0.
	sizeToFit(Double.toString(getRangeLow()).length() > Double.toString(getRangeHigh()).length() ? getRangeLow() : getRangeHigh());
}

protected String formatValue(Object v)
{
	if(v instanceof Double)
		return formatDouble((Double) v);
	throw new IllegalArgumentException();
}

protected String formatDouble(Double v)
{
	return v.toString();
}
}
