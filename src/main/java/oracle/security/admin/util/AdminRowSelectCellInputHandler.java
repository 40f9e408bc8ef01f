/*
 * Turns grid mouse input into row selection: a plain click selects one row, Ctrl-click toggles a
 * row, and Shift-click extends the selection to the clicked row. A drag is tracked across calls,
 * with mouseDragged storing the start row in rangeStart and setting dragging. mouseReleased then
 * selects every row between that start and the release row. Range selection happens only when the
 * grid's selection is a MultipleRowSelection.
 */
package oracle.security.admin.util;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;

/**
  Provides row based selection for a grid.
 */

public class AdminRowSelectCellInputHandler extends CellInputHandler
{
	private int rangeStart;
	private int rangeEnd;

	private boolean dragging = false;

	/**
	  Remembers the row where dragging started.
	 */
	public void mouseDragged(MouseEvent e, Grid grid, int column, int row)
	{
		// Only the first drag event of a gesture records the anchor; later events keep it until
		// mouseReleased clears dragging.
		if (!dragging)
		{
			rangeStart = row;
		}
		dragging = true;
	}
	

	/**
	  Selects the clicked row.
	 */
	public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
	{
		selectRow(e, grid, row);
	}

	private void selectRow(MouseEvent e, Grid grid, int row)
	{
		if (grid == null)
		{
			return;
		}

		GridSelection gsel = grid.getGridSelection();

		if ( e.isControlDown() )
		{
			if ( gsel.isRowSelected(row) )
			{
				gsel.setRowSelected(  row, false );
			}
			else
			{
				gsel.setRowSelected(  row, true );
			}
		}
		else if ( e.isShiftDown() )
		{
			if (gsel instanceof MultipleRowSelection)
			{
				rangeStart = 0;
				rangeEnd = row;

				int  selRows[] = gsel.getSelectedRows();
		
				// The anchor is row 0 when nothing is selected, else the first entry returned by
				// getSelectedRows; rows are only added here, never cleared.
				if (selRows == null || selRows.length == 0)
					rangeStart = 0;			
				else
					rangeStart = selRows[0];				

				// Swap so the loop runs upward, e.g. anchor 7 and clicked row 3 select rows 3
				// through 7 inclusive.
				if (rangeStart > row)
				{
					rangeEnd = rangeStart;
					rangeStart = row;
				}

				for (int i = rangeStart; i <= rangeEnd; i++)
					gsel.setRowSelected(i, true);
			}
		}
		else
		{
			if (gsel instanceof MultipleRowSelection)
			{
				int selRows[] = gsel.getSelectedRows();
				if (selRows != null)
				{
					// Clicking the only selected row leaves the selection unchanged; otherwise all
					// rows are cleared before the clicked row is selected.
					if(selRows.length == 1 &&  gsel.isRowSelected(row))
					{				
						return;
					}
					else
					gsel.deselectAll();
				}
			}

			if (!gsel.isRowSelected(row))
			{
				gsel.setRowSelected(row, true);
			}			
		}
	}

	/**
	  Constructor.
	 */
	public AdminRowSelectCellInputHandler()
	{
		super();
		rangeStart = rangeEnd = 0;
	}

	/**
	  Selects the dragged range of rows when the mouse is released.
	 */
	public void mouseReleased(MouseEvent e, Grid grid, int column, int row)
	{
		if (dragging && grid != null)
		{
			GridSelection gsel = grid.getGridSelection();
			
			if (gsel instanceof MultipleRowSelection)
			{
				rangeEnd = row;

				// Same swap as in selectRow; the dragged range is added to the existing selection
				// without clearing it.
				if (rangeStart > row)
				{
					rangeEnd = rangeStart;
					rangeStart = row;
				}

				for (int i = rangeStart; i <= rangeEnd; i++)
					gsel.setRowSelected(i, true);
			}
			else
				selectRow(e, grid, row);

			// Resetting here lets the next drag record a fresh anchor.
			dragging = false;
			return;
		}
	}
}
