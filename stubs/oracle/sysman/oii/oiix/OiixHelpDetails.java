// Stand-in for the installer framework's help request: the id of the topic to show.
package oracle.sysman.oii.oiix;

public class OiixHelpDetails
{
    private String m_helpId;

    public OiixHelpDetails(String helpId)
    {
        m_helpId = helpId;
    }

    public String getHelpId()
    {
        return m_helpId;
    }
}
