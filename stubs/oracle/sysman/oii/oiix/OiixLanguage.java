// Stand-in for the installer framework's language helpers.
package oracle.sysman.oii.oiix;

import java.awt.Font;
import java.util.Locale;

public class OiixLanguage
{
    public static final Locale ENGLISH = Locale.ENGLISH;

    /** The font style to use for the default locale: scripts without bold or italic faces get PLAIN. */
    public static int getFontStyle(int style)
    {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("zh") || lang.equals("ja") || lang.equals("ko"))
        {
            return Font.PLAIN;
        }
        return style;
    }

    /** The name of the locale in the default locale's language. */
    public static String getDisplayName(Locale locale)
    {
        return locale.getDisplayName();
    }
}
