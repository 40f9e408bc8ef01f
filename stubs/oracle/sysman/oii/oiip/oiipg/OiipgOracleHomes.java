// Stand-in for the installer framework's homes registered with the operating system outside the inventory.
package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilNativeException;

public class OiipgOracleHomes
{
    /** The operating system keeps no register of homes here: always empty. */
    public static Vector getOsdOracleHomeInfo() throws OiilNativeException
    {
        return new Vector();
    }
}
