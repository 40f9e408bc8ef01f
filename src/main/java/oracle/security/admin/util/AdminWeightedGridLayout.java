package oracle.security.admin.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A <code>AdminWeightedGridLayout</code> is a layout manager like
 * <code>java.awt.GridLayout</code> but with the ability to configure
 * columns according to <b>weight</b>.
 */
public class  AdminWeightedGridLayout
   implements LayoutManager
{


    /**
     * Constructs a new <code>AdminWeightedGridLayout</code> with the specified
     * number of <b>rows</b>, <b>columns</b> and <b>column weights</b>,
     * without spacing.
     *
     *  @param      rows                  the rows, at least 1.
     *
     *  @param      columns               the columns, at least 1.
     *
     *  @param      weights               The weights for each column
     *
     *  @exception  IllegalArgumentException  If row or number of columns
     *                             conditions as described above is not met
     *                             in addition to array.length() >= 
     *                             <code>columns</code>
     */
    public AdminWeightedGridLayout (int rows, int columns, int[] weights)
	throws IllegalArgumentException
    {
	this (rows, columns, weights, 0, 0);
    }

    /**
     * Constructs a new <code>AdminWeightedGridLayout</code> with the specified
     * number of <b>rows</b>, <b>columns</b>, <b>column weights</b>, <b>column spacing</b>
     * and <b>row spacing</b>. 
     *
     *  @param      rows                  the rows, at least 1.
     *
     *  @param      columns               the columns, at least 1.
     *  @param      weights              The weights for each column
     *
     *  @param      horizontalGap         The column spacing (or horizontal gap)
     *
     *  @param      verticalGap           The row spacing (or vertical gap)
     *
     *  @exception  IllegalArgumentException  If row or number of columns
     *                             conditions as described above is not met,
     *                             a gap is negative, or array.length() <
     *                             <code>columns</code>
     */
    public AdminWeightedGridLayout (int rows, int columns, int[] weights, int horizontalGap, int verticalGap)
	throws IllegalArgumentException
    {
	if (rows < 1 || columns < 1 || horizontalGap < 0 || verticalGap < 0 || weights.length < columns)
	{
	    throw new IllegalArgumentException ();
	}
	this.rows = rows;
	this.columns = columns;
	this.weights = weights;
	this.horizontalGap = horizontalGap;
	this.verticalGap = verticalGap;
    }

    public void addLayoutComponent (String name, Component component)
    {
    }

    public Dimension minimumLayoutSize (Container container)
    {
	Insets  insets = container.getInsets ();
	int     ncomponents = container.getComponentCount ();
	int     r = this.rows;
	int     c = this.columns;
	
	if (r > 0)
	{
	    c = (ncomponents + r - 1) / r;
	}
	else
	{
	    r = (ncomponents + c - 1) / c;
	}

	int	heights[] = new int[r];
	int	widths[] = new int[r];

	for (int i = 0; i < r; i++)
	{
	    heights[i] = 0;
	    widths[i] = 0;
	}

	for (int i = 0; i < ncomponents; i++)
	{
	    Component component = container.getComponent (i);
	    Dimension dim = component.getMinimumSize ();
	    int       row = i / c;

	    widths[row] += dim.width;
	    if (heights[row] < dim.height)
	    {
		heights[row] = dim.height;
	    }
	}

	int maxWidth = 0;
	int maxHeight = 0;
	for (int i = 0; i < r; i++)
	{
	    maxHeight += heights[i];
	    if (maxWidth < widths[i])
	    {
		maxWidth = widths[i];
	    }
	}
	return (new Dimension (insets.left + insets.right + maxWidth + (this.columns - 1) * this.horizontalGap,
			       insets.top + insets.bottom + maxHeight + (this.rows - 1) * this.verticalGap));
    }

    public void removeLayoutComponent (Component component)
    {
    }

    public Dimension preferredLayoutSize (Container container)
    {
	Insets  insets = container.getInsets ();
	int     ncomponents = container.getComponentCount ();
	int     r = this.rows;
	int     c = this.columns;
	
	if (r > 0)
	{
	    c = (ncomponents + r - 1) / r;
	}
	else
	{
	    r = (ncomponents + c - 1) / c;
	}

	int	heights[] = new int[r];
	int	widths[] = new int[r];

	for (int i = 0; i < r; i++)
	{
	    heights[i] = 0;
	    widths[i] = 0;
	}

	for (int i = 0; i < ncomponents; i++)
	{
	    Component component = container.getComponent (i);
	    Dimension dim = component.getPreferredSize ();
	    int       row = i / c;

	    widths[row] += dim.width;
	    if (heights[row] < dim.height)
	    {
		heights[row] = dim.height;
	    }
	}

	int maxWidth = 0;
	int maxHeight = 0;
	for (int i = 0; i < r; i++)
	{
	    maxHeight += heights[i];
	    if (maxWidth < widths[i])
	    {
		maxWidth = widths[i];
	    }
	}
	return (new Dimension (insets.left + insets.right + maxWidth + (this.columns - 1) * this.horizontalGap,
			       insets.top + insets.bottom + maxHeight + (this.rows - 1) * this.verticalGap));
    }

    public void layoutContainer (Container container)
    {
	Insets  insets = container.getInsets ();
	int     ncomponents = container.getComponentCount ();
	int     r = this.rows;
	int     c = this.columns;
	
	if (ncomponents == 0)
	{
	    return;
	}
	if (r > 0)
	{
	    c = (ncomponents + r - 1) / r;
	    if (c > this.columns)
	    {
		c = this.columns;
		r = (ncomponents + c - 1) / c;
	    }
	}
	else
	{
	    r = (ncomponents + c - 1) / c;
	}
	
	int totalWidth = container.getSize().width - (insets.left + insets.right);
	int totalHeight = container.getSize().height - (insets.top + insets.bottom);
	int w = 0;
	int availCols = 0;
	for (int i = 0; i < this.columns; i++)
	{
	    w += weights[i];
	}

	// width of one weight unit
	availCols = ((totalWidth - ((c - 1) * this.horizontalGap)) / w);
	
	int widths[] = new int[this.columns];
	for (int i = 0; i < this.columns; i++)
	{
	    widths[i] = (availCols * weights[i]);
	}
	int h = ((totalHeight - ((r - 1) * this.verticalGap)) / r);

	int x = insets.left;
	for (int col = 0; col < c; col++)
	{
	    int y = insets.top;
	    
	    for (int row = 0; row < r; row++)
	    {
		int i = row * c + col;
		
		if (i >= ncomponents)
		{
		    break;
		}
		container.getComponent (i).setBounds (x, y, widths[col], h);
		y += (h + this.verticalGap);
	    }
	    x += (widths[col] + this.horizontalGap);
	}
    }

    private int rows, columns;

    private int horizontalGap;

    private int verticalGap;

    private int[] weights;
}
