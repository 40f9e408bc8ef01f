package oracle.sysman.oio.oioc;

import oracle.ewt.lwAWT.LWContainer;

/**
 * The pages of a one-click install (database or data vault), as the
 * installer frame builds them and drives them from its main loop.
 */
public interface OiocOneClick
{
    /** Sets size, title, image and the starting status from the properties. */
    public void setVars();

    public LWContainer getTitlePanel();

    /** Builds the centre of the page for the current status into m_centerPanel. */
    public void createCenterPanel();

    /** Builds the button bar into m_southPanel. */
    public void createSouthPanel();

    public void setFocus();

    /** Shows the errors of the page, if any; true when the page may be left with this status. */
    public boolean validateFields(int status);

    /** The arguments handed to the installer for the current status. */
    public String[] getCommandArray();

    /** Enables Next when the fields the page needs are filled. */
    public void setNextButton();

    /** Moves on after a page set its status: shows the next page or runs the installer. */
    public void nextClicked();
}
