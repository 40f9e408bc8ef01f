package oracle.jms;

import javax.jms.TopicSubscriber;

/**
 * A message consumer used to receive from a topic as a subscriber.
 */
public interface AQjmsTopicSubscriber extends TopicSubscriber
{
}
