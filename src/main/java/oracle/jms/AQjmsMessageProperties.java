/*
 * Wraps the SYS.AQ$_JMS_MESSAGE_PROPERTIES collection in a MutableArray whose STRUCT elements are
 * converted by the AQjmsMessageProperty factory. create wraps an ARRAY read from the database,
 * toDatum writes one back under _SQL_NAME, and getArray returns the elements as a typed Java
 * array.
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
 * An array of message properties, one for each message of an array enqueue or dequeue (SYS.AQ$_JMS_MESSAGE_PROPERTIES).
 */
public class AQjmsMessageProperties implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_MESSAGE_PROPERTIES" ;
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  private static final AQjmsMessageProperties _AQjmsMessagePropertiesFactory
    = new AQjmsMessageProperties();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsMessagePropertiesFactory; }

  public AQjmsMessageProperties()
  {
    // A typed null selects the one-argument constructor with no starting elements.
    this((AQjmsMessageProperty[])null);
  }

  public AQjmsMessageProperties(AQjmsMessageProperty[] a)
  {
    _array = new MutableArray(2002, a, AQjmsMessageProperty.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsMessageProperties a = new AQjmsMessageProperties();
    // 2002 is java.sql.Types.STRUCT, the kind of each element; a Datum that is not an ARRAY fails
    // the cast.
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsMessageProperty.getFactory());
    return a;
  }

  public AQjmsMessageProperty[] getArray() throws SQLException
  {
    // The target array is sized by length() and supplies the element type that the cast needs.
    return (AQjmsMessageProperty[]) _array.getObjectArray(
      new AQjmsMessageProperty[_array.length()]);
  }
}
