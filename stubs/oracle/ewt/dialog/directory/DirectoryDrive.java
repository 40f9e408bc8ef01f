// Stand-in for the UI toolkit's directory drive: a file system root offered by the directory dialog.
package oracle.ewt.dialog.directory;

import java.io.File;

public class DirectoryDrive
{
    private File m_root;

    public DirectoryDrive(File root)
    {
        m_root = root;
    }

    public File getRoot()
    {
        return m_root;
    }
}
