package oracle.jms;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * One user property of a message (SYS.AQ$_JMS_USERPROPERTY): its name, its
 * type (a java.sql.Types code: BOOLEAN, TINYINT for byte, SMALLINT,
 * INTEGER, BIGINT for long, REAL for float, DOUBLE, VARCHAR) and its value,
 * kept as text for strings and as a number for the other types (booleans
 * as 1 and 0).
 */
public class AQjmsUserProperty implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_USERPROPERTY";
  public static final int _SQL_TYPECODE = 2002;

  static int[] _sqlType =  { 12,4,12,2 };
  static ORADataFactory[] _factory = new ORADataFactory[4];

  public static ORADataFactory getFactory()
  {
    return _AQjmsUserPropertyFactory;
  }

  MutableStruct _struct;

  static final AQjmsUserProperty _AQjmsUserPropertyFactory =
    new AQjmsUserProperty();

  public AQjmsUserProperty()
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
    AQjmsUserProperty o = new AQjmsUserProperty();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  public String getName() throws SQLException
  {
    return (String) _struct.getAttribute(0);
  }

  public void setName(String name) throws SQLException
  {
    _struct.setAttribute(0, name);
  }

  public Integer getType() throws SQLException
  {
    return (Integer) _struct.getAttribute(1);
  }

  public void setType(Integer type) throws SQLException
  {
    _struct.setAttribute(1, type);
  }

  public String getStrValue() throws SQLException
  {
    return (String) _struct.getAttribute(2);
  }

  public void setStrValue(String value) throws SQLException
  {
    _struct.setAttribute(2, value);
  }

  public BigDecimal getNumValue() throws SQLException
  {
    return (BigDecimal) _struct.getAttribute(3);
  }

  public void setNumValue(BigDecimal value) throws SQLException
  {
    _struct.setAttribute(3, value);
  }
}
