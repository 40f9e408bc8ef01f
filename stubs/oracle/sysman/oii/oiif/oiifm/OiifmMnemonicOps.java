// Stand-in for the installer framework's mnemonics: strips the '&' markers from labels and binds Alt+letter.
package oracle.sysman.oii.oiif.oiifm;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;

public class OiifmMnemonicOps
{
    /** Component to its mnemonic letter (upper case). */
    private static final Map s_mnemonics = new WeakHashMap();
    private static boolean s_dispatcherAdded = false;

    /**
     * Takes the marker out of each label, button and check box text under c ("&amp;Next" shows
     * "Next"); Alt with the marked letter then presses the button, clicks the check box, or
     * moves the focus to the component the label names.
     */
    public static synchronized void processMnemonic(Container c)
    {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            Component child = children[i];
            if (child instanceof LWLabel)
            {
                ((LWLabel)child).setText(strip(child, ((LWLabel)child).getText()));
            }
            else if (child instanceof Button)
            {
                ((Button)child).setLabel(strip(child, ((Button)child).getLabel()));
            }
            else if (child instanceof LWCheckbox)
            {
                ((LWCheckbox)child).setLabel(strip(child, ((LWCheckbox)child).getLabel()));
            }
            if (child instanceof Container && !(child instanceof LWCheckbox))
            {
                processMnemonic((Container)child);
            }
        }
        if (!s_dispatcherAdded)
        {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new Dispatcher());
            s_dispatcherAdded = true;
        }
    }

    private static String strip(Component c, String text)
    {
        int idx = (text == null) ? -1 : text.indexOf('&');
        if (idx < 0 || idx == text.length() - 1)
        {
            return text;
        }
        s_mnemonics.put(c, Character.valueOf(Character.toUpperCase(text.charAt(idx + 1))));
        return text.substring(0, idx) + text.substring(idx + 1);
    }

    private static class Dispatcher implements KeyEventDispatcher
    {
        public boolean dispatchKeyEvent(KeyEvent e)
        {
            if (e.getID() != KeyEvent.KEY_PRESSED || !e.isAltDown())
            {
                return false;
            }
            Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
            synchronized (OiifmMnemonicOps.class)
            {
                for (Iterator it = s_mnemonics.entrySet().iterator(); it.hasNext(); )
                {
                    Map.Entry entry = (Map.Entry)it.next();
                    Component c = (Component)entry.getKey();
                    if (((Character)entry.getValue()).charValue() == Character.toUpperCase((char)e.getKeyCode())
                        && c.isShowing() && c.isEnabled() && window != null && window.isAncestorOf(c))
                    {
                        activate(c);
                        return true;
                    }
                }
            }
            return false;
        }

        private void activate(Component c)
        {
            if (c instanceof Button)
            {
                c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ((Button)c).getActionCommand()));
            }
            else if (c instanceof LWLabel && ((LWLabel)c).getLabelFor() != null)
            {
                ((LWLabel)c).getLabelFor().requestFocus();
            }
            else if (c instanceof LWCheckbox)
            {
                // as a click: a radio button is chosen, a check box flips
                Checkbox box = (Checkbox)((LWCheckbox)c).getComponent(0);
                boolean state = box.getCheckboxGroup() != null || !box.getState();
                box.setState(state);
                box.requestFocus();
                box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
                                                state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            }
            else
            {
                c.requestFocus();
            }
        }
    }
}
