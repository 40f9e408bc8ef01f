// Stand-in for the installer framework's directory dialog: the UI toolkit's directory dialog.
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Frame;

import oracle.ewt.dialog.directory.DirectoryDialog;

public class OiifmDirectoryDlg extends DirectoryDialog
{
    public OiifmDirectoryDlg(Frame owner, String title)
    {
        super(owner, title);
    }
}
