package oracle.jms;

/**
 * A message consumer used to receive messages of a topic addressed to a named recipient.
 */
public interface AQjmsTopicReceiver extends TopicReceiver
{
}
