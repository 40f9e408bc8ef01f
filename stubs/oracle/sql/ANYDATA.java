// Stand-in for the database client's self-describing value: any SQL value wrapped with its type.
package oracle.sql;

import java.sql.SQLException;

public class ANYDATA extends Datum
{
  private final Datum datum;

  public ANYDATA(Datum datum)
  {
    this.datum = datum;
  }

  public static ANYDATA convertDatum(Datum datum) throws SQLException
  {
    return new ANYDATA(datum);
  }

  public Datum accessDatum() throws SQLException
  {
    return datum;
  }

  public Object toJdbc() throws SQLException
  {
    return datum == null ? null : datum.toJdbc();
  }
}
