// Stand-in for the UI toolkit's fixed border painter: an empty border of fixed widths.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class FixedBorderPainter implements Painter
{
    private Insets m_insets;

    public FixedBorderPainter(int top, int left, int bottom, int right)
    {
        m_insets = new Insets(top, left, bottom, right);
    }

    public void paint(Graphics g, Component c, int x, int y, int width, int height)
    {
        // the border is empty: the parent's fill shows through
    }

    public Insets getInsets(Component c)
    {
        return (Insets)m_insets.clone();
    }
}
