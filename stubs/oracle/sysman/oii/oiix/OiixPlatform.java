// Stand-in for the installer framework's platform id.
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
    /** 912 on Windows (file names ignore case), 46 elsewhere. */
    public static int getCurrentPlatform()
    {
        return System.getProperty("os.name", "").startsWith("Windows") ? 912 : 46;
    }
}
