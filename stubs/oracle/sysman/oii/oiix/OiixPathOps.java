// Stand-in for the installer framework's path helpers.
package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;

public class OiixPathOps
{
    public static String getFileCanonicalPath(String path) throws IOException
    {
        return new File(path).getCanonicalPath();
    }

    /** The path with '/' as its only separator. */
    public static String getStandardForm(String path)
    {
        return path.replace('\\', '/');
    }
}
