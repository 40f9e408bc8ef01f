/*
 * Carries a message's user properties between Java and the database as a mutable array of
 * AQjmsUserProperty elements. toDatum turns it into a database value under the SQL type name,
 * create wraps a database ARRAY, and getArray reads the elements back.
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
 * The user properties of a message (SYS.AQ$_JMS_USERPROPARRAY).
 */
public class AQjmsPropertyList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_USERPROPARRAY";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  /**
   * One shared instance serves as the factory and starts with an empty array.
   */
  private static final AQjmsPropertyList _AQjmsPropertyListFactory =
    new AQjmsPropertyList();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsPropertyListFactory; }

  public AQjmsPropertyList()
  {
    this((AQjmsUserProperty[]) null);
  }

  public AQjmsPropertyList(AQjmsUserProperty[] a)
  {
    _array = new MutableArray(2002, a, AQjmsUserProperty.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null datum gives null, not an empty list.
    if (d == null) return null;
    // A new instance is built so the shared factory's own array is never replaced.
    AQjmsPropertyList a = new AQjmsPropertyList();
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsUserProperty.getFactory());
    return a;
  }

  public AQjmsUserProperty[] getArray() throws SQLException
  {
    // The target array is sized to the current element count.
    return (AQjmsUserProperty[]) _array.getObjectArray(
      new AQjmsUserProperty[_array.length()]);
  }
}
