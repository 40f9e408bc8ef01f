// Stand-in for the database client's timestamp value.
package oracle.sql;

import java.sql.Timestamp;

public class TIMESTAMP extends Datum
{
  private final Timestamp value;

  public TIMESTAMP(Timestamp value)
  {
    this.value = value;
  }

  public Timestamp timestampValue()
  {
    return value;
  }

  public Object toJdbc()
  {
    return value;
  }
}
