package oracle.jms.plsql;

import java.sql.SQLException;

import javax.jms.JMSException;

import oracle.jms.ParseException;
import oracle.jms.TokenMgrError;

/**
 * Maps an exception raised on the database side to the error code that
 * the stored procedures return: the JMS code of the provider's own
 * exceptions (159 for a selector that does not parse), the database code
 * of an SQLException, 122 (internal error) for anything else.
 */
public class ExceptionHandler
{
  public static int getErrorCode(Throwable t)
  {
    if (t instanceof ParseException || t instanceof TokenMgrError)
      return 159;
    if (t instanceof SQLException && ((SQLException) t).getErrorCode() != 0)
      return ((SQLException) t).getErrorCode();
    if (t instanceof JMSException)
    {
      try
      {
        return Integer.parseInt(((JMSException) t).getErrorCode());
      }
      catch (NumberFormatException ex) { }
    }
    return 122;
  }
}
