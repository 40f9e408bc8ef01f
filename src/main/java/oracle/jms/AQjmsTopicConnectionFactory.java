package oracle.jms;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleOCIConnectionPool;

public class AQjmsTopicConnectionFactory extends AQjmsConnectionFactory
       implements TopicConnectionFactory,
		  Referenceable,
		  Serializable
{

    AQjmsTopicConnectionFactory(String hostname, String oracle_sid, int portno, String driver)
      throws JMSException
    {
      this.hostname   = hostname;
      this.oracle_sid = oracle_sid;
      this.portno     = portno;
      this.data_source = null;

      if( driver != null)
      {
        if (driver.equalsIgnoreCase("thin"))
          jdbc_driver = "thin";
        else if (driver.equalsIgnoreCase("oci8"))
          jdbc_driver = "oci8";
        else if (driver.equalsIgnoreCase("oci"))
          jdbc_driver = "oci";
        else
          AQjmsError.throwEx(135, driver);
      }
      else
        jdbc_driver = "thin";

      jdbc_conn_str   = null;
      jdbc_info       = null;

    }

    AQjmsTopicConnectionFactory(String jdbc_connect_str, Properties jdbc_props)
      throws JMSException
    {
      hostname =        null;
      oracle_sid =      null;
      portno =          0;
      jdbc_driver =     null;
      data_source     = null;

      jdbc_conn_str   = jdbc_connect_str;
      jdbc_info       = jdbc_props;
    }

    /**
     * Constructor for TopicConnectionFactory; stores data source object
     **/
    AQjmsTopicConnectionFactory(DataSource dsobj)
           throws JMSException
    {
      hostname        = null;
      oracle_sid      = null;
      portno          = 0;
      jdbc_driver     = null;

      jdbc_conn_str   = null;
      jdbc_info       = null;
      data_source     = dsobj;

      AQjmsOracleDebug.trace(5, "AQjmsTopicConnectionFactory - constructor",
			     "data source object: "+dsobj);
    }

    /**
     * Constructor for TopicConnectionFactory; looks up the data source object by name.
     **/
    AQjmsTopicConnectionFactory(String dsname)
           throws JMSException
    {
      hostname        = null;
      oracle_sid      = null;
      portno          = 0;
      jdbc_driver     = null;

      jdbc_conn_str   = null;
      jdbc_info       = null;

      data_source     = (DataSource) AQjmsUtil.lookupObject(dsname,
				   DataSource.class);

      AQjmsOracleDebug.trace(5, "AQjmsTopicConnectionFactory - constructor",
                             "data source name: "+dsname);
    }

    //- Use only when connection factory is going to be used in JNDI.
    //- Here an empty object is created so that getReference can be called.
    public AQjmsTopicConnectionFactory() {}

    /**
     * Creates a TopicConnection with the default user identity.
     */

    public TopicConnection createTopicConnection() throws JMSException
    {
        TopicConnection tconn = null;

        if (jdbc_conn_str != null)
        {
          tconn = new AQjmsConnection(jdbc_conn_str, jdbc_info,
			              20);
        }
        else if (data_source != null)
        {
	  tconn = new AQjmsConnection(data_source, getUsername(),
                                      getPassword(),
                                      20);
        }
        else
        {
          tconn = new AQjmsConnection(hostname, oracle_sid, portno, getUsername(),
                                      getPassword(), jdbc_driver,
			              20);
        }

        ((AQjmsConnection)tconn).setCompliant(compliant);

        return tconn;

    }

    /**
     * Creates a TopicConnection with a specified user identity.
     */

    public TopicConnection createTopicConnection(String username, String password) throws JMSException
    {
        TopicConnection tconn = null;
        Properties new_info = null;

        if (jdbc_conn_str != null)
        {
          if( jdbc_info != null)
          {
            if( username == null && password == null )
              new_info = jdbc_info;
            else
            {
              new_info = (Properties)jdbc_info.clone();

              if (username != null)
                new_info.put("user", username);
              if (password != null)
                new_info.put("password", password);
            }
            tconn = new AQjmsConnection(jdbc_conn_str, new_info,
                                        20);
          }
          else
            tconn = new AQjmsConnection(jdbc_conn_str, username, password,
				        20);
        }
        else if (data_source != null)
        {
          tconn = new AQjmsConnection(data_source, username, password,
				      20);
        }
        else
        {
          tconn = new AQjmsConnection(hostname, oracle_sid, portno, username, password, jdbc_driver,
			              20);
        }

        ((AQjmsConnection)tconn).setCompliant(compliant);

        return tconn;

    }

    //This is class method and not inherent from any class
    public static TopicConnection createTopicConnection(Connection jdbc_connection) 
                      throws JMSException
    {
        TopicConnection tconn = null;

        tconn = new AQjmsConnection(jdbc_connection, 20);

        return tconn;

    }

    //This is class method and not inherent from any class
    public static TopicConnection createTopicConnection(Connection jdbc_connection, boolean compliant) 
                      throws JMSException
    {
        TopicConnection tconn = null;

        tconn = new AQjmsConnection(jdbc_connection, 
				    20);

        ((AQjmsConnection)tconn).setCompliant(compliant);

        return tconn;

    }

    //This is class method and not inherent from any class
    //This API is an Oracle Specific addition. It takes Oracle connection pool
    //as the agument
    public static TopicConnection createTopicConnection(OracleOCIConnectionPool cpool) 
                      throws JMSException
    {
        TopicConnection tconn = null;

        tconn = new AQjmsConnection(cpool, 
				    20);

        return tconn;

    }

    //This is class method and not inherent from any class
    //This API is an Oracle Specific addition. It takes Oracle connection pool
    //as the agument
    public static TopicConnection createTopicConnection(OracleOCIConnectionPool cpool,
      boolean compliant)
                                  throws JMSException
    {
        TopicConnection tconn = null;

        tconn = new AQjmsConnection(cpool, 
				    20);
        
        ((AQjmsConnection)tconn).setCompliant(compliant);

        return tconn;

    }

    /**
     * Retrieve the Reference of this object. This is needed when the object is used
     * to bootstrap JNDI naming system.
     *
     * @return the non-null javax.naming.Reference for this object.
     */
    @Override
    public Reference getReference () {
         Reference r = new Reference("oracle.jms.AQjmsTopicConnectionFactory",
				     "oracle.jms.AQjmsConnectionFactory",
				     null);
         return r;
	}

    /**
     * Package-private method. Returns the compliant
     * setting of the connection factory.
     **/
    @Override
    boolean getCompliant()
    {
      return compliant;
    }


    /**
     * Package-private method. Sets the compliant
     * setting of the connection factory.
     **/
    @Override
    void setCompliant(boolean compliant)
    {
      this.compliant = compliant;
      AQjmsOracleDebug.trace(4, "AQjmsTopicConnectionFactory.setCompliant",
      "Current <compliant> is set to:"+compliant);
    }
}
