/*
 * Fills the base export dialog's details area with three caption rows, each followed by a value
 * label, and fixes the dialog at 500 by 275 before the base class lays out details above the
 * directory and file name inputs. All three value labels start with the same placeholder message
 * and change only through setFirstValue, setSecondValue and setThirdValue.
 */
package oracle.security.admin.wltmgr.owmt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;

public class OwmtExportCertReqSaveDialog extends OwmtBaseExportCertDialog
{
	private LWLabel secondValueLabel;
	private LWLabel thirdValueLabel;
	private LWLabel firstValueLabel;


	public void setSecondValue(String secondValue)
	{
		// The value labels are created only in createDetailsPanel, so each setter throws
		// NullPointerException if called before the content is built.
		this.secondValueLabel.setText(secondValue);
	}

	protected EwtContainer buildContent()
	{
		// Sets the size, then returns the base layout unchanged, so this subclass alters only the
		// dimensions.
		this.setSize(500,275);
		return super.buildContent();
	}

	protected EwtContainer createDetailsPanel()
	{
		EwtContainer detailsPanel = new EwtContainer();
		GridBagConstraints gbc;

		detailsPanel.setLayout(new GridBagLayout());

		messageText = this.messages.getMessage("1071", false);
		LWLabel textLabel = new LWLabel(messageText, 1);

		gbc = new GridBagConstraints();
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(5,20,0,5);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(textLabel, gbc);
		detailsPanel.add(textLabel);

		// initial text for all value labels
		String valueText = this.messages.getMessage("1013", false);
		// Each value label is the second cell of its row and ends it with REMAINDER, with weightx
		// 1.0 so it takes the extra width while the caption keeps its preferred size.
		firstValueLabel = new LWLabel(valueText, 1);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets   = new Insets(5,5,0,20);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(firstValueLabel, gbc);
		detailsPanel.add(firstValueLabel);

		messageText = this.messages.getMessage("1046", false);
		textLabel = new LWLabel(messageText, 1);

		gbc = new GridBagConstraints();
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(5,20,0,5);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(textLabel, gbc);
		detailsPanel.add(textLabel);

		// Same placeholder text as the first value label; the three labels are separate objects
		// sharing one string.
		secondValueLabel = new LWLabel(valueText, 1);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.anchor  = GridBagConstraints.NORTHEAST;
		gbc.fill	= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets   = new Insets(5,5,0,20);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(secondValueLabel, gbc);
		detailsPanel.add(secondValueLabel);

		messageText = this.messages.getMessage("1069", false);
		textLabel = new LWLabel(messageText, 1);

		gbc = new GridBagConstraints();
		gbc.anchor   = GridBagConstraints.NORTHWEST;
		gbc.fill	 = GridBagConstraints.NONE;
		gbc.insets   = new Insets(5,20,0,5);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(textLabel, gbc);
		detailsPanel.add(textLabel);

		// Right inset is 15 here against 20 on the other two value labels, so this row's value
		// reaches 5 pixels further right.
		thirdValueLabel = new LWLabel(valueText, 1);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.anchor  = GridBagConstraints.NORTHEAST;
		gbc.fill	= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets   = new Insets(5,5,0,15);

		((GridBagLayout)detailsPanel.getLayout()).setConstraints(thirdValueLabel, gbc);
		detailsPanel.add(thirdValueLabel);

		return detailsPanel;
	}

	public void setThirdValue(String thirdValue)
	{
		this.thirdValueLabel.setText(thirdValue);
	}

	public void setFirstValue(String firstValue)
	{
		this.firstValueLabel.setText(firstValue);
	}

	public OwmtExportCertReqSaveDialog(BufferedFrame parentFrame, String title)
	{
		super(parentFrame, title);
	}

}
