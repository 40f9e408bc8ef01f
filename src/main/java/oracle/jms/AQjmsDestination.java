/*
 * Represents one queue or topic, including its temporary forms, by holding its owner, name, queue
 * table, payload kind and property object. Each administrative call (start, stop, alter, drop,
 * propagation scheduling, privileges) builds a throwaway AQOracleQueue from these fields over the
 * caller's session, runs one operation on it, closes it, and rethrows any AQException as an
 * AQjmsException. The session argument is cast to AQjmsSession, so other Session implementations
 * fail with a ClassCastException. Temporary destinations count their open consumers, and delete
 * refuses while that count is above zero. getReference lets JNDI bind the object, and
 * AQjmsDestinationFactory rebuilds it from directory attributes.
 */
package oracle.jms;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;
import javax.naming.Reference;
import javax.naming.Referenceable;

import oracle.AQ.AQException;
import oracle.AQ.AQOracleQueue;

public class AQjmsDestination implements Queue, Topic, Referenceable,
                                         Serializable, TemporaryQueue,
                                         TemporaryTopic
{
  // Destination kind: 10 for a queue, 20 for a topic
  private int type;
  /**
   * Optional qualifier; when null or empty, the complete names are the bare name or table.
   */
  private String owner;
  private String name;
  private String table;
  /**
   * Payload kind; 2 means raw, and AQjmsDestinationFactory sets 1 for every other payload type.
   */
  private int pload_type;
  /**
   * ADT type name, forced to null by the constructors whenever pload_type is 2.
   */
  private String p_data_type;
  /**
   * Passed to every AQOracleQueue this object builds; cloneDestination shares the same object
   * rather than copying it.
   */
  private AQjmsDestinationProperty property;
  private Hashtable dest_properties;
  /**
   * Starts as an empty table and is touched only through getTransTable and setTransTable.
   */
  private Hashtable trans_list;
  /**
   * Forwarded to each AQOracleQueue; AQjmsDestinationFactory always builds destinations with
   * false.
   */
  private boolean secure;
  /**
   * Both constructors set false; only makeTemp turns it on, and nothing turns it off.
   */
  private boolean is_temp;
  /**
   * Number of open consumers, counted only while is_temp is true; delete checks it.
   */
  private int     temp_cons = 0;


  /**
   * Builds a fresh default AQjmsDestinationProperty, unlike the other constructor, which takes
   * one.
   */
  AQjmsDestination(String owner, String name, int dest_type, int payload_type,
                   String adt_type, String table, 
                   boolean is_secure) throws JMSException
  {
    this.owner = owner;
    this.name  = name;

    type = dest_type;
    // raw payloads carry no ADT type name
    if (payload_type == 2)
      p_data_type = null;
    else
      p_data_type = adt_type;

    pload_type = payload_type;
    property   = new AQjmsDestinationProperty();
    this.table = table;
    trans_list = new Hashtable();
    secure     = is_secure;  
    is_temp    = false;
  }

  /**
   * Stores dest_property as given, so the caller and this destination share it; cloneDestination
   * and the factory use this form.
   */
  AQjmsDestination(String owner, String name, int dest_type, int payload_type,
                   String adt_type, AQjmsDestinationProperty dest_property, 
                   String table, boolean is_secure) throws JMSException 
  {
    this.owner = owner;
    this.name  = name;

    type = dest_type;
    // raw payloads carry no ADT type name
    if (payload_type == 2)
      p_data_type = null;
    else
      p_data_type = adt_type;

    pload_type = payload_type;
    property   = dest_property;
    this.table = table;
    trans_list = new Hashtable();
    secure     = is_secure;  
    is_temp    = false;
  }

  /**
   * A destination whose type is not 10 logs its type and returns null here instead of throwing.
   */
  public String getQueueName() throws JMSException
  {
    if (type == 10)
      return name;
    
    AQjmsOracleDebug.println("Type: "+type);
    
    return null; 
  }

  /**
   * Mirror of getQueueName: only type 20 yields the name, anything else gives null.
   */
  public String getTopicName() throws JMSException
  {
    if (type == 20)
      return name;
    
    AQjmsOracleDebug.println("Type: "+type);
    
    return null;
  }

  /**
   * Queue and topic owners are the same field whatever the type.
   */
  public String getQueueOwner() throws JMSException 
  {
    return owner;
  }

  public String getTopicOwner() throws JMSException
  {
    return owner;
  }

  /**
   * The Reference carries only the class and factory names and no addresses, so
   * AQjmsDestinationFactory must read every detail from the directory entry under the bound name.
   */
  public Reference getReference()
  {
    Reference r = new Reference("oracle.jms.AQjmsDestination",
                                "oracle.jms.AQjmsDestinationFactory", null);
    return r;
  }

  String getAdtType()
  {
    return p_data_type;
  }

  int getPloadType()
  {
    return pload_type;
  }

  String getQueueTableName()
  {
    return table;
  }

  AQjmsDestinationProperty getProperty()
  {
    return property;
  }

  /**
   * Example: owner "APP", name "Q1" gives "APP.Q1"; a null or empty owner gives "Q1".
   */
  public String getCompleteName()
  {
    String ret = null;
    if ((owner != null) && (!owner.equals("")))
      ret = owner + "." + name;
    else
      ret = name;

    return ret;
  }

  /**
   * Same qualification rule as getCompleteName, applied to the queue table name.
   */
  public String getCompleteTableName()
  {
    String ret = null;
    if ((owner != null) && (!owner.equals("")))
      ret = owner + "." + table;
    else
      ret = table;

    return ret;
  }

  /**
   * Returns the same string as getCompleteName.
   */
  public String toString()
  {
    String ret = null;
    if ((owner != null) && (!owner.equals("")))
      ret = owner + "." + name;
    else
      ret = name;

    return ret;
  }

  /**
   * Defaults autonomous to false.
   */
  public void start(Session session, boolean enqueue, boolean dequeue)
  throws JMSException
  {
    start(session, enqueue, dequeue, false);
  } // end of start

  /**
   * The enqueue, dequeue and autonomous flags pass unchanged to AQOracleQueue.start on a queue
   * object that lives only for this call.
   */
  public void start(Session session, boolean enqueue, boolean dequeue,
                    boolean autonomous) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.start(enqueue, dequeue, autonomous);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  } // end of start

  /**
   * Defaults autonomous to false.
   */
  public void stop(Session session, boolean enqueue, boolean dequeue,
                   boolean wait) throws JMSException
  {
    stop(session, enqueue, dequeue, wait, false);
  } // end of stop

  public void stop(Session session, boolean enqueue, boolean dequeue,
                   boolean wait, boolean autonomous) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.stop(enqueue, dequeue, wait, autonomous);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  } // end of stop

  /**
   * The AQOracleQueue is built with the stored property, the new values go only to alterQueue, and
   * this object's property field keeps its old values.
   */
  public void alter(Session session, AQjmsDestinationProperty dest_property)
    throws JMSException
  { 
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, 
                                   table, property, pload_type, p_data_type,
                          secure);
      aq_queue.alterQueue(dest_property);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  } // end of alter
  
  /**
   * Same build, call, close pattern as start; this object is left unchanged afterwards.
   */
  public void drop(Session session) throws JMSException 
  {   
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.drop();
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  } // end of drop 

  /**
   * Passes null for dest_queue.
   */
  public void schedulePropagation(Session session, String destination,
                                  Date start_time, Double duration,
                                  String next_time, Double latency)
    throws JMSException
  {
    schedulePropagation(session, destination, null, start_time, duration, 
                        next_time, latency);
  }

  /**
   * All schedule arguments pass through unchanged; AQOracleQueue.schedulePropagation decides how
   * nulls are treated.
   */
  public void schedulePropagation(Session session, String destination,
                                  String dest_queue, Date start_time,
                                  Double duration, String next_time,
                                  Double latency) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.schedulePropagation(destination, dest_queue, start_time,
                                   duration, next_time, latency);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Passes null for dest_queue.
   */
  public void unschedulePropagation(Session session, String destination)
    throws JMSException
  {
    unschedulePropagation(session, destination, null);
  }

  public void unschedulePropagation(Session session, String destination,
                                    String dest_queue) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.unschedulePropagation(destination, dest_queue);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Passes null for dest_queue; the start time cannot be changed through this method.
   */
  public void alterPropagationSchedule(Session session, String destination,
                                       Double duration, String next_time,
                                       Double latency) throws JMSException
  {
    alterPropagationSchedule(session, destination, null, duration, next_time,
                             latency);
  }

  public void alterPropagationSchedule(Session session, String destination,
                                       String dest_queue, Double duration,
                                       String next_time, Double latency)
    throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.alterPropagationSchedule(destination, dest_queue, duration,
                                        next_time, latency);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Passes null for dest_queue.
   */
  public void enablePropagationSchedule(Session session, String destination)
    throws JMSException
  {
    enablePropagationSchedule(session, destination, null);
  }

  public void enablePropagationSchedule(Session session, String destination,
                                        String dest_queue) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.enablePropagationSchedule(destination, dest_queue);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Passes null for dest_queue.
   */
  public void disablePropagationSchedule(Session session, String destination)
    throws JMSException
  {
    disablePropagationSchedule(session, destination, null);
  }

  public void disablePropagationSchedule(Session session, String destination,
                                         String dest_queue) throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.disablePropagationSchedule(destination, dest_queue);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * The privilege string and grant option go unchanged to AQOracleQueue.grantQueuePrivilege.
   */
  public void grantQueuePrivilege(Session session, String privilege, 
                                  String grantee, boolean grant_option)
    throws JMSException
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.grantQueuePrivilege(privilege, grantee, grant_option);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Topics use the same path as queues, so the call is identical to grantQueuePrivilege.
   */
  public void grantTopicPrivilege(Session session, String privilege, 
                                  String grantee, boolean grant_option)
    throws JMSException
  {
    grantQueuePrivilege(session, privilege, grantee, grant_option);
  }

  public void revokeQueuePrivilege(Session session, String privilege, 
                                   String grantee) throws JMSException 
  {
    AQOracleQueue aq_queue = null;
    try
    {
      aq_queue = new AQOracleQueue((AQjmsSession)session, owner, name, table,
                                   property, pload_type, p_data_type, secure);
      aq_queue.revokeQueuePrivilege(privilege, grantee);
      aq_queue.close();
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  /**
   * Topics use the same path as queues, so the call is identical to revokeQueuePrivilege.
   */
  public void revokeTopicPrivilege(Session session, String privilege, 
                                   String grantee) throws JMSException 
  {
    revokeQueuePrivilege(session, privilege, grantee);
  }

  /**
   * A type other than 10 or 20 makes both isQueue and isTopic false.
   */
  boolean isQueue()
  {
    return (type == 10);
  }

  boolean isTopic()
  {
    return (type == 20);
  }

  public boolean isSecure()
  {
    return secure;
  }

  Hashtable getTransTable()
  {
    return trans_list;
  }

  /**
   * Replaces the reference without copying, so later changes made by the caller show through.
   */
  void setTransTable(Hashtable t_list)
  {
    trans_list = t_list;
  }

  /**
   * The copy shares property and gets a shallow clone of trans_list, so the tables are separate
   * but their entries are shared; is_temp and temp_cons are not carried over, so the copy is
   * non-temporary with a count of zero.
   */
  public AQjmsDestination cloneDestination() throws JMSException
  {
    AQjmsDestination c_dest = null;

    c_dest = new AQjmsDestination(owner, name, type, pload_type, 
                                  p_data_type, property, table, secure);

    c_dest.setTransTable((Hashtable)trans_list.clone());
    
    return (c_dest);
  }

  boolean isTemp()
  {
    return is_temp;
  }

  void makeTemp()
  {
    is_temp = true;
  }

  /**
   * Does nothing for a non-temporary destination; for a temporary one it throws error 241 while
   * consumers remain, otherwise hands the destination to AQjmsConnection.findCloseTemp.
   */
  public void delete() throws JMSException
  {
    if (is_temp)
    {
      if (temp_cons > 0)
        AQjmsError.throwEx(241);

      AQjmsConnection.findCloseTemp(this);
    }
  }

  /**
   * Synchronized so that consumers created on different threads do not lose increments.
   */
  synchronized void addConsForTempDest()
  {
    if (is_temp)
      temp_cons++;
  }

  /**
   * No floor at zero: an unmatched call drives the count negative, which delete then treats like
   * zero.
   */
  synchronized void removeConsForTempDest()
  {
    if (is_temp)
      temp_cons--;
  }
}
