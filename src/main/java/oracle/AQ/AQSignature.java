package oracle.AQ;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The signature of a message, the database type SYS.AQ$_SIG_PROP: kept as
 * the database hands it over and handed back unchanged.
 */
public class AQSignature implements ORAData
{
  private static final ORADataFactory factory = new ORADataFactory()
  {
    public ORAData create (Datum d, int sql_type) throws SQLException
    {
      return d == null ? null : new AQSignature (d);
    }
  };

  private Datum sig_data;

  AQSignature (Datum d)
  {
    sig_data = d;
  }

  public static ORADataFactory getFactory()
  {
    return factory;
  }

  public Datum toDatum (Connection conn) throws SQLException
  {
    return sig_data;
  }
}
