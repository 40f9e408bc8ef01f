/*
 * Runs point-to-point messaging end to end through the queue connection API. Each test first
 * builds a fresh, started queue with its own queue table by running PL/SQL administration calls on
 * a separate JDBC connection, then sends and receives through JMS objects. One started connection
 * and one non-transacted auto-acknowledge session are opened before all tests and closed after
 * them, and most tests share them; some open extra sessions or connections of their own. The queue
 * counter gives every queue in a run a new name, so one test never sees another's messages.
 */
package oracle.jms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

import javax.jms.BytesMessage;
import javax.jms.ConnectionMetaData;
import javax.jms.IllegalStateException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Queues through a connection factory, on the database stand-in. */
class AQjmsQueueTest
{
  /**
   * JDBC thin URL, also used by the topic and XA tests through this class.
   */
  static final String URL = "jdbc:oracle:thin:@localhost:1521:ORCL";
  static QueueConnection conn;
  /**
   * Shared, not transacted, auto-acknowledge; created once in open.
   */
  static QueueSession sess;
  /**
   * Pre-incremented in newQueue, so the first queue is TQ1, the second TQ2, and so on.
   */
  static int queues;

  // a started queue of its own queue table; payload SYS.AQ$_JMS_<type>, or the type named
  static Queue newQueue(Session s, String type) throws Exception
  {
    // On the third call the name is "TQ3", its queue table is "TQ3_T" in the same schema, and the
    // JMS queue is looked up as plain "TQ3".
    String name = "TQ" + (++queues);
    try (Connection db = DriverManager.getConnection(URL, "scott", "tiger"))
    {
      // A type containing a dot is used as given, so "SYS.ANYDATA" stays as it is, while
      // "TEXT_MESSAGE" becomes "SYS.AQ$_JMS_TEXT_MESSAGE"; multiple_consumers is false because a
      // queue has a single consumer per message.
      call(db, "begin dbms_aqadm.create_queue_table(queue_table => ?, "
           + "queue_payload_type => ?, multiple_consumers => ?); end;",
           "SCOTT." + name + "_T", type.contains(".") ? type : "SYS.AQ$_JMS_" + type, Boolean.FALSE);
      call(db, "begin dbms_aqadm.create_queue(queue_name => ?, queue_table => ?); end;",
           "SCOTT." + name, "SCOTT." + name + "_T");
      // A queue must be started before it accepts enqueues and dequeues, which every test does
      // right after this returns.
      call(db, "begin dbms_aqadm.start_queue(queue_name => ?); end;", "SCOTT." + name);
    }
    // Runs after the administration connection is closed by the try block, so the queue already
    // exists when the session looks it up.
    return s.createQueue(name);
  }

  /**
   * Binds each argument in order to the 1-based ? markers; the statement is closed even when
   * execute throws.
   */
  static void call(Connection db, String sql, Object... args) throws Exception
  {
    try (CallableStatement stmt = db.prepareCall(sql))
    {
      for (int i = 0; i < args.length; i++)
        stmt.setObject(i + 1, args[i]);
      stmt.execute();
    }
  }

  /**
   * Builds a factory from the URL and credentials; the connection is started so consumers on it
   * deliver, because a stopped JMS connection delivers nothing.
   */
  static QueueConnection connect() throws JMSException
  {
    AQjmsQueueConnectionFactory f = new AQjmsQueueConnectionFactory();
    f.setJdbcURL(URL);
    f.setUsername("scott");
    f.setPassword("tiger");
    QueueConnection c = f.createQueueConnection();
    c.start();
    return c;
  }

  @BeforeAll
  static void open() throws Exception
  {
    conn = connect();
    sess = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
  }

  @AfterAll
  static void close() throws Exception
  {
    conn.close();
  }

  /**
   * Checks that each JMS payload type round-trips through a queue whose table holds that exact
   * type; types[i] and sent[i] must stay index-aligned.
   */
  @Test
  void eachTypeTravelsThroughItsOwnQueue() throws Exception
  {
    // A 5000-character text body, well above the small bodies of the other tests.
    char[] big = new char[5000];
    Arrays.fill(big, 'x');
    byte[] bytes = new byte[3000];
    bytes[2999] = 7;
    String[] types = { "TEXT_MESSAGE", "BYTES_MESSAGE", "STREAM_MESSAGE",
                       "MAP_MESSAGE", "OBJECT_MESSAGE" };
    // Bodies are filled after creation because only text and object messages take a body in their
    // factory method.
    Message[] sent = { sess.createTextMessage(new String(big)),
                       sess.createBytesMessage(), sess.createStreamMessage(),
                       sess.createMapMessage(),
                       sess.createObjectMessage(new java.util.ArrayList<String>(Collections.singletonList("o"))) };
    ((BytesMessage) sent[1]).writeBytes(bytes);
    ((StreamMessage) sent[2]).writeLong(5L);
    ((StreamMessage) sent[2]).writeString("s");
    ((MapMessage) sent[3]).setDouble("d", 2.5);
    for (int i = 0; i < types.length; i++)
    {
      Queue q = newQueue(sess, types[i]);
      sent[i].setStringProperty("kind", types[i]);
      sent[i].setJMSType("t" + i);
      sess.createSender(q).send(sent[i]);
      Message got = sess.createReceiver(q).receive(5000);
      // send stores the assigned message ID on the sent object, so an equal ID shows that this
      // exact message came back.
      assertEquals(sent[i].getJMSMessageID(), got.getJMSMessageID());
      assertEquals(types[i], got.getStringProperty("kind"));
      assertEquals("t" + i, got.getJMSType());
      assertEquals(q.getQueueName(), ((Queue) got.getJMSDestination()).getQueueName());
      // send without a priority uses the JMS default, 4.
      assertEquals(Message.DEFAULT_PRIORITY, got.getJMSPriority());
    }
  }

  /**
   * browseNoWait(false) reads the message without removing it, so receive still gets "b", after
   * which the queue is empty and receiveNoWait returns null.
   */
  @Test
  void receiveRemovesAfterABrowse() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    sess.createSender(q).send(sess.createTextMessage("b"));
    AQjmsConsumer c = (AQjmsConsumer) sess.createReceiver(q);
    assertEquals("b", ((TextMessage) c.browseNoWait(false)).getText());
    assertEquals("b", ((TextMessage) c.receive(1000)).getText());
    assertNull(c.receiveNoWait());
  }

  /**
   * Sends a 3000-character text through an ANYDATA queue on an OCI connection, closes that
   * connection, and then reads the body through the shared thin session.
   */
  @Test
  void anydataQueueTakesTemporaryLobsFromAnotherConnection() throws Exception
  {
    AQjmsQueueConnectionFactory f = new AQjmsQueueConnectionFactory();
    f.setJdbcURL("jdbc:oracle:oci8:@localhost:1521:ORCL");
    // Credentials go to createQueueConnection rather than the factory; the connection is never
    // started because it only sends.
    QueueConnection oci = f.createQueueConnection("scott", "tiger");
    QueueSession s = oci.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Queue q = newQueue(s, "SYS.ANYDATA");
    char[] big = new char[3000];
    Arrays.fill(big, 'y');
    s.createSender(q).send(s.createTextMessage(new String(big)));
    oci.close();
    assertEquals(new String(big), ((TextMessage) sess.createReceiver(q).receiveNoWait()).getText());
  }

  /**
   * A generic MESSAGE queue accepts every body type; all six messages have the default priority,
   * so they come back in send order and the queue is empty afterwards.
   */
  @Test
  void genericQueueKeepsTypesAndBodies() throws Exception
  {
    Queue q = newQueue(sess, "MESSAGE");
    QueueSender sender = sess.createSender(q);
    sender.send(sess.createTextMessage("t"));
    BytesMessage b = sess.createBytesMessage();
    b.writeInt(3);
    sender.send(b);
    StreamMessage s = sess.createStreamMessage();
    s.writeBoolean(true);
    sender.send(s);
    MapMessage m = sess.createMapMessage();
    m.setString("k", "v");
    sender.send(m);
    sender.send(sess.createObjectMessage(Integer.valueOf(9)));
    // A message with no body, which comes back as a header-only AQ message.
    sender.send(sess.createMessage());
    QueueReceiver r = sess.createReceiver(q);
    assertEquals("t", ((TextMessage) r.receiveNoWait()).getText());
    assertEquals(3, ((BytesMessage) r.receiveNoWait()).readInt());
    assertTrue(((StreamMessage) r.receiveNoWait()).readBoolean());
    assertEquals("v", ((MapMessage) r.receiveNoWait()).getString("k"));
    // The int 9 is boxed to Integer, so it equals the received Integer body.
    assertEquals(9, ((ObjectMessage) r.receiveNoWait()).getObject());
    Message header = r.receiveNoWait();
    assertTrue(((AQjmsMessage) header).isHeaderOnly());
    assertNull(r.receiveNoWait());
  }

  /**
   * Priorities 1, 9 and 4 are given to m0, m1 and m2. The correlation selector removes m2 and the
   * message-ID selector removes m0, which leaves m1 (priority 9) and m3 (default priority 4). An
   * unselective receiver gets m1 first, which shows that priority orders delivery.
   */
  @Test
  void selectionByPriorityCorrelationAndMessageId() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    QueueSender sender = sess.createSender(q);
    String[] ids = new String[3];
    int[] prio = { 1, 9, 4 };
    for (int i = 0; i < 3; i++)
    {
      TextMessage m = sess.createTextMessage("m" + i);
      m.setJMSCorrelationID("c" + i);
      // A time-to-live of 0 means the message never expires.
      sender.send(m, javax.jms.DeliveryMode.PERSISTENT, prio[i], 0);
      // Read after send, because send assigns the ID.
      ids[i] = m.getJMSMessageID();
    }
    QueueReceiver byCorr = sess.createReceiver(q, "JMSCorrelationID = 'c2'");
    assertEquals("m2", ((TextMessage) byCorr.receiveNoWait()).getText());
    assertNull(byCorr.receiveNoWait());
    QueueReceiver byId = sess.createReceiver(q, "JMSMessageID = '" + ids[0] + "'");
    assertEquals("m0", ((TextMessage) byId.receiveNoWait()).getText());
    sender.send(sess.createTextMessage("m3"));
    QueueReceiver any = sess.createReceiver(q);
    Message first = any.receiveNoWait();
    assertEquals("m1", ((TextMessage) first).getText());
    assertEquals(9, first.getJMSPriority());
    assertEquals("m3", ((TextMessage) any.receiveNoWait()).getText());
  }

  /**
   * On a stopped connection receiveNoWait still returns null at once (under 500 ms). After start,
   * receive(500) on an empty queue waits the full timeout. A message sent 300 ms later from
   * another thread wakes the blocked receive(5000).
   */
  @Test
  void receiveWaitsForACommittedMessage() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    QueueReceiver r = sess.createReceiver(q);
    assertNull(r.receiveNoWait());
    conn.stop();
    long start = System.currentTimeMillis();
    assertNull(r.receiveNoWait());
    assertTrue(System.currentTimeMillis() - start < 500);
    conn.start();
    start = System.currentTimeMillis();
    assertNull(r.receive(500));
    assertTrue(System.currentTimeMillis() - start >= 500);
    // A separate session sends from the other thread, so the shared session is used by only one
    // thread.
    QueueSession other = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Thread t = new Thread(() -> {
      try
      {
        Thread.sleep(300);
        other.createSender(q).send(other.createTextMessage("late"));
      }
      catch (Exception e) { }
    });
    t.start();
    assertEquals("late", ((TextMessage) r.receive(5000)).getText());
    t.join();
    other.close();
  }

  /**
   * A receive() with no timeout blocks until the consumer is closed from another thread, and it
   * must then return null within 500 ms of the close.
   */
  @Test
  void closingAConsumerCancelsItsBlockedReceive() throws Exception
  {
    QueueReceiver r = sess.createReceiver(newQueue(sess, "TEXT_MESSAGE"));
    // got[0] starts as "none", so if receive never returns, assertNull fails instead of passing;
    // got[1] is written only after receive returns.
    Object[] got = { "none", 0L };
    Thread t = new Thread(() -> {
      try
      {
        got[0] = r.receive();
        got[1] = System.currentTimeMillis();
      }
      catch (JMSException e) { }
    });
    t.start();
    Thread.sleep(300);
    long closing = System.currentTimeMillis();
    r.close();
    // The join is bounded so that a receive which is still blocked cannot hang the test.
    t.join(1000);
    assertNull(got[0]);
    assertTrue((Long) got[1] - closing < 500);
  }

  /**
   * Runs send and receive with oracle.jms.useJdbcAQ set to "true" and checks that the body,
   * correlation ID, a long property and the message ID all survive.
   */
  @Test
  void driverQueueCallsCarryTheSameMessage() throws Exception
  {
    Queue q = newQueue(sess, "MESSAGE");
    // Set after the queue is created, so only the send and receive run with the property set.
    System.setProperty("oracle.jms.useJdbcAQ", "true");
    try
    {
      TextMessage m = sess.createTextMessage("driver");
      m.setJMSCorrelationID("d");
      m.setLongProperty("n", 5L);
      sess.createSender(q).send(m);
      TextMessage got = (TextMessage) sess.createReceiver(q).receiveNoWait();
      assertEquals("driver", got.getText());
      assertEquals("d", got.getJMSCorrelationID());
      assertEquals(5L, got.getLongProperty("n"));
      assertEquals(m.getJMSMessageID(), got.getJMSMessageID());
    }
    finally
    {
      // Cleared in finally so later tests run without the property, even if an assertion fails.
      System.clearProperty("oracle.jms.useJdbcAQ");
    }
  }

  /**
   * In a transacted session, a rolled-back send is gone and a committed send is invisible to other
   * sessions until commit. A received message that is rolled back comes back with the redelivered
   * flag, and a commit then removes it for good.
   */
  @Test
  void transactedSendAndReceive() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    QueueSession tx = conn.createQueueSession(true, Session.AUTO_ACKNOWLEDGE);
    QueueSender sender = tx.createSender(q);
    sender.send(tx.createTextMessage("rolled back"));
    tx.rollback();
    sender.send(tx.createTextMessage("committed"));
    QueueReceiver outside = sess.createReceiver(q);
    assertNull(outside.receiveNoWait());
    tx.commit();
    QueueReceiver r = tx.createReceiver(q);
    Message m = r.receiveNoWait();
    assertEquals("committed", ((TextMessage) m).getText());
    assertFalse(m.getJMSRedelivered());
    tx.rollback();
    m = r.receiveNoWait();
    assertEquals("committed", ((TextMessage) m).getText());
    assertTrue(m.getJMSRedelivered());
    tx.commit();
    assertNull(outside.receiveNoWait());
    // JMS forbids recover on a transacted session and commit on a non-transacted one; both throw
    // IllegalStateException.
    assertThrows(IllegalStateException.class, () -> tx.recover());
    assertThrows(IllegalStateException.class, () -> sess.commit());
    tx.close();
  }

  /**
   * With client acknowledgement, recover redelivers an unacknowledged message with the redelivered
   * flag; once it is acknowledged, a further recover redelivers nothing.
   */
  @Test
  void recoverRedeliversUnacknowledgedMessages() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    QueueSession client = conn.createQueueSession(false, Session.CLIENT_ACKNOWLEDGE);
    client.createSender(q).send(client.createTextMessage("once"));
    QueueReceiver r = client.createReceiver(q);
    assertEquals("once", ((TextMessage) r.receiveNoWait()).getText());
    client.recover();
    Message again = r.receiveNoWait();
    assertTrue(again.getJMSRedelivered());
    again.acknowledge();
    client.recover();
    assertNull(r.receiveNoWait());
    client.close();
  }

  @Test
  void browserLeavesMessagesOnTheQueue() throws Exception
  {
    Queue q = newQueue(sess, "TEXT_MESSAGE");
    QueueSender sender = sess.createSender(q);
    for (String s : new String[] { "a", "b" })
    {
      TextMessage m = sess.createTextMessage(s);
      // The property holds the character code, so "a" gets 97 and "b" gets 98.
      m.setIntProperty("n", s.charAt(0));
      sender.send(m);
    }
    QueueBrowser browser = sess.createBrowser(q);
    // Two passes show that an enumeration neither consumes messages nor changes what the next
    // enumeration sees.
    for (int pass = 0; pass < 2; pass++)
    {
      Enumeration e = browser.getEnumeration();
      assertEquals("a", ((TextMessage) e.nextElement()).getText());
      assertEquals("b", ((TextMessage) e.nextElement()).getText());
      assertFalse(e.hasMoreElements());
    }
    // "n > 97" passes only "b" (98), since "a" is exactly 97.
    Enumeration sel = sess.createBrowser(q, "n > 97").getEnumeration();
    assertEquals("b", ((TextMessage) sel.nextElement()).getText());
    assertFalse(sel.hasMoreElements());
    // The browses left both messages on the queue, so a receiver still finds one.
    assertNotNull(sess.createReceiver(q).receiveNoWait());
  }

  /**
   * Sending fails after the first stop and works again after start. The test then alters the queue
   * to three retries, grants and revokes an enqueue privilege, stops it and drops it, after which
   * looking the queue up by name throws.
   */
  @Test
  void destinationAdministration() throws Exception
  {
    AQjmsDestination q = (AQjmsDestination) newQueue(sess, "TEXT_MESSAGE");
    q.stop(sess, true, false, false);
    assertThrows(JMSException.class,
                 () -> sess.createSender(q).send(sess.createTextMessage("x")));
    q.start(sess, true, true);
    sess.createSender(q).send(sess.createTextMessage("x"));
    AQjmsDestinationProperty prop = new AQjmsDestinationProperty();
    prop.setMaxRetries(3);
    q.alter(sess, prop);
    q.grantQueuePrivilege(sess, "ENQUEUE", "bob", false);
    q.revokeQueuePrivilege(sess, "ENQUEUE", "bob");
    q.stop(sess, true, true, false);
    q.drop(sess);
    assertThrows(JMSException.class, () -> sess.createQueue(q.getQueueName()));
  }

  /**
   * Checks the connection metadata, then closes a consumer, a producer, a session and a connection
   * in turn, checking the error code of the IllegalStateException each closed object throws.
   */
  @Test
  void metaDataAndClosedObjects() throws Exception
  {
    ConnectionMetaData md = conn.getMetaData();
    assertEquals("1.1", md.getJMSVersion());
    assertEquals(Collections.list(md.getJMSXPropertyNames()).contains("JMSXGroupID"), true);
    // A connection of its own, so closing it leaves the shared connection usable by other tests.
    QueueConnection c = connect();
    QueueSession s = c.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Queue q = newQueue(s, "TEXT_MESSAGE");
    MessageConsumer r = s.createReceiver(q);
    MessageProducer p = s.createSender(q);
    r.close();
    p.close();
    assertEquals("115", assertThrows(IllegalStateException.class, () -> r.receiveNoWait()).getErrorCode());
    assertEquals("138", assertThrows(IllegalStateException.class,
                                     () -> p.send(s.createTextMessage("x"))).getErrorCode());
    s.close();
    assertEquals("131", assertThrows(IllegalStateException.class, () -> s.createTextMessage()).getErrorCode());
    c.close();
    assertEquals("114", assertThrows(IllegalStateException.class,
                                     () -> c.createQueueSession(false, 1)).getErrorCode());
  }
}
