/*
 * Pairs a property object with one payload. The constructor chosen decides which payload field is
 * set, and the other stays null. The message id stays null until setMessageId is called from
 * within oracle.AQ.
 */
package oracle.AQ;

/**
 * The database's implementation of the AQMessage interface.
 */
public class AQOracleMessage implements AQMessage
{
  /**
   * Decides only which payload toString prints: 2 prints raw_payload, any other value prints
   * obj_payload.
   */
  private int               pload_type;     // 2 RAW, 1 object
  private AQRawPayload      raw_payload;
  private AQObjectPayload   obj_payload;
  private AQMessageProperty property;
  private byte[]            msg_id;

  public AQOracleMessage (int payload_type, AQRawPayload payload,
                          AQMessageProperty m_property)
  {
    pload_type = payload_type;
    raw_payload = payload;
    property = m_property;
  }

  public AQOracleMessage (int payload_type, AQObjectPayload payload,
                          AQMessageProperty m_property)
  {
    pload_type = payload_type;
    obj_payload = payload;
    property = m_property;
  }

  void setMessageId (byte[] id)
  {
    msg_id = id;
  }

  public byte[] getMessageId()
  {
    return msg_id;
  }

  public AQMessageProperty getMessageProperty()
  {
    return property;
  }

  public AQRawPayload getRawPayload()
  {
    return raw_payload;
  }

  public AQObjectPayload getObjectPayload()
  {
    return obj_payload;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append ("[AQMessage]");
    // A message without an id prints without this line.
    if (msg_id != null)
      buf.append ("\n  message id       : " +
                  oracle.jdbc.util.RepConversion.bArray2String (msg_id));
    // The property's own toString supplies its lines under this header.
    buf.append ("\n" + property);
    buf.append ("\n  payload          : " +
                (pload_type == 2 ? raw_payload : obj_payload));
    return buf.toString();
  }
}
