/*
 * Implements a JMS stream message whose body is a sequence of typed fields, kept as a Java object
 * serialization stream of boxed primitives, Strings and byte arrays. Writers append through an
 * ObjectOutputStream over an in-memory buffer and set a dirty flag. updateBytesDataFromStream
 * copies that buffer into m_bytesData before the body is read back or packed into a database
 * container. Readers take one object at a time from an ObjectInputStream that accepts only the
 * listed field classes, and each typed read converts it under fixed rules. When a conversion
 * fails, the object is pushed back so the next read sees it again. reset switches a written
 * message to reading from the first field, and clearBody returns it to an empty write-only state.
 */
package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.StreamMessage;

import oracle.sql.ORAData;

/**
 **  AQjmsStreamMessage implements the JMS specified StreamMessage
 */
public class AQjmsStreamMessage extends AQjmsMessage implements StreamMessage
{
  /**
   * Serialized body. In read mode the input stream is opened over it; in write mode it is
   * refreshed from the output buffer only when m_dirty is set, so it can lag behind pending
   * writes.
   */
  private byte[] m_bytesData = new byte[0];  // message bytes

  // Classes that may appear in a stream message body
  private static final Set<String> STREAM_FIELD_CLASSES = new HashSet<String>(
      Arrays.asList("java.lang.Boolean", "java.lang.Byte", "java.lang.Short",
                    "java.lang.Character", "java.lang.Integer", "java.lang.Long",
                    "java.lang.Float", "java.lang.Double", "java.lang.Number",
                    "java.lang.String", "[B"));
  
  // For keeping track of the byte array fields
  private ByteArrayInputStream m_byteArrayFieldStream;
 
  // Read mode
  private Object m_pushbackObject = null;
  /**
   * Kept apart from m_pushbackObject because a pushed-back field may itself be null, so the object
   * alone cannot tell whether a value is waiting.
   */
  private boolean m_pushbackFlag = false;

  /**
   * Open over m_bytesData while in read mode; set to null by clearBody and reopened at the first
   * field by reset.
   */
  private ObjectInputStream m_inObjectStream;

  // Write mode
  private ByteArrayOutputStream m_outByteArrayStream;
  /**
   * Appends each written field after the serialization stream header that its constructor writes
   * into m_outByteArrayStream.
   */
  private ObjectOutputStream m_outObjectStream;
  /**
   * True when m_outByteArrayStream may hold bytes not yet copied into m_bytesData; every write
   * sets it and updateBytesDataFromStream clears it.
   */
  private boolean m_dirty = false;
  

  /**
   **  Create an empty AQjmsStreamMessage.
   **/
  AQjmsStreamMessage() throws JMSException
  {
    super(true);
    try
    {
      m_outByteArrayStream = new ByteArrayOutputStream();
      // Creating the ObjectOutputStream writes the serialization header at once, so the buffer
      // already holds a valid stream with zero fields; setting m_dirty below makes that header
      // reach m_bytesData.
      m_outObjectStream = new ObjectOutputStream(m_outByteArrayStream);  
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    // Message body is write-only with an empty message
    m_dirty = true;
    // access_mode 1 is the write-only state that reset and clearBody test for; messages built from
    // received data use 0.
    access_mode = 1;
  }

  /**
   **  Create an empty AQjmsStreamMessage.
   **/
  AQjmsStreamMessage(AQjmsSession session) throws JMSException
  {
    super(session, true);
    try
    {
      m_outByteArrayStream = new ByteArrayOutputStream();
      m_outObjectStream = new ObjectOutputStream(m_outByteArrayStream);  
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
    access_mode = 1;
  }

  /**
   **  Create a AQjmsStreamMessage and populate just the header from an existing message.
   **/
  AQjmsStreamMessage(AQjmsMessage headerMsg) throws JMSException
  {
    super(headerMsg);
    try
    {
      m_outByteArrayStream = new ByteArrayOutputStream();
      m_outObjectStream = new ObjectOutputStream(m_outByteArrayStream);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }
  
  /**
   **  Convert a container object into a AQjmsStreamMessage
   **/
  AQjmsStreamMessage(AQjmsSession session, AQjmsStreamMessage_C msgCont) 
                                                          throws JMSException
  {
    super(session, true);
    try
    {
      header_ext = msgCont.getHeader();
      // An absent body becomes an empty array. ObjectInputStream reads the stream header in its
      // constructor, so a zero-length body fails on the next line with an IOException reported as
      // error 157.
      readStreamMessageContainer(msgCont);
      m_inObjectStream = openInputStream(m_bytesData);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    
    // 0 is the read-only state, so writes fail until clearBody is called.
    access_mode = 0;
  }

  /**
   **  Convert a container object into a AQjmsStreamMessage
   **/
  AQjmsStreamMessage(AQjmsSession session, AQjmsGenMessage_C msgCont) 
                                                          throws JMSException
  {
    super(session, true);
    try
    {
      header_ext = msgCont.getHeader();
      readGenMessageContainer(msgCont);
      m_inObjectStream = openInputStream(m_bytesData);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    
    access_mode = 0;
  }
  
  /**
   **  Create a AQjmsStreamMessage from a Oracle Advanced Queuing byte[]
   **  representation (if not null).
   **/
  AQjmsStreamMessage(AQjmsSession session, byte[] bdata) throws JMSException
  {
    super(session, true);
    // A null array keeps the initial zero-length body.
    if (bdata != null)
      m_bytesData = bdata;
   
    try
    {
      m_inObjectStream = openInputStream(m_bytesData);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    access_mode = 0;
  }

  /**
   **  Return the body bytes, taking in any pending writes first.
   **/
  byte[] getBytesData()
  {
    // Pending writes are copied first, so callers see every field written so far rather than a
    // stale snapshot.
    updateBytesDataFromStream();
    return m_bytesData;
  }

  /**
   **  Read a boolean from the stream message.
   **/
  public boolean readBoolean() throws JMSException
  {
    Object value = readObject();
    boolean data = false;

    // Numeric, char and byte[] fields cannot convert to boolean; the field is pushed back so the
    // failed read does not consume it.
    if (value instanceof Byte || value instanceof Short ||
        value instanceof Character || value instanceof Integer || value instanceof Long ||
        value instanceof Float || value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Boolean)
    {
      data =((Boolean)value).booleanValue();
    }
    else if (value == null || value instanceof String)
    {
      // Boolean.valueOf is true only for a case-insensitive "true", so null or "yes" yields false
      // and never throws; no pushback is needed here.
      data = Boolean.valueOf((String)value).booleanValue();
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a byte from the stream message.
   **/
  public byte readByte() throws JMSException
  {
    Object value = readObject();
    byte data = 0;

    // Only Byte and String fields convert to byte; every other listed type is pushed back and
    // rejected.
    if (value instanceof Boolean || value instanceof Short ||
        value instanceof Character || value instanceof Integer || value instanceof Long ||
        value instanceof Float || value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Byte)
    {
      data = ((Byte)value).byteValue();
    }
    else if (value == null || value instanceof String)
    {
      try
      {
        // A String field is parsed as a decimal byte: "12" gives 12, while "300" or null throws
        // NumberFormatException, which is rethrown after the field is pushed back.
        data = Byte.valueOf((String)value).byteValue();
      }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
      }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a short from the stream message.
   **/
  public short readShort() throws JMSException
  {
    Object value = readObject();
    short data = 0;

    if (value instanceof Boolean || value instanceof Character ||
        value instanceof Integer || value instanceof Long ||
        value instanceof Float || value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Short)
    {
      data = ((Short)value).shortValue();
    }
    else if (value instanceof Byte)
    {
      // A Byte field widens losslessly, e.g. byte -5 reads as short -5; wider types were rejected
      // above.
      data = ((Byte)value).shortValue();
    }
    else if (value == null || value instanceof String)
    {
      try
      {
        data = Short.valueOf((String)value).shortValue();
      }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
      }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a unicode character value from the stream message.
   **/
  public char readChar() throws JMSException
  {
    Object value = readObject();
    char data = (char)0;

    // Strings are rejected too, even a one-character one.
    if(value instanceof Boolean || value instanceof Byte || value instanceof Short ||
       value instanceof Integer || value instanceof Long ||
       value instanceof Float || value instanceof Double || value instanceof String || 
       value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                    null);
    }
    else if (value == null)
    {
      // A null field cannot become a primitive char, so it is pushed back and NullPointerException
      // is thrown.
      pushback(value);
      throw new NullPointerException("reading a null value as a char");
    }
    else if (value instanceof Character)
    {
      data = ((Character)value).charValue();
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a int from the stream message.
   **/
  public int readInt() throws JMSException
  {
    Object value = readObject();
    int data = 0;

    // Byte, Short and Integer widen to int; Long is rejected because it may not fit.
    if(value instanceof Boolean || value instanceof Character || 
       value instanceof Long || value instanceof Float || 
       value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Byte)
    {
      data = ((Byte)value).intValue();
    }
    else if (value instanceof Short)
    {
      data = ((Short)value).intValue();
    }
    else if (value instanceof Integer)
    {
      data = ((Integer)value).intValue();
    }
    else if (value == null || value instanceof String)
    {
      try{
      data = Integer.valueOf((String)value).intValue();
    }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
    }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a long from the stream message.
   **/
  public long readLong() throws JMSException
  {
    Object value = readObject();
    long data = 0;

    // Every integer wrapper widens to long; floating-point, char and boolean fields are rejected.
    if (value instanceof Boolean || value instanceof Character || value instanceof Float ||
        value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Byte)
    {
      data = ((Byte)value).longValue();
    }
    else if (value instanceof Short)
    {
      data = ((Short)value).longValue();
    }
    else if (value instanceof Integer)
    {
      data = ((Integer)value).longValue();
    }
    else if (value instanceof Long)
    {
      data = ((Long)value).longValue();
    }
    else if (value == null || value instanceof String)
    {
      try
      {
        data = Long.valueOf((String)value).longValue();
      }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
      }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a float from the stream message.
   **/
  public float readFloat() throws JMSException
  {
    Object value = readObject();
    float data = 0;

    // Only Float and String fields convert to float; integer types and Double are rejected.
    if (value instanceof Boolean || value instanceof Byte || value instanceof Short ||
        value instanceof Character || value instanceof Integer || value instanceof Long ||
        value instanceof Double || value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Float)
    {
      data = ((Float)value).floatValue();
    }
    else if (value == null || value instanceof String)
    {
      try
      {
        // Float.valueOf throws NullPointerException for a null field and NumberFormatException for
        // text like "abc"; both are RuntimeExceptions, so either way the field is pushed back
        // before rethrowing.
        data = Float.valueOf((String)value).floatValue();
      }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
      }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a double from the stream message.
   **/
  public double readDouble() throws JMSException
  {
    Object value = readObject();
    double data = 0;

    if (value instanceof Boolean || value instanceof Byte || value instanceof Short ||
        value instanceof Character || value instanceof Integer || value instanceof Long ||
        value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else if (value instanceof Float)
    {
      // A Float widens to double exactly, e.g. 0.1f reads as 0.10000000149011612, not 0.1.
      data = ((Float)value).doubleValue();
    }
    else if (value instanceof Double)
    {
      data = ((Double)value).doubleValue();
    }
    else if (value == null || value instanceof String)
    {
      try
      {
        data = Double.valueOf((String)value).doubleValue();
      }
      catch (RuntimeException e)
      {
        pushback(value);
        throw e;
      }
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }

  /**
   **  Read a String from the stream message.
   **/
  public String readString() throws JMSException
  {
    Object value = readObject();
    String data = null;
    // A null field reads as null rather than failing, unlike the numeric reads.
    if (value == null)
        return (String)value;
    
    if (value instanceof Boolean || value instanceof Byte || value instanceof Short ||
        value instanceof Character || value instanceof Integer || value instanceof Long ||
        value instanceof Float || value instanceof Double)
    {
      // Boxed values use their toString form, e.g. Integer 42 gives "42" and Boolean true gives
      // "true".
      data = value.toString();
    }
    else if (value instanceof String)
    {
      data = (String) value;
    }
    else if (value instanceof byte[])
    {
      pushback(value);
      AQjmsError.throwMsgFormatEx(161,
                                  null);
    }
    else
    {
      AQjmsError.throwMsgFormatEx(161,
                                  "invalid type");
    }
    return data;
  }


  /**
   **  Read a byte array from the stream message.
   **/
  public int readBytes(byte[] value) throws JMSException
  {
    // Reads a byte[] field in chunks: the first call fetches the field into
    // m_byteArrayFieldStream, and later calls drain it until -1 ends the field. For a 10-byte
    // field and a 4-byte buffer the calls return 4, 4, 2 and then -1, which clears the stream so
    // readObject can move to the next field.
    boolean newField = false;
    if (m_byteArrayFieldStream == null)
    {
      newField = true;
      Object fieldValue = readObject();

      // A null field returns -1 at once and leaves no partial-field state behind.
      if (fieldValue == null)                 
        return -1;
      else if (fieldValue instanceof Boolean || fieldValue instanceof Byte || fieldValue instanceof Short ||
        fieldValue instanceof Character || fieldValue instanceof Integer || fieldValue instanceof Long ||
        fieldValue instanceof Float || fieldValue instanceof Double || fieldValue instanceof String)
      {
        pushback(fieldValue);
        AQjmsError.throwMsgFormatEx(161,
                                       null);
      }
      else if (!(fieldValue instanceof byte[]))
      {
        AQjmsError.throwMsgFormatEx(161,
                         "invalid type");
      }

      // While this stream is non-null, readObject and so every typed read refuse to run.
      m_byteArrayFieldStream = new ByteArrayInputStream((byte[])fieldValue);
    }
    if (value == null)
      return -1;

    int length = 0;

    try
    {
      length = m_byteArrayFieldStream.read(value);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    // A zero-length field returns 0 on the first call; the stream stays open, so the next call
    // returns -1 and clears it.
    if (length == -1 && newField) // The current byte array field is empty
      return 0;
    if (length == -1) // The current byte array field is fully read
      clearByteArrayFieldStream();    
    return length;
  }
  
  /**
    **  Read a object data type from the stream message.
  **/
  public Object readObject() throws JMSException
  {

    // Reading is refused while the message is write-only, i.e. before reset.
    if (isBodyWriteOnly())
        AQjmsError.throwMsgNotReadableEx(162);
    
    // The rest of a partly read byte[] field must be drained by readBytes before any other field
    // can be read.
    if (isReadingByteArrayField())
        AQjmsError.throwMsgFormatEx(161, null);

    // A value pushed back by a failed conversion is returned before anything new is deserialized,
    // and the flag is cleared so the value comes back only once.
    if (m_pushbackFlag) {
      Object obj = m_pushbackObject;
      m_pushbackFlag = false;
      m_pushbackObject = null;
      return obj;
    }

    try
    {
      // openInputStream's class filter makes a field of any unlisted class fail with
      // InvalidClassException, which lands in the IOException branch as error 157.
      return m_inObjectStream.readObject();
    }
    catch (EOFException msgeof_ex)
    {
      // End of the serialized data means every field has already been read.
      AQjmsError.throwEOFileEx(160,
                               msgeof_ex.getMessage());
    }
    catch (ClassNotFoundException cnf_exp)
    {
      AQjmsError.throwEx(109, cnf_exp);
    }
    catch (IOException io_exp)
    {
      AQjmsError.throwEx(157, io_exp);
    }
    return null;  // should never get here
  }


  /**
    **  Write a boolean type to the stream message.
  **/
  public void writeBoolean(boolean value) throws JMSException
  {
    // Each write appends one serialized object and sets m_dirty; the bytes reach m_bytesData only
    // on reset, getBytesData or container creation.
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Boolean(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
 
    m_dirty = true;
  }

  /**
    **  Write a byte type to the stream message.
  **/
  public void writeByte(byte value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Byte(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a short type to the stream message.
  **/
  public void writeShort(short value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Short(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a char type to the stream message.
  **/
  public void writeChar(char value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Character(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a int type to the stream message.
  **/
  public void writeInt(int value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Integer(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a long type to the stream message.
  **/
  public void writeLong(long value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Long(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

 /**
    **  Write a float type to the stream message.
  **/
  public void writeFloat(float value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Float(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a double type to the stream message.
  **/
  public void writeDouble(double value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      m_outObjectStream.writeObject(new Double(value));
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

 /**
    **  Write a String type to the stream message.
  **/
  public void writeString(String value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      // A null String is serialized as a null reference and reads back as null.
      m_outObjectStream.writeObject(value);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a byte array type to the stream message.
  **/
  public void writeBytes(byte[] value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    try
    {
      // The array is serialized as one field; a null array becomes a null field, which readBytes
      // reports as -1.
      m_outObjectStream.writeObject(value);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

  /**
    **  Write a portion of a byte array to the stream message.
  **/
  public void writeBytes(byte[] value, int offset, int length)
  throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    byte[] newValue = new byte[length];
    // The slice is copied, so the stored field holds exactly length bytes: offset 2 and length 3
    // of an 8-byte array store its bytes 2 to 4. A negative length or an out-of-range slice throws
    // here, before anything is written.
    System.arraycopy(value, offset, newValue, 0, length);
    
    try
    {
      m_outObjectStream.writeObject(newValue);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    m_dirty = true;
  }

 /**
    **  Write a object type to the stream message.
  **/
  public void writeObject(Object value) throws JMSException
  {
    if (isBodyReadOnly())
        AQjmsError.throwMsgNotWriteableEx(163);

    // Only null and the types that the read side's class filter accepts may be written; anything
    // else raises a format error.
    if (value != null && !(value instanceof Boolean) && !(value instanceof Byte) && 
        !(value instanceof Short) && !(value instanceof Character) && !(value instanceof Integer) &&
        !(value instanceof Long) && !(value instanceof Float) && !(value instanceof Double) &&
        !(value instanceof String) && !(value instanceof byte[]))
      AQjmsError.throwMsgFormatEx(161, null);

    else
    {
      try
      {
        m_outObjectStream.writeObject(value);
      }
      catch (IOException io_ex)
      {
        AQjmsError.throwEx(157, io_ex);
      }
    }

    m_dirty = true;
  }

  /**
   **  Resets a message to a state similar to a message that has just been
   **  received.  Any data is prepared and positioned ready for reading.
   **/
  public void reset() throws JMSException
  {
    // From write mode, the pending bytes become the body and the output streams are dropped. From
    // read mode, any pushed-back value and partly read byte[] field are discarded.
    if (access_mode == 1)
    {
      updateBytesDataFromStream();
      m_outByteArrayStream = null;
      m_outObjectStream = null;
      m_dirty = false;
    }
    else
    {
      m_pushbackFlag = false;
      m_pushbackObject = null;
      clearByteArrayFieldStream();
    }
    
    try
    {
      // A fresh input stream over m_bytesData restarts reading at the first field in either case.
      m_inObjectStream = openInputStream(m_bytesData);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }
    setAccessMode(0);
  }


  /**
    **  Clear out message body
  **/
  public void clearBody() throws JMSException
  {
    // Read-side state is dropped only when reading; the empty body and a new output stream with
    // its own header are set up either way.
    if (access_mode == 0)
    {
      m_inObjectStream = null;

      m_pushbackFlag = false;
      m_pushbackObject = null;
      clearByteArrayFieldStream();
    }

    m_bytesData = new byte[0];
    m_dirty = false;

    m_outByteArrayStream = new ByteArrayOutputStream();
    try
    {
      m_outObjectStream = new ObjectOutputStream(m_outByteArrayStream);
    }
    catch (IOException io_ex)
    {
      AQjmsError.throwEx(157, io_ex);
    }

    setAccessMode(1);
  }

  /**
   **  Using the message read/write methods, payload is constructed in
   **  byte[].  If the byte[] data are formated, it must correspond to
   **  the byte[] data read from the container object stored in the
   **  database.
   **/
  ORAData getMessageCont(AQjmsSession sess, boolean useTemporaryLob) throws JMSException
  {
    AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.getMessageCont", "entry");
    
    // Pending writes must be copied before packing, or fields written after the last snapshot
    // would be missing from the container.
    updateBytesDataFromStream();

    AQjmsStreamMessage_C cont = new AQjmsStreamMessage_C();
    // One-element array used as an out-parameter: populateBytesContainer reports through it
    // whether the body must be written to a LOB later, and setWriteLobLater records that for
    // writeLob.
    boolean[] writeLobFlag = new boolean[1];
    
    m_tempLob = AQjmsUtil.populateBytesContainer(cont,2,
                                   header_ext,m_bytesData, sess, useTemporaryLob, writeLobFlag);
    setWriteLobLater(writeLobFlag[0]);

    AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.getMessageCont", "exit");
    
    return cont;
  }

   /**
    **  Using the message read/write methods, payload is constructed in
    **  byte[].  If the byte[] data are formated, it must correspond to
    **  the byte[] data read from the container object stored in the
    **  database.
    **/
   AQjmsGenMessage_C getGenMessageCont(AQjmsSession sess, boolean useTemporaryLob) throws JMSException
   {
     AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.getGenMessageCont", "entry");
     
     // Same snapshot-then-pack order as getMessageCont, for the generic container type.
     updateBytesDataFromStream();

     AQjmsGenMessage_C cont = new AQjmsGenMessage_C();
     boolean[] writeLobFlag = new boolean[1];
     
     m_tempLob = AQjmsUtil.populateBytesContainer(cont,2,
                                    header_ext,m_bytesData, sess, useTemporaryLob, writeLobFlag);
     setWriteLobLater(writeLobFlag[0]);

     AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.getGenMessageCont", "exit");
    
      return cont;
   }
   
   /**
     **  write LOB before send done
     **/
   void writeLob(AQjmsSession sess, String queueTable, byte[] msgid, boolean isAnydataDest) throws JMSException{
       AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.write_blob", "entry");
       // Writes m_bytesData only when container creation deferred it, so it relies on
       // getMessageCont or getGenMessageCont having refreshed the body first.
       if( m_writeLobLater)
          AQjmsUtil.writeBlob(m_bytesData, sess, queueTable, msgid, isAnydataDest);
       AQjmsOracleDebug.trace(4, "AQjmsStreamMessage.write_blob", "exit");
   }
   /**
    **  Read the body bytes from a stream message container; an absent
    **  body becomes an empty array.
    **/
   private void readStreamMessageContainer(AQjmsStreamMessage_C msgCont)
                                                          throws JMSException
   {
     try
     {
       // The container's length, LOB and raw accessors are handed together to getBytesData, which
       // returns the body bytes.
       m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(),
                                            msgCont.getBytesLob(),
                                            msgCont.getBytesRaw());
     }
     catch(SQLException sqe)
     {
        throw new AQjmsException(sqe);
     }

     if ( m_bytesData == null)
       m_bytesData = new byte[0];
   }

   /**
    * Same as readStreamMessageContainer but for the generic container type, with the same
    * empty-array default for a missing body.
    */
   private void readGenMessageContainer(AQjmsGenMessage_C msgCont)
                                                            throws JMSException
  {
    try
    {
      m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(),
                                           msgCont.getBytesLob(),
                                           msgCont.getBytesRaw());
    }
    catch(SQLException sqe)
    {
       throw new AQjmsException(sqe);
    }

    if ( m_bytesData == null)
      m_bytesData = new byte[0];
  }

  /**
    **  If there are pending writes, update the body bytes with the
    **  current contents of the output stream.
    **/
   private void updateBytesDataFromStream()
   {
     if (m_dirty)
     {
       // toByteArray returns a copy of the whole buffer, header included, so later writes extend
       // the buffer without changing this snapshot until the next call.
       m_bytesData = m_outByteArrayStream.toByteArray();
       m_dirty = false;
     }
   }

   /**
    * Builds an ObjectInputStream whose resolveClass admits only names in STREAM_FIELD_CLASSES.
    * java.lang.Number is listed because deserializing Integer and the other numeric wrappers also
    * resolves their superclass, and "[B" is the JVM name for byte[]. The constructor reads the
    * stream header, so data must begin with one.
    */
   private static ObjectInputStream openInputStream(byte[] data) throws IOException
   {
     return new ObjectInputStream(new ByteArrayInputStream(data))
     {
       protected Class<?> resolveClass(ObjectStreamClass desc)
           throws IOException, ClassNotFoundException
       {
         // An unlisted name fails here, before super.resolveClass loads the class.
         if (!STREAM_FIELD_CLASSES.contains(desc.getName()))
           throw new InvalidClassException(desc.getName(),
                                           "not a stream message field type");
         return super.resolveClass(desc);
       }
     };
   }

   private void pushback(Object obj)
   {
     // Holds a single value; each caller pushes back the field it has just read, so the next
     // readObject returns that same field.
     m_pushbackObject = obj;
     m_pushbackFlag = true;
   }

   private void clearByteArrayFieldStream()
   {
     if (m_byteArrayFieldStream != null)
     {
       try
       {
         // Close failures are ignored; nulling the field below is what ends the partial-field
         // state.
         m_byteArrayFieldStream.close();
       }
       catch(Throwable t)
       {
       }
       m_byteArrayFieldStream = null;
     }
     return;
   }

   private boolean isReadingByteArrayField()
   {
     // True between the first readBytes call on a byte[] field and the call that returns -1 for
     // it.
     return (m_byteArrayFieldStream != null);
   }
  
}
