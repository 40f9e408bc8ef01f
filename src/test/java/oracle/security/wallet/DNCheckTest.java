/*
 * Checks the DN string validator both in process and as a command-line program. validate is called
 * directly on DNCheck objects for accepted and rejected strings. main is run in a separate JVM
 * with an optional trace.level system property, and its exit status and combined output are
 * compared exactly. The cases cover a missing argument, a trace level that is not a number, and a
 * high level that silences all output.
 */
package oracle.security.wallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DNCheckTest
{
    /** Runs DNCheck.main in its own JVM (it reads trace.level once and may exit); returns exit code and output. */
    static String[] run(String traceLevel, String... args) throws Exception
    {
        // Starts the java launcher of the running JVM with the test's own class path, so the child
        // loads the same DNCheck class.
        List<String> cmd = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path")));
        // With no trace level the property is left out entirely, which differs from passing an
        // empty value.
        if (traceLevel != null)
            cmd.add("-Dtrace.level=" + traceLevel);
        cmd.add("oracle.security.wallet.DNCheck");
        cmd.addAll(Arrays.asList(args));
        // stderr is merged into stdout so one stream holds everything, and it is read to the end
        // before waitFor so a full pipe cannot block the child.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Index 0 is the exit status as text, and index 1 is the output decoded as UTF-8.
        return new String[] { String.valueOf(p.waitFor()), out };
    }

    @Test
    void validateAcceptsPairsAndRejectsBrokenOnes()
    {
        // Pairs may be separated by commas or semicolons, and a value may contain spaces.
        assertTrue(new DNCheck("CN=John Smith,O=Acme,C=US").validate());
        assertTrue(new DNCheck("CN=a;O=b").validate());
        // Rejected: a key with no "=", an empty value, empty or blank input, a second "=" in one
        // pair, and a space in place of "=".
        for (String bad : new String[] { "CN", "CN=", "", "   ", "CN=x=y", "CN x" })
            assertFalse(new DNCheck(bad).validate(), bad);
    }

    @Test
    void mainPrintsTheResult() throws Exception
    {
        String[] good = run(null, "CN=John Smith,O=Acme,C=US");
        assertEquals("0", good[0]);
        // The whole output is compared, using the platform line separator after each of the two
        // lines.
        assertEquals("DN String Validation returned: TRUE" + System.lineSeparator() + "End of parsing"
                     + System.lineSeparator(), good[1]);
        assertTrue(run(null, "CN=x=y")[1].contains("returned: FALSE"));
        // A trace level of "high" must give output identical to no trace level at all.
        assertEquals(run(null, "CN:x")[1], run("high", "CN:x")[1], "a trace level that is no number is ignored");
    }

    @Test
    void mainWithoutArgumentExitsWithMinusTwo() throws Exception
    {
        String[] r = run(null);
        // On POSIX systems an exit status of -2 reaches the parent as its low eight bits, which is
        // 254.
        assertEquals("254", r[0]);
        assertTrue(r[1].startsWith("Provide DN String input. Exiting.."));
    }

    @Test
    void highTraceLevelSilencesOutputWithoutFailing() throws Exception
    {
        // The output is passed as the failure message, so a nonzero exit shows what the child
        // printed.
        String[] r = run("5", "CN:x");
        assertEquals("0", r[0], r[1]);
        assertEquals("", r[1]);
        // At level 0 the same input prints the parsing error, so the silence at level 5 comes from
        // the level and not from the input.
        assertTrue(run("0", "CN:x")[1].contains("ERROR in parsing"));
    }
}
