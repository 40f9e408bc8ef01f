package oracle.AQ;

/**
 * A message: its properties and its RAW or object payload.
 */
public interface AQMessage
{
  public byte[] getMessageId() throws AQException;

  public AQMessageProperty getMessageProperty() throws AQException;

  /** The RAW payload, null for a message with an object payload. */
  public AQRawPayload getRawPayload() throws AQException;

  /** The object payload, null for a message with a RAW payload. */
  public AQObjectPayload getObjectPayload() throws AQException;
}
