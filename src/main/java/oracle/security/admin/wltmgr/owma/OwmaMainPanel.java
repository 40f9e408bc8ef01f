package oracle.security.admin.wltmgr.owma;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;

//+*****************************************************************************
//* Title:       OwmaMainPanel - Main Panel
//*
//* Description: The content area of the OWMA application.
//+*****************************************************************************
public class OwmaMainPanel extends EwtContainer
{
  protected OwmaApp owmaApp;

  public OwmaMainPanel(OwmaApp owmaApp)
  {
    this.owmaApp = owmaApp;
    setLayout(new BorderLayout());

  } // OwmaMainPanel(OwmaApp)

} // OwmaMainPanel
