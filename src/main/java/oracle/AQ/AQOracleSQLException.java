package oracle.AQ;

import java.sql.SQLException;

/**
 * AQException that carries a database error: same code and text, the
 * SQLException as next exception.
 */
public class AQOracleSQLException extends AQException
{
  public AQOracleSQLException (SQLException sqlex)
  {
    super (sqlex.getMessage(), sqlex.getErrorCode(), sqlex);
  }
}
