package oracle.jms;

import javax.jms.QueueSender;

/**
 * A message producer used to send to a queue.
 */
public interface AQjmsQueueSender extends QueueSender
{
}
