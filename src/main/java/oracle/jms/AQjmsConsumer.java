package oracle.jms;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Reference;
import javax.naming.Referenceable;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.aq.AQAgent;
import oracle.jdbc.aq.AQDequeueOptions;
import oracle.jdbc.aq.AQMessage;
import oracle.jdbc.aq.AQMessageProperties;
import oracle.jdbc.util.RepConversion;
import oracle.sql.ANYDATA;
import oracle.sql.ARRAY;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;

public class AQjmsConsumer extends AQjmsObject implements AQjmsQueueReceiver,
		AQjmsTopicSubscriber, AQjmsTopicReceiver, Referenceable {
	AQjmsSession jms_sess;

	AQjmsSelector selector; // optional selection criterion

	AQjmsDestination cons_dest;

	int dest_type; // queue or topic consumer

	int deq_mode; // deq mode remove/browse

	int navig_mode; // deq navigation

	int visibility; // deq visibility for propagation

	String cons_name; // name of the subscriber

	volatile boolean first_receive; // is this the first call to 'receive'

	boolean nolocal; // does this subscriber have NO_LOCAL flag?

	boolean xml_receive; // Return XML when user calls ObjectMessage.getObject?

	// oracle-specific
	CustomDatumFactory cd_factory; // cd factory for custom payload

	ORADataFactory od_factory; // od factory for adt payload

	private OracleCallableStatement deq_stmt; // dequeue statement

	private String transfxm; // transformation

	private String client_id; // client id

	private boolean hasInfo = true; // has info on NO_LOCAL and selector 

	private boolean durable = true; // is this a durable subscriber 
	
	AQjmsListenerWorker m_lsnrWorker = null; // listener worker 

	AQjmsConsumer(AQjmsSession session, Destination destination,
			int dest_type, int deq_mode, String consumer_name,
			Object payload_fact) throws JMSException {
		this(session, destination, dest_type, deq_mode, consumer_name,
				payload_fact, null, null, false);
	}

	AQjmsConsumer(AQjmsSession session, Destination destination,
			int dest_type, int deq_mode, String consumer_name,
			Object payload_fact, AQjmsSelector selector, String transformation)
			throws JMSException {
		this(session, destination, dest_type, deq_mode, consumer_name,
				payload_fact, selector, transformation, false);
	}

	/*
	 * create a consumer and prepare to dequeue messages
	 */
	AQjmsConsumer(AQjmsSession session, Destination destination,
			int dest_type, int deq_mode, String consumer_name,
			Object payload_fact, AQjmsSelector selector, String transformation,
			boolean noLocal) throws JMSException {
		super("MessageConsumer", session);
		String ptype = null;
		Map typemap = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer-constructor", "entry");

		// check destination
		if (destination == null)
			AQjmsError.throwEx(200);

		jms_sess = session;
		cons_dest = (AQjmsDestination) destination;
		this.dest_type = dest_type;
		deq_stmt = null;

		/*
		 * ensure that a temporary destination belongs to the same connection
		 * as the subscriber
		 */
		if (destination instanceof AQjmsDestination
				&& ((AQjmsDestination) destination).isTemp()
				&& jms_sess.getJmsConnection() != AQjmsConnection
						.getJmsConnection((AQjmsDestination) destination)) {
			AQjmsError.throwEx(231);
		}

		// check deq_mode: browse, locked, remove, remove-nodata, signature
		if (deq_mode != 1
				&& deq_mode != 2
				&& deq_mode != 3
				&& deq_mode != 4
				&& deq_mode != 5)
			AQjmsError.throwEx(124);
		else
			this.deq_mode = deq_mode;

		// default navigation and visibility modes
		navig_mode = 3;
		visibility = 2;

		// name of the TopicSubscriber
		if (dest_type == 20 && consumer_name == null)
			AQjmsError.throwEx(116);
		cons_name = consumer_name;

		AQjmsOracleDebug.trace(5, "AQjmsConsumer-constructor",
				"dest_type: " + dest_type);
		AQjmsOracleDebug.trace(5, "AQjmsConsumer-constructor",
				"cons_dest: " + cons_dest.getCompleteName());
		if (cons_name != null)
			AQjmsOracleDebug.trace(5, "AQjmsConsumer-constructor",
					"consumer_name: " + cons_name);

		// check payloads, ora_data or custom_datum
		ptype = cons_dest.getAdtType();

		AQjmsOracleDebug.trace(5, "AQjmsConsumer-constructor", "p_type: "
				+ ptype);
		if (ptype.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")
				|| ptype.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")
				|| ptype.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")
				|| ptype.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")
				|| ptype.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")
				|| ptype.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
			if (payload_fact != null)
				AQjmsError.throwEx(136);
			cd_factory = null;
			od_factory = null;
		} else if (ptype.equalsIgnoreCase("SYS.ANYDATA")) {
			if (payload_fact != null)
				AQjmsError.throwEx(223);
			/*
			 * SYS.ANYDATA case - register the JMS payload types in the
			 * session type map
			 */
			typemap = jms_sess.getTypeMap();
			try {
				typemap.put("SYS.AQ$_JMS_TEXT_MESSAGE", Class
						.forName("oracle.jms.AQjmsTextMessage_C"));
				typemap.put("SYS.AQ$_JMS_BYTES_MESSAGE", Class
						.forName("oracle.jms.AQjmsBytesMessage_C"));
				typemap.put("SYS.AQ$_JMS_STREAM_MESSAGE", Class
						.forName("oracle.jms.AQjmsStreamMessage_C"));
				typemap.put("SYS.AQ$_JMS_MAP_MESSAGE", Class
						.forName("oracle.jms.AQjmsMapMessage_C"));
				typemap.put("SYS.AQ$_JMS_OBJECT_MESSAGE", Class
						.forName("oracle.jms.AQjmsObjectMessage_C"));
			} catch (Exception ex) {
				AQjmsOracleDebug.traceEx(5,
						"AQjmsConsumer-constructor-typemap-ex", ex);
			}
		} else {
			if (payload_fact == null)
				AQjmsError.throwEx(137);
			cd_factory = null;
			od_factory = null;
			if (payload_fact instanceof CustomDatumFactory)
				cd_factory = (CustomDatumFactory) payload_fact;
			else if (payload_fact instanceof ORADataFactory)
				od_factory = (ORADataFactory) payload_fact;
			else
				AQjmsError.throwEx(222);
		}

		// set selector
		this.selector = selector;
		if (selector != null)
			AQjmsOracleDebug.trace(5, "AQjmsConsumer-constructor",
					"selector: " + selector.getSelectorString());

		// is this NO-LOCAL consumer?
		nolocal = noLocal;

		// Start Oracle-specific stuff
		first_receive = true;
		transfxm = transformation;
		AQjmsOracleDebug.trace(4, "AQjmsConsumer-constructor", "exit");
		client_id = jms_sess.jms_conn.getClientIDForce();
		// attach the new consumer
		session.attach(this);
		// keep track of the number of consumers for temporary destination
		if (cons_dest.isTemp()) {
			cons_dest.addConsForTempDest();
		}
	}

	// When there is no info for NO_LOCAL and selector
	AQjmsConsumer(AQjmsSession session, Destination destination,
			int dest_type, int deq_mode, String consumer_name,
			Object payload_fact, AQjmsSelector selector, String transformation,
			boolean noLocal, boolean hasInfo) throws JMSException {
		this(session, destination, dest_type, deq_mode, consumer_name,
				payload_fact, selector, transformation, noLocal);

		this.hasInfo = hasInfo;
	}

	// Native method
	private native AQjmsMessage ocideq(String qname, String consumer_name,
			int mtype, boolean gen_payload, int navig_mode, int dq_mode,
			String sel_corr_id, String sel_deq_cnd, byte[] sel_msg_id,
			int visibility, int deliveryMode, long wait_time,
			boolean xml_receive, long[] oci_handles, long oci_aq_cntxt,
			String transformation, AQjmsSession jms_sess) throws Exception;

	/**
	 * Get the message selector expression for this consumer. Returns null if
	 * there is no message selector.
	 * 
	 * @return Returns the message selector expression for this consumer.
	 * 
	 * @throws JMSException
	 * 
	 */
	public synchronized String getMessageSelector() throws JMSException {
		checkClosed("getMessageSelector");
		
		if (!hasInfo)
			AQjmsError.throwEx(233); // information not available

		if (selector != null)
			return selector.getSelectorString();
		else
			return null;
	}

	/**
	 * Referenceable support for non-JNDI look up
	 */
	public Reference getReference() {
		Reference r = new Reference("oracle.jms.AQjmsConsumer",
				"oracle.jms.AQjmsSubscriberFactory", null);

		return r;
	}

	/*
	 * Get the message consumer's message listener
	 * 
	 * return listener or null if none
	 */
	public synchronized MessageListener getMessageListener()
			throws JMSException {
		checkClosed("getMessageListener");

		if (jms_sess.getMessageListener() != null)
			AQjmsError.throwEx(198);

		if (m_lsnrWorker != null)
			return m_lsnrWorker.getMessageListener();
		else
			return null;
	}

	/*
	 * It returns message for listener
	 */
	Message receiveForListener() throws JMSException {
		Message ret_msg = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveForListener", "entry");
		ret_msg = dequeue(cons_dest, 0L, cons_name,
				1, 3, null, true);
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveForListener", "exit");

		return ret_msg;
	}
	
	/*
	 * Commit the current transaction if acknowledge mode is either
	 * AUTO_ACKNOWLEDGE or DUPS_OK_ACKNOWLEDGE
	 */
	private void doCommit(AQjmsSession jms_sess) throws JMSException {
		try {
			int ackMode = jms_sess.getAcknowledgeMode();
			if (ackMode == Session.AUTO_ACKNOWLEDGE || 
					ackMode == Session.DUPS_OK_ACKNOWLEDGE) {
				jms_sess.commitNoCheck();
				AQjmsOracleDebug.trace(3, "AQjmsConsumer.doCommit",
					"acknowledged one message received by "
					+ "committing the database connection");
			} 
		} catch (Exception e) {
			AQjmsError.throwEx(120, e);
		}
	} //doCommit
		
	/*
	 * Set the message consumer's message listener
	 * 
	 * allow null listener. implemented by using separate thread to dequeue
	 * messages
	 */
	public synchronized void setMessageListener(MessageListener myListener)
			throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "entry");

		checkClosed("setMessageListener(MessageListener)");

		if (jms_sess.getMessageListener() != null)
			AQjmsError.throwEx(198);
		/*
		 * the session already has a message listener
		 */

		if (m_lsnrWorker != null) {
			m_lsnrWorker.setMessageListener(myListener);
			
			if (myListener == null) 
				m_lsnrWorker = null;
		}
		else {
			m_lsnrWorker = new AQjmsListenerWorker(jms_sess, this, myListener);
			m_lsnrWorker.launch();
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "exit");
	}
	
	
	/**
	 * Set the message consumer's message listener to be invoked in 
	 * a managed/privileged context.  This bypasses the check for a
	 * message listener registered on the session.
	 * 
	 * @param myListener A listener to be called by the message consumer 
	 * 
	 * @throws JMSException
	 */
	synchronized void setPrivilegedMessageListener(MessageListener myListener)
		throws JMSException {
			AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "entry");

			checkClosed("setPrivilegedMessageListener(MessageListener)");
			
			/* 
			 * The listener is set in the consumer even if
			 * the session has a current listener.
			 */ 
			if (m_lsnrWorker != null) {
				m_lsnrWorker.setMessageListener(myListener);
				
				if (myListener == null) 
					m_lsnrWorker = null;
			}
			else {
				m_lsnrWorker = new AQjmsListenerWorker(jms_sess, this, myListener);
				m_lsnrWorker.launch();
			}
			AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "exit");
	}
	
	/**
	 * Setup the MessageListener worker in a separate thread.
	 */
	public synchronized void setMessageListener(MessageListener myListener, 
			DispatchScheduler scheduler, ThreadProxy proxy)
		throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "entry");

		checkClosed("setMessageListener(MessageListener, DispatchScheduler");

		if (jms_sess.getMessageListener() != null)
			AQjmsError.throwEx(198);
		/*
		 * the session already has a message listener
		 */

		if (m_lsnrWorker != null) {
			m_lsnrWorker.setMessageListener(myListener,scheduler);
			if (myListener == null) 
				m_lsnrWorker = null;
		}
		else {
			m_lsnrWorker = new AQjmsListenerWorker(jms_sess, this, myListener,scheduler);
			m_lsnrWorker.launch(proxy);
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.setMessageListener", "exit");
	}

	/**
	 * Get the thread currently dispatching messages on the MessageListener.
	 * 
	 * @return Thread currently used to dispatch MessageListner, or null if
	 *         no listener worker is registered.
	 */
	public synchronized Thread getListenerWorkerThread() {
		if (m_lsnrWorker != null)
			return m_lsnrWorker.getListenerWorkerThread();
		
		return null;
	}
	
	/*
	 * receive the next message for this consumer. Blocking.
	 */

	public Message receive() throws JMSException {
		/*
		 * wait forever
		 */
		return receiveFromAQ(-1L);
	}

	/*
	 * receive the next message for this consumer. Non-blocking.
	 */
	public Message receiveNoWait() throws JMSException {
		return receiveFromAQ(0);
	}

	/*
	 * receive the next message for this consumer. Block for timeout millisecs
	 */
	public Message receive(long timeout) throws JMSException {
		if (timeout == 0)
			timeout = -1L;
		return receiveFromAQ(timeout);
	}

	/**
	 * Oracle extension to receive a message with a given signature property.
	 * 
	 * This public implementation always blocks on an operation until either completed
	 * or the the blocking thread is interrupted by a close operation. It blocks until
	 * it receives a message.
	 * 
	 * @param signature Signature used with an internal dequeue operation.
	 * 
	 * @return a javax.jms.Message if successful; null on close 
	 * 		   or timeout (0 wait case.)
	 * 
	 * @throws JMSException
	 */
	public Message receive(AQjmsSignature signature) throws JMSException {
		/*
		 * wait forever
		 */
		return receiveFromAQ(-1L, signature);
	}

	/**
	 * Oracle extension, receive the next message with a similar signature. 
	 * Block for timeout milliseconds.
	 * 
	 * This public implementation always blocks on an operation until either 
	 * completed or the the blocking thread is interrupted by a close operation. 
	 * It blocks until it receives a message.
	 * 
	 * @param timeout Milliseconds to timeout blocking.
	 * @param signature Signature used with an internal dequeue operation.
	 * 
	 * @return a javax.jms.Message if successful; null on close 
	 * 		   or timeout (0 wait case.)
	 * 
	 * @throws JMSException
	 */
	public Message receive(long timeout, 
						   AQjmsSignature signature) throws JMSException {
		if (timeout == 0)
			timeout = -1L;
		return receiveFromAQ(timeout, signature);
	}

	/*
	 * receive the next message for this consumer using the buffered messaging.
	 * Blocking.
	 */
	public Message bufferReceive()
	throws JMSException {
		return receiveFromAQ(-1L, null, 
								new Integer(1),
								3);
	}

	/*
	 * receive the next message for this consumer using the buffered messaging.
	 * Non-blocking.
	 */
	public Message bufferReceiveNoWait() throws JMSException {
		return receiveFromAQ(0, null, 
								new Integer(1),
								3);
	}

	/*
	 * receive next message for the consumer using the buffered messging. Block
	 * for timeout millisecs
	 */
	public Message bufferReceive(long timeout) throws JMSException {
		return this.bufferReceive(timeout, null);
	}
	
	/*
	 * receive next message for the consumer using the buffered messging. Block
	 * for timeout millisecs
	 */
	public Message bufferReceive(long timeout, AQjmsSignature signature) throws JMSException {
		if (timeout == 0)
			timeout = -1L;
		return receiveFromAQ(timeout, signature, 
								new Integer(1),
								3);
	}

	/*
	 * check connection, pass back return message or throw exceptions
	 */

	Message receiveFromAQ(long timeout)throws JMSException {
		return receiveFromAQ(timeout, (AQjmsSignature) null);
	}

	Message receiveFromAQ(long timeout, AQjmsSignature signature)throws JMSException {
		return receiveFromAQ(timeout, 
				signature, 
				new Integer(this.visibility),
				1);
	}

	Message receiveFromAQ(long timeout, AQjmsSignature signature, Integer visib, int deliveryMode)
	throws JMSException {
		Message ret_message = null;
		AQjmsConnection jms_conn = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receive-2", "entry");

		checkClosed("receiveFromAQ");

		jms_conn = jms_sess.getJmsConnection();

		/*
		 * check session to see if message listener is set.
		 */
		if (jms_sess.getMessageListener() != null)
			AQjmsError.throwEx(198);

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.receive-2", "timeout(millisecs): " + timeout);

		/* 
		 *  Lock this consumer against other receive calls, this is used to
		 *  allow the thread to be interrupted within objects like listeners
		 */
		if (!this.lockReceive("receiveFromAQ(sig)", timeout)) 
			return null; // thread interrupted entering receiving state 
		
		// Been unlocked so lets do the receive work
		// This could take a while - this is where the
		// thread could block 
		try {
			int navigation_mode;

			if (first_receive) {
				navigation_mode = 1;
				first_receive = false;
			} 
			else 
				navigation_mode = navig_mode;
		
			if (cons_dest.isTopic() && jms_sess.diffSubName(cons_name)) {
				/*
				 * If a different subscriber for the same destination, the
				 * navigation mode should be FIRST_MESSAGE.
				 */
				navigation_mode = 1;
			}
			/*
			 * Destinations returning an XMLType payload use the
			 * PL/SQL dequeue code path.
			 */
			if (AQjmsConstants.useJdbcAQ() 
					&& jms_sess.getDriver().equalsIgnoreCase("thin")
					&& !returnXMLType(cons_dest)) {
				AQjmsOracleDebug.trace(2, "AQjmsConsumer.receiveFromAQ",
						"taking jdbc AQ dequeue code path");
				ret_message = jdbcDequeue(cons_dest, timeout, 
						cons_name, navigation_mode, deq_mode, signature, false, visib, deliveryMode);
			} else {
				AQjmsOracleDebug.trace(2, "AQjmsConsumer.receiveFromAQ",
						"taking PL/SQL dequeue code path");
				ret_message = dequeue(cons_dest, timeout, 
						cons_name, navigation_mode, deq_mode, signature, false, visib, deliveryMode);
			}
		} finally {
			unlock("receiveFromAQ(sig)");
		}

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receive-2", "exit");
		return ret_message;
	}
	/*
	 * returnXMLType
	 * 
	 * Parameter - dest 
	 *   The AQjmsDestination object representing the queue or topic 
	 *   from which the client wants to receive a message.  
	 * 
	 * Returns true if the dequeued payload type is SYS.XMLTYPE. If a
	 * transformation is set, the transformed destination type is used,
	 * otherwise the raw destination type.
	 */
	private boolean returnXMLType(AQjmsDestination dest)
	throws JMSException {
		String returnType = "";
		
		if (transfxm == null)
			returnType = dest.getAdtType();
		else
			returnType = AQjmsUtil.getTransType(jms_sess.getDBConnection(),
					dest,
					transfxm).getDestType();
		
		// check payloads to see if it is for an XMLType payload
		return ("SYS.XMLTYPE".equalsIgnoreCase(returnType));
	}
	/*
	 * Using AQ JDBC API to perform the blocking dequeue call.
	 * 
	 * Parameters:
	 * 		dest - destination for the msg
	 * 		timeout - timeout for the dequeue call
	 * 		consumerName - consumer name
	 * 		navigationMode - navigation mode
	 * 		dequeueMode - dequeue mode
	 * 		signature - currently ignored by the method
	 * 		inListener - true if called from a listener (no commit)
	 * 		visibility, deliveryMode - visibility and delivery filter
	 */
	Message jdbcDequeue(AQjmsDestination dest,
						long timeout,
						String consumerName,
						int navigationMode,
						int dequeueMode,
						AQjmsSignature signature,
						boolean inListener,
						Integer visibility,
						int deliveryMode) throws JMSException {

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.jdbcDequeue", "entry");

		OracleConnection dbConn = null;
		checkClosed("jdbcDequeue");

		try {
			dbConn = (OracleConnection) jms_sess.getDBConnection();
		} catch (Exception ex) {
			AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.jdbcDequeue", ex);
			AQjmsError.throwEx(112, ex);
		}
	
		AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
				"After getDbConnection");
	
		AQjmsMessage returnMessage = null;
	
		try {
 			/**
			 * Create the DequeueOptions
			 */
			AQDequeueOptions deqopt = new AQDequeueOptions();
			deqopt.setRetrieveMessageId(true);
			
			// q_name and p_data_type
			if (dest == null || dest.getCompleteName() == null)
				AQjmsError.throwEx(200); // InvalidDestinationException

			String returnDataType = null;
			
			if (transfxm == null) 
				returnDataType = dest.getAdtType();
			else
				returnDataType = AQjmsUtil.getTransType(jms_sess.getDBConnection(),
						dest,
						transfxm).getDestType();
	
			String destName = dest.getCompleteName();
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"destination name: " + destName + "  destination data type: "
							+ returnDataType);
		
			// cons_name
			deqopt.setConsumerName(consumerName);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"consumer name: " + consumerName);
	
			// selection: 30 = message id, 20 = correlation, 50 = condition
			if (selector != null) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"selector: " + selector);
	
				if (selector.getSelectorType() == 30) {
					deqopt.setDequeueMessageId(selector.getSelectorMessageId());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
							"selector msgid: "
									+ RepConversion.bArray2String(selector
											.getSelectorMessageId()));
				} else if (selector.getSelectorType() == 20) {
					deqopt.setCorrelation(selector.getSelectorCorrelationId());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
							"selector correlation: "
									+ selector.getSelectorCorrelationId());
				} else if (selector.getSelectorType() == 50) {
					deqopt.setCondition(selector.getRule());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
							"selector dequeue condition: " + selector.getRule());
				}
			}
	
			// dequeue mode
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"dequeue mode: " + dequeueMode + "navigation: "
							+ navigationMode);
			deqopt.setDequeueMode(AQjmsConstants
					.toDequeueModeEnum(dequeueMode));
	
			// navigation mode
			deqopt.setNavigation(AQjmsConstants.toNavigationEnum(navigationMode));
						
			//allow delivery mode PERSISTENT_OR_BUFFERED for buffered receives only.
			if(visibility.intValue() != 1) {
				deliveryMode = 1;
			}

			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", 
					"visibility : " + visibility + "\n" +
					"AQ deliveryMode: " + deliveryMode);
			
			deqopt.setVisibility(AQjmsConstants
					.toDequeueVisibilityEnum(visibility));
			deqopt.setDeliveryFilter(AQjmsConstants
					.toDeliveryFilterEnum(deliveryMode));
	
			// transformation
			deqopt.setTransformation(transfxm);
			// wait time
			long timeoutInSecond = 0;
			if (timeout == 0)
				timeoutInSecond = 0;
			else if (timeout > 0) {
				timeoutInSecond = timeout / 1000;
				if (timeoutInSecond == 0)
					timeoutInSecond = 1;
			} else
				timeoutInSecond = -1;

			// calculate a time interval and number of iterations in order to
			// do period check for session.isClosed()
			long interval = jms_sess.getCloseCheckInterval();
			long iterations = 0;
			long lastInterval = 0;
			
			if (timeoutInSecond != -1) {
				if (timeoutInSecond > interval) {
					iterations = timeoutInSecond / interval;
					lastInterval = timeoutInSecond % interval;
					if (lastInterval > 0)
						iterations++;
					else
						lastInterval = interval;
				} else {
					iterations = 1;
					lastInterval = timeoutInSecond;
				}
			}
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", "Timeout: "
					+ timeoutInSecond + " seconds. " + " Iterations: "
					+ iterations + " Interval: " + interval + " Last interval: "
					+ lastInterval);

			deqopt.setWait((int) interval);
			AQMessage aqMessage = null;
			
			if (timeoutInSecond == -1) {
				// loop, always block with NO_TIMEOUT
				while (true) {
					try {
						AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
								"wait time: " + interval);
						aqMessage = 
							dbConn.dequeue(destName, deqopt, returnDataType);
						if (aqMessage != null)
							break;
					} catch (SQLException sqlExp) {
						AQjmsOracleDebug.traceEx(3,
								"AQjmsConsumer.jdbcDequeue", sqlExp);
						if ((sqlExp.getErrorCode() == 25228)
								|| (sqlExp.getErrorCode() == 25263)) {
							// check session.isClosed()
							if (isClosed()) {
								return null;
							}
							// otherwise retry dequeue
						} else
							throw sqlExp;
					}
				}
			} else {
				// loop, check jms_sess.isClosed()
				for (int idx = 0; idx < iterations; idx++) {
					try {
						// check if it is last interval
						if (idx == (iterations - 1))
							deqopt.setWait((int) lastInterval);
						AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
								"wait time: " + lastInterval);
						aqMessage = 
							dbConn.dequeue(destName, deqopt, returnDataType);
						if (aqMessage != null)
							break;
					} catch (SQLException sqlExp) {
						AQjmsOracleDebug.traceEx(3,
								"AQjmsConsumer.jdbcDequeue", sqlExp);
						if ((sqlExp.getErrorCode() == 25228)
								|| (sqlExp.getErrorCode() == 25263)) {
							// check session.isClosed()
							if (isClosed()) {
								return null;
							}
							// otherwise retry dequeue
						} else
							throw sqlExp;
					}
				}
	
			}
	
			if (aqMessage == null || dequeueMode == 4) {
				// if the dequeue mode is remove_no data or if aqMessage is
				// null for the above reasons we return null
				AQjmsOracleDebug.trace(4, "AQjmsConsumer.jdbcDequeue",
						"remove no data");
				return null;
			}
	
			ANYDATA anydata = null;
			STRUCT payloadStruct = null;
			int payloadTypeCode = 0;
			
			if (aqMessage.isANYDATAPayload()) {
				anydata = aqMessage.getANYDATAPayload();
			}
			else if (aqMessage.isSTRUCTPayload()) {
				payloadStruct = aqMessage.getSTRUCTPayload();
				StructDescriptor payloadDesc = payloadStruct.getDescriptor();
				payloadTypeCode = payloadDesc.getTypeCode();
			}
			else
				AQjmsError.throwEx(122,
						"invalid message payload type");

			AQjmsOracleDebug.trace(4, "AQjmsConsumer.jdbcDequeue",
					"payload type:" + returnDataType + "payload type code:"
							+ payloadTypeCode);
	
			if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")) {
				// create a general message and return a typed message from it
				AQjmsGenMessage_C gen_msg_c = (AQjmsGenMessage_C) AQjmsGenMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				int msgType = gen_msg_c.getMessageType();
				switch (msgType) {
				case 0: // text
					returnMessage = new AQjmsTextMessage(jms_sess, gen_msg_c);
					break;
				case 1: // bytes
					returnMessage = new AQjmsBytesMessage(jms_sess, gen_msg_c);
					break;
				case 2: // stream
					returnMessage = new AQjmsStreamMessage(jms_sess, gen_msg_c);
					break;
				case 3: // map
					returnMessage = new AQjmsMapMessage(jms_sess, gen_msg_c);
					break;
				case 4: // object
					returnMessage = new AQjmsObjectMessage(jms_sess, gen_msg_c);
					break;
				default:
					AQjmsError
							.throwEx(
									108,
									"The message_type within aq$_jms_message ADT "
											+ msgType
											+ " is not valid JMS message type");
				}
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"general payload messaeg retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")) {
				AQjmsTextMessage_C text_msg_c = (AQjmsTextMessage_C) AQjmsTextMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				returnMessage = new AQjmsTextMessage(jms_sess, text_msg_c);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"text_message retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")) {
				AQjmsBytesMessage_C bytes_msg_c = (AQjmsBytesMessage_C) AQjmsBytesMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				returnMessage = new AQjmsBytesMessage(jms_sess, bytes_msg_c);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"bytes_message retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")) {
				AQjmsMapMessage_C map_msg_c = (AQjmsMapMessage_C) AQjmsMapMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				returnMessage = new AQjmsMapMessage(jms_sess, map_msg_c);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"map_message retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")) {
				AQjmsObjectMessage_C obj_msg_c = (AQjmsObjectMessage_C) AQjmsObjectMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				// pass in the xml_receive parameter
				returnMessage = new AQjmsObjectMessage(jms_sess, obj_msg_c,
						xml_receive);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"object_message retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
				AQjmsStreamMessage_C stream_msg_c = (AQjmsStreamMessage_C) AQjmsStreamMessage_C
						.getFactory().create(payloadStruct, payloadTypeCode);
				returnMessage = new AQjmsStreamMessage(jms_sess, stream_msg_c);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"stream_message retrieved");
			} else if (returnDataType.equalsIgnoreCase("SYS.ANYDATA")) {
				returnMessage = convertAnydataToMessage(anydata);
			} else {
				if (od_factory != null) {
					ORAData oraData = od_factory.create(payloadStruct, payloadTypeCode);
					returnMessage = new AQjmsAdtMessage(oraData);
				}
				else if (cd_factory != null) {
					CustomDatum custDataum = 
						cd_factory.create(payloadStruct, payloadTypeCode);
					returnMessage = new AQjmsAdtMessage(custDataum);
				}
				else // payload factory hasn't been set on the connection
					AQjmsError.throwEx(129);
				
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"adt message retrieved");
			}
			// enqueue_time
			AQMessageProperties msgProps = aqMessage.getMessageProperties();
			long enqTime = msgProps.getEnqueueTime().getTime();
			returnMessage.setEnqueueTime(enqTime);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"set AQ enqueue time as " + enqTime);
			// message state
			returnMessage.setMessageState(msgProps.getState().getCode());
	
			// msg_id
			byte[] msgId = aqMessage.getMessageId();
			returnMessage.setJMSMessageID(msgId);
			// correlation_id
			String corrId = msgProps.getCorrelation();
			returnMessage.setJMSCorrelationID(corrId);
			// priority
			int priority = msgProps.getPriority();
			returnMessage.setJMSPriority(priority);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"msg_id: " + RepConversion.bArray2String(msgId) + " corrid: "
							+ corrId + " priority: " + priority);
	
			// delay
			int msgDelay = msgProps.getDelay();
			returnMessage.setDelay(msgDelay);
	
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", "msg_delay(secs): "
					+ msgDelay);
	
			// expiration
			int expTime = msgProps.getExpiration();
			returnMessage.setJMSExpiration(expTime);
	
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", "exptime(secs): "
					+ expTime);
			// attempts
			int attempts = msgProps.getDequeueAttemptsCount();
			returnMessage.setAttempts(attempts);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", "attempts: "
					+ attempts);
			if (attempts > 0)
				returnMessage.setJMSRedelivered(true);
			else
				returnMessage.setJMSRedelivered(false);
			// exception queue
			String exceptionQueue = msgProps.getExceptionQueue();
			returnMessage.setExceptionQueue(exceptionQueue);
	
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
					"exception queue: " + exceptionQueue);
			// sender agent
			
			AQAgent jdbcAQAgent = msgProps.getSender();
			if (jdbcAQAgent != null && jdbcAQAgent.getName() != null &&
					!jdbcAQAgent.getName().equals("")) {
				AQjmsAgent sender = new AQjmsAgent(jdbcAQAgent.getName(),
						jdbcAQAgent.getAddress(), jdbcAQAgent.getProtocol());
				returnMessage.setSenderID(sender);
	
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue",
						"Sender" + sender);
			}
			// original messaeg id
			returnMessage.setOriginalMessageId(msgProps.getPreviousQueueMessageId());
			// convert prio
			if (returnMessage.isJMSBody() && jms_sess.getCompliant()) {
				returnMessage.setJMSPriority(AQjmsMessage.toJMSPriority(returnMessage
						.getJMSPriority()));
			}
			if (!(returnMessage instanceof AQjmsAdtMessage)) {
				AQjmsMessageHeaderExt headerExt = returnMessage
						.getMessageHeaderExt();
	
				AQjmsPropertyList propList = (headerExt == null ? null
						: headerExt.getProperties());
				Hashtable props = null;
				if (propList == null)
					props = new Hashtable();
				else
					props = AQjmsMessage.convertPropertyListToHashtable(propList);
				
				returnMessage.setPropertiesHashtable(props);
				
				// check for version 1 header only message
				if (props != null && props.get("JMS_OracleHeaderOnly") != null) {
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", " Header only, Copying to generic msg");
					returnMessage = new AQjmsMessage(returnMessage);
					returnMessage.setHeaderOnly();
				}
				// check for the delivery mode property
				if (props != null && 
						props.get("JMS_OracleDeliveryMode") != null) {
					returnMessage.setJMSDeliveryMode(returnMessage
						.getIntProperty("JMS_OracleDeliveryMode"));
				}
	
			}
	
			// check for null expiration
			if (returnMessage.getJMSExpiration() <= 0)
				returnMessage.setJMSExpiration(0);
			else
				returnMessage.setJMSExpiration(returnMessage.getJMSExpiration()
						* 1000
						+ returnMessage.getJMSTimestamp());
			// recv_time
			long recvTime = System.currentTimeMillis();
			returnMessage.setReceiveTime(recvTime);
	
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.jdbcDequeue", "recv_time: "
					+ recvTime);
	
			returnMessage.setPropReadOnly(true);
			returnMessage.setAccessMode(0);
			returnMessage.setJMSDestination(dest);
			if (!inListener) {// commit
				doCommit(jms_sess);
			}
	
		} catch (SQLException sqlExp) {
			if (sqlExp.getErrorCode() == 1013) {
				return null;
			}
	
			AQjmsError.throwEx(120, sqlExp);
		} catch (Exception exp) {
			AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.jdbcDequeue", exp);
			AQjmsError.throwEx(120, exp);
		}
	
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.jdbcDequeue", "exit");
	
		return returnMessage;
	}

	/*
	 * Converts an ANYDATA object to a Message object
	 */
	private AQjmsMessage convertAnydataToMessage(ANYDATA anydata)
	throws JMSException, SQLException {

		AQjmsOracleDebug.trace(3, "AQjmsConsumer.convertAnydataToMessage", "entry");
		
		AQjmsMessage returnMessage = null;
		
		Datum datum = anydata.accessDatum();
		if (datum == null)
			AQjmsError.throwEx(224);
		Object anydataPayload = datum.toJdbc();
		
		if (anydataPayload instanceof ORAData) {
			if (anydataPayload instanceof AQjmsTextMessage_C) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.convertAnydataToMessage",
						"text_message retrieved from anydata");
				returnMessage = new AQjmsTextMessage(jms_sess,
						(AQjmsTextMessage_C)anydataPayload);
			}
			else if (anydataPayload instanceof AQjmsBytesMessage_C) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.convertAnydataToMessage",
						"bytes_message retrieved from anydata");
				returnMessage = new AQjmsBytesMessage(jms_sess,
						(AQjmsBytesMessage_C)anydataPayload);
			}
			else if (anydataPayload instanceof AQjmsMapMessage_C) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.convertAnydataToMessage",
						"map_message retrieved from anydata");
				returnMessage = new AQjmsMapMessage(jms_sess,
						(AQjmsMapMessage_C)anydataPayload);
			}			
			else if (anydataPayload instanceof AQjmsObjectMessage_C) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.convertAnydataToMessage",
						"object_message retrieved from anydata");
				returnMessage = new AQjmsObjectMessage(jms_sess,
						(AQjmsObjectMessage_C)anydataPayload, xml_receive);
			}
			else if (anydataPayload instanceof AQjmsStreamMessage_C) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.convertAnydataToMessage",
						"stream_message retrieved from anydata");
				returnMessage = new AQjmsStreamMessage(jms_sess,
						(AQjmsStreamMessage_C)anydataPayload);
			}
			else {
				returnMessage = new AQjmsAdtMessage((ORAData)anydataPayload);
			}
		}
		else {
			 AQjmsOracleDebug.trace(3, "AQjmsConsumer.convertAnydataToMessage",
					 				"anydata-invalid obj");
			 if (anydataPayload != null)
				 AQjmsOracleDebug.trace(3, "AQjmsConsumer.dequeue",
			 			 				"anydata-invalid obj class:"
			 			 						+anydataPayload.getClass().getName());
			/*
			 * ANYDATA should contain an ORAData payload
			 */	
			AQjmsError.throwEx(224);			
		}	
		AQjmsOracleDebug.trace(3, "AQjmsConsumer.convertAnydataToMessage", "exit");

		return returnMessage;
	}
	/*
	 * purge seen messages from queue. removes messages matching the ids in msgIds.
	 */
	synchronized void purgeSeen(Hashtable msgIds, int dest_pload_type)
			throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.purgeSeen", "entry");

		if (msgIds != null) {
			AQjmsSelector old_sel = selector;
			int old_deq = deq_mode;

			deq_mode = 3; // Now it changes deq mode
			JMSException ex = null;
			for (Enumeration me = msgIds.elements(); me.hasMoreElements();) {
				try {
					// set selector to be message id of item in hashtable
					String id = (String) me.nextElement();
					String sel = "JMSMessageID = '" + id + "'";
					selector = new AQjmsSelector(sel,
							10,
							dest_pload_type, jms_sess.is82compatible(), jms_sess.getCompliant());
					receiveNoData(0L);
				} catch (JMSException ex1) {
					/*
					 * problems removing message after receive.
					 */
					AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.purgeSeen", ex1);
					ex = ex1;
					break;
				}
			}

			// reset selector, deq_mode to previous values
			selector = old_sel;
			deq_mode = old_deq;
			if (ex != null)
				throw ex;
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.purgeSeen", "exit");
	}

	/*
	 * used to dequeue messages from queues and topics from aq. uses a prepared
	 * statement for the sql, or the OCI AQ library when a context is available.
	 */
	Message dequeue(AQjmsDestination dest_queue, long timeout,
			String consumer_name, int navigation_mode, int msg_dequeue_mode,
			AQjmsSignature signature, boolean in_listener)
			throws JMSException {
		return dequeue(dest_queue, timeout, consumer_name, navigation_mode,
				msg_dequeue_mode, signature, in_listener, 
				new Integer(visibility), 1);
	}
	Message dequeue(AQjmsDestination dest_queue, long timeout,
			String consumer_name, int navigation_mode, int msg_dequeue_mode,
			AQjmsSignature signature, boolean in_listener, Integer visib, int deliveryMode)
			throws JMSException {

		int mtype;
		Object payload_fact = null;
		Connection db_conn = null;
		AQjmsConnection jms_conn = null;
		String q_name = "";
		ResultSet deq_rset = null;
		Integer navig = null;
		Integer dq_mode = null;

		AQjmsGenMessage_C gen_msg_c = null;
		AQjmsTextMessage_C text_msg_c = null;
		AQjmsTextMessage text_msg = null;
		AQjmsBytesMessage_C bytes_msg_c = null;
		AQjmsBytesMessage bytes_msg = null;
		AQjmsMapMessage_C map_msg_c = null;
		AQjmsMapMessage map_msg = null;
		AQjmsObjectMessage_C obj_msg_c = null;
		AQjmsObjectMessage obj_msg = null;
		AQjmsStreamMessage_C stream_msg_c = null;
		AQjmsStreamMessage stream_msg = null;
		AQjmsMessage ret_msg = null;

		CustomDatum cust_data = null;
		ORAData ora_data = null;
		AQjmsAdtMessage adt_msg = null;
		AQjmsPropertyList prop_list = null;
		AQjmsMessageHeaderExt header_ext = null;
		Hashtable props_ht = null;
		Hashtable map = null;
		byte[] msg_id = null;
		byte[] sel_msg_id = null;
		String sel_deq_cnd = null;
		String sel_corr_id = null;
		String s_name = null;
		AQjmsAgent sender = null;
		TIMESTAMP ts = null;
		Timestamp etime = null;
		int msg_delay = 0;
		int interval = 0;
		long iterations = 1;
		long last_interval = 0;
		int idx = 0;
		boolean retry = false;
		long sec_timeout = 0;
		long exp_time = 0;
		int attempts = 0;
		mtype = -1;
		boolean gen_pload = false; // payload specified is SYS.AQ$_JMS_MESSAGE

		long[] oci_handles = null;
		boolean use_ociaq_lib = false; // do not use ocicdclib
		long cntxt = 0;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.dequeue", "entry");
		checkClosed("dequeue");

		if (timeout >= 0)
			sec_timeout = (timeout + 999) / 1000;
		else
			sec_timeout = -1;

		//allow delivery mode PERSISTENT_OR_BUFFERED for buffered receives only.
		if(visib.intValue() != 1) {
			deliveryMode = 1;
		}

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue", 
				"visibility : " + visib + "\n" +
				"AQ deliveryMode: " + deliveryMode);
			
		interval = jms_sess.getCloseCheckInterval();
		AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue", "sec_timeout: "
				+ sec_timeout + "  close_check_interval: " + interval);

		if (sec_timeout > interval) {
			iterations = sec_timeout / interval;
			last_interval = sec_timeout % interval;
			if (last_interval > 0)
				iterations++;
			else
				last_interval = interval;
		} else {
			iterations = 1;
			last_interval = sec_timeout;
		}
		AQjmsOracleDebug.println("Timeout: " + sec_timeout + " Iterations: "
				+ iterations + " Interval: " + interval + " Last_interval: "
				+ last_interval);
		long wt_time = 0;
		wt_time = interval;

		if (dest_queue == null || dest_queue.getCompleteName() == null)
			AQjmsError.throwEx(200);

		jms_conn = jms_sess.getJmsConnection();

		try {
			db_conn = jms_sess.getDBConnection();
			map = (Hashtable) ( (OracleConnection) db_conn).getTypeMap();
		} catch (Exception ex) {AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.dequeue", ex);
			AQjmsError.throwEx(112, ex);
		}
		AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
				"After getDbConnection");

		try {
			map.put("SYS.AQ$_AGENT", Class
					.forName("oracle.AQ.AQOracleAgent"));
		} catch (Exception ex2) {
			AQjmsError.throwEx(146);
		}

		try {
			// q_name and p_data_type
			String p_data_type;
			
			if (transfxm == null) 
				p_data_type = dest_queue.getAdtType();
			else
				p_data_type = AQjmsUtil.getTransType(jms_sess.getDBConnection(),
						dest_queue,
						transfxm).getDestType();

			q_name = dest_queue.getCompleteName();
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
					"q_name: " + q_name + "  p_data_type: " + p_data_type);

			if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")) {
				gen_pload = true;
				mtype = 0;
				payload_fact = AQjmsGenMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")) {
				mtype = 0;
				payload_fact = AQjmsTextMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")) {
				mtype = 1;
				payload_fact = AQjmsBytesMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
				mtype = 2;
				payload_fact = AQjmsStreamMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")) {
				mtype = 3;
				payload_fact = AQjmsMapMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")) {
				mtype = 4;
				payload_fact = AQjmsObjectMessage_C.getFactory();
			} else if (p_data_type.equalsIgnoreCase("SYS.ANYDATA")) {
				payload_fact = null;
			} else if (cd_factory != null || od_factory != null) {
				payload_fact = (cd_factory != null) ? (Object) cd_factory
						: (Object) od_factory;
			} else {
				AQjmsError.throwEx(129, p_data_type);
			}
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue", "Payload type"
					+ mtype);

			// selector types: 30 = message id, 20 = correlation, 50 = condition
			if (selector != null) {
				AQjmsOracleDebug.println("AQjmsConsumer selector: " + selector);

				if (selector.getSelectorType() == 30) {
					sel_msg_id = selector.getSelectorMessageId();
					AQjmsOracleDebug.println("AQjmsConsumer selector-msgid: "
							+ RepConversion.bArray2String(selector
									.getSelectorMessageId()));
				} else if (selector.getSelectorType() == 20) {
					sel_corr_id = selector.getSelectorCorrelationId();
					AQjmsOracleDebug.println("AQjmsConsumer selector corr_id: "
							+ sel_corr_id);
				} else if (selector.getSelectorType() == 50) {
					sel_deq_cnd = selector.getRule();
					AQjmsOracleDebug.println("AQjmsConsumer selector deq_cnd: "
							+ sel_deq_cnd);
				}
			}
			if (jms_sess.hasOciAQContext() && cd_factory == null
					&& od_factory == null
					&& !p_data_type.equalsIgnoreCase("SYS.ANYDATA")) {
				// use oci aq lib
				oci_handles = jms_sess.getOCIHandles();
				cntxt = jms_sess.oci_aq_cntxt;
				use_ociaq_lib = true;
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"use_ociaq_lib = true");
			} else {
				// Either we don't have a context or we are using a CustomDatum/ORAData or
				// we are using AnyData
				use_ociaq_lib = false;
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"use_ociaq_lib = false");
				deq_stmt = jms_sess.getDequeueStmt();

				deq_stmt.setString(1, q_name);
				deq_stmt.setString(2, consumer_name);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"consumer_name: " + consumer_name);
				if (selector != null) {
					AQjmsOracleDebug.println("AQjmsConsumer selector: "
							+ selector);

					if (selector.getSelectorType() == 30) {
						sel_msg_id = selector.getSelectorMessageId();
						deq_stmt.setBytes(3, sel_msg_id);
						deq_stmt.setString(4, null);
						if (jms_sess.is82compatible())
							deq_stmt.setString(26, null);
						AQjmsOracleDebug
								.println("AQjmsConsumer selector-msgid: "
										+ RepConversion
												.bArray2String(selector
														.getSelectorMessageId()));
					} else if (selector.getSelectorType() == 20) {
						deq_stmt.setNull(3, Types.BINARY);
						deq_stmt.setString(4, sel_corr_id);
						if (jms_sess.is82compatible())
							deq_stmt.setString(26, null);
						AQjmsOracleDebug
								.println("AQjmsConsumer selector-corrid: "
										+ sel_corr_id);
					} else if (selector.getSelectorType() == 50) {
						deq_stmt.setNull(3, Types.BINARY);
						deq_stmt.setString(4, null);
						if (jms_sess.is82compatible())
							deq_stmt.setString(26, sel_deq_cnd);
						AQjmsOracleDebug
								.println("AQjmsConsumer selector-condition: "
										+ sel_deq_cnd);
					} else {
						deq_stmt.setNull(3, Types.BINARY);
						deq_stmt.setString(4, null);
						if (jms_sess.is82compatible())
							deq_stmt.setString(26, null);
					}
				} else {
					deq_stmt.setNull(3, Types.BINARY);
					deq_stmt.setString(4, null);
					if (jms_sess.is82compatible())
						deq_stmt.setString(26, null);
				}
				dq_mode = new Integer(msg_dequeue_mode);
				deq_stmt.setObject(5, dq_mode, Types.INTEGER);
				navig = new Integer(navigation_mode);
				deq_stmt.setObject(6, navig, Types.INTEGER);
				deq_stmt.setObject(7, visib, Types.INTEGER);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"dq_mode: " + dq_mode + "navig: " + navig + "visibility: " + visib);
				// wait time
				deq_stmt.setLong(8, wt_time);

				// register the out parameters
				deq_stmt.registerOutParameter(9, Types.TIMESTAMP); // timenq

				deq_stmt.registerOutParameter(10, Types.INTEGER); // state
				deq_stmt.registerOutParameter(11, Types.BINARY);
				deq_stmt.registerOutParameter(12, Types.VARCHAR); // correlation

				deq_stmt.registerOutParameter(13, Types.INTEGER); // priority
				deq_stmt.registerOutParameter(14, Types.INTEGER); // delay
				deq_stmt.registerOutParameter(15, Types.INTEGER); // exptime
				deq_stmt.registerOutParameter(16, Types.INTEGER); // num_att

				deq_stmt.registerOutParameter(17, Types.VARCHAR); // excp_q
				deq_stmt.registerOutParameter(18, Types.ARRAY, 
						"SYS.AQ$_RECIPIENTS");
				deq_stmt.registerOutParameter(19, Types.VARCHAR); // s_name
				deq_stmt.registerOutParameter(20, Types.VARCHAR); //s_address
														
				deq_stmt.registerOutParameter(21, Types.INTEGER); // s_protocol
				deq_stmt.registerOutParameter(22, Types.BINARY); // orig_messaeg
													
				// pushing p_type here
				Integer p_type = new Integer(1);
				deq_stmt.setObject(23, p_type, Types.INTEGER);
				// admin_bit
				deq_stmt.registerOutParameter(24, Types.BINARY); 
				// result
				if (p_data_type.equalsIgnoreCase("SYS.XMLTYPE")
					|| p_data_type.equalsIgnoreCase("SYS.ANYDATA")) {
					// SQLTYPE 2007 is OPAQUE
					deq_stmt.registerOutParameter(25, 2007, 
						p_data_type);
				}
				else {
					deq_stmt.registerOutParameter(25, Types.STRUCT, 
						p_data_type);
				}
				if (jms_sess.is82compatible()) {
					if (signature != null)
						deq_stmt.setORAData(27, signature);
					else
						deq_stmt.setNull(27, Types.STRUCT, "SYS.AQ$_SIG_PROP");
					// result_sig
					deq_stmt.registerOutParameter(28, Types.STRUCT,
							"SYS.AQ$_SIG_PROP");
					// transformation
					deq_stmt.setString(29, transfxm);
				}
				if (jms_sess.is102compatible()) {
					//delivery_mode
					deq_stmt.setObject(30, new Integer(deliveryMode), Types.INTEGER);
					deq_stmt.registerOutParameter(31, Types.INTEGER);
				}

			}

			if (sec_timeout == -1) {
				while (true) {
					retry = false;
					try {
						AQjmsOracleDebug.println("AQjmsConsumer.dequeue: wt_time: "+wt_time);
						if (use_ociaq_lib) {
							AQjmsOracleDebug.trace(5,
									"AQjmsConsumer.dequeue",
									"Calling Native Deq-1");
							// convert consumer_name to upper case before passing to OCI
							if (consumer_name != null)
								consumer_name = consumer_name.toUpperCase();
							ret_msg = syncedOCIDeq(q_name,
							consumer_name, mtype, gen_pload,
							navigation_mode, msg_dequeue_mode, sel_corr_id, 
							sel_deq_cnd, sel_msg_id, visib, deliveryMode,
							wt_time, xml_receive, oci_handles, cntxt, transfxm, jms_sess);
						} else
							deq_rset = deq_stmt.executeQuery();
					} catch (SQLException sql_ex) {
						AQjmsOracleDebug.println("SQL excpetion-1:" +sql_ex.getErrorCode());
						if ((sql_ex.getErrorCode() == 25228)
								|| (sql_ex.getErrorCode() == 25263)) {
							// check for session close before retrying
							if (isClosed())
								return null;
							retry = true;
							// close the resultset before retry
							try {
								if (deq_rset != null)
									deq_rset.close();
							} catch (Exception clex) {
							}
						} else {
							AQjmsOracleDebug.traceEx(3,
									"AQjmsConsumer.dequeue-sqlex",
									sql_ex);
							throw sql_ex;
						}
					}
					AQjmsOracleDebug.println("Checking if session is closed: retry: "+retry);
					if (retry == false)
						break;
					// Yield so that any event processing thread can kick in
					Thread.yield();
				}				
			} else {
				for (idx = 0; idx < iterations; idx++) {
					retry = false;
					try {
						if (idx == (iterations - 1)) {
							wt_time = last_interval;
						}						
						AQjmsOracleDebug.println("AQjmsConsumer.dequeue: wt_time: "+wt_time);
						
						if (use_ociaq_lib) {
							AQjmsOracleDebug.trace(5,
									"AQjmsConsumer.dequeue",
									"Calling Native Deq-2");
							AQjmsOracleDebug.println("Context: " + cntxt);
							// convert consumer_name to upper case before passing to OCI	
							if (consumer_name != null)
								consumer_name = consumer_name.toUpperCase();
							AQjmsOracleDebug.trace(5,
									"AQjmsConsumer.dequeue",
									"msg_dequeue_mode: " + msg_dequeue_mode);
							AQjmsOracleDebug.trace(5,
									"AQjmsConsumer.dequeue",
									"consumer_name: " + consumer_name);
							
							ret_msg = syncedOCIDeq(q_name,
									consumer_name, mtype, gen_pload,
									navigation_mode, msg_dequeue_mode, sel_corr_id, 
									sel_deq_cnd, sel_msg_id, visib, deliveryMode,
									wt_time, xml_receive, oci_handles, cntxt, transfxm, jms_sess);

						} else {
							// modify the deadline only if this is the last
							// iteration
							if (idx == (iterations - 1))
								deq_stmt.setLong(8, wt_time);
							deq_rset = deq_stmt.executeQuery();
						}
					} catch (SQLException sql_ex) {
						AQjmsOracleDebug.println("SQL excpetion-2:" +sql_ex.getErrorCode());
						if (idx < (iterations - 1)) {
							if ((sql_ex.getErrorCode() == 25228)
									|| (sql_ex.getErrorCode() == 25263)) {
								// check for session close before retrying
								if (isClosed())
									return null;
								retry = true;
								try {
									// close the resultset before retry
									if (deq_rset != null)
										deq_rset.close();
								} catch (Exception clex) {
								}
							} else
								throw sql_ex;
						} else
							throw sql_ex;
					}
					AQjmsOracleDebug.println("Checking if session is closed: retry: "+retry);
					if (retry == false)
						break;
					// Yield so that any event processing thread can kick in
					Thread.yield();
				}

			}
			if (msg_dequeue_mode == 4) {
				AQjmsOracleDebug.trace(4, "AQjmsConsumer.dequeue", "exit-1");
				if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
					jms_sess.destroyStmt(deq_stmt);
				}
				return null;
			}

			if (use_ociaq_lib) {
				if (ret_msg == null) {
					// Scenario that should not occur
					AQjmsOracleDebug.trace(1, "AQjmsConsumer.dequeue",
							"Encounter null message and the dequeue mode is not DEQUEUE_REMOVE_NODATA");
					throw new AQjmsException(
							"Encounter null message with dequeue mode not DEQUEUE_REMOVE_NODATA",
							122);
				}
				attempts = ret_msg.getAttempts();
			} else {
				if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")) {
					gen_msg_c = (AQjmsGenMessage_C) deq_stmt.getORAData(25,
							(ORADataFactory) payload_fact);
					int msg_type = gen_msg_c.getMessageType();
					switch (msg_type) {
					case 0: // text
						ret_msg = new AQjmsTextMessage(jms_sess, gen_msg_c);
						break;
					case 1: // bytes
						ret_msg = new AQjmsBytesMessage(jms_sess, gen_msg_c);
						break;
					case 2: // stream
						ret_msg = new AQjmsStreamMessage(jms_sess, gen_msg_c);
						break;
					case 3: // map
						ret_msg = new AQjmsMapMessage(jms_sess, gen_msg_c);
						break;
					case 4: // object
						ret_msg = new AQjmsObjectMessage(jms_sess, gen_msg_c);
						break;
					default:
						AQjmsError
								.throwEx(
										108,
										"The message_type within aq$_jms_message ADT "
												+ msg_type
												+ " is not valid JMS message type");
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"general payload messaeg retrieved");
				}
				/*
				 * SYS.AQ$_JMS_TEXT_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")) {
					text_msg_c = (AQjmsTextMessage_C) deq_stmt.getORAData(25,
							(ORADataFactory) payload_fact);
					text_msg = new AQjmsTextMessage(jms_sess, text_msg_c);
					ret_msg = text_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"text_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_BYTES_MESSAGE
				 */
				else if (p_data_type
						.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")) {
					bytes_msg_c = (AQjmsBytesMessage_C) deq_stmt.getORAData(25,
							(ORADataFactory) payload_fact);
					bytes_msg = new AQjmsBytesMessage(jms_sess, bytes_msg_c);
					ret_msg = bytes_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"bytes_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_MAP_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")) {
					map_msg_c = (AQjmsMapMessage_C) deq_stmt.getORAData(25,
							(ORADataFactory) payload_fact);
					map_msg = new AQjmsMapMessage(jms_sess, map_msg_c);
					ret_msg = map_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"map_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_OBJECT_MESSAGE
				 */
				else if (p_data_type
						.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")) {
					obj_msg_c = (AQjmsObjectMessage_C) deq_stmt.getORAData(25,
							(ORADataFactory) payload_fact);
					// pass in the xml_receive parameter
					obj_msg = new AQjmsObjectMessage(jms_sess, obj_msg_c,
							xml_receive);
					ret_msg = obj_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"object_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_STREAM_MESSAGE
				 */
				else if (p_data_type
						.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
					stream_msg_c = (AQjmsStreamMessage_C) deq_stmt.getORAData(
							25, (ORADataFactory) payload_fact);
					stream_msg = new AQjmsStreamMessage(jms_sess,
							stream_msg_c);
					ret_msg = stream_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"stream_message retrieved");
				} else if (p_data_type.equalsIgnoreCase("SYS.ANYDATA")) {
					AQjmsOracleDebug
							.trace(5, "AQjmsConsumer.dequeue",
									"before receiving anydata message");
					ret_msg = convertAnydataToMessage(
							(ANYDATA)deq_stmt.getObject(25));
				} else {
					if (payload_fact instanceof CustomDatumFactory) {
						cust_data = deq_stmt.getCustomDatum(25,
								(CustomDatumFactory) payload_fact);
						adt_msg = new AQjmsAdtMessage(cust_data);
					} else {
						ora_data = deq_stmt.getORAData(25,
								(ORADataFactory) payload_fact);
						adt_msg = new AQjmsAdtMessage(ora_data);
					}
					ret_msg = adt_msg;
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"adt_message retrieved");
				}

				// enq_time
				ts = deq_stmt.getTIMESTAMP(9);
				etime = ts.timestampValue();
				long secs = etime.getTime();
				ret_msg.setEnqueueTime(secs);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"set AQ enqueue_time as " + secs);

				// message state
				ret_msg.setMessageState(deq_stmt.getInt(10));
				// msg_id
				msg_id = deq_stmt.getBytes(11);
				ret_msg.setJMSMessageID(msg_id);
				// correlation_id
				ret_msg.setJMSCorrelationID(deq_stmt.getString(12));
				// priority
				ret_msg.setJMSPriority(deq_stmt.getInt(13));
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"msg_id: " + RepConversion.bArray2String(msg_id)
								+ " corrid: " + deq_stmt.getString(12)
								+ " priority: " + deq_stmt.getInt(13));
				// delay
				msg_delay = deq_stmt.getInt(14);
				ret_msg.setDelay(msg_delay);

				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"msg_delay(secs): " + msg_delay);

				// expiration
				exp_time = deq_stmt.getLong(15); 
				ret_msg.setJMSExpiration(exp_time);

				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"exptime(secs): " + exp_time);
				// attempts
				attempts = deq_stmt.getInt(16);
				ret_msg.setAttempts(attempts);
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"attempts: " + attempts);
				// exception queue
				ret_msg.setExceptionQueue(deq_stmt.getString(17));
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"excp_q: " + deq_stmt.getString(17));
				// sender agent
				s_name = deq_stmt.getString(19);
				if (s_name != null && !s_name.equals("")) {
					sender = new AQjmsAgent();
					sender.setName(s_name);
					sender.setAddress(deq_stmt.getString(20));
					sender.setProtocol(deq_stmt.getInt(21));
					ret_msg.setSenderID(sender);
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
							"Sender" + sender);
				}
				// original messaeg id
				ret_msg.setOriginalMessageId(deq_stmt.getBytes(22));
				// signature
				if (jms_sess.is82compatible())
					ret_msg.setSignature((AQjmsSignature) deq_stmt.getORAData(
							28, AQjmsSignature.getFactory()));
			}
			// convert prio
			if (ret_msg.isJMSBody() && jms_sess.getCompliant()) {
				ret_msg.setJMSPriority(AQjmsMessage.toJMSPriority(ret_msg
						.getJMSPriority()));
			}
			//ADT Message has no properties
			if (!(ret_msg instanceof AQjmsAdtMessage)) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"after receive-0 " + ret_msg);
				// fill out properties from the message header extension
				header_ext = ret_msg.getMessageHeaderExt();
				
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"after receive-1");
				prop_list = header_ext.getProperties();
				
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue",
						"after receive-2");
				if (prop_list == null)
					props_ht = new Hashtable<String,Object>();
				else
					props_ht = AQjmsMessage.convertPropertyListToHashtable(prop_list);
				ret_msg.setPropertiesHashtable(props_ht);
			}
			// check for version 1 header only message
			if (props_ht != null && props_ht.get("JMS_OracleHeaderOnly") != null) {
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue", " Header only, Copying to generic msg");
				AQjmsMessage hdronly_msg = new AQjmsMessage(ret_msg);
				ret_msg = null;
				ret_msg = hdronly_msg;
				ret_msg.setHeaderOnly();
			}
			// check for the delivery mode property
			if (props_ht != null && 
					props_ht.get("JMS_OracleDeliveryMode") != null) {
				ret_msg.setJMSDeliveryMode(
					Integer.parseInt(ret_msg.getStringProperty("JMS_OracleDeliveryMode")));
			}
			// check for null expiration
			if (ret_msg.getJMSExpiration() <= 0)
				ret_msg.setJMSExpiration(0);
			else
				ret_msg.setJMSExpiration(ret_msg.getJMSExpiration()
						* 1000
						+ ret_msg.getJMSTimestamp());
			// recv_time
			Date recv_time = new Date();

			ret_msg.setReceiveTime(recv_time.getTime());
			if (attempts > 0)
				ret_msg.setJMSRedelivered(true);
			else
				ret_msg.setJMSRedelivered(false);
			
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.dequeue", "recv_time: "
					+ recv_time);
			ret_msg.setPropReadOnly(true); // make props read-only
			ret_msg.setAccessMode(0);

			ret_msg.setJMSDestination(dest_queue); // set a oracle JMS destination
			if (!in_listener) {
				doCommit(jms_sess);
			}
			if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
				jms_sess.destroyStmt(deq_stmt);
			}

		} catch (SQLException sql_ex2) {
			jms_sess.destroyStmt(deq_stmt);
			if ((sql_ex2.getErrorCode() == 25228)
					|| (sql_ex2.getErrorCode() == 25263)) {
				if (msg_dequeue_mode == 4)
					AQjmsError.throwEx(120, sql_ex2);
				else
					ret_msg = null;
			} else if (sql_ex2.getErrorCode() == 1013) {
				ret_msg = null;
			} else {
				AQjmsError.throwEx(120, sql_ex2);
			}

		} catch (JMSException ex3) {
			jms_sess.destroyStmt(deq_stmt);
			AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.dequeue-ex3", ex3);
			AQjmsError.throwEx(120, ex3);
		} catch (Exception ex3) {
			jms_sess.destroyStmt(deq_stmt);
			AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.dequeue-ex3", ex3);
			AQjmsError.throwEx(120, ex3);
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.dequeue", "exit-2");
		return ret_msg;
	}

	/*
	 * close the consumer
	 */
	public void close() throws JMSException {
		super.close();
	}

	/**
	 * The fact that a resource is now closed should short-circuit any
	 * operation in progress. In particular, the listener implementation
	 * does a lot of recovery and poll type of operations that may be blocking
	 * and unconinterruptible unless the session is closed. By cancelling 
	 * these polling operations immediately, we can reduce the time it takes
	 * to end these threads.
	 */
	void markClosed() {
		super.markClosed();
		
		if (this.jms_sess != null && isInUse()) 
			this.jms_sess.cancelBlockingReceive();
	}
	
	/*
	 * Close the consumer. Interact with session for teardown. All local
	 * cleanup.
	 */
	protected synchronized void localClose() throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.localClose", "entry");
		closeConsumerResources(jms_sess.getJmsConnection());
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.close", "exit");
	}

	synchronized void closeConsumerResources(AQjmsConnection this_conn) {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.closeConsumerResources",
				"entry");

		jms_sess.removeConsumer(this);

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.close", "deq_stmt closed");
		/*
		 * if the consumer is a durable subscriber, automatically deactivate
		 * the subscriber
		 */
		
		if (isDurable() && jms_sess.getCompliant() &&
				hasInfo && cons_name != null && !cons_name.equals("") &&
				client_id != null) {
			boolean succ = AQjmsClientSubscriberMap.deactivateClientSubscriber(client_id, cons_name);
			if (succ)
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.close", 
						"deactivate subscriber " + cons_name + " success.");
			else
				AQjmsOracleDebug.trace(5, "AQjmsConsumer.close", 
						"deactivate subscriber, " + cons_name 
						+ " not found.");
		}
		
		if (cons_dest.isTemp()) {
			cons_dest.removeConsForTempDest(); // clean up internal stuff
		}

		cons_dest = null;
		selector = null;
		jms_sess = null;
		cd_factory = null;
		od_factory = null;
		deq_stmt = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.localClose", "exit-2");
	}

	// following methods are specific to ptp messaging

	/*
	 * get the queue associated with this consumer object
	 */
	public synchronized Queue getQueue() throws JMSException {
		checkClosed("getQueue");

		if (dest_type == 10)
			return (Queue) cons_dest;
		else
			AQjmsError.throwEx(107, "TopicSubscriber");

		return null;
	}

	// following methods are specific to pub-sub messaging
	/*
	 * get the topic associated with this consumer object
	 */
	public synchronized Topic getTopic() throws JMSException {
		checkClosed("getTopic");

		if (dest_type == 20)
			return (Topic) cons_dest;
		else
			AQjmsError.throwEx(107, "QueueReceiver");

		return null;
	}

	/*
	 * get the noLocal property of the consumer
	 */
	public synchronized boolean getNoLocal() throws JMSException {
		checkClosed("getNoLocal");

		if (dest_type == 10)
			AQjmsError.throwEx(107, "QueueReceiver");

		if (!hasInfo)
			AQjmsError.throwEx(233); // information not available

		return nolocal;
	}

	/*
	 * Additional methods for AQ specific functionality.
	 */

	/*
	 * get navigation mode
	 */
	public synchronized int getNavigationMode() throws JMSException {
		checkClosed("getNavigationMode");

		return navig_mode;
	}

	/*
	 * set navigation mode
	 */
	public synchronized void setNavigationMode(int mode) throws JMSException {
		checkClosed("setNavigationMode");

		if (mode != 1
				&& mode != 3
				&& mode != 2)
			AQjmsError.throwEx(128);
		else
			navig_mode = mode;

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.setNavigationMode",
				"navig_mode: " + mode);
	}

	public synchronized void setTransformation(String transformation) {
		transfxm = transformation;
	}

	public synchronized String getTransformation() {
		return transfxm;
	}

	boolean isDurable() {
		return durable;
	}

	void setDurable(boolean durable) {
		this.durable = durable;
	}

	// following methods are proprietary to Oracle and receive no data or
	// signature from queue

	/*
	 * receive with no data returned. Block forever.
	 */
	public synchronized void receiveNoData() throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveNoData-1", "entry");
		receiveNoData(-1L);
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveNoData-1", "exit");
	}

	/*
	 * receive with no data returned. Block for timeout millisecs. Used to
	 * mark messages processed.
	 */
	public synchronized void receiveNoData(long timeout) throws JMSException {
		Message ret_message = null;
		AQjmsConnection jms_conn = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveNoData-2", "entry");

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.receiveNoData",
				"timeout: " + timeout);

		checkClosed("receiveNoData");
		jms_conn = jms_sess.getJmsConnection();

		if (!jms_conn.isStarted())
			AQjmsError.throwEx(113);

		int navigation_mode;
		if (first_receive) {
			navigation_mode = 1;
			first_receive = false;
		} else
			navigation_mode = navig_mode;
		
		// Make sure we are not receiving anything else
		if (!this.lockReceive("receiveNoData", timeout))
			return; // thread interrupted entering receiving state 
		
		// Now do the receive - it could block
		try {
			if (dest_type == 10)
				ret_message = dequeue(cons_dest, timeout, null, navigation_mode,
						4, null, false);
			else if (dest_type == 20)
				ret_message = dequeue(cons_dest, timeout, cons_name,
						navigation_mode, 4,
						null, false);
		} finally {
			this.unlock("receiveNoData");
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveNoData-2", "exit");
	}

	/*
	 * receive the signature of the matching message. Do not return a message
	 * body. Block.
	 */
	public Message receiveSignature() throws JMSException {
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveSignature-1", "entry");
		return receiveSignature(-1L);
	}

	/*
	 * receive the signature of the matching message. Do not return message body.
	 */
	public synchronized Message receiveSignature(long timeout)
			throws JMSException {
		Message ret_message = null;
		AQjmsConnection jms_conn = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveSignature-2", "entry");

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.receiveSignature-2",
				"timeout: " + timeout);

		checkClosed("receiveSignature");
		jms_conn = jms_sess.getJmsConnection();
		if (!jms_conn.isStarted())
			AQjmsError.throwEx(113);

		int navigation_mode;
		if (first_receive) {
			navigation_mode = 1;
			first_receive = false;
		} else
			navigation_mode = navig_mode;
		
		// Make sure we are not receiving anything else
		if (!this.lockReceive("receiveSignature", timeout))
			return null; // thread interrupted entering receiving state 

		// Now do the receive - it could block
		try {
			if (dest_type == 10)
				ret_message = dequeue(cons_dest, timeout, null, navigation_mode,
						5, null, false);
			else if (dest_type == 20)
				ret_message = dequeue(cons_dest, timeout, cons_name,
						navigation_mode, 5, null,
						false);
		} finally {
			this.unlock("receiveSignature");
		}
		
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receiveSignature-2", "exit");
		return ret_message;
	}

	// specify the xml_receive
	public void setXmlReceive(boolean flag) {
		xml_receive = flag;
	}

	/*
	 * browse with waiting and locality determined by flag
	 */
	public Message browse(long timeout, boolean locked) throws JMSException {

		if (timeout == 0)
			timeout = -1L;

		int old_mode = deq_mode;
		if (locked)
			deq_mode = 2;
		else
			deq_mode = 1;
		try {
			return receiveFromAQ(timeout);
		} finally {
			deq_mode = old_mode;
		}
	}

	/*
	 * browse without waiting and locality determined by flag
	 */
	public Message browseNoWait(boolean locked) throws JMSException {
		int old_mode = deq_mode;
		if (locked)
			deq_mode = 2;
		else
			deq_mode = 1;
		try {
			return receiveFromAQ(0);
		} finally {
			deq_mode = old_mode;
		}
	}
	
	/*
	 * Oracle proprietary: reset the state of the consumer so that the next
	 * receive starts with the FIRST_MESSAGE dequeue.
	 */
	void restart() {
		first_receive = true;
	}

	// Finalizer Method
	public void finalize() {
		AQjmsOracleDebug.println("AQjmsConsumer.finalize");

	}
	
	/*
	* OCIAQ based dequeue, synchronized on the physical connection
	*/
	private AQjmsMessage syncedOCIDeq(String qname,
	String consumer_name, int mtype, boolean gen_payload,
	int navigation_mode, int msg_dequeue_mode, String sel_corr_id, 
	String sel_deq_cnd, byte[] sel_msg_id, int visibility, int deliveryMode,
	long wt_time, boolean xml_receive, long[] oci_handles, long cntxt, 
	String transfxm, AQjmsSession jms_sess) throws Exception {

		AQjmsSession aqsess = this.jms_sess;
		AQjmsMessage retmsg = null;
		Connection db_conn = null;

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.syncedOCIDeq", "ENTRY");

		try {		
			/*
			 * Get the underlying db connection
			 */
		
			db_conn = aqsess.getDBConnection();		
			Connection pconn = ((OracleConnection) db_conn)._getPC();
		
			if (pconn == null) {
				if (!db_conn.isClosed())
					retmsg = ocideq(qname, consumer_name, mtype,  gen_payload,
						navigation_mode, msg_dequeue_mode, sel_corr_id, 
						sel_deq_cnd, sel_msg_id, visibility, deliveryMode, 
						wt_time, xml_receive, oci_handles, cntxt, transfxm, jms_sess);
				else {
					AQjmsOracleDebug.trace(1, "AQjmsConsumer.syncedOCIDeq",
						"WARNING!!: Physical connection is null");
					AQjmsError.throwEx(112, "db connection is closed");
				}
			}
			else {
				synchronized(pconn) {
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.syncedOCIDeq", "in connection sync block, conn= "
						+db_conn+", pc-conn="+pconn);
				
					if (!pconn.isClosed())
						retmsg = ocideq(qname, consumer_name, mtype, gen_payload,
							navigation_mode, msg_dequeue_mode, sel_corr_id, 
							sel_deq_cnd, sel_msg_id, visibility, deliveryMode,
							wt_time, xml_receive, oci_handles, cntxt, transfxm, jms_sess);					
					// else - the retmsg should be null
				}
			}
		}
		catch(javax.jms.IllegalStateException iex) {
			// closed connection: return whatever was received so far
		}
		finally {
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.syncedOCIDeq", "EXIT: retmsg="+retmsg);
		}
		return retmsg;
	}

	/*
	* Blocking bulk receive.
	* 
	* @Param batchsize - The number of messages to receive.
	* @Return - An array of messages.
	*/
	public Message[] bulkReceive(int batchsize) throws JMSException {
		return bulkReceiveFromAQ(-1L, batchsize, (AQjmsSignature)null);
	}

	/*
	* Bulk receive with a timeout
	* 
	* @Param timeout - The timeout to wait for bulk receive in milliseconds.
	* @Param batchsize - The number of messages to receive. 
	* @Return - An array of messages.
	*/
	public Message[] bulkReceive(int batchsize, long timeout) throws JMSException {
		return bulkReceiveFromAQ(timeout, batchsize, (AQjmsSignature)null);
	}

	/*
	* Non blocking bulk receive
	* 
	* @Param batchsize - The number of messages to receive
	* @Return - An array of messages.
	*/
	public Message[] bulkReceiveNoWait(int batchsize) throws JMSException {
		return bulkReceiveFromAQ(0, batchsize, (AQjmsSignature)null);
	}

	/*
	* Used internally to receive a batch of messages from AQ.
	*/
	Message [] bulkReceiveFromAQ(long timeout, int batchsize, AQjmsSignature signature) throws JMSException {
		Message[] ret_messages = null;
		AQjmsConnection jms_conn = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.batchReceivefromAQ", "entry");

		checkClosed("bulkReceiveFromAQ");

		jms_conn = jms_sess.getJmsConnection();

		// If the connection is not started, return null
        if (!jms_conn.isStarted())
			return null;

		/*
		* check session to see if message listener is set.
		*/
		if (jms_sess.getMessageListener() != null)
			AQjmsError.throwEx(198);

		AQjmsOracleDebug.trace(5, "AQjmsConsumer.batchReceiveFromAQ", "timeout(millisecs): " + timeout);

		int navigation_mode;

		if (first_receive) {
			navigation_mode = 1;
			first_receive = false;
		} 
		else 
			navigation_mode = navig_mode;

		/* 
		*  Lock this consumer against other receive calls, this is used to
		*  allow the thread to be interrupted within objects like listeners
		*/
		if (!this.lockReceive("batchReceiveFromAQ(sig)", timeout)) 
			return null; // thread interrupted entering receiving state 
		
		// Been unlocked so lets do the receive work
		// This could take a while - this is where the
		// thread could block 
		try {
			if (dest_type == 10) {
				ret_messages = bulkDequeue(cons_dest, timeout, batchsize, null, 
											navigation_mode, deq_mode, signature, false);
			}
			else if (dest_type == 20) {
				ret_messages = bulkDequeue(cons_dest, timeout, batchsize, cons_name, 
											navigation_mode, deq_mode, signature, false);
			}
		} finally {
			unlock("bulkReceiveFromAQ(sig)");
		}
		
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.receive-2", "exit");

		return ret_messages;
	}

	/*
	* Used to dequeue messages from AQ.  
	* Uses the array dequeue statement from AQjmsSession.
	* 
	* @Param dest_queue - The AQjmsDestination object for this AQjmsConsumer.
	* @Param timeout - The timeout for the dequeue.
	* @Param batchsize - The number of messages to receive
	* @Param consumer_name - The consumer name or subscriber name for the consumer.
	* @Param navigation_mode - The navigation mode.
	* @Param msg_dequeue_mode - The dequeue mode.
	* @Param signature - The signature to be used in a remote operation.
	* @Param in_listener - True if this thread was launched from a listener's dispatch.
	*/
	Message[] bulkDequeue(AQjmsDestination dest_queue, long timeout, int batchsize, String consumer_name, 
		int navigation_mode, int msg_dequeue_mode, AQjmsSignature signature, boolean in_listener) throws JMSException 
	{
		int num_dequeued = 0;
		Connection db_conn = null;
		AQjmsConnection jms_conn = null;
		String q_name = "";
		ResultSet deq_rset = null;
		Integer navig = null;
		Integer visib = null;
		Integer dq_mode = null;
		Integer	num_msgs = null;

		AQjmsGenMessages_C 		gen_msgs_c = null;
		AQjmsGenMessage_C[] 	gen_msgs = null;
		AQjmsTextMessages_C 	text_msgs_c = null;
		AQjmsTextMessage_C[] 	text_msgs = null;
		AQjmsBytesMessages_C 	bytes_msgs_c = null;
		AQjmsBytesMessage_C[] 	bytes_msgs = null;
		AQjmsMapMessages_C 		map_msgs_c = null;
		AQjmsMapMessage_C[] 	map_msgs = null;
		AQjmsObjectMessages_C 	object_msgs_c = null;
		AQjmsObjectMessage_C[] 	obj_msgs = null;
		AQjmsStreamMessages_C 	stream_msgs_c = null;
		AQjmsStreamMessage_C[] 	stream_msgs = null;
		Message[] 				messages = null;

		AQjmsPropertyList 		prop_list = null;
		AQjmsMessageHeaderExt	header_ext = null;
		Hashtable 				props_ht = null;
		Hashtable 				map = null;
		byte[][] 				msgids = null;
		byte[] 					sel_msg_id = null;
		String 					sel_deq_cnd = null;
		String 					sel_corr_id = null;
		String 					s_name = null;
		AQjmsAgent 				sender = null;
		Timestamp 				etime = null;
		int 					msg_delay = 0;
		int 					interval = 0;
		long 					iterations = 1;
		long 					last_interval = 0;
		int 					idx = 0;
		boolean 				retry = false;
		long 					sec_timeout = 0;
		long 					exp_time = 0;
		int 					attempts = 0;
		int 					mtype = -1;
		long[] 					oci_handles = null;
		boolean 				use_ociaq_lib = false; // do not use ocicdclib
		long 					cntxt = 0;
		Object anyd_msg = null;
		boolean anyd_jms = false;
		AQjmsMessageProperty[] msgprops = null;
		AQjmsMessageProperties msgprops_c = null;
		ARRAY msgids_array = null;

		AQjmsOracleDebug.trace(4, "AQjmsConsumer.bulkDequeue", "entry");
		checkClosed("bulkDequeue");

		if (timeout >= 0)
			sec_timeout = (timeout + 999) / 1000;
		else
			sec_timeout = -1;
			
		interval = jms_sess.getCloseCheckInterval();
		AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "sec_timeout: " + sec_timeout + 
										"  close_check_interval: " + interval);

		if (sec_timeout > interval) {
			iterations = sec_timeout / interval;
			last_interval = sec_timeout % interval;
			if (last_interval > 0)
				iterations++;
			else
				last_interval = interval;
		}
		else {
			iterations = 1;
			last_interval = sec_timeout;
		}
		AQjmsOracleDebug.println("Timeout: " + sec_timeout 
								+ " Iterations: " + iterations 
								+ " Interval: " + interval 
								+ " Last_interval: "+ last_interval);

		long wt_time = 0;

		if (dest_queue == null || dest_queue.getCompleteName() == null)
			AQjmsError.throwEx(200);

		jms_conn = jms_sess.getJmsConnection();

		try {
			db_conn = jms_sess.getDBConnection();
			map = (Hashtable) ( (OracleConnection) db_conn).getTypeMap();
		}
		catch (Exception ex) {
			AQjmsError.throwEx(112, ex);
		}
		AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "After getDbConnection");

		try {
			map.put("SYS.AQ$_AGENT", Class.forName("oracle.AQ.AQOracleAgent"));
			map.put("SYS.AQ$_SIG_PROP", Class.forName("oracle.jms.AQjmsSignature"));
			map.put("SYS.AQ$_RECIPIENTS", Class.forName("oracle.jms.AQjmsRecipients"));
			map.put("SYS.AQ$_JMS_MESSAGE_PROPERTY", Class.forName("oracle.jms.AQjmsMessageProperty"));
			map.put("SYS.AQ$_JMS_TEXT_MESSAGE", Class.forName("oracle.jms.AQjmsTextMessage_C"));
			map.put("SYS.AQ$_JMS_BYTES_MESSAGE", Class.forName("oracle.jms.AQjmsBytesMessage_C"));
			map.put("SYS.AQ$_JMS_STREAM_MESSAGE", Class.forName("oracle.jms.AQjmsStreamMessage_C"));
			map.put("SYS.AQ$_JMS_MAP_MESSAGE", Class.forName("oracle.jms.AQjmsMapMessage_C"));
			map.put("SYS.AQ$_JMS_OBJECT_MESSAGE", Class.forName("oracle.jms.AQjmsObjectMessage_C"));
			map.put("SYS.AQ$_JMS_MESSAGE", Class.forName("oracle.jms.AQjmsGenMessage_C"));
		}
		catch (Exception ex2) {
			AQjmsError.throwEx(146);
		}

		try {
			// q_name and p_data_type
			String p_data_type;

			if (transfxm == null) 
				p_data_type = dest_queue.getAdtType();
			else
				p_data_type = AQjmsUtil.getTransType(jms_sess.getDBConnection(), dest_queue, transfxm).getDestType();

			q_name = dest_queue.getCompleteName();
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "q_name: " + q_name + "  p_data_type: " + p_data_type);

			// selector types: 30 = message id, 20 = correlation, 50 = condition
			if (selector != null) {
				AQjmsOracleDebug.println("AQjmsConsumer selector: " + selector);

				if (selector.getSelectorType() == 30) {
					sel_msg_id = selector.getSelectorMessageId();
					AQjmsOracleDebug.println("AQjmsConsumer selector-msgid: " 
							+ RepConversion.bArray2String(selector.getSelectorMessageId()));
				} else if (selector.getSelectorType() == 20) {
					sel_corr_id = selector.getSelectorCorrelationId();
					AQjmsOracleDebug.println("AQjmsConsumer selector corr_id: " + sel_corr_id);
				} else if (selector.getSelectorType() == 50) {
					sel_deq_cnd = selector.getRule();
					AQjmsOracleDebug.println("AQjmsConsumer selector deq_cnd: " + sel_deq_cnd);
				}
			}

			// bulk dequeue always uses the PL/SQL array dequeue statement
			use_ociaq_lib = false;
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "use_ociaq_lib = false");

			deq_stmt = jms_sess.getArrayDequeueStmt(p_data_type);
			deq_stmt.setString(1, q_name);

			// array size
			num_msgs = new Integer(batchsize);
			deq_stmt.setObject(2, num_msgs, Types.INTEGER);
			// consumer
			deq_stmt.setString(3, consumer_name);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "consumer_name: " + consumer_name);
			// selectors
			if (selector != null) {
				AQjmsOracleDebug.println("AQjmsConsumer selector: " + selector);
				if (selector.getSelectorType() == 20) {
					deq_stmt.setString(8, sel_corr_id);
					deq_stmt.setString(9, null);
					AQjmsOracleDebug.println("AQjmsConsumer selector-corrid: " + sel_corr_id);
				} else if (selector.getSelectorType() == 50) {
					deq_stmt.setString(8, null);
					deq_stmt.setString(9, sel_deq_cnd);
					AQjmsOracleDebug.println("AQjmsConsumer selector-condition: " + sel_deq_cnd);
				} else {
					deq_stmt.setString(8, null);
					deq_stmt.setString(9, null);
				}
			} else {
				deq_stmt.setString(8, null);
				deq_stmt.setString(9, null);
			}
			// dequeue stuff
			dq_mode = new Integer(msg_dequeue_mode);
			deq_stmt.setObject(4, dq_mode, Types.INTEGER);
			navig = new Integer(navigation_mode);
			deq_stmt.setObject(5, navig, Types.INTEGER);
			visib = new Integer(visibility);
			deq_stmt.setObject(6, visib, Types.INTEGER);
			AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", 
				"dq_mode: " + dq_mode + "navig: " + navig + "visibility: " + visib);

			// register out parameters
			// message properties
			deq_stmt.registerOutParameter(12, Types.ARRAY, "SYS.AQ$_JMS_MESSAGE_PROPERTIES");

			// objects
			if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_MESSAGES");
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_TEXT_MESSAGES");
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_BYTES_MESSAGES");
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_STREAM_MESSAGES");
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_MAP_MESSAGES");
			} else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")) {
				deq_stmt.registerOutParameter(13, Types.ARRAY, "SYS.AQ$_JMS_OBJECT_MESSAGES");
			} else {
				AQjmsError.throwInvalidDestEx(127); 
			}

			// message ids array
			deq_stmt.registerOutParameter(14, Types.ARRAY, "SYS.AQ$_JMS_ARRAY_MSGIDS");
			// number of messages dequeued
			deq_stmt.registerOutParameter(15, Types.INTEGER);

			// signature
			if (signature != null)
				deq_stmt.setORAData(10, signature);
			else
				deq_stmt.setNull(10, Types.STRUCT, "SYS.AQ$_SIG_PROP");

			// transformation
			deq_stmt.setString(11, transfxm);

			// if timeout, loop until timeout or browse success
			if (sec_timeout == -1) {
				while (true) {
					retry = false;
					try {
						wt_time = interval;
						AQjmsOracleDebug.println("AQjmsConsumer.bulkDequeue: wt_time: " + wt_time);
						if (use_ociaq_lib) {
							AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "Calling Native Deq-1");							
						}
						else {
							deq_stmt.setLong(7, wt_time);
							deq_rset = deq_stmt.executeQuery();
						}
					} 
					catch (SQLException sql_ex) {
						AQjmsOracleDebug.println("SQL excpetion-1:" +sql_ex.getErrorCode());
						if ((sql_ex.getErrorCode() == 25228)
								|| (sql_ex.getErrorCode() == 25263)) {
							retry = true;
							// close the resultset before retry
							try {
								if (deq_rset != null)
									deq_rset.close();
							} 
							catch (Exception clex) {}
						} 
						else {
							AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.bulkDequeue-sqlex", sql_ex);
							throw sql_ex;
						}
					}
					// check for session close
					AQjmsOracleDebug.println("Checking if session is closed: retry: "+retry);
					if (isClosed()) {
						AQjmsOracleDebug.println("Session closed: return");
						if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
							jms_sess.destroyStmt(deq_stmt);
						}
						return null;
					}

					if (retry == false)
						break;
					// Yield so that any event processing threads can kick in
					Thread.yield();
				}
			} 
			else {
				for (idx = 0; idx < iterations; idx++) {
					retry = false;
					try {
						// set wt_time
						if (idx == (iterations - 1)) {
							wt_time = last_interval;
						}
						else {
							wt_time = interval;
						}

						AQjmsOracleDebug.println("AQjmsConsumer.bulkDequeue: wt_time: "+wt_time);
						deq_stmt.setLong(7, wt_time);
						deq_rset = deq_stmt.executeQuery();
						
					}
					catch (SQLException sql_ex) {
						AQjmsOracleDebug.println("SQL excpetion-2:" +sql_ex.getErrorCode());
						
						if (idx < (iterations - 1)) {
							if ((sql_ex.getErrorCode() == 25228)
									|| (sql_ex.getErrorCode() == 25263)) {
								retry = true;
								try {
									// close the resultset before retry
									if (deq_rset != null)
										deq_rset.close();
								} 
								catch (Exception clex) {}
							}
							else
								throw sql_ex;
						}

						else
							throw sql_ex;
					}
					// check for session close
					AQjmsOracleDebug.println("Checking if session is closed: retry: "+retry);
					if (isClosed()) {
						AQjmsOracleDebug.println("Session closed: return");
						if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
							jms_sess.destroyStmt(deq_stmt);
						}
						return null;
					}

					if (retry == false)	
						break;
					// Yield to enable any event processing threads to run
					Thread.yield();
				}
			}

			if (msg_dequeue_mode == 4) {
				AQjmsOracleDebug.trace(4,"AQjmsConsumer.bulkDequeue", "exit-1");
				if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
					jms_sess.destroyStmt(deq_stmt);
				}
				return null;
			}

			num_dequeued = deq_stmt.getInt(15);
			if (num_dequeued > 0) {
				// payload
				if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MESSAGE")) {
					gen_msgs_c = (AQjmsGenMessages_C) deq_stmt.getORAData(13, 
							AQjmsGenMessages_C.getORADataFactory());
					gen_msgs = gen_msgs_c.getArray();

					messages = new Message[gen_msgs.length];
					for (int i=0; i<gen_msgs.length; i++) {
						int msg_type = gen_msgs[i].getMessageType();
						switch (msg_type) {
						case 0: // text
							messages[i] = new AQjmsTextMessage(jms_sess, gen_msgs[i]);
							break;
						case 1: // bytes
							messages[i] = new AQjmsBytesMessage(jms_sess, gen_msgs[i]);
							break;
						case 2: // stream
							messages[i] = new AQjmsStreamMessage(jms_sess, gen_msgs[i]);
							break;
						case 3: // map
							messages[i] = new AQjmsMapMessage(jms_sess, gen_msgs[i]);
							break;
						case 4: // object
							messages[i] = new AQjmsObjectMessage(jms_sess, gen_msgs[i]);
							break;
						default:
							AQjmsError.throwEx(108, 
												"The message_type within aq$_jms_message ADT " + msg_type + 
												" is not valid JMS message type");
						}
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "general payload messaeg retrieved");
				}
				/*
				 * SYS.AQ$_JMS_TEXT_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_TEXT_MESSAGE")) {
					text_msgs_c = (AQjmsTextMessages_C) deq_stmt.getORAData(13, 
							AQjmsTextMessages_C.getORADataFactory());
					text_msgs = text_msgs_c.getArray();
					messages = new Message[text_msgs.length];

					for (int i=0; i<text_msgs.length; i++) {
						messages[i] = new AQjmsTextMessage(jms_sess, text_msgs[i]);
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "text_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_BYTES_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_BYTES_MESSAGE")) {
					bytes_msgs_c = (AQjmsBytesMessages_C) deq_stmt.getORAData(13, 
							AQjmsBytesMessages_C.getORADataFactory());
					bytes_msgs = bytes_msgs_c.getArray();
					messages = new Message[bytes_msgs.length];

					for (int i=0; i<bytes_msgs.length; i++) {
						messages[i] = new AQjmsBytesMessage(jms_sess, bytes_msgs[i]);
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "bytes_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_MAP_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_MAP_MESSAGE")) {
					map_msgs_c = (AQjmsMapMessages_C) deq_stmt.getORAData(13, 
							AQjmsMapMessages_C.getORADataFactory());
					map_msgs = map_msgs_c.getArray();
					messages = new Message[map_msgs.length];

					for (int i=0; i<map_msgs.length; i++) {
						messages[i] = new AQjmsMapMessage(jms_sess, map_msgs[i]);
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "map_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_OBJECT_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_OBJECT_MESSAGE")) {
					object_msgs_c = (AQjmsObjectMessages_C) deq_stmt.getORAData(13, 
							AQjmsObjectMessages_C.getORADataFactory());
					obj_msgs = object_msgs_c.getArray();
					messages = new Message[obj_msgs.length];

					for (int i=0; i<obj_msgs.length; i++) {
						// pass in the xml_receive parameter
						messages[i] = new AQjmsObjectMessage(jms_sess, obj_msgs[i], xml_receive);
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "object_message retrieved");
				}
				/*
				 * SYS.AQ$_JMS_STREAM_MESSAGE
				 */
				else if (p_data_type.equalsIgnoreCase("SYS.AQ$_JMS_STREAM_MESSAGE")) {
					stream_msgs_c = (AQjmsStreamMessages_C) deq_stmt.getORAData(13, 
							AQjmsStreamMessages_C.getORADataFactory());
					stream_msgs = stream_msgs_c.getArray();
					messages = new Message[stream_msgs.length];

					for (int i=0; i<stream_msgs.length; i++) {
						messages[i] = new AQjmsStreamMessage(jms_sess, stream_msgs[i]);
					}
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "stream_message retrieved");
				} else {
					AQjmsError.throwInvalidDestEx(127);
				}
					
				// message properties
				msgprops_c = (AQjmsMessageProperties) deq_stmt.getORAData(12, 
						AQjmsMessageProperties.getORADataFactory());
				msgprops = msgprops_c.getArray();
				
				// msgids
				msgids_array = deq_stmt.getARRAY(14);
				if (msgids_array != null) {
					msgids = (byte[][]) msgids_array.getArray();
				}

				for (int i=0; i<messages.length; i++) {
					// enq_time (from message properties)
					etime = msgprops[i].getEnqueueTime();
					long secs = etime.getTime();
					((AQjmsMessage) messages[i]).setEnqueueTime(secs);
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue","set AQ enqueue_time as " + secs);

					// message state
					((AQjmsMessage) messages[i]).setMessageState(msgprops[i].getState());

					// msg_id (from msgids array)
					((AQjmsMessage) messages[i]).setJMSMessageID(msgids[i]);

					// correlation_id
					messages[i].setJMSCorrelationID(msgprops[i].getCorrelation());

					// priority
					messages[i].setJMSPriority(msgprops[i].getPriority());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", 
											"msg_id: " + messages[i].getJMSMessageID() 
											+ " corrid: " + msgprops[i].getCorrelation()
											+ " priority: " + msgprops[i].getPriority());

					// delay
					((AQjmsMessage) messages[i]).setDelay(msgprops[i].getDelay());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "msg_delay(secs): " + msg_delay);
					// expiration
					messages[i].setJMSExpiration(msgprops[i].getExpiration().longValue());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "exptime(secs): " + exp_time);

					// attempts
					attempts = msgprops[i].getAttempts().intValue();
					((AQjmsMessage) messages[i]).setAttempts(attempts);
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "attempts: " + msgprops[i].getAttempts().intValue());

					// exception queue
					((AQjmsMessage) messages[i]).setExceptionQueue(msgprops[i].getExceptionQueue());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "excp_q: " + msgprops[i].getExceptionQueue());

					// sender agent
					((AQjmsMessage) messages[i]).setSenderID(msgprops[i].getSenderId());
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "Sender" + msgprops[i].getSenderId());

					// original message id
					((AQjmsMessage) messages[i]).setOriginalMessageId(msgprops[i].getOriginalMsgid());

					// signature
					((AQjmsMessage) messages[i]).setSignature(msgprops[i].getSignature());

					// convert prio
					if (((AQjmsMessage) messages[i]).isJMSBody() && jms_sess.getCompliant()) {
						messages[i].setJMSPriority(AQjmsMessage.toJMSPriority(messages[i].getJMSPriority()));
					}
					
					//ADT Message has no properties
					if ((cd_factory == null && od_factory == null && anyd_msg == null) || anyd_jms) {
						// fill out properties from the message header extension
						header_ext = ((AQjmsMessage)messages[i]).getMessageHeaderExt();
						prop_list = header_ext.getProperties();
						if (prop_list == null)
							props_ht = new Hashtable();
						else
							props_ht = AQjmsMessage.convertPropertyListToHashtable(prop_list);
						
						((AQjmsMessage) messages[i]).setPropertiesHashtable(props_ht);
					}

					// check for version 1 header only message
					if (props_ht != null && props_ht.get("JMS_OracleHeaderOnly") != null) {
						AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", " Header only, Copying to generic msg");
						AQjmsMessage hdronly_msg = new AQjmsMessage((AQjmsMessage) messages[i]);
						messages[i] = null;
						messages[i] = hdronly_msg;
						((AQjmsMessage) messages[i]).setHeaderOnly();
					}
					// check for the delivery mode property
					if (props_ht != null && 
						props_ht.get("JMS_OracleDeliveryMode") != null) {
						messages[i].setJMSDeliveryMode(
							Integer.parseInt(messages[i].getStringProperty("JMS_OracleDeliveryMode")));
					}
					// check for null expiration
					if (messages[i].getJMSExpiration() <= 0)
						messages[i].setJMSExpiration(0);
					else
						messages[i].setJMSExpiration(messages[i].getJMSExpiration() * 1000 + messages[i].getJMSTimestamp());
					// recv_time
					Date recv_time = new Date();
					((AQjmsMessage) messages[i]).setReceiveTime(recv_time.getTime());
					if (attempts > 0)
						messages[i].setJMSRedelivered(true);
					else
						messages[i].setJMSRedelivered(false);
					
					AQjmsOracleDebug.trace(5, "AQjmsConsumer.bulkDequeue", "recv_time: " + recv_time);
					((AQjmsMessage) messages[i]).setPropReadOnly(true); // make props read-only
					((AQjmsMessage) messages[i]).setAccessMode(0);

					messages[i].setJMSDestination(dest_queue); // set a oracle JMS destination
				}
			}

			if (!in_listener) 
				doCommit(jms_sess);
			
			if (!jms_sess.isDeqStmtCachingEnabled() && deq_stmt != null) {
				jms_sess.destroyStmt(deq_stmt);
			}
		} 
		catch (SQLException sql_ex2) {
			jms_sess.destroyStmt(deq_stmt);
			if ((sql_ex2.getErrorCode() == 25228)
					|| (sql_ex2.getErrorCode() == 25263)) {
				if (msg_dequeue_mode == 4) {
					sql_ex2.printStackTrace();
					AQjmsError.throwEx(120, sql_ex2);
				}
				else
					messages = null;
			}
			else {
				sql_ex2.printStackTrace();
				AQjmsError.throwEx(120, sql_ex2);
			}
		} 	
		catch (Exception ex3) {
			jms_sess.destroyStmt(deq_stmt);
			AQjmsOracleDebug.traceEx(3, "AQjmsConsumer.bulkDequeue-ex3", ex3);
			ex3.printStackTrace();
			AQjmsError.throwEx(120, ex3);
		}
		AQjmsOracleDebug.trace(4, "AQjmsConsumer.bulkDequeue", "exit-2");

		return messages;
	}	
}
