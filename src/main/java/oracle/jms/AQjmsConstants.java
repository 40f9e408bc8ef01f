package oracle.jms;

import oracle.jdbc.aq.AQDequeueOptions;
import oracle.jdbc.aq.AQEnqueueOptions;

/**
 * Constants and settings of the provider, and the converters from the
 * integer codes of the queueing options to the driver's enumerations.
 * <pre>
 *   dequeue mode : 1 browse, 2 locked, 3 remove, 4 remove-nodata
 *   navigation   : 1 first message, 2 next transaction, 3 next message
 *   visibility   : 1 immediate, 2 on commit
 *   delivery     : 1 persistent, 2 buffered, 3 persistent or buffered
 *   deviation    : 2 before, 3 top
 * </pre>
 */
public class AQjmsConstants
{
  // JMS compliant behaviour by default (JMS priorities, default priority 4)
  public static final boolean IS_COMPLIANT = true;

  // message listener polling (milliseconds)
  static final long MIN_SLEEP_TIME = 100;
  static final long MAX_SLEEP_TIME = 1000;
  static final long LISTENER_RETRY = 1000;

  // system property that selects the driver's queueing calls for
  // single-message enqueue and dequeue on thin connections
  static final String USE_JDBC_AQ_PROPERTY = "oracle.jms.useJdbcAQ";

  public static long getMinSleepTime()
  {
    return MIN_SLEEP_TIME;
  }

  public static long getMaxSleepTime()
  {
    return MAX_SLEEP_TIME;
  }

  public static long getListenerRetry()
  {
    return LISTENER_RETRY;
  }

  // true when committed messages are not reordered by priority
  public static boolean ignorePriority()
  {
    return false;
  }

  public static boolean useJdbcAQ()
  {
    return Boolean.valueOf(
      AQjmsUtil.getSystemProperty(USE_JDBC_AQ_PROPERTY, "false")).booleanValue();
  }

  static AQEnqueueOptions.VisibilityOption toEnqueueVisibilityEnum(int visibility)
  {
    return (visibility == 1) ? AQEnqueueOptions.VisibilityOption.IMMEDIATE
                             : AQEnqueueOptions.VisibilityOption.ON_COMMIT;
  }

  static AQEnqueueOptions.DeliveryMode toEnqueueDeliveryModeEnum(int mode)
  {
    return (mode == 2) ? AQEnqueueOptions.DeliveryMode.BUFFERED
                       : AQEnqueueOptions.DeliveryMode.PERSISTENT;
  }

  static AQEnqueueOptions.SequenceDeviationOption toSequenceDeviationEnum(int dev)
  {
    return (dev == 3) ? AQEnqueueOptions.SequenceDeviationOption.TOP
                      : AQEnqueueOptions.SequenceDeviationOption.BEFORE;
  }

  static AQDequeueOptions.DequeueMode toDequeueModeEnum(int mode)
  {
    switch (mode)
    {
      case 1: return AQDequeueOptions.DequeueMode.BROWSE;
      case 2: return AQDequeueOptions.DequeueMode.LOCKED;
      case 4: return AQDequeueOptions.DequeueMode.REMOVE_NODATA;
      default: return AQDequeueOptions.DequeueMode.REMOVE;
    }
  }

  static AQDequeueOptions.NavigationOption toNavigationEnum(int navigation)
  {
    switch (navigation)
    {
      case 1: return AQDequeueOptions.NavigationOption.FIRST_MESSAGE;
      case 2: return AQDequeueOptions.NavigationOption.NEXT_TRANSACTION;
      default: return AQDequeueOptions.NavigationOption.NEXT_MESSAGE;
    }
  }

  static AQDequeueOptions.VisibilityOption toDequeueVisibilityEnum(int visibility)
  {
    return (visibility == 1) ? AQDequeueOptions.VisibilityOption.IMMEDIATE
                             : AQDequeueOptions.VisibilityOption.ON_COMMIT;
  }

  static AQDequeueOptions.DeliveryFilter toDeliveryFilterEnum(int mode)
  {
    switch (mode)
    {
      case 2: return AQDequeueOptions.DeliveryFilter.BUFFERED;
      case 3: return AQDequeueOptions.DeliveryFilter.PERSISTENT_OR_BUFFERED;
      default: return AQDequeueOptions.DeliveryFilter.PERSISTENT;
    }
  }
}
