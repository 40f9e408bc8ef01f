// Stand-in for the installer framework's inventory: the homes listed in a properties file, or none.
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * The file lists the homes as home.1, home.2, ... (the location), each with optional
 * home.N.type (a number, 0 by default), home.N.crs (true for a cluster home),
 * home.N.nodes (comma-separated node names) and home.N.&lt;NAME&gt; for other home
 * properties such as home.N.ORACLE_BASE.
 */
public class OiiiInstallInventory
{
    private Vector m_homes = new Vector();

    /** Reads the file; no file (null or missing) gives an empty inventory. */
    public OiiiInstallInventory(String file)
    {
        if (file == null || !new File(file).isFile())
        {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            props.load(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        for (int n = 1; props.getProperty("home." + n) != null; n++)
        {
            m_homes.addElement(new OiiiOracleHomeInfo(props, "home." + n));
        }
    }

    public Vector getHomes()
    {
        return m_homes;
    }

    /** The home at the location, or null. */
    public OiiiOracleHomeInfo getHomeWithLocation(String location)
    {
        for (int i = 0; i < m_homes.size(); i++)
        {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)m_homes.elementAt(i);
            if (new File(home.getLocation()).getAbsoluteFile().equals(new File(location).getAbsoluteFile()))
            {
                return home;
            }
        }
        return null;
    }
}
