package oracle.sysman.oio.oioc;

import oracle.help.Help;
import oracle.sysman.oii.oiix.OiixHelpDetails;

/**
 * The one-click help: one help context for all pages, made on first use
 * and dropped when a page is left.
 */
public class OnlineHelp
{
    private static Help s_help = null;

    public static Help getHelpContext()
    {
        if (s_help == null)
        {
            s_help = new Help();
        }
        return s_help;
    }

    /** Makes sure the help context exists before books are added to it. */
    public static void addInstHelp()
    {
        getHelpContext();
    }

    public static void displayHelp(OiixHelpDetails details)
    {
        getHelpContext().showTopic(details.getHelpId());
    }

    /** Closes the help window, if any, and drops the context with its books. */
    public static void dispose()
    {
        if (s_help != null)
        {
            s_help.dispose();
            s_help = null;
        }
    }
}
