package oracle.jms;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.XAConnection;
import javax.jms.XAConnectionFactory;
import javax.naming.Reference;
import javax.sql.DataSource;
import javax.sql.XADataSource;

/**
 * Implements the interface @see javax.jms.XAConnectionFactory.
 * Used when creating a XaConnection.
 */

public class AQjmsXAConnectionFactory extends AQjmsConnectionFactory  
                                     implements XAConnectionFactory 
{

  // XA data source, given directly or looked up by logical name
  private XADataSource m_xaDS = null;

  // Factory for creating XA resources
  private AQjmsXAResourceFactory m_xaresFactory = null;


  // Constructor for DriverManager-based connections 
  // This is not a public call
  AQjmsXAConnectionFactory(String hostname, String oracle_sid, int portno,
                          String driver) throws JMSException
  {
    super(hostname, oracle_sid, portno, driver);
  }

  // Constructor for JDBC connect string specification
  // This is not a public call
  AQjmsXAConnectionFactory(String jdbc_connect_str, Properties jdbc_props) 
	   	           throws JMSException
  {
    super(jdbc_connect_str, jdbc_props);
  }


  // Constructor for data source object specification
  // This is not a public call
  AQjmsXAConnectionFactory(DataSource dsobj, AQjmsXAResourceFactory xaresFactory) 
	                                        throws JMSException
  {
    super(dsobj);
    m_xaresFactory = xaresFactory;  
  }


  // Constructor for data source name specification
  // This is not a public call
  AQjmsXAConnectionFactory(String dsname, AQjmsXAResourceFactory xaresFactory)
                        throws JMSException
  {
    super(dsname);
    m_xaresFactory = xaresFactory;  
  }

  // Constructor for XA data source specification
  // This is not a public call
  AQjmsXAConnectionFactory(XADataSource xaDS) throws JMSException
  {
    m_xaDS  = xaDS;
  }

  // Constructor for XA datasource specification by logical name
  // This is not a public call
  AQjmsXAConnectionFactory(String xaDSName) throws JMSException
  {
    m_xaDS = (XADataSource) AQjmsUtil.lookupObject(
		           xaDSName, 
		    		javax.sql.XADataSource.class);
    AQjmsOracleDebug.trace(5, "AQjmsXAConnectionFactory - constructor",
		      	   "XA data source name: " + xaDSName);
  }


  // Default constructor
  public AQjmsXAConnectionFactory()
  {
  }

  // Create a XA connection
  public XAConnection createXAConnection() throws JMSException {
    XAConnection conn = null;

    AQjmsOracleDebug.trace(5,
  		    "AQjmXAConnectionFactory.createXAConnection", 
		    "enter");
    
    // Create a connection using DriverManager
    if (jdbc_conn_str != null)
    {
      conn = new AQjmsXAConnection(
	                 jdbc_conn_str, 
        	         jdbc_info, 
 			 30);
    }
    // Create a connection using an XADataSource
    else if (m_xaDS != null)
    {
      conn = new AQjmsXAConnection(m_xaDS,
	                           getUsername(), getPassword(), 
	  			   30);
    }
    // Create a connection using a DataSource factory
    else if (data_source != null)
    {
      conn = new AQjmsXAConnection(data_source, m_xaresFactory,
	                           getUsername(), getPassword(),
	                           30);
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
		         30);
    }

    ((AQjmsXAConnection)conn).setCompliant(compliant);

    AQjmsOracleDebug.trace(5,
  		    "AQjmXAConnectionFactory.createXAConnection", 
		    "XAConnection created successfully");

    return conn;
  }

  public XAConnection createXAConnection(String
                    userName, String password) throws JMSException
  {
    AQjmsOracleDebug.trace(5, 
  		    "AQjmsXAConnectionFactory.createXAConnection", 
		    "with user/pwd");

    XAConnection conn = null;
    Properties   new_info = null;

    AQjmsOracleDebug.trace(5, 
                    "AQjmsXAConnectionFactory.createXAConnection", 
		    "with user/pwd");

    // Create a connection using DriverManager
    if (jdbc_conn_str != null)
    { 
      if (jdbc_info != null)
      {
        if ((userName == null) && (password == null))
          new_info = jdbc_info;
        else   
        {
          new_info = (Properties) jdbc_info.clone();

          if (userName != null)
            new_info.put("user", userName); 
          if (password != null)
            new_info.put("password", password); 
        }
        conn = new AQjmsXAConnection(
	                  jdbc_conn_str,  
			  new_info, 
			  30);
      }
      else
      {
       conn = new AQjmsXAConnection(
		       jdbc_conn_str, 
                       userName, 
		       password, 
		       30);
      }
    }
    // Create a connection using an XADataSource
    else if (m_xaDS != null)
    {
      conn = new AQjmsXAConnection(
	                m_xaDS, 
			userName, 
			password,                                   
  			30);
    }
    //Create a connection using a DataSource factory
    else if (data_source != null)
    { 
      conn = new AQjmsXAConnection(
	                data_source, 
			m_xaresFactory, 
			userName, 
			password,
			30);
    }
    // Create a connection using the DriverManager params
    else
    {
      conn = new AQjmsXAConnection(                                        
                       hostname, 
	               oracle_sid, 
	               portno, 
	               userName, 
		       password,
                       jdbc_driver,
                       30);
    }

    ((AQjmsXAConnection)conn).setCompliant(compliant);

    AQjmsOracleDebug.trace(5, 
  		    "AQjmsXAConnectionFactory.createXAConnection w/username/password", 
		    "XAConnection created successfully");
    return conn;
  }


  @Override
  public Reference getReference()
  {
    Reference r = new Reference("oracle.jms.AQjmsXAConnectionFactory",
                     "oracle.jms.AQjmsConnectionFactory",
                      null);

   return r;
  }
}
