/*
 * Maps the SQL collection SYS.AQ$_JMS_MESSAGES to an array of AQjmsGenMessage_C, whose factory
 * converts each STRUCT element.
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
 * An array of generic JMS payloads (SYS.AQ$_JMS_MESSAGES).
 */
public class AQjmsGenMessages_C implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_MESSAGES" ;
  public static final int _SQL_TYPECODE = 2003 ;

  MutableArray _array ;

  private static final AQjmsGenMessages_C _AQjmsGenMessages_CFactory
    = new AQjmsGenMessages_C();

  public static ORADataFactory getORADataFactory()
  { return _AQjmsGenMessages_CFactory; }

  public AQjmsGenMessages_C()
  {
    this((AQjmsGenMessage_C[])null);
  }

  public AQjmsGenMessages_C(AQjmsGenMessage_C[] a)
  {
    // 2002 is the JDBC STRUCT code of the elements.
    _array = new MutableArray(2002, a, AQjmsGenMessage_C.getFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsGenMessages_C a = new AQjmsGenMessages_C();
    // The cast requires the datum to be an ARRAY; a null datum has already returned null above.
    a._array = new MutableArray(2002, (ARRAY) d, AQjmsGenMessage_C.getFactory());
    return a;
  }

  public AQjmsGenMessage_C[] getArray() throws SQLException
  {
    // Allocates a typed array sized to the collection and lets MutableArray fill it with the
    // converted elements.
    return (AQjmsGenMessage_C[]) _array.getObjectArray(
      new AQjmsGenMessage_C[_array.length()]);
  }
}
