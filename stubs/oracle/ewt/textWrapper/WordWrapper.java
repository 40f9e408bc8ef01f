// Stand-in for the UI toolkit's word wrapper: breaks lines between words and at each new-line character.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper extends TextWrapper
{
    private static final WordWrapper s_wrapper = new WordWrapper();

    public static TextWrapper getTextWrapper()
    {
        return s_wrapper;
    }

    public String[] wrap(String text, FontMetrics fm, int width)
    {
        List lines = new ArrayList();
        String[] paragraphs = (text == null ? "" : text).split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++)
        {
            String line = "";
            String[] words = paragraphs[p].split(" +");
            for (int w = 0; w < words.length; w++)
            {
                String next = line.length() == 0 ? words[w] : line + " " + words[w];
                if (line.length() > 0 && fm.stringWidth(next) > width)
                {
                    lines.add(line);
                    next = words[w];
                }
                line = next;
            }
            lines.add(line);
        }
        return (String[])lines.toArray(new String[lines.size()]);
    }
}
