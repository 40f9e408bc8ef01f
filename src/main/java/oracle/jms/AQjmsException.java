/*
 * Carries a numeric error code as the decimal string of the JMS error code, taken from a given
 * number or from a wrapped SQLException, AQException or XAException. The wrapped exception is kept
 * both as the JMS linked exception and as the Throwable cause.
 */
package oracle.jms;

import java.sql.SQLException;

import javax.jms.JMSException;
import javax.transaction.xa.XAException;

import oracle.AQ.AQException;

public class AQjmsException extends JMSException 
{
  AQjmsException(String message, int ora_error_code) {
    super(message, Integer.toString(ora_error_code));
  }

  AQjmsException(String message, Throwable linked_ex) {
    super(message);
    if (linked_ex instanceof Exception)
      setLinkedException((Exception)linked_ex);
    initCause(linked_ex);
  }

  AQjmsException(String message, int ora_error_code, Throwable linked_ex) {
    super(message, Integer.toString(ora_error_code));
    if (linked_ex instanceof Exception)
      setLinkedException((Exception)linked_ex);
    initCause(linked_ex);
  }

  AQjmsException(SQLException linked_ex) {
    super(linked_ex.getMessage(), Integer.toString(linked_ex.getErrorCode()));
    setLinkedException(linked_ex);
    initCause(linked_ex);
  }

  /**
   * The cause is aq_ex itself, but the linked exception is aq_ex.getNextException().
   */
  AQjmsException(AQException aq_ex) {
    super(aq_ex.getMessage(), Integer.toString(aq_ex.getErrorCode()));
    setLinkedException(aq_ex.getNextException());
    initCause(aq_ex);
  }

  AQjmsException(XAException xa_ex) {
    super(xa_ex.getMessage(), Integer.toString(xa_ex.errorCode));
    setLinkedException(xa_ex);
    initCause(xa_ex);
  }

  /**
   * Parses the code string back; a null or non-numeric code, from constructors given only a
   * message, returns 0.
   */
  public int getErrorNumber() {
    try
    {
      return Integer.parseInt(getErrorCode());
    }
    catch (NumberFormatException nfe)
    {
      return 0;
    }
  }
}
