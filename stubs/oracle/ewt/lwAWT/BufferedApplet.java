// Stand-in for the UI toolkit's applet base: a panel that a browser page would hold.
package oracle.ewt.lwAWT;

import java.awt.Panel;

public class BufferedApplet extends Panel
{
    public BufferedApplet()
    {
    }
}
