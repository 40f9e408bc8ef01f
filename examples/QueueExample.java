// Queue API example: on the in-memory database, makes a RAW and an object queue table with a queue in each, enqueues two RAW
// messages of different priority and an object message, browses once, dequeues them all and prints payloads and properties.
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

import oracle.AQ.AQDequeueOption;
import oracle.AQ.AQEnqueueOption;
import oracle.AQ.AQException;
import oracle.AQ.AQMessage;
import oracle.AQ.AQMessageProperty;
import oracle.AQ.AQOracleSession;
import oracle.AQ.AQQueue;
import oracle.AQ.AQQueueProperty;
import oracle.AQ.AQQueueTable;

/**
 * Uses the AQ Java API over one JDBC connection with autocommit off, so enqueues and dequeues take
 * effect at the explicit commits.
 */
public class QueueExample
{
  /** The payload object type SCOTT.PERSON as a Java class. */
  public static class Person implements SQLData
  {
    public String name;
    public int age;

    public String getSQLTypeName()
    {
      // Must match the object type created by the setup, or the payload cannot be mapped to this
      // class.
      return "SCOTT.PERSON";
    }

    public void readSQL(SQLInput in, String type) throws SQLException
    {
      name = in.readString();
      age = in.readInt();
    }

    public void writeSQL(SQLOutput out) throws SQLException
    {
      out.writeString(name);
      out.writeInt(age);
    }
  }

  public static void main(String[] args) throws Exception
  {
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ORCL", "scott", "tiger");
    // With autocommit off, the enqueues take effect only at 579 and the dequeues only at 597.
    conn.setAutoCommit(false);

    // What a setup script sends: the payload type and the two queue tables.
    conn.createStatement().execute("create type person as object (name varchar2(30), age number)");
    // One prepared call is reused for both tables, with all three parameters bound again on each
    // pass.
    CallableStatement cs = conn.prepareCall("begin dbms_aqadm.create_queue_table(queue_table => ?, "
      + "queue_payload_type => ?, multiple_consumers => ?); end;");
    // The payload is RAW for one table and the PERSON object type for the other.
    for (String[] table : new String[][] {{"RAW_QT", "RAW"}, {"PERSON_QT", "PERSON"}})
    {
      cs.setString(1, table[0]);
      cs.setString(2, table[1]);
      cs.setBoolean(3, false);
      cs.execute();
    }

    AQOracleSession session = new AQOracleSession(conn);
    AQQueueTable rawTable = session.getQueueTable("SCOTT", "RAW_QT");
    AQQueueTable personTable = session.getQueueTable("SCOTT", "PERSON_QT");
    System.out.println(rawTable.getProperty());
    System.out.println(personTable.getProperty());

    AQQueue rawQueue = rawTable.createQueue("RAW_Q", new AQQueueProperty());
    AQQueue personQueue = personTable.createQueue("PERSON_Q", new AQQueueProperty());
    rawQueue.start();
    personQueue.start();

    String[][] rawMessages = {{"routine report", "5"}, {"urgent alert", "1"}};
    for (String[] m : rawMessages)
    {
      AQMessage message = rawQueue.createMessage();
      byte[] text = m[0].getBytes(StandardCharsets.UTF_8);
      message.getRawPayload().setStream(text, text.length);
      message.getMessageProperty().setPriority(Integer.parseInt(m[1]));
      // The correlation is the first word of the text: "routine" or "urgent".
      message.getMessageProperty().setCorrelation(m[0].split(" ")[0]);
      rawQueue.enqueue(new AQEnqueueOption(), message);
    }
    Person ada = new Person();
    ada.name = "Ada Lovelace";
    ada.age = 36;
    AQMessage personMessage = personQueue.createMessage();
    personMessage.getObjectPayload().setPayloadData(ada);
    personMessage.getMessageProperty().setCorrelation("person");
    personQueue.enqueue(new AQEnqueueOption(), personMessage);
    // Commits the three enqueues before any dequeue is tried.
    conn.commit();

    AQDequeueOption options = new AQDequeueOption();
    // WAIT_NONE makes each dequeue return or fail at once; the default WAIT_FOREVER would block at
    // 601 on the empty queue.
    options.setWaitTime(AQDequeueOption.WAIT_NONE);
    // Browse reads a message without removing it, so the loop at 587 still finds both RAW
    // messages.
    options.setDequeueMode(AQDequeueOption.DEQUEUE_BROWSE);
    System.out.println("Browsed: " + text(rawQueue.dequeue(options)));

    options.setDequeueMode(AQDequeueOption.DEQUEUE_REMOVE);
    // Dequeues exactly as many messages as were enqueued, here 2.
    for (int i = 0; i < rawMessages.length; i++)
    {
      AQMessage message = rawQueue.dequeue(options);
      System.out.println("Dequeued RAW message: " + text(message));
      print(message.getMessageProperty());
    }
    // Passing Person.class makes the object payload come back as a Person filled by readSQL.
    AQMessage message = personQueue.dequeue(options, Person.class);
    Person person = (Person) message.getObjectPayload().getPayloadData();
    System.out.println("Dequeued object message: name=" + person.name + ", age=" + person.age);
    print(message.getMessageProperty());
    conn.commit();

    try
    {
      // The RAW queue is now empty, and with WAIT_NONE the dequeue throws AQException instead of
      // waiting.
      rawQueue.dequeue(options);
    }
    catch (AQException e)
    {
      System.out.println("Dequeue on the empty queue: error " + e.getErrorCode() + ": " + e.getMessage());
    }
    conn.close();
  }

  private static String text(AQMessage message) throws AQException
  {
    // Decodes with UTF-8, the charset used to encode the text at 566.
    return new String(message.getRawPayload().getBytes(), StandardCharsets.UTF_8);
  }

  private static void print(AQMessageProperty p)
  {
    System.out.println("  priority " + p.getPriority() + ", correlation " + p.getCorrelation() + ", state " + p.getState()
      + ", attempts " + p.getAttempts() + ", delay " + p.getDelay() + ", expiration " + p.getExpiration()
      + ", enqueued " + p.getEnqueueTime());
  }
}
