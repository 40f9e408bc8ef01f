/*
 * Builds the exceptions of the package: each throw helper formats a text through getMessage and
 * throws at once, so callers that must return a value still need a statement after the call.
 * AQjmsException carries the numeric code, while the javax.jms subclasses get it as a string error
 * code.
 */
package oracle.jms;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.jms.IllegalStateException;
import javax.jms.InvalidDestinationException;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;
import javax.jms.MessageNotWriteableException;
import javax.jms.TransactionInProgressException;

/**
 * Builds the exceptions of the oracle.jms package. The texts come from the
 * <code>oracle.jms.AQjmsMessages</code> bundles, keyed by the decimal error
 * code; arguments are only formatted in when they are given.
 */
public class AQjmsError
{
  static final String BUNDLE = "oracle.jms.AQjmsMessages";

  // Returns the text of an error code
  public static String getMessage(int code)
  {
    return getMessage(code, null);
  }

  static String getMessage(int code, Object[] args)
  {
    String text;
    try
    {
      // The key is the code in decimal; a missing bundle or key gives the fallback text. Example:
      // with no entry for 999, getMessage(999) returns JMS-999: JMS error 999.
      text = ResourceBundle.getBundle(BUNDLE).getString(Integer.toString(code));
    }
    catch (MissingResourceException ex)
    {
      text = "JMS error " + code;
    }
    // Without args the text is returned unformatted, so placeholders stay literal and quotes are
    // not processed.
    if (args != null)
      text = MessageFormat.format(text, args);
    return "JMS-" + code + ": " + text;
  }

  private static String text(int code, String arg)
  {
    // A null argument means no formatting at all, rather than formatting with a null value.
    return getMessage(code, (arg == null) ? null : new Object[] { arg });
  }

  private static JMSException linked(JMSException ex, Throwable linked_ex)
  {
    // The linked exception is set only for an Exception; any non-null Throwable, including an
    // Error, becomes the cause.
    if (linked_ex instanceof Exception)
      ex.setLinkedException((Exception) linked_ex);
    if (linked_ex != null)
      ex.initCause(linked_ex);
    return ex;
  }

  public static void throwEx(int code) throws JMSException
  {
    throw new AQjmsException(getMessage(code), code);
  }

  public static void throwEx(int code, String arg) throws JMSException
  {
    throw new AQjmsException(text(code, arg), code);
  }

  public static void throwEx(int code, String arg1, String arg2)
    throws JMSException
  {
    throw new AQjmsException(getMessage(code, new Object[] { arg1, arg2 }),
                             code);
  }

  public static void throwEx(int code, Throwable linked_ex)
    throws JMSException
  {
    // The linked throwable's string form is the message argument, and a null linked_ex becomes the
    // text null.
    throw new AQjmsException(text(code, String.valueOf(linked_ex)), code,
                             linked_ex);
  }

  public static void throwEx(String msg, Throwable linked_ex)
    throws JMSException
  {
    throw new AQjmsException(msg, linked_ex);
  }

  public static void throwIllegalStateEx(int code, String detail)
    throws JMSException
  {
    // The code is passed as the JMS error code string, as in each subclass helper below.
    throw new IllegalStateException(text(code, detail),
                                    Integer.toString(code));
  }

  public static void throwInvalidDestEx(int code) throws JMSException
  {
    throw new InvalidDestinationException(getMessage(code),
                                          Integer.toString(code));
  }

  public static void throwInvalidSelectorEx(int code, String detail)
    throws JMSException
  {
    // Delegates with no linked exception, so linked leaves the exception unchanged.
    throwInvalidSelectorEx(code, detail, null);
  }

  public static void throwInvalidSelectorEx(int code, String detail,
                                            Throwable linked_ex)
    throws JMSException
  {
    throw linked(new InvalidSelectorException(text(code, detail),
                                              Integer.toString(code)),
                 linked_ex);
  }

  public static void throwMsgFormatEx(int code, String detail)
    throws JMSException
  {
    throw new MessageFormatException(text(code, detail),
                                     Integer.toString(code));
  }

  public static void throwMsgNotReadableEx(int code) throws JMSException
  {
    throw new MessageNotReadableException(getMessage(code),
                                          Integer.toString(code));
  }

  public static void throwMsgNotWriteableEx(int code) throws JMSException
  {
    throw new MessageNotWriteableException(getMessage(code),
                                           Integer.toString(code));
  }

  public static void throwEOFileEx(int code, String detail)
    throws JMSException
  {
    throw new MessageEOFException(text(code, detail), Integer.toString(code));
  }

  public static void throwTranInProgressEx(int code, String detail)
    throws JMSException
  {
    throw new TransactionInProgressException(text(code, detail),
                                             Integer.toString(code));
  }
}
