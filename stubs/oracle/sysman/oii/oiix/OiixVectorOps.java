// Stand-in for the installer framework's vector helpers.
package oracle.sysman.oii.oiix;

import java.text.Collator;
import java.util.Collections;
import java.util.Vector;

public class OiixVectorOps
{
    /** A copy of the vector of strings, sorted for the default locale. */
    public static Vector sort(Vector v)
    {
        Vector sorted = new Vector(v);
        Collections.sort(sorted, Collator.getInstance());
        return sorted;
    }
}
