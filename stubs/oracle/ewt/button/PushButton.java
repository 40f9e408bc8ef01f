// Stand-in for the UI toolkit's push button.
package oracle.ewt.button;

import oracle.ewt.lwAWT.LWButton;

public class PushButton extends LWButton
{
    public PushButton()
    {
        this("");
    }

    public PushButton(String label)
    {
        super(label);
    }
}
