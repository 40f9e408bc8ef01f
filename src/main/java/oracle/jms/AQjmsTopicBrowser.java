package oracle.jms;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;

public class AQjmsTopicBrowser extends AQjmsObject implements TopicBrowser, Enumeration
{

   TopicReceiver receiver  = null;
   byte[] next_msg_id      = null;
   int dequeue_mode        = 0;
   int browse_counter      = 0;

   // Seek-DeqbyMsgID support
   
   boolean sel_msgid_flag  = false;  //selector based on msg-id already executed

   AQjmsSession jms_sess    = null;
   AQjmsSelector b_selector = null;
   AQjmsDestination jms_dest= null;

   AQjmsMessage msg         = null;
   AQjmsMessage new_msg     = null;

   Hashtable msgid_seen     = null;

   
   /**
    * This is the constructor for TopicBrowser. It stores the dequeue mode and then
    * creates a dequeue message consumer whereby the messages will be retrieved from
    * the topic
    */

   AQjmsTopicBrowser(Session session, 
                     Destination destination,
                     int dest_type,
                     int deq_mode,
                     String consumer_name,
                     AQjmsSelector selector,
                     Object payload_factory) throws JMSException
   {

      super("TopicBrowser", (AQjmsSession) session);

      jms_sess            = (AQjmsSession) session;
      dequeue_mode        = deq_mode;
      jms_dest            = (AQjmsDestination) destination;
      b_selector          = selector;
      msgid_seen          = new Hashtable();

      // create a receiver for this topic with the same jdbc connection as session

      receiver = new AQjmsConsumer(jms_sess,
                                   destination,
                                   dest_type,
                                   deq_mode,
                                   consumer_name,
                                   payload_factory,
                                   selector,
                                   null);

      // attach browser object to session
   
      ((AQjmsSession) session).attach(this);

   }


   /**
    * Closes the TopicBrowser
    */
   @Override
   public void close() throws JMSException
   {
      super.close();
   }

   /**
    * Performs the local cleanup of the browser.
    * This closes only the receiver; errors are ignored.
    */
   @Override
   public void localClose()
   {
      try
      {
         AQjmsOracleDebug.trace(5, "AQjmsTopicBrowser.close", "closing receiver");

         receiver.close();

      } catch (Exception ex)
      {
      }

   }

   /**
    * Gets the TopicBrowser's topic
    */
   public Topic getTopic() throws JMSException
   {
      if (jms_dest != null)
	 return jms_dest;

      AQjmsError.throwEx(166);

      return null;
   }

   /**
    * Gets the TopicBrowser as an Enumeration
    */
   public Enumeration getEnumeration()
   {
      return this;
   }

   /**
    * Gets the TopicBrowser's message selector expression.
    * This is used to select messages for Browse operation
    */

   public String getMessageSelector() throws JMSException
   {
      return receiver.getMessageSelector();
   }


   /**
    * Return the next message in the Enumeration's associated message list.
    * 
    * Throws a NoSuchElementException rather than returning null 
    * if there are no more elements.
    */
   public Object nextElement() throws NoSuchElementException
   {
      AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.nextElement", "entry");

      try
      {
	 if (msg != null)
	 {
	    new_msg = msg;
	    msg     = null;
	 }
	 else
	 {

	    // Allow only one message retrieval with msgid 
	    // in the selector
	    if( sel_msgid_flag)
	    {
	       AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.nextElement", 
		"no such element exception - deq by msgid");
	       throw new NoSuchElementException();
	    }
	    
	    new_msg = (AQjmsMessage) receiver.receiveNoWait();

	    if (new_msg == null)
	    {
	       AQjmsOracleDebug.trace(3, "AQjmsTopicBrowser.nextElement", "no such element exception");
	       throw new NoSuchElementException();
	    }
	 }

	 AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.nextElement", "exit");
	 
	 // If the selector on the next msg was msg-id based (type 30)
	 // then set the sel_msgid_flag to true.
	 
	 if( b_selector != null && 
	     b_selector.getSelectorType() == 30)
	    sel_msgid_flag = true;
	 
	 
      } catch (JMSException aq_ex)
      {
         AQjmsOracleDebug.traceEx(3, "AQjmsTopicBrowser.nextElement", aq_ex);
         throw new NoSuchElementException();
      }

      try
      {
	 String id = new_msg.getJMSMessageID();
	 msgid_seen.put(id,id);
      } catch(JMSException aq_ex)
      {
	 AQjmsOracleDebug.traceEx(3,"AQjmsTopicBrowser.nextElement", aq_ex);
      }
      

      return new_msg;
   }


   /**
    * Tests to see if there are any messages in the Enumeration's associated message list. 
    * It returns true if a message is available without waiting, false otherwise.
    *
    */
   public boolean hasMoreElements()
   {

      // Return false if the message has been retrieved by message-id
      // This allows only one message retrieval with msgid in selector
      if(sel_msgid_flag)
      {
	 AQjmsOracleDebug.trace(4,"AQjmsTopicBrowser.hasMoreElements",
	  "null message returned from receive-deq by msgid");
	 return false;
      }

      
      if (msg != null)
      {
         AQjmsOracleDebug.trace(5, "AQjmsTopicBrowser.hasMoreElements", "message already exists");
         return true;
      }

      try
      {
         msg = (AQjmsMessage) receiver.receiveNoWait();
         if (msg == null)
         {
            AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.hasMoreElements", "null message returned from receive");
            return false;
         }
      } catch (JMSException ex)
      {
         AQjmsOracleDebug.traceEx(3, "AQjmsTopicBrowser.hasMoreElements - no message", ex);
         return false;
      }

      AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.hasMoreElements", "received message");
      
      // If the selector on the next msg was msg-id based (type 30)
      // then set the sel_msgid_flag to true. This will ensure
      // that only one msg is retrieved by this method  when
      // the selector includes msgid.
      if( b_selector != null && 
	  b_selector.getSelectorType() == 30)
	 sel_msgid_flag = true;

      
      return true;
   }

   // purge seen messages; requires LOCKED dequeue mode (2)
   public void purgeSeen() throws JMSException
   {
      String ptype = null;
      int pload_type = 0;

      AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.purgeSeen", "entry");

      if( dequeue_mode!=2)
      {
         AQjmsOracleDebug.trace(3,
	    "AQjmsTopicBrowser.purgeSeen", "invalid dequeue mode, not LOCKED");
         AQjmsError.throwEx(124);
      }

      ptype = jms_dest.getAdtType();

      // 1 = JMS message types, 3 = ANYDATA, 2 = other payloads
      if( ptype.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE") ||
         ptype.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE") ||
         ptype.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE") ||
         ptype.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE") ||
         ptype.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE") ||
         ptype.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE"))
         pload_type = 1;
      else if( ptype.equalsIgnoreCase("SYS.ANYDATA"))
         pload_type = 3;
      else
         pload_type = 2;

      ((AQjmsConsumer) receiver).purgeSeen( msgid_seen, pload_type);
      
      msgid_seen.clear();

      AQjmsOracleDebug.trace(4, "AQjmsTopicBrowser.purgeSeen", "purged");

   }

   public void setTransformation(String transformation)
   {
     ((AQjmsConsumer) receiver).setTransformation(transformation);
   }

   public String getTransformation()
   {
     return (((AQjmsConsumer) receiver).getTransformation());
   }

}
