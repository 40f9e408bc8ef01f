package oracle.security.admin.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import oracle.ewt.lwAWT.BufferedApplet;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;

//+*****************************************************************************
//* Title:       AdminWindowsUtil - Miscellaneous Windows Utilities
//*
//* Description: General purpose utility functions for AWT windows.
//+*****************************************************************************
public class AdminWindowsUtil
{
/*****************************************************************************/
  static public Image compositeImages(Component compatibleWithObj,
                                      Image backImage, Image frontImage)
  {
    return composeImagesWithBackground(compatibleWithObj, backImage, frontImage,
                                      0, 0, Color.white );

  } //compositeImages(Component, Image, Image)
/*****************************************************************************/

/*****************************************************************************
*      Method: compositeImagesAt()
* Description: Composite one image on top of another at the given location
*****************************************************************************/
  static public Image compositeImagesAt(Component compatibleWithObj,
                                        Image backImage, Image frontImage,
                                        int xOffset, int yOffset)
  {
    return composeImagesWithBackground(compatibleWithObj, backImage, frontImage,
                                      xOffset, yOffset, Color.white );

  } //compositeImagesAt(Component, Image, Image, int, int)
/*****************************************************************************/

/*****************************************************************************
*      Method: composeImagesWithBackground()
* Description: Create an image that contains one image layered on top of
*              another at the given location, and with the background color
*              filled in.
*****************************************************************************/
  static public Image composeImagesWithBackground(Component compatibleWithObj,
                                                 Image backImage,
                                                 Image frontImage,
                                                 int xOffset, int yOffset,
                                                 Color backColor)

  {
    if (backImage != null)
      AdminWindowsUtil.waitForImage(compatibleWithObj, backImage);

    if (frontImage != null)
      AdminWindowsUtil.waitForImage(compatibleWithObj, frontImage);

    int width = Math.max(backImage == null? 0 : backImage.getWidth(compatibleWithObj),
                         (frontImage == null? 0 : frontImage.getWidth(compatibleWithObj)) + xOffset);
    int height = Math.max(backImage == null? 0 : backImage.getHeight(compatibleWithObj),
                          (frontImage == null? 0 : frontImage.getHeight(compatibleWithObj)) + yOffset);
    Dimension imageSize = new Dimension(width, height);
    Image newImage = AdminWindowsUtil.createCompatibleImage(compatibleWithObj, imageSize);

    if (newImage == null)
      return null;

    Graphics graphics = newImage.getGraphics();

    graphics.setColor(backColor);
    graphics.fillRect(0, 0, imageSize.width, imageSize.height);

    if (backImage != null)
      graphics.drawImage(backImage, 0, 0, compatibleWithObj);

    if (frontImage != null)
      graphics.drawImage(frontImage, xOffset, yOffset, compatibleWithObj);

    // no longer need the graphics object now that we've drawn the image
    graphics.dispose();

    return newImage;

  } // composeImagesWithBackground(Component, Image, Image, int, int, Color)
/*****************************************************************************/

/*****************************************************************************
*      Method: tileImage()
* Description: Fill a component's graphics with a tiled image.
*****************************************************************************/
  static public void tileImage(Component compatibleWithObj, Graphics objGraphics,
                        Image objImage)
  {
    Dimension panelSize = compatibleWithObj.getSize();

    // loop through, tiling image into panel
    AdminWindowsUtil.waitForImage(compatibleWithObj, objImage);
    int imageWidth = objImage.getWidth(compatibleWithObj);
    int imageHeight = objImage.getHeight(compatibleWithObj);
    if (imageWidth <= 0 || imageHeight <= 0)
      return;

    for (int x = 0; x < panelSize.width; x += imageWidth)
      for (int y = 0; y < panelSize.height; y += imageHeight)
        objGraphics.drawImage(objImage, x, y, compatibleWithObj);

  } // tileImage(Component, Graphics, Image)
/*****************************************************************************/

/*****************************************************************************
*      Method: createCompatibleImage()
* Description: Attempt to create an image compatible with the given
*              component. Does not throw an exception if the image could
*              not be defined; instead, returns null.
*****************************************************************************/
  static public Image createCompatibleImage(Component objComponent, Dimension size)
  {
    Image resultingImage = null;

    if ((size.width > 0) && (size.height > 0))
      resultingImage = objComponent.createImage(size.width, size.height);

    if (resultingImage != null)
      AdminWindowsUtil.waitForImage(objComponent, resultingImage);

    return resultingImage;
  
  } // createCompatibleImage(Component, Dimension)
/*****************************************************************************/

/*****************************************************************************
*      Method: getBufferedFrame()
* Description: Get the BufferedFrame for this component. Could be null.
*****************************************************************************/
  static public BufferedFrame getBufferedFrame(Component objComponent)
  {
    Component objTemp = objComponent;

    if (objTemp instanceof BufferedFrame)
      return (BufferedFrame) objTemp;

    while((objTemp = objTemp.getParent()) != null)
    {
      if (objTemp instanceof BufferedFrame)
        return (BufferedFrame) objTemp;
    }

    return null;

  } // getBufferedFrame(Component)
/*****************************************************************************/

/*****************************************************************************
*      Method: getBufferedApplet()
* Description: Get the BufferedApplet for this component. Could be null.
*****************************************************************************/
  static public BufferedApplet getBufferedApplet(Component objComponent)
  {
    Component objTemp = objComponent;

    if (objTemp instanceof BufferedApplet)
      return (BufferedApplet) objTemp;

    while((objTemp = objTemp.getParent()) != null)
    {
      if (objTemp instanceof BufferedApplet)
        return (BufferedApplet) objTemp;
    }

    return null;

  } // getBufferedApplet(Component)
/*****************************************************************************/

/*****************************************************************************
*      Method: getEnclosingDialog()
* Description: Get the dialog parent of a component, if any; otherwise the
*              top-most ancestor of the component.
*****************************************************************************/
  static private Component getEnclosingDialog(Component objComponent)
  {
    Component objTemp = objComponent;
    Component objParent;

    if (objTemp == null)
      return null;

    if (objTemp instanceof BufferedDialog)
      return objComponent;

    while((objParent = objTemp.getParent()) != null)
    {
      if (objParent instanceof BufferedDialog)
        return objParent;

      objTemp = objParent;
    }

    return objTemp;

  } // getEnclosingDialog(Component)
/*****************************************************************************/

/*****************************************************************************
*      Method: waitForImage()
* Description: Block until the given image has been loaded.
*****************************************************************************/
  static public void waitForImage(Component compatibleWithObj, Image objImage)
  {
    MediaTracker objTracker = new MediaTracker(compatibleWithObj);

    try
    {
      objTracker.addImage(objImage, 0);
      objTracker.waitForID( 0 );
    }
    catch (InterruptedException objInterruptEx)
    { /* ignore */ }

  } // waitForImage(Component, Image)
/*****************************************************************************/

/*****************************************************************************
*      Method: applyCursor()
* Description: Apply the given cursor to the component and all of its children.
*****************************************************************************/
  static private Cursor applyCursor(Cursor cursor, Component objComponent)
  {
    if (objComponent == null)
      return null;

    Cursor oldCursor = objComponent.getCursor();

    objComponent.setCursor(cursor);

    if (objComponent instanceof Container)
    {
      Component acComponent[] = ((Container) objComponent).getComponents();
      int index = 0;

      while (index < acComponent.length)
      {
        AdminWindowsUtil.applyCursor(cursor, acComponent[index]);

        index++;
      }
    }

    return oldCursor;

  } // applyCursor(Cursor, Component)
/*****************************************************************************/

/*****************************************************************************
*      Method: setCursorForTree()
* Description: Apply the given cursor to the component tree. Applies the
*              change to the parent dialog of the component, if any;
*              otherwise to the top-most ancestor of the component and all
*              of its children.
*****************************************************************************/
  static public Cursor setCursorForTree(Cursor cursor, Component objComponent)
  {
    if (cursor == null)
      return null;

    Cursor oldCursor = AdminWindowsUtil.applyCursor(cursor,
                                           AdminWindowsUtil.getEnclosingDialog(objComponent));

    return oldCursor;

  } // setCursorForTree(Cursor, Component)
/*****************************************************************************/

/*****************************************************************************
*      Method: compositeImagesWithColor()
* Description: Create an image that contains one image layered on top of
*              another. The color argument is not used; the background is
*              filled with white.
*****************************************************************************/
  static public Image compositeImagesWithColor(Component compatibleWithObj,
                                               Image backImage, Image frontImage,
                                               Color color)

  {
    return composeImagesWithBackground(compatibleWithObj, backImage, frontImage,
                                      0, 0, Color.white );

  } // compositeImagesWithColor(Component, Image, Image, Color)
/*****************************************************************************/

/*****************************************************************************
*      Method: setPredefinedCursor()
* Description: Apply the given standard cursor to the component tree. Applies
*              the change to the parent dialog of the component, if any;
*              otherwise to the top-most ancestor of the component and all
*              of its children.
*****************************************************************************/
  static public Cursor setPredefinedCursor(int cursor, Component objComponent)
  {
    Cursor cursorNew = null;

    if (cursor == Cursor.DEFAULT_CURSOR)
      cursorNew = Cursor.getDefaultCursor();
    else
      cursorNew = Cursor.getPredefinedCursor(cursor);

    Cursor oldCursor = AdminWindowsUtil.applyCursor(cursorNew,
                                           AdminWindowsUtil.getEnclosingDialog(objComponent));

    return oldCursor;

  } // setPredefinedCursor(int, Component)
/*****************************************************************************/

} // AdminWindowsUtil
