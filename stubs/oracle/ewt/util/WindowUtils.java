// Stand-in for the UI toolkit's window helpers.
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Frame;

public class WindowUtils
{
    /** The frame that holds c (c itself if it is one), or null. */
    public static Frame parentFrame(Component c)
    {
        while (c != null && !(c instanceof Frame))
        {
            c = c.getParent();
        }
        return (Frame)c;
    }
}
