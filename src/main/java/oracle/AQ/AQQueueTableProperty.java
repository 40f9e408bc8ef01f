/*
 * Holds the settings of a queue table. Only the payload type is required; it is passed to the
 * constructor and has no setter, so it is fixed for the object's life. Only the payload type and
 * message grouping are checked, and the other values are stored as given.
 */
package oracle.AQ;

/**
 * Properties of a queue table: payload type, sort order, multiple consumers,
 * message grouping, comment, compatibility, instance affinity, security.
 */
public class AQQueueTableProperty
{
  /**
   * Codes for setMessageGrouping; NONE is the default.
   */
  public static final int NONE          = 0;   // message grouping
  public static final int TRANSACTIONAL = 1;

  private String  payload_type;
  private String  sort_order;
  private boolean multi_consumer;
  private int     message_grouping = NONE;
  private String  comment;
  private String  compatible;
  /**
   * Zero until set, and nothing here checks the range of an instance number.
   */
  private int     primary_instance;
  private int     secondary_instance;
  private boolean secure;

  public AQQueueTableProperty (String p_type) throws AQException
  {
    // A null or empty type throws. Any other text, such as the RAW that AQOracleSession passes, is
    // kept without further check.
    if (p_type == null || p_type.equals (""))
      AQUtil.throwAQEx (129);

    payload_type = p_type;
  }

  public String getPayloadType()
  {
    return payload_type;
  }

  public void setSortOrder (String s_order)
  {
    sort_order = s_order;
  }

  public String getSortOrder()
  {
    return sort_order;
  }

  public void setMultiConsumer (boolean enable)
  {
    multi_consumer = enable;
  }

  public boolean isMulticonsumerEnabled()
  {
    return multi_consumer;
  }

  public void setMessageGrouping (int grouping) throws AQException
  {
    // Any value other than 0 or 1 throws, and the earlier grouping is kept.
    if (grouping != NONE && grouping != TRANSACTIONAL)
      AQUtil.throwAQEx (118);

    message_grouping = grouping;
  }

  public int getMessageGrouping()
  {
    return message_grouping;
  }

  public void setComment (String qt_comment)
  {
    comment = qt_comment;
  }

  public String getComment()
  {
    return comment;
  }

  public void setCompatible (String qt_compatible)
  {
    compatible = qt_compatible;
  }

  public String getCompatible()
  {
    return compatible;
  }

  public void setPrimaryInstance (int inst)
  {
    primary_instance = inst;
  }

  public int getPrimaryInstance()
  {
    return primary_instance;
  }

  public void setSecondaryInstance (int inst)
  {
    secondary_instance = inst;
  }

  public int getSecondaryInstance()
  {
    return secondary_instance;
  }

  public void setSecure (boolean enable)
  {
    secure = enable;
  }

  public boolean isSecure()
  {
    return secure;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append ("[AQQueueTableProperty]");
    buf.append ("\n  payload type     : " + payload_type);
    buf.append ("\n  sort order       : " + sort_order);
    buf.append ("\n  multi-consumer   : " + multi_consumer);
    // Grouping prints by name: 1 prints as TRANSACTIONAL, anything else as NONE.
    buf.append ("\n  message grouping : " +
                (message_grouping == TRANSACTIONAL ? "TRANSACTIONAL" : "NONE"));
    buf.append ("\n  comment          : " + comment);
    buf.append ("\n  compatible       : " + compatible);
    buf.append ("\n  primary instance : " + primary_instance);
    buf.append ("\n  second instance  : " + secondary_instance);
    buf.append ("\n  secure           : " + secure);
    return buf.toString();
  }
}
