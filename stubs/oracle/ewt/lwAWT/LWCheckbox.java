// Stand-in for the UI toolkit's light-weight check box / radio button: wraps an AWT check box and reports itself as the event source.
package oracle.ewt.lwAWT;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.accessibility.AccessibleContext;

public class LWCheckbox extends LWComponent implements ItemSelectable, ItemListener
{
    private Checkbox     m_box;
    private ItemListener m_itemListener;

    public LWCheckbox(String label, boolean state)
    {
        this(label, state, null);
    }

    /** A radio button when group is given. */
    public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
    {
        m_box = new Checkbox(label, group, state);
        m_box.addItemListener(this);
        setLayout(new BorderLayout());
        add(m_box, BorderLayout.CENTER);
    }

    public String getLabel()
    {
        return m_box.getLabel();
    }

    public void setLabel(String label)
    {
        m_box.setLabel(label);
    }

    public boolean getState()
    {
        return m_box.getState();
    }

    public void setState(boolean state)
    {
        m_box.setState(state);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_box.setEnabled(enabled);
    }

    public void requestFocus()
    {
        m_box.requestFocus();
    }

    public AccessibleContext getAccessibleContext()
    {
        return m_box.getAccessibleContext();
    }

    public synchronized void addItemListener(ItemListener l)
    {
        m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
    }

    public synchronized void removeItemListener(ItemListener l)
    {
        m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
    }

    public Object[] getSelectedObjects()
    {
        return getState() ? new Object[] { getLabel() } : null;
    }

    /** Passes the wrapped box's change on, with this check box as its source. */
    public void itemStateChanged(ItemEvent e)
    {
        ItemListener l = m_itemListener;
        if (l != null)
        {
            l.itemStateChanged(new ItemEvent(this, e.getID(), e.getItem(), e.getStateChange()));
        }
    }
}
