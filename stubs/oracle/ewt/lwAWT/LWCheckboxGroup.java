// Stand-in for the UI toolkit's radio button group: an AWT check box group.
package oracle.ewt.lwAWT;

import java.awt.CheckboxGroup;

public class LWCheckboxGroup extends CheckboxGroup
{
    public LWCheckboxGroup()
    {
    }
}
