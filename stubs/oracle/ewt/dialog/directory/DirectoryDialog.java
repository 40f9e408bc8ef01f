// Stand-in for the UI toolkit's directory dialog: a modal dialog around the JDK's file chooser in directory mode.
package oracle.ewt.dialog.directory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

public class DirectoryDialog extends Dialog implements ActionListener
{
    private JFileChooser     m_chooser = new JFileChooser();
    private File             m_chosen;
    private Component        m_centerOver;
    private DirectoryDrive[] m_drives;

    public DirectoryDialog(Frame owner, String title)
    {
        super(owner, title, true);
        m_chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        m_chooser.addActionListener(this);
        setLayout(new BorderLayout());
        add(m_chooser, BorderLayout.CENTER);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                setVisible(false);
            }
        });
    }

    /** Whether the dialog offers to make a new directory. */
    public void setCreateAllowed(boolean allowed)
    {
        Object old = UIManager.get("FileChooser.readOnly");
        UIManager.put("FileChooser.readOnly", Boolean.valueOf(!allowed));
        m_chooser.updateUI();
        UIManager.put("FileChooser.readOnly", old);
    }

    /** The component the dialog is centred over (the screen when it is not showing). */
    public void setCenterOver(Component c)
    {
        m_centerOver = c;
    }

    /** The roots to start from when no directory is given. */
    public void setDrives(DirectoryDrive[] drives)
    {
        m_drives = drives;
    }

    /** Lets the user choose a directory; returns it, or null when cancelled. */
    public File runDialog(File initial)
    {
        if (initial == null && m_drives != null && m_drives.length > 0)
        {
            initial = m_drives[0].getRoot();
        }
        m_chooser.setCurrentDirectory(initial);
        m_chosen = null;
        pack();
        setLocationRelativeTo(m_centerOver != null && m_centerOver.isShowing() ? m_centerOver : null);
        setVisible(true);
        dispose();
        return m_chosen;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()))
        {
            m_chosen = m_chooser.getSelectedFile() != null ? m_chooser.getSelectedFile()
                                                          : m_chooser.getCurrentDirectory();
        }
        setVisible(false);
    }
}
