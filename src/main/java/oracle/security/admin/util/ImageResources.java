package oracle.security.admin.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

//+*****************************************************************************
//* Title:       ImageResources - Image Loader
//*
//* Description: Loads the images of an application by id from the class path,
//*              as oracle/security/resources/images/<prefix><id>.gif
//+*****************************************************************************
public class ImageResources
{
  private static final String imagePath = "/oracle/security/resources/images/"; //$NON-NLS-1$

  private String prefix;

  public ImageResources(String prefix)
  {
    this.prefix = prefix;

  } // ImageResources(String)

/*****************************************************************************
*      Method: getImage()
* Description: Get the image with the given id, or null when there is none.
*****************************************************************************/
  public Image getImage(String id)
  {
    try (InputStream imageStream =
           ImageResources.class.getResourceAsStream(imagePath + prefix + id + ".gif")) //$NON-NLS-1$
    {
      if (imageStream == null)
        return null;

      return ImageIO.read(imageStream);
    }
    catch (IOException imageEx)
    {
      return null;
    }

  } // getImage(String)
/*****************************************************************************/

} // ImageResources
