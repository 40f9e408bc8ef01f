/*
 * Maps the database object type SYS.AQ$_JMS_STREAM_MESSAGE to a Java object with four attributes:
 * a header, a byte length, raw bytes and a BLOB. All state lives in one MutableStruct, which the
 * accessors read and write by attribute index. toDatum turns it into a database value, and create
 * wraps a STRUCT that was read from the database.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class AQjmsStreamMessage_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_STREAM_MESSAGE";
  public static final int _SQL_TYPECODE = 2002;

  /**
   * Attribute type codes in struct order, as java.sql.Types values: STRUCT for the header, INTEGER
   * for the length, BINARY for the raw bytes and BLOB for the LOB. Each position must match the
   * index its accessor uses.
   */
  static int[] _sqlType =  { 2002,4,-2,2004 };
  static ORADataFactory[] _factory = new ORADataFactory[4];
  static
  {
    // Only attribute 0 is an object type, so only that slot gets a factory and the other three
    // stay null.
    _factory[0] = AQjmsMessageHeaderExt.getFactory();
  }

  public static ORADataFactory getFactory()
  {
    return _AQjmsStreamMessage_CFactory;
  }

  MutableStruct _struct;

  /**
   * This field is declared after _sqlType and _factory, so static initialization has filled both
   * before this constructor runs.
   */
  static final AQjmsStreamMessage_C _AQjmsStreamMessage_CFactory =
    new AQjmsStreamMessage_C();

  public AQjmsStreamMessage_C()
  {
    _struct = new MutableStruct(new Object[4], _sqlType, _factory);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsStreamMessage_C o = new AQjmsStreamMessage_C();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  void shallowCopy( AQjmsStreamMessage_C d ) throws SQLException
  {
    // The struct is shared rather than copied, so a later setter call through either object is
    // seen by both.
    _struct = d._struct;
  }

  public AQjmsMessageHeaderExt getHeader() throws SQLException
  {
    return (AQjmsMessageHeaderExt) _struct.getAttribute(0);
  }

  public void setHeader(AQjmsMessageHeaderExt header) throws SQLException
  {
    _struct.setAttribute(0, header);
  }

  public Integer getBytesLen() throws SQLException
  {
    return (Integer) _struct.getAttribute(1);
  }

  public void setBytesLen(Integer bytesLen) throws SQLException
  {
    _struct.setAttribute(1, bytesLen);
  }

  public byte[] getBytesRaw() throws SQLException
  {
    return (byte[]) _struct.getAttribute(2);
  }

  public void setBytesRaw(byte[] bytes_raw) throws SQLException
  {
    _struct.setAttribute(2, bytes_raw);
  }

  public BLOB getBytesLob() throws SQLException
  {
    return (BLOB) _struct.getAttribute(3);
  }

  public void setBytesLob(BLOB bytesLob) throws SQLException
  {
    _struct.setAttribute(3, bytesLob);
  }
}
