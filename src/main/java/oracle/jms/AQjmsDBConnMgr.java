package oracle.jms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.jms.JMSException;
import javax.sql.DataSource;
import javax.sql.XAConnection;
import javax.sql.XADataSource;

import oracle.jdbc.pool.OracleOCIConnectionPool;

/**
 * Hands out the database connections of a JMS connection (one for each
 * session), from whichever source the connection factory was given: a
 * JDBC URL (or host, port, SID and driver), a DataSource, an XADataSource,
 * an OCI connection pool, or one JDBC connection of the application's,
 * which all sessions then share.
 */
class AQjmsDBConnMgr
{
  private String m_url;
  private Properties m_info;
  private DataSource m_ds;
  private XADataSource m_xaDS;
  private Connection m_conn;
  private String m_user;
  private String m_password;
  private String m_driver = "thin";

  // Connections from a URL have no XA resource of their own; their XA
  // sessions use the emulated resource whatever the xa flag says.
  AQjmsDBConnMgr(String hostname, String oracle_sid, int portno,
                 String username, String password, String driver,
                 boolean xa)
  {
    this("jdbc:oracle:" + driver + ":@" + hostname + ":" + portno + ":"
         + oracle_sid, username, password, xa);
  }

  AQjmsDBConnMgr(String url, Properties info, boolean xa)
  {
    m_url = url;
    m_info = (info == null) ? new Properties() : info;
    setDriver(url);
  }

  AQjmsDBConnMgr(String url, String username, String password, boolean xa)
  {
    m_url = url;
    m_info = new Properties();
    if (username != null)
      m_info.put("user", username);
    if (password != null)
      m_info.put("password", password);
    setDriver(url);
  }

  AQjmsDBConnMgr(DataSource ds, String username, String password)
  {
    m_ds = ds;
    m_user = username;
    m_password = password;
    if (ds instanceof OracleOCIConnectionPool)
      m_driver = "oci8";
  }

  AQjmsDBConnMgr(XADataSource xaDS, String username, String password)
  {
    m_xaDS = xaDS;
    m_user = username;
    m_password = password;
  }

  AQjmsDBConnMgr(Connection conn)
  {
    m_conn = conn;
  }

  // the driver named in a URL jdbc:oracle:<driver>:...
  private void setDriver(String url)
  {
    String[] parts = (url == null) ? new String[0] : url.split(":");
    if (parts.length > 2)
      m_driver = parts[2];
  }

  // "thin", "oci8" or "oci"
  String getDriver()
  {
    return m_driver;
  }

  AQjmsGeneralDBConnection getConnection(boolean autoCommit)
    throws JMSException
  {
    AQjmsGeneralDBConnection genConn = null;
    try
    {
      if (m_conn != null)
        genConn = new AQjmsGeneralDBConnection(m_conn, null, false);
      else if (m_xaDS != null)
      {
        XAConnection xaConn = (m_user == null) ? m_xaDS.getXAConnection()
                              : m_xaDS.getXAConnection(m_user, m_password);
        try
        {
          genConn = new AQjmsGeneralDBConnection(xaConn.getConnection(),
                                                 xaConn, true);
        }
        catch (SQLException xa_ex)
        {
          try
          {
            xaConn.close();
          }
          catch (SQLException ignore)
          {
          }
          throw xa_ex;
        }
      }
      else if (m_ds != null)
        genConn = new AQjmsGeneralDBConnection(
                    (m_user == null) ? m_ds.getConnection()
                                     : m_ds.getConnection(m_user, m_password),
                    null, true);
      else
        genConn = new AQjmsGeneralDBConnection(
                    DriverManager.getConnection(m_url, m_info), null, true);
      // the application's own connection keeps the mode its sessions set
      if (m_conn == null)
        genConn.getDBConnection().setAutoCommit(autoCommit);
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsDBConnMgr.getConnection", sql_ex);
      if (genConn != null)
        genConn.close();
      if (sql_ex.getErrorCode() == 1017)
        AQjmsError.throwEx(232, sql_ex);
      throw new AQjmsException(sql_ex);
    }
    return genConn;
  }
}
