package oracle.jms;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import oracle.AQ.AQAgent;
import oracle.AQ.AQException;
import oracle.AQ.AQOracleQueue;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;

/**
 * A JMS session: one database connection and its transaction. Its type
 * is 10 for a queue session, 20 for a topic session and 30 for a session
 * of the unified domain. It makes the messages, destinations, producers
 * and consumers, and keeps the statements they run:
 * <ul>
 * <li> single enqueue of a JMS payload: dbms_aqjms.aq$_jms_enqueue, with
 *      named parameters (AQjmsInterOp lists them); of other payloads the
 *      queue API's dbms_aqin.aq$_enqueue_obj[_no_recpl]
 * <li> single dequeue: the queue API's dbms_aqin.aq$_dequeue_in, 25
 *      positional parameters, 29 from 9.0 on (condition, signature,
 *      transformation), 31 from 10.2 on (delivery mode)
 * <li> array enqueue and dequeue: dbms_aqjms.aq$_jms_array_enqueue (11
 *      parameters) and dbms_aqjms.aq$_jms_array_dequeue (15)
 * <li> the dictionary look-up of a destination, temporary destinations and
 *      subscriptions (through the queue API)
 * </ul>
 */
public class AQjmsSession extends AQjmsObject
                          implements QueueSession, TopicSession
{
  AQjmsConnection jms_conn;
  int sess_type;
  long oci_aq_cntxt = 0;          // no OCI queueing context here

  // seconds a blocking dequeue waits before it checks for a close
  static final int CLOSE_CHECK_INTERVAL = 1;
  // bytes per character of the database character set (AL32UTF8)
  static final int MAX_CHAR_BYTES = 4;

  static final String LOOKUP_STMT =
    "select t1.queue_table, t2.object_type, t2.recipients, t2.secure "
    + "from all_queues t1, all_queue_tables t2 "
    + "where t1.owner = ? and t1.name = ? "
    + "and t2.owner = t1.owner and t2.queue_table = t1.queue_table";
  static final String CREATE_TABLE_STMT =
    "begin dbms_aqadm.create_queue_table(queue_table => ?, "
    + "queue_payload_type => ?, multiple_consumers => ?); end;";
  static final String CREATE_QUEUE_STMT =
    "begin dbms_aqadm.create_queue(queue_name => ?, queue_table => ?); end;";
  static final String DROP_TABLE_STMT =
    "begin dbms_aqadm.drop_queue_table(queue_table => ?, force => true, "
    + "auto_commit => true); end;";

  private static long s_tempCount = 0;

  private AQjmsGeneralDBConnection m_genConn;
  private boolean m_transacted;
  private int m_ackMode;
  private int m_dbVersion;
  private EmulatedXAHandler m_xaHandler;
  private MessageListener m_listener;
  private String m_lastSubName;
  private final Hashtable m_stmts = new Hashtable();     // text -> statement
  private final Vector m_consumers = new Vector();
  private final Hashtable m_durableSubs = new Hashtable(); // name -> topic

  AQjmsSession(AQjmsConnection conn, int ackMode, boolean transacted,
               int type, AQjmsGeneralDBConnection genConn)
    throws JMSException
  {
    super("Session", conn);
    jms_conn = conn;
    sess_type = type;
    m_transacted = transacted;
    m_ackMode = transacted ? Session.SESSION_TRANSACTED : ackMode;
    m_genConn = genConn;
    Connection db_conn = genConn.getDBConnection();
    try
    {
      db_conn.setAutoCommit(false);
      DatabaseMetaData md = db_conn.getMetaData();
      m_dbVersion = md.getDatabaseMajorVersion() * 1000
                    + md.getDatabaseMinorVersion() * 100;
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    m_xaHandler = new EmulatedXAHandler(db_conn);
    conn.attach(this);
    AQjmsOracleDebug.trace(4, "AQjmsSession", "type: " + type
                           + " transacted: " + transacted
                           + " db version: " + m_dbVersion);
  }

  // ------------------------------------------------------------------
  // database connection and its features
  // ------------------------------------------------------------------

  public Connection getDBConnection() throws JMSException
  {
    return m_genConn.getDBConnection();
  }

  AQjmsConnection getJmsConnection()
  {
    return jms_conn;
  }

  boolean getCompliant()
  {
    return jms_conn.getCompliant();
  }

  String getDriver()
  {
    return jms_conn.getDriver();
  }

  // major * 1000 + minor * 100, e.g. 10200 for 10.2
  int getDBVersion()
  {
    return m_dbVersion;
  }

  // dequeue condition, signature and transformation parameters
  boolean is82compatible()
  {
    return m_dbVersion >= 9000;
  }

  // delivery mode parameters (buffered messages)
  boolean is102compatible()
  {
    return m_dbVersion >= AQjmsInterOp.DB_VERSION_102;
  }

  // destinations of the generic payload SYS.AQ$_JMS_MESSAGE
  boolean hasGenMsgSupport()
  {
    return m_dbVersion >= 10000;
  }

  // Large bodies go in temporary LOBs with the OCI drivers; the thin
  // driver enqueues an empty LOB and writes it afterwards.
  boolean toUseTempLobs()
  {
    return !"thin".equalsIgnoreCase(getDriver());
  }

  // bytes that a text of the given length may take in the database
  int maxBytes(int chars)
  {
    return chars * MAX_CHAR_BYTES;
  }

  boolean hasOciAQContext()
  {
    return false;
  }

  long[] getOCIHandles()
  {
    return null;
  }

  Map getTypeMap() throws JMSException
  {
    try
    {
      return ((OracleConnection) getDBConnection()).getTypeMap();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  int getCloseCheckInterval()
  {
    return CLOSE_CHECK_INTERVAL;
  }

  // ------------------------------------------------------------------
  // statements
  // ------------------------------------------------------------------

  private OracleCallableStatement getStmt(String text)
    throws JMSException, SQLException
  {
    OracleCallableStatement stmt = (OracleCallableStatement) m_stmts.get(text);
    if (stmt == null)
    {
      stmt = (OracleCallableStatement) getDBConnection().prepareCall(text);
      m_stmts.put(text, stmt);
    }
    else
      stmt.clearParameters();
    return stmt;
  }

  private String enqueueText(int stmtType)
  {
    String[] params = AQjmsInterOp.getEnqueueStmtParams(m_dbVersion, stmtType);
    StringBuffer text = new StringBuffer("begin ");
    text.append((stmtType == 1) ? "dbms_aqjms.aq$_jms_enqueue"
                : (stmtType == 2) ? "dbms_aqin.aq$_enqueue_obj"
                : "dbms_aqin.aq$_enqueue_obj_no_recpl");
    text.append("( ");
    for (int i = 0; i < params.length; i++)
    {
      if (params[i].equals("object_user_data"))
        text.append("raw_user_data => null, ");
      text.append(params[i]).append(" => ?");
      text.append((i < params.length - 1) ? ", " : "); end;");
    }
    return text.toString();
  }

  private static String positionalText(String routine, int count)
  {
    StringBuffer text = new StringBuffer("begin " + routine + "( ?");
    for (int i = 1; i < count; i++)
      text.append(", ?");
    return text.append("); end;").toString();
  }

  // enqueue of a JMS payload
  OracleCallableStatement getEnqueueStmt(Message message)
    throws JMSException, SQLException
  {
    return getStmt(enqueueText(1));
  }

  // enqueue of an ADT payload with a recipient list
  OracleCallableStatement getAdtStmt() throws JMSException, SQLException
  {
    return getStmt(enqueueText(2));
  }

  // enqueue of an ADT payload without a recipient list
  OracleCallableStatement getAdtNoRecplStmt() throws JMSException, SQLException
  {
    return getStmt(enqueueText(3));
  }

  // array enqueue; the payload type travels with the array
  OracleCallableStatement getArrayEnqueueStmt(String adtType)
    throws JMSException, SQLException
  {
    return getStmt(positionalText("dbms_aqjms.aq$_jms_array_enqueue", 11));
  }

  OracleCallableStatement getDequeueStmt() throws JMSException, SQLException
  {
    int count = is102compatible() ? 31 : is82compatible() ? 29 : 25;
    return getStmt(positionalText("dbms_aqin.aq$_dequeue_in", count));
  }

  // array dequeue; the payload type travels with the registered array
  OracleCallableStatement getArrayDequeueStmt(String adtType)
    throws JMSException, SQLException
  {
    return getStmt(positionalText("dbms_aqjms.aq$_jms_array_dequeue", 15));
  }

  boolean isDeqStmtCachingEnabled()
  {
    return true;
  }

  // closes a statement and drops it from the cache; null is ignored
  void destroyStmt(OracleCallableStatement stmt)
  {
    if (stmt == null)
      return;
    m_stmts.values().remove(stmt);
    try
    {
      stmt.close();
    }
    catch (SQLException ex)
    {
      AQjmsOracleDebug.traceEx(5, "AQjmsSession.destroyStmt", ex);
    }
  }

  // cancels a dequeue that is waiting for a message
  void cancelBlockingReceive()
  {
    for (Enumeration e = m_stmts.keys(); e.hasMoreElements();)
    {
      String text = (String) e.nextElement();
      OracleCallableStatement stmt = (OracleCallableStatement) m_stmts.get(text);
      if (stmt != null && text.indexOf("dequeue") != -1)
      {
        try
        {
          stmt.cancel();
        }
        catch (SQLException ex)
        {
          AQjmsOracleDebug.traceEx(5, "AQjmsSession.cancelBlockingReceive", ex);
        }
      }
    }
  }

  // ------------------------------------------------------------------
  // transactions
  // ------------------------------------------------------------------

  // transacted, or inside a global transaction
  boolean isInTransaction(boolean recheck) throws JMSException
  {
    return m_transacted || m_xaHandler.inGlobalTrans(recheck);
  }

  // commits a send made outside a transaction
  void forceCommit() throws JMSException
  {
    commitNoCheck();
  }

  // commits without the checks of the JMS commit
  void commitNoCheck() throws JMSException
  {
    try
    {
      getDBConnection().commit();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  void rollbackNoCheck() throws JMSException
  {
    try
    {
      getDBConnection().rollback();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
  }

  public boolean getTransacted() throws JMSException
  {
    checkClosed("getTransacted");
    return m_transacted;
  }

  public int getAcknowledgeMode() throws JMSException
  {
    checkClosed("getAcknowledgeMode");
    return m_ackMode;
  }

  public synchronized void commit() throws JMSException
  {
    checkClosed("commit");
    if (!m_transacted)
      AQjmsError.throwIllegalStateEx(227, null);
    commitNoCheck();
    restartConsumers();
  }

  public synchronized void rollback() throws JMSException
  {
    checkClosed("rollback");
    if (!m_transacted)
      AQjmsError.throwIllegalStateEx(228, null);
    rollbackNoCheck();
    restartConsumers();
  }

  // the messages received and not acknowledged are delivered again
  public synchronized void recover() throws JMSException
  {
    checkClosed("recover");
    if (m_transacted)
      AQjmsError.throwIllegalStateEx(238, null);
    rollbackNoCheck();
    restartConsumers();
  }

  // the next receive of each consumer starts at the first message
  void restartConsumers()
  {
    synchronized (m_consumers)
    {
      for (int i = 0; i < m_consumers.size(); i++)
        ((AQjmsConsumer) m_consumers.elementAt(i)).restart();
    }
  }

  // a consumer is closing; a non-durable subscriber's subscription ends
  void removeConsumer(AQjmsConsumer consumer)
  {
    m_consumers.removeElement(consumer);
    if (!consumer.isDurable() && consumer.cons_dest.isTopic())
    {
      try
      {
        removeSubscriber(consumer.cons_dest, consumer.cons_name);
      }
      catch (JMSException ex)
      {
        AQjmsOracleDebug.traceEx(3, "AQjmsSession.removeConsumer", ex);
      }
    }
  }

  // true when the subscriber differs from the one that dequeued last
  boolean diffSubName(String name)
  {
    boolean diff = (m_lastSubName == null) ? (name != null)
                                           : !m_lastSubName.equals(name);
    m_lastSubName = name;
    return diff;
  }

  // ------------------------------------------------------------------
  // messages
  // ------------------------------------------------------------------

  public Message createMessage() throws JMSException
  {
    checkClosed("createMessage");
    AQjmsMessage msg = new AQjmsMessage(this, true);
    msg.setHeaderOnly();
    return msg;
  }

  public TextMessage createTextMessage() throws JMSException
  {
    checkClosed("createTextMessage");
    return new AQjmsTextMessage(this);
  }

  public TextMessage createTextMessage(String text) throws JMSException
  {
    TextMessage msg = createTextMessage();
    msg.setText(text);
    return msg;
  }

  public BytesMessage createBytesMessage() throws JMSException
  {
    checkClosed("createBytesMessage");
    return new AQjmsBytesMessage(this);
  }

  public StreamMessage createStreamMessage() throws JMSException
  {
    checkClosed("createStreamMessage");
    return new AQjmsStreamMessage(this);
  }

  public MapMessage createMapMessage() throws JMSException
  {
    checkClosed("createMapMessage");
    return new AQjmsMapMessage(this);
  }

  public ObjectMessage createObjectMessage() throws JMSException
  {
    checkClosed("createObjectMessage");
    return new AQjmsObjectMessage(this);
  }

  public ObjectMessage createObjectMessage(Serializable object)
    throws JMSException
  {
    ObjectMessage msg = createObjectMessage();
    msg.setObject(object);
    return msg;
  }

  // a message for a destination whose payload is an ADT
  public AQjmsAdtMessage createAdtMessage(Object payload) throws JMSException
  {
    checkClosed("createAdtMessage");
    AQjmsAdtMessage msg = new AQjmsAdtMessage(this);
    msg.setAdtPayload(payload);
    return msg;
  }

  // ------------------------------------------------------------------
  // destinations
  // ------------------------------------------------------------------

  private void checkType(int type, String what) throws JMSException
  {
    if (sess_type != 30 && sess_type != type)
      AQjmsError.throwEx(107, what);
  }

  public Queue createQueue(String queueName) throws JMSException
  {
    checkClosed("createQueue");
    checkType(10, "TopicSession");
    return lookupDestination(queueName, 10);
  }

  public Topic createTopic(String topicName) throws JMSException
  {
    checkClosed("createTopic");
    checkType(20, "QueueSession");
    return lookupDestination(topicName, 20);
  }

  // Finds a queue ([owner.]name) in the dictionary; a JMS queue lives in a
  // single-consumer queue table, a topic in a multi-consumer one.
  private AQjmsDestination lookupDestination(String name, int type)
    throws JMSException
  {
    if (name == null || name.length() == 0)
      AQjmsError.throwInvalidDestEx((type == 10) ? 143 : 166);
    int dot = name.indexOf('.');
    String owner = (dot > 0) ? name.substring(0, dot).toUpperCase()
                             : jms_conn.getUserName().toUpperCase();
    String qname = name.substring(dot + 1).toUpperCase();
    PreparedStatement stmt = null;
    try
    {
      stmt = getDBConnection().prepareStatement(LOOKUP_STMT);
      stmt.setString(1, owner);
      stmt.setString(2, qname);
      ResultSet rset = stmt.executeQuery();
      if (!rset.next())
        AQjmsError.throwEx((type == 10) ? 190 : 243, name);
      String table = rset.getString(1);
      String payload = rset.getString(2);
      boolean multi = "MULTIPLE".equalsIgnoreCase(rset.getString(3));
      boolean secure = "YES".equalsIgnoreCase(rset.getString(4));
      if (payload == null)
        AQjmsError.throwEx(193);
      if (type == 10 && multi)
        AQjmsError.throwEx(144);
      if (type == 20 && !multi)
        AQjmsError.throwEx(142);
      return new AQjmsDestination(owner, qname, type, 1, payload, table, secure);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      try
      {
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException ex) { }
    }
  }

  public TemporaryQueue createTemporaryQueue() throws JMSException
  {
    checkClosed("createTemporaryQueue");
    checkType(10, "TopicSession");
    return createTemp(10);
  }

  public TemporaryTopic createTemporaryTopic() throws JMSException
  {
    checkClosed("createTemporaryTopic");
    checkType(20, "QueueSession");
    return createTemp(20);
  }

  // A temporary destination is a queue of its own queue table (of the
  // generic JMS payload), dropped when it is deleted or its connection
  // closes.
  private AQjmsDestination createTemp(int type) throws JMSException
  {
    long count;
    synchronized (AQjmsSession.class)
    {
      count = ++s_tempCount;
    }
    String name = "AQJMS_TMP" + count + "_"
                  + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
    String owner = jms_conn.getUserName().toUpperCase();
    String table = name + "_QT";
    Connection db_conn = getDBConnection();
    adminCall(db_conn, CREATE_TABLE_STMT, new Object[] { owner + "." + table,
              AQjmsGenMessage_C._SQL_NAME, Boolean.valueOf(type == 20) });
    adminCall(db_conn, CREATE_QUEUE_STMT,
              new Object[] { owner + "." + name, owner + "." + table });
    AQjmsDestination dest = new AQjmsDestination(owner, name, type, 1,
                              AQjmsGenMessage_C._SQL_NAME, table, false);
    dest.makeTemp();
    dest.start(this, true, true);
    jms_conn.addTemp(dest);
    return dest;
  }

  // drops the queue table of a temporary destination
  static void dropTempDestination(Connection db_conn, AQjmsDestination dest)
    throws JMSException
  {
    adminCall(db_conn, DROP_TABLE_STMT,
              new Object[] { dest.getCompleteTableName() });
  }

  // runs an administration call with the given IN values
  private static void adminCall(Connection db_conn, String text, Object[] args)
    throws JMSException
  {
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement) db_conn.prepareCall(text);
      for (int i = 0; i < args.length; i++)
        stmt.setObject(i + 1, args[i]);
      stmt.execute();
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      try
      {
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException ex) { }
    }
  }

  private AQjmsDestination toDest(Destination dest, int type)
    throws JMSException
  {
    if (!(dest instanceof AQjmsDestination) ||
        (type == 10 && !((AQjmsDestination) dest).isQueue()) ||
        (type == 20 && !((AQjmsDestination) dest).isTopic()))
      AQjmsError.throwInvalidDestEx((type == 10) ? 125 : 126);
    return (AQjmsDestination) dest;
  }

  // ------------------------------------------------------------------
  // producers
  // ------------------------------------------------------------------

  public MessageProducer createProducer(Destination destination)
    throws JMSException
  {
    checkClosed("createProducer");
    return new AQjmsProducer(this, (destination == null) ? null
                             : toDest(destination, 30), 30);
  }

  public QueueSender createSender(Queue queue) throws JMSException
  {
    checkClosed("createSender");
    checkType(10, "TopicSession");
    return new AQjmsProducer(this, (queue == null) ? null : toDest(queue, 10),
                             10);
  }

  public TopicPublisher createPublisher(Topic topic) throws JMSException
  {
    checkClosed("createPublisher");
    checkType(20, "QueueSession");
    return new AQjmsProducer(this, (topic == null) ? null : toDest(topic, 20),
                             20);
  }

  // ------------------------------------------------------------------
  // consumers
  // ------------------------------------------------------------------

  // The selector of a destination; the payload kind (1 JMS types, 2 other
  // ADT, 3 ANYDATA) follows the destination's payload type.
  private AQjmsSelector makeSelector(String selector, int destType,
                                     AQjmsDestination dest)
    throws JMSException
  {
    if (selector == null || selector.trim().length() == 0)
      return null;
    String adt = dest.getAdtType();
    int kind = adt.toUpperCase().startsWith("SYS.AQ$_JMS_") ? 1
               : adt.equalsIgnoreCase("SYS.ANYDATA") ? 3 : 2;
    return new AQjmsSelector(selector, destType, kind, is82compatible(),
                             getCompliant());
  }

  private AQjmsConsumer register(AQjmsConsumer consumer)
  {
    m_consumers.addElement(consumer);
    return consumer;
  }

  public QueueReceiver createReceiver(Queue queue) throws JMSException
  {
    return createReceiver(queue, null);
  }

  public QueueReceiver createReceiver(Queue queue, String messageSelector)
    throws JMSException
  {
    return createReceiver(queue, messageSelector, null);
  }

  // a receiver for a queue whose payload is an ADT made by the factory
  public QueueReceiver createReceiver(Queue queue, String messageSelector,
                                      Object payloadFactory)
    throws JMSException
  {
    checkClosed("createReceiver");
    checkType(10, "TopicSession");
    AQjmsDestination dest = toDest(queue, 10);
    return register(new AQjmsConsumer(this, dest, 10, 3, null, payloadFactory,
                                      makeSelector(messageSelector, 10, dest),
                                      null));
  }

  public MessageConsumer createConsumer(Destination destination)
    throws JMSException
  {
    return createConsumer(destination, null, false);
  }

  public MessageConsumer createConsumer(Destination destination,
                                        String messageSelector)
    throws JMSException
  {
    return createConsumer(destination, messageSelector, false);
  }

  public MessageConsumer createConsumer(Destination destination,
                                        String messageSelector,
                                        boolean noLocal) throws JMSException
  {
    checkClosed("createConsumer");
    AQjmsDestination dest = toDest(destination, 30);
    if (dest.isTopic())
      return subscriber(dest, messageSelector, noLocal);
    return register(new AQjmsConsumer(this, dest, 10, 3, null, null,
                                      makeSelector(messageSelector, 10, dest),
                                      null));
  }

  public TopicSubscriber createSubscriber(Topic topic) throws JMSException
  {
    return createSubscriber(topic, null, false);
  }

  // A non-durable subscriber: a subscription of its own that ends when
  // the subscriber closes
  public TopicSubscriber createSubscriber(Topic topic, String messageSelector,
                                          boolean noLocal) throws JMSException
  {
    checkClosed("createSubscriber");
    checkType(20, "QueueSession");
    return subscriber(toDest(topic, 20), messageSelector, noLocal);
  }

  private AQjmsConsumer subscriber(AQjmsDestination dest, String selector,
                                   boolean noLocal) throws JMSException
  {
    String name;
    synchronized (AQjmsSession.class)
    {
      name = "AQJMS_SUB" + (++s_tempCount);
    }
    AQjmsSelector sel = makeSelector(selector, 20, dest);
    addSubscriber(dest, name, rule(sel, noLocal));
    AQjmsConsumer consumer = null;
    try
    {
      consumer = new AQjmsConsumer(this, dest, 20, 3, name, null, sel, null,
                                   noLocal);
      consumer.setDurable(false);
    }
    finally
    {
      if (consumer == null)
        removeSubscriber(dest, name);
    }
    return register(consumer);
  }

  public TopicSubscriber createDurableSubscriber(Topic topic, String name)
    throws JMSException
  {
    return createDurableSubscriber(topic, name, null, false);
  }

  // Subscribes (or changes the subscription's rule) and opens the
  // subscriber; one open subscriber per subscription and client
  public TopicSubscriber createDurableSubscriber(Topic topic, String name,
                                                 String messageSelector,
                                                 boolean noLocal)
    throws JMSException
  {
    checkClosed("createDurableSubscriber");
    checkType(20, "QueueSession");
    AQjmsDestination dest = toDest(topic, 20);
    if (name == null || name.length() == 0)
      AQjmsError.throwEx(116);
    AQjmsSelector sel = makeSelector(messageSelector, 20, dest);
    String clientId = jms_conn.getClientIDForce();
    if (getCompliant() &&
        !AQjmsClientSubscriberMap.activateClientSubscriber(clientId, name))
      AQjmsError.throwEx(230);
    AQjmsConsumer consumer = null;
    try
    {
      addSubscriber(dest, name, rule(sel, noLocal));
      consumer = new AQjmsConsumer(this, dest, 20, 3, name, null, sel, null,
                                   noLocal);
    }
    finally
    {
      if (consumer == null && getCompliant())
        AQjmsClientSubscriberMap.deactivateClientSubscriber(clientId, name);
    }
    m_durableSubs.put(name, dest);
    return register(consumer);
  }

  // The subscriber rule: the selector's rule, and for a noLocal
  // subscriber no messages published by this connection
  private String rule(AQjmsSelector sel, boolean noLocal)
  {
    String rule = (sel == null) ? null : sel.getRule();
    if (noLocal)
    {
      String conn = AQjmsParser.property("JMS_OracleConnectionID");
      String local = "(" + conn + " IS NULL OR " + conn + " <> '"
                     + jms_conn.getConnectionID().replace("'", "''") + "')";
      rule = (rule == null) ? local : "(" + rule + ") AND " + local;
    }
    return rule;
  }

  private AQOracleQueue aqQueue(AQjmsDestination dest)
    throws JMSException, AQException
  {
    return new AQOracleQueue(this, dest.getTopicOwner(), dest.getTopicName(),
                             dest.getQueueTableName(), dest.getProperty(),
                             dest.getPloadType(), dest.getAdtType(),
                             dest.isSecure());
  }

  private void addSubscriber(AQjmsDestination dest, String name, String rule)
    throws JMSException
  {
    try
    {
      AQOracleQueue queue = aqQueue(dest);
      AQAgent agent = new AQAgent(name, null, 0);
      try
      {
        queue.addSubscriber(agent, rule);
      }
      catch (AQException aq_ex)
      {
        // already a subscriber: the subscription takes the new rule
        if (aq_ex.getErrorCode() != 24034)
          throw aq_ex;
        queue.alterSubscriber(agent, rule);
      }
      finally
      {
        queue.close();
      }
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  private void removeSubscriber(AQjmsDestination dest, String name)
    throws JMSException
  {
    try
    {
      AQOracleQueue queue = aqQueue(dest);
      try
      {
        queue.removeSubscriber(new AQAgent(name, null, 0));
      }
      finally
      {
        queue.close();
      }
    }
    catch (AQException aq_ex)
    {
      throw new AQjmsException(aq_ex);
    }
  }

  // Ends a durable subscription made by this session
  public void unsubscribe(String name) throws JMSException
  {
    checkClosed("unsubscribe");
    AQjmsDestination topic = (AQjmsDestination) m_durableSubs.get(name);
    if (topic == null)
      AQjmsError.throwEx(235);
    unsubscribe(topic, name);
  }

  // Ends the durable subscription of a topic
  public void unsubscribe(Topic topic, String name) throws JMSException
  {
    checkClosed("unsubscribe");
    if (AQjmsClientSubscriberMap.isActive(jms_conn.getClientIDForce(), name))
      AQjmsError.throwEx(230);
    removeSubscriber(toDest(topic, 20), name);
    m_durableSubs.remove(name);
  }

  // ------------------------------------------------------------------
  // browsers
  // ------------------------------------------------------------------

  public QueueBrowser createBrowser(Queue queue) throws JMSException
  {
    return createBrowser(queue, null);
  }

  public QueueBrowser createBrowser(Queue queue, String messageSelector)
    throws JMSException
  {
    checkClosed("createBrowser");
    checkType(10, "TopicSession");
    AQjmsDestination dest = toDest(queue, 10);
    return new AQjmsQueueBrowser(this, dest,
                                 makeSelector(messageSelector, 10, dest));
  }

  // Browses the messages a durable subscriber has not yet received; a
  // locked browser can remove the messages it has seen (purgeSeen). The
  // selector picks among them at dequeue, as on a queue, not as a rule.
  public TopicBrowser createBrowser(Topic topic, String name,
                                    String messageSelector, boolean locked)
    throws JMSException
  {
    checkClosed("createBrowser");
    checkType(20, "QueueSession");
    AQjmsDestination dest = toDest(topic, 20);
    return new AQjmsTopicBrowser(this, dest, 20, locked ? 2 : 1, name,
                                 makeSelector(messageSelector, 10, dest), null);
  }

  // ------------------------------------------------------------------
  // session listener
  // ------------------------------------------------------------------

  public MessageListener getMessageListener() throws JMSException
  {
    checkClosed("getMessageListener");
    return m_listener;
  }

  public void setMessageListener(MessageListener listener) throws JMSException
  {
    checkClosed("setMessageListener");
    m_listener = listener;
  }

  // Messages are only loaded into a session by connection consumers,
  // which this provider does not offer, so there is nothing to deliver.
  public void run()
  {
  }

  // ------------------------------------------------------------------
  // close
  // ------------------------------------------------------------------

  // work not committed is rolled back
  protected void preClose() throws JMSException
  {
    try
    {
      getDBConnection().rollback();
    }
    catch (SQLException sql_ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsSession.preClose", sql_ex);
    }
  }

  protected void localClose() throws JMSException
  {
    for (Enumeration e = m_stmts.elements(); e.hasMoreElements();)
    {
      try
      {
        ((OracleCallableStatement) e.nextElement()).close();
      }
      catch (SQLException ex) { }
    }
    m_stmts.clear();
    m_genConn.close();
  }
}
