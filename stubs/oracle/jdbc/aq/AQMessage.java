// Stand-in for the database client's driver-level queue message: id, properties and an object or ANYDATA payload.
package oracle.jdbc.aq;

import java.sql.SQLException;

import oracle.sql.ANYDATA;
import oracle.sql.STRUCT;

public class AQMessage
{
  private final AQMessageProperties properties;
  private byte[] messageId;
  private Object payload;

  AQMessage(AQMessageProperties properties)
  {
    this.properties = properties;
  }

  public byte[] getMessageId()
  {
    return messageId;
  }

  /** Set by the database on enqueue and dequeue. */
  public void setMessageId(byte[] messageId)
  {
    this.messageId = messageId;
  }

  public AQMessageProperties getMessageProperties()
  {
    return properties;
  }

  public void setPayload(STRUCT payload) throws SQLException
  {
    this.payload = payload;
  }

  public void setPayload(ANYDATA payload) throws SQLException
  {
    this.payload = payload;
  }

  public boolean isSTRUCTPayload()
  {
    return payload instanceof STRUCT;
  }

  public STRUCT getSTRUCTPayload() throws SQLException
  {
    return (STRUCT) payload;
  }

  public boolean isANYDATAPayload()
  {
    return payload instanceof ANYDATA;
  }

  public ANYDATA getANYDATAPayload() throws SQLException
  {
    return (ANYDATA) payload;
  }
}
