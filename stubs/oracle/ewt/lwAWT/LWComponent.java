// Stand-in for the UI toolkit's light-weight component: a transparent AWT container.
package oracle.ewt.lwAWT;

import java.awt.Container;

public class LWComponent extends Container
{
    public LWComponent()
    {
    }
}
