// Stand-in for the UI toolkit's list picker: one side of a shuttle, keeping its list sorted if asked.
package oracle.ewt.shuttle;

import java.text.Collator;

import oracle.ewt.lwAWT.LWList;

public class ListPicker
{
    private LWList  m_list;
    private boolean m_sort;

    public ListPicker(LWList list)
    {
        m_list = list;
    }

    public void setSortItems(boolean sort)
    {
        m_sort = sort;
    }

    public LWList getList()
    {
        return m_list;
    }

    /** Adds the item at its place in the sort order, or at the end. */
    public void addItem(String item)
    {
        int index = m_list.getItemCount();
        if (m_sort)
        {
            Collator collator = Collator.getInstance();
            while (index > 0 && collator.compare(m_list.getItem(index - 1), item) > 0)
            {
                index--;
            }
        }
        m_list.add(item, index);
    }
}
