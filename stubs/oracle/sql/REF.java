// Stand-in for the database client's reference to a stored object: the object it points at.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class REF extends Datum
{
  private final Connection connection;
  private STRUCT value;

  public REF(Connection connection, STRUCT value)
  {
    this.connection = connection;
    this.value = value;
  }

  public Object getValue() throws SQLException
  {
    return value;
  }

  public void setValue(STRUCT value) throws SQLException
  {
    this.value = value;
  }

  public Connection getConnection()
  {
    return connection;
  }

  public Object toJdbc()
  {
    return this;
  }
}
