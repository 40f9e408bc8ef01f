package oracle.jms;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.XAConnection;
import javax.jms.XAQueueConnection;
import javax.jms.XAQueueConnectionFactory;
import javax.naming.Reference;
import javax.sql.DataSource;
import javax.sql.XADataSource;

/**
 * Implements the interface @see javax.jms.XAQueueConnectionFactory.
 */

public class AQjmsXAQueueConnectionFactory extends AQjmsQueueConnectionFactory
			  implements XAQueueConnectionFactory 

{

  // XA data source, given directly or looked up by logical name
  private XADataSource m_xaDS = null;

  // XA resources wrapper factory
  private AQjmsXAResourceFactory m_xaresFactory = null;


  // Constructor for DriverManager-based connections 
  // This is not a public call
  AQjmsXAQueueConnectionFactory(String hostname, String oracle_sid, int portno,
                          String driver) throws JMSException
  {
    super(hostname, oracle_sid, portno, driver);
  }

  // Constructor for JDBC connect string specification
  // This is not a public call
  AQjmsXAQueueConnectionFactory(String jdbc_connect_str, Properties jdbc_props) 
                           throws JMSException
  {
    super(jdbc_connect_str, jdbc_props);
  }


  // Constructor for data source object specification
  // This is not a public call
  AQjmsXAQueueConnectionFactory(DataSource dsobj, 
		  AQjmsXAResourceFactory xaresFactory) throws JMSException
  {
    super(dsobj);
    m_xaresFactory = xaresFactory;  
  }


  // Constructor for data source name specification
  // This is not a public call
  AQjmsXAQueueConnectionFactory(String dsname, 
		  AQjmsXAResourceFactory xaresFactory) throws JMSException
  {
    super(dsname);
    m_xaresFactory = xaresFactory;  
  }

  
  // Constructor for XA datasource name specification
  // This is not a public call
  AQjmsXAQueueConnectionFactory(String xaDSName)             
	                  throws JMSException
  {
    m_xaDS = (XADataSource) AQjmsUtil.lookupObject(
		    		xaDSName, 
		    		javax.sql.XADataSource.class);
    AQjmsOracleDebug.trace(5, "AQjmsXAConnectionFactory - constructor",
		      "XA data source name: " + xaDSName);
  }
  

  // Constructor for XA data source specification
  // This is not a public call
  AQjmsXAQueueConnectionFactory(XADataSource xaDS) throws JMSException
  {
    m_xaDS  = xaDS;
  }
  
  // Default constructor
  public AQjmsXAQueueConnectionFactory()
  {
  }

  // Create a XA queue connection
  public XAQueueConnection createXAQueueConnection() throws JMSException {
    XAQueueConnection qconn = null;

    AQjmsOracleDebug.trace(5, 
		    "AQjmsXAQueueConnectionFactory.createXAQueueConnection", 
		    "enter");

    qconn = createAllXAConnection(10); 
    
    AQjmsOracleDebug.trace(5,
      		    "AQjmsXAQueueConnectionFactory.createXAQueueConnection",
	              "XAQueueConnection created successfully");

    return qconn;
  }


  public XAQueueConnection createXAQueueConnection(String username,
	                              	     String password)
		                            throws JMSException
  {
    XAQueueConnection qconn = null;
    Properties new_info = null;
  
    AQjmsOracleDebug.trace(5,
      	            "AQjmsXAQueueConnectionFactory.createXAQueueConnection w/username/password",
                    "enter");

    qconn = createAllXAConnection(10, username, password);    

    AQjmsOracleDebug.trace(5, 
      		    "AQjmsXAQueueConnectionFactory.createXAQueueConnection w/username/password", 
		    "XAQueueConnection created successfully");
    return qconn;
  }


  // Create general XA connection
  public XAConnection createXAConnection() throws JMSException {
    XAConnection conn = null;

    AQjmsOracleDebug.trace(5, 
		    "AQjmsXAQueueConnectionFactory.createXAConnection", 
		    "enter");

    conn = createAllXAConnection(30);

    AQjmsOracleDebug.trace(5, 
		    "AQjmsXAQueueConnectionFactory.createXAConnection", 
		    "XAConnection created successfully");
    return conn;
  }


  public XAConnection createXAConnection(String username,
	                                 String password)
		                                      throws JMSException
  {
    XAConnection conn = null;
    Properties new_info = null;

    AQjmsOracleDebug.trace(5, 
	  	    "AQjmsXAQueueConnectionFactory.createXAConnection w/username/password",
		    "enter");

    conn = createAllXAConnection(30, username, password);

    AQjmsOracleDebug.trace(5, 
	  	    "AQjmsXAQueueConnectionFactory.createXAConnection w/username/password",
		    "XAConnection created successfully");

    return conn;
  }


  @Override
  public Reference getReference()
  {
    Reference r = new Reference("oracle.jms.AQjmsXAQueueConnectionFactory",
                     "oracle.jms.AQjmsConnectionFactory",
                      null);

   return r;
  }


  ////////////////////////////////////////////////////////////////
  //
  //    Private Methods
  //
  // /////////////////////////////////////////////////////////////


  /**
   * Creates a generic XA connection, based on the fields in the
   * ConnectionFactory.
   *
   * @return XAConnection
   */
  private AQjmsXAConnection createAllXAConnection(int connType) 
                                 throws JMSException
  {
    AQjmsXAConnection conn = null;

    // Create a connection using DriverManager 
    if (jdbc_conn_str != null)
    { 
        conn = new AQjmsXAConnection(
	                 jdbc_conn_str, 
        	         jdbc_info, 
 			 connType);
    }
    // Create a connection using an XADataSource
    else if (m_xaDS != null)
    {
      conn = new AQjmsXAConnection(m_xaDS,
	                           getUsername(), getPassword(), 
	  			   connType);
    }
    // Create a connection using a DataSource factory
    else if (data_source != null)
    {
      conn = new AQjmsXAConnection(data_source, m_xaresFactory,
	                           getUsername(), getPassword(),
	                           connType);
    }
    // Create a connection using the DriverManager params
    else
    {
      conn = new AQjmsXAConnection(
                         hostname,
                         oracle_sid,
                         portno,
                         getUsername(), getPassword(),
                         jdbc_driver,
                         connType);
    }

    conn.setCompliant(compliant);

    return conn;
  }

  /**
   * Creates a generic XA connection, based on the fields in the
   * ConnectionFactory and the username and password.
   *
   * @return XAConnection
   */
  private AQjmsXAConnection createAllXAConnection(int connType, 
	                                          String username,
	    				  String password)
                                             throws JMSException
  {
    AQjmsXAConnection conn = null;
    Properties        new_info = null;

    // Create a connection using DriverManager
    if (jdbc_conn_str != null)
    {

      if (jdbc_info != null)
      {
        if ((username == null) && (password == null))
          new_info = jdbc_info;
        else
        {
          new_info = (Properties) jdbc_info.clone();
  
          if (username != null)
            new_info.put("user", username);
          if (password != null)
            new_info.put("password", password);
        }
        conn = new AQjmsXAConnection(
                          jdbc_conn_str,
                          new_info,
                          connType);
      }
      else
      {
       conn = new AQjmsXAConnection(
		       jdbc_conn_str,
                       username,
		       password,
		       connType);
      }
    }
    // Create a connection using an XADataSource
    else if (m_xaDS != null)
    {
      conn = new AQjmsXAConnection(
	                m_xaDS, 
			username, 
			password,                                   
  			connType);  
    }
    // Create a connection using a DataSource factory
    else if (data_source != null)
    {
      conn = new AQjmsXAConnection(
	                data_source, 
			m_xaresFactory, 
			username, 
			password,
			connType);
    }
    // Create a connection using the DriverManager params
    else
    {
      conn = new AQjmsXAConnection(                                        
                       hostname, 
	               oracle_sid, 
	               portno, 
	               username, 
		       password,
                       jdbc_driver,
                       connType);
    }

    conn.setCompliant(compliant);

    return conn;
  }
}
