package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import javax.jms.JMSException;
import javax.sql.XAConnection;

/**
 * A database connection handed out by AQjmsDBConnMgr: the JDBC connection,
 * the XA connection it comes from (if any), and whether closing this
 * object closes the physical connection (not so for a connection that the
 * application handed in).
 */
class AQjmsGeneralDBConnection
{
  private Connection m_dbConn;
  private XAConnection m_xaConn;
  private boolean m_owned;

  AQjmsGeneralDBConnection(Connection dbConn, XAConnection xaConn,
                           boolean owned)
  {
    m_dbConn = dbConn;
    m_xaConn = xaConn;
    m_owned = owned;
  }

  Connection getDBConnection() throws JMSException
  {
    if (m_dbConn == null)
      AQjmsError.throwEx(220);
    return m_dbConn;
  }

  // null when the connection does not come from an XADataSource
  XAConnection getXAConnection()
  {
    return m_xaConn;
  }

  void close() throws JMSException
  {
    Connection dbConn = m_dbConn;
    m_dbConn = null;
    if (dbConn == null || !m_owned)
      return;
    try
    {
      if (m_xaConn != null)
        m_xaConn.close();
      else
        dbConn.close();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }
}
