/*
 * Edits an EnumSet property as a list of check boxes, one per listed constant, each ticked when
 * the set contains it. A click builds a new set, stores it, re-syncs the boxes and fires a change.
 * getDisplayText and getInitializationCode join the tags or the code strings of the contained
 * constants.
 */
package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.internal.CheckBoxListEditorSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

import javax.swing.JCheckBox;

public abstract class JavaEnumSetEditorSupport<T extends Enum<T>> extends CheckBoxListEditorSupport
{
	private T[] m_enumValues = null;

	public JavaEnumSetEditorSupport(String[] tags, String[] code, T[] values)
	{
		super(tags, code);
		m_enumValues = values; 
	}

	@Override
	protected Object getItemValue(int i)
	{
		// Each item's value is a one-element set holding its constant.
		return EnumSet.of(m_enumValues[i]);
	}

	@Override
	protected boolean hasCheckBox(int i)
	{
		return true;
	}

	@Override
	protected JCheckBox createCheckBox(int index)
	{
		final int n = index;
		final JCheckBox chk = new JCheckBox(m_Tags[n]);
		chk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				EnumSet<T> oldVal = getEnumSet();
				// Works on a copy so that oldVal stays intact for the comparison below, and the
				// stored value is a new set object.
				EnumSet<T> newVal = EnumSet.copyOf(oldVal);
				
				JCheckBox chk = (JCheckBox) event.getSource();
				
				if( chk.isSelected() )
					newVal.add(m_enumValues[n]);	// Turn on bit flag
				else
					newVal.remove(m_enumValues[n]);	// Turn off bit flag
				
				if( !newVal.equals(oldVal) )
				{
					setEnumSetValue(newVal);
		            updateCheckBoxes(newVal);
		            firePropertyChange();
		            
	            	chk.getParent().repaint();
	            	chk.getParent().getParent().repaint();
	            	JavaEnumSetEditorSupport.this.getComboBox().repaint();
				}
			}
        });
        return chk;
	}

	@SuppressWarnings("unchecked")
	protected EnumSet<T> getEnumSet()
	{
	    return (EnumSet<T>) getValue();		
	}
	
	protected void setEnumSetValue(EnumSet<T> value)
	{
	    super.setValue(value);		
	}
	
	@Override
	protected void refreshCheckBoxes()
	{
		updateCheckBoxes(getEnumSet());
	}

	protected void updateCheckBoxes(EnumSet<T> value)
	{
		for (int i = 0; i < m_Tags.length; i++)
        {
            T en = m_enumValues[i];
            JCheckBox chk = getCheckBox(i);
            boolean check = value.contains(en);
            if( check != chk.isSelected() )
				chk.setSelected(check);
                    
        }
	}

	@Override
	protected String getDisplayText()
	{
		return buildEnumLabel(getEnumSet(), m_Tags, ", ");
	}

	@Override
	protected String getInitializationCode()
	{
		return buildEnumLabel(getEnumSet(), m_InitCode, "| ");
	}

    protected String buildEnumLabel(EnumSet<T> value, String[] tagSet, String delim)
    {
        String result = "";
        
        // Tags come out in array order. Constants that are in the set but absent from m_enumValues
        // are not shown.
        for (int i = 0; i < tagSet.length; i++)
        {
        	if( value.contains(m_enumValues[i]) )
        	{
        		// A one-element set returns its tag alone, and an empty set yields an empty
        		// string. Example: a set holding the first and third constants gives those two
        		// tags joined by the delimiter.
        		if( value.size() == 1 )
        			return tagSet[i];
        		
        		if( result.length() > 0 )
            		result += delim;
        		
            	result += tagSet[i];
        	}
        }
        
        return result;
    }
}
