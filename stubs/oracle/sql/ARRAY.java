// Stand-in for the database client's collection value: a collection type's name and its elements.
package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;
import java.util.Map;

import database.Values;

public class ARRAY extends Datum implements Array
{
  private final ArrayDescriptor descriptor;
  private final Connection connection;
  private final Object[] elements;

  /** elements: an array of values, ORAData, CustomDatum or SQLData objects (the last three are turned into SQL values). */
  public ARRAY(ArrayDescriptor desc, Connection conn, Object elems) throws SQLException
  {
    descriptor = desc;
    connection = conn;
    Object[] given = elems == null ? new Object[0] : ((Object[]) elems).clone();
    for (int i = 0; i < given.length; i++)
    {
      Object datum = Values.datum(given[i], conn);
      if (datum != given[i])
      {
        if (!given.getClass().getComponentType().isInstance(datum))
          given = Arrays.copyOf(given, given.length, Object[].class);
        given[i] = datum;
      }
    }
    elements = given;
  }

  public ArrayDescriptor getDescriptor()
  {
    return descriptor;
  }

  public int length()
  {
    return elements.length;
  }

  public String getSQLTypeName()
  {
    return descriptor.getName();
  }

  public String getBaseTypeName()
  {
    return descriptor.getBaseName();
  }

  public int getBaseType()
  {
    return descriptor.getBaseType();
  }

  /** The elements as held (objects stay STRUCTs). */
  public Object[] getOracleArray()
  {
    return elements.clone();
  }

  public Object getArray() throws SQLException
  {
    return getArray(connection == null ? null : connection.getTypeMap());
  }

  public Object getArray(Map<String, Class<?>> map) throws SQLException
  {
    return getArray(1, elements.length, map);
  }

  public Object getArray(long index, int count) throws SQLException
  {
    return getArray(index, count, connection == null ? null : connection.getTypeMap());
  }

  public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException
  {
    int from = (int) index - 1;
    if (from < 0 || count < 0 || from + count > elements.length)
      throw new SQLException("Invalid array index " + index + " or count " + count, "99999", 17068);
    Object[] part = Arrays.copyOfRange(elements, from, from + count);
    for (int i = 0; i < part.length; i++)
    {
      Object value = Values.mapped(part[i], map);
      if (value != part[i])
      {
        if (!part.getClass().getComponentType().isInstance(value))
          part = Arrays.copyOf(part, part.length, Object[].class);
        part[i] = value;
      }
    }
    return part;
  }

  public ResultSet getResultSet() throws SQLException
  {
    // All four getResultSet forms always throw here, unlike JDBC's Array, which returns the
    // elements as rows of an index column and a value column.
    throw new SQLFeatureNotSupportedException("ARRAY.getResultSet");
  }

  public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException
  {
    throw new SQLFeatureNotSupportedException("ARRAY.getResultSet");
  }

  public ResultSet getResultSet(long index, int count) throws SQLException
  {
    throw new SQLFeatureNotSupportedException("ARRAY.getResultSet");
  }

  public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException
  {
    throw new SQLFeatureNotSupportedException("ARRAY.getResultSet");
  }

  /**
   * Nothing is released here and the elements stay readable after free, whereas JDBC says that
   * calls other than free on a freed Array throw SQLException.
   */
  public void free()
  {
  }

  public Object toJdbc()
  {
    return this;
  }

  public String toString()
  {
    return getSQLTypeName() + Arrays.toString(elements);
  }
}
