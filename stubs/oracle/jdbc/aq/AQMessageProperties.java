// Stand-in for the database client's driver-level message properties; the database fills the read-only ones on dequeue.
package oracle.jdbc.aq;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * In the real driver AQMessageProperties is an interface and the factory supplies its
 * implementation. In this stub it is a plain class, and its public setDequeued, which that
 * interface lacks, is how the read-only dequeue properties get filled.
 */
public class AQMessageProperties
{
  public enum MessageState
  {
    READY(0), WAITING(1), PROCESSED(2), EXPIRED(3);

    private final int code;

    MessageState(int code)
    {
      this.code = code;
    }

    public int getCode()
    {
      return code;
    }
  }

  private int priority = 1;
  private int delay;
  private int expiration = -1;
  private String correlation;
  private String exceptionQueue;
  private AQAgent sender;
  private AQAgent[] recipients;
  private Timestamp enqueueTime;
  private MessageState state = MessageState.READY;
  private int attempts;
  private byte[] previousMessageId;

  AQMessageProperties()
  {
  }

  public int getPriority()
  {
    return priority;
  }

  public void setPriority(int priority) throws SQLException
  {
    this.priority = priority;
  }

  public int getDelay()
  {
    return delay;
  }

  public void setDelay(int delay) throws SQLException
  {
    this.delay = delay;
  }

  public int getExpiration()
  {
    return expiration;
  }

  public void setExpiration(int expiration) throws SQLException
  {
    this.expiration = expiration;
  }

  public String getCorrelation()
  {
    return correlation;
  }

  public void setCorrelation(String correlation) throws SQLException
  {
    this.correlation = correlation;
  }

  public String getExceptionQueue()
  {
    return exceptionQueue;
  }

  public void setExceptionQueue(String exceptionQueue) throws SQLException
  {
    this.exceptionQueue = exceptionQueue;
  }

  public AQAgent getSender()
  {
    return sender;
  }

  public void setSender(AQAgent sender) throws SQLException
  {
    this.sender = sender;
  }

  public AQAgent[] getRecipientList()
  {
    return recipients;
  }

  public void setRecipientList(AQAgent[] recipients) throws SQLException
  {
    this.recipients = recipients;
  }

  public Timestamp getEnqueueTime()
  {
    return enqueueTime;
  }

  public MessageState getState()
  {
    return state;
  }

  public int getDequeueAttemptsCount()
  {
    return attempts;
  }

  public byte[] getPreviousQueueMessageId()
  {
    return previousMessageId;
  }

  /** Sets the properties that the database reports on dequeue. */
  public void setDequeued(Timestamp enqueueTime, MessageState state, int attempts, byte[] previousMessageId)
  {
    this.enqueueTime = enqueueTime;
    this.state = state;
    this.attempts = attempts;
    this.previousMessageId = previousMessageId;
  }
}
