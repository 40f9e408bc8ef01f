package oracle.jms;

import java.sql.Connection;

import javax.jms.JMSException;

/**
 * Placeholder that lets oracle.AQ build before the JMS provider does; the JMS
 * part replaces this file with the real session.
 */
public class AQjmsSession
{
  public Connection getDBConnection() throws JMSException
  {
    throw new JMSException("The JMS session is not in the build yet");
  }
}
