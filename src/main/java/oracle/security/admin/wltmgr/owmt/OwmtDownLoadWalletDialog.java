/*
 * Builds a two-row dialog for a wallet location and password: the path field sits beside a button
 * that opens a directory chooser, and the password field sits below. A click on that button
 * reaches actionPerformed, which calls onDownload to replace the path text with the chosen folder;
 * other events go to WalletDialog. Callers read the results through getWalletPath and getPassword
 * once the content is built.
 */
package oracle.security.admin.wltmgr.owmt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class OwmtDownLoadWalletDialog extends WalletDialog
{
	private LWTextField walletPathField;
	private LWLabel walletPathLabel;
	private PushButton downloadButton;
	private LWPasswordField passwordField;
	private LWLabel passwordLabel;
	/**
	 * Kept so onDownload can parent the directory chooser; it is set only after the superclass
	 * constructor returns.
	 */
	private BufferedFrame parentFrame;

	protected EwtContainer buildContent()
	{
		// Sizing happens here, each time the content is built, rather than in the constructor.
		this.setSize(450, 135);

		EwtContainer inputPanel = new EwtContainer();
		GridBagConstraints gbc;

		inputPanel.setLayout(new GridBagLayout());

		messageText = messages.getMessage("1015", false);
		walletPathLabel = new LWLabel(messageText);

		gbc = new GridBagConstraints();
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.insets   = new Insets(5,10,5,5);

		((GridBagLayout)inputPanel.getLayout()).setConstraints(walletPathLabel, gbc);
		inputPanel.add(walletPathLabel);

		walletPathField = new LWTextField();

		gbc = new GridBagConstraints();
		gbc.weightx  = 1.0;
		gbc.fill	 = GridBagConstraints.HORIZONTAL;
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.insets   = new Insets(5,0,0,0);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(walletPathField, gbc);
		inputPanel.add(walletPathField);

		downloadButton = this.createButton();
		downloadButton.addActionListener(this);

		gbc = new GridBagConstraints();
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.anchor 	 = GridBagConstraints.NORTHWEST;
		// REMAINDER ends the first row at the button, so the password row below has only two cells
		// and its field, also ending its row, stretches under the path field and the button.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(2,10,5,10);

		((GridBagLayout)inputPanel.getLayout()).setConstraints(downloadButton, gbc);
		inputPanel.add(downloadButton);

		messageText = messages.getMessage("1017", false);
		passwordLabel = new LWLabel(messageText);

		gbc = new GridBagConstraints();
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(5,10,5,5);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(passwordLabel, gbc);
		inputPanel.add(passwordLabel);

		this.passwordField = new LWPasswordField();

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.fill	 = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets   = new Insets(5,0,0,10);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(passwordField, gbc);
		inputPanel.add(passwordField);

		return inputPanel;
	}

	public void setWalletPath(String path)
	{
		this.walletPathField.setText(path);
	}

/*****************************************************************************
*      Method: actionPerformed()
* Description: Handle action events.
*****************************************************************************/
  public void actionPerformed(ActionEvent actionEvent)
  {
    if (actionEvent.getSource() == this.downloadButton)
    {
		this.onDownload();
    }
    else
    {
		super.actionPerformed(actionEvent);
    }

  } // actionPerformed(ActionEvent)
/*****************************************************************************/

	private void onDownload()
	{
		try
		{
			// Unlike the export dialogs, the chooser starts from whatever path is currently typed,
			// trimmed.
			File initialFile = new File(this.walletPathField.getText().trim());

			DirectoryDialog directoryDialog = new DirectoryDialog(this.parentFrame,"Select Directory");

			File walletFile = directoryDialog.runDialog(initialFile);

			// If the chooser returns null, getPath throws NullPointerException; the catch swallows
			// it and the field keeps its previous text.
			this.walletPathField.setText(walletFile.getPath());
		}
		catch (Exception exception)
		{
			//ignore
		}
	}

	public String getWalletPath()
	{
		return this.walletPathField.getText().trim();
	}

	public String getPassword()
	{
		// Trimmed like the path, so leading or trailing spaces in the entered password are
		// dropped; both getters throw NullPointerException before buildContent runs.
		return this.passwordField.getText().trim();
	}

	public OwmtDownLoadWalletDialog(BufferedFrame parentFrame, String title)
	{
		super(parentFrame, title);

		this.parentFrame = parentFrame;
	}
}
