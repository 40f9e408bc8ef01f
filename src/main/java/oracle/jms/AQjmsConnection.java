/*
 * Handles one JMS connection that can serve queue, topic or unified sessions, all backed by one
 * AQjmsDBConnMgr built in the constructor. Each constructor picks the connection source and then
 * calls initialize, which logs in once to record the user name and the identifier. Sessions, the
 * client identifier, the exception listener, and start and stop all go through this object.
 * Temporary destinations are kept in a map shared by all instances, so closing a connection drops
 * only the ones it created.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.pool.OracleOCIConnectionPool;

/**
 * A JMS connection to the database. Its type is 10 for a queue
 * connection, 20 for a topic connection and 30 for a connection of the
 * unified domain. Each session gets a database connection of its own
 * from the connection manager (or shares the application's JDBC
 * connection when one was handed in).
 */
public class AQjmsConnection extends AQjmsObject
                             implements QueueConnection, TopicConnection
{
  /**
   * Source of each session's database connection; each constructor sets it before initialize runs.
   */
  AQjmsDBConnMgr connMgr;
  /**
   * One of 10, 20 or 30; newSession compares each requested session type against it.
   */
  int conn_type;
  String connection_id;

  private String m_clientId;
  private String m_userName;
  /**
   * Starts from IS_COMPLIANT and can be changed through setCompliant.
   */
  private boolean m_compliant = AQjmsConstants.IS_COMPLIANT;
  /**
   * Created lazily by setExceptionListener and released by localClose, always under this object's
   * lock.
   */
  AQjmsExceptionListener m_excListener;

  // temporary destinations and the connection that created each
  private static final Hashtable s_tempDests = new Hashtable();

  AQjmsConnection()
  {
    super("Connection", null);
  }

  AQjmsConnection(String url, Properties info, int type) throws JMSException
  {
    this();
    connMgr = new AQjmsDBConnMgr(url, info, false);
    initialize(type);
  }

  AQjmsConnection(String url, String username, String password, int type)
    throws JMSException
  {
    this();
    connMgr = new AQjmsDBConnMgr(url, username, password, false);
    initialize(type);
  }

  AQjmsConnection(DataSource ds, String username, String password, int type)
    throws JMSException
  {
    this();
    connMgr = new AQjmsDBConnMgr(ds, username, password);
    initialize(type);
  }

  AQjmsConnection(String hostname, String oracle_sid, int portno,
                  String username, String password, String driver, int type)
    throws JMSException
  {
    this();
    connMgr = new AQjmsDBConnMgr(hostname, oracle_sid, portno, username,
                                 password, driver, false);
    initialize(type);
  }

  AQjmsConnection(Connection jdbc_connection, int type) throws JMSException
  {
    this();
    // A null JDBC connection is rejected before any manager is built, so initialize never sees it.
    if (jdbc_connection == null)
      AQjmsError.throwEx(111);
    connMgr = new AQjmsDBConnMgr(jdbc_connection);
    initialize(type);
  }

  AQjmsConnection(OracleOCIConnectionPool cpool, int type) throws JMSException
  {
    this();
    // The OCI pool is handed over as a plain DataSource; the manager recognises the pool type and
    // reports the oci8 driver.
    connMgr = new AQjmsDBConnMgr((DataSource) cpool, null, null);
    initialize(type);
  }

  // Logs in once to check the user and to learn the user's name
  void initialize(int type) throws JMSException
  {
    conn_type = type;
    // Auto-commit is on because this connection only reads the user name; the finally block
    // releases it even when the lookup fails.
    AQjmsGeneralDBConnection genConn = connMgr.getConnection(true);
    try
    {
      setConnectionID(genConn.getDBConnection());
    }
    finally
    {
      genConn.close();
    }
    AQjmsOracleDebug.trace(4, "AQjmsConnection.initialize",
                           "type: " + type + " id: " + connection_id);
  }

  // The connection's identifier, sent with each message it publishes
  void setConnectionID(Connection dbConn) throws JMSException
  {
    try
    {
      // The cast requires the driver's OracleConnection, and a SQLException from the lookup is
      // wrapped as an AQjmsException.
      m_userName = ((OracleConnection) dbConn).getUserName();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    connection_id = getID();
  }

  String getConnectionID()
  {
    return connection_id;
  }

  String getUserName()
  {
    return m_userName;
  }

  String getDriver()
  {
    return connMgr.getDriver();
  }

  boolean getCompliant()
  {
    return m_compliant;
  }

  void setCompliant(boolean compliant)
  {
    m_compliant = compliant;
  }

  // The client identifier, or the connection's own identifier when the
  // application set none
  String getClientIDForce()
  {
    // Example: before setClientID is called, or if it never is, this returns connection_id.
    return (m_clientId != null) ? m_clientId : connection_id;
  }

  // ------------------------------------------------------------------
  // sessions
  // ------------------------------------------------------------------

  private AQjmsSession newSession(boolean transacted, int ackMode, int type)
    throws JMSException
  {
    AQjmsGeneralDBConnection genConn = null;
    AQjmsSession sess = null;
    checkClosed("createSession");
    // A unified request (30) is allowed on any connection, and any request is allowed on a unified
    // connection; otherwise the types must match. Example: createQueueSession (10) on a topic
    // connection (20) fails with error 107 naming TopicConnection.
    if (type != 30 && conn_type != 30 && type != conn_type)
      AQjmsError.throwEx(107, (conn_type == 10) ? "QueueConnection"
                                                 : "TopicConnection");
    // Each session gets a database connection of its own, with auto-commit off.
    genConn = connMgr.getConnection(false);
    try
    {
      sess = new AQjmsSession(this, ackMode, transacted, type, genConn);
    }
    finally
    {
      // If the session constructor throws, sess stays null and the connection is closed here; on
      // success the session keeps it open.
      if (sess == null)
        genConn.close();
    }
    return sess;
  }

  public Session createSession(boolean transacted, int acknowledgeMode)
    throws JMSException
  {
    return newSession(transacted, acknowledgeMode, 30);
  }

  public QueueSession createQueueSession(boolean transacted,
                                         int acknowledgeMode)
    throws JMSException
  {
    return newSession(transacted, acknowledgeMode, 10);
  }

  public TopicSession createTopicSession(boolean transacted,
                                         int acknowledgeMode)
    throws JMSException
  {
    return newSession(transacted, acknowledgeMode, 20);
  }

  // ------------------------------------------------------------------
  // connection API
  // ------------------------------------------------------------------

  public String getClientID() throws JMSException
  {
    checkClosed("getClientID");
    return m_clientId;
  }

  public void setClientID(String clientID) throws JMSException
  {
    checkClosed("setClientID");
    // A client identifier may be set only once, and only while the connection has no children;
    // otherwise error 240 is raised as an IllegalStateException.
    if (m_clientId != null || children() > 0)
      AQjmsError.throwIllegalStateEx(240, null);
    m_clientId = clientID;
  }

  public ConnectionMetaData getMetaData() throws JMSException
  {
    checkClosed("getMetaData");
    // A new metadata object is made on each call.
    return new AQjmsConnectionMetaData();
  }

  public synchronized ExceptionListener getExceptionListener()
    throws JMSException
  {
    checkClosed("getExceptionListener");
    return (m_excListener == null) ? null
                                   : m_excListener.getExceptionListener();
  }

  // The listener is told when the periodic ping of the database fails
  public synchronized void setExceptionListener(ExceptionListener listener)
    throws JMSException
  {
    checkClosed("setExceptionListener");
    // The wrapper is created on first use with an auto-commit connection of its own. If the
    // connection is already started, the wrapper is resumed at once, because start will not run
    // again to do it.
    if (m_excListener == null)
    {
      m_excListener = new AQjmsExceptionListener(connMgr.getConnection(true));
      if (isStarted())
        m_excListener.resumeExceptionListener();
    }
    // Later calls only replace the application's listener on the existing wrapper.
    m_excListener.setExceptionListener(listener);
  }

  public void start() throws JMSException
  {
    // The listener is resumed only after startAll returns; if startAll throws, the listener's
    // state is left as it was.
    startAll("start");
    synchronized (this)
    {
      if (m_excListener != null)
        m_excListener.resumeExceptionListener();
    }
  }

  public void stop() throws JMSException
  {
    // The listener is suspended only after stopAll returns normally.
    stopAll("stop");
    synchronized (this)
    {
      if (m_excListener != null)
        m_excListener.suspendExceptionListener();
    }
  }

  public ConnectionConsumer createConnectionConsumer(Destination destination,
      String messageSelector, ServerSessionPool sessionPool, int maxMessages)
    throws JMSException
  {
    // Always throws error 102, so the return is never reached.
    AQjmsError.throwEx(102, "createConnectionConsumer");
    return null;
  }

  public ConnectionConsumer createConnectionConsumer(Queue queue,
      String messageSelector, ServerSessionPool sessionPool, int maxMessages)
    throws JMSException
  {
    // The queue, topic and durable variants all delegate here and so raise the same error.
    return createConnectionConsumer((Destination) queue, messageSelector,
                                    sessionPool, maxMessages);
  }

  public ConnectionConsumer createConnectionConsumer(Topic topic,
      String messageSelector, ServerSessionPool sessionPool, int maxMessages)
    throws JMSException
  {
    return createConnectionConsumer((Destination) topic, messageSelector,
                                    sessionPool, maxMessages);
  }

  public ConnectionConsumer createDurableConnectionConsumer(Topic topic,
      String subscriptionName, String messageSelector,
      ServerSessionPool sessionPool, int maxMessages) throws JMSException
  {
    return createConnectionConsumer((Destination) topic, messageSelector,
                                    sessionPool, maxMessages);
  }

  // Closes the sessions, then drops the temporary destinations
  protected void localClose() throws JMSException
  {
    Hashtable temps;
    synchronized (s_tempDests)
    {
      // The loop works on a copy taken under the map's lock, because dropTemp removes entries
      // while the loop runs.
      temps = (Hashtable) s_tempDests.clone();
    }
    for (Enumeration e = temps.keys(); e.hasMoreElements();)
    {
      AQjmsDestination dest = (AQjmsDestination) e.nextElement();
      // Only destinations created by this connection are dropped; a failure is traced and the loop
      // goes on to the next one.
      if (temps.get(dest) == this)
      {
        try
        {
          dropTemp(dest);
        }
        catch (JMSException ex)
        {
          AQjmsOracleDebug.traceEx(2, "AQjmsConnection.localClose", ex);
        }
      }
    }
    synchronized (this)
    {
      // The listener is closed only after the drops, and the field is then cleared.
      if (m_excListener != null)
        m_excListener.close();
      m_excListener = null;
    }
  }

  // ------------------------------------------------------------------
  // temporary destinations
  // ------------------------------------------------------------------

  void addTemp(AQjmsDestination dest)
  {
    // A destination that is already registered gets this connection as its new owner.
    s_tempDests.put(dest, this);
  }

  // The connection that created a temporary destination, or null
  static AQjmsConnection getJmsConnection(AQjmsDestination dest)
  {
    // Null when dest was never registered or has already been dropped.
    return (AQjmsConnection) s_tempDests.get(dest);
  }

  // Drops a temporary destination through the connection that made it
  static void findCloseTemp(AQjmsDestination dest) throws JMSException
  {
    AQjmsConnection conn = getJmsConnection(dest);
    // Nothing is done when no owner is registered.
    if (conn != null)
      conn.dropTemp(dest);
  }

  private void dropTemp(AQjmsDestination dest) throws JMSException
  {
    // Uses an auto-commit connection of its own, closed in finally whether or not the drop
    // succeeds.
    AQjmsGeneralDBConnection genConn = connMgr.getConnection(true);
    try
    {
      AQjmsSession.dropTempDestination(genConn.getDBConnection(), dest);
      // The entry is removed only after the drop succeeds, so a failed drop leaves the destination
      // registered to this connection.
      s_tempDests.remove(dest);
    }
    finally
    {
      genConn.close();
    }
  }
}
