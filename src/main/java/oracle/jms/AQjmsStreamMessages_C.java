/*
 * Maps the database collection type SYS.AQ$_JMS_STREAM_MESSAGES to Java as a MutableArray of
 * AQjmsStreamMessage_C elements. The constructors and create fill the array either from Java
 * elements or from an ARRAY read from the database. The element factory from AQjmsStreamMessage_C
 * turns each element into a typed object. The other methods hand whole-array, slice and
 * single-element access straight to that MutableArray.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class AQjmsStreamMessages_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_STREAM_MESSAGES" ;
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  /**
   * Shared instance that getORADataFactory returns so callers can create instances from database
   * values.
   */
  private static final AQjmsStreamMessages_C _AQjmsStreamMessages_CFactory
    = new AQjmsStreamMessages_C();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsStreamMessages_CFactory; }

  public AQjmsStreamMessages_C()
  {
    // The cast to the element array type picks the array constructor, which here starts with no
    // elements.
    this((AQjmsStreamMessage_C[])null);
  }

  public AQjmsStreamMessages_C(AQjmsStreamMessage_C[] a)
  {
    // 2002 is the STRUCT type code, so each element is built and written as a struct through the
    // AQjmsStreamMessage_C factory.
    _array = new MutableArray(2002, a, AQjmsStreamMessage_C.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null database value gives null, not an empty collection.
    if (d == null) return null;
    AQjmsStreamMessages_C a = new AQjmsStreamMessages_C();
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsStreamMessage_C.getFactory());
    return a;
  }

  public int length() throws SQLException
  {
    return _array.length();
  }

  public int getBaseType() throws SQLException
  {
    return _array.getBaseType();
  }

  public String getBaseTypeName() throws SQLException
  {
    return _array.getBaseTypeName();
  }

  public ArrayDescriptor getDescriptor() throws SQLException
  {
    return _array.getDescriptor();
  }

  public AQjmsStreamMessage_C[] getArray() throws SQLException
  {
    // The result array is sized from the current length, so a collection of 3 elements yields a
    // new array of 3.
    return (AQjmsStreamMessage_C[]) _array.getObjectArray(
      new AQjmsStreamMessage_C[_array.length()]);
  }

  public void setArray(AQjmsStreamMessage_C[] a) throws SQLException
  {
    _array.setObjectArray(a);
  }

  public AQjmsStreamMessage_C[] getArray(long index, int count) throws SQLException
  {
    // The result is sized by sliceLength(index, count), the number of elements the slice actually
    // covers, which can be smaller than count.
    return (AQjmsStreamMessage_C[]) 
            _array.getObjectArray( index,
                                   new AQjmsStreamMessage_C[_array.sliceLength(index,count)]);
  }

  public void setArray(AQjmsStreamMessage_C[] a, long index) throws SQLException
  {
    _array.setObjectArray(a, index);
  }

  public AQjmsStreamMessage_C getElement(long index) throws SQLException
  {
    return (AQjmsStreamMessage_C) _array.getObjectElement(index);
  }

  public void setElement(AQjmsStreamMessage_C a, long index) throws SQLException
  {
    _array.setObjectElement(a, index);
  }
}
