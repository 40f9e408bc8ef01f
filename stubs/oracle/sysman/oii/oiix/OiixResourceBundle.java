// Stand-in for the installer framework's resource look-up: its own texts, and the texts of named bundles.
package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiixResourceBundle
{
    private static final String OWN_BUNDLE = "oracle.sysman.oii.oiix.OiixRes";
    private static final String LANGUAGE_KEY = "S_LANGUAGE_";

    /**
     * A text of the installer itself, or null when it has none by that key.
     * S_LANGUAGE_&lt;code&gt; is the display name of the language code (en, de, pt_BR, ...).
     */
    public static String getString(String key)
    {
        try
        {
            return ResourceBundle.getBundle(OWN_BUNDLE).getString(key);
        }
        catch (MissingResourceException e)
        {
            if (key.startsWith(LANGUAGE_KEY) && key.length() > LANGUAGE_KEY.length())
            {
                String[] parts = key.substring(LANGUAGE_KEY.length()).split("_", 3);
                Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
                return OiixLanguage.getDisplayName(locale);
            }
            return null;
        }
    }

    /** The text under key in the named bundle, or the key itself when there is none. */
    public static String getString(String bundle, String key)
    {
        try
        {
            return ResourceBundle.getBundle(bundle).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /** As getString(bundle, key), with {0}, {1}... filled from args. */
    public static String getString(String bundle, String key, Object[] args)
    {
        String text = getString(bundle, key);
        return (args == null) ? text : MessageFormat.format(text, args);
    }
}
