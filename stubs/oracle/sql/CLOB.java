// Stand-in for the database client's character large object: characters held in memory, written in place.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

public class CLOB extends Datum implements Clob
{
  public static final int DURATION_SESSION = 10;

  private final StringBuilder text;

  public CLOB(String chars)
  {
    text = new StringBuilder(chars == null ? "" : chars);
  }

  public static CLOB createTemporary(Connection conn, boolean cache, int duration) throws SQLException
  {
    // The connection, cache flag and duration are ignored, so the temporary LOB lives only in this
    // object's memory, unlike the driver, which creates it in the database.
    return new CLOB(null);
  }

  public void freeTemporary() throws SQLException
  {
    free();
  }

  public synchronized long length()
  {
    return text.length();
  }

  public synchronized String getSubString(long pos, int len) throws SQLException
  {
    int from = checkPos(pos);
    return text.substring(from, Math.max(from, Math.min(text.length(), from + len)));
  }

  public Reader getCharacterStream()
  {
    return new StringReader(toString());
  }

  public Reader getCharacterStream(long pos, long len) throws SQLException
  {
    return new StringReader(getSubString(pos, (int) len));
  }

  public InputStream getAsciiStream()
  {
    return new ByteArrayInputStream(toString().getBytes(StandardCharsets.ISO_8859_1));
  }

  public synchronized long position(String pattern, long start) throws SQLException
  {
    int at = text.indexOf(pattern, checkPos(start));
    return at < 0 ? -1 : at + 1;
  }

  public long position(Clob pattern, long start) throws SQLException
  {
    return position(pattern.getSubString(1, (int) pattern.length()), start);
  }

  public int putString(long pos, String str) throws SQLException
  {
    return setString(pos, str);
  }

  public int setString(long pos, String str) throws SQLException
  {
    return setString(pos, str, 0, str.length());
  }

  public synchronized int setString(long pos, String str, int offset, int len) throws SQLException
  {
    int at = checkPos(pos);
    text.replace(at, Math.min(text.length(), at + len), str.substring(offset, offset + len));
    return len;
  }

  public Writer setCharacterStream(long pos) throws SQLException
  {
    final long[] at = {checkPos(pos) + 1};
    return new Writer()
    {
      public void write(char[] c, int off, int len) throws java.io.IOException
      {
        try
        {
          at[0] += setString(at[0], new String(c, off, len));
        }
        catch (SQLException e)
        {
          throw new java.io.IOException(e);
        }
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    };
  }

  public OutputStream setAsciiStream(long pos) throws SQLException
  {
    final Writer w = setCharacterStream(pos);
    return new OutputStream()
    {
      public void write(int b) throws java.io.IOException
      {
        w.write(b & 0xFF);
      }
    };
  }

  public synchronized void truncate(long len)
  {
    text.setLength((int) Math.min(text.length(), Math.max(0, len)));
  }

  public synchronized void free()
  {
    text.setLength(0);
  }

  public Object toJdbc()
  {
    return this;
  }

  public synchronized String toString()
  {
    return text.toString();
  }

  private int checkPos(long pos) throws SQLException
  {
    if (pos < 1 || pos > text.length() + 1)
      throw new SQLException("Invalid LOB position " + pos, "99999", 17068);
    return (int) pos - 1;
  }
}
