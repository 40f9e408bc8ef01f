/*
 * Checks the body and property rules of each JMS message type. All tests share one connection and
 * one non-transacted auto-acknowledge session on a queue of the general message type, made through
 * the AQjmsQueueTest helpers before all tests and closed after them. Most tests build a message,
 * pass it through roundTrip, and check conversions and read-only rules on the copy received.
 */
package oracle.jms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;
import javax.jms.MessageNotWriteableException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The body and property rules of the message types. */
class AQjmsMessageTest
{
  static QueueConnection conn;
  static QueueSession sess;
  static Queue queue;

  @BeforeAll
  static void open() throws Exception
  {
    // Shared by every test; each test sends and receives one message, so the queue is empty again
    // between tests.
    conn = AQjmsQueueTest.connect();
    sess = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    queue = AQjmsQueueTest.newQueue(sess, "MESSAGE");
  }

  @AfterAll
  static void close() throws Exception
  {
    conn.close();
  }

  // sends a message and receives it back (read-only body and properties)
  static <T> T roundTrip(T msg) throws Exception
  {
    sess.createSender(queue).send((javax.jms.Message) msg);
    // The cast to T is unchecked: the caller gets back the type it sent, and a message of another
    // type would fail where it is used. receiveNoWait gives null if no message is waiting.
    return (T) sess.createReceiver(queue).receiveNoWait();
  }

  @Test
  void textIsReadOnlyOnceReceived() throws Exception
  {
    TextMessage m = roundTrip(sess.createTextMessage("x"));
    assertThrows(MessageNotWriteableException.class, () -> m.setText("y"));
    assertThrows(MessageNotWriteableException.class, () -> m.setIntProperty("p", 1));
    // clearBody makes the received body writable again, so setText works after it.
    m.clearBody();
    m.setText("y");
    assertEquals("y", m.getText());
  }

  @Test
  void bytesAreWriteOnlyUntilReset() throws Exception
  {
    BytesMessage m = sess.createBytesMessage();
    // The short takes 2 bytes and writeUTF("u") 3 (a 2-byte length and one byte), 5 in all, which
    // getBodyLength later confirms.
    m.writeShort((short) 300);
    m.writeUTF("u");
    assertThrows(MessageNotReadableException.class, () -> m.readShort());
    // reset turns the written body read-only and rewinds it; reading then works and writing fails.
    m.reset();
    assertEquals(300, m.readShort());
    assertEquals("u", m.readUTF());
    assertThrows(MessageEOFException.class, () -> m.readByte());
    assertThrows(MessageNotWriteableException.class, () -> m.writeInt(1));
    BytesMessage got = roundTrip(m);
    assertEquals(5, got.getBodyLength());
    assertEquals(300, got.readShort());
  }

  @Test
  void streamConvertsAsTheSpecificationSays() throws Exception
  {
    StreamMessage m = sess.createStreamMessage();
    m.writeInt(42);
    m.writeString("17");
    m.writeBytes(new byte[] { 1, 2 });
    m.writeChar('c');
    StreamMessage got = roundTrip(m);
    // A failed read leaves the position where it was: after readBoolean fails, readString still
    // gets the int as "42". The string "17" reads as a long.
    assertThrows(MessageFormatException.class, () -> got.readBoolean());
    assertEquals("42", got.readString());
    assertEquals(17L, got.readLong());
    byte[] b = new byte[5];
    // readBytes returns the 2 bytes read, then -1 to end that byte field; readInt on the following
    // char fails, readChar succeeds, and readObject at the end throws MessageEOFException.
    assertEquals(2, got.readBytes(b));
    assertEquals(-1, got.readBytes(b));
    assertThrows(MessageFormatException.class, () -> got.readInt());
    assertEquals('c', got.readChar());
    assertThrows(MessageEOFException.class, () -> got.readObject());
  }

  @Test
  void streamReadsAnEmptyByteArrayAsZeroBytes() throws Exception
  {
    StreamMessage m = sess.createStreamMessage();
    m.writeBytes(new byte[0]);
    m.writeInt(3);
    StreamMessage got = roundTrip(m);
    byte[] b = new byte[5];
    // An empty byte array reads as 0 bytes, then -1, and the next field follows.
    assertEquals(0, got.readBytes(b));
    assertEquals(-1, got.readBytes(b));
    assertEquals(3, got.readInt());
  }

  @Test
  void mapConvertsAsTheSpecificationSays() throws Exception
  {
    MapMessage m = sess.createMapMessage();
    m.setInt("i", 5);
    m.setString("s", "2.5");
    m.setBytes("b", new byte[] { 9 });
    m.setBoolean("t", true);
    MapMessage got = roundTrip(m);
    // An int reads as long or string, and the string "2.5" as double; bytes read only as bytes,
    // and an int is not a boolean.
    assertEquals(5L, got.getLong("i"));
    assertEquals("5", got.getString("i"));
    assertEquals(2.5, got.getDouble("s"));
    assertArrayEquals(new byte[] { 9 }, got.getBytes("b"));
    assertTrue(got.getBoolean("t"));
    assertThrows(MessageFormatException.class, () -> got.getBoolean("i"));
    assertThrows(MessageFormatException.class, () -> got.getString("b"));
    // A missing name reads as null, so getInt fails with NumberFormatException while itemExists
    // reports false.
    assertThrows(NumberFormatException.class, () -> got.getInt("missing"));
    assertFalse(got.itemExists("missing"));
    assertThrows(MessageNotWriteableException.class, () -> got.setInt("j", 1));
  }

  @Test
  void objectIsCopiedWhenSet() throws Exception
  {
    // The buffer is changed after the message is made, yet the message still holds "before", so
    // the body is copied when set.
    StringBuffer body = new StringBuffer("before");
    ObjectMessage m = sess.createObjectMessage(body);
    body.append(" after");
    assertEquals("before", m.getObject().toString());
    ObjectMessage got = roundTrip(m);
    assertEquals("before", got.getObject().toString());
    assertThrows(MessageNotWriteableException.class, () -> got.setObject("x"));
  }

  @Test
  void propertiesConvertAndTravel() throws Exception
  {
    TextMessage m = sess.createTextMessage();
    m.setByteProperty("b", (byte) 7);
    m.setStringProperty("s", "12");
    m.setBooleanProperty("f", true);
    m.setFloatProperty("x", 1.5f);
    m.setStringProperty("JMSXGroupID", "g");
    m.setJMSReplyTo(queue);
    // JMSXDeliveryCount cannot be set by the client; the received message reports 1.
    assertThrows(JMSException.class, () -> m.setIntProperty("JMSXDeliveryCount", 2));
    TextMessage got = roundTrip(m);
    // A byte property reads as long, the string "12" as int, a boolean as the string "true" and a
    // float as double; a boolean does not read as int, a float does not read as byte, and a
    // missing string property is null.
    assertEquals(7L, got.getLongProperty("b"));
    assertEquals(12, got.getIntProperty("s"));
    assertEquals("true", got.getStringProperty("f"));
    assertEquals(1.5, got.getDoubleProperty("x"));
    assertEquals("g", got.getStringProperty("JMSXGroupID"));
    assertEquals(1, got.getIntProperty("JMSXDeliveryCount"));
    assertThrows(MessageFormatException.class, () -> got.getIntProperty("f"));
    assertThrows(MessageFormatException.class, () -> got.getByteProperty("x"));
    assertNull(got.getStringProperty("none"));
    assertEquals(queue.getQueueName(), ((Queue) got.getJMSReplyTo()).getQueueName());
  }
}
