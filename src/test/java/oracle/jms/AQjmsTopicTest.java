/*
 * Covers publish and subscribe and several AQ extensions on one unified-domain connection. Topics
 * are multiple-consumer queue tables with the generic JMS message payload, created like the queue
 * test's queues and reusing its URL, call helper and newQueue. Tests cover durable and non-durable
 * subscribers with selectors, recipient lists, no-local, unsubscribe, message listeners, bulk and
 * buffered calls, temporary queues, topic browsers and selector-to-rule translation. texts drains
 * a consumer without waiting, so a test sees only what is available at that moment.
 */
package oracle.jms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Topics, selectors, listeners, bulk calls and temporary destinations on the database stand-in. */
class AQjmsTopicTest
{
  static javax.jms.Connection conn;
  static Session sess;
  static int topics;

  static Topic newTopic() throws Exception
  {
    // Topic names are TT1, TT2 and so on, and are passed to the administration calls without a
    // schema prefix.
    String name = "TT" + (++topics);
    try (Connection db = DriverManager.getConnection(AQjmsQueueTest.URL, "scott", "tiger"))
    {
      // multiple_consumers is true, which subscribers need.
      AQjmsQueueTest.call(db, "begin dbms_aqadm.create_queue_table(queue_table => ?, "
        + "queue_payload_type => ?, multiple_consumers => ?); end;", name + "_T", "SYS.AQ$_JMS_MESSAGE", Boolean.TRUE);
      AQjmsQueueTest.call(db, "begin dbms_aqadm.create_queue(queue_name => ?, queue_table => ?); end;", name, name + "_T");
      AQjmsQueueTest.call(db, "begin dbms_aqadm.start_queue(queue_name => ?); end;", name);
    }
    return sess.createTopic(name);
  }

  // a connection of the unified domain (queues and topics)
  static javax.jms.Connection connect() throws JMSException
  {
    AQjmsConnectionFactory f = new AQjmsConnectionFactory();
    f.setJdbcURL(AQjmsQueueTest.URL);
    f.setUsername("scott");
    f.setPassword("tiger");
    javax.jms.Connection c = f.createConnection();
    c.start();
    return c;
  }

  /**
   * Receives without waiting until null, so an empty consumer gives an empty list; every message
   * must be a TextMessage or the cast throws.
   */
  static List<String> texts(MessageConsumer c) throws JMSException
  {
    List<String> l = new ArrayList<>();
    for (Message m; (m = c.receiveNoWait()) != null;)
      l.add(((TextMessage) m).getText());
    return l;
  }

  @BeforeAll
  static void open() throws Exception
  {
    conn = connect();
    sess = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
  }

  @AfterAll
  static void close() throws Exception
  {
    conn.close();
  }

  /**
   * Each message's body is kind + n + JMSType. For SOME: "a3xy" matches (a, 3*2=6>4, xy); "c3xy"
   * fails on kind; "b1xy" fails because 2 is not greater than 4; "b5y" fails LIKE 'x%'. ALL gets
   * all four in order and the non-durable "now" gets only kind c.
   */
  @Test
  void publishFansOutByRule() throws Exception
  {
    Topic t = newTopic();
    TopicSubscriber all = sess.createDurableSubscriber(t, "ALL");
    TopicSubscriber some = sess.createDurableSubscriber(t, "SOME",
      "kind IN ('a', 'b') AND n * 2 > 4 AND JMSType LIKE 'x%'", false);
    MessageConsumer now = sess.createConsumer(t, "kind = 'c'");
    TopicPublisher p = ((TopicSession) sess).createPublisher(t);
    String[][] sent = { { "a", "3", "xy" }, { "c", "3", "xy" }, { "b", "1", "xy" }, { "b", "5", "y" } };
    for (String[] s : sent)
    {
      TextMessage m = sess.createTextMessage(s[0] + s[1] + s[2]);
      m.setStringProperty("kind", s[0]);
      m.setIntProperty("n", Integer.parseInt(s[1]));
      m.setJMSType(s[2]);
      p.publish(m);
    }
    assertEquals(List.of("a3xy", "c3xy", "b1xy", "b5y"), texts(all));
    assertEquals(List.of("a3xy"), texts(some));
    assertEquals(List.of("c3xy"), texts(now));
    // Closed before the next publish so only the two durable subscribers remain.
    now.close();
    ((AQjmsProducer) p).publish(sess.createTextMessage("one"), new AQjmsAgent[] { new AQjmsAgent("SOME", null, 0) });
    assertEquals(List.of("one"), texts(some));
    assertNull(all.receiveNoWait());
  }

  /**
   * A no-local durable subscriber skips messages published on its own connection but keeps those
   * published on another while it is closed. unsubscribe throws while a subscriber with that name
   * is open, and after a real unsubscribe, new publishes are not kept for the name.
   */
  @Test
  void noLocalSubscriberAndUnsubscribe() throws Exception
  {
    Topic t = newTopic();
    javax.jms.Connection other = connect();
    TopicSession os = (TopicSession) other.createSession(false, Session.AUTO_ACKNOWLEDGE);
    TopicSubscriber sub = sess.createDurableSubscriber(t, "NL", null, true);
    sess.createProducer(t).send(sess.createTextMessage("local"));
    os.createPublisher(t).publish(os.createTextMessage("remote"));
    assertEquals(List.of("remote"), texts(sub));
    sub.close();
    os.createPublisher(t).publish(os.createTextMessage("kept"));
    sub = sess.createDurableSubscriber(t, "NL", null, true);
    assertThrows(JMSException.class, () -> sess.unsubscribe("NL"));
    assertEquals(List.of("kept"), texts(sub));
    sub.close();
    sess.unsubscribe("NL");
    os.createPublisher(t).publish(os.createTextMessage("lost"));
    // Creating a subscriber named NL again starts a new subscription, which did not exist when
    // "lost" was published.
    assertEquals(List.of(), texts(sess.createDurableSubscriber(t, "NL")));
    other.close();
  }

  /**
   * A listener on its own session receives queued messages asynchronously in send order.
   */
  @Test
  void listenerGetsMessagesInOrder() throws Exception
  {
    Queue q = AQjmsQueueTest.newQueue(sess, "TEXT_MESSAGE");
    Session s = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
    // Synchronized because the listener thread adds while the test thread reads the size.
    List<String> got = Collections.synchronizedList(new ArrayList<>());
    s.createConsumer(q).setMessageListener(m -> {
      try
      {
        got.add(((TextMessage) m).getText());
      }
      catch (JMSException e) { }
    });
    for (int i = 0; i < 3; i++)
      sess.createProducer(q).send(sess.createTextMessage("m" + i));
    // Polls at most 100 × 50 ms = 5 s and stops early once all three have arrived.
    for (int i = 0; i < 100 && got.size() < 3; i++)
      Thread.sleep(50);
    assertEquals(List.of("m0", "m1", "m2"), got);
    s.close();
    // After the listener session is closed the queue is empty, which shows that auto-acknowledged
    // listener deliveries were removed.
    assertNull(sess.createConsumer(q).receiveNoWait());
  }

  /**
   * Five messages sent in one bulk call come back from one bulk receive in order with their
   * message IDs. A rollback of the transacted receiving session redelivers all of them with the
   * redelivered flag.
   */
  @Test
  void bulkSendAndReceive() throws Exception
  {
    Queue q = AQjmsQueueTest.newQueue(sess, "TEXT_MESSAGE");
    Message[] five = new Message[5];
    for (int i = 0; i < 5; i++)
      five[i] = sess.createTextMessage("b" + i);
    ((AQjmsProducer) sess.createProducer(q)).bulkSend(five);
    Session tx = conn.createSession(true, Session.AUTO_ACKNOWLEDGE);
    AQjmsConsumer consumer = (AQjmsConsumer) tx.createConsumer(q);
    // Asks for up to 10; index 4 is the fifth message.
    assertFalse(consumer.bulkReceiveNoWait(10)[4].getJMSRedelivered());
    tx.rollback();
    Message[] back = consumer.bulkReceiveNoWait(10);
    tx.commit();
    assertTrue(back[4].getJMSRedelivered());
    String[] ids = new String[5];
    for (int i = 0; i < 5; i++)
    {
      assertEquals("b" + i, ((TextMessage) back[i]).getText());
      ids[i] = five[i].getJMSMessageID();
    }
    assertArrayEquals(ids, new String[] { back[0].getJMSMessageID(), back[1].getJMSMessageID(),
                      back[2].getJMSMessageID(), back[3].getJMSMessageID(), back[4].getJMSMessageID() });
  }

  /**
   * Only the creating connection may consume from a temporary queue, and it cannot be deleted
   * while a consumer is open (error code "241"). After the consumer closes, delete succeeds and
   * later sends to it fail. Another connection creating a consumer fails with "231".
   */
  @Test
  void temporaryQueueLifeCycle() throws Exception
  {
    TemporaryQueue tq = sess.createTemporaryQueue();
    sess.createProducer(tq).send(sess.createTextMessage("temp"));
    MessageConsumer c = sess.createConsumer(tq);
    assertEquals(List.of("temp"), texts(c));
    assertEquals("241", assertThrows(JMSException.class, () -> tq.delete()).getErrorCode());
    javax.jms.Connection other = connect();
    assertEquals("231", assertThrows(JMSException.class,
      () -> other.createSession(false, 1).createConsumer(tq)).getErrorCode());
    other.close();
    c.close();
    tq.delete();
    assertThrows(JMSException.class, () -> sess.createProducer(tq).send(sess.createTextMessage("x")));
  }

  /**
   * LATER is subscribed and closed so that messages are kept for it. The purging browser sees t0
   * and t1; t2 arrives after the browse, so purgeSeen removes only the two it saw and the
   * subscriber later gets just t2.
   */
  @Test
  void topicBrowserPurgesWhatItSaw() throws Exception
  {
    Topic t = newTopic();
    sess.createDurableSubscriber(t, "LATER").close();
    for (int i = 0; i < 2; i++)
      sess.createProducer(t).send(sess.createTextMessage("t" + i));
    TopicBrowser browser = ((AQjmsSession) sess).createBrowser(t, "LATER", null, true);
    List<Object> seen = Collections.list(browser.getEnumeration());
    assertEquals(2, seen.size());
    sess.createProducer(t).send(sess.createTextMessage("t2"));
    browser.purgeSeen();
    browser.close();
    assertEquals(List.of("t2"), texts(sess.createDurableSubscriber(t, "LATER")));
  }

  /**
   * Each selector (level above 5, the second message's ID, correlation ID c8) must match only
   * "l8". The browsers are created with purge false, so the subscriber still receives both
   * messages afterwards.
   */
  @Test
  void topicBrowserAppliesItsSelector() throws Exception
  {
    Topic t = newTopic();
    sess.createDurableSubscriber(t, "D_ALL").close();
    List<String> ids = new ArrayList<>();
    for (int level : new int[] { 3, 8 })
    {
      TextMessage m = sess.createTextMessage("l" + level);
      m.setIntProperty("level", level);
      m.setJMSCorrelationID("c" + level);
      sess.createProducer(t).send(m);
      ids.add(m.getJMSMessageID());
    }
    String[] selectors = { "level > 5", "JMSMessageID = '" + ids.get(1) + "'", "JMSCorrelationID = 'c8'" };
    for (String selector : selectors)
    {
      TopicBrowser browser = ((AQjmsSession) sess).createBrowser(t, "D_ALL", selector, false);
      List<String> seen = new ArrayList<>();
      for (Object m : Collections.list(browser.getEnumeration()))
        seen.add(((TextMessage) m).getText());
      assertEquals(List.of("l8"), seen, selector);
      browser.close();
    }
    assertEquals(List.of("l3", "l8"), texts(sess.createDurableSubscriber(t, "D_ALL")));
  }

  /**
   * A buffered send on a transacted OCI session is visible to another session's buffered receive
   * without a commit. The persistent "dropped" message is committed, and receiveNoData(0) then
   * leaves nothing for receiveNoWait.
   */
  @Test
  void bufferedMessagesAreVisibleAtOnce() throws Exception
  {
    AQjmsConnectionFactory f = new AQjmsConnectionFactory();
    f.setJdbcURL("jdbc:oracle:oci8:@localhost:1521:ORCL");
    javax.jms.Connection oci = f.createConnection("scott", "tiger");
    oci.start();
    Session tx = oci.createSession(true, Session.AUTO_ACKNOWLEDGE);
    Queue q = AQjmsQueueTest.newQueue(tx, "TEXT_MESSAGE");
    ((AQjmsProducer) tx.createProducer(q)).bufferSend(q, tx.createTextMessage("now"), 4, 0);
    AQjmsConsumer c = (AQjmsConsumer) oci.createSession(false, 1).createConsumer(q);
    assertEquals("now", ((TextMessage) c.bufferReceiveNoWait()).getText());
    tx.createProducer(q).send(tx.createTextMessage("dropped"));
    tx.commit();
    c.receiveNoData(0);
    assertNull(c.receiveNoWait());
    oci.close();
  }

  /**
   * Checks the parser's rule text for three selectors: JMSPriority becomes (9 - priority), user
   * properties become jms_property('name'), a bare boolean property gains "= 1", JMSCorrelationID
   * becomes corrid and JMSType is quoted.
   */
  @Test
  void selectorTranslation() throws Exception
  {
    String[][] cases = {
      { "JMSPriority > 5 AND color = 'red'", "(9 - priority) > 5 AND jms_property('color') = 'red'" },
      { "NOT (n BETWEEN 1 AND 2) OR JMSCorrelationID LIKE 'a\\_%' ESCAPE '\\'",
        "NOT (jms_property('n') BETWEEN 1 AND 2) OR corrid LIKE 'a\\_%' ESCAPE '\\'" },
      { "flag OR JMSType IS NULL", "jms_property('flag') = 1 OR \"JMSType\" IS NULL" } };
    for (String[] c : cases)
      assertEquals(c[1], new AQjmsParser(new StringReader(c[0] + ";")).SubscriberRule());
    String[] rule = new String[1];
    // Returns 0 and fills rule[0] on success; the malformed "n = = 1" gives 159.
    assertEquals(0, SelectorToRule.convert_jms_selector("n = 1", 1, true, rule));
    assertEquals("jms_property('n') = 1", rule[0]);
    assertEquals(159, SelectorToRule.convert_jms_selector("n = = 1", 1, true, rule));
    Topic t = newTopic();
    // A malformed selector is rejected when the consumer is created.
    assertThrows(InvalidSelectorException.class, () -> sess.createConsumer(t, "a 'b'", false));
  }
}
