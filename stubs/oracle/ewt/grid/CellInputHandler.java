// Stand-in for the UI toolkit's cell input handler: what a grid does with the mouse over a cell; nothing by default.
package oracle.ewt.grid;

import java.awt.event.MouseEvent;

public class CellInputHandler
{
    public CellInputHandler()
    {
    }

    public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
    {
    }

    public void mouseDragged(MouseEvent e, Grid grid, int column, int row)
    {
    }

    public void mouseReleased(MouseEvent e, Grid grid, int column, int row)
    {
    }
}
