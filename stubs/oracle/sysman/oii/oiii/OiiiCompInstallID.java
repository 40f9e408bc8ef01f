// Stand-in for the installer framework's component id (only the type of an unused field here).
package oracle.sysman.oii.oiii;

public class OiiiCompInstallID
{
}
