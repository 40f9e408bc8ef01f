/*
 * Holds queue settings where null in max_retries, retry_interval or retention_time means unset.
 * The setters box their argument. The fields are package-private, so code in oracle.AQ can read
 * them directly and tell unset from set, which the getters cannot show.
 */
package oracle.AQ;

/**
 * Properties of a queue: type, retries, retry delay, retention, comment.
 * A property left unset (null) takes the database's default on create and
 * stays unchanged on alter.
 */
public class AQQueueProperty
{
  public static final int    NORMAL_QUEUE    = 0;
  public static final int    EXCEPTION_QUEUE = 1;
  /**
   * A retention time of -1.0 stands for keeping messages forever.
   */
  public static final double INFINITE        = -1.0;   // retention: forever

  int     queue_type = NORMAL_QUEUE;
  Integer max_retries;
  Double  retry_interval;
  Double  retention_time;
  String  comment;
  /**
   * There is no setter in this class, so it stays true.
   */
  boolean auto_commit = true;

  public AQQueueProperty()
  {
  }

  public int getQueueType()
  {
    return queue_type;
  }

  public void setQueueType (int q_type) throws AQException
  {
    // Only the two constants are accepted; anything else throws and the old type is kept.
    if (q_type != NORMAL_QUEUE && q_type != EXCEPTION_QUEUE)
      AQUtil.throwAQEx (118);

    queue_type = q_type;
  }

  public int getMaxRetries()
  {
    // Reports 5 when unset; a set value is returned as is.
    return max_retries == null ? 5 : max_retries.intValue();
  }

  public void setMaxRetries (int retries)
  {
    max_retries = Integer.valueOf (retries);
  }

  public double getRetryInterval()
  {
    // Reports 0 when unset, as getRetentionTime does.
    return retry_interval == null ? 0 : retry_interval.doubleValue();
  }

  public void setRetryInterval (double interval)
  {
    retry_interval = Double.valueOf (interval);
  }

  public double getRetentionTime()
  {
    return retention_time == null ? 0 : retention_time.doubleValue();
  }

  public void setRetentionTime (double retention)
  {
    retention_time = Double.valueOf (retention);
  }

  public String getComment()
  {
    return comment;
  }

  public void setComment (String q_comment)
  {
    comment = q_comment;
  }

  public boolean isAutoCommitEnabled()
  {
    return auto_commit;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append ("[AQQueueProperty]");
    buf.append ("\n  queue type       : " +
                (queue_type == EXCEPTION_QUEUE ? "EXCEPTION" : "NORMAL"));
    // Printed through the getters, so a fresh property shows max retries 5 and retry interval and
    // retention time as 0.0.
    buf.append ("\n  max retries      : " + getMaxRetries());
    buf.append ("\n  retry interval   : " + getRetryInterval());
    buf.append ("\n  retention time   : " + getRetentionTime());
    buf.append ("\n  comment          : " + comment);
    return buf.toString();
  }
}
