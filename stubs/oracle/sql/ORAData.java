// Stand-in for the database client's interface of Java classes that turn themselves into SQL values.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface ORAData
{
  Datum toDatum(Connection c) throws SQLException;
}
