// Stand-in for the installer framework's installer (a host program): prints the command it is handed and returns a code.
package oracle.sysman.oii.oiic;

public class OiicInstaller
{
    /** System property with the code runInstaller returns (0 when not set). */
    public static final String RETURN_CODE_PROPERTY = "oracle.installer.returncode";

    private static OiicInstaller s_instance;

    public static synchronized OiicInstaller getOiicInstallerInstance()
    {
        if (s_instance == null)
        {
            s_instance = new OiicInstaller();
        }
        return s_instance;
    }

    /** Prints the command, one argument a line; -2 to -5 send the caller back to its page. */
    public int runInstaller(String[] args)
    {
        System.out.println("Installer command:");
        for (int i = 0; i < args.length; i++)
        {
            System.out.println(args[i]);
        }
        System.out.flush();
        return Integer.getInteger(RETURN_CODE_PROPERTY, 0).intValue();
    }
}
