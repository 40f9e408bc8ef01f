// Stand-in for the installer framework's help: its own help book, shown in a help window.
package oracle.sysman.oii.oiix;

import java.net.URL;

import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;

public class OiixHelp
{
    private static Help s_help;

    /** Makes the help context and adds the installer's own book. */
    public static void addInstHelp()
    {
        if (s_help == null)
        {
            s_help = new Help();
            URL book = OiixHelp.class.getResource("help/oii.hs");
            try
            {
                s_help.addBook(new HelpSet(book));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void displayHelp(OiixHelpDetails details)
    {
        addInstHelp();
        s_help.showTopic(details.getHelpId());
    }
}
