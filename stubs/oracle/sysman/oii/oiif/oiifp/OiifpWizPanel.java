// Stand-in for the installer framework's wizard page: a titled page whose content goes into mainPanel.
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.LWContainer;

public class OiifpWizPanel extends LWContainer
{
    /** The page's content area (border layout). */
    protected LWContainer mainPanel = new LWContainer(new BorderLayout());

    public OiifpWizPanel(String title)
    {
        setName(title);
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
    }
}
