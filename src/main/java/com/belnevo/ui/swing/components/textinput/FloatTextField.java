/*
 * A text field for float values backed by a FloatDocument, which holds the range bounds and the
 * current value. getValue reads from that document rather than parsing the text. The setValue
 * overloads all end in setValue(Object), which converts non-Float input before handing it to the
 * base class.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.FloatDocument;

import java.awt.event.ActionListener;

import javax.swing.text.Document;

public class FloatTextField extends NumericTextField
{
/**
 * Set during the base constructor through createDocument; the missing initializer is what keeps
 * that early assignment alive.
 */
private FloatDocument document;

public FloatTextField()
{
}

public FloatTextField(ActionListener actionListener)
{
	super(actionListener);
}

public FloatTextField(ActionListener actionListener, String actionCommand)
{
	super(actionListener, actionCommand);
}

protected Document createDocument()
{
	if(document == null)
		document = new FloatDocument();
	return document;
}

public void setRangeLow(float i)
{
	((FloatDocument) createDocument()).setRangeLow(i);
}

public float getRangeLow()
{
	return ((FloatDocument) createDocument()).getRangeLow();
}

public void setRangeHigh(float i)
{
	((FloatDocument) createDocument()).setRangeHigh(i);
}

public float getRangeHigh()
{
	return ((FloatDocument) createDocument()).getRangeHigh();
}

public float getFloatValue()
{
	return document.getValue();
}

public Object getValue()
{
	return new Float(getFloatValue());
}

public void setValue(float newVal)
{
	setValue(Float.valueOf(newVal));
}

public void setValue(Float newVal)
{
	setValue((Object) newVal);
}

/**
 * Example: the String "0.25" is parsed to 0.25f and routed back through setValue(float) to this
 * method as a Float; unparsable text throws NumberFormatException.
 */
public void setValue(Object newVal)
{
	if(newVal instanceof Float)
		super.setValue(newVal);
	else
		setValue(Float.parseFloat(newVal.toString()));
}

public void sizeToFit(float d)
{
	super.sizeToFit(Float.toString(d));
}

public void sizeToFit()
{
	// Equal lengths pick the high bound: low 0.0 and high 0.5 both print as 3 characters, so the
	// field is sized to 0.5.
	sizeToFit(Float.toString(getRangeLow()).length() > Float.toString(getRangeHigh()).length() ? getRangeLow() : getRangeHigh());
}

/**
 * Only a Float reaches this method through setValue, because other types are converted first; a
 * direct call with anything else throws.
 */
protected String formatValue(Object v)
{
	if(v instanceof Float)
		return formatFloat((Float) v);
	throw new IllegalArgumentException();
}

protected String formatFloat(Float v)
{
	return v.toString();
}
}
