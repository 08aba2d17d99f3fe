/*
 * Fixed-size array of object slots with typed access; get returns null for an index at or beyond
 * the size instead of reading past the end, and clear empties every slot.
 */
package com.peldavo.dqq.util;

public class QArray<T>
{
    private int size;
    private Object[] data;

    public QArray(int _size)
    {
        this(_size, true);
    }

    public QArray(int _size, boolean _clear)
    {
        this.size = _size;

        this.data = new Object[_size];

        if (_clear)
            this.clear();
    }

    public T get(int _index)
    {
        T entry = null;

        if (_index < this.size)
            entry = (T)this.data[_index];

        return entry;
    }

    public void set(int _index, T _entry)
    {
        this.data[_index] = _entry;
    }

    public void clear()
    {
        for (int index = 0; index < this.size; ++index)
            this.data[index] = null;
    }
}
