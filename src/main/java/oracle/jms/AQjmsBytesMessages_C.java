/*
 * Wraps a database array of bytes message payloads in a MutableArray whose elements are built by
 * AQjmsBytesMessage_C's factory. toDatum and create convert the wrapper to and from an ARRAY, and
 * getArray returns the elements as a typed Java array.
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
 * An array of bytes message payloads (SYS.AQ$_JMS_BYTES_MESSAGES).
 */
public class AQjmsBytesMessages_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_BYTES_MESSAGES" ;
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  private static final AQjmsBytesMessages_C _AQjmsBytesMessages_CFactory
    = new AQjmsBytesMessages_C();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsBytesMessages_CFactory; }

  public AQjmsBytesMessages_C()
  {
    // Passes a null element array. create uses this constructor and then replaces _array.
    this((AQjmsBytesMessage_C[])null);
  }

  public AQjmsBytesMessages_C(AQjmsBytesMessage_C[] a)
  {
    // 2002 is java.sql.Types.STRUCT, the element type, and each element is built by the bytes
    // message factory.
    _array = new MutableArray(2002, a, AQjmsBytesMessage_C.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsBytesMessages_C a = new AQjmsBytesMessages_C();
    // The datum must be an ARRAY, or the cast throws ClassCastException.
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsBytesMessage_C.getFactory());
    return a;
  }

  public AQjmsBytesMessage_C[] getArray() throws SQLException
  {
    // A typed array sized by _array.length() is handed over, so the result is returned as
    // AQjmsBytesMessage_C[].
    return (AQjmsBytesMessage_C[]) _array.getObjectArray(
      new AQjmsBytesMessage_C[_array.length()]);
  }
}
