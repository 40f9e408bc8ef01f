// Stand-in for the help library's help context: its books, and a window that shows a topic's page.
package oracle.help;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import oracle.help.library.helpset.HelpSet;

public class Help
{
    private Vector      m_books = new Vector();
    private JFrame      m_window;
    private JEditorPane m_page;

    public Help()
    {
    }

    public void addBook(HelpSet book)
    {
        m_books.addElement(book);
    }

    /** Shows the topic's page from the first book that has it, or says that there is none. */
    public void showTopic(String topicId)
    {
        if (m_window == null)
        {
            m_window = new JFrame("Help");
            m_page = new JEditorPane();
            m_page.setEditable(false);
            m_window.getContentPane().add(new JScrollPane(m_page), BorderLayout.CENTER);
            m_window.setSize(500, 400);
            m_window.setLocationByPlatform(true);
            // usable while a modal dialog (such as the language selection) is open
            m_window.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        }
        URL page = null;
        for (int i = 0; i < m_books.size() && page == null; i++)
        {
            try
            {
                page = ((HelpSet)m_books.elementAt(i)).getTopicURL(topicId);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        String missing = "There is no help for topic " + topicId + ".";
        if (page != null)
        {
            try
            {
                m_page.setPage(page);
                missing = null;
            }
            catch (IOException e)
            {
                missing = e.toString();
            }
        }
        if (missing != null)
        {
            m_page.setContentType("text/plain");
            m_page.setText(missing);
        }
        m_window.setVisible(true);
        m_window.toFront();
    }

    /** Closes the help window. */
    public void dispose()
    {
        if (m_window != null)
        {
            m_window.dispose();
            m_window = null;
        }
    }
}
