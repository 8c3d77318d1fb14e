/*
 * Edits an int bit mask as a list of check boxes, one per nonzero flag value, and writes the mask
 * back as joined tags. sortOrder is built once in the constructor and lists flag indexes from the
 * largest value down, so buildLabel can cover the mask greedily with the biggest flags first. A
 * check box click changes the stored mask, then updateCheckBoxes re-syncs every box, since flags
 * may share bits.
 */
package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.internal.CheckBoxListEditorSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JCheckBox;

public abstract class IntegerEnumFlagEditorSupport extends CheckBoxListEditorSupport
{
	private int[] flagValues = null;
	private int[] sortOrder = null;
	
	public IntegerEnumFlagEditorSupport(String[] tags, String[] code, int[] values)
	{
		super(tags, code);
		flagValues = values; 
		sortOrder = sortByValue(values);
	}

	@Override
	protected JCheckBox createCheckBox(int index)
	{
		final int n = index;

		final JCheckBox checkBox = new JCheckBox(m_Tags[n]);
		checkBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				int oldVal = getIntValue();
				int newVal = oldVal;
				
				JCheckBox checkBox = (JCheckBox) event.getSource();
				
				if( checkBox.isSelected() )
					newVal |= flagValues[n];	// Turn on bit flag
				else
					newVal &= ~(flagValues[n]);	// Turn off bit flag
				
				if( newVal != oldVal )
				{
					setIntValue(newVal);
		            // Other boxes can change too: with flags 1, 2 and 3, ticking 1 while 2 is set
		            // also ticks 3.
		            updateCheckBoxes(newVal);
		            firePropertyChange();
		            
		            if( checkBox.getParent() != null )
		            {
		            	checkBox.getParent().repaint();
		            	checkBox.getParent().getParent().repaint();
		            }
		            IntegerEnumFlagEditorSupport.this.getComboBox().repaint();
				}
			}
        });
        return checkBox;
	}

	protected int getIntValue()
	{
	    return (Integer) getValue();		
	}
	
	protected void setIntValue(int value)
	{
	    super.setValue(new Integer(value));		
	}
	
	@Override
	protected Object getItemValue(int i)
	{
		return new Integer(flagValues[i]);
	}

	@Override
	protected boolean hasCheckBox(int i)
	{
		return flagValues[i] != 0;
	}

	@Override
	protected void refreshCheckBoxes()
	{
		updateCheckBoxes(getIntValue());
	}

	protected void updateCheckBoxes(int value)
	{
		for (int i = 0; i < m_Tags.length; i++)
        {
            int n = flagValues[i];
			if (hasCheckBox(i))
            {
                JCheckBox checkBox = getCheckBox(i);
                // A box is ticked only when all of its bits are set: flag 3 against value 1 stays
                // unticked.
                boolean check = (n & value) == n;
                if( check != checkBox.isSelected() )
    				checkBox.setSelected(check);
                    
            }
        }
	}

	@Override
	protected String getDisplayText()
	{
		return buildLabel(getIntValue(), m_Tags, ", ");
	}

	@Override
	protected String getInitializationCode()
	{
		return buildLabel(getIntValue(), m_InitCode, "| ");
	}

    protected String buildLabel(int value, String[] tagSet, String delim)
    {
        // Zero has no bits to decompose, so it uses the tag of the first zero-valued flag, or an
        // empty string if there is none.
        if (value == 0)
            return getZeroValueLabel(tagSet);

        String result = "";
        
        int remaining = value;
        for (int i = 0; i < tagSet.length; i++)
        {
            int n = sortOrder[i];
            int v = flagValues[n];
            // Example with flags 1, 2, 4 and 6 and value 7: the order 6, 4, 2, 1 takes 6 and
            // leaves 1, skips 4 and 2, then takes 1, giving the tags of 6 and 1. Bits that no flag
            // covers add nothing to the text.
            if( v == value )
            	return tagSet[n];	// Done - match occurred
            if( v != 0 && (remaining & v) == v )
            {
            	if( result.length() > 0 )
            		result += delim;
            	result += tagSet[n];
            	remaining = remaining & ~v;
            	if( remaining == 0 ) 
            		break; // Early termination - no more bits left
            }
        }
        
        return result;
    }
    
    protected String getZeroValueLabel(String[] tagSet)
    {
    	for (int i = 0; i < flagValues.length; i++)
	    {
	        if( flagValues[i] == 0 )
	        	return tagSet[i];
	    }
    	return "";
    }

    // Indexes of the values, ordered from the largest value to the smallest
    private int[] sortByValue(int values[])
	{
		int[] sortedValues = new int[values.length];
		
		for (int i = 0; i < values.length; i++)
			sortedValues[i] = values[i];
		
		// The sort is ascending, so the loop below reads it from the end to go largest first. It
		// looks each value back up to an index not yet used, so repeated values get distinct
		// indexes.
		Arrays.sort(sortedValues);
		
		int[] result = new int[values.length];

		for (int i = 0; i < sortedValues.length; i++)
			result[i] = findUnusedIndex(values, sortedValues[sortedValues.length -i -1], result, i);
		
		return result;
	}

	private int findUnusedIndex(int[] list, int value, int[] usedValues, int maxUsedIndex)
	{
		for (int i = list.length -1; i >= 0; i--)
		{
			if( list[i] == value )
			{
				// Only result slots filled so far are checked, because unfilled slots still hold 0
				// and would make index 0 look taken. Example: values 4, 1, 4 yield the order 2, 0,
				// 1.
				if( indexOfValue(usedValues, maxUsedIndex -1, i) == -1 )
					return i;
			}
		}
		return -1;
	}

	private int indexOfValue(int[] list, int maxIndexToCheck, int value)
	{
		for (int i = 0; i <= maxIndexToCheck; i++)
		{
			if( list[i] == value  )
				return i;
		}
		return -1;
	}

}
