// Stand-in for the UI toolkit's plain container: a light-weight AWT container for laying out components.
package oracle.ewt;

import java.awt.Container;

public class EwtContainer extends Container
{
    public EwtContainer()
    {
    }
}
