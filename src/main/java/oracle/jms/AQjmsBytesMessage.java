package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.sql.SQLException;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import oracle.sql.ORAData;

/**
 * An <code>AQjmsBytesMessage</code> is used to send a message containing a
 * stream of uninterpreted bytes.  It inherits <code>JMSMessage</code> and adds a
 * bytes message body.
 */
public class AQjmsBytesMessage extends AQjmsMessage implements BytesMessage {
  //
  // To deal with input, need DataInputStream initialized with a ByteArrayInputStream
  // For output, need DataOutputStream initialized with ByteArrayOutputStream
  // At the end, need to convert ByteArrayOutputStream to a byte array again
  //

  private byte[] m_bytesData = new byte[0];
  
  // for reading a message
  private DataInputStream m_inDataStream;
    
  // for writing a message
  private ByteArrayOutputStream m_outByteArrayStream;
  private DataOutputStream      m_outDataStream;
  private boolean m_dirty = false;     




  //---------------------------------------------------------------------------
  // AQjmsBytesMessage constructors
  //---------------------------------------------------------------------------

  public AQjmsBytesMessage()
  {
    super(true);

    // create and initialize body - default (write-only)
    m_outByteArrayStream = new ByteArrayOutputStream();
    m_outDataStream = new DataOutputStream(m_outByteArrayStream);
    this.access_mode = 1;
  }

  AQjmsBytesMessage(AQjmsSession session)
  {
    super(session, true);

    // create and initialize body - default (write-only)
    m_outByteArrayStream = new ByteArrayOutputStream();
    m_outDataStream = new DataOutputStream(m_outByteArrayStream);
    this.access_mode = 1;
  }

  AQjmsBytesMessage(AQjmsMessage headerMsg)
  {
    super(headerMsg);
  }

  AQjmsBytesMessage(AQjmsSession session, byte[] bdata)
  {
    super(session, true);
    if (bdata != null)
      m_bytesData = bdata;
    m_inDataStream = new DataInputStream(new ByteArrayInputStream(m_bytesData));
    // read-only
    this.access_mode = 0;
  }

  AQjmsBytesMessage(
    AQjmsSession session,
    AQjmsBytesMessage_C msgCont) throws JMSException
  {
    super(session, true);

    try {
      // set message body based on BytesMessage container
      this.header_ext = msgCont.getHeader();
      readBytesMessageContainer(msgCont);
      m_inDataStream = new DataInputStream(new ByteArrayInputStream(m_bytesData));
    } catch (SQLException sql_ex) {
      throw new AQjmsException(sql_ex);
    }

    // initialize the message access mode to read-only
    this.access_mode = 0;

  } // AQjmsBytesMessage constructors
  
  AQjmsBytesMessage(
    AQjmsSession session,
    AQjmsGenMessage_C msgCont) throws JMSException
  {
    super(session, true);

    try
    {
      // set message body based on BytesMessage container
      this.header_ext = msgCont.getHeader();
      readGenMessageContainer(msgCont);
      m_inDataStream = new DataInputStream(new ByteArrayInputStream(m_bytesData));
    }
    catch (SQLException sql_ex)
    { throw new AQjmsException(sql_ex); }

    // initialize the message access mode to read-only
    this.access_mode = 0;

  } // AQjmsBytesMessage constructors

    
    

  //---------------------------------------------------------------------------
  // BytesMessage methods specification
  //---------------------------------------------------------------------------

  /**
   * Reads a <code>boolean</code> from the bytes message stream.
   *
   * @return The <code>boolean</code> value read.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public boolean readBoolean() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readBoolean();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return false; // not reached
  }

  /**
   * Reads the next byte from the bytes message stream.
   *
   * @return The next byte from the bytes message stream as
   * a 8-bit <code>byte</code>.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public byte readByte() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);

    try {
      return m_inDataStream.readByte();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /**
   * Reads an unsigned 8-bit number from the bytes message stream.
   *
   * @return The next byte from the bytes message stream as a
   * <code>short</code> interpreted as an unsigned 8-bit number.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public int readUnsignedByte() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readUnsignedByte();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /**
   * Reads a signed 16-bit number from the bytes message stream.
   *
   * @return A signed 16-bit number.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public short readShort() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readShort();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /**
   * Reads an usigned 16-bit number from the bytes message stream.
   * 
   * @return An unsigned 16-bit number.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public int readUnsignedShort() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readUnsignedShort();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a <code>char</code> from the bytes message stream.
   *
   * @return A Unicode character.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   */
  public char readChar() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readChar();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a signed 32-bit integer from the bytes message stream.
   *
   * @return A signed 32-bit integer.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public int readInt() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readInt();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a signed 64-bit integer from the bytes message stream.
   *
   * @return A signed 64-bit integer.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public long readLong() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readLong();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a <code>float</code> from the bytes message stream.
   *
   * @return A <code>float</code> value read from the
   *         bytes message stream.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public float readFloat() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readFloat();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a <code>double</code> from the bytes message stream.
   *
   * @return A <code>double</code> value read from the
   *         bytes message stream.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public double readDouble() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      return m_inDataStream.readDouble();
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return 0; // not reached
  }

  /** Reads a string that has been encoded using a UTF-8
   *  format from the bytes message stream.
   *
   * @return A Unicode string from the bytes message stream.
   * 
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   * @exception MessageEOFException If an end of message is reached.
   */
  public String readUTF() throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    try {
      String text_read;

      text_read = m_inDataStream.readUTF();
      return text_read;
    } catch (EOFException msgeof_ex) {
      AQjmsError.throwEOFileEx(160, msgeof_ex.getMessage());
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return null; // not reached
  }

  /**
   * Reads a byte array field from the bytes message stream.
   *
   * <P> If the length of value is less than the number of remaining bytes
   * in the stream, value is filled with bytes from the stream starting from
   * the current stream pointer, and subsequent calls to readBytes will use
   * the remaining bytes. The method returns the number of bytes read to
   * fill value.
   *
   * <P> There are two ways to restart reading from the start of the
   * message stream:
   *
   * <LI> call reset which will both set the pointer to the begining,
   *      and put the message into read-only mode.
   * <LI> call clearBody method which will drop the contents of the message
   *      and parse any subsequent calls to readBytes will return -1.
   *
   * @param value The buffer into which the data is read.
   *
   * @return The number of bytes read.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   */
  public int readBytes(byte[] value) throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    // Returns -1 if there is no more data because the end of the stream has been reached.
    try {
      return m_inDataStream.read(value, 0, value.length);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return -1; // not reached
  }

  /**
   * Reads specified number of  byte array fields from the bytes message stream.
   *
   * <P> If the length of value is less than the number of remaining bytes
   * in the stream, value is filled with bytes from the stream starting from
   * the current stream pointer, and subsequent calls to readBytes will use
   * the remaining bytes. The method returns the number of bytes read to
   * fill value.
   *
   * <P> There are two ways to restart reading from the start of the
   * message stream:
   *
   * <LI> call reset which will both set the pointer to the begining,
   *      and put the message into read-only mode.
   * <LI> call clearBody method which will drop the contents of the message
   *      and parse any subsequent calls to readBytes will return -1.
   *
   * @param value The buffer into which the data is read.
   *
   * @param length The number of bytes to be read.
   *
   * @exception JMSException If JMS fails to read the message due to
   *                         an I/O problem.
   * @exception MessageNotReadableException If this message of body is write-only.
   */
  public int readBytes(byte[] value, int length) throws JMSException
  {
    if (isBodyWriteOnly())
      AQjmsError.throwMsgNotReadableEx(162);   

    // Returns -1 if there is no more data because the end of the stream has been reached.
    try {
      return m_inDataStream.read(value, 0, length);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    return -1; // not reached
  }

  /**
   * Writes a <code>boolean</code> to the bytes message stream as
   * a 1-byte value. The value <code>true</code> is written as the
   * value <code>(byte)1</code>; the value <code>false</code> is
   * written as the value <code>(byte)0</code>.
   *
   * @param value  The <code>boolean</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
                             due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeBoolean(boolean value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);

    try {
      m_outDataStream.writeBoolean(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a <code>byte</code> to the bytes message stream as
   * an 1-byte value.
   *
   * @param value  The <code>byte</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeByte(byte value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeByte(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a <code>short</code> to the bytes message stream as
   * two bytes, high byte first.
   *
   * @param value  The <code>short</code> to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeShort(short value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeShort(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes <code>char</code> to the bytes message stream as a
   * 2-byte value, high byte first.
   *
   * @param value  The <code>char</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeChar(char value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeChar(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes an <code>int</code> to the bytes messagestream as four
   * bytes, high byte first.
   *
   * @param value  The <code>int</code> to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeInt(int value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeInt(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a <code>long</code> to the bytes message stream as
   * eight bytes, high byte first.
   *
   * @param value  The <code>long</code> to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeLong(long value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeLong(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Converts the <code>float</code> argument to an <code>int</code> using the
   * floatToIntBits method in class <code>Float</code>, and then writes that
   * <code>int</code> value to the bytes message stream as a 4-byte quantity,
   * high byte first.
   *
   * @param value  The <code>float</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeFloat(float value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeFloat(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Converts the <code>double</code> argument to a <code>long</code> using the
   * <code>doubleToLong</code> method in class <code>Double</code>, and then writes
   * that <code>long</code> value to the bytes message stream
   * as a 8-byte quantity, high byte first.
   *
   * @param value  The <code>double</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeDouble(double value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    try {
      m_outDataStream.writeDouble(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a string to the bytes message stream using UTF-8 encoding.
   *
   * @param value  The <code>String</code> value to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeUTF(String value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    if (value == null) throw new NullPointerException("BytesMessage.writeUTF encounters null parameter");

    try {
      m_outDataStream.writeUTF(value);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a byte array to the bytes message stream.
   *
   * @param value  The byte array to be written.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeBytes(byte[] value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    if (value == null) throw new NullPointerException("BytesMessage.writeBytes encounters null parameter");

    try {
      m_outDataStream.write(value, 0, value.length);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /**
   * Writes a portion of a byte array to the bytes message stream.
   *
   * @param value  The byte array value to be written.
   *
   * @param offset The initial offset within the byte array.
   *
   * @param length The number of bytes to use.
   *
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeBytes(byte[] value, int offset, int length) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    if (value == null) throw new NullPointerException("BytesMessage.writeBytes encounters null parameter");

    try {
      m_outDataStream.write(value, offset, length);
    } catch (IOException io_ex) {
      AQjmsError.throwEx(157, io_ex);
    }
    m_dirty = true;
  }

  /** Writes a Java object to the bytes message stream.
   *
   * <P>Note that this method only works for the dereived
   * objec tof <code>int</code>, <code>long</code>, <code>float</code>,
   * <code>short</code>, <code>byte</code>, <code>double</code>,
   * <code>String</code>, <code>boolean</code>, and <code>byte</code>
   * arrays only.
   *
   * @param value  The object in Java wrapper to be written.
   *
   * @exception NullPointerException If the value is null.
   * @exception MessageFormatException If the object is in an invalid format.
   * @exception JMSException If JMS fails to write the message
   *                         due to a internal error.
   * @exception MessageNotWriteableException If this message is
   *             in read-only mode.
   */
  public void writeObject(Object value) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);   

    if (value == null) throw new NullPointerException(AQjmsError.getMessage(229));

    //
    // Check the type of object before calling write
    //
    if (value instanceof Integer)
      writeInt(((Integer)value).intValue());
    else if (value instanceof Long)
      writeLong(((Long)value).longValue());
    else if (value instanceof Float )
      writeFloat(((Float)value).floatValue());
    else if (value instanceof Short )
      writeShort(((Short)value).shortValue());
    else if (value instanceof Byte )
      writeByte(((Byte)value).byteValue());
    else if (value instanceof Double )
      writeDouble(((Double)value).doubleValue());
    else if (value instanceof String)
      writeUTF(((String)value).toString());
    else if (value instanceof Boolean)
      writeBoolean(((Boolean)value).booleanValue());
    else if (value instanceof byte[])
      writeBytes((byte[])value);
    else
      AQjmsError.throwMsgFormatEx(161, null);

    m_dirty = true;
  }

  /**
   * Puts the message body in read-only mode and repositions the stream
   * of bytes to the beginning.
   *
   * @exception JMSException If JMS fails to initialize the message
   *                         due to a internal error.
   */
  public void reset() throws JMSException
  {
    // 1 = write-only, 0 = read-only
    if (this.access_mode == 1) {
      updateBytesDataFromStream();
      m_outByteArrayStream = null;
      m_outDataStream = null;
      m_dirty = false;
    }
    m_inDataStream = new DataInputStream(new ByteArrayInputStream(m_bytesData));
    this.setAccessMode(0);
  }
 
  /**
   * Clears out the message body. Clearing a message's body does not clear
   * its header values or property entries.
   *
   * <P>If this message body was read-only, calling this method leaves
   * the message body is in the same state as an empty body in a message
   * just created.
   *
   * @exception JMSException If JMS fails to initialize the message
   *                         due to a internal error.
   */
  public void clearBody() throws JMSException
  {
    if (this.access_mode == 0) {
      m_inDataStream = null;
    }
    m_bytesData = new byte[0];
    m_dirty = false;
    // reset
    m_outByteArrayStream = new ByteArrayOutputStream();
    m_outDataStream = new DataOutputStream(m_outByteArrayStream);
    setAccessMode(1);
  }

  /**
   * Returns the length of the body of the message.
   *
   * @return the length of the message body in bytes
   *
   * @exception MessageNotReadableException If the message is write-only.
   */
  public long getBodyLength() throws JMSException
  {
    if (isBodyWriteOnly()) {
      AQjmsError.throwMsgNotReadableEx(162);   
      return 0;
    }
  
    if (m_bytesData == null)
      return 0;
    return m_bytesData.length;
  }

  //---------------------------------------------------------------------------
  // Implementation of the abstract methods defined in <code>AQjmsMessage</code>
  //---------------------------------------------------------------------------

  ORAData getMessageCont(AQjmsSession sess, boolean useTemporaryLob) throws JMSException
  {
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.getMessageCont", "entry");

    // update the byte data from byte output stream
    updateBytesDataFromStream();

    // create a BytesMessage container
    AQjmsBytesMessage_C cont = new AQjmsBytesMessage_C();
    
    boolean[] writeLobFlag = new boolean[1];
    m_tempLob = AQjmsUtil.populateBytesContainer(cont, 1, this.header_ext, m_bytesData, sess, useTemporaryLob, writeLobFlag);
    this.setWriteLobLater(writeLobFlag[0]);
    
    AQjmsOracleDebug.trace(4, "AQjmsBytesMessage.getMessageCont", "exit");

    return cont;
  }
  
  AQjmsGenMessage_C getGenMessageCont(AQjmsSession sess, boolean useTemporaryLob) throws JMSException
  {
    AQjmsOracleDebug.trace(
      4,
      "AQjmsBytesMessage.getGenMessageCont",
      "entry");

    // update the byte data from byte output stream
    updateBytesDataFromStream();
    
    // create a gen message container
    AQjmsGenMessage_C cont = new AQjmsGenMessage_C();
    boolean[] writeLobFlag = new boolean[1];
    m_tempLob = AQjmsUtil.populateBytesContainer(cont, 1, header_ext, m_bytesData, sess, useTemporaryLob, writeLobFlag);
    this.setWriteLobLater(writeLobFlag[0]);

    AQjmsOracleDebug.trace(
      4,
      "AQjmsBytesMessage.getGenMessageCont",
      "exit");

    return cont;
  }
  
  /**
   * This method will write the lob, if it was flagged to write the
   * lob later
   */
  void writeLob(AQjmsSession sess, String queueTable, 
                                 byte[] msgid, boolean isAnydataDest) 
    throws JMSException
  {
      
    AQjmsOracleDebug.trace(4, "AQjmsBytesmessage.writeLob", "entry"); 
    if(m_writeLobLater == true)
    {
      AQjmsUtil.writeBlob(m_bytesData, sess, queueTable, msgid, isAnydataDest);  
    }
    AQjmsOracleDebug.trace(4, "AQjmsBytesmessage.writeLlob", "exit");
  }

  //---------------------------------------------------------------------------
  // Private methods
  //---------------------------------------------------------------------------
  private void readBytesMessageContainer(AQjmsBytesMessage_C msgCont) throws JMSException
  {
    try {
      // set the message body depending on where the message was stored
      m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(), msgCont.getBytesLob(), msgCont.getBytesRaw());
    } catch (SQLException sqe) {
      throw new AQjmsException(sqe);
    }
    if (m_bytesData == null) {
      m_bytesData = new byte[0];
    }
  }
  
  private void readGenMessageContainer(AQjmsGenMessage_C msgCont) throws JMSException
  {
    try
    {
      // set the message body depending on where the message was stored
      m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(), msgCont.getBytesLob(), msgCont.getBytesRaw());
    }
    catch (SQLException sqe)
    { throw new AQjmsException(sqe); }
    if (m_bytesData == null)
      m_bytesData = new byte[0];
  }

  private void updateBytesDataFromStream()
  {
    if (m_dirty) {
      m_bytesData = m_outByteArrayStream.toByteArray();
      m_dirty = false;
    }
  }

  public byte[] getBytesData(){
	  
	  updateBytesDataFromStream();
	 return m_bytesData;
  }
} // AQjmsBytesMessage
