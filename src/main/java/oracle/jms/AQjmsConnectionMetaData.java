package oracle.jms;

import java.util.Enumeration;

import javax.jms.ConnectionMetaData;
import javax.jms.JMSException;

/**
 * The <CODE>AQjmsConnectionMetaData</CODE> class provides 
 * meta data about the Oracle implementation for AQ messages.
 *
 * @see         javax.jms.ConnectionMetaData
 * @see         oracle.jms.AQjmsMessage
 */
public class AQjmsConnectionMetaData implements ConnectionMetaData {

    static String	provider_name = "Oracle";
    static String	provider_version = "10.1.0.1.0";
    static int		prov_major_version = 10;
    static int		prov_minor_version = 1;
    static String	jms_version = "1.1";
    static int		jms_major_version = 1;
    static int		jms_minor_version = 1;

    /** 
     * Gets the JMS API version
     *
     * @return the JMS API version
     *
     * @exception JMSException if JMS implementation for MetaData fails
     */
    
    public String getJMSVersion() throws JMSException {
	return jms_version;
    }
    

    /**
     * Gets the JMS API major version number
     *
     * @return the JMS API major version number
     *
     * @exception JMSException if JMS implementation for MetaData fails
     */
    
    public int getJMSMajorVersion() throws JMSException {
	return jms_major_version;
    }
    

    /** 
     * Gets the JMS API minor version number
     *
     * @return the JMS API minor version number
     *
     * @exception JMSException if JMS implementation for MetaData fails
     */
    
    public int getJMSMinorVersion() throws JMSException {
	return jms_minor_version;
    }
    

    /**
     * Gets the JMS implementation name
     * @return JMS provider name
     * @exception JMSException - if implementation fails due to some JMS error.
     */
    
    public String getJMSProviderName() throws JMSException {
	return provider_name;
    }
    

    /** Gets the JMS provider version
     * @return JMS provider version
     * @exception JMSException - if implementation fails due to some JMS error.
     */

    public String getProviderVersion() throws JMSException {
	return provider_version;
    }
    

    /**
     * Gets the JMS provider major version number
     *
     * @return the JMS provider major version number
     *
     * @exception JMSException if JMS implementation for MetaData fails
     */
    
    public int getProviderMajorVersion() throws JMSException {
	return prov_major_version;
    }
    

    /**
     * Gets the JMS provider minor version number
     *
     * @return the JMS provider minor version number
     *
     * @exception JMSException if JMS implementation for MetaData fails
     */
    
    public int getProviderMinorVersion() throws JMSException {
	return prov_minor_version;
    }

    /**
     * Gets an enumeration of the JMSX property names, taken from the
     * system properties known to <CODE>AQjmsMessage</CODE>.
     *
     * @exception JMSException - if implementation fails due to some JMS error.
     */

    public Enumeration getJMSXPropertyNames() throws JMSException {

	return (AQjmsMessage.m_systemProperties.keys());
    }
}
