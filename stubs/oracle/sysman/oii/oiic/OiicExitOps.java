// Stand-in for the installer framework's exit: ends the process.
package oracle.sysman.oii.oiic;

public class OiicExitOps
{
    private static OiicExitOps s_exitOps = new OiicExitOps();

    public static OiicExitOps getExitOps()
    {
        return s_exitOps;
    }

    public void exit()
    {
        System.exit(0);
    }
}
