// Stand-in for the database client's binary large object: bytes held in memory, written in place.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

public class BLOB extends Datum implements Blob
{
  public static final int DURATION_SESSION = 10;

  private byte[] data;
  private int length;

  public BLOB(byte[] bytes)
  {
    data = bytes == null ? new byte[0] : bytes.clone();
    length = data.length;
  }

  public static BLOB createTemporary(Connection conn, boolean cache, int duration) throws SQLException
  {
    // The connection, cache flag and duration are ignored, so the temporary LOB lives only in this
    // object's memory, unlike the driver, which creates it in the database.
    return new BLOB(null);
  }

  public void freeTemporary() throws SQLException
  {
    free();
  }

  public long length()
  {
    return length;
  }

  public byte[] getBytes(long pos, int len) throws SQLException
  {
    int from = checkPos(pos);
    return Arrays.copyOfRange(data, from, Math.max(from, Math.min(length, from + len)));
  }

  public InputStream getBinaryStream()
  {
    return new ByteArrayInputStream(data, 0, length);
  }

  public InputStream getBinaryStream(long pos, long len) throws SQLException
  {
    return new ByteArrayInputStream(getBytes(pos, (int) len));
  }

  public long position(byte[] pattern, long start) throws SQLException
  {
    for (int i = checkPos(start); i + pattern.length <= length; i++)
      if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length))
        return i + 1;
    return -1;
  }

  public long position(Blob pattern, long start) throws SQLException
  {
    return position(pattern.getBytes(1, (int) pattern.length()), start);
  }

  public int putBytes(long pos, byte[] bytes) throws SQLException
  {
    return setBytes(pos, bytes, 0, bytes.length);
  }

  public int setBytes(long pos, byte[] bytes) throws SQLException
  {
    return setBytes(pos, bytes, 0, bytes.length);
  }

  public synchronized int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    int at = checkPos(pos);
    if (at + len > data.length)
      data = Arrays.copyOf(data, Math.max(at + len, data.length * 2));
    System.arraycopy(bytes, offset, data, at, len);
    length = Math.max(length, at + len);
    return len;
  }

  public OutputStream setBinaryStream(long pos) throws SQLException
  {
    final long[] at = {checkPos(pos) + 1};
    return new OutputStream()
    {
      public void write(int b) throws java.io.IOException
      {
        write(new byte[] {(byte) b}, 0, 1);
      }

      public void write(byte[] b, int off, int len) throws java.io.IOException
      {
        try
        {
          at[0] += setBytes(at[0], b, off, len);
        }
        catch (SQLException e)
        {
          throw new java.io.IOException(e);
        }
      }
    };
  }

  public synchronized void truncate(long len)
  {
    length = (int) Math.min(length, Math.max(0, len));
  }

  public void free()
  {
    data = new byte[0];
    length = 0;
  }

  public Object toJdbc()
  {
    return this;
  }

  private int checkPos(long pos) throws SQLException
  {
    if (pos < 1 || pos > length + 1)
      throw new SQLException("Invalid LOB position " + pos, "99999", 17068);
    return (int) pos - 1;
  }
}
