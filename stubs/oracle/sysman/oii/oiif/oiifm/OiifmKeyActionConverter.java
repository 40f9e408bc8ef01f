// Stand-in for the installer framework's dialog keys: Escape presses Cancel, F1 presses Help.
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import oracle.ewt.lwAWT.LWButton;

public class OiifmKeyActionConverter extends KeyAdapter
{
    private LWButton m_cancel;
    private LWButton m_help;

    /** Listens to the keys of every component of the dialog (the caller adds it to the dialog itself). */
    public OiifmKeyActionConverter(LWButton cancel, LWButton help, Dialog dialog)
    {
        m_cancel = cancel;
        m_help = help;
        listenTo(dialog);
    }

    private void listenTo(Container parent)
    {
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            children[i].addKeyListener(this);
            if (children[i] instanceof Container)
            {
                listenTo((Container)children[i]);
            }
        }
    }

    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            press(m_cancel);
        }
        else if (e.getKeyCode() == KeyEvent.VK_F1)
        {
            press(m_help);
        }
    }

    private static void press(Button b)
    {
        if (b != null && b.isEnabled())
        {
            b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
        }
    }
}
