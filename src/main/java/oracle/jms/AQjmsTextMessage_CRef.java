/*
 * Wraps a database REF that points to a SYS.AQ$_JMS_TEXT_MESSAGE object. create stores the REF.
 * getValue dereferences it and builds an AQjmsTextMessage_C from the result, and setValue writes
 * an AQjmsTextMessage_C back through it.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.REF;
import oracle.sql.STRUCT;

public class AQjmsTextMessage_CRef implements ORAData, ORADataFactory
{
  public static final String _SQL_BASETYPE = "SYS.AQ$_JMS_TEXT_MESSAGE";
  public static final int _SQL_TYPECODE = 2006;

  REF _ref;

  static final AQjmsTextMessage_CRef _AQjmsTextMessage_CRefFactory =
    new AQjmsTextMessage_CRef();

  public static ORADataFactory getFactory()
  {
    return _AQjmsTextMessage_CRefFactory;
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    // The REF is itself the database value, so the connection argument is not needed.
    return _ref;
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsTextMessage_CRef r = new AQjmsTextMessage_CRef();
    r._ref = (REF) d;
    return r;
  }

  public AQjmsTextMessage_C getValue() throws SQLException
  {
    return (AQjmsTextMessage_C)
      AQjmsTextMessage_C.getFactory().create((Datum)_ref.getValue(), 2006);
  }

  public void setValue(AQjmsTextMessage_C c) throws SQLException
  {
    // The value is converted using the REF's own connection before it is stored.
    _ref.setValue((STRUCT) c.toDatum(_ref.getConnection()));
  }
}
