// Stand-in for the UI toolkit's multi-line label: text wrapped to the width the layout gives it.
package oracle.ewt.multiLineLabel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

public class MultiLineLabel extends LWComponent implements Accessible
{
    private static final int DEFAULT_WIDTH = 400;

    private TextWrapper m_wrapper;
    private String      m_text;
    private float       m_aspectRatio = 0f;

    /** A label that breaks its text between words. */
    public MultiLineLabel(String text)
    {
        this(WordWrapper.getTextWrapper(), text);
    }

    public MultiLineLabel(TextWrapper wrapper, String text)
    {
        m_wrapper = wrapper;
        m_text = text;
    }

    /**
     * Width to height ratio wanted when the label is laid out on its own;
     * 0 lets the label take the width its layout gives it.
     */
    public void setPreferredAspectRatio(float ratio)
    {
        m_aspectRatio = ratio;
        invalidate();
    }

    private FontMetrics getMetrics()
    {
        Font f = getFont();
        return getFontMetrics(f != null ? f : new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    private int preferredWidth(FontMetrics fm)
    {
        if (m_aspectRatio > 0f)
        {
            int oneLine = fm.stringWidth(m_text == null ? "" : m_text);
            return Math.max(50, (int)Math.sqrt(m_aspectRatio * fm.getHeight() * oneLine));
        }
        return DEFAULT_WIDTH;
    }

    private String[] lines(FontMetrics fm, int width)
    {
        return m_wrapper.wrap(m_text, fm, width);
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getMetrics();
        int width = preferredWidth(fm);
        int wrapAt = getWidth() > 0 ? getWidth() : width;
        return new Dimension(width, lines(fm, wrapAt).length * fm.getHeight());
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    /** When the width changes the number of lines may too: lay the window out again. */
    public void setBounds(int x, int y, int width, int height)
    {
        boolean relayout = width != getWidth() && width > 0
            && lines(getMetrics(), width).length * getMetrics().getHeight() != height;
        super.setBounds(x, y, width, height);
        if (relayout)
        {
            invalidate();
            EventQueue.invokeLater(new Runnable()
            {
                public void run()
                {
                    Container top = getParent();
                    while (top != null && top.getParent() != null)
                    {
                        top = top.getParent();
                    }
                    if (top != null)
                    {
                        top.validate();
                    }
                }
            });
        }
    }

    public void paint(Graphics g)
    {
        FontMetrics fm = getMetrics();
        String[] lines = lines(fm, getWidth());
        g.setFont(fm.getFont());
        g.setColor(isEnabled() ? getForeground() : Color.gray);
        for (int i = 0; i < lines.length; i++)
        {
            g.drawString(lines[i], 0, i * fm.getHeight() + fm.getAscent());
        }
    }

    /** Screen readers read the label's text. */
    public AccessibleContext getAccessibleContext()
    {
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleAWTContainer()
            {
                public String getAccessibleName()
                {
                    return accessibleName != null ? accessibleName : m_text;
                }

                public AccessibleRole getAccessibleRole()
                {
                    return AccessibleRole.LABEL;
                }
            };
        }
        return accessibleContext;
    }
}
