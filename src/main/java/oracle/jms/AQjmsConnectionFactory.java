package oracle.jms;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.spi.ObjectFactory;
import javax.sql.DataSource;

/**
 * A <code> AQjmsConnectionFactory </code> is an administered object used
 * by JMS clients to create JMS connections to an Oracle database. An
 * administrator creates this object in order to specify the necessary
 * database connection parameters.
 *
 * <P> A <code> AQjmsConnectionFactory </code> could be
 * registered in a directory (via JNDI).
 * Clients use JNDI lookup to access the registered 
 * <code> AQjmsConnectionFactory </code> object. The 
 * <code> getObjectInstance </code> method constructs the appropriate
 * object (i.e. a <code>AQjmsQueueConnectionFactory</code>,
 * a <code> AQjmsTopicConnectionFactory </code>, an XA variant, or a
 * a generic <code>AQjmsConnectionFactory</code>),
 * and then returns it to the client. 
 *
 * The database can be reached in one of these ways:
 * <UL>
 * <LI> using host, port, sid and a JDBC driver
 *      ('thin', 'oci8' or 'oci')
 *
 * <LI> using a JDBC connect string with optional connection properties
 *
 * <LI> using a DataSource
 * </UL>
 *
 * <UL>
 *  <PRE>
 *      Attributes:1. hostname - host name of the db
 *                 2. oracle_sid - SID of the db
 *                 3. portno - port address of the db
 *                 4. data_source - DataSource providing connections
 *                 5. jdbc_conn_str - JDBC connect string
 *                 6. jdbc_info - JDBC connection properties
 *  </PRE>
 * </UL>
 * @see oracle.jms.AQjmsQueueConnectionFactory
 * @see oracle.jms.AQjmsTopicConnectionFactory
 */
public class AQjmsConnectionFactory
    implements ObjectFactory, ConnectionFactory, Referenceable,
    Serializable
{
    String       hostname;
    String       oracle_sid;
    int		 portno;
    String	 jdbc_driver;
    String	 jdbc_conn_str;
    String	 user;
    String	 passwd;
    String	 classname;
    Properties   jdbc_info;
    DataSource   data_source;		

    boolean      compliant = AQjmsConstants.IS_COMPLIANT; 

    final static String HOST_ATTR = "host";
    final static String PORT_ATTR = "port";
    final static String SID_ATTR = "sid";
    final static String JDBC_CNN_ATTR = "jdbc_connect_string";
    final static String JDBC_DRV_ATTR = "driver";
    final static String USER_NAM_ATTR = "username";
    final static String PASSWORD_ATTR = "password";
 
    /**
     * Creates a AQjmsConnectionFactory object.
     */
    AQjmsConnectionFactory(String hostname, String oracle_sid, int portno,
			   String driver) throws JMSException
    {
	this.hostname   = hostname;
	this.oracle_sid = oracle_sid;
	this.portno     =	portno;
	this.data_source = null;

	if (driver != null)
	{
	    if (driver.equalsIgnoreCase("thin"))
		jdbc_driver = "thin";
	    else if (driver.equalsIgnoreCase("oci8"))
		jdbc_driver = "oci8";
	    else if (driver.equalsIgnoreCase("oci"))
		jdbc_driver = "oci";
	    else
		AQjmsError.throwEx(135,
				   driver);
	}
	else
	    jdbc_driver = "thin";

	this.jdbc_conn_str = null;
	this.jdbc_info = null;

	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory - constructor",
			       "hostname: "+hostname + "  oracle_sid: "
			       + oracle_sid +	"  port_no: " +portno +
			       "  driver: " +driver );

    }

    /**
     * Creates a AQjmsConnectionFactory object.
     */
    AQjmsConnectionFactory(String jdbc_connect_str, Properties jdbc_props)
	throws JMSException
    {
	this.hostname   = null;
	this.oracle_sid = null;
	this.portno     =	0;
	this.jdbc_driver = null;
	this.data_source = null;

	this.jdbc_conn_str = jdbc_connect_str;
	this.jdbc_info = jdbc_props;
	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory - constructor",
			       "with jdbc connect string");
    }

    /**
     * Creates a AQjmsConnectionFactory with connections retrieved
     * from a datasource.
     */
    AQjmsConnectionFactory(DataSource dsobj) throws JMSException
    {
	this.hostname   = null;
	this.oracle_sid = null;
	this.portno     =	0;
	this.jdbc_driver = null;

	this.jdbc_conn_str = null;
	this.jdbc_info = null;

	this.data_source = dsobj;
	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory - constructor",
			       "data source object: " + dsobj);
    }

    /**
     * Creates a AQjmsConnectionFactory with connections retrieved
     * from a datasource looked up by name.
     */
    AQjmsConnectionFactory(String dsname) throws JMSException
    {
	this.hostname   = null;
	this.oracle_sid = null;
	this.portno     =	0;
	this.jdbc_driver = null;

	this.jdbc_conn_str = null;
	this.jdbc_info = null;

	this.data_source = (DataSource)
	    AQjmsUtil.lookupObject(dsname, DataSource.class);
	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory - constructor",
			       "data source name: " + dsname);
    }

    /**
     * Creates a AQjmsConnectionFactory using the thin driver.
     */
    public AQjmsConnectionFactory()
    {
	jdbc_driver = "thin";
	this.jdbc_conn_str = null;
	this.jdbc_info = null;
	this.user = null;
	this.passwd = null;
	this.classname = null;
    }

    /**
     * Sets the JDBC URL.
     *
     * @param jdbcURL JDBC URL
     * @exception JMSException
     */
    public void setJdbcURL(String jdbcURL) throws JMSException
    {
	jdbc_conn_str = jdbcURL;
    }

    /**
     * Gets the JDBC URL.
     */
    public String getJdbcURL()
    {
	return jdbc_conn_str;
    }

    /**
     * Sets the user name for the database access.
     *
     * @param user database user name
     * @exception JMSException
     */
    public void setUsername(String user) throws JMSException
    {
	if(jdbc_info == null)
	    jdbc_info = new Properties();
	jdbc_info.put("user", user);
    }

    /**
     * Gets the user name for the database access.
     */
    public String getUsername()
    {
	if(jdbc_info == null) return null;
	return (String) jdbc_info.get("user");
    }


    /**
     * Sets the password for the database access.
     *
     * @param password the database password
     * @exception JMSException
     */
    public void setPassword(String password) throws JMSException
    {
	if(jdbc_info == null)
	    jdbc_info = new Properties();
	jdbc_info.put("password",password);
	
    }

    /**
     * Gets the password set for the database access.
     */
    String getPassword()
    {
	if(jdbc_info == null) return null;
	return jdbc_info.getProperty("password");
    }

    /**
     * Sets the datasource for the database access.
     *
     * @param dataSource the database datasource
     * @exception JMSException
     */
    public void setDatasource(DataSource dataSource) throws JMSException
    {
	this.data_source = dataSource;
    }

    /**
     * Gets the datasource for the database access.
     */
    public DataSource getDataSource()
    {
	return data_source;
    }


    /**
     * Creates a JMS connection factory object.
     * Implements the 'ObjectFactory.getObjectInstance' method.
     * The database connection information is read from the
     * 'orclDBAQGeneric' attribute of the directory entry.
     *
     * The <code> getObjectInstance </code> method constructs the appropriate
     * object (i.e. a <code>AQjmsQueueConnectionFactory</code>,
     * a <code> AQjmsTopicConnectionFactory </code>, an XA variant, or a
     * a generic <code>AQjmsConnectionFactory</code>),
     * and then returns it to the client.
     *
     * @param obj Reference object containing JMS factory object to construct
     * @param name name of referent to resolve
     * @param nameCtx context in which <code>name</code> is relative
     * @param environment environment properties
     * @exception JMSException
     */
    public Object getObjectInstance(Object obj, Name name, Context nameCtx,
				    Hashtable environment)
	throws JMSException
    {
	Reference ref = (Reference)obj;;
	AQjmsOracleDebug.trace(4,
			       "AQjmsConnectionFactory.getObjectInstance", "entry");

	/* Determine what type of object to create */
	if (ref == null)
	{
	    AQjmsOracleDebug.trace(3,
		"AQjmsConnectionFactory.getObjectInstance","Reference object is null");
	    return null;
	}

	classname = ref.getClassName();
	if (!classname.equals("oracle.jms.AQjmsQueueConnectionFactory") &&
            !classname.equals("oracle.jms.AQjmsTopicConnectionFactory") &&
	    !classname.equals("oracle.jms.AQjmsConnectionFactory") &&
            !classname.equals("oracle.jms.AQjmsXAQueueConnectionFactory") &&
            !classname.equals("oracle.jms.AQjmsXATopicConnectionFactory") &&
	    !classname.equals("oracle.jms.AQjmsXAConnectionFactory")  )
	{
	    AQjmsOracleDebug.trace(3,
				   "AQjmsConnectionFactory.getObjectInstance",
				   "unable to manufacture object of class: "
				   + classname);
	    return null;
	}

	Object factObj = null;
	NamingEnumeration results = null;

	try
	{

            /* Retrieve information about the connection factory from
               the naming service JNDI store */
            SearchControls constraints = new SearchControls();
            String [] attrstoret = { "orclDBAQGeneric" };

            constraints.setSearchScope(SearchControls.OBJECT_SCOPE);
            constraints.setReturningAttributes(attrstoret);
            DirContext ctx = (DirContext) nameCtx;
            results = ctx.search(name, "(objectclass=*)",
                constraints);

            if(results != null)
            {
	        SearchResult si = (SearchResult)results.next();
                Attribute attr =
		    si.getAttributes().get("orclDBAQGeneric");

                for(int i=0; i < attr.size(); i++)
                {
                    String val = (String)attr.get(i);
                    if(val.toLowerCase().startsWith(HOST_ATTR))
                        hostname = val.substring(HOST_ATTR.length()+1);
                    else if(val.toLowerCase().startsWith(PORT_ATTR))
                        portno   = (Integer.valueOf(
                                                 val.substring(
                                                 PORT_ATTR.length()+1))).intValue();
                    else if(val.toLowerCase().startsWith(SID_ATTR))
                        oracle_sid = val.substring(SID_ATTR.length()+1);
		    else if (val.toLowerCase().startsWith(JDBC_CNN_ATTR))
			jdbc_conn_str =	val.substring(JDBC_CNN_ATTR.length()+1);
                    else if (val.toLowerCase().startsWith(JDBC_DRV_ATTR))
                        jdbc_driver  = val.substring(JDBC_DRV_ATTR.length()+1);
                    else if (val.toLowerCase().startsWith(USER_NAM_ATTR))
                        user       = val.substring(USER_NAM_ATTR.length()+1);
                    else if (val.toLowerCase().startsWith(PASSWORD_ATTR))
                        passwd   = val.substring(PASSWORD_ATTR.length()+1);
                }
		if (user != null && passwd != null)
		{
		    jdbc_info = new Properties();
		    jdbc_info.put("user",user);
		    jdbc_info.put("password",passwd);
		}


                if (classname.equals("oracle.jms.AQjmsQueueConnectionFactory"))
		{
		    if (jdbc_conn_str != null)
			factObj = new AQjmsQueueConnectionFactory(
				  jdbc_conn_str, jdbc_info);
		    else
                        factObj = new AQjmsQueueConnectionFactory(
                                            hostname,   /* host name */
                                            oracle_sid, /* oracle sid */
                                            portno,     /* host port number */
                                            jdbc_driver);
		}
                else if (classname.equals("oracle.jms.AQjmsTopicConnectionFactory"))
		{
		    if (jdbc_conn_str != null)
			factObj = new AQjmsTopicConnectionFactory(
				  jdbc_conn_str, jdbc_info);
		    else
                        factObj = new AQjmsTopicConnectionFactory(
                                            hostname,   /* host name */
                                            oracle_sid, /* oracle sid */
                                            portno,     /* host port number */
                                            jdbc_driver);
		}
		else if (classname.equals("oracle.jms.AQjmsConnectionFactory"))
		{
		    if (jdbc_conn_str != null)
			factObj = new AQjmsConnectionFactory(
				      jdbc_conn_str, jdbc_info);
		    else
			factObj = new AQjmsConnectionFactory(
					  hostname,   /* host name */
					  oracle_sid, /* oracle sid */
					  portno,     /* host port number */
					  jdbc_driver);
		}
                else if (classname.equals("oracle.jms.AQjmsXAQueueConnectionFactory"))
                {
                    if (jdbc_conn_str != null)
                        factObj = new AQjmsXAQueueConnectionFactory(
                                  jdbc_conn_str, jdbc_info);
                    else
                        factObj = new AQjmsXAQueueConnectionFactory(
                                            hostname,   /* host name */
                                            oracle_sid, /* oracle sid */
                                            portno,     /* host port number */
                                            jdbc_driver);
                }
                else if (classname.equals("oracle.jms.AQjmsXATopicConnectionFactory"))
                {
                    if (jdbc_conn_str != null)
                        factObj = new AQjmsXATopicConnectionFactory(
                                  jdbc_conn_str, jdbc_info);
                    else
                        factObj = new AQjmsXATopicConnectionFactory(
                                            hostname,   /* host name */
                                            oracle_sid, /* oracle sid */
                                            portno,     /* host port number */
                                            jdbc_driver);
                }
		else if (classname.equals("oracle.jms.AQjmsXAConnectionFactory"))
		{
		    if (jdbc_conn_str != null)
			factObj = new AQjmsXAConnectionFactory(
				      jdbc_conn_str, jdbc_info);
		    else
			factObj = new AQjmsXAConnectionFactory(
					  hostname,   /* host name */
					  oracle_sid, /* oracle sid */
					  portno,     /* host port number */
					  jdbc_driver);
		}
            }
        }
        catch (NamingException e)
        {
            AQjmsOracleDebug.traceEx(
		3,
                "AQjmsConnectionFactory.getObjectInstance", e);
            AQjmsError.throwEx(
		205, e);
        }
        finally
        {
            if (results != null)
            {
                try
                {
                    results.close();
                }
                catch (NamingException e)
                {
                    AQjmsOracleDebug.traceEx(
			3,
			"AQjmsConnectionFactory.getObjectInstance", e);
                }
            }
        }

	AQjmsOracleDebug.trace(4,
			       "AQjmsConnectionFactory.getObjectInstance",
			       "exit");
	return factObj;
    }


    //**************************************************************************
    //**
    //  Implementation of ConnectionFactory interface
    //**
    //**************************************************************************

    /**
     * Creates a AQ JMS connection object.
     * @see oracle.jms.AQjmsConnection
     *
     * @return a AQ JMS connection
     * @exception JMSException
     */
    public Connection createConnection() throws JMSException
    {
	Connection conn = null;
	if (jdbc_conn_str != null)
	{
            conn = new AQjmsConnection(jdbc_conn_str,
                jdbc_info, 30);
	}
	else if (data_source != null)
	{
            conn = new AQjmsConnection(data_source,getUsername(),
		      getPassword(),
		      30);
	}
	else
	{
	    conn = new AQjmsConnection(hostname,
                       oracle_sid,
                       portno,
                       getUsername(), 
                       getPassword(), 
                       jdbc_driver, 
                       30);
	}
        ((AQjmsConnection) conn).setCompliant(compliant); 
	AQjmsOracleDebug.trace(5,
			       "AQjmConnectionFactory.createConnection",
			       "Connection created successfully");
	return conn;
    }

    /**
     * Creates a AQ JMS connection object.
     * @see oracle.jms.AQjmsConnection
     *
     * @param userName a valid user name for this connection
     * @param password the user's password
     * @return a AQ JMS connection
     * @exception JMSException
     */

    public Connection createConnection(String userName, String password) 
	throws JMSException
    {
	Connection conn = null;
	Properties new_info = null;

	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory.createConnection",
			       "with user/pwd");

	if (jdbc_conn_str != null)
	{
	    if (jdbc_info != null)
	    {
		/* clone JDBC info with new user name, password. */
		if (userName == null && password == null)
		    new_info = jdbc_info;
		else
		{
		    new_info = (Properties) jdbc_info.clone();
		    if (userName != null)
			new_info.put("user",userName);
		    if (password != null)
			new_info.put("password",password);
		}

                conn = new AQjmsConnection(jdbc_conn_str,
                       new_info, 30);
	    }
	    else
	    {
                conn = new AQjmsConnection(jdbc_conn_str,
                       userName, password, 30);
	    }
	}
	else if (data_source != null)
	{
            conn = new AQjmsConnection(data_source, userName,
                            password, 30);
	}
	else
	{
            conn = new AQjmsConnection(hostname,
                               oracle_sid,
                               portno,
                               userName, 
                               password, 
                               jdbc_driver, 
                               30);
	}

        ((AQjmsConnection) conn).setCompliant(compliant); 
	AQjmsOracleDebug.trace(5,
			       "AQjmsConnectionFactory.createConnection w/username/password",
			       "Connection created successfully");
	return conn;
    }

    /**
     *
     * Implements 'getReference' of the 'Referenceable' interface.
     * Creates an object reference for the connection factory, used
     * when the factory is bound into a naming service.
     * 
     */
    public Reference getReference()
    {
        Reference r = new Reference("oracle.jms.AQjmsConnectionFactory",
                                    "oracle.jms.AQjmsConnectionFactory",
                                    null);

        return r;
    }

    boolean getCompliant()
    { return compliant; }
    void setCompliant(boolean compliant)
    { 
      this.compliant = compliant;
      AQjmsOracleDebug.trace(4,
			     "AQjmsConnectionFactory.setCompliant",
			     "Current <compliant> is set to:"+compliant);
    }
};
