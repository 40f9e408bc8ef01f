// Stand-in for the database's JDBC driver: serves jdbc:oracle:thin:@... and jdbc:oracle:oci8:@... URLs from the in-memory database.
package database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Registers itself with DriverManager once the class loads; URLs that Database accepts go to the
 * shared in-memory database with the user and password properties, and others give null.
 */
public class Driver implements java.sql.Driver
{
  static
  {
    try
    {
      DriverManager.registerDriver(new Driver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    return acceptsURL(url) ? Database.get().connect(url, info.getProperty("user"), info.getProperty("password")) : null;
  }

  public boolean acceptsURL(String url)
  {
    return Database.accepts(url);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 10;
  }

  public int getMinorVersion()
  {
    return 2;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException("getParentLogger");
  }
}
