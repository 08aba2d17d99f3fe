/*
 * Fixed grid of object slots addressed by row and column; get returns null when either index
 * reaches its limit, set writes straight into the cell, and clear nulls every cell.
 */
package com.peldavo.dqq.util;

public class QArray2D<T>
{
    private int rows;
    private int columns;
    private Object[][] data;

    public QArray2D(int _rows, int _columns)
    {
        this(_rows, _columns, true);
    }

    public QArray2D(int _rows, int _columns, boolean _clear)
    {
        this.rows = _rows;
        this.columns = _columns;

        this.data = new Object[rows][columns];

        if (_clear)
            this.clear();
    }

    public T get(int _row, int _column)
    {
        T entry = null;

        // Both limits must hold: in a grid of 2 rows, row 2 returns null whatever the column.
        if (_row < this.rows && _column < this.columns)
            entry = (T)this.data[_row][_column];

        return entry;
    }

    public void set(int _row, int _column, T _entry)
    {
        this.data[_row][_column] = _entry;
    }

    public void clear()
    {
        for (int row = 0; row < this.rows; ++row)
            for (int column = 0; column < this.columns; ++column)
                this.data[row][column] = null;
    }
}
