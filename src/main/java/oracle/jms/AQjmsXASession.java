/*
 * Provides an XA-capable JMS session that can be used as a generic, queue or topic session and
 * that hands transaction control to an XAResource. The constructor picks that resource once: from
 * the connection's JDBC XAConnection, from a supplied factory, or as an emulated fallback.
 * getXAResource returns the chosen resource. Local commit and rollback always throw.
 */
package oracle.jms;

import java.sql.SQLException;

import javax.jms.JMSException;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TopicSession;
import javax.jms.XAQueueSession;
import javax.jms.XASession;
import javax.jms.XATopicSession;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

/**
 * Implements the interface @see javax.jms.XASession.
 * <br>
 * See oracle.jms.AQjmsSession for the methods associated with a non-XA session.
 * <p>  
 * Following describes the transaction methods for the XA session:
 * <br>
 * Operation not applicable:
 * <ul>
 *    <li> commit
 *    <li> rollback
 * </ul>
 * <p>  
 */


public class AQjmsXASession extends AQjmsSession 
                            implements XASession,
			               XAQueueSession,
				       XATopicSession
{
  // Private data members
  private XAResource m_jmsXAResource;

  AQjmsXASession(AQjmsXAConnection jms_conn, 
		 int type,
		 AQjmsGeneralDBConnection genConn,
		 AQjmsXAResourceFactory xaresFactory) throws JMSException
  {
    super(jms_conn, 0, true, type, genConn); 

    XAConnection xaConn = genConn.getXAConnection();
    try
    {
      // With no JDBC XAConnection, a null factory yields AQjmsEmulatedXAResource and otherwise the
      // factory builds the resource. With an XAConnection, its JDBC resource is wrapped in
      // AQjmsXAResource so that commit and rollback also restart consumers.
      if (xaConn == null)
      {
        if (xaresFactory == null)
        {
          m_jmsXAResource = new AQjmsEmulatedXAResource(this);
        }
        else
        {
          m_jmsXAResource = xaresFactory.createXAResource(this);
        }
      }
      else
      {
       m_jmsXAResource = new AQjmsXAResource(this, xaConn.getXAResource());
      }
    }
    catch(SQLException sqle) {
      // Checked SQL and XA failures from obtaining the resource surface as AQjmsException, so the
      // constructor declares only JMSException.
      throw new AQjmsException(sqle);
    }
    catch( XAException xe ) {
      throw new AQjmsException(xe);
    }
  }

  /**
   * Replaces the inherited pre-close step with a no-op for XA sessions.
   */
  @Override
  protected synchronized void preClose() throws JMSException {
    // Do nothing
  }


  //////////////////////////////////////////////////////////////
  //       XASession support methods
  //////////////////////////////////////////////////////////////
  public Session getSession() throws JMSException
  {
    return this;
  }

  public QueueSession getQueueSession() throws JMSException
  {
    // 10 = queue session, 20 = topic session
    if (sess_type != 10)
    {
      // The message names the session's actual kind: a topic session reports XATopicSession and
      // any other type reports XASession.
      AQjmsError.throwEx(107, 
			 sess_type == 20
			    ? "XATopicSession"
			    : "XASession");
    }

    return this;
  }


  public TopicSession getTopicSession() throws JMSException
  {
    // 20 = topic session, 10 = queue session
    if (sess_type != 20)
    {
      AQjmsError.throwEx(107, 
			 sess_type == 10
			    ? "XAQueueSession"
			    : "XASession");
    }

    return this;
  }



  ////////////////////////////////////////////////////////
  //        TRANSACTION  METHODS
  ///////////////////////////////////////////////////////
  @Override
  public synchronized void commit() throws JMSException
  {
   // Local commit and rollback are refused with error 239; the transaction outcome goes through
   // the resource returned by getXAResource.
   AQjmsError.throwTranInProgressEx(239, "commit");
  }

  @Override
  public synchronized void rollback() throws JMSException
  {
    AQjmsError.throwTranInProgressEx(239, "rollback");
  }

  public XAResource getXAResource()
  {
    return m_jmsXAResource;
  }
}
