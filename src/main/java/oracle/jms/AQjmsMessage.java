/*
 * Holds the JMS header, the user properties and the queueing values of a message, and acts as the
 * header-only message itself: the payload methods report error 226 and the subclasses replace
 * them. JMSType, JMSReplyTo and JMSXUserID read and write the payload header object, which is
 * created on first write. Properties go through setObjectProperty, which checks the name, the
 * access state and the value type, then stores provider properties in fields and the rest in a
 * table; getObjectProperty derives the JMSX values from fields. The static converters turn that
 * table into the header's typed property list and back.
 */
package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import oracle.jdbc.util.RepConversion;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.ORAData;

/**
 * The header and properties common to all messages of the provider, and
 * the message without a body that Session.createMessage returns (a
 * "header-only" message: it is sent as an empty message of the
 * destination's payload type and received back as a header-only message).
 * <p>
 * JMSType, JMSReplyTo and the sending user travel in the JMS header of the
 * payload (AQjmsMessageHeaderExt); a reply-to destination is kept there
 * as the agent named "JMSReplyTo" whose address holds the serialized
 * AQjmsDestination. The user properties travel in the header's property
 * list; the queueing properties (priority, delay, expiration, correlation,
 * exception queue, sender, attempts) travel with the database message.
 */
public class AQjmsMessage implements Message
{
  // body access: 0 read-only, 1 write-only, 2 read-write
  int access_mode = 2;
  /**
   * Created lazily by getMessageHeaderExt on the first write; readers test for null instead of
   * creating one.
   */
  AQjmsMessageHeaderExt header_ext;
  /**
   * Set by a subclass's getMessageCont; messageSendCallback frees it.
   */
  Datum m_tempLob;               // temporary LOB holding a large body
  boolean m_writeLobLater;       // body written after the enqueue

  // JMSX properties known to the provider; true when an application sets it
  static Hashtable m_systemProperties = new Hashtable();
  /**
   * Shared by all messages; isSettableSystemProperty accepts only names mapped to TRUE, and names
   * missing here count as not settable.
   */
  static
  {
    m_systemProperties.put("JMSXUserID", Boolean.FALSE);
    m_systemProperties.put("JMSXAppID", Boolean.TRUE);
    m_systemProperties.put("JMSXDeliveryCount", Boolean.FALSE);
    m_systemProperties.put("JMSXGroupID", Boolean.TRUE);
    m_systemProperties.put("JMSXGroupSeq", Boolean.TRUE);
    m_systemProperties.put("JMSXRcvTimestamp", Boolean.FALSE);
    m_systemProperties.put("JMSXState", Boolean.FALSE);
  }
  // provider properties an application may set
  static final String EXCEPTION_QUEUE_PROPERTY = "JMS_OracleExcpQ";
  static final String DELAY_PROPERTY = "JMS_OracleDelay";
  // reply-to agent name
  static final String REPLYTO_AGENT = "JMSReplyTo";

  /**
   * Null for a message made without a session; acknowledge then does nothing.
   */
  AQjmsSession m_session;        // session that made or received it
  private boolean m_jmsBody;     // false for ADT payloads
  private boolean m_headerOnly;

  private byte[] m_msgId;
  private String m_msgIdString;
  private long m_timestamp;
  private String m_correlationId;
  private Destination m_destination;
  /**
   * A new message is persistent until setJMSDeliveryMode changes it.
   */
  private int m_deliveryMode = DeliveryMode.PERSISTENT;
  private boolean m_redelivered;
  private long m_expiration;
  private int m_priority = Message.DEFAULT_PRIORITY;

  /**
   * User and settable JMSX properties; JMS_OracleExcpQ and JMS_OracleDelay live in their own
   * fields instead.
   */
  private Hashtable m_properties = new Hashtable();
  /**
   * Blocks setObjectProperty only; setStringProperty2 and clearProperties ignore it.
   */
  private boolean m_propReadOnly;

  /**
   * Previous delivery attempts; JMSXDeliveryCount reports one more.
   */
  private int m_attempts;
  private int m_delay;
  private int m_state;
  private String m_exceptionQueue;
  private byte[] m_origMsgId;
  private AQjmsAgent m_sender;
  private AQjmsSignature m_signature;
  /**
   * Zero means unset, which makes JMSXRcvTimestamp read as null.
   */
  private long m_receiveTime;

  AQjmsMessage(boolean jmsBody)
  {
    m_jmsBody = jmsBody;
  }

  AQjmsMessage(AQjmsSession session, boolean jmsBody)
  {
    m_jmsBody = jmsBody;
    m_session = session;
  }

  // copies the header and properties of another message
  AQjmsMessage(AQjmsMessage msg)
  {
    // Fields are assigned, not copied, so header_ext, the id arrays and the agents are shared with
    // the source; only the property table is cloned, so property changes on one message do not
    // show on the other.
    access_mode = msg.access_mode;
    header_ext = msg.header_ext;
    m_session = msg.m_session;
    m_jmsBody = msg.m_jmsBody;
    m_headerOnly = msg.m_headerOnly;
    m_msgId = msg.m_msgId;
    m_msgIdString = msg.m_msgIdString;
    m_timestamp = msg.m_timestamp;
    m_correlationId = msg.m_correlationId;
    m_destination = msg.m_destination;
    m_deliveryMode = msg.m_deliveryMode;
    m_redelivered = msg.m_redelivered;
    m_expiration = msg.m_expiration;
    m_priority = msg.m_priority;
    m_properties = (Hashtable) msg.m_properties.clone();
    m_propReadOnly = msg.m_propReadOnly;
    m_attempts = msg.m_attempts;
    m_delay = msg.m_delay;
    m_state = msg.m_state;
    m_exceptionQueue = msg.m_exceptionQueue;
    m_origMsgId = msg.m_origMsgId;
    m_sender = msg.m_sender;
    m_signature = msg.m_signature;
    m_receiveTime = msg.m_receiveTime;
  }

  // ------------------------------------------------------------------
  // body handling, overridden by the message types
  // ------------------------------------------------------------------

  boolean isBodyReadOnly()
  {
    return access_mode == 0;
  }

  boolean isBodyWriteOnly()
  {
    return access_mode == 1;
  }

  void setAccessMode(int mode)
  {
    access_mode = mode;
  }

  void setWriteLobLater(boolean later)
  {
    m_writeLobLater = later;
  }

  boolean getWriteLobLater()
  {
    return m_writeLobLater;
  }

  // payload of the destination's JMS type; a header-only message has none
  ORAData getMessageCont(AQjmsSession sess, boolean useTemporaryLob)
    throws JMSException
  {
    // A header-only message has no payload of its own, so this always reports error 226 unless a
    // subclass overrides it.
    AQjmsError.throwEx(226);
    return null;
  }

  // generic payload (SYS.AQ$_JMS_MESSAGE)
  AQjmsGenMessage_C getGenMessageCont(AQjmsSession sess, boolean useTemporaryLob)
    throws JMSException
  {
    AQjmsError.throwEx(226);
    return null;
  }

  // writes a large body into the LOB of the enqueued message
  void writeLob(AQjmsSession sess, String queueTable, byte[] msgid,
                boolean isAnydataDest) throws JMSException
  {
  }

  // frees the temporary LOB once the message is sent
  void messageSendCallback()
  {
    // Whichever LOB kind was made is freed; a failure is only traced, and the field is cleared
    // either way, so a second call does nothing.
    try
    {
      if (m_tempLob instanceof CLOB)
        ((CLOB) m_tempLob).freeTemporary();
      else if (m_tempLob instanceof BLOB)
        ((BLOB) m_tempLob).freeTemporary();
    }
    catch (SQLException ex)
    {
      AQjmsOracleDebug.traceEx(3, "AQjmsMessage.messageSendCallback", ex);
    }
    m_tempLob = null;
  }

  public void clearBody() throws JMSException
  {
    // With no body to empty, only the read-write mode is restored.
    setAccessMode(2);
  }

  boolean isHeaderOnly()
  {
    return m_headerOnly;
  }

  void setHeaderOnly()
  {
    m_headerOnly = true;
  }

  boolean isJMSBody()
  {
    return m_jmsBody;
  }

  AQjmsMessageHeaderExt getMessageHeaderExt()
  {
    // Creating the header here lets setters run on a new message before any header exists.
    if (header_ext == null)
      header_ext = new AQjmsMessageHeaderExt();
    return header_ext;
  }

  // ------------------------------------------------------------------
  // queueing properties
  // ------------------------------------------------------------------

  int getAttempts() { return m_attempts; }
  void setAttempts(int attempts) { m_attempts = attempts; }
  int getDelay() { return m_delay; }
  void setDelay(int delay) { m_delay = delay; }
  String getExceptionQueue() { return m_exceptionQueue; }
  void setExceptionQueue(String queue) { m_exceptionQueue = queue; }
  void setMessageState(int state) { m_state = state; }
  void setOriginalMessageId(byte[] id) { m_origMsgId = id; }
  void setReceiveTime(long time) { m_receiveTime = time; }
  AQjmsAgent getSenderID() { return m_sender; }
  void setSenderID(AQjmsAgent sender) { m_sender = sender; }
  AQjmsSignature getSignature() { return m_signature; }
  void setSignature(AQjmsSignature signature) { m_signature = signature; }

  // the enqueue time is the message's JMSTimestamp
  void setEnqueueTime(long time)
  {
    m_timestamp = time;
  }

  // JMS priorities run from 0 (lowest) to 9, the database's the other way
  static int toJMSPriority(int priority)
  {
    // For example a database priority of 0 gives JMS 9 and 2 gives 7; values outside 0 to 9 fall
    // outside the JMS range, e.g. 10 gives -1.
    return 9 - priority;
  }

  // ------------------------------------------------------------------
  // JMS header
  // ------------------------------------------------------------------

  public String getJMSMessageID() throws JMSException
  {
    return m_msgIdString;
  }

  public void setJMSMessageID(String id) throws JMSException
  {
    // The text is always kept; the byte form is set only when the text parses fully.
    m_msgIdString = id;
    m_msgId = null;
    // After the three-character "ID:" an odd total length leaves an even number of hex digits;
    // "ID:0A1F" (7 characters) gives 2 bytes, 0x0A and 0x1F.
    if (id != null && id.startsWith("ID:") && id.length() % 2 == 1)
    {
      byte[] b = new byte[(id.length() - 3) / 2];
      for (int i = 0; i < b.length; i++)
      {
        int hi = Character.digit(id.charAt(3 + 2 * i), 16);
        int lo = Character.digit(id.charAt(4 + 2 * i), 16);
        // Character.digit returns -1 for a non-hex character; the method then returns with m_msgId
        // still null, so the bytes are all or nothing.
        if (hi < 0 || lo < 0)
          return;
        b[i] = (byte) (hi * 16 + lo);
      }
      m_msgId = b;
    }
  }

  void setJMSMessageID(byte[] id)
  {
    m_msgId = id;
    // Builds the text from the bytes, so both forms always match after this call.
    m_msgIdString = (id == null) ? null : "ID:" + ByteArraytoString(id);
  }

  byte[] getJMSMessageIDAsBytes()
  {
    return m_msgId;
  }

  public long getJMSTimestamp() throws JMSException
  {
    return m_timestamp;
  }

  public void setJMSTimestamp(long timestamp) throws JMSException
  {
    m_timestamp = timestamp;
  }

  public byte[] getJMSCorrelationIDAsBytes() throws JMSException
  {
    // Both directions use the platform default charset, so bytes set and read back on one platform
    // match.
    return (m_correlationId == null) ? null : m_correlationId.getBytes();
  }

  public void setJMSCorrelationIDAsBytes(byte[] id) throws JMSException
  {
    m_correlationId = (id == null) ? null : new String(id);
  }

  public String getJMSCorrelationID() throws JMSException
  {
    return m_correlationId;
  }

  public void setJMSCorrelationID(String id) throws JMSException
  {
    m_correlationId = id;
  }

  public Destination getJMSReplyTo() throws JMSException
  {
    try
    {
      // No header, no agent, or an agent under another name all mean no reply-to destination.
      AQjmsAgent agent = (header_ext == null) ? null : header_ext.getReplyto();
      if (agent == null || !REPLYTO_AGENT.equals(agent.getName()))
        return null;
      // The agent address is Base64 text of the serialized destination written by setJMSReplyTo.
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                                 Base64.getDecoder().decode(agent.getAddress())))
      {
        protected Class<?> resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException
        {
          String name = desc.getName();
          // Only the destination class, its property class and Hashtable may appear in the stream;
          // any other class stops the read with InvalidClassException.
          if (!name.equals(AQjmsDestination.class.getName()) &&
              !name.equals(AQjmsDestinationProperty.class.getName()) &&
              !name.equals("java.util.Hashtable"))
            throw new InvalidClassException(name, "not a destination");
          return super.resolveClass(desc);
        }
      };
      // A stream holding some other object fails the cast; that exception and any read failure
      // reach error 147.
      return (Destination) in.readObject();
    }
    catch (SQLException ex)
    {
      // Listed before the general handler so header access errors keep their SQL cause.
      throw new AQjmsException(ex);
    }
    catch (Exception ex)
    {
      AQjmsError.throwEx(147, ex);
    }
    return null;
  }

  public void setJMSReplyTo(Destination replyTo) throws JMSException
  {
    try
    {
      if (replyTo == null)
      {
        // Clearing still creates the header if there was none.
        getMessageHeaderExt().setReplyto(null);
        return;
      }
      // Only the provider's own destinations can be serialized into the header; others report
      // error 147 before any bytes are written.
      if (!(replyTo instanceof AQjmsDestination))
        AQjmsError.throwEx(147);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(replyTo);
      out.close();
      // The agent name is what getJMSReplyTo checks before decoding the address.
      getMessageHeaderExt().setReplyto(new AQjmsAgent(REPLYTO_AGENT,
                 Base64.getEncoder().encodeToString(bytes.toByteArray()), 0));
    }
    catch (SQLException ex)
    {
      throw new AQjmsException(ex);
    }
    catch (IOException ex)
    {
      AQjmsError.throwEx(147, ex);
    }
  }

  public Destination getJMSDestination() throws JMSException
  {
    return m_destination;
  }

  public void setJMSDestination(Destination destination) throws JMSException
  {
    m_destination = destination;
  }

  public int getJMSDeliveryMode() throws JMSException
  {
    return m_deliveryMode;
  }

  public void setJMSDeliveryMode(int mode) throws JMSException
  {
    m_deliveryMode = mode;
  }

  public boolean getJMSRedelivered() throws JMSException
  {
    return m_redelivered;
  }

  public void setJMSRedelivered(boolean redelivered) throws JMSException
  {
    m_redelivered = redelivered;
  }

  public String getJMSType() throws JMSException
  {
    try
    {
      // Reading does not create a header, so a new message reports null.
      return (header_ext == null) ? null : header_ext.getType();
    }
    catch (SQLException ex)
    {
      throw new AQjmsException(ex);
    }
  }

  public void setJMSType(String type) throws JMSException
  {
    try
    {
      getMessageHeaderExt().setType(type);
    }
    catch (SQLException ex)
    {
      throw new AQjmsException(ex);
    }
  }

  public long getJMSExpiration() throws JMSException
  {
    return m_expiration;
  }

  public void setJMSExpiration(long expiration) throws JMSException
  {
    m_expiration = expiration;
  }

  public int getJMSPriority() throws JMSException
  {
    return m_priority;
  }

  public void setJMSPriority(int priority) throws JMSException
  {
    m_priority = priority;
  }

  // acknowledges the messages received so far by the session
  public void acknowledge() throws JMSException
  {
    // Does nothing in the other modes; in client mode one commit acknowledges every message the
    // session has received, not only this one.
    if (m_session != null &&
        m_session.getAcknowledgeMode() == Session.CLIENT_ACKNOWLEDGE)
    {
      // The closed check comes before the commit.
      m_session.checkClosed("acknowledge");
      m_session.commitNoCheck();
    }
  }

  // ------------------------------------------------------------------
  // properties
  // ------------------------------------------------------------------

  static boolean isSystemProperty(String name)
  {
    // Any JMSX or JMS_ prefix counts, so "JMS_OracleDelay" is a system property and "JMSType" is
    // not.
    return name.startsWith("JMSX") || name.startsWith("JMS_");
  }

  static boolean isSettableSystemProperty(String name)
  {
    // The settable names are JMSXAppID, JMSXGroupID, JMSXGroupSeq and the two provider properties.
    return Boolean.TRUE.equals(m_systemProperties.get(name)) ||
           name.equals(EXCEPTION_QUEUE_PROPERTY) || name.equals(DELAY_PROPERTY);
  }

  Hashtable getPropertiesHashtable()
  {
    return m_properties;
  }

  void setPropertiesHashtable(Hashtable properties)
  {
    m_properties = properties;
  }

  void setPropReadOnly(boolean readOnly)
  {
    m_propReadOnly = readOnly;
  }

  // sets a provider property, whatever the property state
  void setStringProperty2(String name, String value)
  {
    // Skips the name, type and read-only checks of setObjectProperty.
    m_properties.put(name, value);
  }

  public void clearProperties() throws JMSException
  {
    m_properties.clear();
    m_propReadOnly = false;
  }

  public boolean propertyExists(String name) throws JMSException
  {
    // JMSXDeliveryCount, JMSXState and JMS_OracleDelay are always reported as Integers, so they
    // always exist; a null or empty name reports error 139 here too.
    return getObjectProperty(name) != null;
  }

  public Enumeration getPropertyNames() throws JMSException
  {
    // Lists only the table, so the derived JMSX values and the two provider properties kept in
    // fields never appear.
    return ((Hashtable) m_properties.clone()).keys();
  }

  public Object getObjectProperty(String name) throws JMSException
  {
    if (name == null || name.length() == 0)
      AQjmsError.throwEx(139);
    try
    {
      if (name.equals("JMSXUserID"))
        return (header_ext == null) ? null : header_ext.getUserid();
    }
    catch (SQLException ex)
    {
      throw new AQjmsException(ex);
    }
    if (name.equals("JMSXDeliveryCount"))
      return Integer.valueOf(m_attempts + 1);
    if (name.equals("JMSXRcvTimestamp"))
      return (m_receiveTime == 0) ? null : Long.valueOf(m_receiveTime);
    if (name.equals("JMSXState"))
      return Integer.valueOf(m_state);
    if (name.equals(EXCEPTION_QUEUE_PROPERTY))
      return m_exceptionQueue;
    if (name.equals(DELAY_PROPERTY))
      return Integer.valueOf(m_delay);
    // Any other name, including settable JMSX names, comes from the table.
    return m_properties.get(name);
  }

  public void setObjectProperty(String name, Object value) throws JMSException
  {
    if (name == null || name.length() == 0)
      AQjmsError.throwEx(139);
    // Checks run in this order: name, read-only state, value type, then the system property rules.
    if (m_propReadOnly)
      AQjmsError.throwMsgNotWriteableEx(163);
    if (value != null && !(value instanceof Boolean) &&
        !(value instanceof Number) && !(value instanceof String))
      AQjmsError.throwMsgFormatEx(119, name);
    // Other Number kinds such as BigDecimal pass the first check but are rejected here with error
    // 119.
    if (value instanceof Number &&
        !(value instanceof Byte) && !(value instanceof Short) &&
        !(value instanceof Integer) && !(value instanceof Long) &&
        !(value instanceof Float) && !(value instanceof Double))
      AQjmsError.throwMsgFormatEx(119, name);
    if (isSystemProperty(name))
    {
      // Reserved names such as JMSXDeliveryCount report error 110.
      if (!isSettableSystemProperty(name))
        AQjmsError.throwEx(110, name);
      if (name.equals(EXCEPTION_QUEUE_PROPERTY))
      {
        if (value != null && !(value instanceof String))
          AQjmsError.throwEx(153);
        // Kept in its field rather than the table, so clearProperties leaves it in place.
        m_exceptionQueue = (String) value;
        return;
      }
      if (name.equals(DELAY_PROPERTY) || name.equals("JMSXGroupSeq"))
      {
        // Null is not an Integer, so neither property can be cleared by setting null.
        if (!(value instanceof Integer))
          AQjmsError.throwEx(153);
        // JMSXGroupSeq falls through and is stored in the table like a user property.
        if (name.equals(DELAY_PROPERTY))
        {
          m_delay = ((Integer) value).intValue();
          return;
        }
      }
      else if (value != null && !(value instanceof String))
        AQjmsError.throwEx(153);
    }
    // Hashtable cannot hold null, so null removes the property.
    if (value == null)
      m_properties.remove(name);
    else
      m_properties.put(name, value);
  }

  /**
   * Returning a JMSException lets each getter end with "throw conversion(name)"; error 117 is
   * reported inside.
   */
  private JMSException conversion(String name) throws JMSException
  {
    AQjmsError.throwMsgFormatEx(117, name);
    return null;
  }

  public boolean getBooleanProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Boolean)
      return ((Boolean) v).booleanValue();
    // Missing or unrecognized text reads as false.
    if (v == null || v instanceof String)
      return Boolean.valueOf((String) v).booleanValue();
    throw conversion(name);
  }

  public byte getByteProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Byte)
      return ((Byte) v).byteValue();
    // Byte.parseByte(null) throws NumberFormatException, so a missing property fails here rather
    // than reading as 0.
    if (v == null || v instanceof String)
      return Byte.parseByte((String) v);
    throw conversion(name);
  }

  public short getShortProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Byte || v instanceof Short)
      return ((Number) v).shortValue();
    if (v == null || v instanceof String)
      return Short.parseShort((String) v);
    throw conversion(name);
  }

  public int getIntProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    // A Long value is not narrowed and goes to error 117, while the text "42" parses to 42.
    if (v instanceof Byte || v instanceof Short || v instanceof Integer)
      return ((Number) v).intValue();
    if (v == null || v instanceof String)
      return Integer.parseInt((String) v);
    throw conversion(name);
  }

  public long getLongProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Byte || v instanceof Short || v instanceof Integer ||
        v instanceof Long)
      return ((Number) v).longValue();
    if (v == null || v instanceof String)
      return Long.parseLong((String) v);
    throw conversion(name);
  }

  public float getFloatProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Float)
      return ((Float) v).floatValue();
    // Float.parseFloat(null) throws NullPointerException, unlike the integer getters.
    if (v == null || v instanceof String)
      return Float.parseFloat((String) v);
    throw conversion(name);
  }

  public double getDoubleProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    if (v instanceof Float || v instanceof Double)
      return ((Number) v).doubleValue();
    if (v == null || v instanceof String)
      return Double.parseDouble((String) v);
    throw conversion(name);
  }

  public String getStringProperty(String name) throws JMSException
  {
    Object v = getObjectProperty(name);
    // Any value has a text form: Boolean true gives "true", Integer 7 gives "7".
    return (v == null) ? null : v.toString();
  }

  public void setBooleanProperty(String name, boolean value) throws JMSException
  {
    setObjectProperty(name, Boolean.valueOf(value));
  }

  public void setByteProperty(String name, byte value) throws JMSException
  {
    setObjectProperty(name, Byte.valueOf(value));
  }

  public void setShortProperty(String name, short value) throws JMSException
  {
    setObjectProperty(name, Short.valueOf(value));
  }

  public void setIntProperty(String name, int value) throws JMSException
  {
    setObjectProperty(name, Integer.valueOf(value));
  }

  public void setLongProperty(String name, long value) throws JMSException
  {
    setObjectProperty(name, Long.valueOf(value));
  }

  public void setFloatProperty(String name, float value) throws JMSException
  {
    setObjectProperty(name, Float.valueOf(value));
  }

  public void setDoubleProperty(String name, double value) throws JMSException
  {
    setObjectProperty(name, Double.valueOf(value));
  }

  public void setStringProperty(String name, String value) throws JMSException
  {
    setObjectProperty(name, value);
  }

  // ------------------------------------------------------------------
  // conversions
  // ------------------------------------------------------------------

  // hexadecimal text of a byte array
  static String ByteArraytoString(byte[] bytes)
  {
    return RepConversion.bArray2String(bytes);
  }

  // the user properties as the list sent in the JMS header; each value is
  // kept as text, and numbers (booleans as 1 and 0) also as a number
  static AQjmsPropertyList convertHashtableToPropertyList(Hashtable props)
    throws SQLException
  {
    // Hashtable holds no null values, so value.toString never meets null.
    AQjmsUserProperty[] list = new AQjmsUserProperty[props.size()];
    int i = 0;
    // The index moves with the enumeration, filling the array sized to the table.
    for (Enumeration e = props.keys(); e.hasMoreElements(); i++)
    {
      String name = (String) e.nextElement();
      Object value = props.get(name);
      AQjmsUserProperty prop = new AQjmsUserProperty();
      prop.setName(name);
      prop.setStrValue(value.toString());
      int type = Types.VARCHAR;
      if (value instanceof Boolean)
      {
        type = Types.BOOLEAN;
        // A boolean's number is 1 for true and 0 for false; its text stays "true" or "false".
        prop.setNumValue(((Boolean) value).booleanValue() ? BigDecimal.ONE
                                                          : BigDecimal.ZERO);
      }
      else if (value instanceof Number)
      {
        type = (value instanceof Byte) ? Types.TINYINT
               : (value instanceof Short) ? Types.SMALLINT
               : (value instanceof Integer) ? Types.INTEGER
               : (value instanceof Long) ? Types.BIGINT
               : (value instanceof Float) ? Types.REAL : Types.DOUBLE;
        double d = ((Number) value).doubleValue();
        // BigDecimal cannot hold NaN or infinity, so those values carry text only.
        if (!Double.isNaN(d) && !Double.isInfinite(d))
          prop.setNumValue(new BigDecimal(value.toString()));
      }
      prop.setType(Integer.valueOf(type));
      list[i] = prop;
    }
    return new AQjmsPropertyList(list);
  }

  static Hashtable convertPropertyListToHashtable(AQjmsPropertyList list)
    throws SQLException
  {
    Hashtable props = new Hashtable();
    AQjmsUserProperty[] array = list.getArray();
    for (int i = 0; i < array.length; i++)
    {
      String text = array[i].getStrValue();
      Object value;
      // The type code alone picks the Java type and the text gives the value; the numeric value is
      // not read.
      switch (array[i].getType().intValue())
      {
        // For example Short 7 goes out as "7" with SMALLINT and comes back as Short 7.
        case Types.BOOLEAN:  value = Boolean.valueOf(text); break;
        case Types.TINYINT:  value = Byte.valueOf(text); break;
        case Types.SMALLINT: value = Short.valueOf(text); break;
        case Types.INTEGER:  value = Integer.valueOf(text); break;
        case Types.BIGINT:   value = Long.valueOf(text); break;
        case Types.REAL:     value = Float.valueOf(text); break;
        case Types.DOUBLE:   value = Double.valueOf(text); break;
        // VARCHAR and any unlisted code leave the value as text.
        default:             value = text;
      }
      props.put(array[i].getName(), value);
    }
    return props;
  }
}
