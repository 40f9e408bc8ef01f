/*
 * Makes a multi-consumer queue table and a topic in it. The example then registers two durable
 * subscribers before publishing, so each subscriber keeps its own copy of every matching message.
 * After three publishes it starts the connection and drains each subscriber in turn.
 */
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import oracle.jms.AQjmsTopicConnectionFactory;

/**
 * Publishes three messages with different properties to a JMS topic with
 * two durable subscribers, one of them with a selector, and prints what
 * each subscriber receives.
 */
public class JmsTopicExample
{
  static final String URL = "jdbc:oracle:thin:@localhost:1521:ORCL";

  public static void main(String[] args) throws Exception
  {
    // the setup a user's script sends: a multi-consumer queue table and a
    // topic in it, started for enqueue and dequeue
    try (Connection db = DriverManager.getConnection(URL, "scott", "tiger"))
    {
      // multiple_consumers TRUE is what lets the topic carry separate durable subscribers.
      call(db, "begin dbms_aqadm.create_queue_table(queue_table => ?, "
           + "queue_payload_type => ?, multiple_consumers => ?); end;",
           "SCOTT.NEWS_QT", "SYS.AQ$_JMS_TEXT_MESSAGE", Boolean.TRUE);
      call(db, "begin dbms_aqadm.create_queue(queue_name => ?, "
           + "queue_table => ?); end;", "SCOTT.NEWS", "SCOTT.NEWS_QT");
      call(db, "begin dbms_aqadm.start_queue(queue_name => ?); end;",
           "SCOTT.NEWS");
    }

    AQjmsTopicConnectionFactory factory = new AQjmsTopicConnectionFactory();
    factory.setJdbcURL(URL);
    factory.setUsername("scott");
    factory.setPassword("tiger");
    TopicConnection connection = factory.createTopicConnection();
    // The client id must be set before the durable subscriptions at 344 and 345, which are
    // identified by it together with their names.
    connection.setClientID("example");
    TopicSession session =
      connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
    Topic topic = session.createTopic("news");
    TopicSubscriber all = session.createDurableSubscriber(topic, "ALL_NEWS");
    // Selector trace over the three messages: sport/1 matches; weather/1 fails on section; sport/5
    // fails because 5 > 2. SPORT therefore gets one message and ALL_NEWS gets three. noLocal false
    // keeps this connection's own publishes.
    TopicSubscriber sport = session.createDurableSubscriber(topic, "SPORT",
      "section = 'sport' AND rank <= 2", false);

    TopicPublisher publisher = session.createPublisher(topic);
    String[][] news = { { "sport", "1", "Home team wins" },
                        { "weather", "1", "Sun tomorrow" },
                        { "sport", "5", "Match postponed" } };
    for (String[] n : news)
    {
      TextMessage m = session.createTextMessage(n[2]);
      m.setStringProperty("section", n[0]);
      // Rank is set as an int property so that "rank <= 2" compares numbers, not strings.
      m.setIntProperty("rank", Integer.parseInt(n[1]));
      publisher.publish(m);
    }

    // Started only after publishing; the durable subscriptions hold the messages until then.
    connection.start();
    print("ALL_NEWS", all);
    print("SPORT", sport);
    connection.close();
  }

  static void print(String name, TopicSubscriber subscriber) throws Exception
  {
    // Reads until receiveNoWait finds nothing ready and returns null.
    for (Message m; (m = subscriber.receiveNoWait()) != null;)
      System.out.println(name + " got: " + ((TextMessage) m).getText()
                         + " (section " + m.getStringProperty("section")
                         + ", rank " + m.getIntProperty("rank") + ")");
  }

  static void call(Connection db, String sql, Object... args) throws Exception
  {
    try (CallableStatement stmt = db.prepareCall(sql))
    {
      for (int i = 0; i < args.length; i++)
        stmt.setObject(i + 1, args[i]);
      stmt.execute();
    }
  }
}
