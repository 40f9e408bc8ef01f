package oracle.sysman.oio.oioc;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ewt.alert.Alert;

/** Helpers of the one-click tests: start-folder loading as main does it, and component look-up. */
public class OneClickTests
{
    static final String RES = "oracle.sysman.oio.oior.OiorOneClickRes";

    /** Does what main does before the first frame: reads the arguments and the shipped (or an absolute) start folder. */
    static void load(String folder, String... args) throws Exception
    {
        System.setProperty("oracle.installer.startup_location",
                           new File(folder).isAbsolute() ? folder : "src/main/resources/oneclick/" + folder);
        call("processCmdArgs", String[].class, args);
        call("loadProperties", null, null);
    }

    static void call(String name, Class<?> type, Object arg) throws Exception
    {
        Method m = type == null ? OiocOneClickInstaller.class.getDeclaredMethod(name)
                                : OiocOneClickInstaller.class.getDeclaredMethod(name, type);
        m.setAccessible(true);
        if (type == null)
            m.invoke(OiocOneClickInstaller.f1);
        else
            m.invoke(OiocOneClickInstaller.f1, arg);
    }

    static String text(String key)
    {
        return ResourceBundle.getBundle(RES).getString(key);
    }

    /** The components of the type under c, depth first. */
    public static <T> List<T> find(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(find((Container)child, type));
        }
        return found;
    }

    static Button button(Container c, String label)
    {
        for (Button b : find(c, Button.class))
            if (b.getLabel().trim().equals(label))
                return b;
        throw new AssertionError("no button " + label);
    }

    /** The button once the window has built it. */
    static Button awaitButton(Container c, String label) throws InterruptedException
    {
        for (int i = 0; ; i++)
            try
            {
                return button(c, label);
            }
            catch (AssertionError e)
            {
                if (i == 300)
                    throw e;
                Thread.sleep(100);
            }
    }

    static void press(Button b)
    {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    /** Waits for an alert to show, presses its first button and returns the alert. */
    static Alert answerAlert() throws InterruptedException
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof Alert && w.isShowing())
                {
                    // let the modal loop start before the button ends it, then press on the event thread
                    Thread.sleep(300);
                    Button b = find((Alert)w, Button.class).get(0);
                    EventQueue.invokeLater(() -> press(b));
                    return (Alert)w;
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no alert shown");
    }
}
