/*
 * Declares the operations on one queue: naming and properties, starting and stopping enqueue and
 * dequeue, altering or dropping the queue, sending and receiving messages, and managing
 * subscribers, propagation schedules and privileges. A message for enqueue comes from
 * createMessage, and dequeue hands one back. The dequeue overloads differ only in what they are
 * given to build an object payload.
 */
package oracle.AQ;

import java.util.Date;

import oracle.sql.CustomDatumFactory;
import oracle.sql.ORADataFactory;

/**
 * A queue: enqueue and dequeue of messages, its subscribers, propagation
 * schedules and privileges.
 */
public interface AQQueue
{
  public String getOwner() throws AQException;

  public String getName() throws AQException;

  public String getCompleteName() throws AQException;

  public String getQueueTableName() throws AQException;

  public AQSession getAQSession() throws AQException;

  public int getPayloadType() throws AQException;

  public AQQueueProperty getProperty() throws AQException;

  public AQQueueProperty getProperty (boolean cached) throws AQException;

  public void start() throws AQException;

  /**
   * Takes separate flags for enqueue and dequeue, alongside the single-sided startEnqueue and
   * startDequeue.
   */
  public void start (boolean enqueue, boolean dequeue) throws AQException;

  public void startEnqueue() throws AQException;

  public void startDequeue() throws AQException;

  public void stop (boolean wait) throws AQException;

  /**
   * stop also has separate enqueue and dequeue flags, next to the wait flag that every stop form
   * takes.
   */
  public void stop (boolean enqueue, boolean dequeue, boolean wait)
    throws AQException;

  public void stopEnqueue (boolean wait) throws AQException;

  public void stopDequeue (boolean wait) throws AQException;

  public void alterQueue (AQQueueProperty q_property) throws AQException;

  public void drop() throws AQException;

  public AQMessage createMessage() throws AQException;

  /**
   * Returns a byte array, the same type that AQMessage.getMessageId and AQEnqueueOption's relative
   * message id use.
   */
  public byte[] enqueue (AQEnqueueOption enq_option, AQMessage message)
    throws AQException;

  public AQMessage dequeue (AQDequeueOption deq_option) throws AQException;

  /**
   * These overloads take a CustomDatumFactory, an ORADataFactory or an SQLData class. Each matches
   * one of the payload forms that AQOracleObjectPayload holds.
   */
  public AQMessage dequeue (AQDequeueOption deq_option,
                            CustomDatumFactory payload_fact) throws AQException;

  public AQMessage dequeue (AQDequeueOption deq_option,
                            ORADataFactory payload_fact) throws AQException;

  public AQMessage dequeue (AQDequeueOption deq_option, Class sql_data_cl)
    throws AQException;

  public void addSubscriber (AQAgent subscriber, String rule) throws AQException;

  public void removeSubscriber (AQAgent subscriber) throws AQException;

  public void alterSubscriber (AQAgent subscriber, String rule) throws AQException;

  public AQAgent[] getSubscribers() throws AQException;

  /**
   * start_time is a Date, and duration and latency are boxed Doubles, so a caller can pass null
   * for any of them.
   */
  public void schedulePropagation (String destination, Date start_time,
                                   Double duration, String next_time,
                                   Double latency) throws AQException;

  public void unschedulePropagation (String destination) throws AQException;

  public void alterPropagationSchedule (String destination, Double duration,
                                        String next_time, Double latency)
    throws AQException;

  public void enablePropagationSchedule (String destination) throws AQException;

  public void disablePropagationSchedule (String destination) throws AQException;

  public void grantQueuePrivilege (String privilege, String grantee)
    throws AQException;

  /**
   * A third overload adds a grant_option flag to the two-argument form.
   */
  public void grantQueuePrivilege (String privilege, String grantee,
                                   boolean grant_option) throws AQException;

  public void revokeQueuePrivilege (String privilege, String grantee)
    throws AQException;

  public boolean isMultiConsumer() throws AQException;

  /**
   * close declares no AQException, unlike the other methods.
   */
  public void close();
}
