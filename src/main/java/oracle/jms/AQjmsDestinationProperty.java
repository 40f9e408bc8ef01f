package oracle.jms;

import java.io.Serializable;

import oracle.AQ.AQQueueProperty;

/**
 * The queue properties of a destination (queue type, retries, retry
 * interval, retention time, comment), used when a destination is altered.
 */
public class AQjmsDestinationProperty extends AQQueueProperty
                                      implements Serializable
{
  public AQjmsDestinationProperty()
  {
    super();
  }
}
