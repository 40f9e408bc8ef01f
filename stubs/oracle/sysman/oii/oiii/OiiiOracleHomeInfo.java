// Stand-in for the installer framework's home description (one home of the inventory).
package oracle.sysman.oii.oiii;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

public class OiiiOracleHomeInfo
{
    private Properties m_props;
    private String     m_prefix;

    /** The home described under prefix (home.N) in the inventory file's properties. */
    OiiiOracleHomeInfo(Properties props, String prefix)
    {
        m_props = props;
        m_prefix = prefix;
    }

    /** The environment variable that names the base location. */
    public static String getBaseEnvVar()
    {
        return "ORACLE_BASE";
    }

    /** The base location when none is set: "app" in the user's home directory. */
    public static String getDefBaseLocation()
    {
        return System.getProperty("user.home") + File.separator + "app";
    }

    public String getLocation()
    {
        return m_props.getProperty(m_prefix);
    }

    public int getHomeType()
    {
        return Integer.parseInt(m_props.getProperty(m_prefix + ".type", "0").trim());
    }

    public boolean isCRSHome()
    {
        return Boolean.parseBoolean(m_props.getProperty(m_prefix + ".crs", "false").trim());
    }

    /** The names of the cluster nodes of this home; empty for a single-node home. */
    public Vector getNodeList()
    {
        String nodes = m_props.getProperty(m_prefix + ".nodes", "").trim();
        return nodes.length() == 0 ? new Vector() : new Vector(Arrays.asList(nodes.split("\\s*,\\s*")));
    }

    /** Another property of the home (such as ORACLE_BASE), or null. */
    public String getAdditionalOracleHomeProperty(String name)
    {
        return m_props.getProperty(m_prefix + "." + name);
    }
}
