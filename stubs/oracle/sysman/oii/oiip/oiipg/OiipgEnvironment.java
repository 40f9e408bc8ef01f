// Stand-in for the installer framework's operating system environment access.
package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiix.OiixEnvironmentOps;

public class OiipgEnvironment
{
    public static String getEnv(String name)
    {
        return OiixEnvironmentOps.getEnv(name);
    }
}
