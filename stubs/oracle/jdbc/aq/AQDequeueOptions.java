// Stand-in for the database client's driver-level dequeue options.
package oracle.jdbc.aq;

import java.sql.SQLException;

/** In each enum, ordinal() + 1 is the database's code for the option. */
public class AQDequeueOptions
{
  public enum DequeueMode
  {
    BROWSE, LOCKED, REMOVE, REMOVE_NODATA
  }

  public enum NavigationOption
  {
    FIRST_MESSAGE, NEXT_TRANSACTION, NEXT_MESSAGE
  }

  public enum VisibilityOption
  {
    IMMEDIATE, ON_COMMIT
  }

  public enum DeliveryFilter
  {
    PERSISTENT, BUFFERED, PERSISTENT_OR_BUFFERED
  }

  /**
   * Only the wait-forever constant is defined in this stub; the client's class also has a
   * DEQUEUE_NO_WAIT constant.
   */
  public static final int DEQUEUE_WAIT_FOREVER = -1;

  private boolean retrieveMessageId;
  private String consumerName;
  private byte[] messageId;
  private String correlation;
  private String condition;
  private DequeueMode mode = DequeueMode.REMOVE;
  private NavigationOption navigation = NavigationOption.NEXT_MESSAGE;
  private VisibilityOption visibility = VisibilityOption.ON_COMMIT;
  private DeliveryFilter deliveryFilter = DeliveryFilter.PERSISTENT;
  private String transformation;
  private int wait = DEQUEUE_WAIT_FOREVER;

  public boolean getRetrieveMessageId()
  {
    return retrieveMessageId;
  }

  public void setRetrieveMessageId(boolean retrieve) throws SQLException
  {
    retrieveMessageId = retrieve;
  }

  public String getConsumerName()
  {
    return consumerName;
  }

  public void setConsumerName(String name) throws SQLException
  {
    consumerName = name;
  }

  public byte[] getDequeueMessageId()
  {
    return messageId;
  }

  public void setDequeueMessageId(byte[] id) throws SQLException
  {
    messageId = id;
  }

  public String getCorrelation()
  {
    return correlation;
  }

  public void setCorrelation(String correlation) throws SQLException
  {
    this.correlation = correlation;
  }

  public String getCondition()
  {
    return condition;
  }

  public void setCondition(String condition) throws SQLException
  {
    this.condition = condition;
  }

  public DequeueMode getDequeueMode()
  {
    return mode;
  }

  public void setDequeueMode(DequeueMode mode) throws SQLException
  {
    this.mode = mode;
  }

  public NavigationOption getNavigation()
  {
    return navigation;
  }

  public void setNavigation(NavigationOption navigation) throws SQLException
  {
    this.navigation = navigation;
  }

  public VisibilityOption getVisibility()
  {
    return visibility;
  }

  public void setVisibility(VisibilityOption visibility) throws SQLException
  {
    this.visibility = visibility;
  }

  public DeliveryFilter getDeliveryFilter()
  {
    return deliveryFilter;
  }

  public void setDeliveryFilter(DeliveryFilter filter) throws SQLException
  {
    deliveryFilter = filter;
  }

  public String getTransformation()
  {
    return transformation;
  }

  public void setTransformation(String transformation) throws SQLException
  {
    this.transformation = transformation;
  }

  public int getWait()
  {
    return wait;
  }

  public void setWait(int wait) throws SQLException
  {
    this.wait = wait;
  }
}
