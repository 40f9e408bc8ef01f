/*
 * Holds the body of a bytes message as a sequence of Java primitive values that is either being
 * written or being read, never both at once. A no-arg instance starts write-only and buffers into
 * a ByteArrayOutputStream; an instance built from an array starts read-only over that array. reset
 * turns a written body into a readable one or rewinds reading, flush snapshots the written bytes,
 * and clean drops the streams and data. Every read or write first checks accessMode and throws
 * WrongAccessModeException in the wrong mode.
 */
package oracle.jms.plsql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

class BytesMsgEntity extends MsgEntity {
    
    private int accessMode;          //  Modes are 0 -read-only and 1- write-only
    private byte[] data;                      
    private DataInputStream dataInput;        
    private ByteArrayOutputStream byteOutput; 
    private DataOutputStream dataOutput; 

    
    BytesMsgEntity() {
        super();
        this.byteOutput = new ByteArrayOutputStream();
        this.dataOutput = new DataOutputStream(byteOutput);
        accessMode = 1;
        
    }
    
    /**
     * ByteArrayInputStream wraps the array without copying it, so changes the caller later makes
     * to the array show up in reads.
     */
    BytesMsgEntity(byte [] data) {
        super();
        this.data = data;
        this.dataInput = new DataInputStream(new ByteArrayInputStream(data));
        accessMode = 0;
    }

    @Override
    void clean() throws IOException {
      // After clean the streams are null, so later reads, writes and reset fail with
      // NullPointerException.
      if (accessMode == 0) {    
        if (dataInput != null) {
          dataInput.close();
          dataInput = null; 
        }
        data = null;           
      } else {    
        if (dataOutput != null) {
          dataOutput.close();
          dataOutput = null; 
        }
        if (byteOutput != null) {
          byteOutput.close();
          byteOutput = null; 
        }
        data = null;   
      }
    }
    
    int getMode() {
      return accessMode;
    }

    // Rewinds reading, or switches from write-only to read-only
    void reset() throws IOException {
      if (accessMode == 0) {              // read-only: restart from the beginning
        dataInput.close();
        dataInput = new DataInputStream(new ByteArrayInputStream(data));  
      } else {                            // write-only: change to read-only
        dataOutput.close();
        // Closing dataOutput first flushes it into byteOutput, so the snapshot holds every written
        // value; for example writeInt(7) then reset leaves a 4-byte array, and readInt then
        // returns 7.
        data = byteOutput.toByteArray();
        dataOutput = null;
        byteOutput = null;
        dataInput = new DataInputStream(new ByteArrayInputStream(data));
        accessMode = 0;
      }
    }
    
    byte[] flush() throws IOException {
      if (accessMode == 1) {              // write-only: capture the written bytes
        // Does not close anything or switch mode: writing can go on, and each flush returns a
        // fresh copy of everything written so far, an empty array if nothing was; in read-only
        // mode it returns the array being read.
        data = byteOutput.toByteArray();
      }
      return data;
    }
  
    
    // for read-only body messages.
    //   accessMode 0 = read mode 1= write mode 
    byte readByte() throws WrongAccessModeException, IOException {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      // Multi-byte values are read big-endian, matching DataOutputStream; at the end of the data
      // these reads throw EOFException rather than returning a marker.
      return dataInput.readByte();
    }
    
    short readShort() throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readShort();
    }
    
    int readInt() throws WrongAccessModeException, IOException {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readInt();
    }

    long readLong() throws WrongAccessModeException, IOException {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readLong();
    }

    float readFloat() throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readFloat();
    }

    double readDouble() throws WrongAccessModeException, IOException  {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readDouble();
    }

    boolean readBoolean() throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readBoolean();
    }

    int readUnsignedByte() throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readUnsignedByte();
    }
    
    int readUnsignedShort() throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readUnsignedShort();
    }
    
    int readBytes(byte [] data) throws WrongAccessModeException, IOException
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      try {
        // Returns the number of bytes copied, which may be fewer than data.length, and -1 once the
        // data is used up.
        return dataInput.read(data);
      } catch (EOFException eofe)  {
        return -1;
      }
    }

    char readChar() throws WrongAccessModeException, IOException 
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      return dataInput.readChar();
    }
    
    String readUTF() throws WrongAccessModeException, IOException 
    {
      if (accessMode == 1)
          throw new WrongAccessModeException();
      try {
         return dataInput.readUTF();
      } catch(EOFException eofe) {
         // end of stream yields null
         return null;
      }
    }
    // for write-only body messages.
    //  accessMode 0 = read mode 1= write mode

    void writeByte(byte value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeByte(value);
    }

    void writeShort(short value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      // Values are written big-endian; for example writeShort(258) appends the two bytes 0x01
      // 0x02.
      dataOutput.writeShort(value);
    }
    
    void writeInt(int value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeInt(value);
    }


    void writeLong(long value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeLong(value);
    }

    void writeFloat(float value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeFloat(value);
    }

    void writeDouble(double value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeDouble(value);
    }

    void writeBoolean(boolean value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeBoolean(value);
    }

    void writeBytes(byte[] value,
                    int offset,
                    int length) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      // Copies length bytes of value starting at offset with no length prefix, so the reader must
      // know the count.
      dataOutput.write(value, offset, length);
    }
    
    void writeChar(char value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      dataOutput.writeChar(value);
    }
    
    void writeUTF(String value) throws WrongAccessModeException, IOException
    {
      if (accessMode == 0)
          throw new WrongAccessModeException();
      // Writes a two-byte length and then modified UTF-8; a string whose encoding exceeds 65535
      // bytes throws UTFDataFormatException, and a null value throws NullPointerException.
      dataOutput.writeUTF(value);
    }

}
