// Stand-in for the UI toolkit's light-weight menu bar: a row of menus.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Container;
import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWContainer;

public class LWMenuBar extends LWContainer
{
    public LWMenuBar()
    {
        super(new FlowLayout(FlowLayout.LEFT, 10, 3));
    }

    /** The container that holds the menus, in order. */
    public Container getContent()
    {
        return this;
    }
}
