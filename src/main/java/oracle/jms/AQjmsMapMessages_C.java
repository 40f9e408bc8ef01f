/*
 * Wraps a database collection of map message payloads so JDBC can turn it into a Java array of
 * AQjmsMapMessage_C and back, using the element factory of AQjmsMapMessage_C for each entry.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * An array of map message payloads (SYS.AQ$_JMS_MAP_MESSAGES).
 */
public class AQjmsMapMessages_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_MAP_MESSAGES" ;
  /**
   * 2003 is the value of java.sql.Types.ARRAY.
   */
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  private static final AQjmsMapMessages_C _AQjmsMapMessages_CFactory
    = new AQjmsMapMessages_C();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsMapMessages_CFactory; }

  public AQjmsMapMessages_C()
  {
    this((AQjmsMapMessage_C[])null);
  }

  public AQjmsMapMessages_C(AQjmsMapMessage_C[] a)
  {
    // Elements are built as structures (2002, the value of java.sql.Types.STRUCT) through the
    // factory of AQjmsMapMessage_C.
    _array = new MutableArray(2002, a, AQjmsMapMessage_C.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null datum gives null rather than an empty collection.
    if (d == null) return null;
    AQjmsMapMessages_C a = new AQjmsMapMessages_C();
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsMapMessage_C.getFactory());
    return a;
  }

  public AQjmsMapMessage_C[] getArray() throws SQLException
  {
    // The supplied array is sized to the element count and typed for the cast.
    return (AQjmsMapMessage_C[]) _array.getObjectArray(
      new AQjmsMapMessage_C[_array.length()]);
  }
}
