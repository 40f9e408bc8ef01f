package oracle.sysman.oio.oioc;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * A description under a radio button that screen readers skip: the radio
 * button's accessible name already holds the description.
 */
public class NonJAWSReadableMultiLineLabel extends MultiLineLabel
{
    public NonJAWSReadableMultiLineLabel(TextWrapper wrapper, String text)
    {
        super(wrapper, text);
        getAccessibleContext().setAccessibleName("");
    }
}
