/*
 * Builds the one-click data-vault installer pages from the shipped "dv" start folder and checks
 * their rules. Each test loads the start folder, creates an OiocOneClickDV whose error dialog is
 * replaced by a list, and builds the first page. The clustered choice on that page depends on the
 * cluster-nodes system property. Single-instance tests switch to the details page and fill its
 * eight text fields by position. Validation must report every problem in one numbered message, and
 * valid values become the expected installer command line.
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
import oracle.ops.mgmt.cluster.ClusterInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The data-vault pages, built as the frames build them from the shipped start folder. */
class OiocOneClickDVTest
{
    /**
     * Messages that the page would show in a dialog, collected for the assertions.
     */
    List<String> errors = new ArrayList<>();
    OiocOneClickDV dv;

    @BeforeEach
    void firstPage() throws Exception
    {
        load("dv", "-sourceLoc", "/stage/dv");
        dv = new OiocOneClickDV()
        {
            protected void showErrorMessage(String msg)
            {
                errors.add(msg);
            }
        };
        // The status is reset before setVars so the first page built is the starting one.
        dv.setStatus(OiocOneClickInstaller.NOT_DONE);
        dv.setVars();
        dv.createCenterPanel();
    }

    /** Builds the single-instance details page; returns its fields: name, home, owner, passwords, manager, passwords. */
    List<LWTextField> basicPage()
    {
        // Switching the status and rebuilding the centre panel replaces the first page's
        // components with the details page.
        dv.setStatus(OiocOneClickDV.BASIC_CLICKED);
        dv.createCenterPanel();
        return find(OiocOneClickInstaller.m_centerPanel, LWTextField.class);
    }

    @Test
    void clusteredChoiceNeedsClusterNodes()
    {
        // The second checkbox, the clustered choice, is disabled when no cluster nodes are set.
        assertFalse(find(OiocOneClickInstaller.m_centerPanel, LWCheckbox.class).get(1).isEnabled());
        // With two nodes set, rebuilding the page enables the clustered choice; the property is
        // cleared in finally so later tests start without nodes.
        System.setProperty(ClusterInfo.NODES_PROPERTY, "node1,node2");
        try
        {
            dv.createCenterPanel();
            assertTrue(find(OiocOneClickInstaller.m_centerPanel, LWCheckbox.class).get(1).isEnabled());
        }
        finally
        {
            System.clearProperty(ClusterInfo.NODES_PROPERTY);
        }
    }

    @Test
    void detailsPageRules()
    {
        List<LWTextField> f = basicPage();
        LWCheckbox manager = find(OiocOneClickInstaller.m_centerPanel, LWCheckbox.class).get(0);
        // name, home, owner, owner password, confirmation, manager (null: no manager), its password, confirmation
        String[][] cases = {
            { "", "/opt/dv_1", "dvowner", "Abc1!xyz", "Abc1!xyz", null, null, null, "VAL_DVNAME_EMPTY" },
            { "dv.1", "/opt/dv_1", "dvowner", "Abc1!xyz", "Abc1!xyz", null, null, null, "VAL_DVNAME_BADCHAR" },
            { "dv1", "/opt/dv#1", "dvowner", "Abc1!xyz", "Abc1!xyz", null, null, null, "VAL_DVHOME_INVALID" },
            { "dv1", "/opt/dv_1", "x", "Abc1!xyz", "Abc1!xyz", null, null, null, "VAL_DVOWNER_INVALID" },
            { "dv1", "/opt/dv_1", "dvowner", "Abc1!xyz", "Abc1!xyw", null, null, null, "VAL_OPSWDS_MISMATCH" },
            { "dv1", "/opt/dv_1", "dvowner", "Abc1!xyzb", "Abc1!xyzb", null, null, null, "VAL_OPSWDS_INVALID2" },
            { "dv1", "/opt/dv_1", "dvowner", "Abc1!xy", "Abc1!xy", null, null, null, "VAL_OPSWDS_INVALID3" },
            { "dv1", "/opt/dv_1", "dvowner", "Abc1!xyz", "Abc1!xyz", "DVOwner", "Xyz2#abc", "Xyz2#abc", "VAL_DVMGR_DUP" },
            { "dv1", "/opt/dv_1", "dvowner", "Abc1!xyz", "Abc1!xyz", "dvmgr", "Xyz2#ab", "Xyz2#ab", "VAL_MPSWDS_INVALID3" },
            { "", "", "", "", "", null, null, null,
              "VAL_DVNAME_EMPTY", "VAL_DVHOME_EMPTY", "VAL_DVOWNER_EMPTY", "VAL_OPSWDS_EMPTY" },
        };
        for (String[] c : cases)
        {
            // The manager checkbox is ticked only for rows that give a manager name, and null
            // fields are entered as empty text.
            manager.setState(c[5] != null);
            for (int i = 0; i < 8; i++)
                f.get(i).setText(c[i] == null ? "" : c[i]);
            errors.clear();
            // The first expected key labels a failed row; index 8 is reported as "Error1", index 9
            // as "Error2", and so on.
            assertFalse(dv.validateFields(OiocOneClickDV.BDONE_CLICKED), c[8]);
            // Several problems still arrive as one message, as the last row with four keys shows.
            assertEquals(1, errors.size());
            for (int i = 8; i < c.length; i++)
                assertTrue(errors.get(0).contains("Error" + (i - 7) + ": " + text(c[i])), errors.get(0));
        }
    }

    @Test
    void validDetailsPageHandsItsValuesToTheInstaller()
    {
        List<LWTextField> f = basicPage();
        // Eight-character passwords pass, while nine-character and seven-character ones give the
        // two invalid keys in the rules test; "DVOwner" is a duplicate of "dvowner", so the name
        // check ignores case.
        List<String> values = Arrays.asList("dv7", "/opt/dv_7", "dvowner", "Abc1!xyz", "Abc1!xyz", "dvmgr", "Xyz2#abc", "Xyz2#abc");
        for (int i = 0; i < 8; i++)
            f.get(i).setText(values.get(i));
        find(OiocOneClickInstaller.m_centerPanel, LWCheckbox.class).get(0).setState(true);
        assertTrue(dv.validateFields(OiocOneClickDV.BDONE_CLICKED), String.valueOf(errors));

        // The command is built only after the status is set to BDONE_CLICKED.
        dv.setStatus(OiocOneClickDV.BDONE_CLICKED);
        List<String> cmd = Arrays.asList(dv.getCommandArray());
        // The language list depends on the environment, so it is taken from the command and only
        // checked to contain "en".
        String langs = cmd.get(1);
        assertTrue(langs.startsWith("COMPONENT_LANGUAGES={") && langs.matches(".*[{,]en[},].*"), langs);
        // "COMPONENT_LANGUAGES={...}".substring(10) drops "COMPONENT_", which gives
        // "SELECTED_LANGUAGES={...}"; the manager values come after INSTALL_SOURCE, just before
        // "-silent".
        assertEquals(Arrays.asList("FROM_LOCATION=/stage/dv", langs, "SELECTED_" + langs.substring(10),
                                   "ORACLE_HOME=/opt/dv_7", "s_dbSid=\"dv7\"", "s_globalDBName=\"dv7\"",
                                   "s_dvOwnerName=\"dvowner\"", "s_dbPassword=\"Abc1!xyz\"",
                                   "s_dbConfirmPassword=\"Abc1!xyz\"", "s_dvOwnerPassword=\"Abc1!xyz\"",
                                   "s_dvOwnerConfirmPassword=\"Abc1!xyz\"", "-responseFile",
                                   "src/main/resources/oneclick/dv/response/dv_single.rsp", "INSTALL_SOURCE=oneclick",
                                   "s_dvAccountManagerName=\"dvmgr\"", "s_dvAccountManagerPassword=\"Xyz2#abc\"",
                                   "s_dvAccountManagerConfirmPassword=\"Xyz2#abc\"", "-silent", "-nowait"),
                     cmd);
    }
}
