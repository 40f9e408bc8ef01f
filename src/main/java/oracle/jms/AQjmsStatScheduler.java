package oracle.jms;

import javax.jms.JMSException;
import javax.jms.Message;

/**
* The StatScheduler class implements the DispatchScheduler.
* Besides doubling the sleep time on empty polls, it uses the gap
* between the enqueue times of successive messages as the sleep time.
*/

public class AQjmsStatScheduler implements DispatchScheduler
{

  long  m_minSleepTime;
  long  m_maxSleepTime;
  long  m_duration = 0;
  long  m_lastEnqueueTime = -1;
  String m_id; // Consumer/listener id
/**
* The constructor is same as following:
* this(null, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime())
*/

  public AQjmsStatScheduler() {
    this(null, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime());
  }

/**
* The constructor is same as following:
* this(id, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime())
*/

  public AQjmsStatScheduler(String id) {
    this(id, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime());
  }

/**
* Constructs a statistics based scheduler
* id <code>String</code> the id of the scheduler
* minSleepTime <code>long</code> the initial sleep time in milliseconds
* maxSleepTime <code>long</code> the maximum sleep time in milliseconds
*/

  public AQjmsStatScheduler(String id, long minSleepTime, long maxSleepTime) {
    m_id = id;
    m_minSleepTime = minSleepTime;
    m_maxSleepTime = maxSleepTime;
  }


/**
* Sets the sleep time to the listener retry interval, capped at the
* maximum sleep time.
* @param  exceptionType <code>int</code> the kind of failure; not used here
* @param  exp the exception that occurred
*/

  public void feedException(int exceptionType, Exception exp) {
    m_duration = AQjmsConstants.getListenerRetry();
    if (m_duration > m_maxSleepTime) m_duration = m_maxSleepTime;
  }



/**
* Doubles the sleep time when no message was received; otherwise uses
* the time between this and the previous message's enqueue time.
* The result is kept between 0 and the maximum sleep time.
* @param msg the message fed to the scheduler, or null
*/


  public void feedData(Message msg) {
    long thisEnqueueTime = 0;

    if (msg == null) {
      if (m_duration == 0) m_duration = m_minSleepTime;
      else m_duration *= 2;
      AQjmsOracleDebug.trace(3,
                             "AQjmsStatScheduler.feedData", 
                             "Got a null message, the sleep time is doubled to " + m_duration);

    } else {

      try {
        thisEnqueueTime = msg.getJMSTimestamp();
      } catch (JMSException jmse) {
        AQjmsOracleDebug.traceEx ( 3, "SimpleScheduler.feeData: getJMSTimestamp method failed", jmse); 
        return;
      }

      if (m_duration == 0 || m_lastEnqueueTime == -1 ) m_duration = 0;
      else {
        m_duration = thisEnqueueTime - m_lastEnqueueTime;
        AQjmsOracleDebug.trace(3,
                               "AQjmsStatScheduler.feedData", 
                               "Got a non null message, the previous enqueue time is " + m_lastEnqueueTime + 
                               "\nthis enqueue time is " + thisEnqueueTime + ". the sleep time set to " + m_duration);

      }
      m_lastEnqueueTime = thisEnqueueTime;
    }

    if (m_duration > m_maxSleepTime) m_duration = m_maxSleepTime;
    if (m_duration < 0) m_duration = 0;

    AQjmsOracleDebug.trace(3,
                           "AQjmsSimpleScheduler.feedData", 
                           "The sleep time is normalized to " + m_duration);

  }

/**
*The simple time allocator method
* @return <code>long</code> the Next Sleep time
*/

  public long getNextSleepTime() {
    long realDuration;
    if (m_duration < m_minSleepTime)  realDuration = 0;
    else if (m_duration > m_maxSleepTime) realDuration = m_maxSleepTime;
    else realDuration = m_duration;
    return realDuration;

  }

  
}
