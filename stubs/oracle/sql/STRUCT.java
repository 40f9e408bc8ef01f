// Stand-in for the database client's object value: an object type's name and its attribute values.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

import database.Values;

public class STRUCT extends Datum implements Struct
{
  private final StructDescriptor descriptor;
  private final Connection connection;
  private final Object[] attributes;

  public STRUCT(StructDescriptor desc, Connection conn, Object[] attrs) throws SQLException
  {
    descriptor = desc;
    connection = conn;
    // The attributes are kept as given, unconverted, unlike the driver, which turns each one into
    // its SQL value by the object type.
    attributes = attrs == null ? new Object[0] : attrs;
  }

  public StructDescriptor getDescriptor()
  {
    return descriptor;
  }

  public String getSQLTypeName()
  {
    return descriptor.getName();
  }

  /** The attribute values as held (nested objects stay STRUCTs). */
  public Object[] getAttributes()
  {
    return attributes;
  }

  public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException
  {
    Object[] values = new Object[attributes.length];
    for (int i = 0; i < values.length; i++)
      values[i] = Values.mapped(attributes[i], map);
    return values;
  }

  public Connection getJavaSqlConnection()
  {
    return connection;
  }

  public Object toJdbc() throws SQLException
  {
    return connection == null ? this : Values.mapped(this, connection.getTypeMap());
  }

  public String toString()
  {
    StringBuilder b = new StringBuilder(getSQLTypeName()).append('(');
    for (int i = 0; i < attributes.length; i++)
      b.append(i > 0 ? ", " : "").append(attributes[i]);
    return b.append(')').toString();
  }
}
