// Stand-in for the UI toolkit's shuttle event: the items a shuttle moved, each as text.
package oracle.ewt.shuttle;

import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class ShuttleEvent extends EventObject
{
    private Transferable[] m_items;

    public ShuttleEvent(Object source, Transferable[] items)
    {
        super(source);
        m_items = items;
    }

    public Transferable[] getItems()
    {
        return m_items;
    }
}
