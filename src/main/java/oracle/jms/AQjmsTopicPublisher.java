package oracle.jms;

import javax.jms.TopicPublisher;

/**
 * A message producer used to publish to a topic.
 */
public interface AQjmsTopicPublisher extends TopicPublisher
{
}
