/*
 * Holds the choices for one enqueue. Its setters check their codes through AQUtil.throwAQEx, which
 * throws, so a rejected value leaves the earlier settings unchanged.
 */
package oracle.AQ;

/**
 * Options of an enqueue: visibility, sequence deviation with its relative
 * message id, and transformation.
 */
public class AQEnqueueOption
{
  public static final int VISIBILITY_IMMEDIATE = 1;
  public static final int VISIBILITY_ONCOMMIT  = 2;

  public static final int DEVIATION_NONE   = 0;
  public static final int DEVIATION_BEFORE = 2;
  public static final int DEVIATION_TOP    = 3;

  /**
   * A new option starts at VISIBILITY_ONCOMMIT.
   */
  private int    visibility = VISIBILITY_ONCOMMIT;
  private byte[] rel_msg_id;
  /**
   * Null means no deviation; otherwise it holds DEVIATION_BEFORE or DEVIATION_TOP, boxed.
   */
  Integer        seq_deviation;
  private String transformation;

  public AQEnqueueOption()
  {
  }

  public int getVisibility()
  {
    return visibility;
  }

  public void setVisibility (int visib) throws AQException
  {
    if (visib != VISIBILITY_IMMEDIATE && visib != VISIBILITY_ONCOMMIT)
      AQUtil.throwAQEx (118);

    visibility = visib;
  }

  public byte[] getRelMessageId()
  {
    return rel_msg_id;
  }

  public void setSequenceDeviation (int deviation, byte[] relative_msgid)
    throws AQException
  {
    // This check runs before any field is written, so neither rejection changes the option.
    if (deviation == DEVIATION_BEFORE && relative_msgid == null)
      AQUtil.throwAQEx (154);

    if (deviation == DEVIATION_NONE)
      seq_deviation = null;
    else if (deviation == DEVIATION_BEFORE || deviation == DEVIATION_TOP)
      seq_deviation = Integer.valueOf (deviation);
    else
      AQUtil.throwAQEx (154);

    // Only BEFORE keeps the id: setSequenceDeviation(DEVIATION_TOP, id) stores 3 and sets
    // rel_msg_id to null.
    rel_msg_id = (deviation == DEVIATION_BEFORE) ? relative_msgid : null;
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
