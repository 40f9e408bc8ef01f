// Stand-in for the help library's help set: a book read from its URL, mapping topic ids to pages.
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * The help-set file is a properties file: each line "topic-id=page", the page
 * relative to the help-set file.
 */
public class HelpSet
{
    private URL        m_url;
    private Properties m_topics = new Properties();

    public HelpSet(URL url) throws IOException
    {
        m_url = url;
        try (InputStream in = url.openStream())
        {
            m_topics.load(in);
        }
    }

    /** The page of the topic, or null when this book has none. */
    public URL getTopicURL(String topicId) throws IOException
    {
        String page = m_topics.getProperty(topicId);
        return (page == null) ? null : new URL(m_url, page.trim());
    }
}
