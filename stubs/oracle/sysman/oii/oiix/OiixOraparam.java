// Stand-in for the installer framework's installer parameters (read from its parameter file).
package oracle.sysman.oii.oiix;

public class OiixOraparam
{
    /** Drops the parameters read so far; this stand-in reads none, so there is nothing to drop. */
    public static void reset()
    {
    }
}
