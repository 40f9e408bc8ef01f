/*
 * Holds the settings for one dequeue call; fields start at remove mode, next-message navigation,
 * on-commit visibility and an unbounded wait. Setters for the int settings check their argument
 * and report a bad one through AQUtil.throwAQEx with an error number, without changing the field.
 * The other setters store whatever they get, null included.
 */
package oracle.AQ;

/**
 * Options of a dequeue: consumer, selection by message id, correlation or
 * condition, dequeue mode, navigation, visibility, wait time, signature
 * and transformation.
 */
public class AQDequeueOption
{
  /**
   * The four modes are the consecutive values 1 through 4, which is what setDequeueMode's range
   * check depends on.
   */
  public static final int DEQUEUE_BROWSE        = 1;
  public static final int DEQUEUE_LOCKED        = 2;
  public static final int DEQUEUE_REMOVE        = 3;
  public static final int DEQUEUE_REMOVE_NODATA = 4;

  public static final int NAVIGATION_FIRST_MESSAGE    = 1;
  public static final int NAVIGATION_NEXT_TRANSACTION = 2;
  public static final int NAVIGATION_NEXT_MESSAGE     = 3;

  public static final int VISIBILITY_IMMEDIATE = 1;
  public static final int VISIBILITY_ONCOMMIT  = 2;

  /**
   * -1 is the only negative wait accepted; setWaitTime allows -1 and every value from 0 up.
   */
  public static final int WAIT_FOREVER = -1;
  public static final int WAIT_NONE    = 0;

  private String      consumer_name;
  private byte[]      msg_id;
  private String      correlation;
  private int         dequeue_mode = DEQUEUE_REMOVE;
  private int         navigation = NAVIGATION_NEXT_MESSAGE;
  private int         visibility = VISIBILITY_ONCOMMIT;
  private int         wait_time = WAIT_FOREVER;
  private String      condition;
  private AQSignature signature;
  private String      transformation;

  public AQDequeueOption()
  {
  }

  public String getConsumerName()
  {
    return consumer_name;
  }

  public void setConsumerName (String name)
  {
    consumer_name = name;
  }

  public byte[] getMessageId()
  {
    return msg_id;
  }

  /**
   * Keeps the given array itself, so later changes to it by the caller show through here.
   */
  public void setMessageId (byte[] id)
  {
    msg_id = id;
  }

  public String getCorrelation()
  {
    return correlation;
  }

  public void setCorrelation (String corr)
  {
    correlation = corr;
  }

  public int getDequeueMode()
  {
    return dequeue_mode;
  }

  public void setDequeueMode (int mode) throws AQException
  {
    // For example, 0 or 5 fails with error 124 and leaves the current mode in place.
    if (mode < DEQUEUE_BROWSE || mode > DEQUEUE_REMOVE_NODATA)
      AQUtil.throwAQEx (124);

    dequeue_mode = mode;
  }

  public int getNavigationMode()
  {
    return navigation;
  }

  public void setNavigationMode (int mode) throws AQException
  {
    // Accepts 1 to 3 only; anything else fails with error 128.
    if (mode < NAVIGATION_FIRST_MESSAGE || mode > NAVIGATION_NEXT_MESSAGE)
      AQUtil.throwAQEx (128);

    navigation = mode;
  }

  public int getVisibility()
  {
    return visibility;
  }

  public void setVisibility (int visib) throws AQException
  {
    // Only the two constants are allowed; others fail with error 118, the same number setWaitTime
    // uses.
    if (visib != VISIBILITY_IMMEDIATE && visib != VISIBILITY_ONCOMMIT)
      AQUtil.throwAQEx (118);

    visibility = visib;
  }

  public int getWaitTime()
  {
    return wait_time;
  }

  public void setWaitTime (int wait) throws AQException
  {
    // -2 or lower fails with error 118; 0 is WAIT_NONE.
    if (wait < WAIT_FOREVER)
      AQUtil.throwAQEx (118);

    wait_time = wait;
  }

  public String getCondition()
  {
    return condition;
  }

  public void setCondition (String cond)
  {
    condition = cond;
  }

  public AQSignature getSignature()
  {
    return signature;
  }

  public void setSignature (AQSignature sig)
  {
    signature = sig;
  }

  public String getTransformation()
  {
    return transformation;
  }

  public void setTransformation (String transfxm)
  {
    transformation = transfxm;
  }
}
