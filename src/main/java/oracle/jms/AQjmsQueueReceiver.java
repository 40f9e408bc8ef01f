package oracle.jms;

import javax.jms.QueueReceiver;

/**
 * A message consumer used to receive from a queue.
 */
public interface AQjmsQueueReceiver extends QueueReceiver
{
}
