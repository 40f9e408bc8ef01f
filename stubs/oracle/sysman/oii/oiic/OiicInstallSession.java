// Stand-in for the installer framework's install session (only the type of an unused field here).
package oracle.sysman.oii.oiic;

public class OiicInstallSession
{
}
