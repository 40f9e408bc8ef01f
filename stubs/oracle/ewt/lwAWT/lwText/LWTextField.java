// Stand-in for the UI toolkit's light-weight text field: an AWT text field with a maximum length.
package oracle.ewt.lwAWT.lwText;

import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class LWTextField extends TextField implements TextListener
{
    private int m_maxChars = 0; // 0: no limit

    public LWTextField()
    {
        this(null);
    }

    public LWTextField(String text)
    {
        super(text);
        addTextListener(this);
    }

    public void setMaximumChars(int maxChars)
    {
        m_maxChars = maxChars;
        clip();
    }

    public void textValueChanged(TextEvent e)
    {
        clip();
    }

    private void clip()
    {
        String text = getText();
        if (m_maxChars > 0 && text.length() > m_maxChars)
        {
            setText(text.substring(0, m_maxChars));
            setCaretPosition(m_maxChars);
        }
    }
}
