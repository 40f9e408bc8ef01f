package oracle.jms;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueBrowser;

/**
 * Looks at the messages of a queue without removing them: a consumer in
 * browse mode whose messages are handed out as an Enumeration. Each call
 * of getEnumeration starts again at the first message.
 */
public class AQjmsQueueBrowser extends AQjmsObject
                               implements QueueBrowser, Enumeration
{
  AQjmsConsumer receiver = null;
  AQjmsDestination jms_dest = null;
  AQjmsMessage msg = null;

  AQjmsQueueBrowser(AQjmsSession session, AQjmsDestination queue,
                    AQjmsSelector selector) throws JMSException
  {
    super("QueueBrowser", session);
    jms_dest = queue;
    // dequeue mode 1: browse
    receiver = new AQjmsConsumer(session, queue, 10, 1, null, null,
                                 selector, null);
    session.attach(this);
  }

  public Queue getQueue() throws JMSException
  {
    checkClosed("getQueue");
    return jms_dest;
  }

  public String getMessageSelector() throws JMSException
  {
    checkClosed("getMessageSelector");
    return receiver.getMessageSelector();
  }

  public Enumeration getEnumeration() throws JMSException
  {
    checkClosed("getEnumeration");
    receiver.restart();
    msg = null;
    return this;
  }

  public boolean hasMoreElements()
  {
    if (msg != null)
      return true;
    try
    {
      msg = (AQjmsMessage) receiver.receiveNoWait();
    }
    catch (JMSException ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsQueueBrowser.hasMoreElements", ex);
    }
    return msg != null;
  }

  public Object nextElement() throws NoSuchElementException
  {
    if (!hasMoreElements())
      throw new NoSuchElementException();
    AQjmsMessage next = msg;
    msg = null;
    return next;
  }

  protected void localClose() throws JMSException
  {
    receiver.close();
  }
}
