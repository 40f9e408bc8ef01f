package oracle.jms;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * The durable subscribers that have an open TopicSubscriber, by client
 * identifier. A durable subscription may be used by one subscriber of a
 * client at a time.
 */
class AQjmsClientSubscriberMap
{
  private static final Hashtable s_active = new Hashtable();

  // marks the subscriber active; false when it already was
  static synchronized boolean activateClientSubscriber(String clientId,
                                                       String subName)
  {
    Set names = (Set) s_active.get(clientId);
    if (names == null)
    {
      names = new HashSet();
      s_active.put(clientId, names);
    }
    return names.add(subName.toUpperCase());
  }

  // marks the subscriber inactive; false when it was not active
  static synchronized boolean deactivateClientSubscriber(String clientId,
                                                         String subName)
  {
    Set names = (Set) s_active.get(clientId);
    boolean found = (names != null && names.remove(subName.toUpperCase()));
    if (names != null && names.isEmpty())
      s_active.remove(clientId);
    return found;
  }

  static synchronized boolean isActive(String clientId, String subName)
  {
    Set names = (Set) s_active.get(clientId);
    return (names != null && names.contains(subName.toUpperCase()));
  }
}
