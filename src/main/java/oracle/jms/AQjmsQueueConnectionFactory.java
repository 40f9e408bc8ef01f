package oracle.jms;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleOCIConnectionPool;

/**
 * A client uses a queue connection factory to create queue connections
 * with a JMS provider.  A queue connection factory encapsulates a set
 * of connection configuration parameters that has been defined by an
 * administrator.  A client uses it to create a connection with a JMS
 * provider and thus encapsulates provider-specific information.
 * <br> <br>
 * An instance of this class implements the following interfaces :
 * <ul>
 *   <li>  javax.jms.QueueConnectionFactory </li>
 *   <li>  javax.naming.Referenceable       </li>
 *   <li>  java.io.Serializable             </li>
 * </ul>
 * @see     javax.jms.QueueConnectionFactory
 */

public class AQjmsQueueConnectionFactory extends AQjmsConnectionFactory
  implements QueueConnectionFactory, Referenceable, Serializable
{
  // constructor
  AQjmsQueueConnectionFactory(String hostname, String oracle_sid, int portno,
                              String driver) throws JMSException 
  {
    this.hostname = hostname;
    this.oracle_sid = oracle_sid;
    this.portno = portno;
    data_source = null;
    if (driver != null)
      if (driver.equalsIgnoreCase("thin"))
        jdbc_driver = "thin";
      else if (driver.equalsIgnoreCase("oci8"))
        jdbc_driver = "oci8";
      else if (driver.equalsIgnoreCase("oci"))
        jdbc_driver = "oci";
      else
        AQjmsError.throwEx(135, driver);
    else
      jdbc_driver = "thin";
    
    jdbc_conn_str = null;
    jdbc_info = null;
    AQjmsOracleDebug.trace(5, 
                           "AQjmsQueueConnectionFactory - constructor",
                           "hostname: " + hostname + 
                           "  oracle_sid: " + oracle_sid +
                           "  port_no: " + portno +
                           "  driver: " + driver);
  }

  // constructor that takes a JDBC connection string
  AQjmsQueueConnectionFactory(String jdbc_connect_str, Properties jdbc_props)
    throws JMSException
  {
    hostname = null;
    oracle_sid = null;
    portno = 0;
    jdbc_driver = null;
    data_source = null;

    jdbc_conn_str = jdbc_connect_str;
    jdbc_info = jdbc_props;
    
    AQjmsOracleDebug.trace(5, 
                           "AQjmsQueueConnectionFactory - constructor",
                           "with jdbc connect string");
  }

  /**
   * constructor that takes a datasource object
   *
   * @param	dsobj
   *	javax.sql.DataSource
   */
  AQjmsQueueConnectionFactory(DataSource dsobj)
    throws JMSException
  {
    hostname = null;
    oracle_sid = null;
    portno = 0;
    jdbc_driver = null;
    jdbc_conn_str = null;
    jdbc_info = null;
    
    data_source = dsobj;
    
    AQjmsOracleDebug.trace(5, 
                           "AQjmsQueueConnectionFactory - constructor",
                           "data source object: " + dsobj);
  }

  /**
   * Constructor that takes a valid string 'dsname'
   * which is used to do a JNDI lookup to get the data source object.
   * The name is assumed to exists in the current JNDI context.
   *
   * @param	dsname	name whose value is a DataSource
   */
  AQjmsQueueConnectionFactory(String dsname)
    throws JMSException
  {
    hostname = null;
    oracle_sid = null;
    portno = 0;
    jdbc_driver = null;
    jdbc_conn_str = null;
    jdbc_info = null;
 
    data_source = (DataSource)
      AQjmsUtil.lookupObject(dsname,
                             javax.sql.DataSource.class);
    
    AQjmsOracleDebug.trace(5, 
                           "AQjmsQueueConnectionFactory - constructor",
                           "data source name: " + dsname);
  }

  /**
   * Default constructor. 
   */
  public AQjmsQueueConnectionFactory()
  {
    super();
  }

  /**
   * Creates a queueConnection with the default user identity.
   *
   * @return a new queueConnection
   *
   * @exception JMSException if JMS implementation fails to create a 
   *                         QueueConnection due to some internal error.
   * @exception JMSSecurityException if client authentication fails 
   *                                 due to an invalid user name or password
   *                                 or if user unauthorized to create a 
   *                                 connection.
   */

  public QueueConnection createQueueConnection()
    throws JMSException 
  {
    QueueConnection qconn = null;

    if (jdbc_conn_str != null)
      // jdbc connection string was given
      qconn = new AQjmsConnection(jdbc_conn_str, jdbc_info, 10);
    else if (data_source != null)
      // datasource object was given
      qconn = new AQjmsConnection(data_source, getUsername(), 
                                  getPassword(), 10);
    else
      qconn = new AQjmsConnection(hostname, oracle_sid,
                                  portno, getUsername(),
                                  getPassword(), jdbc_driver,
                                  10);

    // set compliance mode on connection
    ((AQjmsConnection) qconn).setCompliant(this.compliant);
    
    AQjmsOracleDebug.trace(5, 
                          "AQjmsQueueConnectionFactory.createQueueConnection", 
                           "Connection created successfully");
    
    return qconn;
  }

  /**
   * Creates a queue connection with specified user identity.
   *
   * @param username     the caller's user name
   * @param password     the caller's password
   *
   * @return a newly created queue connection
   *
   * @exception JMSException if JMS implementation fails to create a 
   *                         QueueConnection due to some internal error.
   * @exception JMSSecurityException if client authentication fails 
   *                                 due to an invalid user name or password
   *                                 or if user unauthorized to create a 
   *                                 connection.
   *
   */


  public QueueConnection createQueueConnection(String username, 
                                                String password)
    throws JMSException
  {
    QueueConnection qconn = null;
    Properties new_info = null;

    AQjmsOracleDebug.trace(5, 
                          "AQjmsQueueConnectionFactory.createQueueConnection", 
                           "with user/pwd");

    if (jdbc_conn_str != null)
    {
      // jdbc connection string was given
      if (jdbc_info != null)
      {
        // create a new Properties object and set user/password in it
        if ((username == null) && (password == null))
          new_info = jdbc_info;
        else
        {
          new_info = (Properties) jdbc_info.clone();
          if (username != null)
            new_info.put ("user", username);
          if (password != null)
            new_info.put ("password", password);
        }
        
        qconn = new AQjmsConnection(jdbc_conn_str, new_info, 
                                    10);
      }
      else
        qconn = new AQjmsConnection(jdbc_conn_str, username,
                                    password, 10);
    }
    else if (data_source != null)
      // datasource object was given
      qconn = new AQjmsConnection(data_source, username, 
                                  password, 10);
    else
      qconn = new AQjmsConnection(hostname, oracle_sid,
                                  portno, username, password, 
                                  jdbc_driver, 10);

    // set compliance mode on connection
    ((AQjmsConnection) qconn).setCompliant(this.compliant);

    AQjmsOracleDebug.trace(5, 
                          "AQjmsQueueConnectionFactory.createQueueConnection w/username/password", 
                           "Connection created successfully");
    
    return qconn;

  }

  /**
   * create a AQ JMS queue connection using the given JDBC connection
   *
   * @param jdbc_connection the JDBC connection to be used by
   *                              the AQ provider for OCI and JDBC ops.
   * @return a newly created queue connection
   *
   * @exception JMSException if JMS implementation fails to create a 
   *                         QueueConnection due to some internal error.
   * @exception JMSSecurityException if client authentication fails 
   *                                 due to an invalid user name or password
   *                                 or if user unauthorized to create a 
   *                                 connection.
   *
   */


  public static QueueConnection createQueueConnection(
    Connection jdbc_connection)
    throws JMSException
  {
    QueueConnection qconn = null;
    
    qconn = new AQjmsConnection(jdbc_connection, 10);

    AQjmsOracleDebug.trace(5, 
                          "AQjmsQueueConnectionFactory.createQueueConnection w/jdbc_conn", 
                           "Connection created successfully");
    
    return qconn;
  }

  public static QueueConnection createQueueConnection(
    Connection   jdbc_connection,
    boolean      compliant)
    throws JMSException
  {
    QueueConnection qconn = null;
    
    qconn = new AQjmsConnection(jdbc_connection, 10);
    ((AQjmsConnection)qconn).setCompliant(compliant);

    AQjmsOracleDebug.trace(
      5, 
      "AQjmsQueueConnectionFactory.createQueueConnection w/jdbc_conn", 
      "Connection created successfully");
    
    return qconn;
  }

  /**
   * create a AQ JMS queue connection using the given JDBC OCI connection pool
   *
   * @param cpool the connection pool of JDBC OCI type to be used by
   *                              the AQ provider for OCI and JDBC ops.
   * @return a newly created queue connection
   *
   * @exception JMSException if JMS implementation fails to create a 
   *                         QueueConnection due to some internal error.
   * @exception JMSSecurityException if client authentication fails 
   *                                 due to an invalid user name or password
   *                                 or if user unauthorized to create a 
   *                                 connection.
   *
   */

  public static QueueConnection createQueueConnection(
    OracleOCIConnectionPool   cpool)
    throws JMSException
  {
    QueueConnection qconn = null;

    qconn = new AQjmsConnection(cpool, 10);

    AQjmsOracleDebug.trace(5, 
                          "AQjmsQueueConnectionFactory.createQueueConnection w/OCI_conn_pool", 
                           "Connection created successfully");
    
    return qconn; 
  }

  public static QueueConnection createQueueConnection(
    OracleOCIConnectionPool   cpool,
    boolean                   compliant)
    throws JMSException
  {
    QueueConnection qconn = null;

    qconn = new AQjmsConnection(cpool, 10);
    ((AQjmsConnection)qconn).setCompliant(compliant);

    AQjmsOracleDebug.trace(
      5, 
      "AQjmsQueueConnectionFactory.createQueueConnection w/OCI_conn_pool", 
      "Connection created successfully");
    
    return qconn; 
  }

  /** getReference operation
   * to facilitate storing this as an administered object into JNDI */

  public Reference getReference()
  {
    Reference r = new Reference("oracle.jms.AQjmsQueueConnectionFactory",
                                "oracle.jms.AQjmsConnectionFactory", null);

    return r;
  }

  // get compliant information associated with this factory
  boolean getCompliant()
  { return this.compliant; }

  // set compliant information associated with this factory
  void setCompliant(boolean compliant)
  {
    this.compliant = compliant;

    AQjmsOracleDebug.trace(
      4,
      "AQjmsQueueConnectionFactory.setCompliant",
      "Current <compliant> is set to:" + compliant);
  }
}
