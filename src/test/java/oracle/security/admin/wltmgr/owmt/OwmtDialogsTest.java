/*
 * Drives the wallet manager's modal save and download dialogs the way a user would, and checks the
 * values they return. Each dialog's runDialog runs on the event thread and fills a future when it
 * closes. The test thread waits until the window is showing, queues button presses, and answers
 * the directory chooser that a Browse button opens. It then reads the dialog's getters once the
 * future has completed. Every wait is a poll of 50 ms steps that fails after 200 steps, so a
 * dialog that never appears fails the test instead of hanging it.
 */
package oracle.security.admin.wltmgr.owmt;

import static oracle.sysman.oio.oioc.OneClickTests.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;

import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWPasswordField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The dialogs run on the event thread, as a menu action would open them; the test acts from outside it. */
class OwmtDialogsTest
{
    /**
     * The owner frame for every dialog in a test; it is never made visible, and it is disposed
     * after each test.
     */
    private final BufferedFrame frame = new BufferedFrame("owner");
    /**
     * A fresh directory per test, used as the directory the chooser picks so the expected path can
     * be compared as a string.
     */
    @TempDir
    Path dir;

    /**
     * Disposing the owner also releases the dialogs it owns, so windows from one test are not
     * found by the next one's Window.getWindows scan.
     */
    @AfterEach
    void close()
    {
        frame.dispose();
    }

    /**
     * Returns while the dialog is still open: the future holds runDialog's boolean and completes
     * only once OK or Cancel closes the dialog.
     */
    private static CompletableFuture<Boolean> open(WalletDialog dialog) throws Exception
    {
        CompletableFuture<Boolean> ok = new CompletableFuture<>();
        // runDialog blocks until the modal dialog closes, so it is queued on the event thread
        // rather than called here, where it would stop the test from ever pressing a button.
        EventQueue.invokeLater(() -> ok.complete(dialog.runDialog()));
        // Presses queued before the dialog is visible could land on a component that is not yet
        // laid out, so this waits for it first.
        showing(dialog);
        return ok;
    }

    private static void showing(Window w) throws InterruptedException
    {
        // The counter is checked before each 50 ms sleep, so the wait gives up after about 200 ×
        // 50 ms = 10 seconds.
        for (int i = 0; !w.isShowing(); i++, Thread.sleep(50))
            assertTrue(i < 200, "dialog not shown");
    }

    /** Presses the button later on the event thread, so that a dialog it opens does not hold the test. */
    private static void press(Container c, String label)
    {
        // Matches on the exact label text, so "Browse..." needs its three dots; only the first
        // matching button is pressed.
        for (Button b : find(c, Button.class))
            if (b.getLabel().equals(label))
            {
                // The ActionEvent is dispatched straight to the button, which runs its listeners
                // as a real click would without needing the mouse or focus.
                EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
                return;
            }
        // Reached only when no button in the container has that label.
        throw new AssertionError("no button " + label);
    }

    /** Answers the directory dialog that a Browse button opened: chooses dir, or cancels when it is null. */
    private static void chooseDirectory(File dir) throws Exception
    {
        // The chooser is found by scanning all windows for a showing DirectoryDialog, because the
        // Browse press that opens it is still queued when this is called.
        DirectoryDialog chooserDialog = null;
        // Same 200 × 50 ms limit as showing; the scan repeats until a DirectoryDialog is visible.
        for (int i = 0; chooserDialog == null; i++, Thread.sleep(50))
        {
            assertTrue(i < 200, "no directory dialog");
            for (Window w : Window.getWindows())
                if (w instanceof DirectoryDialog && w.isShowing())
                    chooserDialog = (DirectoryDialog)w;
        }
        // The first JFileChooser inside the directory dialog holds the selection that decides what
        // Browse returns.
        JFileChooser chooser = find(chooserDialog, JFileChooser.class).get(0);
        // invokeAndWait makes the selection and the approve or cancel finish on the event thread
        // before the test presses OK or Cancel on the owning dialog.
        EventQueue.invokeAndWait(() -> {
            if (dir == null)
                chooser.cancelSelection();
            else
            {
                // The file is set as the selected file before approving, so approveSelection
                // closes the chooser with dir as its result.
                chooser.setSelectedFile(dir);
                chooser.approveSelection();
            }
        });
    }

    /**
     * A save dialog filled in before it opens; the file name has spaces around it so the test can
     * check that getFileName trims them.
     */
    private OwmtExportCertReqSaveDialog saveDialog()
    {
        // A new dialog per test, owned by the shared frame, with "Save" as its title.
        OwmtExportCertReqSaveDialog dialog = new OwmtExportCertReqSaveDialog(frame, "Save");
        dialog.setFirstValue("CN=User");
        dialog.setSecondValue("2048");
        dialog.setThirdValue("RSA");
        // "/start" is what getDirectory must still report after a browse that was cancelled.
        dialog.setInitialDirectory("/start");
        dialog.setFileName(" req.txt ");
        return dialog;
    }

    /**
     * Browse to dir, then OK: runDialog gives true, the directory is the one chosen, and " req.txt
     * " comes back as "req.txt".
     */
    @Test
    void saveDialogReturnsTheBrowsedDirectoryAndFileNameOnOk() throws Exception
    {
        OwmtExportCertReqSaveDialog dialog = saveDialog();
        CompletableFuture<Boolean> ok = open(dialog);
        press(dialog, "Browse...");
        chooseDirectory(dir.toFile());
        press(dialog, "OK");
        assertTrue(ok.get(10, TimeUnit.SECONDS));
        // The chosen File is compared through its path string, so the dialog must report the path
        // exactly as the temporary directory spells it.
        assertEquals(dir.toString(), dialog.getDirectory());
        assertEquals("req.txt", dialog.getFileName());
    }

    /**
     * Cancelling the chooser and then the dialog gives false from runDialog, and the directory
     * stays the initial one.
     */
    @Test
    void saveDialogCancelledAfterACancelledBrowse() throws Exception
    {
        OwmtExportCertReqSaveDialog dialog = saveDialog();
        CompletableFuture<Boolean> ok = open(dialog);
        press(dialog, "Browse...");
        chooseDirectory(null);
        press(dialog, "Cancel");
        assertFalse(ok.get(10, TimeUnit.SECONDS));
        // After a cancelled browse, getDirectory still gives "/start", the value set before the
        // dialog opened.
        assertEquals("/start", dialog.getDirectory(), "a cancelled browse gives the initial directory");
    }

    /**
     * One dialog object is opened twice: first OK with a browsed path and a password, then a
     * cancelled browse followed by Cancel.
     */
    @Test
    void downloadDialogButtonPicksTheWalletPath() throws Exception
    {
        OwmtDownLoadWalletDialog dialog = new OwmtDownLoadWalletDialog(frame, "Download");
        dialog.setWalletPath("/nowhere");
        CompletableFuture<Boolean> ok = open(dialog);
        press(dialog, "Browse...");
        chooseDirectory(dir.toFile());
        // The password field is set on the event thread and waited for, so its text is in place
        // before OK is queued; the expected "welcome1" shows that surrounding spaces are trimmed.
        EventQueue.invokeAndWait(() -> find(dialog, LWPasswordField.class).get(0).setText(" welcome1 "));
        press(dialog, "OK");
        assertTrue(ok.get(10, TimeUnit.SECONDS));
        assertEquals(dir.toString(), dialog.getWalletPath());
        assertEquals("welcome1", dialog.getPassword());

        // Reopens the same dialog with runDialog; its wallet path now starts as the directory
        // chosen in the first round, not "/nowhere".
        ok = open(dialog);
        press(dialog, "Browse...");
        chooseDirectory(null);
        press(dialog, "Cancel");
        assertFalse(ok.get(10, TimeUnit.SECONDS));
        // The cancelled browse in the second round must leave the path from the first round
        // unchanged.
        assertEquals(dir.toString(), dialog.getWalletPath(), "a cancelled browse keeps the path");
    }
}
