// Stand-in for the UI toolkit's password field: a text field that echoes '*'.
package oracle.ewt.lwAWT.lwText;

public class LWPasswordField extends LWTextField
{
    public LWPasswordField()
    {
        this(null);
    }

    public LWPasswordField(String text)
    {
        super(text);
        setEchoChar('*');
    }
}
