/*
 * Adapts a JDBC XAResource to a JMS XA session so that a transaction manager can drive it. Each XA
 * call is traced on entry, passed unchanged to the wrapped resource, and traced again on exit. An
 * XAException is traced and then rethrown as is. After a successful rollback the owning session's
 * consumers are restarted, and after a successful commit they are restarted unless priority is
 * ignored. The session builds this wrapper and hands it out through getXAResource.
 */
package oracle.jms;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The XAResource object implements the standard XA interface for an AQjms
 * session to communicate to a transaction manager.
 * <p>
 * It wraps the JDBC XAResource, traces each call and restarts the
 * session's consumers after a commit or rollback.
 *
 * @see javax.transaction.xa.XAResource
 */

public class AQjmsXAResource implements XAResource
{

  /**
   * This JDBC resource does all of the real XA work. It is assigned only in the constructor.
   */
  private XAResource m_jdbcXAResource;
  /**
   * The owning session, whose consumers are restarted after a commit or rollback.
   */
  private AQjmsXASession m_jmsXASession;
  

  AQjmsXAResource(AQjmsXASession jmsXASession, XAResource jdbcXAResource)
  {
    m_jdbcXAResource = jdbcXAResource;
    m_jmsXASession = jmsXASession;
  }

  //////////////////////////////////////////////////////////
  //       XA Interface Methods
  /////////////////////////////////////////////////////////
  public void commit(Xid xid, boolean onePhase) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.commit",
      "enter: xid=" + xid + " onePhase=" + onePhase);

    try
    {
      m_jdbcXAResource.commit(xid, onePhase);
      
      // The restart comes after the commit inside the try, so a failed commit leaves the consumers
      // untouched. When ignorePriority() is true, a commit does not restart them at all.
      if(!AQjmsConstants.ignorePriority())
        m_jmsXASession.restartConsumers();
    }
    catch(XAException xae)
    {
      // Only XAException is caught and traced here; other exceptions leave without a trace line.
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.commit", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.commit", "exit");
  }

  public void end(Xid xid, int flags) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.end",
      "enter: xid=" + xid + " flags=" + flags);

    try
    {
      m_jdbcXAResource.end(xid, flags);
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.end", xae);
      throw xae;
    }
    
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.end", "exit");
  }

  public void forget(Xid xid) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.forget", 
      "enter: xid=" + xid);

    try
    {
      m_jdbcXAResource.forget(xid);
      
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.forget", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.forget", "exit");
  }

  public int getTransactionTimeout() throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.getTransactionTimeout",
      "enter");

    int timeout = 0;
    
    try
    {
      timeout = m_jdbcXAResource.getTransactionTimeout();
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.getTransactionTimeout", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.getTransactionTimeout",
      "exit");

    return timeout;
  }

  public boolean isSameRM(XAResource xares) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.isSameRM", "enter");

    boolean isSame = false;
    
    try
    {
      // A null resource is never the same and this same wrapper always is. Another AQjmsXAResource
      // is unwrapped first so that the two JDBC resources are compared directly. Any other
      // XAResource is passed to the JDBC resource as is.
      if(xares == null)
      {
        isSame = false;
      }
      else if(this == xares)
      {
        isSame = true;
      }
      else if(xares instanceof AQjmsXAResource)
      {
        isSame = m_jdbcXAResource.isSameRM(((AQjmsXAResource)xares).getWrappedXARes());
      }
      else
      {
        isSame = m_jdbcXAResource.isSameRM(xares);
      }
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.isSameRM", xae);
      throw xae;
    }
    
   
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.isSameRM", "exit");
    
    return isSame;
  }

  public int prepare(Xid xid) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.prepare", 
      "enter: xid=" + xid);

    // XA_OK is only a starting value; the wrapped resource's vote, for example XA_RDONLY, is
    // returned unchanged.
    int result = XA_OK;
   
    try
    {
      result = m_jdbcXAResource.prepare(xid);      
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.prepare", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.prepare", "exit");
    
    return result;
  }

  public Xid[] recover(int flag) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.recover",
      "enter: flag=" + flag);

    Xid[] xidList = null;
    
    try
    {
      // The JDBC result is returned as it comes back, with no filtering or copying here.
      xidList = m_jdbcXAResource.recover(flag);
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.recover", xae);
      throw xae;
    }

    AQjmsOracleDebug.trace(1, "AQjmsXAResource.recover", "exit");

    return xidList;
  }

  public void rollback(Xid xid) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.rollback", 
      "enter: xid=" + xid);

    try
    {
      m_jdbcXAResource.rollback(xid);
      
      // Unlike commit, rollback restarts the consumers whatever ignorePriority returns.
      m_jmsXASession.restartConsumers();
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.rollback", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.rollback", "exit");
  }

  public boolean setTransactionTimeout(int seconds) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.setTransactionTimeout",
      "enter: seconds=" + seconds);

    boolean result = false;
    
    try
    {
      result = m_jdbcXAResource.setTransactionTimeout(seconds);
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.setTransactionTimeout", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.setTransactionTimeout",
      "exit");

    return result;
  }

  public void start(Xid xid, int flags) throws XAException
  {
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.start",
      "enter: xid=" + xid + " flags=" + flags);

    try
    {
      m_jdbcXAResource.start(xid, flags);
    }
    catch(XAException xae)
    {
      AQjmsOracleDebug.traceEx(1, "AQjmsXAResource.start", xae);
      throw xae;
    }
    
    AQjmsOracleDebug.trace(1, "AQjmsXAResource.start", "exit");
  }


  /**
   * Lets isSameRM on another wrapper reach this JDBC resource for comparison.
   */
  XAResource getWrappedXARes() 
  {
    return m_jdbcXAResource;
  }
}
