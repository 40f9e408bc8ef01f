// Stand-in for the UI toolkit's light-weight pop-up menu: a column of menu items shown in a window of its own.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

public class LWPopupMenu extends LWContainer
{
    private Window m_window;

    public LWPopupMenu()
    {
        super(new GridLayout(0, 1, 0, 4));
        setBorderPainter(new FixedBorderPainter(3, 8, 3, 8));
    }

    /** The container that holds the items, in order. */
    public Container getContent()
    {
        return this;
    }

    /** Shows the menu below the invoker, or closes it when it is showing. */
    void showUnder(Component invoker)
    {
        if (m_window != null)
        {
            close();
            return;
        }
        m_window = new Window(WindowUtils.parentFrame(invoker));
        m_window.setBackground(Color.white);
        m_window.add(this);
        m_window.pack();
        Point at = invoker.getLocationOnScreen();
        m_window.setLocation(at.x, at.y + invoker.getHeight());
        m_window.addWindowListener(new WindowAdapter()
        {
            public void windowDeactivated(WindowEvent e)
            {
                close();
            }
        });
        m_window.setVisible(true);
    }

    void close()
    {
        if (m_window != null)
        {
            m_window.remove(this);
            m_window.dispose();
            m_window = null;
        }
    }
}
