package oracle.security.admin.wltmgr.owmt;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.nls.MessageBundle;

//+*****************************************************************************
//* Title:       WalletDialog - Wallet Dialog
//*
//* Description: Base of the OWMT dialogs: a modal dialog that shows the
//*              content built by buildContent() above OK and Cancel.
//+*****************************************************************************
public abstract class WalletDialog extends BufferedDialog implements ActionListener
{
  protected MessageBundle messages = new MessageBundle("Owm"); //$NON-NLS-1$
  protected String        messageText;
  protected BufferedFrame ownerFrame;

  private PushButton okButton;
  private PushButton cancelButton;
  private boolean    okPressed = false;

  public WalletDialog(BufferedFrame ownerFrame, String title)
  {
    super(ownerFrame, title, true);

    this.ownerFrame = ownerFrame;
    messages.setPackage( "oracle.security.resources" ); //$NON-NLS-1$

    setLayout(new BorderLayout());
    add(buildContent(), BorderLayout.CENTER);

    EwtContainer buttonPanel = new EwtContainer();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));

    okButton = createButton();
    okButton.setLabel("OK"); //$NON-NLS-1$
    okButton.addActionListener(this);
    buttonPanel.add(okButton);

    cancelButton = createButton();
    cancelButton.setLabel("Cancel"); //$NON-NLS-1$
    cancelButton.addActionListener(this);
    buttonPanel.add(cancelButton);

    add(buttonPanel, BorderLayout.SOUTH);

    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent windowEvent)
      {
        setVisible(false);
      }
    });

  } // WalletDialog(BufferedFrame, String)

/*****************************************************************************
*      Method: buildContent()
* Description: Build the content of the dialog; called by the constructor.
*****************************************************************************/
  abstract protected EwtContainer buildContent();

/*****************************************************************************
*      Method: createButton()
* Description: Create a button of the dialog, labelled for browsing.
*****************************************************************************/
  protected PushButton createButton()
  {
    PushButton button = new PushButton();
    button.setLabel(messages.getMessage("1003", false));

    return button;

  } // createButton()
/*****************************************************************************/

/*****************************************************************************
*      Method: runDialog()
* Description: Show the dialog until it is dismissed; true when by OK.
*****************************************************************************/
  public boolean runDialog()
  {
    okPressed = false;
    setLocationRelativeTo(ownerFrame);
    setVisible(true);

    return okPressed;

  } // runDialog()
/*****************************************************************************/

/*****************************************************************************
*      Method: actionPerformed()
* Description: Handle action events: OK and Cancel dismiss the dialog.
*****************************************************************************/
  public void actionPerformed(ActionEvent actionEvent)
  {
    if (actionEvent.getSource() == okButton || actionEvent.getSource() == cancelButton)
    {
      okPressed = (actionEvent.getSource() == okButton);
      setVisible(false);
    }

  } // actionPerformed(ActionEvent)
/*****************************************************************************/

} // WalletDialog
