// Stand-in for the application container's message look-up: texts by id from the bundle <package>.<prefix>.
package oracle.sysman.emSDK.common.nls;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle
{
    private String m_prefix;
    private String m_package;

    public MessageBundle(String prefix)
    {
        m_prefix = prefix;
    }

    /** The package that holds the bundle; it may be set after the bundle is made. */
    public void setPackage(String packageName)
    {
        m_package = packageName;
    }

    /** The text of id, after "<prefix>-<id>: " when withId is true; the id itself when there is none. */
    public String getMessage(String id, boolean withId)
    {
        String text;
        try
        {
            String name = (m_package == null) ? m_prefix : m_package + "." + m_prefix;
            text = ResourceBundle.getBundle(name).getString(id);
        }
        catch (MissingResourceException e)
        {
            return id;
        }
        return withId ? m_prefix + "-" + id + ": " + text : text;
    }
}
