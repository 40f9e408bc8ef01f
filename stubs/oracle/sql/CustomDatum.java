// Stand-in for the database client's older interface of Java classes that turn themselves into SQL values.
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatum
{
  Datum toDatum(oracle.jdbc.driver.OracleConnection c) throws SQLException;
}
