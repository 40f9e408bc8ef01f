// Stand-in for the UI toolkit's frame: an AWT frame whose fill painter draws behind its components.
package oracle.ewt.lwAWT;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.painter.Painter;

public class BufferedFrame extends Frame
{
    private Painter m_fill;

    public BufferedFrame(String title)
    {
        super(title);
    }

    /** Sets the painter that fills the frame's inside before its components are drawn. */
    public void setFill(Painter fill)
    {
        m_fill = fill;
        repaint();
    }

    public void paint(Graphics g)
    {
        if (m_fill != null)
        {
            Insets in = getInsets();
            m_fill.paint(g, this, in.left, in.top, getWidth() - in.left - in.right,
                         getHeight() - in.top - in.bottom);
        }
        super.paint(g);
    }
}
