/*
 * Sends JMS messages into database-backed queues and topics, one at a time or in bulk. The many
 * public send, publish and bufferSend overloads resolve a destination and fill in default or
 * explicit delivery mode, priority and time to live. They then funnel into the internal send or
 * publish, which picks jdbcEnqueue (JDBC AQ driver calls) or enqueue (a native call or a
 * version-dependent callable statement). Bulk calls go through bulkEnqueue, which binds arrays of
 * payloads and properties to one statement. Before any enqueue, foreign and header-only messages
 * are rebuilt as this library's message classes and checked against the destination's payload
 * type. Afterwards the message id, destination, delivery mode, expiration and priority are written
 * back, and copied onto the caller's original object when a converted copy was sent.
 */
package oracle.jms;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageEOFException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;

import oracle.AQ.AQOracleAgent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.aq.AQAgent;
import oracle.jdbc.aq.AQEnqueueOptions;
import oracle.jdbc.aq.AQFactory;
import oracle.jdbc.aq.AQMessage;
import oracle.jdbc.aq.AQMessageProperties;
import oracle.sql.ANYDATA;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatum;
import oracle.sql.Datum;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.STRUCT;

/**
 * One class serves as queue sender, topic publisher and generic producer; the type field fixed at
 * construction decides which typed send and publish overloads it accepts, while the
 * Destination-based overloads route by the destination itself.
 */
public class AQjmsProducer extends AQjmsObject
                           implements AQjmsQueueSender,
                                      AQjmsTopicPublisher
{
  // Implementation notes:
  // producer can be used with a NULL destination or a non-NULL destination.
  // At the time send/publish() is called, we check to see if the
  // destination is NULL. If it is NULL, it was not specified when the
  // producer was created. And the destination should be passed in
  // as a parameter to send/publish(). If the latter is also NULL, then
  // an exception is thrown. On the other hand, if when the producer
  // was created, destination was not NULL, then send/publish() should
  // not be passed a destination. 

  AQjmsSession jms_sess;         // session object of producer
  /**
   * May be null; then only overloads taking an explicit destination can be used, and
   * send(Destination, Message) requires it to be null.
   */
  AQjmsDestination prod_dest;     // Destination object of producer
  /**
   * Compared against literal values by the guards: getQueue needs 10, getTopic and the topic-less
   * publish overloads need 20, and send(Message) and the topic-less bulkSend accept 10 or 30.
   */
  int type;                      // type of producer 

  /**
   * Holds the negation of the flag given to setDisableMessageID, so the getter hands the caller's
   * value back unchanged.
   */
  boolean msgid_enabled;         // is msg id enabled
  /**
   * Holds the negation of the flag given to setDisableMessageTimestamp; the enqueue paths in this
   * class set JMSTimestamp without reading it.
   */
  boolean timestamp_enabled;     // is timestamp enabled
  /**
   * Default for overloads without a priority argument and for bulkEnqueue when the priorities
   * array is null.
   */
  int m_priority;                // default priority of producer
  /**
   * Milliseconds; the enqueue paths treat -1 and 0 alike as no expiration.
   */
  long m_timetolive;             // default timetolive of producer
  /**
   * Used by overloads without a mode argument and as the fill value for a null deliveryModes array
   * in bulkEnqueue.
   */
  int del_mode;                  // default delivery mode of producer
  /**
   * When non-null, getAdtType validates messages against the transformation's source type instead
   * of the destination's payload type, and the name is passed as an enqueue option on every path.
   */
  private String transfxm;       // transformation to use
  /**
   * Stamped as the JMS_OracleConnectionID string property onto every non-ADT message sent to a
   * topic destination.
   */
  private String connection_id;  // unique connection identifier
  
  // Creates a producer for the given destination and producer type
  AQjmsProducer(AQjmsSession sess, AQjmsDestination destination, int type) 
      throws JMSException
  {
    super("Producer",sess);
    this.jms_sess = sess;
    this.prod_dest = destination;
    this.type = type;
    del_mode = DeliveryMode.PERSISTENT;
    // A compliant session starts at priority 4 and any other session at 1; for JMS-body messages
    // in a compliant session the enqueue paths later pass the priority through toJMSPriority
    // before binding it.
    m_priority = (jms_sess.getCompliant()) ? 4
      : 1;
    // -1 means no expiration until setTimeToLive changes it.
    m_timetolive = -1L;
    timestamp_enabled = true;
    msgid_enabled = true;
    this.transfxm = null;
    // Read once, so the producer keeps the id of the connection that was current when it was
    // created.
    this.connection_id = 
          jms_sess.jms_conn.getConnectionID();
    // The session is told about the producer only after every field above has been set.
    sess.attach(this);
  }

  /**
   * Native enqueue used by enqueue when the session has a native AQ context and the message is
   * neither an ADT message nor bound for SYS.ANYDATA. msgType is the index enqueue chooses from
   * the message class, priority is already mapped, ttlSecs is in whole seconds or -1, and the
   * message id is read back from the message object after the call returns.
   */
  private native void ocienq(String queueName, Message message,
                             int msgType, boolean genPayload, int priority, 
                             int visibility, int deliveryMode, 
                             long ttlSecs, AQjmsAgent [] recipients,
                             long [] handles, long ctx_handle,
                             String transformation) 
                             throws java.lang.Exception;


  // ------------------------------------------------------------------------
  // Message Producer -
  // ------------------------------------------------------------------------

  // Set to disable message id
  public synchronized void setDisableMessageID(boolean value) 
      throws JMSException
  {
    checkClosed("setDisableMessageID");
    // The getter below returns the negation again, so the pair round-trips the caller's value.
    msgid_enabled = !value;
  }


  // return if message id is disabled
  public synchronized boolean getDisableMessageID()  throws JMSException
  {
    checkClosed("getDisableMessageID");
    return !msgid_enabled;
  }

  // Set to disable message timestamp
  public synchronized void setDisableMessageTimestamp(boolean value) 
      throws JMSException
  {
    checkClosed("setDisableMessageTimestamp");
    // Stored negated, like the message-id flag.
    timestamp_enabled = !value;
  }
  
  // return if message timestamp is disabled
  public synchronized boolean getDisableMessageTimestamp() 
    throws JMSException
  {
    checkClosed("getDisableMessageTimestamp");
    return !timestamp_enabled;
  }

  // Set the default message delivery mode
  public synchronized void setDeliveryMode(int delivery_mode)  
      throws JMSException
  {
    checkClosed("setDeliveryMode");
    // Any value other than the two JMS constants is rejected with error 101 carrying the bad value
    // as text, leaving the previous mode in place.
    if (delivery_mode == DeliveryMode.PERSISTENT ||
        delivery_mode == DeliveryMode.NON_PERSISTENT)
      del_mode = delivery_mode;
    else
      AQjmsError.throwEx(101,
                         Integer.toString(delivery_mode));
  }
  
  // return message delivery mode
  public synchronized int getDeliveryMode() throws JMSException
  {
    checkClosed("getDeliveryMode");
    return del_mode;
  } 

  // Set default message priority
  public synchronized void setPriority(int priority) throws JMSException
  {
    checkClosed("setPriority");
    // No range check here; the raw value is bound at enqueue, after toJMSPriority mapping for
    // JMS-body messages in a compliant session.
    m_priority = priority;
  }

  // return default message priority
  public synchronized int getPriority() throws JMSException
  {
    checkClosed("getPriority");
    return m_priority;
  }
  
  // set default expiration of message
  public synchronized void setTimeToLive(long timeToLive) throws JMSException
  {
    checkClosed("setTimeToLive");
    // Milliseconds; enqueue converts other values to whole seconds with integer division, so 1999
    // becomes 1, while 0 and -1 both mean no expiration.
    m_timetolive = timeToLive;
  }
  
  // return message expiration
  public synchronized long getTimeToLive() throws JMSException
  {
    checkClosed("getTimeToLive");
    return m_timetolive;
  }

  // Return the queue associated with this producer
  public synchronized Queue getQueue() throws JMSException
  {
    checkClosed("getQueue");
    // Only type 10 returns its destination, cast to Queue, which may be null for a producer
    // created without one; every other type gets error 107.
    if (type == 10)
       return (Queue)prod_dest;
    else
    {
      AQjmsError.throwEx(107,
                                "TopicPublisher");
      // The compiler needs this return because throwEx is an ordinary method call, not a throw
      // statement.
      return null;
    }
  }


  // Set the transformation to be used at enqueue
  public synchronized void setTransformation(String transformation) 
  {
    // Not guarded by checkClosed and not validated; the name is only looked up when the next
    // enqueue calls getAdtType.
    transfxm = transformation;
  }

  // Get the current transformation
  public synchronized String getTransformation() 
  {
    return transfxm;
  }

  // Send to the producer's destination with the default settings
  public synchronized void send(Message message)
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-1","entry");
    checkClosed("send");
    // Types 10 and 30 pass; routing then follows the destination's own isQueue, so a producer
    // bound to a topic goes through publish with no recipient list.
    if (type != 10 && 
        type != 30)
      AQjmsError.throwEx(107,
                         "TopicPublisher");
    
    // A producer made without a destination cannot use this overload; the failure is an unchecked
    // exception rather than a JMSException.
    if (prod_dest == null)
      throw new UnsupportedOperationException(
         "send is called without a valid Queue");
    // Null sequence deviation and relative id and false visibility are passed, so the message is
    // enqueued with visibility 2 and the AQ delivery mode forced to 1 by the enqueue paths.
    if (prod_dest.isQueue())
      send(prod_dest, message, del_mode, m_priority, m_timetolive, 
             null, null, false);
    else
      publish(prod_dest, message, del_mode, m_priority, m_timetolive, 
             null, null, false, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-1","exit");
 
  }

  // Send to the producer's destination with the given settings
  public synchronized void send(Message message, int delivery_mode, 
                   int priority, long time_to_live)  
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-2","entry");
    checkClosed("send(msg,mode,prio,ttl)");
    
    // Same type check as send(Message); the caller's mode, priority and ttl replace the producer
    // defaults, and the mode is not validated here.
    if (type != 10 && 
        type != 30)
      AQjmsError.throwEx(107,
                         "TopicPublisher");

    if (prod_dest == null)
      throw new UnsupportedOperationException(
           "send is called without a valid Queue");
    // Routing again follows the destination kind, not the producer type.
    if (prod_dest.isQueue())
      send(prod_dest, message, delivery_mode, priority, time_to_live, 
             null, null, false);
    else
      publish(prod_dest, message, delivery_mode, priority, time_to_live, 
             null, null, false, null);

    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-2","exit");
  }

  
  // Send to the given queue with the default settings
  public synchronized void send(Queue queue, Message message)
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-3","entry");
    checkClosed("send(q,msg)");
    // A null queue is allowed here: the internal send then falls back to prod_dest if it has a
    // queue name.
    boolean immediate_visibility = false;
    send(queue, message, del_mode, m_priority, m_timetolive, 
         null, null, immediate_visibility);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-3","exit");
  }
  
  
  // Send to the given queue with priority, ttl etc also
  public synchronized void send(Queue queue, Message message, 
                   int delivery_mode, int priority, long time_to_live)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-4","entry");
    checkClosed("send(q,msg,mode,prio,ttl)");
    // Same as the two-argument form but with caller-supplied mode, priority and ttl; a null queue
    // again falls back to prod_dest.
    boolean immediate_visibility = false;
    send(queue, message, delivery_mode, priority, time_to_live,
         null, null, immediate_visibility);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-4","exit");
  }
  
  // Send a message, which becomes viewable immediately
  public synchronized void bufferSend(Queue queue, 
            Message message, int priority, long time_to_live)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferSend","entry");
    checkClosed("send(q,msg,prio,ttl)");
    // Immediate visibility with NON_PERSISTENT is the one combination where
    // deliveryModeFromJMSToAQ's result survives, giving AQ mode 2 instead of the forced 1; on the
    // enqueue path it also needs temporary LOB support, or error 242 is raised.
    boolean immediate_visibility = true;
    send(queue, message, DeliveryMode.NON_PERSISTENT, priority, time_to_live,
         null, null, immediate_visibility);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferSend","exit");
  }
  
          
  // Internal send method
  synchronized void send(Queue queue, Message message,
                         int delivery_mode,
                         int priority, long time_to_live, 
                         Integer sequence_deviation,
                         byte[] relative_message_id,
                         boolean immediate_visibility)
   throws JMSException
  {
    // Resolves the target queue, then picks the enqueue path. A null queue uses prod_dest when it
    // has a queue name; a given queue must have a queue name (error 143 otherwise) and be an
    // AQjmsDestination (error 125 otherwise).
    AQjmsDestination dest_queue = null;

    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-main","entry");
    checkClosed("send(q,msg,mode,prio,ttl,dev..)");
    // Checked before the destination, so a null message fails with error 133 even when the
    // destination is also missing.
    if (message == null)
      AQjmsError.throwEx(133);

    if (queue == null)
    {
      // Implicit queue takes precedence
          if (prod_dest == null || prod_dest.getQueueName() == null) 
            AQjmsError.throwInvalidDestEx(143);
          else 
          {
            AQjmsOracleDebug.trace(5,"AQjmsProducer.send",
                                   "prod_dest: "+prod_dest.getCompleteName());
        dest_queue = prod_dest;
          }
    }
    else
    {
      // queue specified by caller
      if (queue.getQueueName() != null)
      {
        if (queue instanceof AQjmsDestination)
        {
          AQjmsOracleDebug.trace(5,"AQjmsProducer.send",
            "queue: "+((AQjmsDestination)queue).getCompleteName());
          dest_queue = (AQjmsDestination)queue;
        }
        else
          AQjmsError.throwInvalidDestEx(125);
      }
      else
        AQjmsError.throwInvalidDestEx(143);
    }

    AQjmsOracleDebug.trace(5,"AQjmsProducer.send","dest_queue: "+
                            dest_queue.getCompleteName());

    // We can be doing a send message for a Queue or a Topic
    if (AQjmsConstants.useJdbcAQ() && 
        jms_sess.getDriver().equalsIgnoreCase("thin")
        && !isXMLType(message))
       jdbcEnqueue(dest_queue, message, delivery_mode, priority, time_to_live,
                    sequence_deviation, relative_message_id,
                    immediate_visibility, null);
    else
       enqueue(dest_queue, message, delivery_mode, priority, time_to_live,
                    sequence_deviation, relative_message_id,
                    immediate_visibility, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-main","exit");
 
  }

  /**
   * Compares the payload's class name as a string, so no XMLType class has to be loadable; non-ADT
   * messages and a null payload both give false.
   */
  private boolean isXMLType(Message message) throws JMSException
  {
    boolean is_xmltype = false;
    if (message instanceof AQjmsAdtMessage)
    {
       Object ojmsPayload = 
         ((AQjmsAdtMessage)message).getAdtPayload();
       is_xmltype = false;
       is_xmltype = ojmsPayload != null && ojmsPayload.getClass().getName().
         equals("oracle.xdb.XMLType");
    }
         
    return is_xmltype;      
  }

  // Get the adt type
  private String getAdtType(AQjmsDestination dest) throws JMSException
  {
    // Every payload-type check and conversion in this class runs on this value, so with a
    // transformation set, messages are validated against the transformation's source type rather
    // than the queue table's type.
    String adt_type = null;
    if(transfxm == null)
      adt_type = dest.getAdtType();
    else
    {
      adt_type = AQjmsUtil.getTransType(
                          jms_sess.getDBConnection(),dest,transfxm).getSourceType();
    }
    return adt_type;
  } 
 

  // internal send method thru JDBC
  synchronized void jdbcEnqueue(AQjmsDestination dest, Message message,
                         int delivery_mode,
                         int priority, long time_to_live, 
                         Integer sequence_deviation,
                         byte[] relative_message_id,
                         boolean immediate_visibility,
                         AQjmsAgent [] recipientList)
   throws JMSException
  {
    // Builds AQMessageProperties and AQEnqueueOptions from the message and arguments, converts the
    // payload to a Datum and calls the driver's enqueue on the session connection. The finally
    // block runs messageSendCallback and unlock on every exit from the try, each guarded so its
    // own failure is ignored.
    AQjmsMessage ojmsMessage;
    String adt_type;

    AQjmsOracleDebug.trace(4,"AQjmsProducer.jdbcEnqueue","entry");

    if (message == null)
      AQjmsError.throwEx(133);
    if (dest == null)
      AQjmsError.throwEx(127);
     
    // A foreign JMS message is rebuilt as a new message from the session, so later steps and the
    // assigned id land on the copy; the end of the try copies headers back onto the caller's
    // object.
    ojmsMessage = (AQjmsMessage)convertForeignMessage(jms_sess, message);
   
    try
    {
      adt_type = getAdtType(dest);

      // a header-only message is turned into a full-body message
      // of the destination's type
      if (ojmsMessage.isHeaderOnly())
      {
        // The new body class follows the payload type, for example SYS.AQ$_JMS_TEXT_MESSAGE gives
        // an AQjmsTextMessage, and SYS.ANYDATA or SYS.AQ$_JMS_MESSAGE give a bytes message.
        ojmsMessage = (AQjmsMessage)convertHeaderMessage(ojmsMessage, 
          adt_type);
        ojmsMessage.setStringProperty2("JMS_OracleHeaderOnly", "yes"); 
      }
      
      // usingOCI is false on this path, so a SYS.AQ$_JMS_MESSAGE destination accepts JMS-body
      // messages only if the session reports generic message support; mismatches raise error 108.
      checkMessageType(adt_type, ojmsMessage, false);
      // ADT messages are left out here and below: only other messages get the delivery-mode and
      // connection-id string properties and the extended header.
      if (!(ojmsMessage instanceof AQjmsAdtMessage))
          ojmsMessage.setStringProperty2(
           "JMS_OracleDeliveryMode", ""+delivery_mode);
      if (dest.isTopic() && !(ojmsMessage instanceof AQjmsAdtMessage))
        ojmsMessage.setStringProperty2(
           "JMS_OracleConnectionID", this.connection_id);
      // One timestamp feeds both JMSTimestamp and the expiration computed after enqueue, so
      // expiration is exactly timestamp plus ttl.
      long msgTimestamp = System.currentTimeMillis();
      ojmsMessage.setJMSTimestamp(msgTimestamp);
      // If lock reports false, error 122 is raised; the finally block below still runs.
      if (!lock("jdbcEnqueue", -1))
        AQjmsError.throwEx(122);
 
      // Get the db connection
      OracleConnection dbConn = 
             (OracleConnection)jms_sess.getDBConnection();
      if (!(ojmsMessage instanceof AQjmsAdtMessage))
      {
        // A reply-to agent with a single-space name and protocol 0 is set when none is present,
        // then the user id and the converted property list are placed on the extended header.
        AQjmsMessageHeaderExt headerExt = 
               ojmsMessage.getMessageHeaderExt();
        // populate a dummy replyto when none is set
        if (headerExt.getReplyto() == null)
        {
          AQjmsAgent dummy_agt = new AQjmsAgent(" ",null,0);
          headerExt.setReplyto(dummy_agt);
        }
        AQjmsConnection jmsConn = jms_sess.getJmsConnection();
        // A session without a JMS connection leaves the user id null instead of failing.
        headerExt.setUserid((jmsConn == null) ? null
                            : jmsConn.getUserName() );
        AQjmsPropertyList propList = 
                 AQjmsMessage.convertHashtableToPropertyList(
                               ojmsMessage.getPropertiesHashtable());
        headerExt.setProperties(propList);
      }
      String destName = dest.getCompleteName();

      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue","destination Name: "+
                               destName);


      AQMessageProperties msgprop = AQFactory.createAQMessageProperties();
      msgprop.setDelay(ojmsMessage.getDelay());
      msgprop.setExceptionQueue(ojmsMessage.getExceptionQueue());
      // The mapped priority is both bound into the properties and stored as JMSPriority after
      // enqueue.
      if (ojmsMessage.isJMSBody() && jms_sess.getCompliant())
        priority = AQjmsMessage.toJMSPriority(priority);         
      msgprop.setPriority(priority);
      msgprop.setCorrelation(ojmsMessage.getJMSCorrelationID());

      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue","set correlation: "+
                             ojmsMessage.getJMSCorrelationID());

      // A null sender id leaves the sender unset; otherwise name, address and protocol are copied
      // into a new AQAgent.
      AQjmsAgent sender = ojmsMessage.getSenderID();
      if (sender != null)
      {
        AQAgent aqSender = AQFactory.createAQAgent(); 
        aqSender.setName(sender.getName());
        aqSender.setAddress(sender.getAddress());
        aqSender.setProtocol(sender.getProtocol());
        msgprop.setSender(aqSender);
        AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                               "set sender_name: "+sender.getName()+
                               "\nset sender_addr: "+sender.getAddress()+
                               "\nset sender_protocol: "+sender.getProtocol());
      }
      // Only the publish paths pass a recipient list; an empty array is handled the same as null.
      if (recipientList != null && recipientList.length>0)
      {
        AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue","recipient list specified");
        AQAgent[] aqRecpList = new AQAgent[recipientList.length];

        for (int i = 0; i<recipientList.length; i++) {
          aqRecpList[i] = AQFactory.createAQAgent();
          aqRecpList[i].setAddress(recipientList[i].getAddress());
          aqRecpList[i].setName(recipientList[i].getName());
          aqRecpList[i].setProtocol(recipientList[i].getProtocol());
        }

        msgprop.setRecipientList(aqRecpList);
      }
      else
        AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                               "recipient list not specified");
 
      // 0 and -1 both become -1; other values are truncated to whole seconds before the int cast,
      // so 90500 ms gives 90.
      int ttlInSecond = 0;
      if (time_to_live == 0 || time_to_live == -1)
        ttlInSecond = -1;
      else
        ttlInSecond = (int)(time_to_live/1000);
      msgprop.setExpiration(ttlInSecond);

      // Asks the driver to return the message id, which is read back from aqMsg after enqueue.
      AQEnqueueOptions enqopt = new AQEnqueueOptions();
      enqopt.setRetrieveMessageId(true);
      int visib = 0;
 
      // Immediate visibility maps to 1 and the default case to 2 before conversion to the driver's
      // enum.
      if (immediate_visibility)
         visib = 1;
      else
         visib = 2;
      enqopt.setVisibility(AQjmsConstants.toEnqueueVisibilityEnum(visib));

      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                           "visibility: "+visib);

      // Messages visible only on commit always use AQ persistent delivery.
      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                 "JMS delivery mode: "+delivery_mode);
      // The JMS mode only survives when visibility is immediate; for example send(queue, msg) with
      // NON_PERSISTENT still enqueues with AQ mode 1, while bufferSend gives 2.
      int aqDeliveryMode = deliveryModeFromJMSToAQ(delivery_mode);
      if (! immediate_visibility)
        aqDeliveryMode = 1;

      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                  "AQ delivery mode: "+aqDeliveryMode);

      enqopt.setDeliveryMode(AQjmsConstants.toEnqueueDeliveryModeEnum(aqDeliveryMode));
      AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                   "AQ delivery mode: "+aqDeliveryMode);

      // getAdtType has already used the same transformation to validate the message type.
      if (transfxm != null)
      {
        enqopt.setTransformation(transfxm);
        AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                              "set transformation: "+transfxm);
      }

      // The deviation value goes to toSequenceDeviationEnum without a range check here, and a
      // relative id is only set together with a deviation.
      if (sequence_deviation != null)
      {
	int sd = sequence_deviation.intValue();
        enqopt.setSequenceDeviation(AQjmsConstants.toSequenceDeviationEnum(sd));
        if (relative_message_id != null)
          enqopt.setRelativeMessageId(relative_message_id);
        AQjmsOracleDebug.trace(5,"AQjmsProducer.jdbcEnqueue",
                "set seq_deviation: "+sequence_deviation+
                "\nset relative_msgid: "+relative_message_id);
      }

      // ADT payloads must be non-null (error 104) and implement ORAData or CustomDatum (error
      // 129); ORAData is tested first. SYS.AQ$_JMS_MESSAGE destinations use the generic container,
      // all others the type-specific one, each turned into a Datum on this connection.
      Object aqPayload = null;
      if (ojmsMessage instanceof AQjmsAdtMessage)
      {
          Object ojmsPayload =
            ((AQjmsAdtMessage)ojmsMessage).getAdtPayload();
          if (ojmsPayload == null)
          {
            AQjmsError.throwEx(104);
          }
          if (ojmsPayload instanceof ORAData)
            aqPayload = ((ORAData)ojmsPayload).toDatum(dbConn);
          else if (ojmsPayload instanceof CustomDatum)
            aqPayload = ((CustomDatum)ojmsPayload).toDatum(
              (oracle.jdbc.driver.OracleConnection)dbConn);
          else
            AQjmsError.throwEx(129);
      }
      else if (adt_type.equalsIgnoreCase(
          "SYS.AQ$_JMS_MESSAGE"))
      {
        aqPayload = ojmsMessage.
          getGenMessageCont(jms_sess, true).toDatum(dbConn);
      }
      else 
      {
        aqPayload = ojmsMessage.getMessageCont(jms_sess, 
                                     true).toDatum(dbConn);
      }

      AQMessage aqMsg = AQFactory.createAQMessage(msgprop);
      // SYS.ANYDATA destinations and OPAQUE payloads are wrapped through ANYDATA.convertDatum;
      // every other payload is cast to STRUCT.
      if (adt_type.equalsIgnoreCase("SYS.ANYDATA") || (aqPayload instanceof OPAQUE))
         aqMsg.setPayload(ANYDATA.convertDatum((Datum) aqPayload));
      else
         aqMsg.setPayload((STRUCT)aqPayload);

      // Runs on the session's connection, so it joins whatever transaction that connection has
      // open until the commit check below.
      dbConn.enqueue(destName, enqopt, aqMsg);

      // The returned id becomes JMSMessageID before the remaining headers are set.
      ojmsMessage.setJMSMessageID(aqMsg.getMessageId());

      ojmsMessage.setJMSDestination(dest);
      ojmsMessage.setJMSDeliveryMode(delivery_mode);
      // Expiration uses the full millisecond ttl: a timestamp of 1000000 with ttl 5500 gives
      // 1005500, and 0 or -1 give 0.
      if (time_to_live == 0 || time_to_live == -1)
           ojmsMessage.setJMSExpiration(0);
      else
           ojmsMessage.setJMSExpiration(
              msgTimestamp + time_to_live);

      ojmsMessage.setJMSPriority(priority);
      // When isInTransaction(true) reports false the session commits at once; otherwise committing
      // is left to the caller's transaction.
      if (!jms_sess.isInTransaction(true))
         jms_sess.forceCommit();
      // Runs for foreign messages and for header-only messages replaced above, copying id,
      // destination, expiration and the other headers onto the caller's object.
      if (message != ojmsMessage)
        convertHeaders(message, ojmsMessage);
    }
    catch(SQLException ex)
    {
      AQjmsOracleDebug.traceEx(3,"AQjmsProducer.jdbcEnqueue",ex);
      // An SQLException with error code 24033 ends the method normally with no exception and skips
      // the header updates after the failing call; any other code is wrapped in AQjmsException.
      if (ex.getErrorCode()== 24033)
         return;
      throw (new AQjmsException(ex));
    }
    finally
    {
      try
      {
        // Called on success and failure alike; errors from it and from unlock are swallowed so
        // they cannot replace the outcome of the enqueue.
        ojmsMessage.messageSendCallback();
      } catch(Throwable tiex) {
      }
      try
      {
        unlock("jdbcEnqueue");
      } catch(Throwable tiex) {
      }
      AQjmsOracleDebug.trace(3,"AQjmsProducer.jdbcEnqueue", "exit");
    } 
  }

  // internal send method
  synchronized void enqueue(AQjmsDestination msg_dest, Message message,
                         int delivery_mode,
                         int priority, long time_to_live, 
                         Integer seq_deviation,
                         byte[] relative_msg_id,
                         boolean immediate_visibility,
                         AQjmsAgent [] recipient_list)
   throws JMSException
  {
    // Enqueues one message either through ocienq or through a callable statement whose parameter
    // positions come from getIndex. The lock is taken before the try whose finally unlocks, then
    // conversion, type check and header setup run, parameters are bound and executed, the LOB body
    // may be written once the id is known, and the headers are updated.
    Connection db_conn = null;
    AQjmsConnection jms_conn = null;
    String owner = null;
    AQjmsMessageHeaderExt header_ext = null;
    AQjmsPropertyList prop_list = null;
    String q_name = "";
    OracleCallableStatement enq_stmt = null;
    ResultSet rset = null;
    AQjmsAgent sender = null;
    byte[] b_array = null;
    byte[] msg_id = null;
    String str_mid = null;
    Integer visib = null;
    Integer prior = null;
    Integer delay = null;
    long expire = 0L;
    long ttl_secs = 0L;
    Integer p_type = null;
    Hashtable map = null;
    Vector recp_list = null;
    int num_recps = 0;
    ARRAY recp_array = null;
    Object co_payload = null;
    BigDecimal prot = null;
    String userid = null;

    String exceptionQ = null;
    int msg_delay = 0;
    AQjmsAgent dummy_agt = null;
    AQjmsSignature signature = null;
    int index = 0;
    boolean gen_pload = false;
    boolean is_anydata_dest = false;
    Message orig_msg = null;
    boolean use_templobs = false;
    
    
    String adt_type = null;
    boolean writeLobLater = true;
    // Taken once so JMSTimestamp and the expiration base share one instant.
    Date curr_date = new Date();

    AQjmsOracleDebug.trace(4,"AQjmsProducer.enqueue","entry");
    if (message == null)
      AQjmsError.throwEx(133);
    // Acquired before the outer try, so a failed lock raises error 122 without reaching unlock.
    if (!lock("enqueue", -1))
      AQjmsError.throwEx(122);

    try
    {
      // a foreign or header-only message is turned into a full-body
      // message of the destination's type
      orig_msg = message;
      // orig_msg keeps the caller's object; if either conversion replaces it, headers are copied
      // back after the inner try.
      message =  convertForeignMessage(jms_sess, message);
      adt_type = getAdtType(msg_dest);
      message = convertHeaderMessage(message, adt_type);

      // The mapped value is what gets bound and later stored as JMSPriority.
      if (((AQjmsMessage)message).isJMSBody() && jms_sess.getCompliant())
        priority = AQjmsMessage.toJMSPriority(priority);         
      if (((AQjmsMessage)message).isHeaderOnly())
        ((AQjmsMessage)message).setStringProperty2(
          "JMS_OracleHeaderOnly", "yes"); 
      if (!(message instanceof AQjmsAdtMessage))
          ((AQjmsMessage)message).setStringProperty2(
            "JMS_OracleDeliveryMode", ""+delivery_mode);
      if (msg_dest.isTopic() && !(message instanceof AQjmsAdtMessage))
        ((AQjmsMessage)message).setStringProperty2(
           "JMS_OracleConnectionID", this.connection_id);   
      message.setJMSTimestamp(curr_date.getTime());

      if (msg_dest == null) 
        AQjmsError.throwEx(127);      

      jms_conn = jms_sess.getJmsConnection();
  
      // An ANYDATA destination never takes the native path and is flagged to writeLob after
      // enqueue.
      is_anydata_dest = adt_type.equalsIgnoreCase("SYS.ANYDATA");

      // The same flag decides below whether immediate visibility is allowed and how getMessageCont
      // builds the body.
      use_templobs = jms_sess.toUseTempLobs();

      // Computed before checkMessageType because that check treats SYS.AQ$_JMS_MESSAGE
      // destinations as accepting JMS-body messages whenever the native path is used.
      boolean usingOCI = jms_sess.hasOciAQContext() && 
                         (!(message instanceof AQjmsAdtMessage)) && 
                         !is_anydata_dest;
      checkMessageType(adt_type, message, usingOCI);

      q_name = msg_dest.getCompleteName();
      AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", "q_name: " + q_name);

      // 5500 ms becomes 5 seconds here, and the expiration header is later rebuilt from these
      // seconds, so it ends up timestamp plus 5000.
      if (time_to_live == 0 || time_to_live == -1)
        ttl_secs = -1;
      else
        ttl_secs = time_to_live/1000;
 
      try
      {
        db_conn = jms_sess.getDBConnection();
        // The connection's type map receives the agent type mapping before the statement path
        // binds parameters; any failure getting connection or map becomes error 112.
        map = (java.util.Hashtable)((OracleConnection)db_conn).getTypeMap();
      } catch(Exception ex)
      {
        AQjmsError.throwEx(112, ex);
      }

      try
      {
        if (!(message instanceof AQjmsAdtMessage))
        {
          // Same extended-header setup as jdbcEnqueue and getHeaderWithProperties: reply-to agent,
          // user id and property list.
          header_ext = ((AQjmsMessage)message).getMessageHeaderExt();
          if (header_ext.getReplyto() == null)
          {
            dummy_agt = new AQjmsAgent(" ", null, 0);
            header_ext.setReplyto(dummy_agt);
          }
          userid = jms_conn.getUserName();
          header_ext.setUserid(userid);
          prop_list = AQjmsMessage.convertHashtableToPropertyList(
                                 ((AQjmsMessage)message).getPropertiesHashtable());
          header_ext.setProperties(prop_list);
        }

        // Delay, exception queue and signature are read before binding, and delay and exception
        // queue are written back onto the message after enqueue.
        msg_delay = ((AQjmsMessage)message).getDelay();
        exceptionQ = ((AQjmsMessage)message).getExceptionQueue(); 
        signature = ((AQjmsMessage)message).getSignature();

        // Tells both the native call and the statement that the destination stores the generic
        // SYS.AQ$_JMS_MESSAGE type.
        gen_pload = "SYS.AQ$_JMS_MESSAGE".equalsIgnoreCase(adt_type);

        AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                 "JMS delivery mode: "+delivery_mode);
        
        int aqDeliveryMode = deliveryModeFromJMSToAQ(delivery_mode);
        // Immediate visibility needs temporary lobs.
        if (immediate_visibility)
        {
          // Without temporary LOB support immediate visibility is refused with error 242 rather
          // than changed to visibility 2.
          if (jms_sess.toUseTempLobs())
            visib = new Integer(1);
          else // visibility is not supported
            AQjmsError.throwEx(242);	
        }
        else
          visib = new Integer(2);
        if (visib.intValue()!=1) {
          // If visibility is on commit, always use aq persistent.
          aqDeliveryMode = 1;
        }
        AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                   "visibility: "+visib);
        AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                   "AQ delivery mode: "+aqDeliveryMode);

        if (usingOCI)
        {
          // m_type is chosen from the message class: text 0, bytes 1, stream 2, map 3, object 4;
          // any other class raises error 122.
          long [] hdls = jms_sess.getOCIHandles();
          int m_type = 0;

          if (message instanceof AQjmsTextMessage) m_type = 0;
          else if (message instanceof AQjmsBytesMessage) m_type = 1;
          else if (message instanceof AQjmsStreamMessage) m_type = 2;
          else if (message instanceof AQjmsMapMessage) m_type = 3;
          else if (message instanceof AQjmsObjectMessage) m_type = 4;
          else AQjmsError.throwEx(122,
            "wrong msg type for OCI calls");
          AQjmsOracleDebug.println("Context: "+jms_sess.oci_aq_cntxt);

          // Receives the mapped priority, ttl in seconds, numeric visibility and AQ mode, the
          // recipient list unchanged, plus the session handles and context.
          ocienq(q_name, message, m_type, gen_pload, priority, visib.intValue(),
                 aqDeliveryMode, ttl_secs, recipient_list, 
                 hdls, jms_sess.oci_aq_cntxt, transfxm);
          // The native call returns nothing, so the id is read back from the message afterwards.
          msg_id = ((AQjmsMessage)message).getJMSMessageIDAsBytes();
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue","message id: " +
                                    message.getJMSMessageID());
        }
        else 
        {
          // Maps SYS.AQ$_AGENT to AQOracleAgent in the connection's type map; a missing class
          // reaches the ClassNotFoundException handler as error 146.
          map.put("SYS.AQ$_AGENT", Class.forName("oracle.AQ.AQOracleAgent"));

          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
             "message type: "+message.getClass().getName());
          
          // enquStmtType selects the statement shape: 2 for ADT with recipients, 3 for ADT
          // without, 1 for other messages; getIndex combines it with the database version to
          // locate each named parameter.
          int enquStmtType = 0;
          
          // figure out payload for this message
          if (message instanceof AQjmsAdtMessage)
          {
          
            co_payload = ((AQjmsAdtMessage)message).getAdtPayload();
            if (co_payload == null)
            {
              AQjmsError.throwEx(104);
            }

            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
               "co_payload: "+co_payload.getClass().getName());

            if (recipient_list != null && recipient_list.length>0) {
              AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                 "recipient list specified");
              enq_stmt = jms_sess.getAdtStmt();
              enquStmtType = 2;
            }
            else{
              AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                 "recipient list not specified");
              enq_stmt = jms_sess.getAdtNoRecplStmt();
              enquStmtType = 3;
            }
          }
          else if (message instanceof AQjmsMessage)
          {
            // The session chooses the statement from the message itself.
            enq_stmt = jms_sess.getEnqueueStmt(message);
            enquStmtType = 1;
          }
          else
            AQjmsError.throwEx(129);
        
          // set parameter: queue name
          enq_stmt.setString(
            getIndex(enquStmtType, "queue_name"), q_name);
          AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
            "set queue_name: " + q_name);
        
          // set sender id , message could have null sender id
          sender = ((AQjmsMessage)message).getSenderID();
          // A missing sender is bound as null name and address with protocol 0, so all three
          // parameters are always set.
          if (sender != null)
          {
            enq_stmt.setString(getIndex(enquStmtType, 
                               "sender_name"), sender.getName());
            enq_stmt.setString(getIndex(enquStmtType, 
                               "sender_addr"), sender.getAddress());
            enq_stmt.setInt(getIndex(enquStmtType, 
                            "sender_protocol"), sender.getProtocol());
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                   "set sender_name: "+sender.getName()+
                  "\nset sender_addr: "+sender.getAddress()+
                   "\nset sender_protocol: "+sender.getProtocol());
          }
          else
          {
            enq_stmt.setString(getIndex(enquStmtType, 
                               "sender_name"), null);
            enq_stmt.setString(getIndex(enquStmtType, 
                               "sender_addr"), null);
            enq_stmt.setInt(getIndex(enquStmtType, 
                               "sender_protocol"), 0);
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                        "set sender_name: null"+
                        "\nset sender_addr: null\nset sender_protocol: null");
          }
        
          // original_msgid is always bound as SQL NULL on this path.
          enq_stmt.setNull(
            getIndex(enquStmtType, "original_msgid"),
                                   java.sql.Types.BINARY);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue","set original_msgid: null");
        
          enq_stmt.setString(getIndex(enquStmtType, 
                             "correlation"), 
                             message.getJMSCorrelationID());
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set correlation: "+message.getJMSCorrelationID());
        
          // visib is 1 only for immediate visibility, otherwise 2.
          enq_stmt.setObject(getIndex(enquStmtType, "visibility"),
                             visib, java.sql.Types.INTEGER);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set visibility: "+visib);
        
          prior = new Integer(priority);
          enq_stmt.setObject(getIndex(enquStmtType, "priority"), 
                             prior, java.sql.Types.INTEGER);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue","set priority: "+prior);
        
          // msg could have delay specified
          delay = new Integer(msg_delay);
          enq_stmt.setObject(getIndex(enquStmtType, "delay"), 
                             delay, java.sql.Types.INTEGER);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue","set delay: "+delay);
        
          // Bound in whole seconds, or -1 for no expiration.
          enq_stmt.setLong(getIndex(enquStmtType, "expiration"),
                            ttl_secs);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set expiration: "+ttl_secs);
        
          // Only deviation values 2 and 3 pass, anything else raises error 154; without a
          // deviation both it and relative_msgid are bound as NULL.
          if (seq_deviation != null)
          {
            if (seq_deviation.intValue() != 
                   2 &&
                seq_deviation.intValue() !=
                   3)
              AQjmsError.throwEx(154);
            else
            {
              enq_stmt.setObject(getIndex(enquStmtType, 
                                 "sequence_deviation"), 
                                 seq_deviation, java.sql.Types.INTEGER);
              if (relative_msg_id != null)
                enq_stmt.setObject(getIndex(enquStmtType, 
                                 "relative_msgid"), 
                                 relative_msg_id, java.sql.Types.BINARY);
              else
                enq_stmt.setNull(getIndex(enquStmtType, 
                                 "relative_msgid"), 
                                 java.sql.Types.BINARY);
              AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                "set seq_deviation: "+seq_deviation+
                "\nset relative_msgid: "+relative_msg_id);
            }
          }
          else
          {
            enq_stmt.setNull(getIndex(enquStmtType, 
                             "sequence_deviation"), 
                             java.sql.Types.NUMERIC);
            enq_stmt.setNull(getIndex(enquStmtType, 
                             "relative_msgid"), 
                             java.sql.Types.BINARY);
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
               "set seq_deviation: null\nset relative_msgid: null");
          }
        
          // msg could have exception queue specified
          enq_stmt.setString(
            getIndex(enquStmtType, "exception_queue"), exceptionQ);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set exception_queue: "+exceptionQ);
        
          // payload_type is always bound as 1 on this path.
          p_type = new Integer(1);
          enq_stmt.setObject(
           getIndex(enquStmtType, "payload_type"), 
                           p_type, java.sql.Types.INTEGER);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set payload_type: "+p_type);
        
          // msgid is an output parameter, read after execution.
          enq_stmt.registerOutParameter(getIndex(enquStmtType, "msgid"), 
                                        java.sql.Types.BINARY);
          AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "register out parameter msgid.");
        
          // getIndex returns -1 when the statement shape for this database version lacks the
          // parameter, and each optional bind below is then skipped.
          if ((index = getIndex(enquStmtType, "recipients")) 
             != -1)
          {
            // An empty recipient array is bound as a NULL SYS.AQ$_RECIPIENTS rather than passed to
            // createRecpArrayfromAgentList, which would reject it with error 145.
            if (recipient_list != null && recipient_list.length>0) {
              recp_array = createRecpArrayfromAgentList(recipient_list);
              enq_stmt.setObject(index, recp_array, java.sql.Types.ARRAY);
            }
            else
              enq_stmt.setNull(
                index, java.sql.Types.ARRAY, "SYS.AQ$_RECIPIENTS");
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                     "set recipients: "+recipient_list);
          }
        
          if ((index = getIndex(enquStmtType, "object_user_data")) 
             != -1)
          {
            // CustomDatum is tested before ORAData here, the reverse of jdbcEnqueue, so a payload
            // implementing both is bound with setCustomDatum.
            if (co_payload instanceof CustomDatum)
              enq_stmt.setCustomDatum(index, (CustomDatum)co_payload);
            else if (co_payload instanceof ORAData)
              enq_stmt.setORAData(index, (ORAData)co_payload);
            else
              AQjmsError.throwEx(129);
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                                "set object_user_data: "+co_payload);
          }
        
        
          // for jms_message
          if ((index = getIndex(enquStmtType, "jms_message")) 
             != -1)
          {
            // writeLobLater is read after getMessageCont has built the container and drives both
            // create_new_lob below and the writeLob call after enqueue; when the statement has no
            // jms_message parameter it stays true.
            enq_stmt.setORAData(index, 
                  ((AQjmsMessage)message).getMessageCont(jms_sess, use_templobs));  
            writeLobLater = ((AQjmsMessage) message).getWriteLobLater(); 
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                                 "set jms_message: "+message);
          }
        
        
          // optional AQ signature
          if ((index = getIndex(enquStmtType, "signature")) 
                 != -1)
          {
            // A null signature is bound as a NULL SYS.AQ$_SIG_PROP.
            if (signature != null)
              enq_stmt.setORAData(index, signature);
            else
              enq_stmt.setNull(
                index,java.sql.Types.STRUCT,"SYS.AQ$_SIG_PROP");
            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue",
                     "set signature: "+signature);
          }
         
          // optional transformation property
          if ((index = getIndex(enquStmtType, "transformation")) 
                 != -1)
          {
            enq_stmt.setString(index, transfxm);
            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue",
                     "set transformation: "+transfxm);
          }
          // indicates if self-generated 
          if ((index = getIndex(enquStmtType, "gen_payload")) 
                != -1)
          {
            // 1 when the destination stores the generic SYS.AQ$_JMS_MESSAGE type, otherwise 0.
            if (gen_pload)
            {
              enq_stmt.setInt(index, 1);
            }
            else
            {
              enq_stmt.setInt(index, 0);
            }
            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                                      "set gen_payload: " + gen_pload);
          }

          // indicates if an empty lob is created, to be written later
          if ((index = getIndex(enquStmtType, "create_new_lob")) 
                != -1)
          {
            Integer create_empty_lob;
            if(writeLobLater)
            {
              create_empty_lob = new Integer(1);
            }
            else
            {
              create_empty_lob = new Integer(0);
            }
            enq_stmt.setObject(index, create_empty_lob, java.sql.Types.INTEGER);
            AQjmsOracleDebug.trace(5, "AQjmsProducer.enqueue", 
                                      "set create_new_lob: " + create_empty_lob);
          } 
 
          // transform delivery mode into aq delivery mode
          if ((index = getIndex(enquStmtType, "delivery_mode")) != -1)
          {
            // The bound AQ mode is the one forced to 1 when visibility is not immediate.
            enq_stmt.setInt(index, aqDeliveryMode);
            AQjmsOracleDebug.trace(5,"AQjmsProducer.enqueue",
                   "set AQ delivery_mode: "+aqDeliveryMode);
          }
        
          // Execution time is traced at level 1, unlike the level 5 parameter traces.
          long starttime = System.currentTimeMillis();
          rset = enq_stmt.executeQuery();
          long endtime = System.currentTimeMillis();
          AQjmsOracleDebug.trace(1,"AQjmsProducer.enqueue",
             "execute Query "+(endtime-starttime)+" msecs");
             
          // The id comes from the msgid out parameter; the result set is not read.
          msg_id =  enq_stmt.getBytes(
            getIndex(enquStmtType, "msgid"));

          // Automatically set JMS message id
          ((AQjmsMessage)message).setJMSMessageID(msg_id);
        }

        // write the lob once the message id is known
        if (((AQjmsMessage)message).getWriteLobLater())
        {
          ((AQjmsMessage)message).writeLob(jms_sess, 
             msg_dest.getCompleteTableName(),
            msg_id, is_anydata_dest);
        }
        // Re-read from the message so both the native and statement paths end with the id the
        // message now holds.
        msg_id = ((AQjmsMessage)message).getJMSMessageIDAsBytes();
        
        // Set the message properties automatically
        message.setJMSDestination(msg_dest);

        // Set delivery mode
        message.setJMSDeliveryMode(delivery_mode);

        // Set expiration
        if (time_to_live == 0 || time_to_live == -1)
          message.setJMSExpiration(0);
        else
        {
          // Built from whole seconds, so a timestamp of 1000000 with ttl 5500 ms gives 1005000.
          expire = curr_date.getTime() + 
                          ttl_secs*1000;
          message.setJMSExpiration(expire);
        }
        message.setJMSPriority(priority);

        // set delay and exception queue
        ((AQjmsMessage)message).setDelay(msg_delay);
        ((AQjmsMessage)message).setExceptionQueue(exceptionQ);
       
        // When isInTransaction(true) reports false the session commits at once; otherwise the
        // caller's transaction decides.
        if (!jms_sess.isInTransaction(true))
          jms_sess.forceCommit();

      }
      catch(SQLException ex)
      {
        // The statement is handed to destroyStmt before deciding whether to rethrow; errors while
        // destroying it are only traced.
        try
        {
          if (enq_stmt != null)
             jms_sess.destroyStmt(enq_stmt);
        } catch(Exception ex2)
        {
          AQjmsOracleDebug.traceEx(5,"AQjmsProducer.enqueue-ex2",ex2);
        }
        AQjmsOracleDebug.traceEx(3,"AQjmsProducer.enqueue-ex",ex);
              
        // Error code 24033 is swallowed: the header updates after the failing call are skipped and
        // no exception reaches the caller.
        if (ex.getErrorCode()!= 24033)
        {
          throw (new AQjmsException(ex));
        }
      }
      catch(java.lang.ClassNotFoundException ex2)
      {
        AQjmsError.throwEx(146, ex2);
      }
      catch(Exception ex3)
      {
        // JMSExceptions raised inside this try by the checks above, such as 104, 122, 129 or 154,
        // are caught here too and re-raised through error 204.
        AQjmsOracleDebug.traceEx(3,"AQjmsProducer.enqueue-ex3",ex3);
        AQjmsError.throwEx(204, ex3);
      }
      finally
      {
        ((AQjmsMessage)message).messageSendCallback();
      }
      // Runs only when the inner try completed or an SQLException was swallowed; headers go from
      // the converted message to the caller's object.
      if (orig_msg != message)
        convertHeaders(orig_msg, message);
    }
    finally
    {
      // Reached on every path after a successful lock, including exceptions.
      unlock("enqueue");
      AQjmsOracleDebug.trace(4,"AQjmsProducer.enqueue","exit");
    }
  }

  /**
   * PERSISTENT maps to 1 and every other value, valid or not, to 2; both enqueue paths override
   * the result with 1 when visibility is not immediate.
   */
  private int deliveryModeFromJMSToAQ(int delivery_mode)
  {
    int aqDeliveryMode = 0;
    if (delivery_mode == DeliveryMode.PERSISTENT)
      aqDeliveryMode = 1;
    else
      aqDeliveryMode = 2;
    return aqDeliveryMode;
  }


  // get the parameter index given the enqstmt type and name
  private int getIndex(int enquStmtType, String paraName)
    throws JMSException
  {
    // Positions depend on the database version and statement shape; -1 means that shape has no
    // parameter of this name.
    int index = AQjmsInterOp.getEnqueueStmtIndex(
          jms_sess.getDBVersion(), enquStmtType,paraName);

    if (index != -1)
      AQjmsOracleDebug.trace(5,"AQjmsProducer.getIndex",
        "parameter: "+paraName+", index: "+index);

    return index;
  }

  // Topic publisher methods
  // Return the topic associated with this producer
  public synchronized Topic getTopic() throws JMSException
  {
    checkClosed("getTopic");
    // Only type 20 returns its destination, cast to Topic; every other type gets error 107.
    if (type == 20)
      return (Topic)prod_dest;
    else
    {
      AQjmsError.throwEx(107,
                         "QueueReceiver");
      return null;
    }
  }



  // Standard JMS form of publish
  public synchronized void publish(Message message)
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-1","entry");

    checkClosed("publish");
    // Only type 20 passes; the producer's destination is handed to the internal publish, which
    // accepts it as any AQjmsDestination.
    if (type != 20)
      AQjmsError.throwEx(107,
                         "QueueSender");
    
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "publish is called without a valid Topic");

    publish(prod_dest, message, del_mode, m_priority, m_timetolive, 
             null, null, false, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-1","exit");

  }

  public synchronized void publish(Message message, int delivery_mode, int priority,
                   long time_to_live) 
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-2","entry");
    checkClosed("publish(msg,mode,prio,ttl)");
    if (type != 20)
      AQjmsError.throwEx(107,
                         "QueueSender");
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "publish is called without a valid Topic");
    
    publish(prod_dest, message, delivery_mode, priority, time_to_live, 
             null, null, false, null);

    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-2","exit");
  }

  /**
   * No producer-type check, so any producer can publish to an explicit topic; a null topic falls
   * back to prod_dest in the internal publish.
   */
  public synchronized void publish(Topic topic, Message message)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-3","entry");
    publish(topic, message, del_mode, m_priority, m_timetolive, 
             null, null, false, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-3","exit");
  }
  public synchronized void publish(Topic topic, Message message, int delivery_mode, int priority,
                                   long time_to_live) throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-4","entry");
    publish(topic, message, delivery_mode, priority, time_to_live, 
            null, null, false, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-4","exit");
  }

  public synchronized void bufferPublish(Topic topic, 
          Message message, int priority, long time_to_live)
  throws JMSException
  {
     AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferPublish","entry");
     // Same forced NON_PERSISTENT mode and immediate visibility as bufferSend, so on the enqueue
     // path temporary LOB support is required.
     boolean immediate_visibility = true;
     publish(topic, message, DeliveryMode.NON_PERSISTENT, 
             priority, time_to_live, null, null, immediate_visibility, null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferPublish","exit");
  }

  // Internal publish method
  synchronized void publish(Topic topic, Message message,
                   int delivery_mode,
                 int priority, long time_to_live, 
                 Integer sequence_deviation,
                 byte[] relative_message_id,
                 boolean immediate_visibility,
                 AQjmsAgent [] recipient_list) throws JMSException
  {
    // A null topic uses prod_dest when it has a topic name, else error 166; a given topic must be
    // an AQjmsDestination, also error 166 otherwise.
    AQjmsDestination dest_topic = null;

    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-5","entry");
    checkClosed("publish(t,msg,mode,prio,ttl,seq..)");
    if (message == null)
      AQjmsError.throwEx(133);

    if (topic == null)
    {
      // Implicit topic takes precedence
      if (prod_dest == null || prod_dest.getTopicName() == null) 
        AQjmsError.throwInvalidDestEx(166);
      else 
        dest_topic = prod_dest;
    }
    else
    {
      // Topic specified by caller
      if (topic instanceof AQjmsDestination)
      {
         AQjmsOracleDebug.trace(5,"AQjmsProducer.publish",
           "topic: "+((AQjmsDestination)topic).getCompleteName());
         dest_topic = (AQjmsDestination)topic;
      }
      else
         AQjmsError.throwInvalidDestEx(166);
    }
    // We can be doing a send message for a Queue or a Topic
    if (AQjmsConstants.useJdbcAQ() && 
        jms_sess.getDriver().equalsIgnoreCase("thin")
        && !isXMLType(message))
       jdbcEnqueue(dest_topic, message, delivery_mode, priority,
           time_to_live, sequence_deviation, relative_message_id, 
           immediate_visibility, recipient_list);
    else
       enqueue(dest_topic, message, delivery_mode, priority,
           time_to_live, sequence_deviation, relative_message_id, 
           immediate_visibility, recipient_list);

    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-5","exit");

  }

  // Send using explicit recipient list
  public synchronized void publish(Message message, AQjmsAgent [] recipient_list)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-6","entry");
    checkClosed("publish(msg,rcplist)");
    // Only type 20 passes; the recipients travel down to enqueue or jdbcEnqueue, where an empty
    // array behaves as no list.
    if (type != 20)
      AQjmsError.throwEx(107,
                         "QueueSender");
    
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "publish is called without a valid Topic");

    // We can be doing a send message for a Queue or a Topic
    publish(prod_dest, message, del_mode, m_priority, m_timetolive,
       null, null, false, recipient_list);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-6","exit");
 
  }

  // Send using explicit recipient list to a specified topic
  public synchronized void publish(Topic topic, Message message, 
             AQjmsAgent [] recipient_list)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-7","entry");
    publish(topic, message, del_mode, m_priority, m_timetolive, 
            null, null, false, recipient_list);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-7","exit");
  }

  // Send using explicit recipient list, with specified modes
  public synchronized void publish(Message message, AQjmsAgent [] recipient_list,
                  int delivery_mode, int priority, long time_to_live)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-8","entry");
    // This overload does not call checkClosed itself; the internal publish it calls does.
    if (type != 20)
      AQjmsError.throwEx(107,
                         "QueueSender");
    
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "publish is called without a valid Topic");

    // We can be doing a send message for a Queue or a Topic
    publish(prod_dest, message, delivery_mode, priority, time_to_live, 
      null, null ,false, recipient_list);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-8","exit");
 
  }

  // Send using explicit recipient list to a specified topic, with specified modes
  public synchronized void publish(Topic topic, Message message, AQjmsAgent [] recipient_list,
                  int delivery_mode, int priority, long time_to_live)
  throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-9","entry");
    publish(topic, message, delivery_mode, priority, time_to_live, 
        null, null, false, recipient_list);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-9","exit");
  }

  // create ARRAY of AQOracleAgents from a list of AQjmsAgent
  private ARRAY createRecpArrayfromAgentList(AQjmsAgent [] recp_list)
    throws JMSException
  {
    // Converts each AQjmsAgent into an AQOracleAgent and wraps them in a SYS.AQ$_RECIPIENTS array
    // on the session connection. A null or empty list gives error 145, a null entry error 201, a
    // connection failure error 112, and SQL failures become AQjmsException.
    Connection db_conn = null;
    ArrayDescriptor desc = null;
    Object [] obj_array = null;
    ARRAY recp_array = null;
    int num_recps = 0;
    AQOracleAgent ora_agt = null;
    AQjmsAgent agt = null;
    int i = 0;
    int j = 0;

    AQjmsOracleDebug.trace(5,"AQjmsProducer.createRecpArrayfromAgentList","entry");
    
    if (recp_list == null || recp_list.length == 0)
      AQjmsError.throwEx(145);

    num_recps = recp_list.length;
    obj_array = new Object[num_recps];

    try
    {
      for (i = 0; i < num_recps; i++)
      {
        agt = recp_list[i];
        if (agt == null)
        {
          j = i+1;
          AQjmsError.throwEx(201);
        }
        ora_agt = new AQOracleAgent(
          agt.getName(), agt.getAddress(), agt.getProtocol());
        AQjmsOracleDebug.trace(5, "AQjmsProducer", 
            "recp[" + i + "]: "+agt.getName() +
             "::" + agt.getAddress() +
             "::" +  agt.getProtocol());
        // Order is kept: recipient i of the input is element i of the array.
        obj_array[i] = ora_agt;
      }
    }
    catch (SQLException sqlex)
    {
      throw new AQjmsException(sqlex);
    }

    try
    {
      db_conn = jms_sess.getDBConnection();
    } catch (Exception ex)
    {
      AQjmsError.throwEx(112, ex);
    }
    try
    {
      // The descriptor is looked up by type name on each call.
      desc = ArrayDescriptor.createDescriptor("SYS.AQ$_RECIPIENTS", db_conn);
      recp_array = new ARRAY(desc, db_conn, obj_array);
    } catch (SQLException sqlex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsProducer.createRecpArrayfromAgentList", sqlex);
      throw new AQjmsException(sqlex);
    }

    AQjmsOracleDebug.trace(5,"AQjmsProducer.createRecpArrayfromAgentList","exit");
    return recp_array;
  }

 

  /**
   * Close the AQjmsProducer
   */
  @Override
  public void close() throws JMSException
  {
    super.close();
  }

  /**
   * Do the AQjmsProducer specific close actions.
   */
  @Override
  protected synchronized void localClose() throws JMSException
  {
    AQjmsOracleDebug.trace(4,"AQjmsProducer.localClose","ENTRY");
    // Clearing the session reference is what makes isProducerClosed report true.
    jms_sess = null;
    AQjmsOracleDebug.trace(4,"AQjmsProducer.localClose","EXIT");
  }

  /**
   * Checks to see if AQjmsProducer is closed
   *
   * @return AQjmsProducer closed (boolean)
   */
  boolean isProducerClosed()
  {
    // Closed is defined only by the session reference being null.
    if(jms_sess == null)
    {
      AQjmsOracleDebug.trace(5,"AQjmsProducer.isProducerClosed", "Producer closed");
      return true;
    }
    return false;
  }

  /**
   * Each JMS body class is accepted on its matching SYS.AQ$_JMS_*_MESSAGE type, on SYS.ANYDATA, or
   * on SYS.AQ$_JMS_MESSAGE when generic payloads are usable. ADT messages are accepted on any type
   * except the six JMS types, and any other class is rejected. Example: a text message bound for
   * SYS.AQ$_JMS_BYTES_MESSAGE fails with error 108.
   */
  void checkMessageType(String adt_type, Message message, boolean usingOCI)
    throws JMSException
  {
     AQjmsOracleDebug.trace(5,"AQjmsProducer.checkMessageType","adt type: " + adt_type);
     AQjmsOracleDebug.trace(5,"AQjmsProducer.checkMessageType","message_class: " + 
                            message.getClass().getName());
     boolean gen_pload = adt_type.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE");
     // Generic payloads count as usable on the native path, or when the session reports generic
     // message support.
     boolean use_gen_pload = gen_pload && (usingOCI || jms_sess.hasGenMsgSupport());

     if (message instanceof AQjmsTextMessage)
     {
       if (!adt_type.equalsIgnoreCase(
               "SYS.AQ$_JMS_TEXT_MESSAGE") &&
           !adt_type.equalsIgnoreCase("SYS.ANYDATA") && !use_gen_pload)
         AQjmsError.throwEx(108,
                      "TextMessage",adt_type);
     }
     else if (message instanceof AQjmsBytesMessage)
     {
       if (!adt_type.equalsIgnoreCase(
               "SYS.AQ$_JMS_BYTES_MESSAGE") &&
           !adt_type.equalsIgnoreCase("SYS.ANYDATA") && !use_gen_pload)
         AQjmsError.throwEx(108,
                    "BytesMessage",adt_type);
     }
     else if (message instanceof AQjmsStreamMessage)
     {
       if (!adt_type.equalsIgnoreCase(
               "SYS.AQ$_JMS_STREAM_MESSAGE") &&
           !adt_type.equalsIgnoreCase("SYS.ANYDATA") && !use_gen_pload)
         AQjmsError.throwEx(108,
                    "StreamMessage",adt_type);
     }
     else if (message instanceof AQjmsMapMessage)
     {
       if (!adt_type.equalsIgnoreCase(
                 "SYS.AQ$_JMS_MAP_MESSAGE") &&
           !adt_type.equalsIgnoreCase("SYS.ANYDATA") && !use_gen_pload)
         AQjmsError.throwEx(108,
                      "MapMessage",adt_type);
     }
    else if (message instanceof AQjmsObjectMessage)
    {
      if(
          !adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_OBJECT_MESSAGE") &&
          !adt_type.equalsIgnoreCase("SYS.ANYDATA") && !use_gen_pload)
        AQjmsError.throwEx(108,
                   "ObjectMessage",adt_type);
    }
    else if (message instanceof AQjmsAdtMessage)
    {
      // ADT messages may still go to SYS.ANYDATA or a user-defined type.
      if (adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_MESSAGE")
          || adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_TEXT_MESSAGE")
          || adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_BYTES_MESSAGE")
          || adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_MAP_MESSAGE")
          || adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_OBJECT_MESSAGE")
          || adt_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_STREAM_MESSAGE") )
        AQjmsError.throwEx(108,
                    "AdtMessage", adt_type);
    }
    else
    {
      AQjmsError.throwEx(108,
              message.getClass().getName(),adt_type);
    }
  }

  // create the right message according to the dest type
  // this is to introduce a new message if the oracle aq message
  // is a HeaderOnly message.
  private static Message convertHeaderMessage(Message msg, String adt_type)
    throws JMSException
  {
    // Only header-only AQjmsMessages are replaced; a bytes body is used for SYS.ANYDATA and
    // SYS.AQ$_JMS_MESSAGE, and for any other type, user ADTs included, the message is returned
    // unchanged for checkMessageType to judge.
    if (msg instanceof AQjmsMessage && ((AQjmsMessage)msg).isHeaderOnly())
    {
      if (adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_TEXT_MESSAGE"))
        return new AQjmsTextMessage((AQjmsMessage)msg);
      else if (adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_BYTES_MESSAGE") ||
               adt_type.equalsIgnoreCase("SYS.ANYDATA") ||
               adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_MESSAGE")) 
        return new AQjmsBytesMessage((AQjmsMessage)msg);
      else if (adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_STREAM_MESSAGE"))
        return new AQjmsStreamMessage((AQjmsMessage)msg);
      else if (adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_MAP_MESSAGE"))
        return new AQjmsMapMessage((AQjmsMessage)msg);
      else if (adt_type.equalsIgnoreCase(
                "SYS.AQ$_JMS_OBJECT_MESSAGE"))
        return new AQjmsObjectMessage((AQjmsMessage)msg);
    }
    return msg;
  }

  // try to create an aq message from the incoming message
  private static Message convertForeignMessage(AQjmsSession s, Message msg)
    throws JMSException
  {
    // A non-AQjmsMessage is rebuilt through the session's factory methods with headers, properties
    // and body copied; BytesMessage is tested first, so a class implementing several body
    // interfaces becomes bytes, and a plain message gets no body.
    if (msg != null && !(msg instanceof AQjmsMessage)) {
      Message ret = null;
      if (msg instanceof BytesMessage) {
        ret = s.createBytesMessage();
      } else if (msg instanceof MapMessage) {
        ret = s.createMapMessage();
      } else if (msg instanceof ObjectMessage) {
        ret = s.createObjectMessage();
      } else if (msg instanceof StreamMessage) {
        ret = s.createStreamMessage();
      } else if (msg instanceof TextMessage) {
        ret = s.createTextMessage();
      } else {
        ret = s.createMessage();
      }
      // Headers go onto the new message first; properties follow, with system-named ones copied
      // only when isSettableSystemProperty allows.
      convertHeaders(ret, msg);
      Enumeration pe = msg.getPropertyNames();
      while (pe != null && pe.hasMoreElements()) {
        String k = (String) pe.nextElement();
        if (k != null) {
          Object myprop = msg.getObjectProperty(k);
          // Null property values are skipped.
          if (myprop != null)
            if (!AQjmsMessage.isSystemProperty(k))
              ret.setObjectProperty(k, myprop);
            else if(AQjmsMessage.isSettableSystemProperty(k))
              ret.setObjectProperty(k, myprop);
        }
      }
      if (msg instanceof BytesMessage) {
        BytesMessage retb = (BytesMessage) ret;
        BytesMessage msgb = (BytesMessage) msg;
        int len = 0;
        // Copies in 1024-byte chunks until readBytes returns -1; reset repositions the source to
        // its start and leaves the caller's message in read mode.
        byte[] buf = new byte[1024];
        msgb.reset();
        while ((len = msgb.readBytes(buf)) != -1) {
          retb.writeBytes(buf, 0, len);
        }
      } else if (msg instanceof MapMessage) {
        // Entries are copied with getObject and setObject, so each keeps its stored type.
        Enumeration e = ((MapMessage) msg).getMapNames();
        while (e != null && e.hasMoreElements()) {
          String k = (String) e.nextElement();
          ((MapMessage) ret).setObject(k, ((MapMessage) msg).getObject(k));
        }
      } else if (msg instanceof ObjectMessage) {
        Serializable body = ((ObjectMessage) msg).getObject();
        if (body != null)
          ((ObjectMessage) ret).setObject(body);
      } else if (msg instanceof StreamMessage) {
        Object item = null;
        ((StreamMessage) msg).reset();
        try {
          // Copying stops when readObject returns null or throws MessageEOFException at the end of
          // the stream.
          while ((item = ((StreamMessage) msg).readObject()) != null)
            ((StreamMessage) ret).writeObject(item);
        } catch (MessageEOFException e) {
          // EOF
        }
      } else if (msg instanceof TextMessage) {
        // A null text leaves the new message's body unset.
        String body = ((TextMessage) msg).getText();
        if (body != null)
          ((TextMessage) ret).setText(body);
      }
      return ret;
    } else {
      return msg;
    }
  }

  /**
   * Copies from msg onto ret: correlation id, reply-to and type only when non-null, the rest
   * unconditionally, including id and timestamp; used forward when building a copy and reversed
   * when handing results back to the caller's original.
   */
  private static void convertHeaders(Message ret, Message msg)
    throws JMSException
  {
        if (msg.getJMSCorrelationID() != null)
          ret.setJMSCorrelationID(msg.getJMSCorrelationID());
        if (msg.getJMSReplyTo() != null)
          ret.setJMSReplyTo(msg.getJMSReplyTo());
        if (msg.getJMSType() != null) 
          ret.setJMSType(msg.getJMSType());
        ret.setJMSDeliveryMode(msg.getJMSDeliveryMode());
        ret.setJMSDestination(msg.getJMSDestination());
        ret.setJMSExpiration(msg.getJMSExpiration());
        ret.setJMSMessageID(msg.getJMSMessageID());
        ret.setJMSPriority(msg.getJMSPriority());
        ret.setJMSRedelivered(msg.getJMSRedelivered());
        ret.setJMSTimestamp(msg.getJMSTimestamp());
   }


//************ UNIFORM JMS API ***********************************************

//-------------Methods for both Queue and Topic Producers-------------------
public Destination getDestination() throws JMSException
{
  checkClosed("getDestination");
  // May be null for a producer created without a destination.
  return prod_dest;
}

/**
 * Send a message to the given destination with the producer's default
 * delivery mode, priority and time to live. Only allowed for a producer
 * created without a destination.
 * @param destination The destination to send this message to.
 * @param message The message to send
 * @exception JMSException if JMS fails due to some internal error.
 */
public void send(Destination destination, Message message) throws JMSException
{
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-3","entry");
  checkClosed("send(dest,msg)");
  // A non-AQjmsDestination, null included, gives invalid-destination error 127; the queue or topic
  // choice then follows the destination's isQueue, not the producer type.
  if(!(destination instanceof AQjmsDestination))
      AQjmsError.throwInvalidDestEx(127);
  if(prod_dest != null)
    throw new UnsupportedOperationException(
              "MessageProducer was assigned a destination at creation time");
  if(((AQjmsDestination)destination).isQueue())
      send((Queue)destination, message, del_mode, m_priority, 
                             m_timetolive, null, null, false);
  else
      publish((Topic)destination, message, del_mode, m_priority, 
                             m_timetolive, null, null, false, null);
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-3","exit");
}

/**
 * Send a message to the given destination, specifying the delivery mode,
 * priority and time to live. The producer's defaults are not used.
 * @param destination The destination to send this message to.
 * @param message The message to send
 * @param deliveryMode The delivery mode to use.
 * @param priority The prio for this message.
 * @param timeToLive The message's lifetime (in milliseconds).
 * @exception JMSException if a JMS error occurs
 */
public void send(Destination destination, Message message, int deliveryMode, 
                int priority, long timeToLive) throws JMSException
{
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-4","entry");
  checkClosed("send(dest,msg,mode,prio,ttl)");
  if(!(destination instanceof AQjmsDestination))
      AQjmsError.throwInvalidDestEx(127);
  // Unlike the two-argument form, this overload does not reject a producer that already has a
  // destination.
  if(((AQjmsDestination)destination).isQueue())
      send((Queue)destination, message, deliveryMode, priority, 
                             timeToLive, null, null, false);
  else
      publish((Topic)destination, message, deliveryMode, priority, 
                             timeToLive, null, null, false, null);
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-4","exit");
}

/**
 * Buffer send a message to the given destination, so that it becomes
 * visible immediately. The message is sent as non-persistent.
 * @param destination The destination to send this message to.
 * @param message The message to send
 * @param priority The prio for this message.
 * @param timeToLive The message's lifetime (in milliseconds).
 * @exception JMSException if JMS fails due to some internal error.
 */
public synchronized void bufferSend(Destination destination, 
               Message message, int priority, long timeToLive)
throws JMSException
{
  AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferSend","entry");

  checkClosed("bufferSend(dest,msg,prio,ttl)");
  if(!(destination instanceof AQjmsDestination))
      AQjmsError.throwInvalidDestEx(127);
  // Both branches pass true for immediate visibility, so on the enqueue path temporary LOB support
  // is required, otherwise error 242.
  if(((AQjmsDestination)destination).isQueue())
      send((Queue)destination, message, 
            DeliveryMode.NON_PERSISTENT, priority, 
            timeToLive, null, null, true);
  else
      publish((Topic)destination, message, 
            DeliveryMode.NON_PERSISTENT, 
            priority, timeToLive, null, null, true, null);
  AQjmsOracleDebug.trace(4,"AQjmsProducer.bufferSend","exit");
}



/**
 * AQ specific method: Send a message to the given destination using the
 * specified parameters. The parameters seq dev and relative msgid
 * usually accompany each other; provide both or neither of them.
 *
 * @param destination The destination to send this message to.
 * @param message Message to send
 * @param deliveryMode delivery mode
 * @param priority message priority
 * @param timeToLive time to live
 * @param sequence_deviation sequence deviation for this message
 * @param relative_message_id AQ msgid to work with, supports sequence deviation
 * @param immediate_visibility if true the message becomes visible immediately
 * @exception JMSException if a JMS error occurs
 */    
synchronized void send(Destination destination, Message message, 
                 int deliveryMode,
                 int priority, long timeToLive, 
                 Integer sequence_deviation, byte[] relative_message_id,
                 boolean immediate_visibility)
throws JMSException
{
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-5","entry");
  checkClosed("send(dest,msg,mode,prio,ttl, seq_deviation, relative_msg_id, visib)");
  if(!(destination instanceof AQjmsDestination))
      AQjmsError.throwInvalidDestEx(127);

  // Sequence deviation and relative id reach the enqueue paths unchanged; on the enqueue path only
  // deviation values 2 and 3 are accepted.
  if(((AQjmsDestination)destination).isQueue())
      send((Queue)destination, message, 
             deliveryMode, priority, timeToLive, 
             sequence_deviation, relative_message_id,
             immediate_visibility);
  else
      publish((Topic)destination, message, 
             deliveryMode, priority, timeToLive, 
             sequence_deviation, relative_message_id, 
             immediate_visibility, null);
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-5","exit");
}

/**
 * Enqueue the specified messages in a single bulk operation.
 * @param messages messages to send
 * @exception JMSException if a JMS error occurs
 */ 
public void bulkSend(Message[] messages)
  throws JMSException
{
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-1","entry");

    checkClosed("bulkSend");
    // Same type and destination checks as send(Message), routing to the internal bulkSend or
    // bulkPublish; the null arrays are replaced by producer defaults inside bulkEnqueue.
    if (type != 10 && 
        type != 30)
    AQjmsError.throwEx(107,
      "TopicPublisher");
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "bulkSend is called without a valid Destination");
    if (prod_dest.isQueue())
      bulkSend(prod_dest, messages, null, null, null, null, null, false);
    else
      bulkPublish(prod_dest, messages, null, null, null, null, null, false, 
        (AQjmsAgent[][]) null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-1","exit");
}

/**
 * Enqueue the specified messages in a single bulk operation.
 * @param messages messages to send
 * @param deliveryModes delivery modes for the messages
 * @param priorities priorities for the messages
 * @param timesToLive times to live for the messages 
 * @exception JMSException if a JMS error occurs
 */ 
public void bulkSend(Message[] messages, int[] deliveryModes, int[] priorities, 
        long[] timesToLive) throws JMSException
{
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-2","entry");
    checkClosed("bulkSend(msg,mode,prio,ttl)");
    if (type != 10 && 
        type != 30)
    AQjmsError.throwEx(107,
      "TopicPublisher");
    if (prod_dest == null)
      throw new UnsupportedOperationException(
        "bulkSend is called without a valid Destination");
    // Routing follows the destination kind, as in the single-message send.
    if (prod_dest.isQueue())
      bulkSend(prod_dest, messages, deliveryModes, priorities, timesToLive,
        null, null, false);
    else
      bulkPublish(prod_dest, messages, deliveryModes, priorities, timesToLive,
        null, null, false, (AQjmsAgent[][]) null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-2","exit");
}

/**
 * Enqueue the specified messages in a single bulk operation.
 * @param destination destination for all messages
 * @param messages messages to send
 * @exception JMSException if a JMS error occurs
 */   
public void bulkSend(Destination destination, Message[] messages)
  throws JMSException
{
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-3","entry");
    checkClosed("bulkSend(dest,msg)");
    if(!(destination instanceof AQjmsDestination))
        AQjmsError.throwInvalidDestEx(127);
    // Null arrays again mean producer defaults; the producer type is not checked here.
    if (((AQjmsDestination) destination).isQueue())
      bulkSend((Queue) destination, messages, null, null, null, null, null, false);     
    else
      bulkPublish((Topic) destination, messages, null, null, null, null, null, 
        false, (AQjmsAgent[][]) null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.send-3","exit");
}

/**
 * Enqueue the specified messages in a single bulk operation.
 * @param destination destination for all messages
 * @param messages messages to send
 * @param deliveryModes delivery modes for the messages
 * @param priorities priorities for the messages
 * @param timesToLive times to live for the messages
 * @exception JMSException if a JMS error occurs
 */   
public void bulkSend(Destination destination, Message[] messages, 
        int[] deliveryModes, int[] priorities, long[] timesToLive)
        throws JMSException
{
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-4","entry");
    checkClosed("bulkSend(dest,msg,mode,prio,ttl)");
    if(!(destination instanceof AQjmsDestination))
        AQjmsError.throwInvalidDestEx(127);
    // The caller's arrays are passed on as given; bulkEnqueue only fills in arrays that are null.
    if (((AQjmsDestination) destination).isQueue())
      bulkSend((Queue) destination, messages, deliveryModes, priorities,
        timesToLive, null, null, false);     
    else
      bulkPublish((Topic) destination, messages, deliveryModes, priorities,
        timesToLive, null, null, false, (AQjmsAgent[][]) null);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkSend-4","exit");
}

/**
 * Internal bulkSend method
 */
synchronized void bulkSend(Queue queue, Message[] messages, 
        int[] deliveryModes, int[] priorities, long[] timesToLive,
        Integer seq_deviation, byte[] relative_msg_id,
        boolean immediate_visibility) throws JMSException
{
  AQjmsDestination dest_queue = null;

  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-main","entry");
 
  // A null array or any null element fails with error 133 before the destination is resolved.
  if (messages == null)
    AQjmsError.throwEx(133);
  for (int i = 0; i < messages.length; i++)
    if (messages[i] == null)
      AQjmsError.throwEx(133);
  
  // Queue resolution matches the internal send: prod_dest for a null queue, otherwise a named
  // AQjmsDestination.
  if (queue == null)
  {
    // Implicit queue takes precedence
        if (prod_dest == null || prod_dest.getQueueName() == null) 
          AQjmsError.throwInvalidDestEx(143);
        else 
        {
          AQjmsOracleDebug.trace(5,"AQjmsProducer.send",
                                 "prod_dest: "+prod_dest.getCompleteName());
      dest_queue = prod_dest;
        }
  }
  else
  {
    // queue specified by caller
    if (queue.getQueueName() != null)
    {
      if (queue instanceof AQjmsDestination)
      {
        AQjmsOracleDebug.trace(5,"AQjmsProducer.send",
          "queue: "+((AQjmsDestination)queue).getCompleteName());
        dest_queue = (AQjmsDestination)queue;
      }
      else
        AQjmsError.throwInvalidDestEx(125);
    }
    else
      AQjmsError.throwInvalidDestEx(143);
  }

  AQjmsOracleDebug.trace(5,"AQjmsProducer.send","dest_queue: "+
                          dest_queue.getCompleteName());

  bulkEnqueue(dest_queue, 10, messages, 
      deliveryModes, priorities, timesToLive, 
      seq_deviation, relative_msg_id, false, (AQjmsAgent [][]) null);
  AQjmsOracleDebug.trace(4,"AQjmsProducer.send-main","exit");
}

// set header plus properties
private AQjmsMessageHeaderExt getHeaderWithProperties(Message message, 
           AQjmsConnection jms_conn) throws JMSException
{
    // Returns null for ADT messages, which callers test before setHeader; for others it fills
    // reply-to, user id and properties as the single-message paths do, and SQLExceptions become
    // AQjmsException.
    AQjmsMessageHeaderExt header_ext = null;
    AQjmsPropertyList prop_list = null;
    AQjmsAgent dummy_agt = null;
    String userid = null;

    try {
        if (!(message instanceof AQjmsAdtMessage))
        {
          header_ext = ((AQjmsMessage)message).getMessageHeaderExt();
          if (header_ext.getReplyto() == null)
          {
            dummy_agt = new AQjmsAgent(" ", null, 0);
            header_ext.setReplyto(dummy_agt);
          }
          userid = jms_conn.getUserName();
          header_ext.setUserid(userid);
          prop_list = AQjmsMessage.convertHashtableToPropertyList(
                                 ((AQjmsMessage)message).getPropertiesHashtable());
          header_ext.setProperties(prop_list);
        }
        return header_ext;
    } catch (SQLException sqlex)
    {
      throw new AQjmsException(sqlex);
    }
}


  /**
   * Message array to Array of ORADATAs
   *
   */
private ARRAY convertToORADATAArray(Message [] messages, 
           AQjmsDestination msg_dest,
           AQjmsConnection jms_conn,
           Connection db_conn)
throws JMSException
{
    // Builds one ARRAY whose element type follows the payload type, for example
    // SYS.AQ$_JMS_TEXT_MESSAGE gives a SYS.AQ$_JMS_TEXT_MESSAGES array, each element carrying its
    // message's extended header. Any other payload type, SYS.ANYDATA and user ADTs included,
    // raises error 127.
    ArrayDescriptor arraydesc = null;
    ARRAY msg_array = null;

    AQjmsGenMessage_C[] gen_array = null;
    AQjmsTextMessage_C[] text_array = null;
    AQjmsBytesMessage_C[] bytes_array = null;
    AQjmsStreamMessage_C[] stream_array = null;
    AQjmsMapMessage_C[] map_array = null;
    AQjmsObjectMessage_C[] object_array = null;

    String dest_type = null;
    AQjmsMessageHeaderExt header_ext = null;

    try {
        dest_type = getAdtType(msg_dest);

        if (dest_type.equalsIgnoreCase(
              "SYS.AQ$_JMS_MESSAGE"))
        {
            gen_array = new AQjmsGenMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                // checkMessageType has already kept ADT messages out of this generic branch, so
                // each message is one of the five JMS body classes.
                if (messages[i] instanceof AQjmsTextMessage)
                {
                    gen_array[i] = ((AQjmsTextMessage)messages[i]).
                         getGenMessageCont(jms_sess,true);
                }
                else if (messages[i] instanceof AQjmsBytesMessage)
                {
                    gen_array[i] = ((AQjmsBytesMessage)messages[i]).
                         getGenMessageCont(jms_sess,true);
                }
                else if (messages[i] instanceof AQjmsStreamMessage)
                {
                    gen_array[i] = ((AQjmsStreamMessage)messages[i]).
                         getGenMessageCont(jms_sess,true);
                }
                else if (messages[i] instanceof AQjmsMapMessage)
                {
                    gen_array[i] = ((AQjmsMapMessage)messages[i]).
                         getGenMessageCont(jms_sess,true);    
                }
                else if (messages[i] instanceof AQjmsObjectMessage)
                {
                    gen_array[i] = ((AQjmsObjectMessage)messages[i]).
                         getGenMessageCont(jms_sess,true);   
                }
                header_ext = getHeaderWithProperties(messages[i], jms_conn);
                if (header_ext != null)
                    gen_array[i].setHeader(header_ext);
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, gen_array);
        }
        else if (dest_type.equalsIgnoreCase(
                  "SYS.AQ$_JMS_TEXT_MESSAGE"))
        {
            text_array = new AQjmsTextMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                // checkMessageType has already rejected other body classes and ADT messages for
                // this payload type; the same holds for each typed branch below.
                if (messages[i] instanceof AQjmsTextMessage)
                {
                    text_array[i] = (AQjmsTextMessage_C)((AQjmsTextMessage)messages[i]).
                         getMessageCont(jms_sess,true);
                    header_ext = getHeaderWithProperties(messages[i], jms_conn);
                    if (header_ext != null)
                        text_array[i].setHeader(header_ext);
                }
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_TEXT_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, text_array);
        }
        else if (dest_type.equalsIgnoreCase(
                  "SYS.AQ$_JMS_BYTES_MESSAGE"))
        {
            bytes_array = new AQjmsBytesMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                if (messages[i] instanceof AQjmsBytesMessage)
                {
                    bytes_array[i] = (AQjmsBytesMessage_C)((AQjmsBytesMessage)
                            messages[i]).getMessageCont(jms_sess,true);
                    header_ext = getHeaderWithProperties(messages[i], jms_conn);
                    if (header_ext != null)
                        bytes_array[i].setHeader(header_ext);
                }
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_BYTES_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, bytes_array);
        }
        else if (dest_type.equalsIgnoreCase(
                  "SYS.AQ$_JMS_STREAM_MESSAGE"))
        {
            stream_array = new AQjmsStreamMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                if (messages[i] instanceof AQjmsStreamMessage)
                {
                    stream_array[i] = (AQjmsStreamMessage_C)
                                      ((AQjmsStreamMessage)messages[i]).
                                         getMessageCont(jms_sess,true);
                    header_ext = getHeaderWithProperties(messages[i], jms_conn);
                    if (header_ext != null)
                        stream_array[i].setHeader(header_ext);
                }
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_STREAM_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, stream_array);
        }
        else if (dest_type.equalsIgnoreCase(
                  "SYS.AQ$_JMS_MAP_MESSAGE"))
        {
            map_array = new AQjmsMapMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                if (messages[i] instanceof AQjmsMapMessage)
                {
                    map_array[i] = (AQjmsMapMessage_C)((AQjmsMapMessage)
                                   messages[i]).getMessageCont(jms_sess,true);  
                    header_ext = getHeaderWithProperties(messages[i], jms_conn);
                    if (header_ext != null)
                        map_array[i].setHeader(header_ext);
                }
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_MAP_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, map_array);
        }
        else if (dest_type.equalsIgnoreCase(
                  "SYS.AQ$_JMS_OBJECT_MESSAGE"))
        {
            object_array = new AQjmsObjectMessage_C[messages.length];
            for (int i = 0; i < messages.length; i++)
            {
                if (messages[i] instanceof AQjmsObjectMessage)
                {
                    object_array[i] = (AQjmsObjectMessage_C)((AQjmsObjectMessage)
                                     messages[i]).getMessageCont(jms_sess,true);
                    header_ext = getHeaderWithProperties(messages[i], jms_conn);
                    if (header_ext != null)
                        object_array[i].setHeader(header_ext);
                }
            }
            arraydesc = ArrayDescriptor.createDescriptor("SYS.AQ$_JMS_OBJECT_MESSAGES", db_conn);
            msg_array = new ARRAY(arraydesc, db_conn, object_array);
        }
        else
            AQjmsError.throwEx(127);
    }
    catch(SQLException sqlex)
    {
        throw new AQjmsException(sqlex);
    }
    return msg_array;
}     


/**
 * Builds one SYS.AQ$_JMS_MESSAGE_PROPERTIES element per message, index-aligned with messages, so
 * each per-message array must be at least as long as messages. Priority, expiration in seconds,
 * delay, exception queue, signature, recipients, sender and correlation are set per element, and
 * any failure, an index past a short array included, becomes error 204.
 */
private ARRAY convertToMessagePropertyArray(Message [] messages,
                                   int [] deliveryModes, int [] priorities,
                                   long [] timesToLive, 
                                   AQjmsAgent [][] recipient_list_array,
                                   Connection db_conn)
throws JMSException
{
    ArrayDescriptor arraydesc = null;
    AQjmsMessageProperty [] msgprops = null;
    ARRAY msgprops_array = null;
    AQjmsRecipients recipients = null;
    Integer priority = null;
    Integer expiration = null;
    Integer delay = null;

    try {
        msgprops = new AQjmsMessageProperty[messages.length];
        for (int i = 0; i < messages.length; i++)
        {
            msgprops[i] = new AQjmsMessageProperty();
            // Mapped through toJMSPriority only for JMS-body messages in a compliant session.
            if (((AQjmsMessage)messages[i]).isJMSBody() && jms_sess.getCompliant())
            {
              priority = new Integer(AQjmsMessage.toJMSPriority(priorities[i]));
              msgprops[i].setPriority(priority);
            }
            else
            {
              priority = new Integer(priorities[i]);
              msgprops[i].setPriority(priority);
            }
            // 2500 ms gives 2 seconds; 0 and -1 give -1.
            if (timesToLive[i] != 0 && timesToLive[i] != -1)
              expiration = new Integer((int) (timesToLive[i]/1000));
            else
              expiration = new Integer(-1);
            msgprops[i].setExpiration(expiration);
            delay = new Integer(((AQjmsMessage)messages[i]).getDelay());
            msgprops[i].setDelay(delay);
            msgprops[i].setExceptionQueue(((AQjmsMessage)messages[i]).getExceptionQueue());
            msgprops[i].setSignature(((AQjmsMessage)messages[i]).getSignature());
            // A recipient list applies only when the outer array exists and this message's entry
            // is non-null and non-empty.
            if (recipient_list_array != null && recipient_list_array[i] != null 
                && recipient_list_array[i].length > 0)
            {
                recipients = new AQjmsRecipients(recipient_list_array[i]);
                msgprops[i].setRecipientList(recipients);
            }
            msgprops[i].setSenderId(((AQjmsMessage)messages[i]).getSenderID());
            msgprops[i].setCorrelation(((AQjmsMessage)messages[i]).getJMSCorrelationID());
        }

        arraydesc = ArrayDescriptor.createDescriptor(
              "SYS.AQ$_JMS_MESSAGE_PROPERTIES", db_conn);
        msgprops_array = new ARRAY(arraydesc, db_conn, msgprops);
    } catch (Exception e)
    {
        AQjmsError.throwEx(204, e);
    }
    return msgprops_array;
}


// internal bulkPublish method
synchronized void bulkPublish(Topic topic, Message[] messages,
                 int[] deliveryModes, int[] priorities, long[] timesToLive,
                 Integer sequence_deviation,
                 byte[] relative_message_id,
                 boolean immediate_visibility,
                 AQjmsAgent [][] recipient_list_array) throws JMSException
{
    // Resolves the topic like the internal publish, then calls bulkEnqueue; the per-message
    // recipient arrays end up in convertToMessagePropertyArray.
    AQjmsDestination dest_topic = null;

    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkPublish-5","entry");
    checkClosed("bulkPublish(t,msg,mode,prio,ttl,seq..)");
    if (messages == null)
      AQjmsError.throwEx(133);

    if (topic == null)
    {
      // Implicit topic takes precedence
      if (prod_dest == null || prod_dest.getTopicName() == null) 
        AQjmsError.throwInvalidDestEx(166);
      else 
        dest_topic = prod_dest;
    }
    else
    {
      // Topic specified by caller
      if (topic instanceof AQjmsDestination)
      {
         AQjmsOracleDebug.trace(5,"AQjmsProducer.publish",
           "topic: "+((AQjmsDestination)topic).getCompleteName());
         dest_topic = (AQjmsDestination)topic;
      }
      else
         AQjmsError.throwInvalidDestEx(166);
    }
    bulkEnqueue(dest_topic, 20, messages, 
            deliveryModes, priorities, timesToLive, 
            sequence_deviation, relative_message_id, 
            immediate_visibility, recipient_list_array);
    AQjmsOracleDebug.trace(4,"AQjmsProducer.publish-5","exit");
}

// internal send method
synchronized void bulkEnqueue(AQjmsDestination msg_dest, int dest_type, 
                Message[] messages, int[] deliveryModes, int[] priorities, 
                long[] timesToLive, Integer seq_deviation, 
                byte[] relative_msg_id, boolean immediate_visibility,
                AQjmsAgent [][] recipient_list_array) throws JMSException
{
    // Converts all messages, packs payloads and properties into two ARRAYs and runs one
    // array-enqueue statement; ids come back in one output array and per-message failures in
    // another. Errors are collected into one AQjmsException thrown after every message's headers
    // are set, and the commit check runs only when none failed.
    Connection db_conn = null;
    AQjmsConnection jms_conn = null;
    String owner = null;
    String q_name = "";
    OracleCallableStatement enq_stmt = null;
    ResultSet rset = null;
    AQjmsAgent sender = null;
    byte[] b_array = null;
    byte[] msg_id = null;
    String str_mid = null;
    Integer p_type = null;
    Hashtable map = null;
    boolean gen_pload = false;
    boolean is_anydata_dest = false;
    Message [] orig_msgs = null; 

    // for bulkEnqueue
    ARRAY messages_array = null;
    ARRAY msgprops_array = null;
    ARRAY msgids_array = null;
    ARRAY errors_array = null;
    byte [][] msgids = null;
    AQjmsArrayErrors errors_c = null;
    AQjmsArrayErrorInfo [] errors = null;
    Integer visibility = null;
    Integer num_msgs = null;
    String dbms_output = null;
    int dbms_status = 0;
    AQjmsException jms_ex = null;
    String adt_type = null;

    AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkEnqueue","entry");
    try 
    {
        if (msg_dest == null)
           AQjmsError.throwEx(127);      
    
        Date curr_date = new Date();
        jms_conn = jms_sess.getJmsConnection();
      
        adt_type = getAdtType(msg_dest);

        is_anydata_dest = adt_type.equalsIgnoreCase("SYS.ANYDATA");
      
        // Always false, so the statement branch below always runs and checkMessageType treats
        // generic payloads as usable only with session support.
        boolean usingOCI = false;

        q_name = msg_dest.getCompleteName();
        AQjmsOracleDebug.trace(5,"AQjmsProducer.bulkEnqueue", "q_name: "+q_name);
        try
        {
            db_conn = jms_sess.getDBConnection();
            map = (java.util.Hashtable)((oracle.jdbc.OracleConnection)db_conn).getTypeMap();
        } catch(Exception ex)
        {
            AQjmsError.throwEx(112, ex);
        }
       
        gen_pload = "SYS.AQ$_JMS_MESSAGE".equalsIgnoreCase(adt_type);
    
        // various error checks
        if (messages == null)  
            AQjmsError.throwEx(133);
        // Each null array is replaced by one filled with the producer default; three messages with
        // null priorities give three copies of m_priority.
        if (deliveryModes == null)
        {
            deliveryModes = new int[messages.length];
            for (int i = 0; i < messages.length; i++)
                deliveryModes[i] = del_mode;
        }
        if (priorities == null)
        {
            priorities = new int[messages.length];
            for (int i = 0; i < messages.length; i++)
                priorities[i] = m_priority;
        }
        if (timesToLive == null)
        {
            timesToLive = new long[messages.length];
            for (int i = 0; i < messages.length; i++)
                timesToLive[i] = m_timetolive;
        }
        // Each slot of the caller's own array is replaced by its converted message while orig_msgs
        // keeps the originals; a null element raises error 133 after earlier slots were already
        // replaced.
        orig_msgs = new Message[messages.length];
        for (int i = 0; i < messages.length; i++)
        {
            if (messages[i] == null)
                AQjmsError.throwEx(133);

            orig_msgs[i] = messages[i];
            messages[i] = convertForeignMessage(jms_sess, messages[i]);
            messages[i] = convertHeaderMessage(messages[i], adt_type);
            checkMessageType(adt_type, messages[i], usingOCI);
        }
        messages_array = convertToORADATAArray(messages, msg_dest, jms_conn, db_conn);
        msgprops_array = convertToMessagePropertyArray(messages, deliveryModes, priorities, 
               timesToLive, recipient_list_array, db_conn);
        for (int i = 0; i < messages.length; i++)
        {
            if (((AQjmsMessage)messages[i]).isHeaderOnly())
                ((AQjmsMessage)messages[i]).setStringProperty2(
                              "JMS_OracleHeaderOnly", "yes");
            if (!(messages[i] instanceof AQjmsAdtMessage))
                ((AQjmsMessage)messages[i]).setStringProperty2(
                      "JMS_OracleDeliveryMode", ""+deliveryModes[i]);
            // All messages share the single timestamp taken from curr_date.
            messages[i].setJMSTimestamp(curr_date.getTime());
            if (msg_dest.isTopic() && !(messages[i] instanceof AQjmsAdtMessage))
            ((AQjmsMessage)messages[i]).setStringProperty2(
                "JMS_OracleConnectionID", 
                this.connection_id);
        }

        if (!usingOCI)       
        {
           // Maps the agent, signature, recipients, property and array-error types to their
           // classes in the connection's type map before binding; a missing class gives error 146.
           map.put("SYS.AQ$_AGENT", Class.forName("oracle.AQ.AQOracleAgent"));
           map.put("SYS.AQ$_SIG_PROP", Class.forName("oracle.jms.AQjmsSignature"));
           map.put("SYS.AQ$_RECIPIENTS", Class.forName("oracle.jms.AQjmsRecipients"));
           map.put("SYS.AQ$_JMS_MESSAGE_PROPERTY", Class.forName("oracle.jms.AQjmsMessageProperty"));
           map.put("SYS.AQ$_JMS_ARRAY_ERROR_INFO", Class.forName("oracle.jms.AQjmsArrayErrorInfo"));
           enq_stmt = jms_sess.getArrayEnqueueStmt(adt_type);
           // Parameters are positional: 1 queue name, 2 payload array, 3 count, 4 property array,
           // 5 visibility, 6 relative id, 7 deviation, 8 transformation, 9 to 11 outputs.
           enq_stmt.setString(1, q_name);
           enq_stmt.setObject(2, messages_array, java.sql.Types.ARRAY);
           num_msgs = new Integer(messages.length);
           enq_stmt.setObject(3, num_msgs, java.sql.Types.INTEGER);
           enq_stmt.setObject(4, msgprops_array, java.sql.Types.ARRAY);
           // Visibility is bound as the constant 2.
           visibility = new Integer(2);
           enq_stmt.setObject(5, visibility, java.sql.Types.INTEGER);
           if (seq_deviation != null)
           {
              // Only 2 and 3 pass, as in enqueue; error 154 raised here is caught by the Exception
              // handler below and re-raised through error 204.
              if (seq_deviation.intValue() !=
                         2 &&
                  seq_deviation.intValue() !=
                         3)
                AQjmsError.throwEx
                   (154);
              else
              {
                 enq_stmt.setObject(7, seq_deviation, 
                       java.sql.Types.INTEGER);
		AQjmsOracleDebug.trace(5,"AQjmsProducer.bulkEnqueue", 
                    "seq_dev: "+seq_deviation); 
                 if (relative_msg_id != null)
                    enq_stmt.setObject(6, relative_msg_id, 
                           java.sql.Types.BINARY);
                 else
                     enq_stmt.setNull(6, java.sql.Types.BINARY);
              }
           }
           else
           { 
              enq_stmt.setNull(7, java.sql.Types.INTEGER);
              enq_stmt.setNull(6, java.sql.Types.BINARY);
           }

           enq_stmt.setString(8, transfxm);
           enq_stmt.registerOutParameter(9, java.sql.Types.ARRAY, "SYS.AQ$_JMS_ARRAY_MSGIDS");
           enq_stmt.registerOutParameter(10, java.sql.Types.ARRAY, "SYS.AQ$_JMS_ARRAY_ERRORS");
           enq_stmt.registerOutParameter(11, java.sql.Types.INTEGER);
 
           rset = enq_stmt.executeQuery();
           // Element i of the id array belongs to messages[i].
           msgids_array = enq_stmt.getARRAY(9);
           errors_c =  (AQjmsArrayErrors) enq_stmt.getORAData(10, AQjmsArrayErrors.getORADataFactory());
           // A null error result means no message failed.
           if (errors_c != null) {
              errors = errors_c.getArray();
           }
      
           msgids = (byte[][]) msgids_array.getArray();
           // A message with an error entry gets no id but still gets destination, mode, expiration
           // and priority; each failure builds a new AQjmsException with code 207 that also
           // receives the previous one.
           for (int i = 0; i < messages.length; i++)
           {
               if (errors == null)
               {
                   ((AQjmsMessage)messages[i]).setJMSMessageID(msgids[i]);
               }
               else if (errors[i] == null)
               {
                   ((AQjmsMessage)messages[i]).setJMSMessageID(msgids[i]);
               }
               else
               {
                   if (jms_ex == null)
                      jms_ex = new AQjmsException("Array enqueue error at position "+errors[i].getErrorPosition()+
                         " with message "+errors[i].getErrorMsg(), 207);
                   else
                      jms_ex = new AQjmsException("Array enqueue error at position "+errors[i].getErrorPosition()+
                        " with message "+errors[i].getErrorMsg(), 207, jms_ex);
               }

               messages[i].setJMSDestination(msg_dest);
               messages[i].setJMSDeliveryMode(deliveryModes[i]);
               // Full millisecond ttl: a timestamp of 1000000 with ttl 5500 gives 1005500; 0 and
               // -1 give 0.
               if (timesToLive[i] != 0 && timesToLive[i] != -1)
                  messages[i].setJMSExpiration(curr_date.getTime() + timesToLive[i]);
               else
                  messages[i].setJMSExpiration(0);
               // The raw priority is stored, not the value toJMSPriority produced for the bound
               // properties.
               messages[i].setJMSPriority(priorities[i]);
          }
          // Thrown before the commit check, so no forceCommit happens; the Exception handler below
          // then re-raises it through error 204.
          if (jms_ex != null) throw jms_ex;
          if (!jms_sess.isInTransaction(true))
              jms_sess.forceCommit();
        }
     }
     catch(SQLException ex)
     {
         try
         {
            if (enq_stmt != null)
              jms_sess.destroyStmt(enq_stmt);
         } catch(Exception ex2)
         {
            AQjmsOracleDebug.traceEx(5,"AQjmsProducer.enqueue-ex2",ex2);
         }
         AQjmsOracleDebug.traceEx(3,"AQjmsProducer.enqueue-ex3",ex);
         // Error code 24033 is swallowed as in enqueue; the header copy below still runs.
         if (ex.getErrorCode()!= 24033)
            throw (new AQjmsException(ex));
     }
     catch(java.lang.ClassNotFoundException ex2)
     {
        AQjmsError.throwEx(146, ex2);
     }
     catch(Exception ex3)
     {
        AQjmsError.throwEx(204, ex3);
     }
     // Runs after the try completes or an SQLException is swallowed; the originals get the
     // converted copies' headers, while the caller's messages array now holds the converted
     // objects.
     for (int i = 0; i < messages.length; i++)
         if (orig_msgs[i] != messages[i])
            convertHeaders(orig_msgs[i], messages[i]);
     AQjmsOracleDebug.trace(4,"AQjmsProducer.bulkEnqueue","exit");
}
}
