package oracle.jms;

import javax.jms.Message;

/**
 * Decides how long a message listener's worker sleeps between polls of
 * its consumer.
 */
public interface DispatchScheduler
{
  // tells the scheduler that a poll failed
  void feedException(int exceptionType, Exception exp);

  // tells the scheduler the result of a poll (null when empty)
  void feedData(Message msg);

  // milliseconds to sleep before the next poll
  long getNextSleepTime();
}
