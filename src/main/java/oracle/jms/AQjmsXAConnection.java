/*
 * Provides the distributed-transaction variant of the JMS connection, handing out XA sessions
 * whose work can join a two-phase commit. Each constructor builds an AQjmsDBConnMgr from a
 * different source of database connections, then calls initialize with the connection kind. The
 * three create methods share one sequence: reject a closed connection, check the connection kind
 * (the queue and topic variants only), take a database connection from the manager, set the
 * connection ID from the first one obtained, and wrap it in an AQjmsXASession. If the session is
 * not created, the database connection is closed again.
 */
package oracle.jms;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.XAConnection;
import javax.jms.XAQueueConnection;
import javax.jms.XAQueueSession;
import javax.jms.XASession;
import javax.jms.XATopicConnection;
import javax.jms.XATopicSession;
import javax.sql.DataSource;
import javax.sql.XADataSource;

/**
A Connection that participates in 2pc  
**/
public class AQjmsXAConnection 
    extends AQjmsConnection
    implements XAConnection, XAQueueConnection, XATopicConnection
{
  private XADataSource   m_xaDS;
  /**
   * Set only by the DataSource constructor; connections built any other way pass null to every
   * session they create.
   */
  private AQjmsXAResourceFactory m_xaresFactory;

  /**
   * The three driver-based constructors pass true as the last AQjmsDBConnMgr argument, which the
   * DataSource and XADataSource constructors do not.
   */
  AQjmsXAConnection(String hostname, String oracle_sid, int portno, 
                       String username, String password, String jdbc_driver,
                       int type)
       throws JMSException
  {   
    this.connMgr = new AQjmsDBConnMgr(hostname, oracle_sid, portno, username,
                                      password, jdbc_driver, true);
    initialize(type);
  }   

  AQjmsXAConnection(String url, Properties info, int type)
       throws JMSException
  {   
    this.connMgr = new AQjmsDBConnMgr(url, info, true);
    initialize(type);
  }   

  AQjmsXAConnection(String url, String username, String password, int type)
       throws JMSException
  {   
    this.connMgr = new AQjmsDBConnMgr(url, username, password, true);
    initialize(type);
  }

  /**
   * The factory given here is kept and passed to each session this connection creates.
   */
  AQjmsXAConnection(DataSource ds, 
                    AQjmsXAResourceFactory xaresFactory, 
                    String user, String password, int type)
       throws JMSException
  {   
    this.connMgr = new AQjmsDBConnMgr(ds, user, password);
    m_xaresFactory = xaresFactory;
    initialize(type);
  }   

  AQjmsXAConnection(XADataSource xaDS,
                    String user, String password, int type)
       throws JMSException
  {   
    this.connMgr = new AQjmsDBConnMgr(xaDS, user, password);
    initialize(type);
  }   

  /**
    Creates a XASession within this connection.<p> 
    
    @return     new XASession instance. 
    @exception JMSException  if JMS implementation fails to allocate 
               an JMS XASession due to internal error.
  */
  public synchronized XASession  createXASession() throws JMSException
  {
    // Any connection kind may create this generic session; it gets session kind 30.
    AQjmsGeneralDBConnection genConn = null;
    XASession xaSess = null;
    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXASession", "enter");
    if(isClosed())
      AQjmsError.throwIllegalStateEx(114, null);

    // Taken outside the try block, so if this call fails there is no database connection to close.
    genConn = connMgr.getConnection(false);
    try {
      // The connection ID is taken lazily from the first database connection obtained and then
      // kept for later sessions.
      java.sql.Connection dbConn = genConn.getDBConnection();
      //get ConnectionID
      if (connection_id == null)
         this.setConnectionID(dbConn);
      xaSess = new AQjmsXASession(this, 30, 
                                              genConn, m_xaresFactory);
    } catch (JMSException ex) {
      AQjmsOracleDebug.traceEx(1,
                               "AQjmsXAConnection.createXASession", ex);
      throw ex; 
    } finally {
      try
      {
        // Runs on any failure, including runtime exceptions that the catch above does not handle,
        // so a failed session creation gives its database connection back.
        if (xaSess == null && genConn != null)
          genConn.close();
      }
      catch (Exception e) {}
    }
    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXASession", "exit");
    return xaSess;
  }

  /**
    Creates an XAQueueSession within this connection. <p> 

    @return                new JMS XAQueueSession instance. 
    @exception JMSException  if JMS implementation fails to allocate 
               an JMS XAQueueSession due to internal error.
  */
  public synchronized XAQueueSession createXAQueueSession()
              throws JMSException
  {   
    AQjmsGeneralDBConnection genConn = null;
    XAQueueSession xaQueueSess = null;
    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXAQueueSession", "enter");
    if(isClosed())
      AQjmsError.throwIllegalStateEx(114, null);

    // Only a connection of kind 10 may create queue sessions. Otherwise error 107 names the actual
    // kind: "XATopicConnection" for 20, and "XAConnection" for anything else.
    if (conn_type != 10)
    {
      AQjmsError.throwEx(107,
        (conn_type == 20) ? "XATopicConnection" : "XAConnection"); 
    }

    genConn = connMgr.getConnection(false);
    try {
      java.sql.Connection dbConn = genConn.getDBConnection();
      //get ConnectionID
      if (connection_id == null)
         this.setConnectionID(dbConn);
      // Session kind 10 matches the connection kind checked above.
      xaQueueSess = new AQjmsXASession(this, 10, 
                                                        genConn, m_xaresFactory);
    } catch (JMSException ex) {
      AQjmsOracleDebug.traceEx(1,
                               "AQjmsXAConnection.createXAQueueSession", ex);
      throw ex;
    } finally {
      try
      {
        if (xaQueueSess == null && genConn != null)
          genConn.close();
      }
      catch (Exception e) {}
    }

    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXAQueueSession", "exit");
    return xaQueueSess;
  }

  /**
    Creates an XATopicSession within this connection. <p>

    @return     new XAtopicSession instance
    @exception JMSException  if JMS implementation fails to allocate 
                an JMS XATopicSession due to internal error.
  */
  public synchronized XATopicSession createXATopicSession()
               throws JMSException
  {  
    AQjmsGeneralDBConnection genConn = null;
    XATopicSession xaTopicSess = null;
    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXATopicSession", "enter");
    if(isClosed())
      AQjmsError.throwIllegalStateEx(114, null);

    // Only a connection of kind 20 may create topic sessions. Error 107 names "XAQueueConnection"
    // for kind 10, and "XAConnection" for anything else.
    if (conn_type != 20)
    {
      AQjmsError.throwEx(107,
        (conn_type == 10) ? "XAQueueConnection" : "XAConnection"); 
    }

    genConn = connMgr.getConnection(false);
    try {
      java.sql.Connection dbConn = genConn.getDBConnection();
      //get ConnectionID
      if (connection_id == null)
         this.setConnectionID(dbConn);
      xaTopicSess = new AQjmsXASession(this, 20, 
                                                        genConn, m_xaresFactory);
    } catch (JMSException ex) {
      AQjmsOracleDebug.traceEx(1,
                               "AQjmsXAConnection.createXATopicSession", ex);
      throw ex;
    } finally {
      try
      {
        // Closes the database connection when the topic session could not be created, as in the
        // other two create methods.
        if (xaTopicSess == null && genConn != null)
          genConn.close();
      }
      catch (Exception e) {}
    }
    AQjmsOracleDebug.trace(5, "AQjmsXAConnection:createXATopicSession", "exit");
    return xaTopicSess;
  }
}
