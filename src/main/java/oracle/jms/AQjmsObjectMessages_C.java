/*
 * Wraps the SYS.AQ$_JMS_OBJECT_MESSAGES collection in a MutableArray whose STRUCT elements are
 * converted by the AQjmsObjectMessage_C factory. create wraps a fetched ARRAY, toDatum writes one
 * under _SQL_NAME, and getArray returns the typed elements.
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
 * An array of object message payloads (SYS.AQ$_JMS_OBJECT_MESSAGES).
 */
public class AQjmsObjectMessages_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_OBJECT_MESSAGES" ;
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  private static final AQjmsObjectMessages_C _AQjmsObjectMessages_CFactory
    = new AQjmsObjectMessages_C();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsObjectMessages_CFactory; }

  public AQjmsObjectMessages_C()
  {
    this((AQjmsObjectMessage_C[])null);
  }

  public AQjmsObjectMessages_C(AQjmsObjectMessage_C[] a)
  {
    _array = new MutableArray(2002, a, AQjmsObjectMessage_C.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null Datum yields null; a Datum that is not an ARRAY fails the cast.
    if (d == null) return null;
    AQjmsObjectMessages_C a = new AQjmsObjectMessages_C();
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsObjectMessage_C.getFactory());
    return a;
  }

  public AQjmsObjectMessage_C[] getArray() throws SQLException
  {
    // The target array is sized by length() and gives the element type for the cast.
    return (AQjmsObjectMessage_C[]) _array.getObjectArray(
      new AQjmsObjectMessage_C[_array.length()]);
  }
}
