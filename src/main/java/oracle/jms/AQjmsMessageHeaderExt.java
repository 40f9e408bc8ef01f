/*
 * Maps the SYS.AQ$_JMS_HEADER object type to Java through the ORAData and ORADataFactory pair. The
 * shared instance from getFactory builds objects from a database STRUCT in create. The accessors
 * read and write the four attributes by position in a MutableStruct, and toDatum turns them back
 * into a STRUCT under _SQL_NAME on the given connection.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * The JMS header carried inside every JMS payload (SYS.AQ$_JMS_HEADER):
 * the reply-to agent, the JMS type, the sending user and the user
 * properties.
 */
public class AQjmsMessageHeaderExt implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_HEADER";
  public static final int _SQL_TYPECODE = 2002;

  /**
   * These are the java.sql.Types codes of the attributes in order: STRUCT reply-to agent, VARCHAR
   * type, VARCHAR user id and ARRAY of properties. The accessor indexes 0 to 3 must follow this
   * order.
   */
  static int[] _sqlType =  { 2002,12,12,2003 };
  /**
   * Only the object-typed positions 0 and 3 get a factory; entries 1 and 2 stay null for the plain
   * strings.
   */
  static ORADataFactory[] _factory = new ORADataFactory[4];
  static
  {
    _factory[0] = AQjmsAgent.getFactory();
    _factory[3] = AQjmsPropertyList.getORADataFactory();
  }

  public static ORADataFactory getFactory()
  {
    return _AQjmsMessageHeaderExtFactory;
  }

  MutableStruct _struct;

  /**
   * This is declared after _sqlType, _factory and the static block, so in class initialisation
   * order this constructor call sees filled arrays.
   */
  static final AQjmsMessageHeaderExt _AQjmsMessageHeaderExtFactory =
    new AQjmsMessageHeaderExt();

  public AQjmsMessageHeaderExt()
  {
    _struct = new MutableStruct(new Object[4], _sqlType, _factory);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null Datum yields null rather than an empty header.
    if (d == null) return null;
    AQjmsMessageHeaderExt o = new AQjmsMessageHeaderExt();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  public AQjmsAgent getReplyto() throws SQLException
  {
    return (AQjmsAgent) _struct.getAttribute(0);
  }

  public void setReplyto(AQjmsAgent replyto) throws SQLException
  {
    _struct.setAttribute(0, replyto);
  }

  public String getType() throws SQLException
  {
    return (String) _struct.getAttribute(1);
  }

  public void setType(String type) throws SQLException
  {
    _struct.setAttribute(1, type);
  }

  public String getUserid() throws SQLException
  {
    return (String) _struct.getAttribute(2);
  }

  public void setUserid(String userid) throws SQLException
  {
    _struct.setAttribute(2, userid);
  }

  public AQjmsPropertyList getProperties() throws SQLException
  {
    return (AQjmsPropertyList) _struct.getAttribute(3);
  }

  public void setProperties(AQjmsPropertyList properties) throws SQLException
  {
    _struct.setAttribute(3, properties);
  }
}
