// Stand-in for the UI toolkit's grid selection: which rows of a grid are selected; this one holds at most one.
package oracle.ewt.grid;

import java.util.BitSet;

public class GridSelection
{
    protected BitSet m_rows = new BitSet();

    public boolean isRowSelected(int row)
    {
        return m_rows.get(row);
    }

    /** Selecting a row deselects the others. */
    public void setRowSelected(int row, boolean selected)
    {
        if (selected)
        {
            m_rows.clear();
        }
        m_rows.set(row, selected);
    }

    /** The selected rows in ascending order. */
    public int[] getSelectedRows()
    {
        return m_rows.stream().toArray();
    }

    public void deselectAll()
    {
        m_rows.clear();
    }
}
