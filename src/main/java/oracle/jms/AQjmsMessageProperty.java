/*
 * Maps the twelve-attribute SYS.AQ$_JMS_MESSAGE_PROPERTY object type to Java. create wraps a
 * STRUCT from the database in a MutableStruct, each accessor reads or writes one attribute by its
 * position, and toDatum rebuilds a STRUCT under _SQL_NAME. Positions in the accessors, _sqlType
 * and _factory must agree. AQjmsMessageProperties uses this class's factory to convert each
 * element of its array.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * The queueing properties of one message of an array enqueue or dequeue
 * (SYS.AQ$_JMS_MESSAGE_PROPERTY).
 */
public class AQjmsMessageProperty implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_MESSAGE_PROPERTY";
  public static final int _SQL_TYPECODE = 2002;

  // priority, delay, expiration, correlation, attempts, recipient_list,
  // exception_queue, enqueue_time, state, sender_id, original_msgid,
  // signature
  static int[] _sqlType =  { 4,4,4,12,4,2003,12,93,4,2002,-2,2002 };
  /**
   * Factories are set only at positions 5, 9 and 11, which are the ARRAY and STRUCT entries of
   * _sqlType (4 INTEGER, 12 VARCHAR, 2003 ARRAY, 93 TIMESTAMP, -2 BINARY, 2002 STRUCT); all other
   * entries stay null.
   */
  static ORADataFactory[] _factory = new ORADataFactory[12];
  static
  {
    _factory[5] = AQjmsRecipients.getORADataFactory();
    _factory[9] = AQjmsAgent.getFactory();
    _factory[11] = AQjmsSignature.getFactory();
  }

  public static ORADataFactory getFactory()
  {
    return _AQjmsMessagePropertyFactory;
  }

  MutableStruct _struct;

  /**
   * This is declared after the type and factory arrays so that the constructor runs with them
   * already filled during class initialisation.
   */
  static final AQjmsMessageProperty _AQjmsMessagePropertyFactory =
    new AQjmsMessageProperty();

  public AQjmsMessageProperty()
  {
    // There are twelve empty slots, one per attribute in the list above _sqlType.
    _struct = new MutableStruct(new Object[12], _sqlType, _factory);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null Datum yields null; a Datum that is not a STRUCT fails the cast.
    if (d == null) return null;
    AQjmsMessageProperty o = new AQjmsMessageProperty();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  public Integer getPriority() throws SQLException
  {
    return (Integer) _struct.getAttribute(0);
  }

  public void setPriority(Integer priority) throws SQLException
  {
    _struct.setAttribute(0, priority);
  }

  public Integer getDelay() throws SQLException
  {
    return (Integer) _struct.getAttribute(1);
  }

  public void setDelay(Integer delay) throws SQLException
  {
    _struct.setAttribute(1, delay);
  }

  public Integer getExpiration() throws SQLException
  {
    return (Integer) _struct.getAttribute(2);
  }

  public void setExpiration(Integer expiration) throws SQLException
  {
    _struct.setAttribute(2, expiration);
  }

  public String getCorrelation() throws SQLException
  {
    return (String) _struct.getAttribute(3);
  }

  public void setCorrelation(String correlation) throws SQLException
  {
    _struct.setAttribute(3, correlation);
  }

  /**
   * In this class, attempts, enqueue time, state and original message id have getters only.
   */
  public Integer getAttempts() throws SQLException
  {
    return (Integer) _struct.getAttribute(4);
  }

  /**
   * Position 5 is the recipient list ARRAY, converted through the AQjmsRecipients factory.
   */
  public void setRecipientList(AQjmsRecipients recipients) throws SQLException
  {
    _struct.setAttribute(5, recipients);
  }

  public String getExceptionQueue() throws SQLException
  {
    return (String) _struct.getAttribute(6);
  }

  public void setExceptionQueue(String queue) throws SQLException
  {
    _struct.setAttribute(6, queue);
  }

  /**
   * Position 7 is typed 93, java.sql.Types.TIMESTAMP, hence the Timestamp cast.
   */
  public Timestamp getEnqueueTime() throws SQLException
  {
    return (Timestamp) _struct.getAttribute(7);
  }

  public Integer getState() throws SQLException
  {
    return (Integer) _struct.getAttribute(8);
  }

  /**
   * Position 9 is a STRUCT built by the AQjmsAgent factory, the same agent type as the header's
   * reply-to.
   */
  public AQjmsAgent getSenderId() throws SQLException
  {
    return (AQjmsAgent) _struct.getAttribute(9);
  }

  public void setSenderId(AQjmsAgent sender) throws SQLException
  {
    _struct.setAttribute(9, sender);
  }

  /**
   * Position 10 is typed -2, java.sql.Types.BINARY, and is read as a byte array.
   */
  public byte[] getOriginalMsgid() throws SQLException
  {
    return (byte[]) _struct.getAttribute(10);
  }

  public AQjmsSignature getSignature() throws SQLException
  {
    return (AQjmsSignature) _struct.getAttribute(11);
  }

  public void setSignature(AQjmsSignature signature) throws SQLException
  {
    _struct.setAttribute(11, signature);
  }
}
