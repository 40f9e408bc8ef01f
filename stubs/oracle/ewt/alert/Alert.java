// Stand-in for the UI toolkit's alert: a modal message dialog with OK or Yes/No buttons.
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;

public class Alert extends Dialog implements ActionListener
{
    /** Button sets: 1 an OK button, 3 Yes and No. */
    private static final int BUTTONS_YES_NO = 3;
    /** What runAlert returns: 1 for OK or Yes, 2 for No. */
    private static final int RESULT_OK = 1;
    private static final int RESULT_NO = 2;

    private Frame  m_owner;
    private int    m_result;
    private Button m_no;

    /** type 0 is an error, 1 a warning; both show the message the same way. */
    public Alert(Frame owner, String message, int type, int buttons)
    {
        super(owner, true);
        m_owner = owner;
        setLayout(new BorderLayout());
        LWContainer text = new LWContainer(new BorderLayout());
        text.setBorderPainter(new FixedBorderPainter(15, 15, 10, 15));
        text.add(new MultiLineLabel(WordWrapper.getTextWrapper(), message), BorderLayout.CENTER);
        add(text, BorderLayout.CENTER);

        LWContainer buttonPanel = new LWContainer(new FlowLayout(FlowLayout.CENTER, 10, 10));
        if (buttons == BUTTONS_YES_NO)
        {
            addButton(buttonPanel, "Yes");
            m_no = addButton(buttonPanel, "No");
        }
        else
        {
            addButton(buttonPanel, "OK");
        }
        add(buttonPanel, BorderLayout.SOUTH);
        m_result = (m_no != null) ? RESULT_NO : RESULT_OK;
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                setVisible(false);
            }
        });
    }

    public Alert(String message, int type, int buttons)
    {
        this(null, message, type, buttons);
    }

    private Button addButton(LWContainer panel, String label)
    {
        Button b = new Button(label);
        b.addActionListener(this);
        panel.add(b);
        return b;
    }

    /** Shows the alert until a button is pressed; closing it counts as No (or OK). */
    public int runAlert()
    {
        pack();
        setLocationRelativeTo(m_owner != null && m_owner.isShowing() ? m_owner : null);
        setVisible(true);
        dispose();
        return m_result;
    }

    public void actionPerformed(ActionEvent e)
    {
        m_result = (e.getSource() == m_no) ? RESULT_NO : RESULT_OK;
        setVisible(false);
    }
}
