/*
 * Enum editor over arbitrary objects, with m_Values parallel to m_Tags so that a tag and its value
 * share an index.
 */
package com.belnevo.beans.editors.enumeration;

public class ObjectEnumEditorSupport extends BaseEnumEditorSupport
{
    protected Object[] m_Values = null;

    protected void checkArrays()
    {
        super.checkArrays();
        if (m_Values == null)
            throw new IllegalStateException("uninitialized internal arrays");
        if (m_Tags.length != m_Values.length)
            throw new IllegalStateException("incompatible internal arrays");
    }

    protected int getValueIndex()
    {
        Object value = getValue();
        for (int i = 0; i < m_Values.length; i++)
        {
            // Values are matched with equals, and the first equal index wins. A null current value
            // throws NullPointerException here.
            if (value.equals(m_Values[i]))
                return i;
        }
        throw new IllegalStateException(); // current value is not one of the known values
    }

    protected Object getIndexValue(int index)
    {
        return m_Values[index];
    }
}
