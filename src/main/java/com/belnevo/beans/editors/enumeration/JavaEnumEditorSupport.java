/*
 * Enum editor over the constants of a Java enum type, with m_enumValues parallel to m_Tags so that
 * a tag and its constant share an index.
 */
package com.belnevo.beans.editors.enumeration;

public class JavaEnumEditorSupport<T extends Enum<T>> extends BaseEnumEditorSupport
{
    protected T[] m_enumValues = null;

    protected void checkArrays()
    {
        super.checkArrays();
        if (m_enumValues == null)
            throw new IllegalStateException("uninitialized internal arrays");
        if (m_Tags.length != m_enumValues.length)
            throw new IllegalStateException("incompatible internal arrays");
    }

    protected int getValueIndex()
    {
    	@SuppressWarnings("unchecked")
        T value = (T) getValue();
        for (int i = 0; i < m_enumValues.length; i++)
        {
            // Identity comparison is enough for enum constants. A null or unlisted value ends in
            // IllegalStateException.
            if (value == m_enumValues[i])
                return i;
        }
        throw new IllegalStateException(); // current value is not one of the known values
    }

    protected Object getIndexValue(int index)
    {
        return m_enumValues[index];
    }
}
