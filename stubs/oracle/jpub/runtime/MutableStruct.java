// Stand-in for the runtime of generated object-type classes: an object's attributes, turned into Java values on first read and kept.
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import database.Values;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class MutableStruct
{
  private final Object[] values;
  private final boolean[] converted;
  private final int[] sqlTypes;
  private final ORADataFactory[] factories;
  private final Connection connection;

  public MutableStruct(Object[] attributes, int[] sqlTypes, ORADataFactory[] factories)
  {
    this.values = attributes;
    this.converted = new boolean[attributes.length];
    java.util.Arrays.fill(converted, true);
    this.sqlTypes = sqlTypes;
    this.factories = factories;
    this.connection = null;
  }

  public MutableStruct(STRUCT struct, int[] sqlTypes, ORADataFactory[] factories)
  {
    this.values = java.util.Arrays.copyOf(struct.getAttributes(), sqlTypes.length);
    this.converted = new boolean[values.length];
    this.sqlTypes = sqlTypes;
    this.factories = factories;
    this.connection = struct.getJavaSqlConnection();
  }

  /** The attribute as a Java value of its SQL type (objects through their factory); the same object on each call. */
  public Object getAttribute(int index) throws SQLException
  {
    if (!converted[index])
    {
      Object v = values[index];
      if (v instanceof Datum && factories != null && factories[index] != null)
        v = factories[index].create((Datum) v, sqlTypes[index]);
      else
        v = Values.of(v, sqlTypes[index]);
      values[index] = v;
      converted[index] = true;
    }
    return values[index];
  }

  public void setAttribute(int index, Object value)
  {
    values[index] = value;
    converted[index] = true;
  }

  public Datum getOracleAttribute(int index) throws SQLException
  {
    return (Datum) Values.datum(values[index], connection);
  }

  public void setOracleAttribute(int index, Datum value)
  {
    values[index] = value;
    converted[index] = false;
  }

  public Datum toDatum(Connection c, String sqlName) throws SQLException
  {
    Object[] attributes = new Object[values.length];
    for (int i = 0; i < values.length; i++)
      attributes[i] = Values.datum(values[i], c);
    return new STRUCT(StructDescriptor.createDescriptor(sqlName, c), c, attributes);
  }
}
