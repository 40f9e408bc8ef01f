// Stand-in for the installer framework's image loading: from a file, else from the class path.
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class OiifmImage
{
    /**
     * The image in the file at path if it exists, else the class path resource of that name;
     * with wait, returns once it is loaded. Never null: a missing image is marked errored.
     */
    public static Image getImageFromAbsolutePath(String path, boolean wait)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();
        URL url = OiifmImage.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
        Image image = (new File(path).isFile() || url == null) ? tk.createImage(path) : tk.createImage(url);
        if (wait)
        {
            MediaTracker tracker = new MediaTracker(new Canvas());
            tracker.addImage(image, 0);
            try
            {
                tracker.waitForID(0);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
        return image;
    }
}
