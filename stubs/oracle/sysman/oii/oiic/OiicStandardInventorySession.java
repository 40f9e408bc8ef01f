// Stand-in for the installer framework's inventory session: opens the inventory named by oracle.installer.invPtrLoc, or an empty one.
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiInstallInventory;

public class OiicStandardInventorySession
{
    private OiicInstallAreaControl m_control;

    public OiicStandardInventorySession(String application, String version)
    {
    }

    public void initSession(int mode)
    {
        m_control = new OiicInstallAreaControl(
            new OiiiInstallInventory(System.getProperty("oracle.installer.invPtrLoc")));
    }

    public OiicInstallAreaControl getInstallAreaControl()
    {
        return m_control;
    }

    public void endSession()
    {
        m_control = null;
    }
}
