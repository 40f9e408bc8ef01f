/*
 * Builds the shared body of an export dialog: buildContent asks the subclass for a details panel
 * through the abstract createDetailsPanel and stacks it above an input panel holding a message, a
 * directory field with a Browse button and a file name field. A Browse click reaches
 * actionPerformed, which opens a directory chooser at initialDirectory and writes the result into
 * the directory field; other events go to WalletDialog. Callers read the entries through
 * getDirectory and getFileName, which rely on the input panel having been built first.
 */
package oracle.security.admin.wltmgr.owmt;

import java.awt.BorderLayout;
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
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

public abstract class OwmtBaseExportCertDialog extends WalletDialog
{

	private MultiLineLabel messageLabel;
	private LWTextField fileNameField;
	private PushButton browseButton;
	private LWLabel fileNameLabel;
	private LWTextField directoryField;
	private LWLabel directoryLabel;

	/**
	 * Start folder for every Browse click; "." resolves against the working directory until
	 * setInitialDirectory replaces it.
	 */
	private String initialDirectory = ".";

/*****************************************************************************
*      Method: setFileName()
* Description: Set the file name.
*****************************************************************************/
  public void setFileName(String fileName)
  {
    // fileNameField is assigned only in createInputPanel, so this throws NullPointerException if
    // called before the content is built.
    fileNameField.setText(fileName);

  } // setFileName(String)
/*****************************************************************************/

	public String getDirectory()
	{
		return directoryField.getText().trim();
	}

	protected EwtContainer buildContent()
	{
		EwtContainer detailsPanel = this.createDetailsPanel();

		EwtContainer inputPanel = this.createInputPanel();

		EwtContainer outerPanel = new EwtContainer();
		outerPanel.setLayout(new BorderLayout());

		// CENTER takes all leftover space, so the details panel grows with the dialog while the
		// input panel keeps its preferred height at the bottom.
		outerPanel.add(detailsPanel, BorderLayout.CENTER);
		outerPanel.add(inputPanel, BorderLayout.SOUTH);

		return outerPanel;
	}

	protected EwtContainer createInputPanel()
	{
		EwtContainer inputPanel = new EwtContainer();
		GridBagConstraints gbc;

		inputPanel.setLayout(new GridBagLayout());

		messageText = messages.getMessage("1061", false);
		messageLabel = new MultiLineLabel(messageText);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.anchor  = GridBagConstraints.NORTHWEST;
		gbc.fill	= GridBagConstraints.HORIZONTAL;
		// 0 equals GridBagConstraints.REMAINDER, so the message spans the whole row and the
		// directory controls start the next one.
		gbc.gridwidth = 0;
		gbc.insets = new Insets(10,20,5,20);

		((GridBagLayout)inputPanel.getLayout()).setConstraints(messageLabel, gbc);
		inputPanel.add(messageLabel);

		messageText = messages.getMessage("1062", false);
		directoryLabel = new LWLabel(messageText);

		gbc = new GridBagConstraints();
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(5,20,5,5);

		((GridBagLayout)inputPanel.getLayout()).setConstraints(directoryLabel, gbc);
		inputPanel.add(directoryLabel);

		directoryField = new LWTextField();

		gbc = new GridBagConstraints();
		// Only the two text fields carry weightx, so extra width goes to them and the labels and
		// button keep their preferred size.
		gbc.weightx  = 1.0;
		gbc.fill	 = GridBagConstraints.HORIZONTAL;
		gbc.insets   = new Insets(5,5,0,0);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(directoryField, gbc);
		inputPanel.add(directoryField);

		browseButton = new PushButton();
		browseButton.setLeftmost(true);
		browseButton.setRightmost(true);
		browseButton.setLabel(messages.getMessage("1003", false));
		browseButton.addActionListener(this);

		gbc = new GridBagConstraints();
		gbc.fill	 	= GridBagConstraints.NONE;
		gbc.gridwidth 	= GridBagConstraints.REMAINDER;
		gbc.insets 		= new Insets(8,10,5,20);

		((GridBagLayout)inputPanel.getLayout()).setConstraints(browseButton, gbc);
		inputPanel.add(browseButton);

		messageText = messages.getMessage("1063", false);
		fileNameLabel = new LWLabel(messageText);

		gbc = new GridBagConstraints();
		gbc.anchor 	 = GridBagConstraints.NORTHWEST;
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(0,20,20,0);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(fileNameLabel, gbc);
		inputPanel.add(fileNameLabel);

		fileNameField = new LWTextField();

		gbc = new GridBagConstraints();
		// This row ends after two cells while the directory row has three, so the file name field
		// stretches under both the directory field and the Browse button.
		gbc.gridwidth 	= GridBagConstraints.REMAINDER;
		gbc.weightx 	= 1.0;
		gbc.fill	 	= GridBagConstraints.HORIZONTAL;
		gbc.insets 		= new Insets(0,5,20,20);
		((GridBagLayout)inputPanel.getLayout()).setConstraints(fileNameField, gbc);
		inputPanel.add(fileNameField);

		return inputPanel;
	}

	abstract protected EwtContainer createDetailsPanel();

	public String browseDirectory(String initialValue)
	{
		try
		{

			File initialFile = new File(initialValue);

			DirectoryDialog directoryDialog = new DirectoryDialog(this.ownerFrame,"Select Directory");

			File browseFile = directoryDialog.runDialog(initialFile);

			// A null result makes getPath throw NullPointerException; the catch absorbs that and
			// any other failure, and the method then returns initialValue unchanged.
			return browseFile.getPath();

		}
		catch (Exception exception)
		{
			//ignore
		}

		return initialValue;
	}

/*****************************************************************************
*      Method: actionPerformed()
* Description: Handle action events.
*****************************************************************************/
  public void actionPerformed(ActionEvent actionEvent)
  {
	if (actionEvent.getSource() == this.browseButton)
	{
		// The chooser starts from initialDirectory, not from the field's current text, and its
		// result, or that fallback, overwrites whatever was typed.
		String value = this.browseDirectory(this.initialDirectory);

		this.directoryField.setText(value);
	}
	else
	{
		super.actionPerformed(actionEvent);
	}

  } // actionPerformed(ActionEvent)
/*****************************************************************************/

	public void setInitialDirectory(String initialValue)
	{
		this.initialDirectory = initialValue;
	}

	public String getFileName()
	{
		return fileNameField.getText().trim();
	}

	public OwmtBaseExportCertDialog(BufferedFrame parentFrame, String title)
	{
		super(parentFrame, title);
	}
}
