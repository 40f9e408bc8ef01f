// Stand-in for the database client's result set: a JDBC result set that hands LOB columns over as the client's LOB values.
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public interface OracleResultSet extends ResultSet
{
  BLOB getBLOB(int column) throws SQLException;

  CLOB getCLOB(int column) throws SQLException;
}
