// Stand-in for the UI toolkit's light-weight container: a transparent container with an optional border painter.
package oracle.ewt.lwAWT;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.painter.Painter;

public class LWContainer extends LWComponent
{
    private Painter m_borderPainter;

    public LWContainer()
    {
    }

    public LWContainer(LayoutManager layout)
    {
        setLayout(layout);
    }

    public void setBorderPainter(Painter painter)
    {
        m_borderPainter = painter;
        invalidate();
    }

    public Insets getInsets()
    {
        if (m_borderPainter != null)
        {
            return m_borderPainter.getInsets(this);
        }
        return super.getInsets();
    }

    public void paint(Graphics g)
    {
        if (m_borderPainter != null)
        {
            m_borderPainter.paint(g, this, 0, 0, getWidth(), getHeight());
        }
        super.paint(g);
    }
}
