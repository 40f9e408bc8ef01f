/*
 * Checks that the languages panel keeps English selected. The panel adds and preselects English,
 * and German can be added beside it. When every selected language is removed, the panel shows an
 * alert and puts English back.
 */
package oracle.sysman.oio.oioc;

import static oracle.sysman.oio.oioc.OneClickTests.answerAlert;
import static oracle.sysman.oio.oioc.OneClickTests.button;
import static oracle.sysman.oio.oioc.OneClickTests.find;
import static oracle.sysman.oio.oioc.OneClickTests.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.LWList;
import oracle.sysman.oii.oiix.OiixResourceBundle;

import org.junit.jupiter.api.Test;

class OiocOneClickLangsPanelTest
{
    @Test
    void englishStaysSelected() throws Exception
    {
        // The default locale is set to US for this test only and restored in finally; the last
        // assertion expects the English label.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try
        {
            OiocOneClickLangsPanel panel = new OiocOneClickLangsPanel();
            // Offers de and pt_BR with nothing selected. en is not among the offered codes, yet it
            // is the only selected one afterwards.
            panel.populateLists(new Vector(Arrays.asList("de", "pt_BR")), new Vector());
            assertEquals(Arrays.asList("en"), panel.getSelectedLangs(), "English is added and preselected");

            // Of the two lists found, the first holds the available languages and the second the
            // selected ones.
            LWList available = find(panel, LWList.class).get(0);
            LWList selected = find(panel, LWList.class).get(1);
            // Picks the German entry by its resource-bundle label, not by a fixed index.
            available.select(Arrays.asList(available.getItems()).indexOf(OiixResourceBundle.getString("S_LANGUAGE_de")));
            press(button(panel, ">"));
            assertEquals(Arrays.asList("en", "de"), panel.getSelectedLangs());

            // removing all: the alert tells English stays, and it is put back
            assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
                // Pressing << opens a modal alert that blocks the pressing thread, so another
                // thread presses it while this one answers the alert. The 20-second preemptive
                // timeout fails the test instead of letting it hang.
                Thread remover = new Thread(() -> press(button(panel, "<<")));
                remover.start();
                answerAlert();
                remover.join();
            });
            assertEquals(Arrays.asList("en"), panel.getSelectedLangs());
            assertEquals(Arrays.asList("English"), Arrays.asList(selected.getItems()));
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }
}
