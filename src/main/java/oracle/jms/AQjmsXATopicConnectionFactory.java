/*
 * Builds XA-capable JMS connections for the topic domain on top of the inherited topic factory
 * settings. Each constructor records one connection source: a JDBC URL with properties,
 * host/SID/port/driver, a DataSource with an XA resource factory, or an XADataSource given as an
 * object or looked up by name. Every public create method goes to one of the two private
 * createAllXAConnection overloads. They pick the source by a fixed precedence, build an
 * AQjmsXAConnection and copy the factory's compliant setting onto it. The topic-specific methods
 * pass connection type 20 and the domain-independent ones pass 30.
 */
package oracle.jms;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.XAConnection;
import javax.jms.XATopicConnection;
import javax.jms.XATopicConnectionFactory;
import javax.naming.Reference;
import javax.sql.DataSource;
import javax.sql.XADataSource;

/*
   * <code>AQjmsXATopicConnectionFactory</code> implements a XATopicConnectionFactory
   * For Topic to Oracle DB.
 */

public class AQjmsXATopicConnectionFactory extends AQjmsTopicConnectionFactory
                                           implements XATopicConnectionFactory
{
  // XA data source
  private XADataSource     m_xaDS        = null;

  //  For internal factory construction
  private AQjmsXAResourceFactory      m_xaresFactory  = null;

  /* For internal factory construction */
  // package private constructor using host, SID, port and driver
  AQjmsXATopicConnectionFactory(
   String hostname, String oracle_sid, int portno, String driver)
    throws JMSException
  {
    super(hostname, oracle_sid, portno, driver);
  }

  // package private constructor for JDBC thin driver using JDBC URL and Properties
  AQjmsXATopicConnectionFactory(String jdbc_connect_str, Properties jdbc_props)
    throws JMSException
  {
    super(jdbc_connect_str, jdbc_props);
  }

  // package private constructor for any generic XAConnectionImpl creation
  // using a DataSource object
  AQjmsXATopicConnectionFactory(DataSource dsobj, AQjmsXAResourceFactory xaresFactory)
    throws JMSException
  {
    super(dsobj);
    // The resource factory is kept only for the DataSource branch of createAllXAConnection; the
    // other branches never read it.
    m_xaresFactory = xaresFactory;
  }

  // package private constructor for any generic XAConnectionImpl creation
  // using a DataSource name
  AQjmsXATopicConnectionFactory(String dsname, AQjmsXAResourceFactory xaresFactory)
    throws JMSException
  {
    super(dsname);
    m_xaresFactory = xaresFactory;
  }

  // package private constructor for XADataSource object
  AQjmsXATopicConnectionFactory(XADataSource xaDS)
    throws JMSException
  {
    // Only the implicit no-arg superclass constructor runs here, so this constructor sets no
    // inherited connection fields, and createAllXAConnection reaches the XADataSource branch
    // unless jdbc_conn_str is set.
    m_xaDS        = xaDS;
  }

  //  package private constructor looking up the XADataSource by name
  AQjmsXATopicConnectionFactory(String xaDSName)
    throws JMSException
  {
      // The name is resolved through AQjmsUtil.lookupObject with XADataSource as the expected
      // type, and the cast assumes that type comes back; the trace after it runs only if the
      // lookup did not throw.
      m_xaDS = (XADataSource)
         AQjmsUtil.lookupObject(xaDSName, XADataSource.class);

    AQjmsOracleDebug.trace(5,
        "AQjmsXATopicConnectionFactory - constructor",
        "XADataSource name: " + xaDSName);
  }

  // public no-arg constructor
  public AQjmsXATopicConnectionFactory()
  { }

  /**
   * Creates a XATopicConnection with the default user identity. <br>
   * @return a newly created XATopicConnection.
   * @exception JMSException      Generic JMS Exception.
   */
  public XATopicConnection createXATopicConnection() throws JMSException
  {
    // Delegates to createAllXAConnection with connection type 20, the same value the
    // username/password overload uses; the AQjmsXAConnection it returns is handed out as an
    // XATopicConnection.
    XATopicConnection tconn = null;
    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXATopicConnection",
                           "enter");

    /* Get connection from XATopicConnectionFactory */

    tconn = createAllXAConnection(20);

    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXATopicConnection",
                           "XATopicConnection created successfully");

    return tconn;
  }

  /**
   * Creates a XATopicConnection with the specified user identity. <br>
   * @param username  the caller's user name
   * @param password  the caller's password
   * @return a newly created XATopicConnection.
   * @exception JMSException      Generic JMS Exception.
   */
  public XATopicConnection createXATopicConnection(String username,
                                         String password) throws JMSException
  {
    // Null username and password are forwarded unchanged; when JDBC properties are present, both
    // being null means the factory's own properties are used as they are.
    XATopicConnection tconn = null;
    Properties new_info = null;
    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXATopicConnection w/username/password",
                           "enter");

    // Get connection from XATopicConnectionFactory
    tconn =  createAllXAConnection(20, username, password);

    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXATopicConnection w/username/password",
                           "XATopicConnection created successfully");
    return tconn;

  }

  /**
   * Creates a XAConnection with JMS domain independent methods. <br>
   * @return a newly created XAConnection.
   * @exception JMSException      Generic JMS Exception.
   */
  public XAConnection createXAConnection() throws JMSException
  {
    // Same flow as createXATopicConnection except for connection type 30, and the result is typed
    // only as the domain-independent XAConnection.
    XAConnection conn = null;
    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXAConnection",
                           "enter");

    // Get connection from this factory
    conn = createAllXAConnection(30);

    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXAConnection",
                           "XAConnection created successfully");
    return conn;
  }

  /**
   * Creates a XAConnection with JMS domain independent methods. <br>
   * @param username  the caller's user name
   * @param password  the caller's password
   * @return a newly created XAConnection.
   * @exception JMSException      Generic JMS Exception.
   */
  public XAConnection createXAConnection(String username,
                                         String password) throws JMSException
  {
    XAConnection conn = null;
    Properties new_info = null;

    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXAConnection w/username/password",
                           "enter");

    // Credentials follow the same source precedence as the topic variant; only the connection type
    // differs.
    conn = createAllXAConnection(30, username, password);

    AQjmsOracleDebug.trace(5,
                           "AQjmsXATopicConnectionFactory.createXAConnection w/username/password",
                           "XAConnection created successfully");
    return conn;
  }


/* -----------------------------------------------------------------------*/
/*              JNDI Capabilities                                         */
/* -----------------------------------------------------------------------*/
  /** Gets the JNDI Reference for ConnectionFactory object
   *   @return the JNDI Reference
   */
  @Override
  public Reference getReference()
  {
    // The Reference names this class, gives AQjmsConnectionFactory as the object factory with a
    // null factory location, and adds no address entries, so none of this factory's host, URL or
    // data source settings are stored in it.
    Reference  r = new Reference
                       ( "oracle.jms.AQjmsXATopicConnectionFactory",
                         "oracle.jms.AQjmsConnectionFactory", null);

    return r;
  }


/* -----------------------------------------------------------------------*/
/*              Private  Methods                                          */
/* -----------------------------------------------------------------------*/
 /*
  * This function is invoked by some public functions to create
  * the actual XAConnection
  */
  private  AQjmsXAConnection createAllXAConnection(int connType)
    throws JMSException
  {
    AQjmsXAConnection conn = null;

    // Precedence: a JDBC URL wins over an XADataSource, which wins over a DataSource, and
    // host/SID/port is the fallback when none of them is set; a factory whose only set source is
    // data_source takes the third branch.
    if (jdbc_conn_str != null)
    {
      conn = new AQjmsXAConnection(jdbc_conn_str, jdbc_info, connType);
    }
    else if (m_xaDS != null)
    {
      conn =  new AQjmsXAConnection(m_xaDS, getUsername(),
           getPassword(), connType);
    }
    else if (data_source != null)
    {
      conn = new AQjmsXAConnection(data_source, m_xaresFactory, getUsername(),
                                           getPassword(), connType);
    }
    else
    {
      conn =  new AQjmsXAConnection(hostname, oracle_sid,
           portno, getUsername(), getPassword(), jdbc_driver, connType);
    }

    // Each connection takes the factory's compliant value at creation; it is a boolean passed by
    // value, so later changes to the factory do not reach existing connections.
    conn.setCompliant(compliant);
    return conn;
  }

  /* This function is invoked by some public functions to create
   * the actual XAConnection - same as above but takes
   * in additional user and password parameters.
   */
  private AQjmsXAConnection createAllXAConnection(int connType,
                                String username,
                                String password) throws JMSException
  {
    AQjmsXAConnection conn = null;
    Properties new_info = null;

    if (jdbc_conn_str != null)
    {
      // With properties present, user and password travel as properties entries rather than as
      // separate arguments.
      if (jdbc_info != null )
      {
        if (username == null && password == null)
        {
          // Both credentials null: the shared jdbc_info object itself is passed, not a copy.
          new_info = jdbc_info;
        }
        else
        {
          // Cloned so the credentials go only into this connection's properties and the factory's
          // jdbc_info stays unchanged for later calls; for example jdbc_info {a=1} with user u1
          // and password p1 gives {a=1, user=u1, password=p1}.
          new_info = (Properties) jdbc_info.clone();
          if (username != null)
            new_info.put("user", username);
          if (password != null)
            new_info.put("password", password);
        }

        conn =  new AQjmsXAConnection(jdbc_conn_str, new_info, connType);
      }
      else
      {
        // Without properties, the credentials are passed as separate arguments.
        conn =  new AQjmsXAConnection(jdbc_conn_str, username,
                                             password, connType);
      }
    }
    else if (m_xaDS != null)
    {
      conn =  new AQjmsXAConnection(m_xaDS, username, password, connType);
    }
    else if (data_source != null)
    {
      // The DataSource branch is the only one that also passes m_xaresFactory.
      conn = new AQjmsXAConnection(data_source, m_xaresFactory,
                          username, password, connType);
    }
    else
    {
      conn =   new AQjmsXAConnection(hostname, oracle_sid, portno,
                      username, password, jdbc_driver, connType);
    }

    conn.setCompliant(compliant);
    return conn;
  }
}
