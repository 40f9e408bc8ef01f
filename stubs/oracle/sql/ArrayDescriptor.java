// Stand-in for the database client's descriptor of a collection type: its name and, from the database's catalogue, its element type.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import database.Database;
import oracle.jdbc.OracleConnection;

public class ArrayDescriptor
{
  private final String name;

  public ArrayDescriptor(String name)
  {
    this.name = name.toUpperCase();
  }

  /** An unqualified name is taken in the connection user's schema. */
  public static ArrayDescriptor createDescriptor(String name, Connection conn) throws SQLException
  {
    return new ArrayDescriptor(name.indexOf('.') < 0 && conn instanceof OracleConnection
      ? ((OracleConnection) conn).getUserName() + "." + name : name);
  }

  public String getName()
  {
    return name;
  }

  public String getBaseName()
  {
    return Database.get().catalog.elementType(name);
  }

  public int getBaseType()
  {
    String base = getBaseName();
    return base == null ? Types.OTHER : Database.get().catalog.attributes(base) != null ? Types.STRUCT : Types.VARBINARY;
  }
}
