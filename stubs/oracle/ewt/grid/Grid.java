// Stand-in for the UI toolkit's grid: a light-weight component of rows and columns with a row selection.
package oracle.ewt.grid;

import oracle.ewt.lwAWT.LWComponent;

public class Grid extends LWComponent
{
    private GridSelection m_selection = new MultipleRowSelection();

    public GridSelection getGridSelection()
    {
        return m_selection;
    }

    public void setGridSelection(GridSelection selection)
    {
        m_selection = selection;
    }
}
