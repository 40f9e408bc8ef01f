// Stand-in for the runtime of generated collection classes: a collection's elements, turned into Java objects through the element factory on first read and kept.
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;

/** Element indexes are 0-based. */
public class MutableArray
{
  private final int sqlType;
  private final ORADataFactory factory;
  private final ARRAY array;
  private Object[] values;
  private boolean[] converted;

  public MutableArray(int sqlType, Object[] elements, ORADataFactory factory)
  {
    this.sqlType = sqlType;
    this.factory = factory;
    this.array = null;
    setObjectArray(elements);
  }

  public MutableArray(int sqlType, ARRAY array, ORADataFactory factory)
  {
    this.sqlType = sqlType;
    this.factory = factory;
    this.array = array;
    this.values = array.getOracleArray();
    this.converted = new boolean[values.length];
  }

  public int length()
  {
    return values == null ? 0 : values.length;
  }

  public int getBaseType()
  {
    return array == null ? sqlType : array.getBaseType();
  }

  public String getBaseTypeName()
  {
    return array == null ? null : array.getBaseTypeName();
  }

  public ArrayDescriptor getDescriptor()
  {
    return array == null ? null : array.getDescriptor();
  }

  public Object getObjectElement(long index) throws SQLException
  {
    int i = (int) index;
    if (!converted[i])
    {
      if (values[i] instanceof Datum && factory != null)
        values[i] = factory.create((Datum) values[i], sqlType);
      converted[i] = true;
    }
    return values[i];
  }

  public void setObjectElement(Object value, long index)
  {
    int i = (int) index;
    if (i >= length())
      grow(i + 1);
    values[i] = value;
    converted[i] = true;
  }

  public Object[] getObjectArray(Object[] into) throws SQLException
  {
    return getObjectArray(0, into);
  }

  public Object[] getObjectArray(long index, Object[] into) throws SQLException
  {
    for (int i = 0; i < into.length; i++)
      into[i] = getObjectElement(index + i);
    return into;
  }

  public void setObjectArray(Object[] elements)
  {
    values = elements == null ? null : elements.clone();
    converted = new boolean[length()];
    Arrays.fill(converted, true);
  }

  public void setObjectArray(Object[] elements, long index)
  {
    for (int i = 0; i < elements.length; i++)
      setObjectElement(elements[i], index + i);
  }

  public int sliceLength(long index, int count)
  {
    return (int) Math.max(0, Math.min(count, length() - index));
  }

  public Datum toDatum(Connection c, String sqlName) throws SQLException
  {
    return values == null ? null : new ARRAY(ArrayDescriptor.createDescriptor(sqlName, c), c, values);
  }

  private void grow(int size)
  {
    values = values == null ? new Object[size] : Arrays.copyOf(values, size);
    converted = converted == null ? new boolean[size] : Arrays.copyOf(converted, size);
  }
}
