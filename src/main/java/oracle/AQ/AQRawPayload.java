package oracle.AQ;

/**
 * The RAW payload of a message: a byte buffer.
 */
public interface AQRawPayload
{
  public int getStream (byte[] value, int len) throws AQException;

  public byte[] getBytes() throws AQException;

  public void setStream (byte[] value, int len) throws AQException;

  public int getLength();
}
