// Stand-in for the database client's SQL value base class: a value as the database hands it over.
package oracle.sql;

import java.sql.SQLException;

public abstract class Datum
{
  /** The value as a standard Java object (mapped through the connection's type map where it has one). */
  public abstract Object toJdbc() throws SQLException;
}
