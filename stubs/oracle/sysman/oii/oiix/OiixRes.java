// Stand-in for the installer framework's own texts (English).
package oracle.sysman.oii.oiix;

import java.util.ListResourceBundle;

public class OiixRes extends ListResourceBundle
{
    static final Object[][] contents =
    {
        {"S_LANG_SEL", "Language Selection"},
        {"S_HELP_BUTTON", "&Help"},
        {"S_OK_BUTTON", "OK"},
        {"S_CANCEL_BUTTON", "Cancel"},
        {"S_DEFAULT_FONT", "Dialog"},
        {"S_AVAIL_LANGS_LABEL", "&Available Languages:"},
        {"S_SEL_LANGS_LABEL", "&Selected Languages:"},
        {"S_ENGLISH_DESELECT_ERR", "English cannot be removed from the selected languages: the product always runs in English."},
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
