/*
 * An integer text field whose constructors set both range bounds and size the field to fit the
 * longer bound's text.
 */
package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class RangeIntegerTextField extends IntegerTextField
{

public RangeIntegerTextField()
{
	setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
}

public RangeIntegerTextField(int low, int high)
{
	setRange(low, high);
}

public RangeIntegerTextField(ActionListener actionListener, int low, int high)
{
	super(actionListener);
	setRange(low, high);
}

public RangeIntegerTextField(ActionListener actionListener, String actionCommand, int low, int high)
{
	super(actionListener, actionCommand);
	setRange(low, high);
}

private void setRange(int low, int high)
{
	setRangeLow(low);
	setRangeHigh(high);

	// The default range shows how the bound is chosen: -2147483648 has 11 characters against 10
	// for 2147483647, so the low bound sets the size. On a tie the high bound is used.
	JLabel temp = new JLabel(Integer.toString(Integer.toString(low).length() > Integer.toString(high).length() ? low : high));
	setMinimumSize(temp.getMinimumSize());
	setMaximumSize(temp.getMaximumSize());
	setPreferredSize(temp.getPreferredSize());
}

}
