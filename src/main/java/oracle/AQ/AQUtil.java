package oracle.AQ;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helpers of the queue API: throws AQExceptions with the texts of the
 * message bundle shared with the JMS provider, looked up by error code.
 */
public class AQUtil
{
  static void throwAQEx (int code) throws AQException
  {
    throwAQEx (code, (String) null, null);
  }

  static void throwAQEx (int code, String arg) throws AQException
  {
    throwAQEx (code, arg, null);
  }

  static void throwAQEx (int code, Exception ex) throws AQException
  {
    throwAQEx (code, ex.getMessage(), ex);
  }

  private static void throwAQEx (int code, String arg, Exception ex)
    throws AQException
  {
    String text;

    try {
      text = ResourceBundle.getBundle ("oracle.jms.AQjmsMessages")
                           .getString (Integer.toString (code));
    }
    catch (MissingResourceException mre) {
      text = "{0}";
    }
    text = MessageFormat.format (text.replace ("'", "''"),
                                 arg == null ? "" : arg).trim();
    AQOracleDebug.trace (3, "AQUtil.throwAQEx", "AQ-" + code + ": " + text);
    throw new AQException ("AQ-" + code + ": " + text, code, ex);
  }
}
