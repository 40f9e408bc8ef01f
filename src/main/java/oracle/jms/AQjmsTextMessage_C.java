/*
 * Maps the database object type SYS.AQ$_JMS_TEXT_MESSAGE to a Java object with four attributes: a
 * header, a text length, a VARCHAR and a CLOB. The accessors read and write one MutableStruct by
 * attribute index. toDatum converts it for the database, and create wraps a STRUCT that was read
 * from it. AQjmsTextMessage reads the text back from these attributes.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class AQjmsTextMessage_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_TEXT_MESSAGE";
  public static final int _SQL_TYPECODE = 2002;

  /**
   * Attribute type codes in struct order, as java.sql.Types values: STRUCT, INTEGER, VARCHAR and
   * CLOB, matching indexes 0 to 3 in the accessors.
   */
  static int[] _sqlType =  { 2002,4,12,2005 };
  static ORADataFactory[] _factory = new ORADataFactory[4];
  static
  {
    // Only the header slot needs a factory, because it is the only nested object type.
    _factory[0] = AQjmsMessageHeaderExt.getFactory();
  }

  public static ORADataFactory getFactory()
  {
    return _AQjmsTextMessage_CFactory;
  }

  MutableStruct _struct;

  /**
   * Declared after the static type tables, so they are already set when this constructor reads
   * them.
   */
  static final AQjmsTextMessage_C _AQjmsTextMessage_CFactory =
    new AQjmsTextMessage_C();

  public AQjmsTextMessage_C()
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
    AQjmsTextMessage_C o = new AQjmsTextMessage_C();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  void shallowCopy( AQjmsTextMessage_C d ) throws SQLException
  {
    // The struct is shared, not copied, so changes through either object affect both.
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

  public Integer getTextLen() throws SQLException
  {
    return (Integer) _struct.getAttribute(1);
  }

  public void setTextLen(Integer textLen) throws SQLException
  {
    _struct.setAttribute(1, textLen);
  }

  public String getTextVc() throws SQLException
  {
    return (String) _struct.getAttribute(2);
  }

  public void setTextVc(String textVc) throws SQLException
  {
    _struct.setAttribute(2, textVc);
  }

  public CLOB getTextLob() throws SQLException
  {
    return (CLOB) _struct.getAttribute(3);
  }

  public void setTextLob(CLOB textLob) throws SQLException
  {
    _struct.setAttribute(3, textLob);
  }
}
