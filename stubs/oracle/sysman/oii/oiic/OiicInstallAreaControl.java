// Stand-in for the installer framework's install area: holds the inventory of a session.
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiInstallInventory;

public class OiicInstallAreaControl
{
    private OiiiInstallInventory m_inventory;

    public OiicInstallAreaControl(OiiiInstallInventory inventory)
    {
        m_inventory = inventory;
    }

    public OiiiInstallInventory getInstallInventory()
    {
        return m_inventory;
    }
}
