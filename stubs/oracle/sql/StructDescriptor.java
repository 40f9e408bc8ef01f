// Stand-in for the database client's descriptor of an object type: its name (attribute names live in the database's catalogue).
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleConnection;

public class StructDescriptor
{
  private final String name;

  public StructDescriptor(String name)
  {
    this.name = name.toUpperCase();
  }

  /** An unqualified name is taken in the connection user's schema. */
  public static StructDescriptor createDescriptor(String name, Connection conn) throws SQLException
  {
    return new StructDescriptor(name.indexOf('.') < 0 && conn instanceof OracleConnection
      ? ((OracleConnection) conn).getUserName() + "." + name : name);
  }

  public String getName()
  {
    return name;
  }

  public int getTypeCode()
  {
    return Types.STRUCT;
  }
}
