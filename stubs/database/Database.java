// Stand-in for the database (a server that cannot be had here): the one in-memory database of this JVM.
package database;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;

public final class Database
{
  private static final Database INSTANCE = new Database();

  public final Catalog catalog = new Catalog();

  public static Database get()
  {
    return INSTANCE;
  }

  /** A connection for a jdbc:oracle:thin:@... or jdbc:oracle:oci8:@... URL. */
  public Connection connect(String url, String user, String password) throws SQLException
  {
    throw new SQLException("The in-memory database does not take connections yet");
  }

  public XAConnection connectXA(String url, String user, String password) throws SQLException
  {
    throw new SQLException("The in-memory database does not take connections yet");
  }
}
