package oracle.sysman.oio.oioc;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;

/**
 * The button bar of a page: Help at the left; Back and Next, Install and
 * Cancel at the right. Buttons whose facing sides are not "leftmost" /
 * "rightmost" (Back and Next) are joined without a gap.
 */
public class ButtonPanel extends LWContainer
{
    private static final int GAP = 10;

    private PushButton m_help;
    private PushButton[] m_right;

    public ButtonPanel(PushButton help, PushButton back, PushButton next, PushButton install, PushButton cancel)
    {
        m_help = help;
        m_right = new PushButton[] { back, next, install, cancel };
    }

    public void createPanelElements()
    {
        setLayout(new BorderLayout());
        LWContainer left = new LWContainer(new FlowLayout(FlowLayout.LEFT, 0, 0));
        left.add(m_help);
        add(left, BorderLayout.WEST);

        LWContainer right = new LWContainer(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        LWContainer group = null;
        for (int i = 0; i < m_right.length; i++)
        {
            boolean joined = (group != null) && !m_right[i - 1].isRightmost() && !m_right[i].isLeftmost();
            if (!joined)
            {
                group = new LWContainer(new FlowLayout(FlowLayout.LEFT, 0, 0));
                group.setBorderPainter(new FixedBorderPainter(0, GAP, 0, 0));
                right.add(group);
            }
            group.add(m_right[i]);
        }
        add(right, BorderLayout.EAST);
    }
}
