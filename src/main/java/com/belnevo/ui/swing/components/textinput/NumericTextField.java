/*
 * Common base for the numeric text fields; each constructor runs initNumeric after the base
 * constructor, and initNumeric has an empty body.
 */
package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;

public abstract class NumericTextField extends InputTextField
{

public NumericTextField()
{
	initNumeric();
}

public NumericTextField(ActionListener actionListener)
{
	super(actionListener);
	initNumeric();
}

public NumericTextField(ActionListener actionListener, String actionCommand)
{
	super(actionListener, actionCommand);
	initNumeric();
}

private void initNumeric()
{
}

}
