// Stand-in for the database client's older factory interface that makes CustomDatum objects from SQL values.
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatumFactory
{
  CustomDatum create(Datum d, int sqlType) throws SQLException;
}
