// Stand-in for the installer framework's file system helpers.
package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;

import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiix.OiixEnvironmentOps;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OiipgFileSystem
{
    public OiipgFileSystem()
    {
    }

    /** The file system roots. */
    public DirectoryDrive[] getDirectoryDrives()
    {
        File[] roots = File.listRoots();
        DirectoryDrive[] drives = new DirectoryDrive[roots.length];
        for (int i = 0; i < roots.length; i++)
        {
            drives[i] = new DirectoryDrive(roots[i]);
        }
        return drives;
    }

    /** False where file names ignore case (Windows). */
    public static boolean isCaseSensitive()
    {
        return OiixPlatform.getCurrentPlatform() != 912;
    }

    /** name under the base location ($ORACLE_BASE, or the default base). */
    public String getDefHomeLocation(String name)
    {
        String base = OiixEnvironmentOps.getEnv(OiiiOracleHomeInfo.getBaseEnvVar());
        if (base == null || base.length() == 0)
        {
            base = OiiiOracleHomeInfo.getDefBaseLocation();
        }
        return base + File.separator + name;
    }

    /** Whether the two paths name the same place. */
    public boolean areLocsSame(String loc1, String loc2)
    {
        try
        {
            loc1 = new File(loc1).getCanonicalPath();
            loc2 = new File(loc2).getCanonicalPath();
        }
        catch (IOException e)
        {
            // compare them as given
        }
        return isCaseSensitive() ? loc1.equals(loc2) : loc1.equalsIgnoreCase(loc2);
    }
}
