package oracle.jms;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * AQjmsEmulatedXAResource is a non-XA resource that is used to wrap ordinary,
 * non XA JMS sessions.
 */
public class AQjmsEmulatedXAResource implements XAResource
{
   /**
    * Session -- XAResource wraps this session to make it XA
    */
   private Session m_session;

   /**
    * Transaction timeout in seconds; 0 until set. It is only stored.
    */
   private int m_transactionTimeout;

   /**
    * Creates an emulated XA resource that wraps the given session
    * @param sess The session being wrapped 
    */
   public AQjmsEmulatedXAResource(Session sess)
   {
      m_session = sess;
   } 

   /**
    * Commits the wrapped session.
    * 
    * @param xid  The XID that identifies this transaction.
    * @param onePhase TRUE if only that RM participated in the global transaction
    * @throws XAException if committing the session fails.
    */
   public void commit(Xid xid, boolean onePhase) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.commit", "enter: xid="+xid+" onePhase="+onePhase);

      try
      {
        // an XA session refuses the JMS commit (239); its database work is committed here
        if (m_session instanceof AQjmsXASession)
          ((AQjmsSession)m_session).commitNoCheck();
        else
          m_session.commit();
      }
      catch (JMSException jmse)
      {
         AQjmsOracleDebug.traceEx(1, "AQjmsEmulatedXAResource.commit", jmse);
         throw new AQjmsXAException(jmse, "AQjmsEmulatedXAResource.commit failed. xid="+xid+", onePhase="+onePhase);
      }
      if ((m_session instanceof AQjmsSession) && !AQjmsConstants.ignorePriority())
      {
        ((AQjmsSession)m_session).restartConsumers();
      }

      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.commit", "exit");
   }

   /**
    * Does nothing apart from tracing.
    *
    * @param xid  The XID of the transaction.
    * @param flags One of TMSUSPEND, TMFAIL, or TMSUCCESS.
    */
   public void end(Xid xid, int flags) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.end", "enter: xid="+xid+" flags="+flags);
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.end", "exit");
   }

   /**
    * Does nothing apart from tracing.
    *
    * @param xid The XID of the transaction.
    */
   public void forget(Xid xid) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.forget", "enter: xid="+xid);
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.forget", "exit");
   }

   /**
    * Returns the value last passed to setTransactionTimeout, or 0.
    *
    * @return The transaction timeout value in seconds.
    */
   public int getTransactionTimeout() throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.getTransactionTimeout", "enter");
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.getTransactionTimeout", "exit: transaction timeout="+m_transactionTimeout);
      return m_transactionTimeout;
   }

   /**
    * Two emulated resources are the same RM when they wrap the same session.
    *
    * @param xares An XAResource object whose RM instance is to be compared with
    *        the RM instance of the target object.
    * @return true if it's the same RM instance; otherwise false.
    */
   public boolean isSameRM(XAResource xares) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.isSameRM", "enter");
      boolean isSame = false;

      if (xares == null)
      {
         isSame = false;
      }
      else if (this == xares)
      {
         isSame = true;
      }
      else if (xares instanceof AQjmsEmulatedXAResource)
      {
         isSame = (m_session == ((AQjmsEmulatedXAResource)xares).m_session);
      }
      else 
      {
         // xares is some other type of XAResource
         isSame = false;
      }

      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.isSameRM: isSameRM="+isSame, "exit");
      return isSame;
   }

   /**
    * Does nothing and always returns XA_OK.
    *
    * @param xid  The TXID that identifies this transaction.
    */
   public int prepare(Xid xid) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.prepare", "enter: xid="+xid);
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.prepare", "exit");
      return XAResource.XA_OK;
   }

   /**
    * Does nothing and returns no transactions.
    * 
    * @param flag One of TMSTARTRSCAN, TMENDRSCAN, TMNOFLAGS.
    */
   public Xid[] recover(int flag) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.recover", "enter: flag="+flag);
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.recover", "exit");
      return new Xid[0];
   }

   /**
    * Rolls back the wrapped session.
    * 
    * @param xid  The XID that identifies this transaction.
    * @throws XAException if rolling back the session fails.
    */
   public void rollback(Xid xid) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.rollback", "enter: xid="+xid);

      try
      {
         if (m_session instanceof AQjmsXASession)
           ((AQjmsSession)m_session).rollbackNoCheck();
         else
           m_session.rollback();
      }
      catch (JMSException jmse)
      {
         AQjmsOracleDebug.traceEx(1, "AQjmsEmulatedXAResource.rollback", jmse);
         throw new AQjmsXAException(jmse, "AQjmsEmulatedXAResource.rollback failed. xid="+xid);
      }
      if (m_session instanceof AQjmsSession)
      {
        ((AQjmsSession)m_session).restartConsumers();
      }

      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.rollback", "exit");
   }

   /**
    * Stores the transaction timeout; it is not enforced.
    *
    * @param seconds The transaction timeout value in seconds.
    * @return always true.
    */
   public boolean setTransactionTimeout(int seconds) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.setTransactionTimeout", "enter: seconds="+seconds);
      m_transactionTimeout = seconds;
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.setTransactionTimeout", "exit");
      return true;
   }

   /**
    * Begin work on behalf of transaction branch specified by xid. Does nothing
    *
    * @param xid The XID of the transaction.
    * @param flags One of TMNOFLAGS, TMRESUME, TMJOIN.
    */
   public void start(Xid xid, int flags) throws XAException
   {
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.start", "enter: xid="+xid+" flags="+flags);
      AQjmsOracleDebug.trace(1, "AQjmsEmulatedXAResource.start", "exit");
   }
}
