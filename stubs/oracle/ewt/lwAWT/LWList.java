// Stand-in for the UI toolkit's light-weight list: an AWT list (remove(String) throws IllegalArgumentException for an absent item).
package oracle.ewt.lwAWT;

import java.awt.List;

public class LWList extends List
{
    public LWList(int rows, boolean multipleMode)
    {
        super(rows, multipleMode);
    }
}
