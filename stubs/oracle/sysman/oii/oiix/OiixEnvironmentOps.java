// Stand-in for the installer framework's environment access.
package oracle.sysman.oii.oiix;

public class OiixEnvironmentOps
{
    /** The value of the environment variable, or null. */
    public static String getEnv(String name)
    {
        return System.getenv(name);
    }
}
