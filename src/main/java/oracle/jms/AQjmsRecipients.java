/*
 * Maps the SQL collection SYS.AQ$_RECIPIENTS to an array of AQjmsAgent objects for JDBC. A
 * MutableArray holds the elements and converts both ways. toDatum turns it into a database value.
 * create, reached through the shared factory from getORADataFactory, wraps an ARRAY read from the
 * database. The accessors read and write whole arrays, slices or single elements through that
 * MutableArray.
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

public class AQjmsRecipients implements ORAData, ORADataFactory
{
  // For sqlj -----------------------------------------------------
  public static final String _SQL_NAME = "SYS.AQ$_RECIPIENTS";
  /**
   * 2003 equals java.sql.Types.ARRAY, the JDBC code for a collection type.
   */
  public static final int _SQL_TYPECODE = 2003;
  MutableArray _array;
  /**
   * This instance is built with a null agent array and serves only as the factory handed out by
   * getORADataFactory.
   */
  private static final AQjmsRecipients _AQjmsRecipientsFactory =
    new AQjmsRecipients ();
  public static ORADataFactory getORADataFactory ()
  { return _AQjmsRecipientsFactory; }
  // For sqlj -----------------------------------------------------
  
  /* constructor */
  public AQjmsRecipients()
  {
    this((AQjmsAgent []) null);
  }

   /* constructor */
  public AQjmsRecipients(AQjmsAgent[] a)
  {
    // 2002 equals java.sql.Types.STRUCT, the element type code; AQjmsAgent's factory turns each
    // element into an AQjmsAgent.
    _array = new MutableArray(2002, a, AQjmsAgent.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  { 
    // A SQL NULL collection yields a null object rather than an empty recipients list.
    if (d == null) return null;
    AQjmsRecipients a = new AQjmsRecipients();
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsAgent.getFactory());
    return a;
  }

  public int length() throws SQLException { return _array.length(); }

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

  /* array accessor methods */
  public AQjmsAgent[] getArray() throws SQLException
  {
    return (AQjmsAgent[]) _array.getObjectArray(
      new AQjmsAgent[_array.length()]);
  }

  public void setArray(AQjmsAgent[] a) throws SQLException
  {
    _array.setObjectArray(a);
  }

  public AQjmsAgent[] getArray(long index, int count) throws SQLException
  {
    // The typed target array is sized by sliceLength for the given index and count, so it matches
    // the slice length MutableArray reports.
    return (AQjmsAgent[]) 
             _array.getObjectArray(index, new AQjmsAgent[_array.sliceLength(index,count)]);
  }

  public void setArray(AQjmsAgent[] a, long index) throws SQLException
  {
    _array.setObjectArray(a, index);
  }


  /* element accessor methods */
  public AQjmsAgent getElement(long index) throws SQLException
  {
    return (AQjmsAgent) _array.getObjectElement(index);
  }

  public void setElement(AQjmsAgent a, long index) throws SQLException
  {
    _array.setObjectElement(a, index);
  }

}
