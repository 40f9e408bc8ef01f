/*
 * Decides whether a database connection is currently inside a global (XA) transaction and reports
 * when that state changes. At construction it looks up a JTA TransactionManager through JNDI. If
 * one is found, later checks ask it for the current transaction; otherwise they read the XA flag
 * of the Oracle JDBC connection. checkForGlobalTxn refreshes the cached flag and transaction
 * identity, and inGlobalTrans returns the cached flag, refreshing it first only when asked.
 */
package oracle.jms;

import java.sql.Connection;

import javax.jms.JMSException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import oracle.jdbc.OracleConnection;

// Tracks whether the DB connection takes part in a global transaction
class EmulatedXAHandler {

  /**
   * Fixed JNDI name of the container's transaction manager; when nothing is bound there, the
   * handler falls back to the connection's own XA flag.
   */
  private static final String JNDI_TRANS_MANAGER = "java:comp/pm/TransactionManager";
  /**
   * Null when the lookup failed or returned something other than a TransactionManager; it is set
   * only in the constructor, so that choice of branch in checkForGlobalTxn holds for the whole
   * life of the handler.
   */
  private TransactionManager m_tm;

  // Variables for emulated XA:
  private String appTxnString = null;
  /**
   * Read only in the fallback branch of checkForGlobalTxn, where it is cast to OracleConnection.
   */
  private Connection dbConn = null;
  /**
   * Starts false and changes only inside checkForGlobalTxn.
   */
  private boolean globalTxnFlag = false;

  
  EmulatedXAHandler(Connection conn)  {
    AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.constructor",
                              "enter");
    // Set the db connection
    dbConn = conn;

    

    AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.constructor",
                              "looking up the transaction manager object in OC4J.");
    Object tmObject = null;
  
    // A failed lookup is traced and swallowed so construction never fails on it; m_tm then stays
    // null.
    try {
        InitialContext ctx = new InitialContext();
        tmObject = ctx.lookup(JNDI_TRANS_MANAGER);
    } catch (NamingException ne)
    {
        // If transaction manager object can not be found, assume we are running in standalone mode.
        AQjmsOracleDebug.traceEx(3,
                              "EmulatedXAHandler.constructor",
                              ne);
    }

    // "tmObject" should not be null if it is OC4J environment.
    if ((tmObject != null) && (tmObject instanceof TransactionManager)) {
        AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.constructor",
                              "Found the transaction manager, we are running inside OC4J container.");
        m_tm = (TransactionManager)tmObject;
    }
    else
    {
        AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.constructor",
                              "Can not find the transaction manager, we are NOT running in OC4J container");
    }
    AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.constructor",
                              "exit");
  }

  // Note that "reCheck" input is for efficiency purpose.
  //       Thus "true" value encourages updating globalTxnFlag
  //        	           parameters by callling checkForGlobalTxn()
  boolean inGlobalTrans(boolean reCheck) throws JMSException
  {
      AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.inGlobalTrans",
                              "entry, reCheck="+reCheck);
      // With reCheck false the cached flag is returned as it is, which may be stale, and it is
      // false until some check has run.
      if (reCheck)
	  checkForGlobalTxn();

      AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.inGlobalTrans",
                              "exit");
    
      return globalTxnFlag;
  }


  // return
  //   true: global transaction mode has changed since last invocation
  //  false: global transaction mode has not changed since last invocation
  boolean checkForGlobalTxn() throws JMSException
  {
      AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.checkForGlobalTxn",
                              "entry");
      boolean txnChanged = false;
      if (m_tm != null)
      {
	  try
	      {
		  // The current transaction's toString() serves as its identity, so moving from one global
		  // transaction straight to another reports a change even though globalTxnFlag stays true;
		  // for example stored null and current T1 gives true, T1 again gives false, then no
		  // transaction gives true and clears the stored string.
		  Transaction currTrans = m_tm.getTransaction();
		  if (currTrans == null)
		  {
		      AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.checkForGlobalTxn",
                              "OC4J TM answers NOT IN global txn");
		      globalTxnFlag = false;
		      if (appTxnString != null)
		      {
			  AQjmsOracleDebug.trace(5,
						 "EmulatedXAHandler.checkForGlobalTxn",
						 "Transaction change: " + appTxnString + " --> null");
			  txnChanged = true;
			  appTxnString = null;
		      } 
		  }
		  else
		  {
		      AQjmsOracleDebug.trace(3,
                              "EmulatedXAHandler.checkForGlobalTxn",
                              "OC4J TM answers IN global txn");
		      globalTxnFlag = true;
		      if (appTxnString == null
			  || !appTxnString.equals(currTrans.toString()))
		      {
			  AQjmsOracleDebug.trace(5,
						 "EmulatedXAHandler.checkForGlobalTxn",
						 "Transaction change: " + appTxnString
						 + " --> " + currTrans.toString());
			  txnChanged = true;
			  appTxnString = currTrans.toString();
		      }
		  }
	      } catch (Exception ex)
		  {
                      // Any failure, including one from getTransaction, is traced and then handed
                      // with code 122 and the cause to AQjmsError.throwEx.
                      AQjmsOracleDebug.traceEx(3,
                              "EmulatedXAHandler.checkForGlobalTxn",
                              ex);
		      // must be wrapped to throw it as JMSException
		      AQjmsError.throwEx(122, ex);
		  }
      }
      else
      { // we are not running in OC4J
	  // Fallback: dbConn must be an OracleConnection or the cast throws ClassCastException; only a
	  // flip of the flag counts as a change, since there is no transaction identity to compare.
	  boolean newFlag = ((OracleConnection)dbConn).getUsingXAFlag();
	  if (newFlag != globalTxnFlag)
	  {
	      txnChanged = true;
	      globalTxnFlag = newFlag;
	  }
      }
      
      return txnChanged;
  }
  
}
