/*
 * Runs the installer end to end in a child JVM, because the program ends its own JVM, and checks
 * the exit code and the console output it leaves behind. run starts the nested User class as that
 * JVM's main, passing one action word. User starts the installer, waits for its frame, and then
 * closes the window, presses Cancel, or fills the two password fields and presses Next. If the
 * program is still alive about 30 seconds after the first action, User prints every thread's stack
 * and exits with 9, so a hang shows in the failure message. One test instead runs the installer's
 * setup steps in this JVM through OneClickTests, using a trimmed properties file.
 */
package oracle.sysman.oio.oioc;

import static oracle.sysman.oio.oioc.OneClickTests.awaitButton;
import static oracle.sysman.oio.oioc.OneClickTests.find;
import static oracle.sysman.oio.oioc.OneClickTests.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import oracle.ewt.lwAWT.lwText.LWPasswordField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program as started from the README, in its own JVM (it ends with System.exit). */
class OiocOneClickInstallerTest
{
    /** Starts main with the database start folder, then acts on the first window as a user would. */
    public static class User
    {
        public static void main(String[] args) throws Exception
        {
            // The installer runs on its own thread so that this thread can poll for its window.
            // The -sourceLoc value here is what the Next test later expects as
            // FROM_LOCATION=/stage/db.
            new Thread(() -> OiocOneClickInstaller.main(new String[] { "-sourceLoc", "/stage/db" })).start();
            Frame frame = null;
            // Polls every 100 ms with no limit of its own; the parent's 60-second wait in run
            // bounds a frame that never shows.
            while (frame == null)
            {
                Thread.sleep(100);
                for (Frame f : Frame.getFrames())
                    if (f instanceof OiocOneClickInstaller && f.isShowing())
                        frame = f;
            }
            // A copy that is never reassigned, so the lambdas below may capture it; frame itself
            // is assigned inside the loop.
            Frame window = frame;
            Runnable act;
            if (args[0].equals("close"))
            {
                // Imitates the close box by sending the window its WINDOW_CLOSING event.
                act = () -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
            else if (args[0].equals("cancel"))
            {
                // awaitButton retries every 100 ms and gives up with an AssertionError after 300
                // retries, about 30 seconds.
                Button cancel = awaitButton(window, "Cancel");
                act = () -> press(cancel);
            }
            else
            {
                // Any other action word, such as the tests' "next", fills the page and presses
                // Next.
                Button next = awaitButton(frame, "Next");
                List<LWPasswordField> pwd = find(frame, LWPasswordField.class);
                // Sets the first two password fields found (depth first) on the event thread, so
                // the page must hold at least two. The Next test then expects
                // s_dbPassword="Secret1".
                EventQueue.invokeAndWait(() -> { pwd.get(0).setText("Secret1"); pwd.get(1).setText("Secret1"); });
                while (!next.isEnabled())
                    Thread.sleep(100);  // the main loop enables Next once the fields are filled
                act = () -> press(next);
            }
            // act as a user would, again if the program has not ended after a while
            for (int i = 0; i < 3; i++)
            {
                // Each press is queued to the event thread. Three tries 10 s apart give about 30
                // seconds before the stack dump, which is within run's 60-second wait.
                EventQueue.invokeLater(act);
                Thread.sleep(10000);
            }
            // The dump goes to standard output, which run captures and the assertions print as
            // their message.
            Thread.getAllStackTraces().forEach((t, stack) -> {
                System.out.println(t);
                for (StackTraceElement e : stack)
                    System.out.println("    at " + e);
            });
            System.exit(9); // the program should have ended by itself
        }
    }

    /**
     * Starts User in a child JVM with this JVM's java binary and class path and the shipped db
     * start folder. Returns the exit code as text and the child's output, with stderr merged into
     * stdout.
     */
    static String[] run(String action) throws Exception
    {
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                                       "-cp", System.getProperty("java.class.path"),
                                       "-Doracle.installer.startup_location=src/main/resources/oneclick/db",
                                       User.class.getName(), action).redirectErrorStream(true).start();
        // Fails when the child has not ended within 60 seconds; the output is read only after the
        // child has ended.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "program did not end");
        return new String[] { String.valueOf(p.exitValue()),
                              new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8) };
    }

    @Test
    void nextOnAFilledPageRunsTheInstallerAndExits() throws Exception
    {
        String[] r = run("next");
        assertEquals("0", r[0], r[1]);
        // \R matches any line break, so the checks hold for either line ending.
        List<String> lines = Arrays.asList(r[1].split("\\R"));
        assertEquals("Installer command:", lines.get(0), r[1]);
        assertTrue(lines.get(1).startsWith("ORACLE_BASE="), r[1]);
        // Order is checked only for the first two lines; these entries may appear anywhere after
        // them.
        assertTrue(lines.containsAll(Arrays.asList("FROM_LOCATION=/stage/db", "s_globalDBName=\"db1.example.com\"",
                                                   "s_dbPassword=\"Secret1\"", "-responseFile",
                                                   "src/main/resources/oneclick/db/response/enterprise.rsp")), r[1]);
    }

    @Test
    void startsWithoutAFontOrASourceLocationValue(@TempDir Path dir) throws Exception
    {
        // Copies the dv properties without any font= line into a temporary folder, which load uses
        // as is because its path is absolute.
        try (Stream<String> props = Files.lines(Paths.get("src/main/resources/oneclick/dv/oneclick.properties")))
        {
            Files.write(dir.resolve("oneclick.properties"),
                        (Iterable<String>)props.filter(l -> !l.startsWith("font="))::iterator);
        }
        // -sourceLoc is passed with no value after it; the test passes when loading and setObj
        // throw nothing.
        OneClickTests.load(dir.toString(), "-sourceLoc");
        OneClickTests.call("setObj", null, null);
    }

    @Test
    void cancelAndTheCloseBoxEndTheProgram() throws Exception
    {
        // Each action starts its own child JVM, and both must exit with 0 and print nothing.
        for (String action : new String[] { "cancel", "close" })
        {
            String[] r = run(action);
            assertEquals("0", r[0], r[1]);
            assertEquals("", r[1].trim());
        }
    }
}
