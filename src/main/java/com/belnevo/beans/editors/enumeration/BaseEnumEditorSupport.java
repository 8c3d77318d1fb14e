/*
 * Abstract base for editors that map a property value to one of a fixed list of tags. A subclass
 * finds the current value's index with getValueIndex and the value for an index with
 * getIndexValue, and m_Tags and m_InitCode are read at that same index.
 */
package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.internal.BasePropertyEditor;

import java.awt.Component;

public abstract class BaseEnumEditorSupport extends BasePropertyEditor
{
    protected String[] m_Tags = null;
    protected String[] m_InitCode = null;

	protected abstract int getValueIndex();
    protected abstract Object getIndexValue(int index);
    
    public String getAsText()
    {
    	checkArrays();
        return m_Tags[getValueIndex()];
    }

    public void setAsText(String text) throws IllegalArgumentException
    {
    	checkArrays();
        for (int i = 0; i < m_Tags.length; i++)
        {
	        // The match ignores case and the first match wins. A null text throws
	        // NullPointerException here, and no match at all throws IllegalArgumentException.
	        if (text.equalsIgnoreCase(m_Tags[i]))
            {
            	setValue(getIndexValue(i));
                return;
            }
        }
        throw new IllegalArgumentException();
    }

	public String getJavaInitializationString()
	{
		checkArrays();
		if (m_InitCode == null)
			return super.getJavaInitializationString();
		return m_InitCode[getValueIndex()];
	}

	public String[] getTags()
	{
		return m_Tags;
	}

	public void ConfigureMainDisplayComponent(Component component)
	{
	}

	protected void checkArrays()
	{
		if (m_Tags == null)
			throw new IllegalStateException("uninitialized internal arrays");
	}
}
