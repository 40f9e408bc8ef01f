package oracle.jms;

import javax.jms.MessageConsumer;

/**
 * A message consumer used to receive messages of a topic addressed to a named recipient.
 */
public interface TopicReceiver extends MessageConsumer
{
}
