// Stand-in for the installer framework's resource variants: the locale suffixes to try, most specific first.
package oracle.sysman.oii.oiix;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class OiixResourceVariants
{
    /** For the default locale de_DE: "_de_DE", "_de", "". */
    public static Enumeration genResourceVariants()
    {
        Locale locale = Locale.getDefault();
        Vector variants = new Vector();
        if (locale.getLanguage().length() > 0 && locale.getCountry().length() > 0)
        {
            variants.addElement("_" + locale.getLanguage() + "_" + locale.getCountry());
        }
        if (locale.getLanguage().length() > 0)
        {
            variants.addElement("_" + locale.getLanguage());
        }
        variants.addElement("");
        return variants.elements();
    }
}
