// Stand-in for the UI toolkit's shuttle: two lists with buttons that move items from one to the other.
package oracle.ewt.shuttle;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWList;

public class Shuttle extends LWContainer implements ActionListener
{
    private ListPicker  m_from;
    private ListPicker  m_to;
    private Component   m_fromHeader;
    private Component   m_toHeader;
    private Button      m_move = new Button(">");
    private Button      m_moveAll = new Button(">>");
    private Button      m_remove = new Button("<");
    private Button      m_removeAll = new Button("<<");
    private LWContainer m_buttons = new LWContainer(new GridLayout(0, 1, 0, 5));
    private boolean     m_moveAllAllowed;
    private boolean     m_horizontal = true;
    private Vector      m_listeners = new Vector();

    public Shuttle()
    {
        setLayout(new GridBagLayout());
        m_move.addActionListener(this);
        m_moveAll.addActionListener(this);
        m_remove.addActionListener(this);
        m_removeAll.addActionListener(this);
        arrange();
    }

    public void setFromHeader(Component header)
    {
        m_fromHeader = header;
        arrange();
    }

    public void setToHeader(Component header)
    {
        m_toHeader = header;
        arrange();
    }

    public void setFromPicker(ListPicker picker)
    {
        m_from = picker;
        picker.getList().addActionListener(this);
        arrange();
    }

    public void setToPicker(ListPicker picker)
    {
        m_to = picker;
        picker.getList().addActionListener(this);
        arrange();
    }

    /** Whether the buttons that move every item are offered. */
    public void setMoveAllAllowed(boolean allowed)
    {
        m_moveAllAllowed = allowed;
        arrange();
    }

    /** This stand-in offers no controls to reorder the "to" list, whatever is set. */
    public void setReorderingAllowed(boolean allowed)
    {
    }

    /** In every mode this stand-in moves the items (they leave the list they came from). */
    public void setMode(int mode)
    {
    }

    /** Lists side by side (true) or one above the other. */
    public void setHorizontalLayout(boolean horizontal)
    {
        m_horizontal = horizontal;
        arrange();
    }

    public void addShuttleListener(ShuttleListener l)
    {
        m_listeners.addElement(l);
    }

    public void removeShuttleListener(ShuttleListener l)
    {
        m_listeners.removeElement(l);
    }

    private void arrange()
    {
        removeAll();
        m_buttons.removeAll();
        m_buttons.add(m_move);
        if (m_moveAllAllowed)
        {
            m_buttons.add(m_moveAll);
        }
        m_buttons.add(m_remove);
        if (m_moveAllAllowed)
        {
            m_buttons.add(m_removeAll);
        }
        place(m_fromHeader, 0);
        place(m_from == null ? null : m_from.getList(), 1);
        place(m_buttons, 2);
        place(m_toHeader, 3);
        place(m_to == null ? null : m_to.getList(), 4);
        invalidate();
    }

    /** Places c in slot 0 to 4: from header, from list, buttons, to header, to list. */
    private void place(Component c, int slot)
    {
        if (c == null)
        {
            return;
        }
        final int[] column = { 0, 0, 1, 2, 2 };
        final int[] row = { 0, 1, 1, 0, 1 };
        boolean isList = (slot == 1 || slot == 4);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = m_horizontal ? column[slot] : 0;
        gbc.gridy = m_horizontal ? row[slot] : slot;
        gbc.fill = isList ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
        gbc.anchor = (slot == 0 || slot == 3) ? GridBagConstraints.WEST : GridBagConstraints.CENTER;
        gbc.weightx = isList ? 1 : 0;
        gbc.weighty = isList ? 1 : 0;
        gbc.insets = new Insets(2, 5, 2, 5);
        add(c, gbc);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (m_from == null || m_to == null)
        {
            return;
        }
        if (src == m_move || src == m_moveAll || src == m_from.getList())
        {
            move(m_from, m_to, src == m_moveAll, true);
        }
        else if (src == m_remove || src == m_removeAll || src == m_to.getList())
        {
            move(m_to, m_from, src == m_removeAll, false);
        }
    }

    /** Moves the selected (or all) items, then tells the listeners. */
    private void move(ListPicker from, ListPicker to, boolean all, boolean forward)
    {
        LWList list = from.getList();
        String[] items = all ? list.getItems() : list.getSelectedItems();
        if (items.length == 0)
        {
            return;
        }
        Transferable[] moved = new Transferable[items.length];
        for (int i = 0; i < items.length; i++)
        {
            list.remove(items[i]);
            to.addItem(items[i]);
            moved[i] = new StringSelection(items[i]);
        }
        ShuttleEvent event = new ShuttleEvent(this, moved);
        for (int i = 0; i < m_listeners.size(); i++)
        {
            ShuttleListener l = (ShuttleListener)m_listeners.elementAt(i);
            if (forward)
            {
                l.shuttleItemsMoved(event);
            }
            else
            {
                l.shuttleItemsRemoved(event);
            }
        }
    }
}
