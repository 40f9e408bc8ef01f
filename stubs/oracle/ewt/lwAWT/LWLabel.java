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

    public LWLabel(String text)
    {
        m_text = text;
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
            g.drawString(m_text, 0, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
        }
    }
}
