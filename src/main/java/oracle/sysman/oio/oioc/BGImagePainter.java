package oracle.sysman.oio.oioc;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.painter.Painter;

/**
 * Fill painter of the installer frame: draws the background image at the
 * top left of the area; nothing while the image is missing.
 */
public class BGImagePainter implements Painter
{
    private Image     m_image;
    private Component m_observer;

    public BGImagePainter(Image image, Component observer)
    {
        m_image = image;
        m_observer = observer;
    }

    public void paint(Graphics g, Component c, int x, int y, int width, int height)
    {
        if (m_image != null)
        {
            g.drawImage(m_image, x, y, m_observer);
        }
    }

    public Insets getInsets(Component c)
    {
        return new Insets(0, 0, 0, 0);
    }
}
