// Stand-in for the UI toolkit's shuttle listener: told after items moved between the shuttle's lists.
package oracle.ewt.shuttle;

import java.util.EventListener;

public interface ShuttleListener extends EventListener
{
    /** Items went from the "from" list to the "to" list. */
    public void shuttleItemsMoved(ShuttleEvent e);

    /** Items went back from the "to" list to the "from" list. */
    public void shuttleItemsRemoved(ShuttleEvent e);

    /** Items changed places within the "to" list. */
    public void shuttleItemsReordered(ShuttleEvent e);
}
