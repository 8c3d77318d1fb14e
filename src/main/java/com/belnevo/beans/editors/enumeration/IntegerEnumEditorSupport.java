/*
 * Enum editor over int values, with m_IntValues parallel to m_Tags so that a tag and its value
 * share an index.
 */
package com.belnevo.beans.editors.enumeration;

public class IntegerEnumEditorSupport extends BaseEnumEditorSupport
{
    protected int[] m_IntValues = null;

    protected void checkArrays()
    {
        super.checkArrays();
        if (m_IntValues == null)
            throw new IllegalStateException("uninitialized internal arrays");
        if (m_Tags.length != m_IntValues.length)
            throw new IllegalStateException("incompatible internal arrays");
    }

    protected int getValueIndex()
    {
        int value = (Integer) getValue();
        for (int i = 0; i < m_IntValues.length; i++)
        {
            // If values repeat, the first matching index wins; a null current value fails earlier,
            // on the unboxing above.
            if (value == m_IntValues[i])
                return i;
        }
        throw new IllegalStateException(); // current value is not one of the known values
    }

    protected Object getIndexValue(int index)
    {
        return new Integer(m_IntValues[index]);
    }
}
