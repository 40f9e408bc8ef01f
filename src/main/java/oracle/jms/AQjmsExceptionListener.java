package oracle.jms;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/**  
The AQjmsExceptionListener class implements methods to periodically ping the server
and notify the client application through the onException() method if a JMSException
is encountered.
 */
class AQjmsExceptionListener extends Thread implements ExceptionListener
{
    // interval between successive pings, defaults to 2 mins
    public static final long DEFAULT_PING_PERIOD = 120000;

    private static final String PING_QUERY   = 
            "SELECT banner FROM v$version where 1<>1";

    private PreparedStatement m_pstmt;
    private ExceptionListener m_el;    // application's exception listener
    private long              m_period;           // interval between successive pings, in msec
    private boolean           m_stop = false;     // exception listener context to indicate if closed
    private boolean           m_suspended = true; // exception listener context has to been suspended
    private boolean           m_registered = false; //exception listener context was registered
    private Connection        m_dbConn;           // internal db connection
    private AQjmsGeneralDBConnection m_genConn;   // general db connection object

    /**
     * constructor: create a new exception listener context
     */
    AQjmsExceptionListener(AQjmsGeneralDBConnection genConn) throws JMSException
    {
       m_period = DEFAULT_PING_PERIOD;
       m_genConn = genConn;

      // get an internal connection
      m_dbConn = genConn.getDBConnection();

      try
      {
          m_pstmt = m_dbConn.prepareStatement(PING_QUERY);

          // set query time out to 1 second
          m_pstmt.setQueryTimeout(1);
      }
      catch (SQLException sqlEx)
      {
         AQjmsOracleDebug.traceEx(3, 
             "AQjmsExceptionListener constructor", sqlEx);
         throw new AQjmsException(sqlEx);
      }
    }

    /**
     * Set a exception listener
     */
    synchronized void setExceptionListener(ExceptionListener el)
    {
       if (el == null)
         m_registered = false;
       else
       {  
         m_registered = true;

         // start the thread if it hasn't been started yet
         if (!isAlive())
            start();
       }

       m_el = el;
    }

    /**
     * return the exception listener
     */
    ExceptionListener getExceptionListener() 
    {
      return m_el;
    }

    /**
     * invoke the application's exception listener
     *
     * @param     jmsEx     the JMS exception to be reported
     */
    public synchronized void onException(JMSException jmsEx)
    {
      if (m_el != null)
      {
         try
         {
           m_el.onException(jmsEx);
         }
         catch (RuntimeException rte) 
         {
           AQjmsOracleDebug.traceEx( 2,
                "Exception thrown by onException()", rte);
           throw rte;
         }
         catch (Error err)  
         {
           AQjmsOracleDebug.traceErr( 2,
               "Error thrown by onException()", err);
           throw err;
         }
      }
    }

    /**
     * Set the exception listener context's ping period
     */
    void setPingPeriod(long period)
    {
      if (period <= 0) return;
      m_period = period;
    }

    /**
     * Get the exception listener context's ping period
     */
    long getPingPeriod() 
    {
      return m_period;
    }

    /**
     * Main processing of the exception listener context is here
     */
    public void run()
    {
        int count = 0;

        // loop until the exception listener context is closed
        while (! m_stop)
        {
            try
            {
               // sleep
               sleep(m_period);
    
               // execute a query to keep the dbConn busy and see if an exceptin
               // occurs
               if (m_registered && !m_suspended)
               {
                 AQjmsOracleDebug.trace(5,
                        "AQjmsExceptionListener", "executing query");
                 m_pstmt.executeQuery();
                 AQjmsOracleDebug.trace(5,
                        "AQjmsExceptionListener", "done executing query");
               }
            }
            catch (InterruptedException intEx)
            {
                if (m_stop)  // exception listener conntext is closed
                {
                  AQjmsOracleDebug.trace(5,
                    "AQjmsExceptionListener", "run stopped");
                  return;
                }
            }
            catch (SQLException sqlEx)   // something happened with query execution
            { 
               // invoke the application's exception listener context
                JMSException jmsEx = new JMSException(sqlEx.toString());
                onException(jmsEx);

               // close down the exception listener context
                m_stop = true;
            }
        }
    }

    /**
     * Resume the exception listener context for processing
     */
    synchronized void resumeExceptionListener() 
    {
      if(m_suspended)
      {
         m_suspended = false;
      }
    }
    
    /**
     * Suspend the exception listener context
     */
    synchronized void suspendExceptionListener()
    {
        m_suspended = true;
    }

    /**
     * Close exception listener context
     */
     void close()
     {
       try
       {
         if (! m_stop)
         {
           // set the flag to indicate that AQjmsExceptionListener is closed
           m_stop = true;
    
           if (isAlive())
           {
              final Thread expThread = this;
              AccessController.doPrivileged(
                   new PrivilegedAction() 
                   {
                     public Object run()
                     {
                       expThread.interrupt();
                       return null;
                     }
                  });

              // wait for the thread to die
              try
              {
                join(500);
              }
              catch (InterruptedException intExp) {  
                AQjmsOracleDebug.trace(5,
                  "AQjmsExceptionListener", "in close, InterruptedException caught");
              }
           }
         }

         // close the prepared statement
         if (m_pstmt != null)
         {
            try 
            { 
              m_pstmt.close(); 
            }  
            catch (SQLException sqlEx) 
            {
              // do nothing
            };
            m_pstmt = null;
         }

         // close the general db connection
         try
         {
           m_genConn.close();
         }
         catch (JMSException sqlEx)
         {
           // do nothing
         };
       }
       catch (Exception exp) {} 
     }

     /** finalize method
     *
     *    Clean up physical resources
     */
    public void finalize() throws Throwable
    {
      try
      {
        close();
      }
      finally
      {
        super.finalize();
      }
    }
}
