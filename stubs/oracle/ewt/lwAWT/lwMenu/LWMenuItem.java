// Stand-in for the UI toolkit's light-weight menu item: a label that opens its sub-menu, or else acts, when clicked.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWLabel;

public class LWMenuItem extends LWLabel
{
    private LWPopupMenu    m_subMenu;
    private ActionListener m_listeners;

    public LWMenuItem(String label)
    {
        super(label);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void setSubMenu(LWPopupMenu subMenu)
    {
        m_subMenu = subMenu;
    }

    public LWPopupMenu getSubMenu()
    {
        return m_subMenu;
    }

    public void addActionListener(ActionListener listener)
    {
        m_listeners = AWTEventMulticaster.add(m_listeners, listener);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
        {
            if (m_subMenu != null)
            {
                m_subMenu.showUnder(this);
            }
            else
            {
                if (getParent() instanceof LWPopupMenu)
                {
                    ((LWPopupMenu)getParent()).close();
                }
                if (m_listeners != null)
                {
                    m_listeners.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText()));
                }
            }
        }
        super.processMouseEvent(e);
    }
}
