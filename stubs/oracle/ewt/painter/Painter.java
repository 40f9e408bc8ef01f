// Stand-in for the UI toolkit's painter type: draws into a part of a component and reserves its insets.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public interface Painter
{
    /** Paints the area (x, y, width, height) of the component c. */
    public void paint(Graphics g, Component c, int x, int y, int width, int height);

    /** The space this painter keeps free at the edges of c. */
    public Insets getInsets(Component c);
}
