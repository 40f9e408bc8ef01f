// Stand-in for the database client's SQL type codes; they agree with java.sql.Types.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes
{
  public static final int BIT = Types.BIT;
  public static final int INTEGER = Types.INTEGER;
  public static final int NUMBER = Types.NUMERIC;
  public static final int NUMERIC = Types.NUMERIC;
  public static final int VARCHAR = Types.VARCHAR;
  public static final int RAW = Types.BINARY;
  public static final int VARBINARY = Types.VARBINARY;
  public static final int TIMESTAMP = Types.TIMESTAMP;
  public static final int BLOB = Types.BLOB;
  public static final int CLOB = Types.CLOB;
  public static final int BFILE = -13;
  public static final int STRUCT = Types.STRUCT;
  public static final int OPAQUE = 2007;
}
