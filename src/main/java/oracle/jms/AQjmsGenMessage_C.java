/*
 * Maps the SQL object SYS.AQ$_JMS_MESSAGE to Java through a MutableStruct of eight attributes,
 * which the typed accessors read and write by index. One shared instance serves as the
 * ORADataFactory: create wraps a STRUCT from the driver, and toDatum builds one for sending.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * The generic JMS payload (SYS.AQ$_JMS_MESSAGE) that holds a message of
 * any of the five JMS body types: the header, the message type (0 text,
 * 1 bytes, 2 stream, 3 map, 4 object), the text body and the bytes body.
 */
public class AQjmsGenMessage_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_MESSAGE";
  public static final int _SQL_TYPECODE = 2002;

  /**
   * JDBC type codes of the attributes in order: STRUCT header, INTEGER type, INTEGER text length,
   * VARCHAR text, CLOB text, INTEGER bytes length, BINARY bytes, BLOB bytes.
   */
  static int[] _sqlType =  { 2002,4,4,12,2005,4,-2,2004 };
  static ORADataFactory[] _factory = new ORADataFactory[8];
  static
  {
    // Only the header needs a factory; the other slots stay null and their attributes are handled
    // as plain values.
    _factory[0] = AQjmsMessageHeaderExt.getFactory();
  }

  public static ORADataFactory getFactory()
  {
    return _AQjmsGenMessage_CFactory;
  }

  MutableStruct _struct;

  /**
   * Declared after the static arrays, so static initialization has already filled them when this
   * instance's constructor reads them.
   */
  static final AQjmsGenMessage_C _AQjmsGenMessage_CFactory =
    new AQjmsGenMessage_C();

  public AQjmsGenMessage_C()
  {
    // Starts with all eight attributes null.
    _struct = new MutableStruct(new Object[8], _sqlType, _factory);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null datum gives null rather than an empty object.
    if (d == null) return null;
    AQjmsGenMessage_C o = new AQjmsGenMessage_C();
    // The cast requires the datum to be a STRUCT.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  public AQjmsMessageHeaderExt getHeader() throws SQLException
  {
    // Index 0 matches the first entry of _sqlType and _factory; each accessor below uses the index
    // of its attribute in that order.
    return (AQjmsMessageHeaderExt) _struct.getAttribute(0);
  }

  public void setHeader(AQjmsMessageHeaderExt header) throws SQLException
  {
    _struct.setAttribute(0, header);
  }

  public Integer getMessageType() throws SQLException
  {
    return (Integer) _struct.getAttribute(1);
  }

  public void setMessageType(Integer messageType) throws SQLException
  {
    _struct.setAttribute(1, messageType);
  }

  public Integer getTextLen() throws SQLException
  {
    return (Integer) _struct.getAttribute(2);
  }

  public void setTextLen(Integer textLen) throws SQLException
  {
    _struct.setAttribute(2, textLen);
  }

  public String getTextVc() throws SQLException
  {
    return (String) _struct.getAttribute(3);
  }

  public void setTextVc(String textVc) throws SQLException
  {
    _struct.setAttribute(3, textVc);
  }

  public CLOB getTextLob() throws SQLException
  {
    return (CLOB) _struct.getAttribute(4);
  }

  public void setTextLob(CLOB textLob) throws SQLException
  {
    _struct.setAttribute(4, textLob);
  }

  public Integer getBytesLen() throws SQLException
  {
    return (Integer) _struct.getAttribute(5);
  }

  public void setBytesLen(Integer bytesLen) throws SQLException
  {
    _struct.setAttribute(5, bytesLen);
  }

  public byte[] getBytesRaw() throws SQLException
  {
    return (byte[]) _struct.getAttribute(6);
  }

  public void setBytesRaw(byte[] bytesRaw) throws SQLException
  {
    _struct.setAttribute(6, bytesRaw);
  }

  public BLOB getBytesLob() throws SQLException
  {
    return (BLOB) _struct.getAttribute(7);
  }

  public void setBytesLob(BLOB bytesLob) throws SQLException
  {
    _struct.setAttribute(7, bytesLob);
  }
}
