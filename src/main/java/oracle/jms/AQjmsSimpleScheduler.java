package oracle.jms;

import javax.jms.Message;

/**
* The SimpleScheduler class implements the DispatchScheduler.
* It doubles the sleep time on every empty poll and resets it
* once a message arrives.
*/

public class AQjmsSimpleScheduler implements DispatchScheduler
{

  long  m_minSleepTime;
  long  m_maxSleepTime;
  long  m_duration = 0;
  String m_id; // Consumer/listener id

/**
* The constructor is same as following:
* this(null, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime())
*/

  public AQjmsSimpleScheduler() {
    this(null, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime());
  }


/**
* The constructor is same as following:
* this(id, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime())
* @param id the id of the scheduler
*/

  public AQjmsSimpleScheduler(String id) { 
    this(id, AQjmsConstants.getMinSleepTime(), AQjmsConstants.getMaxSleepTime());
  }


/**
* Constructs a simple scheduler
* @param id <code>String</code> the id of the scheduler
* @param minSleepTime <code>long</code> the initial sleep time in milliseconds
* @param maxSleepTime <code>long</code> the maximum sleep time in milliseconds
*/

  public AQjmsSimpleScheduler(String id, long minSleepTime, long maxSleepTime) {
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
* Doubles the sleep time when no message was received and resets it
* to 0 otherwise.
* @param msg the message fed to the scheduler, or null
*/


  public void feedData(Message msg) { 
    if (msg == null) {
      doubleDuration();
      AQjmsOracleDebug.trace(3,
                             "AQjmsSimpleScheduler.feedData", 
                             "Got a null message, the sleep time is doubled to " + m_duration);

    } else {
      m_duration = 0;
      AQjmsOracleDebug.trace(3,
                             "AQjmsSimpleScheduler.feedData", 
                             "Got a non null message, the sleep time is reset to 0");

    }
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

  private void doubleDuration() {
    if (m_duration == 0) m_duration = m_minSleepTime;
    else m_duration *= 2;
    if (m_duration > m_maxSleepTime) m_duration = m_maxSleepTime;
  }

  
}
