/*
 * Starts the application through the container's launcher on its own thread and checks from the
 * test thread that a splash window shows before the main frame. It then checks that the frame is
 * sized, centred and fitted with its panel, labels and trimmed menus. A second test points the
 * properties class at a temporary home directory and checks that a property file is read and
 * written back. The first test shows real windows, so it needs a display.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.sysman.oio.oioc.OneClickTests.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OwmaAppTest
{
    /**
     * Collects the text of every label under the container, in the order find returns them.
     */
    private static List<String> texts(Container c)
    {
        return find(c, LWLabel.class).stream().map(LWLabel::getText).collect(Collectors.toList());
    }

    /** As the README starts it: the container's launcher runs init() then start(). */
    @Test
    void startsInTheContainerAfterTheSplash() throws Exception
    {
        // main runs on a separate thread so the test can watch the windows while startup is under
        // way; checked exceptions are rethrown unchecked.
        Thread launcher = new Thread(() -> {
            try
            {
                WebApplication.main(new String[] { OwmaApp.class.getName() });
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        launcher.start();
        Window splash = null;
        // Polls up to 200 times at 50 ms, about ten seconds, for a showing window that is not a
        // Frame, taken to be the splash; if none appears, splash stays null and the next line
        // throws.
        for (int i = 0; splash == null && i < 200; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w.isShowing() && !(w instanceof Frame))
                    splash = w;
        // The splash's owner is the main frame, which is still hidden at this point.
        Frame frame = (Frame)splash.getOwner();
        assertFalse(frame.isShowing(), "the splash shows before the frame");
        // Waits up to 20 seconds for main to return before checking the finished state.
        launcher.join(20000);
        try
        {
            assertFalse(splash.isShowing(), "the splash is closed");
            assertTrue(frame.isShowing());
            assertEquals("Wallet Manager", frame.getTitle());
            assertEquals(new Dimension(750, 600), frame.getSize());
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Centred as (screen - size) / 2 on each axis: a 1920 by 1080 screen gives (585, 240).
            assertEquals(new Point((screen.width - 750) / 2, (screen.height - 600) / 2), frame.getLocation());
            assertTrue(texts(frame).containsAll(Arrays.asList("Wallet Manager", "Ready")), texts(frame).toString());
            assertEquals(1, find(frame, OwmaMainPanel.class).size());

            LWMenuBar menuBar = find(frame, LWMenuBar.class).get(0);
            assertEquals(Arrays.asList("Help"), texts(menuBar.getContent()), "the first menu is removed");
            LWMenuItem help = (LWMenuItem)menuBar.getContent().getComponent(0);
            assertEquals(Arrays.asList("Contents", "Search"), texts(help.getSubMenu().getContent()),
                         "the third help item is removed");
        }
        finally
        {
            // Disposing in finally keeps a failed assertion from leaving the frame open.
            frame.dispose();
        }
    }

    @Test
    void propertiesAreKeptInOwmOra(@TempDir Path home) throws Exception
    {
        try (FileWriter w = new FileWriter(home.resolve("owm.ora").toFile()))
        {
            w.write("wallet.dir=/wallets\n");
        }
        System.setProperty("OWM_HOME", home.toString());  // read when the class is first used

        // getPropertyOrDefault falls back when the key is absent; saveProperties writes owm.ora
        // back, and the reload below shows the existing key kept and the new one added.
        assertEquals("/wallets", OwmaProperties.getProperty("wallet.dir"));
        assertEquals("none", OwmaProperties.getPropertyOrDefault("last.file", "none"));
        OwmaProperties.setProperty("last.file", "req.txt");
        OwmaProperties.saveProperties();

        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(home.resolve("owm.ora").toFile()))
        {
            saved.load(in);
        }
        assertEquals("/wallets", saved.getProperty("wallet.dir"));
        assertEquals("req.txt", saved.getProperty("last.file"));
    }
}
