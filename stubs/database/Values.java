// Stand-in for the database (a server that cannot be had here): conversions between the values it keeps and the Java types callers ask for.
package database;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdbc.util.RepConversion;
import oracle.sql.CLOB;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;

public final class Values
{
  private Values()
  {
  }

  /** v as an instance of type, as the getters of statements, result sets and SQLInput hand it over. */
  public static Object to(Object v, Class<?> type) throws SQLException
  {
    if (v == null)
      return type.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
    Class<?> t = MethodType.methodType(type).wrap().returnType();
    if (t.isInstance(v))
      return v;
    if (v instanceof TIMESTAMP)
      v = ((TIMESTAMP) v).timestampValue();
    if (v instanceof CLOB)
      v = v.toString();
    if (v instanceof BLOB && t != String.class)
      v = ((BLOB) v).getBytes(1, (int) ((BLOB) v).length());
    if (t.isInstance(v))
      return v;
    if (t == String.class)
      return v instanceof byte[] ? RepConversion.bArray2String((byte[]) v)
        : v instanceof Number ? decimal(v).stripTrailingZeros().toPlainString() : v.toString();
    if (t == BigDecimal.class)
      return decimal(v);
    if (t == Integer.class)
      return decimal(v).intValue();
    if (t == Long.class)
      return decimal(v).longValue();
    if (t == Double.class)
      return decimal(v).doubleValue();
    if (t == Float.class)
      return decimal(v).floatValue();
    if (t == Short.class)
      return decimal(v).shortValue();
    if (t == Boolean.class && v instanceof String && ((String) v).trim().matches("(?i)true|false"))
      return Boolean.valueOf(((String) v).trim());
    if (t == Boolean.class)
      return decimal(v).signum() != 0;
    if (t == Timestamp.class && v instanceof java.util.Date)
      return new Timestamp(((java.util.Date) v).getTime());
    if (t == Timestamp.class && v instanceof String)
      return Timestamp.valueOf((String) v);
    if (t == TIMESTAMP.class)
      return new TIMESTAMP((Timestamp) to(v, Timestamp.class));
    throw new SQLException("ORA-00932: inconsistent datatypes: expected " + type.getSimpleName() + " got "
      + v.getClass().getSimpleName(), "42000", 932);
  }

  /** v as a number (strings are parsed, booleans are 1 or 0). */
  public static BigDecimal decimal(Object v) throws SQLException
  {
    if (v instanceof BigDecimal)
      return (BigDecimal) v;
    if (v instanceof Boolean)
      return ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
    try
    {
      return new BigDecimal(v.toString().trim());
    }
    catch (NumberFormatException e)
    {
      throw new SQLException("ORA-01722: invalid number", "42000", 1722);
    }
  }

  /** v as the Java value of the SQL type code (objects, collections and LOBs stay as they are). */
  public static Object of(Object v, int sqlType) throws SQLException
  {
    switch (sqlType)
    {
      case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT: return to(v, Integer.class);
      case Types.BIGINT: return to(v, Long.class);
      case Types.NUMERIC: case Types.DECIMAL: return to(v, BigDecimal.class);
      case Types.DOUBLE: case Types.FLOAT: return to(v, Double.class);
      case Types.REAL: return to(v, Float.class);
      case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: return to(v, String.class);
      case Types.DATE: case Types.TIMESTAMP: return to(v, Timestamp.class);
      case Types.BINARY: case Types.VARBINARY: return v instanceof BLOB ? v : to(v, byte[].class);
      case Types.BIT: case Types.BOOLEAN: return to(v, Boolean.class);
      default: return v;
    }
  }

  /** v as a SQL value: ORAData, CustomDatum and SQLData objects become the Datum they stand for. */
  public static Object datum(Object v, Connection c) throws SQLException
  {
    if (v instanceof ORAData)
      return ((ORAData) v).toDatum(c);
    if (v instanceof CustomDatum)
      return ((CustomDatum) v).toDatum((oracle.jdbc.driver.OracleConnection) c);
    if (!(v instanceof SQLData))
      return v;
    SQLData data = (SQLData) v;
    List<Object> attributes = new ArrayList<>();
    data.writeSQL((SQLOutput) Proxy.newProxyInstance(Values.class.getClassLoader(), new Class<?>[] {SQLOutput.class},
      (proxy, m, args) -> {
        if (m.getDeclaringClass() == Object.class)
          return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "SQLOutput";
        attributes.add(datum(args[0], c));
        return null;
      }));
    return new STRUCT(StructDescriptor.createDescriptor(data.getSQLTypeName(), c), c, attributes.toArray());
  }

  /**
   * v with the type map applied: a STRUCT whose type the map names becomes an instance of the mapped class,
   * read as SQLData or made by the class's static getORADataFactory() or getFactory().
   */
  public static Object mapped(Object v, Map<String, Class<?>> map) throws SQLException
  {
    if (!(v instanceof STRUCT) || map == null)
      return v;
    STRUCT struct = (STRUCT) v;
    Object mapping = ((Map<?, ?>) map).get(struct.getSQLTypeName());
    if (!(mapping instanceof Class))
      return v;
    Class<?> cl = (Class<?>) mapping;
    try
    {
      if (SQLData.class.isAssignableFrom(cl))
      {
        SQLData data = (SQLData) cl.getDeclaredConstructor().newInstance();
        data.readSQL(input(struct.getAttributes(), map), struct.getSQLTypeName());
        return data;
      }
      for (String name : new String[] {"getORADataFactory", "getFactory"})
        for (Method m : cl.getMethods())
          if (m.getName().equals(name) && m.getParameterCount() == 0 && Modifier.isStatic(m.getModifiers()))
          {
            Object factory = m.invoke(null);
            if (factory instanceof ORADataFactory)
              return ((ORADataFactory) factory).create(struct, Types.STRUCT);
            if (factory instanceof CustomDatumFactory)
              return ((CustomDatumFactory) factory).create(struct, Types.STRUCT);
          }
    }
    catch (ReflectiveOperationException e)
    {
      throw new SQLException("Cannot make " + cl.getName() + " from " + struct.getSQLTypeName() + ": " + e, "99999", 17049, e);
    }
    return v;
  }

  /** An SQLInput that reads the attribute values in order. */
  private static SQLInput input(Object[] attributes, Map<String, Class<?>> map)
  {
    int[] next = {0};
    boolean[] wasNull = {false};
    return (SQLInput) Proxy.newProxyInstance(Values.class.getClassLoader(), new Class<?>[] {SQLInput.class},
      (proxy, m, args) -> {
        if (m.getDeclaringClass() == Object.class)
          return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "SQLInput";
        if (m.getName().equals("wasNull"))
          return wasNull[0];
        Object v = next[0] < attributes.length ? attributes[next[0]++] : null;
        wasNull[0] = v == null;
        return m.getName().equals("readObject") ? mapped(v, map) : to(v, m.getReturnType());
      });
  }
}
