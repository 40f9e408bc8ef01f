// Stand-in for the UI toolkit's multiple-row selection: any set of rows may be selected together.
package oracle.ewt.grid;

public class MultipleRowSelection extends GridSelection
{
    public void setRowSelected(int row, boolean selected)
    {
        m_rows.set(row, selected);
    }
}
