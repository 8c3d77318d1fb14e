/*
 * A JTextField that fires its action only when the text differs from the last committed text,
 * whether the commit comes from Enter or from focus loss. Subclasses supply a Document through
 * createDocument and convert values through formatValue and parseValue. lastText holds the
 * committed text that the change check compares against, and it is updated on focus gain, on
 * setValue and on each fired action.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.utils.Misc;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class InputTextField extends JTextField implements FocusListener
{
private final int     height = 32;
private final int     width = 75;
public static final String TEXT_FIELD = "text field";
protected String      lastText = "";
protected Object      value = null;

public InputTextField()
{
	setBorder(Misc.EMPTY_BORDER);
	// createDocument runs from this constructor, so subclass overrides run before their own field
	// initializers.
	installDocument();
	setSize(width, height);
	addFocusListener(this);
}

public InputTextField(ActionListener actionListener)
{
	this(actionListener, TEXT_FIELD);
}

public InputTextField(ActionListener actionListener, String actionCommand)
{
	this();
	setActionCommand(actionCommand);
	if(actionListener != null)
		addActionListener(actionListener);
}

private void installDocument()
{
	Document document = createDocument();
	// A null document, the default here, leaves JTextField's own document in place.
	if(document != null)
		setDocument(document);
}

protected Document createDocument()
{
	return null;
}

public void setValue(Object v)
{
	value = v;
	setText(formatValue(v));
	// Recording the formatted text as committed keeps a setValue from the program from firing an
	// action at the next Enter or focus loss.
	lastText = getText();
}

public Object getValue()
{
	return parseValue(getText());
}

protected String formatValue(Object v)
{
	// null shows as empty text.
	return v != null ? v.toString() : "";
}

protected Object parseValue(String s)
{
	return s;
}

public void fireActionPerformed()
{
	String text = getText();
	// Pressing Enter twice on unchanged text fires only the first time; leaving the field without
	// editing fires nothing.
	if(!lastText.equals(text))
	{
		lastText = text;
		super.fireActionPerformed();
	}
}

public void sizeToFit(String sizer)
{
	JLabel temp = new JLabel(sizer);
	setMinimumSize(temp.getMinimumSize());
	setMaximumSize(temp.getMaximumSize());
	setPreferredSize(temp.getPreferredSize());
}

public void focusGained(FocusEvent e)
{
	lastText = getText();
}

public void focusLost(FocusEvent e)
{
	fireActionPerformed();
}
}
