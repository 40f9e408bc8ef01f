package oracle.jms;

import java.util.Enumeration;

import javax.jms.JMSException;
import javax.jms.Topic;

/**
 * Looks at the messages of a topic that are kept for a durable subscriber
 * without removing them.
 */
public interface TopicBrowser
{
  Topic getTopic() throws JMSException;

  String getMessageSelector() throws JMSException;

  Enumeration getEnumeration() throws JMSException;

  // removes the messages seen so far (browser in locked mode only)
  void purgeSeen() throws JMSException;

  void close() throws JMSException;
}
