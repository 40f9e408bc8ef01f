/*
 * Builds the one-click database installer pages from the shipped "db" start folder and checks what
 * they accept and produce. Before each test the start folder is loaded with a source location and
 * a Unix group list. An OiocOneClickDB is then created whose error dialog is replaced by a list,
 * and its variables, centre page and buttons are built. The tests read the parsed lists, which the
 * installer holds in static fields. They check that validation reports every problem in one
 * numbered message and that a filled page becomes the expected installer command line.
 */
package oracle.sysman.oio.oioc;

import static oracle.sysman.oio.oioc.OneClickTests.find;
import static oracle.sysman.oio.oioc.OneClickTests.load;
import static oracle.sysman.oio.oioc.OneClickTests.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The database pages, built as the first frame builds them from the shipped start folder. */
class OiocOneClickDBTest
{
    /**
     * Each message the page would show in a dialog; the tests clear it before every validation.
     */
    List<String> errors = new ArrayList<>();
    OiocOneClickDB db;
    List<LWTextField> fields; // home, database name, password, confirmation

    @BeforeEach
    void basicPage() throws Exception
    {
        // The UnixGroups argument supplies the group list that the start-folder test expects as
        // "dba" and "oper".
        load("db", "-sourceLoc", "/stage/db", "UnixGroups={\"dba\",\"oper\"}");
        // Replacing showErrorMessage lets validation run without opening a dialog and keeps the
        // text for checking.
        db = new OiocOneClickDB()
        {
            protected void showErrorMessage(String msg)
            {
                errors.add(msg);
            }
        };
        // setVars must run before the panels are built; in database-only mode it puts the page on
        // SERVER_CLICKED.
        db.setVars();
        assertEquals(OiocOneClickDB.SERVER_CLICKED, db.getStatus(), "database-only starts on the method page");
        assertEquals(text("UI_ARG2"), OiocOneClickInstaller.titleArgs[0], "and names it in the title");
        db.createCenterPanel();
        db.createSouthPanel();
        // The page is read from the installer's static centre panel, so each test depends on this
        // setup having rebuilt it.
        fields = find(OiocOneClickInstaller.m_centerPanel, LWTextField.class);
    }

    void fill(String name, String pwd, String conf)
    {
        fields.get(1).setText(name);
        fields.get(2).setText(pwd);
        fields.get(3).setText(conf);
    }

    @Test
    void startFolderListsAreParsed()
    {
        assertEquals(Arrays.asList("Enterprise Edition (3.3 GB)", "Standard Edition (3.2 GB)",
                                   "Standard Edition One (3.2 GB)", "Personal Edition (3.3 GB)"),
                     OiocOneClickInstaller.m_oInstallTypes);
        assertEquals("standard_one.rsp", OiocOneClickInstaller.m_oRespFiles.get(2));
        assertEquals(Arrays.asList("INSTALL_SOURCE"), OiocOneClickInstaller.m_oVarsList);
        assertEquals(Arrays.asList("dba", "oper"), OiocOneClickInstaller.m_oUnixGroups);
    }

    @Test
    void basicPageChecksNameAndPasswords()
    {
        // Each row holds the name, password and confirmation, then the expected message keys in
        // order; index 3 becomes "Error1", index 4 "Error2".
        String[][] cases = {
            { "", "", "", "VAL_SDB_EMPTY", "VAL_PSWDS_EMPTY" },
            { "db1", "Secret1", "Secret2", "VAL_PSWDS_MISMATCH" },
            { "db1", "Sec ret", "Sec ret", "VAL_PSWDS_HASSPACE" },
        };
        for (String[] c : cases)
        {
            fill(c[0], c[1], c[2]);
            errors.clear();
            // The first expected key serves as the failure message, naming the row that failed.
            assertFalse(db.validateFields(OiocOneClickDB.DONE_CLICKED), c[3]);
            // All problems found in one validation are joined into a single message.
            assertEquals(1, errors.size());
            for (int i = 3; i < c.length; i++)
                assertTrue(errors.get(0).contains("Error" + (i - 2) + ": " + text(c[i])), errors.get(0));
        }
        fill("db1", "Secret1", "Secret1");
        errors.clear();
        assertTrue(db.validateFields(OiocOneClickDB.DONE_CLICKED));
        assertEquals(0, errors.size());

        // Clearing the second checkbox, the starter database, makes an empty name and empty
        // passwords acceptable.
        find(OiocOneClickInstaller.m_centerPanel, LWCheckbox.class).get(1).setState(false); // no starter database
        fill("", "", "");
        assertTrue(db.validateFields(OiocOneClickDB.DONE_CLICKED));
    }

    @Test
    void filledPageHandsItsValuesToTheInstaller()
    {
        fields.get(0).setText("/u01/app/db_9");
        fill("sales.example.com", "Secret1", "Secret1");
        db.setStatus(OiocOneClickDB.DONE_CLICKED);
        String base = System.getenv("ORACLE_BASE");
        // Mirrors the rule the expected ORACLE_BASE follows: the environment value, or the home
        // directory plus "/app" when it is unset or empty.
        base = (base == null || base.isEmpty()) ? System.getProperty("user.home") + "/app" : base;
        // The SID "sales" is the global name "sales.example.com" up to its first dot, and the
        // response file is the one for the first install type.
        assertEquals(Arrays.asList("ORACLE_BASE=" + base, "ORACLE_HOME=/u01/app/db_9", "FROM_LOCATION=/stage/db",
                                   "s_dbSid=\"sales\"", "b_createStarterDB=true",
                                   "s_globalDBName=\"sales.example.com\"", "s_dbPassword=\"Secret1\"",
                                   "s_dbConfirmPassword=\"Secret1\"", "s_dbaGroup=dba", "s_operGroup=dba",
                                   "s_asmGroup=dba", "-responseFile",
                                   "src/main/resources/oneclick/db/response/enterprise.rsp",
                                   "INSTALL_SOURCE=oneclick", "-silent", "-nowait"),
                     Arrays.asList(db.getCommandArray()));

        // In advanced mode the command is only "-interactive", with none of the page values.
        db.setStatus(OiocOneClickDB.ADVANCE_CLICKED);
        assertEquals(Arrays.asList("-interactive"), Arrays.asList(db.getCommandArray()));
    }
}
