/*
 * Draws a background image in a lightweight container, choosing the image file from the install
 * string passed to the constructor and waiting up to three seconds for it to load.
 */
package oracle.sysman.oio.oioc;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;

/**
 * Panel to show image for oc
 */
public class OiocOneClickPanel extends LWContainer
{
    /**
     * Static, so every instance paints whichever image the most recent constructor loaded.
     */
    private static Image _image  = null;

    private static String BACKGROUND_IMAGE ="oneclickbg.gif";
    private static String BACKGROUND_IMAGE10G ="bg.jpg";


    public OiocOneClickPanel(String sInstall)
    {

        String imageLoc = BACKGROUND_IMAGE;
    
        // Any value other than "9i" (case ignored), such as "10g", selects bg.jpg; a null argument
        // throws NullPointerException here.
        if ( sInstall.equalsIgnoreCase("9i")){
            imageLoc=BACKGROUND_IMAGE;
        }
        else{
            imageLoc=BACKGROUND_IMAGE10G;
        }

        _image = OiifmImage.getImageFromAbsolutePath(imageLoc, false);

        // wait for the image to load before painting starts
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(_image, 0);
        tracker.checkAll(true);

        try
        {
            tracker.waitForID(0,3000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        
        // Drawn after super.paint, so the image covers any child components.
        g.drawImage(_image, 0, 0, this);
    }

}
