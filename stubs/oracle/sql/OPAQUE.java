// Stand-in for the database client's opaque value: a type name and the value the database keeps for it.
package oracle.sql;

public class OPAQUE extends Datum
{
  private final String typeName;
  private final Object value;

  public OPAQUE(String typeName, Object value)
  {
    this.typeName = typeName;
    this.value = value;
  }

  public String getSQLTypeName()
  {
    return typeName;
  }

  public Object getValue()
  {
    return value;
  }

  public Object toJdbc()
  {
    return this;
  }
}
