/*
 * Holds a RAW message payload as a byte buffer plus a logical length, which may be smaller than
 * the buffer. Readers copy at most length bytes, and setStream grows the buffer only when new data
 * does not fit.
 */
package oracle.AQ;

/**
 * RAW payload 
 *
 */
public class AQOracleRawPayload implements AQRawPayload
{
  /********************************************************************
   * --- Declarations ---
   *******************************************************************/

  private byte               data []; // data buffer for raw payload
  /**
   * Logical size. Bytes of data past this index are ignored by every reader.
   */
  private int                length; // length of payload, in bytes

  /********************************************************************
   * --- Constructors ---
   *******************************************************************/
  /********************************************************************
   * Oracle raw payload constructor
   *******************************************************************/

  public AQOracleRawPayload (byte[] raw_data, int len)
  {
    // The caller's array is kept as is, not copied, and len is not checked against its size.
    data   = raw_data;
    length = len;
  }

  /********************************************************************
   * Default constructor with a 100-byte buffer
   *******************************************************************/

  public AQOracleRawPayload ()
  {
    // A zeroed 100-byte buffer whose logical length is the full 100.
    data = new byte[100];
    length = 100;
  }

  /********************************************************************
   * --- Methods ---
   *******************************************************************/

  /********************************************************************
   * get data bytes from payload
   *******************************************************************/

  public int getStream(byte[] value, int len) throws AQException
  {
    int             i = 0;
    int             read_len = len;

    // The destination must hold the full requested len, even when fewer bytes will be copied.
    if (value.length < len)
      AQUtil.throwAQEx (189);
    
    // Copies the smaller of len and length. For example len 50 with a 20-byte payload copies and
    // returns 20.
    if (read_len > length)
      read_len = length;
 
    for (i=0; i< read_len; i++)
      value[i] = data[i];

    return read_len;
  }

  /********************************************************************
   * get byte array of payload
   *******************************************************************/

  public byte[] getBytes() throws AQException
  {
    int             i = 0;
    byte            value [] = null;

    // A new array of exactly length bytes, so callers never see spare buffer capacity.
    value = new byte[length];

    for (i=0; i< length; i++)
      value[i] = data[i];

    return value;
  }
  
  /********************************************************************
   * set data bytes of payload
   *******************************************************************/

  public void setStream (byte[] value, int len) throws AQException
  {
    int i = 0;

    // Grows only when needed. A 10-byte write into a 100-byte buffer reuses it, sets length to 10
    // and leaves older bytes past index 9 hidden.
    if (len > data.length)
      data = new byte[len];

    for (i=0; i<len; i++)
      data[i] = value[i];

    length = len;
  }

  /********************************************************************
   * length of payload
   *******************************************************************/

  public int getLength () 
  {
    return length;
  }

  /********************************************************************
   * String representation of raw payload
   *******************************************************************/

  public String toString ()
  {
    StringBuffer     buf = new StringBuffer();
    int              n;
    
    // A null buffer or zero length prints the empty marker.
    if (data == null || length == 0)
       buf.append ("Data  :  <Empty byte array!>");
    else
    {
       n = length;
       
       buf.append ("Length:  "+length);
       buf.append ("Data  :  ");

       for (int i = 0; i < n; i++) 
       {
         // Masks to 0-255 and pads to two hex digits, so byte -1 prints ff and 10 prints 0a.
         int v = data[i] & 0xFF;
         if (v < 16) buf.append ("0" + Integer.toHexString(v));
         else        buf.append (Integer.toHexString(v));
       }
    }

    return buf.toString();
  }
}
