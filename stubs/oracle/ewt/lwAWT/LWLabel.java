// Stand-in for the UI toolkit's light-weight label: one line of text drawn on a transparent background.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class LWLabel extends LWComponent
{
    private String    m_text;
    private Component m_labelFor;
    private int       m_alignment;

    public LWLabel(String text)
    {
        m_text = text;
    }

    /** alignment as java.awt.Label's: 0 left, 1 centre, 2 right. */
    public LWLabel(String text, int alignment)
    {
        m_text = text;
        m_alignment = alignment;
    }

    public String getText()
    {
        return m_text;
    }

    public void setText(String text)
    {
        m_text = text;
        invalidate();
        repaint();
    }

    /** The component this label names; a mnemonic on the label moves the focus there. */
    public void setLabelFor(Component c)
    {
        m_labelFor = c;
    }

    public Component getLabelFor()
    {
        return m_labelFor;
    }

    protected FontMetrics getMetrics()
    {
        Font f = getFont();
        return getFontMetrics(f != null ? f : new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getMetrics();
        return new Dimension(m_text == null ? 0 : fm.stringWidth(m_text), fm.getHeight());
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public void paint(Graphics g)
    {
        if (m_text != null)
        {
            FontMetrics fm = getMetrics();
            g.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
            g.setFont(fm.getFont());
            int x = (getWidth() - fm.stringWidth(m_text)) * m_alignment / 2;
            g.drawString(m_text, Math.max(0, x), (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
        }
    }
}
