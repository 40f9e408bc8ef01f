// Stand-in for the UI toolkit's button: an AWT button that records how it joins its neighbours.
package oracle.ewt.lwAWT;

import java.awt.Button;

public class LWButton extends Button
{
    private boolean m_leftmost = true;
    private boolean m_rightmost = true;

    public LWButton(String label)
    {
        super(label);
    }

    /** False when the button is joined to one on its left. */
    public void setLeftmost(boolean leftmost)
    {
        m_leftmost = leftmost;
    }

    /** False when the button is joined to one on its right. */
    public void setRightmost(boolean rightmost)
    {
        m_rightmost = rightmost;
    }

    public boolean isLeftmost()
    {
        return m_leftmost;
    }

    public boolean isRightmost()
    {
        return m_rightmost;
    }
}
