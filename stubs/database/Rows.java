// Stand-in for the database (a server that cannot be had here): the rows a query returns, read through the JDBC result set methods.
package database;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public class Rows
{
  private final String[] labels;
  private final List<Object[]> rows;
  private int current = -1;
  private boolean wasNull, closed;
  Statement statement;
  Map<String, Class<?>> typeMap;

  Rows(String[] labels, List<Object[]> rows)
  {
    this.labels = labels;
    this.rows = rows;
  }

  public boolean next() throws SQLException
  {
    open();
    if (current < rows.size())
      current++;
    return current < rows.size();
  }

  /**
   * Closing only sets the flag, and later reads throw "Closed ResultSet". It does not close the
   * owning statement or release anything else, as a driver's result set would release its server
   * resources.
   */
  public void close()
  {
    closed = true;
  }

  public boolean isClosed()
  {
    return closed;
  }

  public boolean wasNull()
  {
    return wasNull;
  }

  public Statement getStatement()
  {
    return statement;
  }

  public int findColumn(String label) throws SQLException
  {
    for (int i = 0; i < labels.length; i++)
      if (labels[i].equalsIgnoreCase(label))
        return i + 1;
    throw new SQLException("Invalid column name " + label, "42000", 17006);
  }

  private Object value(int column, Class<?> type) throws SQLException
  {
    open();
    if (current < 0 || current >= rows.size())
      throw new SQLException("ResultSet.next was not called or the rows are exhausted", "99999", 17289);
    if (column < 1 || column > labels.length)
      throw new SQLException("Invalid column index " + column, "99999", 17003);
    Object v = rows.get(current)[column - 1];
    wasNull = v == null;
    return type == Object.class ? Values.mapped(v, typeMap) : Values.to(v, type);
  }

  private void open() throws SQLException
  {
    if (closed)
      throw new SQLException("Closed ResultSet", "99999", 17010);
  }

  public String getString(int c) throws SQLException
  {
    return (String) value(c, String.class);
  }

  public int getInt(int c) throws SQLException
  {
    return (Integer) value(c, int.class);
  }

  public long getLong(int c) throws SQLException
  {
    return (Long) value(c, long.class);
  }

  public double getDouble(int c) throws SQLException
  {
    return (Double) value(c, double.class);
  }

  public BigDecimal getBigDecimal(int c) throws SQLException
  {
    return (BigDecimal) value(c, BigDecimal.class);
  }

  public byte[] getBytes(int c) throws SQLException
  {
    return (byte[]) value(c, byte[].class);
  }

  public Timestamp getTimestamp(int c) throws SQLException
  {
    return (Timestamp) value(c, Timestamp.class);
  }

  public Object getObject(int c) throws SQLException
  {
    return value(c, Object.class);
  }

  public BLOB getBLOB(int c) throws SQLException
  {
    return (BLOB) value(c, BLOB.class);
  }

  public CLOB getCLOB(int c) throws SQLException
  {
    return (CLOB) value(c, CLOB.class);
  }

  public Blob getBlob(int c) throws SQLException
  {
    return getBLOB(c);
  }

  public Clob getClob(int c) throws SQLException
  {
    return getCLOB(c);
  }

  public Array getArray(int c) throws SQLException
  {
    return (Array) value(c, Array.class);
  }

  public String getString(String label) throws SQLException
  {
    return getString(findColumn(label));
  }

  public int getInt(String label) throws SQLException
  {
    return getInt(findColumn(label));
  }

  public long getLong(String label) throws SQLException
  {
    return getLong(findColumn(label));
  }

  public byte[] getBytes(String label) throws SQLException
  {
    return getBytes(findColumn(label));
  }

  public Object getObject(String label) throws SQLException
  {
    return getObject(findColumn(label));
  }
}
