/*
 * Wraps a JDBC connection. On construction it reads the database's major and minor version into
 * one number, which the compatibility checks compare against. getQueueTable builds queue tables on
 * this session, reading their properties from the database.
 */
package oracle.AQ;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The database's implementation of the AQSession interface: a JDBC connection and
 * the compatibility level of the database behind it.
 */
public class AQOracleSession implements AQSession
{
  private Connection db_conn;
  private int        db_version;     // e.g. 102 for 10.2

  public AQOracleSession (Connection conn) throws AQException
  {
    // A null connection throws before any field is set.
    if (conn == null)
      AQUtil.throwAQEx (194);

    db_conn = conn;

    try
    {
      DatabaseMetaData meta = conn.getMetaData();
      // Major times ten plus minor: 10.2 gives 102, and 11.2 gives 112.
      db_version = meta.getDatabaseMajorVersion() * 10 +
                   meta.getDatabaseMinorVersion();
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx (3, "AQOracleSession", sqlex);
      // The SQLException is traced at level 3 and rethrown with its code and text.
      throw new AQOracleSQLException (sqlex);
    }
  }

  public Connection getDBConnection() throws AQException
  {
    if (db_conn == null)
      AQUtil.throwAQEx (112);
    return db_conn;
  }

  boolean is82compatible()
  {
    return db_version >= 90;
  }

  boolean is92compatible()
  {
    return db_version >= 92;
  }

  boolean is100compatible()
  {
    return db_version >= 100;
  }

  boolean is102compatible()
  {
    return db_version >= 102;
  }

  /*-----------------------------------------------------------------
   * Returns the queue table, with its properties read from the database
   *-----------------------------------------------------------------*/
  public AQQueueTable getQueueTable (String owner, String name)
    throws AQException
  {
    AQOracleQueueTable qtable;

    // The placeholder RAW property only lets this temporary table be built; its getProperty reads
    // the real properties.
    qtable = new AQOracleQueueTable (this, owner, name,
                                     new AQQueueTableProperty ("RAW"));
    try
    {
      return new AQOracleQueueTable (this, owner, name, qtable.getProperty());
    }
    finally
    {
      // Closes the temporary table whether getProperty returns or throws; the table returned is a
      // separate object.
      qtable.close();
    }
  }

  public String toString()
  {
    // Splits the number back, so 102 prints as 10.2.
    return "[AQSession]\n  database version : " + db_version / 10 + "." +
           db_version % 10;
  }
}
