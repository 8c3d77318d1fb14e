/*
 * A text field whose FormatDocument is set to a type code. Each text committed by an action is
 * recorded into one of two pattern lists: the date list for type 2 and the number list for any
 * other type.
 */
package com.belnevo.ui.swing.components.textinput;

import com.belnevo.beans.internal.FormatDocument;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.text.Document;

public class FormatTextField extends InputTextField
{
protected FormatDocument document;
/**
 * Still 0 while the base constructor creates the document, which is why the constructors call
 * setType afterwards to pass the real type on to the document.
 */
private int               type;
private List              datePatterns = null;
private List              numberPatterns = null;

public FormatTextField(ActionListener actionListener)
{
	super(actionListener);
}

public FormatTextField(ActionListener actionListener, int type)
{
	super(actionListener);
	setType(type);
}

public FormatTextField(ActionListener actionListener, int type, List datePatterns, List numberPatterns)
{
	super(actionListener);
	setType(type);
	this.datePatterns = datePatterns;
	this.numberPatterns = numberPatterns;
}

protected Document createDocument()
{
	if(document == null)
		document = new FormatDocument(type);
	return document;
}

public void fireActionPerformed()
{
	// Recording runs before the base class's changed-text check, so the text is remembered even
	// when no action event follows.
	rememberText();
	super.fireActionPerformed();
}

private void rememberText()
{
	String s = getText();
	List patterns;
	// type 2 selects the date patterns
	if(type == 2)
		patterns = datePatterns;
	else
		patterns = numberPatterns;
	// New texts go to the front and repeats are skipped: the list [#,##0] with text 0.00 becomes
	// [0.00, #,##0]. The list passed in is changed in place, and a null list means nothing is
	// recorded.
	if(patterns != null && !patterns.contains(s))
		patterns.add(0, s);
}

public void setType(int type)
{
	this.type = type;
	document.setType(type);
}

public List getDatePatternsList()
{
	return datePatterns;
}

public void setDatePatternsList(List list)
{
	this.datePatterns = list;
}

public List getNumberPatternsList()
{
	return numberPatterns;
}

public void setNumberPatternsList(List list)
{
	this.numberPatterns = list;
}
}
