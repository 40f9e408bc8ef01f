/*
 * Carries the properties of one message as plain fields. Of the public setters, only delay and
 * expiration are validated. Attempts, enqueue time and state have package-private setters, so only
 * code in oracle.AQ fills them. A new object starts with priority 1, no delay, expiration NEVER
 * and state READY.
 */
package oracle.AQ;

import java.util.Date;
import java.util.Vector;

/**
 * Properties of a message. Set by the caller for an enqueue (priority,
 * delay, expiration, correlation, recipients, exception queue, sender,
 * original message id, signature), set by the database on a dequeue (also
 * enqueue time, state and dequeue attempts).
 */
public class AQMessageProperty
{
  public static final int NO_DELAY = 0;
  /**
   * -1 marks a message that does not expire, and it is the lowest value setExpiration accepts.
   */
  public static final int NEVER    = -1;        // expiration

  public static final int READY     = 0;        // message states
  public static final int WAITING   = 1;
  public static final int PROCESSED = 2;
  public static final int EXPIRED   = 3;

  private int         priority = 1;
  private int         delay = NO_DELAY;
  private long        expiration = NEVER;
  private String      correlation;
  private int         attempts;
  private Vector      recipients;
  private String      exception_queue;
  private Date        enqueue_time;
  private int         state = READY;
  private AQAgent     sender;
  private byte[]      orig_msg_id;
  private AQSignature signature;

  public AQMessageProperty()
  {
  }

  public int getPriority()
  {
    return priority;
  }

  public void setPriority (int m_priority)
  {
    priority = m_priority;
  }

  public int getDelay()
  {
    return delay;
  }

  public void setDelay (int m_delay) throws AQException
  {
    // Zero (NO_DELAY) is allowed. Any negative delay throws, and the old value is kept.
    if (m_delay < 0)
      AQUtil.throwAQEx (118);

    delay = m_delay;
  }

  public long getExpiration()
  {
    return expiration;
  }

  public void setExpiration (long m_expiration) throws AQException
  {
    // Values below NEVER are rejected: -1, 0 and anything larger are accepted, while -2 throws.
    if (m_expiration < NEVER)
      AQUtil.throwAQEx (118);

    expiration = m_expiration;
  }

  public String getCorrelation()
  {
    return correlation;
  }

  public void setCorrelation (String m_correlation)
  {
    correlation = m_correlation;
  }

  public int getAttempts()
  {
    return attempts;
  }

  /**
   * Package-private, like setEnqueueTime and setState, so callers outside oracle.AQ can only read
   * these three values.
   */
  void setAttempts (int m_attempts)
  {
    attempts = m_attempts;
  }

  public Vector getRecipientList()
  {
    return recipients;
  }

  /**
   * Keeps the caller's Vector itself, so later changes to that Vector show through this property.
   */
  public void setRecipientList (Vector r_list)
  {
    recipients = r_list;
  }

  public String getExceptionQueue()
  {
    return exception_queue;
  }

  public void setExceptionQueue (String e_queue)
  {
    exception_queue = e_queue;
  }

  public Date getEnqueueTime()
  {
    return enqueue_time;
  }

  void setEnqueueTime (Date e_time)
  {
    enqueue_time = e_time;
  }

  public int getState()
  {
    return state;
  }

  void setState (int m_state)
  {
    state = m_state;
  }

  public AQAgent getSender()
  {
    return sender;
  }

  public void setSender (AQAgent m_sender)
  {
    sender = m_sender;
  }

  public byte[] getOrigMessageId()
  {
    return orig_msg_id;
  }

  public void setOrigMessageId (byte[] id)
  {
    // Stored as given, with no check on length or null.
    orig_msg_id = id;
  }

  public AQSignature getSignature()
  {
    return signature;
  }

  public void setSignature (AQSignature sig)
  {
    signature = sig;
  }

  /**
   * Prints the properties field by field, with orig_msg_id and signature left out. Recipients and
   * sender use their own toString, and unset ones print as null.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append ("[AQMessageProperty]");
    buf.append ("\n  priority         : " + priority);
    buf.append ("\n  delay            : " + delay);
    buf.append ("\n  expiration       : " + expiration);
    buf.append ("\n  correlation      : " + correlation);
    buf.append ("\n  attempts         : " + attempts);
    buf.append ("\n  recipients       : " + recipients);
    buf.append ("\n  exception queue  : " + exception_queue);
    buf.append ("\n  enqueue time     : " + enqueue_time);
    buf.append ("\n  state            : " + state);
    buf.append ("\n  sender           : " + sender);
    return buf.toString();
  }
}
