/*
 * Creates a queue table whose payload type holds any JMS message kind, then makes a queue in it
 * and starts it. The factory is configured directly from URL and credentials, so no directory is
 * involved. The example sends five messages while the connection is still stopped, then starts it,
 * counts them with a browser and drains them with receiveNoWait. body() reads each body back in
 * the same order and with the same types used to write it.
 */
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.jms.BytesMessage;
import javax.jms.MapMessage;
import javax.jms.Message;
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

import oracle.jms.AQjmsQueueConnectionFactory;

/**
 * Sends a text, a bytes, a stream, a map and an object message to a JMS
 * queue, browses the queue once, then receives the five messages and
 * prints their bodies and headers.
 */
public class JmsQueueExample
{
  static final String URL = "jdbc:oracle:thin:@localhost:1521:ORCL";

  public static void main(String[] args) throws Exception
  {
    // the setup a user's script sends: a queue table of JMS messages of
    // every type, a queue in it, started for enqueue and dequeue
    try (Connection db = DriverManager.getConnection(URL, "scott", "tiger"))
    {
      // SYS.AQ$_JMS_MESSAGE, rather than a text-only type, lets this one table store the text,
      // bytes, stream, map and object messages sent below.
      call(db, "begin dbms_aqadm.create_queue_table(queue_table => ?, "
           + "queue_payload_type => ?, multiple_consumers => ?); end;",
           "SCOTT.DEMO_QT", "SYS.AQ$_JMS_MESSAGE", Boolean.FALSE);
      call(db, "begin dbms_aqadm.create_queue(queue_name => ?, "
           + "queue_table => ?); end;", "SCOTT.DEMO_Q", "SCOTT.DEMO_QT");
      call(db, "begin dbms_aqadm.start_queue(queue_name => ?); end;",
           "SCOTT.DEMO_Q");
    }

    AQjmsQueueConnectionFactory factory = new AQjmsQueueConnectionFactory();
    factory.setJdbcURL(URL);
    factory.setUsername("scott");
    factory.setPassword("tiger");
    QueueConnection connection = factory.createQueueConnection();
    QueueSession session =
      connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Queue queue = session.createQueue("demo_q");

    QueueSender sender = session.createSender(queue);
    TextMessage text = session.createTextMessage("Hello from JMS");
    text.setJMSCorrelationID("greeting");
    // The correlation id is set before sending so it comes back in the header line printed at 249.
    sender.send(text);
    BytesMessage bytes = session.createBytesMessage();
    bytes.writeBytes(new byte[] { 1, 2, 3, 4 });
    sender.send(bytes);
    StreamMessage stream = session.createStreamMessage();
    stream.writeInt(42);
    stream.writeBoolean(true);
    stream.writeString("stream text");
    sender.send(stream);
    MapMessage map = session.createMapMessage();
    map.setString("city", "Oslo");
    map.setInt("count", 7);
    sender.send(map);
    ObjectMessage object = session.createObjectMessage(
      new ArrayList<String>(Arrays.asList("red", "green", "blue")));
    object.setIntProperty("colours", 3);
    // PERSISTENT delivery, priority 9 and time-to-live 0 (no expiry); the four other sends use the
    // sender's defaults.
    sender.send(object, javax.jms.DeliveryMode.PERSISTENT, 9, 0);

    // Sending works on a stopped connection, but the browser and receiver below need it started.
    connection.start();
    QueueBrowser browser = session.createBrowser(queue);
    int count = 0;
    // count rises once after each nextElement, so it ends equal to the number of messages browsed.
    // The browser does not remove them, so the receive loop still finds all of them.
    for (Enumeration e = browser.getEnumeration(); e.hasMoreElements(); count++)
      e.nextElement();
    System.out.println("Browsed " + count + " messages");
    browser.close();

    QueueReceiver receiver = session.createReceiver(queue);
    // receiveNoWait returns null as soon as no message is ready, which ends the loop.
    // AUTO_ACKNOWLEDGE removes each message as it is returned.
    for (Message m; (m = receiver.receiveNoWait()) != null;)
    {
      System.out.println(body(m));
      System.out.println("  id=" + m.getJMSMessageID()
                         + " priority=" + m.getJMSPriority()
                         + " correlation=" + m.getJMSCorrelationID()
                         + " timestamp=" + m.getJMSTimestamp()
                         + " redelivered=" + m.getJMSRedelivered());
    }
    connection.close();
  }

  static String body(Message m) throws Exception
  {
    if (m instanceof TextMessage)
      return "TextMessage: " + ((TextMessage) m).getText();
    if (m instanceof BytesMessage)
    {
      // The array is sized to the full body length, 4 for the message sent at 221, so readBytes
      // fills it completely.
      byte[] b = new byte[(int) ((BytesMessage) m).getBodyLength()];
      ((BytesMessage) m).readBytes(b);
      return "BytesMessage: " + Arrays.toString(b);
    }
    if (m instanceof StreamMessage)
    {
      StreamMessage s = (StreamMessage) m;
      // Reads must follow the write order at 224-226 (int, boolean, string); reading in a
      // different order throws MessageFormatException.
      return "StreamMessage: " + s.readInt() + ", " + s.readBoolean() + ", "
             + s.readString();
    }
    if (m instanceof MapMessage)
    {
      MapMessage map = (MapMessage) m;
      return "MapMessage: city=" + map.getString("city") + ", count="
             + map.getInt("count");
    }
    // Only the five kinds sent above reach this point, so anything not matched earlier is the
    // ObjectMessage holding the colour list.
    List list = (List) ((ObjectMessage) m).getObject();
    return "ObjectMessage: " + list + " (colours property "
           + m.getIntProperty("colours") + ")";
  }

  /**
   * Binds args to the statement's ? markers in order, starting at JDBC index 1.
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
}
