// Stand-in for the database client's factory interface that makes ORAData objects from SQL values.
package oracle.sql;

import java.sql.SQLException;

public interface ORADataFactory
{
  ORAData create(Datum d, int sqlType) throws SQLException;
}
