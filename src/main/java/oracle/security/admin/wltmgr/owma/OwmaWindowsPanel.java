package oracle.security.admin.wltmgr.owma;

//+*****************************************************************************
//* Title:       OwmaWindowsPanel - Main Panel on Windows
//*
//* Description: The content area of the OWMA application on Windows.
//+*****************************************************************************
public class OwmaWindowsPanel extends OwmaMainPanel
{
  public OwmaWindowsPanel(OwmaApp owmaApp)
  {
    super(owmaApp);

  } // OwmaWindowsPanel(OwmaApp)

} // OwmaWindowsPanel
