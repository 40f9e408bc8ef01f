// Stand-in for the application container (a host program): a frame with a menu bar, a title area, a content area
// and a status line; main loads the application class it is given and calls init() then start().
package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.painter.FixedBorderPainter;

public class WebApplication
{
    private BufferedFrame m_frame;
    private LWMenuBar     m_menuBar;
    private LWMenuItem    m_helpMenu;
    private LWContainer   m_titleArea;
    private LWLabel       m_name;
    private LWContainer   m_content;
    private LWLabel       m_status;

    /** Usage: WebApplication <application class>. */
    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: WebApplication <application class>");
            return;
        }
        WebApplication app = (WebApplication)Class.forName(args[0]).getDeclaredConstructor().newInstance();
        app.init();
        app.start();
    }

    /** Builds the frame: a File menu, a Help menu, an empty title area, content area and status line. */
    public void init()
    {
        m_frame = new BufferedFrame("");
        m_frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                m_frame.dispose();
            }
        });

        m_menuBar = new LWMenuBar();
        LWMenuItem exit = new LWMenuItem("Exit");
        exit.addActionListener(e -> m_frame.dispose());
        m_menuBar.add(menu("File", new LWMenuItem[] { exit }));
        LWMenuItem[] help = { new LWMenuItem("Contents"), new LWMenuItem("Search"), new LWMenuItem("Container Help") };
        for (int i = 0; i < help.length; i++)
        {
            help[i].addActionListener(e -> showStatus("No help is installed."));
        }
        m_helpMenu = menu("Help", help);
        m_menuBar.add(m_helpMenu);

        m_titleArea = new LWContainer(new FlowLayout(FlowLayout.LEFT, 10, 5));
        m_name = new LWLabel("");
        m_name.setFont(new Font(Font.DIALOG, Font.BOLD, 18));
        m_titleArea.add(m_name);
        LWContainer top = new LWContainer(new BorderLayout());
        top.add(m_menuBar, BorderLayout.NORTH);
        top.add(m_titleArea, BorderLayout.CENTER);

        m_content = new LWContainer(new BorderLayout());
        m_status = new LWLabel("");
        LWContainer statusLine = new LWContainer(new BorderLayout());
        statusLine.setBorderPainter(new FixedBorderPainter(3, 10, 3, 10));
        statusLine.add(m_status, BorderLayout.CENTER);

        m_frame.add(top, BorderLayout.NORTH);
        m_frame.add(m_content, BorderLayout.CENTER);
        m_frame.add(statusLine, BorderLayout.SOUTH);
    }

    private static LWMenuItem menu(String label, LWMenuItem[] items)
    {
        LWPopupMenu popup = new LWPopupMenu();
        for (int i = 0; i < items.length; i++)
        {
            popup.getContent().add(items[i]);
        }
        LWMenuItem menu = new LWMenuItem(label);
        menu.setSubMenu(popup);
        return menu;
    }

    /** Shows the frame. */
    public void start()
    {
        m_frame.validate();
        m_frame.setVisible(true);
    }

    public BufferedFrame getFrame()
    {
        return m_frame;
    }

    public void setFrameSize(int width, int height)
    {
        m_frame.setSize(width, height);
    }

    public LWMenuBar getMenuBar()
    {
        return m_menuBar;
    }

    public LWMenuItem getHelpMenu()
    {
        return m_helpMenu;
    }

    /** The image goes before the application name in the title area. */
    public void addTitleAreaImage(final Image image)
    {
        LWComponent picture = new LWComponent()
        {
            public Dimension getPreferredSize()
            {
                return new Dimension(Math.max(0, image.getWidth(this)), Math.max(0, image.getHeight(this)));
            }

            public void paint(Graphics g)
            {
                g.drawImage(image, 0, 0, this);
            }
        };
        m_titleArea.add(picture, m_titleArea.getComponentCount() - 1);
    }

    /** The name shows in the title area and the frame's title. */
    public void setApplicationName(String name)
    {
        m_name.setText(name);
        m_frame.setTitle(name);
    }

    public void showStatus(String text)
    {
        m_status.setText(text);
    }

    public void addApplicationComponent(Component component)
    {
        m_content.add(component, BorderLayout.CENTER);
        m_content.validate();
    }
}
