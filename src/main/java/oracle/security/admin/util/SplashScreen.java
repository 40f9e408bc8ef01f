package oracle.security.admin.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

//+*****************************************************************************
//* Title:       SplashScreen - Splash Screen
//*
//* Description: A window shown while an application starts: the splash
//*              image with the application icon, name, version and
//*              copyright drawn on it.
//+*****************************************************************************
public class SplashScreen
{
  private static SplashScreen current = null;

  private Frame  ownerFrame;
  private Window window = null;

  public SplashScreen(Frame ownerFrame)
  {
    this.ownerFrame = ownerFrame;

  } // SplashScreen(Frame)

/*****************************************************************************
*      Method: initialize()
* Description: Bring the splash screen that is showing to the front and
*              paint it while the application waits.
*****************************************************************************/
  public static void initialize()
  {
    if (current != null && current.window != null)
    {
      current.window.toFront();
      current.window.repaint();
    }

  } // initialize()
/*****************************************************************************/

/*****************************************************************************
*      Method: show()
* Description: Show the splash screen, centred on the screen. The texts
*              start textTop pixels from the top; either image may be null.
*****************************************************************************/
  public void show(final Image splashImage, final Image iconImage,
                   final String appName, final String version,
                   final String copyright, final int textTop)
  {
    close();

    final Font nameFont = new Font(Font.DIALOG, Font.BOLD, 20);
    final Font textFont = new Font(Font.DIALOG, Font.PLAIN, 12);

    window = new Window(ownerFrame)
    {
      public void paint(Graphics graphics)
      {
        graphics.setColor(Color.white);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        graphics.setColor(Color.gray);
        graphics.drawRect(0, 0, getWidth() - 1, getHeight() - 1);

        if (splashImage != null)
          graphics.drawImage(splashImage, 0, 0, this);

        int x = 20;
        if (iconImage != null)
        {
          graphics.drawImage(iconImage, x, textTop, this);
          x += iconImage.getWidth(this) + 10;
        }

        FontMetrics nameMetrics = getFontMetrics(nameFont);
        FontMetrics textMetrics = getFontMetrics(textFont);
        int y = textTop + nameMetrics.getAscent();

        graphics.setColor(Color.black);
        graphics.setFont(nameFont);
        graphics.drawString(appName, x, y);
        graphics.setFont(textFont);
        y += textMetrics.getHeight() * 2;
        graphics.drawString(version, x, y);
        y += textMetrics.getHeight();
        graphics.drawString(copyright, x, y);
      }
    };

    FontMetrics nameMetrics = window.getFontMetrics(nameFont);
    FontMetrics textMetrics = window.getFontMetrics(textFont);
    int textWidth = Math.max(nameMetrics.stringWidth(appName),
                             Math.max(textMetrics.stringWidth(version),
                                      textMetrics.stringWidth(copyright)));
    int iconWidth = (iconImage == null) ? 0 : iconImage.getWidth(window) + 10;
    int width = Math.max(splashImage == null ? 0 : splashImage.getWidth(window),
                         20 + iconWidth + textWidth + 20);
    int height = Math.max(splashImage == null ? 0 : splashImage.getHeight(window),
                          textTop + nameMetrics.getHeight() + 3 * textMetrics.getHeight() + 20);

    window.setSize(width, height);
    window.setLocationRelativeTo(null);
    window.setVisible(true);
    current = this;

  } // show(Image, Image, String, String, String, int)
/*****************************************************************************/

/*****************************************************************************
*      Method: close()
* Description: Dismiss the splash screen.
*****************************************************************************/
  public void close()
  {
    if (window != null)
    {
      window.dispose();
      window = null;
    }

    if (current == this)
      current = null;

  } // close()
/*****************************************************************************/

} // SplashScreen
