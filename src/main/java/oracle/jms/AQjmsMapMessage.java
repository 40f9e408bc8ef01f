/*
 * Keeps a map message body as a table from names to values, with typed getters that widen or parse
 * a stored value as JMS allows and typed setters that all go through put, which checks the access
 * mode and the name. On the way out, getMessageCont or getGenMessageCont serializes the table with
 * writeBody into a payload container and keeps the bytes for writeLob. On the way in, the
 * container constructors deserialize the bytes with readBody, which accepts only the classes a
 * body may hold, and leave the body read-only.
 */
package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.MapMessage;

import oracle.sql.ORAData;

/**
 **  AQjmsMapMessage implements the JMS specified MapMessage: a body of
 **  named values, kept as the serialized table of the values.
 */
public class AQjmsMapMessage extends AQjmsMessage implements MapMessage
{
  /**
   * Name to value; holds only the kinds setObject accepts, and readBody and clearBody replace the
   * whole table rather than emptying it.
   */
  private Hashtable m_map = new Hashtable();
  /**
   * Filled by writeBody on send or by readBody on receive; writeLob writes exactly these bytes, so
   * it relies on one of them having run first.
   */
  private byte[] m_bytesData = null;  // body bytes as last sent or received

  // Classes that may appear in a map message body
  private static final Set<String> MAP_FIELD_CLASSES = new HashSet<String>(
      Arrays.asList("java.util.Hashtable", "java.lang.Boolean",
                    "java.lang.Byte", "java.lang.Short", "java.lang.Character",
                    "java.lang.Integer", "java.lang.Long", "java.lang.Float",
                    "java.lang.Double", "java.lang.Number", "java.lang.String",
                    "[B"));

  /**
   **  Create an empty AQjmsMapMessage.
   **/
  AQjmsMapMessage(AQjmsSession session)
  {
    // The true marks a JMS body; a new message starts read-write (mode 2), so the setters work at
    // once.
    super(session, true);
    access_mode = 2;
  }

  /**
   **  Create a AQjmsMapMessage and populate just the header from an existing message.
   **/
  AQjmsMapMessage(AQjmsMessage headerMsg)
  {
    // Only the header and properties are copied; the body table stays the empty table from the
    // field initializer.
    super(headerMsg);
  }

  /**
   **  Convert a container object into a AQjmsMapMessage
   **/
  AQjmsMapMessage(AQjmsSession session, AQjmsMapMessage_C msgCont)
    throws JMSException
  {
    super(session, true);
    try
    {
      header_ext = msgCont.getHeader();
      // The header is taken first, then the bytes; readBody assigns m_map directly rather than
      // through put, so it does not depend on the access mode.
      readBody(AQjmsUtil.getBytesData(msgCont.getBytesLen(),
                                      msgCont.getBytesLob(),
                                      msgCont.getBytesRaw()));
    }
    catch (SQLException sql_ex)
    {
      // Container access failures surface as a JMSException wrapping the SQL error.
      throw new AQjmsException(sql_ex);
    }
    // A received body becomes read-only (mode 0), so any setter fails until clearBody.
    access_mode = 0;
  }

  /**
   **  Convert a generic container object into a AQjmsMapMessage
   **/
  AQjmsMapMessage(AQjmsSession session, AQjmsGenMessage_C msgCont)
    throws JMSException
  {
    super(session, true);
    try
    {
      // Same steps as the map container constructor, reading the bytes from the generic payload
      // instead.
      header_ext = msgCont.getHeader();
      readBody(AQjmsUtil.getBytesData(msgCont.getBytesLen(),
                                      msgCont.getBytesLob(),
                                      msgCont.getBytesRaw()));
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    access_mode = 0;
  }

  public boolean getBoolean(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Boolean)
      return ((Boolean) value).booleanValue();
    // Boolean.valueOf ignores case and gives false for null or any other text, so "TRUE" reads as
    // true and a missing name reads as false.
    if (value == null || value instanceof String)
      return Boolean.valueOf((String) value).booleanValue();
    AQjmsError.throwMsgFormatEx(161, name);
    return false;
  }

  public byte getByte(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Byte)
      return ((Byte) value).byteValue();
    // A missing name reaches Byte.parseByte(null), which throws NumberFormatException; text such
    // as "300" fails the same way because it is out of the byte range.
    if (value == null || value instanceof String)
      return Byte.parseByte((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public short getShort(String name) throws JMSException
  {
    Object value = m_map.get(name);
    // Only narrower integer types widen: a stored Byte 5 reads as 5, while an Integer is reported
    // as error 161.
    if (value instanceof Byte || value instanceof Short)
      return ((Number) value).shortValue();
    if (value == null || value instanceof String)
      return Short.parseShort((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public char getChar(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Character)
      return ((Character) value).charValue();
    // A missing char cannot be given as a default, so null ends in NullPointerException; text is
    // never converted to a char.
    if (value == null)
      throw new NullPointerException("reading a null value as a char");
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public int getInt(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Byte || value instanceof Short ||
        value instanceof Integer)
      return ((Number) value).intValue();
    // Text is parsed, so "12" gives 12; a stored Long or Float is not narrowed and falls through
    // to error 161.
    if (value == null || value instanceof String)
      return Integer.parseInt((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public long getLong(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Byte || value instanceof Short ||
        value instanceof Integer || value instanceof Long)
      return ((Number) value).longValue();
    if (value == null || value instanceof String)
      return Long.parseLong((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public float getFloat(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value instanceof Float)
      return ((Float) value).floatValue();
    // Float.parseFloat(null) throws NullPointerException, so a missing name here fails differently
    // from the integer getters.
    if (value == null || value instanceof String)
      return Float.parseFloat((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public double getDouble(String name) throws JMSException
  {
    Object value = m_map.get(name);
    // A stored Float widens, so 1.5f reads as 1.5; text is parsed as a double.
    if (value instanceof Float || value instanceof Double)
      return ((Number) value).doubleValue();
    if (value == null || value instanceof String)
      return Double.parseDouble((String) value);
    AQjmsError.throwMsgFormatEx(161, name);
    return 0;
  }

  public String getString(String name) throws JMSException
  {
    Object value = m_map.get(name);
    // Every stored kind except a byte array has a text form: a Character 'x' reads as "x", a
    // Boolean as "true" or "false".
    if (value instanceof byte[])
      AQjmsError.throwMsgFormatEx(161, name);
    return (value == null) ? null : value.toString();
  }

  public byte[] getBytes(String name) throws JMSException
  {
    Object value = m_map.get(name);
    if (value != null && !(value instanceof byte[]))
      AQjmsError.throwMsgFormatEx(161, name);
    // The copy keeps the caller from changing the array held in the body.
    return (value == null) ? null : ((byte[]) value).clone();
  }

  public Object getObject(String name) throws JMSException
  {
    Object value = m_map.get(name);
    // Wrappers are returned as stored; arrays are copied as in getBytes.
    return (value instanceof byte[]) ? ((byte[]) value).clone() : value;
  }

  public Enumeration getMapNames() throws JMSException
  {
    // Enumerating a shallow copy means later sets or removals do not disturb an enumeration in
    // progress.
    return ((Hashtable) m_map.clone()).keys();
  }

  public boolean itemExists(String name) throws JMSException
  {
    // A name set to null was removed by put, so it no longer exists here.
    return m_map.containsKey(name);
  }

  public void setBoolean(String name, boolean value) throws JMSException
  {
    put(name, Boolean.valueOf(value));
  }

  public void setByte(String name, byte value) throws JMSException
  {
    put(name, Byte.valueOf(value));
  }

  public void setShort(String name, short value) throws JMSException
  {
    put(name, Short.valueOf(value));
  }

  public void setChar(String name, char value) throws JMSException
  {
    put(name, Character.valueOf(value));
  }

  public void setInt(String name, int value) throws JMSException
  {
    put(name, Integer.valueOf(value));
  }

  public void setLong(String name, long value) throws JMSException
  {
    put(name, Long.valueOf(value));
  }

  public void setFloat(String name, float value) throws JMSException
  {
    put(name, Float.valueOf(value));
  }

  public void setDouble(String name, double value) throws JMSException
  {
    put(name, Double.valueOf(value));
  }

  public void setString(String name, String value) throws JMSException
  {
    put(name, value);
  }

  public void setBytes(String name, byte[] value) throws JMSException
  {
    // Copying on the way in keeps later changes to the caller's array out of the body.
    put(name, (value == null) ? null : value.clone());
  }

  public void setBytes(String name, byte[] value, int offset, int length)
    throws JMSException
  {
    // The copy comes before put, so bad bounds fail with NegativeArraySizeException or
    // IndexOutOfBoundsException even on a read-only body; for example offset 2 and length 3 store
    // bytes 2 to 4.
    byte[] part = new byte[length];
    System.arraycopy(value, offset, part, 0, length);
    put(name, part);
  }

  public void setObject(String name, Object value) throws JMSException
  {
    // Only the eight primitive wrappers, String and byte[] pass; null passes too and, through put,
    // removes the name.
    if (value != null && !(value instanceof Boolean) &&
        !(value instanceof Byte) && !(value instanceof Short) &&
        !(value instanceof Character) && !(value instanceof Integer) &&
        !(value instanceof Long) && !(value instanceof Float) &&
        !(value instanceof Double) && !(value instanceof String) &&
        !(value instanceof byte[]))
      AQjmsError.throwMsgFormatEx(161, name);
    put(name, (value instanceof byte[]) ? ((byte[]) value).clone() : value);
  }

  public void clearBody() throws JMSException
  {
    // A fresh table and no cached bytes, back in read-write mode so put accepts values again.
    m_map = new Hashtable();
    m_bytesData = null;
    setAccessMode(2);
  }

  private void put(String name, Object value) throws JMSException
  {
    // The access mode is checked before the name, so a read-only body reports error 163 even for
    // an empty name.
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);
    if (name == null || name.length() == 0)
      throw new IllegalArgumentException(AQjmsError.getMessage(134));
    // Hashtable cannot hold null values, so null is stored as the absence of the name.
    if (value == null)
      m_map.remove(name);
    else
      m_map.put(name, value);
  }

  private void readBody(byte[] data) throws JMSException
  {
    // The bytes are kept even when empty; with no bytes the table stays as it was (empty for a new
    // message).
    m_bytesData = data;
    if (data == null || data.length == 0)
      return;
    try
    {
      // resolveClass is consulted for each class descriptor in the stream; a name outside
      // MAP_FIELD_CLASSES stops the read with InvalidClassException, an IOException, which reaches
      // error 157.
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))
      {
        protected Class<?> resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException
        {
          // java.lang.Number is needed because serialized Integer, Long and the other number
          // wrappers name it as their superclass; "[B" is the class name of byte[].
          if (!MAP_FIELD_CLASSES.contains(desc.getName()))
            throw new InvalidClassException(desc.getName(),
                                            "not a map message field type");
          return super.resolveClass(desc);
        }
      };
      m_map = (Hashtable) in.readObject();
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    catch (ClassNotFoundException cnf_ex)
    {
      // Only the message text of the exception is passed on for error 109.
      AQjmsError.throwEx(109, cnf_ex.getMessage());
    }
  }

  private byte[] writeBody() throws JMSException
  {
    try
    {
      // The whole table is serialized on every call, so the bytes always reflect the values set so
      // far.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(m_map);
      out.close();
      // Cached so writeLob can write the same bytes after the enqueue.
      m_bytesData = bytes.toByteArray();
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    return m_bytesData;
  }

  ORAData getMessageCont(AQjmsSession sess, boolean useTemporaryLob)
    throws JMSException
  {
    AQjmsOracleDebug.trace(4, "AQjmsMapMessage.getMessageCont", "entry");
    AQjmsMapMessage_C cont = new AQjmsMapMessage_C();
    boolean[] writeLobFlag = new boolean[1];
    // The one-element array lets the helper report whether the body must be written to the LOB
    // after the enqueue; any temporary LOB is kept in m_tempLob for messageSendCallback to free.
    m_tempLob = AQjmsUtil.populateBytesContainer(cont, 3, header_ext,
                  writeBody(), sess, useTemporaryLob, writeLobFlag);
    setWriteLobLater(writeLobFlag[0]);
    AQjmsOracleDebug.trace(4, "AQjmsMapMessage.getMessageCont", "exit");
    return cont;
  }

  AQjmsGenMessage_C getGenMessageCont(AQjmsSession sess, boolean useTemporaryLob)
    throws JMSException
  {
    AQjmsOracleDebug.trace(4, "AQjmsMapMessage.getGenMessageCont", "entry");
    AQjmsGenMessage_C cont = new AQjmsGenMessage_C();
    boolean[] writeLobFlag = new boolean[1];
    // Same steps as getMessageCont, filling the generic payload type instead.
    m_tempLob = AQjmsUtil.populateBytesContainer(cont, 3, header_ext,
                  writeBody(), sess, useTemporaryLob, writeLobFlag);
    setWriteLobLater(writeLobFlag[0]);
    AQjmsOracleDebug.trace(4, "AQjmsMapMessage.getGenMessageCont", "exit");
    return cont;
  }

  void writeLob(AQjmsSession sess, String queueTable, byte[] msgid,
                boolean isAnydataDest) throws JMSException
  {
    // Writes nothing unless the last getMessageCont or getGenMessageCont asked for a later LOB
    // write.
    if (m_writeLobLater)
      AQjmsUtil.writeBlob(m_bytesData, sess, queueTable, msgid, isAnydataDest);
  }
}
