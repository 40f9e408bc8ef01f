// Stand-in for the UI toolkit's combo box: a choice, or, when editable, a text field with a drop-down list of its items.
package oracle.ewt.comboBox;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.ItemSelectable;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

public class ComboBox extends LWComponent implements ItemSelectable, ActionListener, ItemListener, TextListener
{
    private Vector       m_items = new Vector();
    private boolean      m_editable;
    private Choice       m_choice = new Choice();
    private TextField    m_text = new TextField();
    private Button       m_drop = new Button("v");
    private PopupMenu    m_popup = new PopupMenu();
    private ItemListener m_itemListener;
    private TextListener m_textListener;

    public ComboBox(boolean editable)
    {
        setLayout(new BorderLayout());
        m_choice.addItemListener(this);
        m_text.addTextListener(this);
        m_drop.addActionListener(this);
        m_popup.addActionListener(this);
        add(m_popup);
        setEditable(editable);
    }

    public void setEditable(boolean editable)
    {
        m_editable = editable;
        super.removeAll();
        if (editable)
        {
            add(m_text, BorderLayout.CENTER);
            add(m_drop, BorderLayout.EAST);
        }
        else
        {
            add(m_choice, BorderLayout.CENTER);
        }
        invalidate();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_choice.setEnabled(enabled);
        m_text.setEnabled(enabled);
        m_drop.setEnabled(enabled);
    }

    public int getItemCount()
    {
        return m_items.size();
    }

    public String getItem(int index)
    {
        return (String)m_items.elementAt(index);
    }

    public String[] getItems()
    {
        return (String[])m_items.toArray(new String[m_items.size()]);
    }

    public void setItems(String[] items)
    {
        removeAll();
        for (int i = 0; i < items.length; i++)
        {
            insert(items[i], i);
        }
    }

    public void insert(String item, int index)
    {
        m_items.insertElementAt(item, index);
        m_choice.insert(item, index);
    }

    /** Removes all items (the text of an editable combo box stays). */
    public void removeAll()
    {
        m_items.removeAllElements();
        m_choice.removeAll();
    }

    /** The chosen item, or the text of an editable combo box. */
    public String getSelectedItem()
    {
        if (m_editable)
        {
            return m_text.getText();
        }
        return m_choice.getSelectedItem();
    }

    public int getSelectedIndex()
    {
        if (m_editable)
        {
            return m_items.indexOf(m_text.getText());
        }
        return m_choice.getSelectedIndex();
    }

    public Object[] getSelectedObjects()
    {
        String item = getSelectedItem();
        return item == null ? null : new Object[] { item };
    }

    public void select(int index)
    {
        m_choice.select(index);
        if (m_editable)
        {
            m_text.setText(getItem(index));
        }
    }

    /** Chooses the item; an editable combo box takes any other value as its text. */
    public void select(String value)
    {
        int index = m_items.indexOf(value);
        if (index >= 0)
        {
            select(index);
        }
        else if (m_editable)
        {
            m_text.setText(value);
        }
    }

    public synchronized void addItemListener(ItemListener l)
    {
        m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
    }

    public synchronized void removeItemListener(ItemListener l)
    {
        m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
    }

    public synchronized void addTextListener(TextListener l)
    {
        m_textListener = AWTEventMulticaster.add(m_textListener, l);
    }

    public synchronized void removeTextListener(TextListener l)
    {
        m_textListener = AWTEventMulticaster.remove(m_textListener, l);
    }

    /** The drop-down button opens the list; a chosen entry becomes the text. */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_drop)
        {
            m_popup.removeAll();
            for (int i = 0; i < m_items.size(); i++)
            {
                m_popup.add(new MenuItem(getItem(i)));
            }
            m_popup.show(m_drop, 0, m_drop.getHeight());
        }
        else
        {
            select(e.getActionCommand());
            fireItem(e.getActionCommand());
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        fireItem(m_choice.getSelectedItem());
    }

    public void textValueChanged(TextEvent e)
    {
        TextListener l = m_textListener;
        if (l != null)
        {
            l.textValueChanged(new TextEvent(this, e.getID()));
        }
    }

    private void fireItem(String item)
    {
        ItemListener l = m_itemListener;
        if (l != null)
        {
            l.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        }
    }
}
