// Stand-in for the UI toolkit's text wrapper type: breaks a text into lines that fit a width.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;

public abstract class TextWrapper
{
    /** The lines of text, each at most width pixels wide where a break allows it. */
    public abstract String[] wrap(String text, FontMetrics fm, int width);
}
