package oracle.AQ;

/**
 * The object payload of a message: an ORAData, CustomDatum, SQLData or
 * STRUCT of the queue's object type.
 */
public interface AQObjectPayload
{
  public Object getPayloadData() throws AQException;

  public void setPayloadData (Object data) throws AQException;
}
