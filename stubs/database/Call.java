// Stand-in for the database (a server that cannot be had here): one statement of a connection (SELECT, CREATE TYPE or a PL/SQL block),
// its binds by position or by name, its run and its OUT values. A block runs the Routine registered for the routine it calls.
package database;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.TIMESTAMP;

public class Call
{
  /** One argument of the called routine: its name (null when positional) and its value's tokens. */
  private static final class Arg
  {
    String name;
    List<Sql.Token> value;
    Sql.Expr expr;
  }

  final Session session;
  private final String text;
  private List<Sql.Token> tokens;
  private String routine;
  private List<Arg> args = new ArrayList<>();
  private final Map<Integer, Object> in = new HashMap<>();
  private final Map<Integer, Object> out = new HashMap<>();
  private final Map<Integer, String> outTypeNames = new HashMap<>();
  private Rows results;
  private int updateCount = -1;
  private boolean wasNull, closed;
  private int queryTimeout;
  volatile boolean cancelled;

  Call(Session session, String text)
  {
    this.session = session;
    this.text = text;
  }

  // ------------------------------------------------------------------ for routines

  public Session session()
  {
    return session;
  }

  public String text()
  {
    return text;
  }

  /** The lower-case dotted name of the routine that the block calls first (a leading '.' for a method of a bound object). */
  public String routine()
  {
    return routine;
  }

  /** The number of arguments of the called routine. */
  public int args()
  {
    return args.size();
  }

  public boolean has(String name)
  {
    return find(name) != null;
  }

  /** The value of the named argument (a bind's value or a literal), null when it is absent. */
  public Object arg(String name) throws SQLException
  {
    Arg a = find(name);
    return a == null ? null : value(a);
  }

  /** The value of the 1-based positional argument. */
  public Object arg(int position) throws SQLException
  {
    return value(args.get(position - 1));
  }

  /** Sets the OUT value of the named argument, which must be a bind marker. */
  public void out(String name, Object value) throws SQLException
  {
    result(marker(find(name), name), value);
  }

  public void out(int position, Object value) throws SQLException
  {
    result(marker(args.get(position - 1), "#" + position), value);
  }

  /** The value bound to marker n (1-based, in order of appearance). */
  public Object param(int marker)
  {
    return in.get(marker);
  }

  /** Sets the OUT value of marker n. */
  public void result(int marker, Object value)
  {
    out.put(marker, value);
  }

  /** The type name registered for OUT marker n (registerOutParameter(n, type, name)), or null. */
  public String registeredType(int marker)
  {
    return outTypeNames.get(marker);
  }

  /** The bind values, binds[n] for marker n. */
  public Object[] binds()
  {
    int n = 0;
    for (Sql.Token t : tokens)
      n = Math.max(n, t.marker);
    Object[] binds = new Object[n + 1];
    for (Map.Entry<Integer, Object> e : in.entrySet())
      if (e.getKey() <= n)
        binds[e.getKey()] = e.getValue();
    return binds;
  }

  private Arg find(String name)
  {
    for (Arg a : args)
      if (name.equalsIgnoreCase(a.name))
        return a;
    return null;
  }

  private Object value(Arg a) throws SQLException
  {
    if (a.expr == null)
      a.expr = Sql.expression(a.value);
    return a.expr.eval(new HashMap<>(), binds());
  }

  private static int marker(Arg a, String name) throws SQLException
  {
    if (a == null || a.value.size() != 1 || a.value.get(0).kind != '?')
      throw Sql.error(6550, "argument " + name + " is not an OUT bind");
    return a.value.get(0).marker;
  }

  // ------------------------------------------------------------------ parsing and running

  private void parse() throws SQLException
  {
    if (tokens != null)
      return;
    if (text == null)
      throw new SQLException("No SQL statement given", "99999", 17104);
    tokens = Sql.tokens(text);
    int begin = 0;
    while (begin < tokens.size() && !tokens.get(begin).is("begin"))
      begin++;
    for (int i = begin + 1; i < tokens.size() && routine == null; i++)
      if (tokens.get(i).is("(") && tokens.get(i - 1).kind == 'i' && !tokens.get(i - 1).is("if"))
      {
        int start = i - 1;
        while (start >= 2 && tokens.get(start - 1).is(".") && tokens.get(start - 2).kind == 'i')
          start -= 2;
        StringBuilder name = new StringBuilder(start > 0 && tokens.get(start - 1).is(".") ? "." : "");
        for (int k = start; k < i; k++)
          name.append(tokens.get(k).text.toLowerCase());
        routine = name.toString();
        args = new ArrayList<>();
        int depth = 0;
        Arg arg = new Arg();
        arg.value = new ArrayList<>();
        for (int k = i + 1; k < tokens.size(); k++)
        {
          Sql.Token t = tokens.get(k);
          depth += t.is("(") ? 1 : t.is(")") ? -1 : 0;
          if (depth < 0 || depth == 0 && t.is(","))
          {
            if (!arg.value.isEmpty() || depth == 0)
              args.add(arg);
            arg = new Arg();
            arg.value = new ArrayList<>();
            if (depth < 0)
              break;
          }
          else if (depth == 0 && arg.value.size() == 1 && arg.name == null && t.is("=>"))
            arg.name = arg.value.remove(0).text;
          else
            arg.value.add(t);
        }
      }
  }

  public boolean execute() throws SQLException
  {
    open();
    parse();
    cancelled = false;
    results = null;
    updateCount = -1;
    String head = tokens.isEmpty() ? "" : tokens.get(0).text.toLowerCase();
    if (head.equals("select"))
    {
      results = Sql.select(session, text, binds());
      results.statement = Jdbc.proxy(this, oracle.jdbc.OracleCallableStatement.class);
      results.typeMap = session.getTypeMap();
    }
    else if (head.equals("create") && tokens.size() > 1 && tokens.get(1).text.matches("or|type"))
      session.db.catalog.create(text, session.user);
    else if (head.equals("begin") || head.equals("declare"))
    {
      Routine r = routine == null ? null : Database.routine(routine);
      if (r == null)
        throw Sql.error(6550, "PLS-00201: identifier '" + (routine == null ? text : routine).toUpperCase()
          + "' must be declared");
      r.run(this);
      updateCount = 1;
    }
    else
      throw Sql.error(900, "invalid SQL statement: " + text);
    if (session.getAutoCommit())
      session.commit();
    return results != null;
  }

  public ResultSet executeQuery() throws SQLException
  {
    execute();
    return getResultSet();
  }

  public int executeUpdate() throws SQLException
  {
    execute();
    // A SELECT runs and gives 0 here, where JDBC's executeUpdate throws for a statement that
    // returns a result set.
    return Math.max(updateCount, 0);
  }

  public boolean execute(String sql) throws SQLException
  {
    // Runs the text as a separate statement with no binds and takes over its results. JDBC instead
    // rejects execute(String) on a prepared or callable statement with an SQLException.
    Call c = new Call(session, sql);
    boolean result = c.execute();
    results = c.results;
    updateCount = c.updateCount;
    return result;
  }

  public ResultSet executeQuery(String sql) throws SQLException
  {
    execute(sql);
    return getResultSet();
  }

  public int executeUpdate(String sql) throws SQLException
  {
    execute(sql);
    return Math.max(updateCount, 0);
  }

  public ResultSet getResultSet()
  {
    // With no current result set this returns an empty one, whereas JDBC's getResultSet returns
    // null.
    return Jdbc.proxy(results != null ? results : new Rows(new String[0], new ArrayList<>()), OracleResultSet.class);
  }

  public int getUpdateCount()
  {
    return results != null ? -1 : updateCount;
  }

  public boolean getMoreResults()
  {
    results = null;
    updateCount = -1;
    return false;
  }

  public void cancel()
  {
    cancelled = true;
    synchronized (session.db)
    {
      session.db.notifyAll();
    }
  }

  public void close()
  {
    // Only marks this statement closed and leaves any returned result set open, whereas JDBC also
    // closes the statement's current ResultSet.
    closed = true;
  }

  public boolean isClosed()
  {
    return closed;
  }

  public Connection getConnection()
  {
    return session.proxy;
  }

  public void setQueryTimeout(int seconds)
  {
    // The timeout is only stored and read back; unlike a JDBC driver, nothing here cuts a run
    // short when it expires.
    queryTimeout = seconds;
  }

  public int getQueryTimeout()
  {
    return queryTimeout;
  }

  public SQLWarning getWarnings()
  {
    return null;
  }

  public void clearWarnings()
  {
  }

  private void open() throws SQLException
  {
    if (closed)
      throw new SQLException("Closed Statement", "99999", 17009);
    session.open();
  }

  // ------------------------------------------------------------------ binds by position

  private void bind(int index, Object value) throws SQLException
  {
    open();
    in.put(index, Values.datum(value, session.proxy));
  }

  public void clearParameters()
  {
    in.clear();
    out.clear();
    outTypeNames.clear();
  }

  public void setNull(int i, int sqlType) throws SQLException
  {
    bind(i, null);
  }

  public void setNull(int i, int sqlType, String typeName) throws SQLException
  {
    bind(i, null);
  }

  public void setString(int i, String v) throws SQLException
  {
    bind(i, v);
  }

  public void setInt(int i, int v) throws SQLException
  {
    bind(i, v);
  }

  public void setLong(int i, long v) throws SQLException
  {
    bind(i, v);
  }

  public void setDouble(int i, double v) throws SQLException
  {
    bind(i, v);
  }

  public void setFloat(int i, float v) throws SQLException
  {
    bind(i, v);
  }

  public void setBoolean(int i, boolean v) throws SQLException
  {
    bind(i, v);
  }

  public void setBigDecimal(int i, BigDecimal v) throws SQLException
  {
    bind(i, v);
  }

  public void setBytes(int i, byte[] v) throws SQLException
  {
    bind(i, v);
  }

  public void setTimestamp(int i, Timestamp v) throws SQLException
  {
    bind(i, v);
  }

  public void setObject(int i, Object v) throws SQLException
  {
    bind(i, v);
  }

  public void setObject(int i, Object v, int sqlType) throws SQLException
  {
    // sqlType is ignored and the value is bound as given, whereas JDBC converts the value to that
    // SQL type.
    bind(i, v);
  }

  public void setORAData(int i, ORAData v) throws SQLException
  {
    bind(i, v);
  }

  public void setCustomDatum(int i, CustomDatum v) throws SQLException
  {
    bind(i, v);
  }

  public void setBLOB(int i, BLOB v) throws SQLException
  {
    bind(i, v);
  }

  public void setCLOB(int i, CLOB v) throws SQLException
  {
    bind(i, v);
  }

  public void setBFILE(int i, BFILE v) throws SQLException
  {
    bind(i, v);
  }

  public void setArray(int i, Array v) throws SQLException
  {
    bind(i, v);
  }

  public void registerOutParameter(int i, int sqlType) throws SQLException
  {
    open();
    outTypeNames.remove(i);
  }

  public void registerOutParameter(int i, int sqlType, String typeName) throws SQLException
  {
    open();
    outTypeNames.put(i, typeName == null ? null : typeName.toUpperCase());
  }

  // ------------------------------------------------------------------ binds by name

  private int named(String name) throws SQLException
  {
    parse();
    return marker(find(name), name);
  }

  public void setString(String name, String v) throws SQLException
  {
    bind(named(name), v);
  }

  public void setInt(String name, int v) throws SQLException
  {
    bind(named(name), v);
  }

  public void setLong(String name, long v) throws SQLException
  {
    bind(named(name), v);
  }

  public void setBytes(String name, byte[] v) throws SQLException
  {
    bind(named(name), v);
  }

  public void setObject(String name, Object v) throws SQLException
  {
    bind(named(name), v);
  }

  public void setObject(String name, Object v, int sqlType) throws SQLException
  {
    bind(named(name), v);
  }

  public void setNull(String name, int sqlType) throws SQLException
  {
    bind(named(name), null);
  }

  public void setNull(String name, int sqlType, String typeName) throws SQLException
  {
    bind(named(name), null);
  }

  public void registerOutParameter(String name, int sqlType) throws SQLException
  {
    registerOutParameter(named(name), sqlType);
  }

  public void registerOutParameter(String name, int sqlType, String typeName) throws SQLException
  {
    registerOutParameter(named(name), sqlType, typeName);
  }

  // ------------------------------------------------------------------ OUT values

  private Object value(int i, Class<?> type) throws SQLException
  {
    open();
    // A marker never set as OUT still reads back its bound IN value, whereas a JDBC callable
    // statement fails for a parameter not registered as OUT.
    Object v = out.containsKey(i) ? out.get(i) : in.get(i);
    wasNull = v == null;
    return Values.to(v, type);
  }

  public boolean wasNull()
  {
    return wasNull;
  }

  public String getString(int i) throws SQLException
  {
    return (String) value(i, String.class);
  }

  public int getInt(int i) throws SQLException
  {
    return (Integer) value(i, int.class);
  }

  public long getLong(int i) throws SQLException
  {
    return (Long) value(i, long.class);
  }

  public double getDouble(int i) throws SQLException
  {
    return (Double) value(i, double.class);
  }

  public float getFloat(int i) throws SQLException
  {
    return (Float) value(i, float.class);
  }

  public boolean getBoolean(int i) throws SQLException
  {
    return (Boolean) value(i, boolean.class);
  }

  public BigDecimal getBigDecimal(int i) throws SQLException
  {
    return (BigDecimal) value(i, BigDecimal.class);
  }

  public byte[] getBytes(int i) throws SQLException
  {
    return (byte[]) value(i, byte[].class);
  }

  public Timestamp getTimestamp(int i) throws SQLException
  {
    return (Timestamp) value(i, Timestamp.class);
  }

  public TIMESTAMP getTIMESTAMP(int i) throws SQLException
  {
    return (TIMESTAMP) value(i, TIMESTAMP.class);
  }

  public Object getObject(int i) throws SQLException
  {
    return Values.mapped(Values.fetched(value(i, Object.class), session.proxy), session.getTypeMap());
  }

  public Object getObject(int i, Map<String, Class<?>> map) throws SQLException
  {
    return Values.mapped(value(i, Object.class), map);
  }

  public ORAData getORAData(int i, ORADataFactory factory) throws SQLException
  {
    return factory.create((Datum) value(i, Datum.class), java.sql.Types.STRUCT);
  }

  public CustomDatum getCustomDatum(int i, CustomDatumFactory factory) throws SQLException
  {
    return factory.create((Datum) value(i, Datum.class), java.sql.Types.STRUCT);
  }

  public ARRAY getARRAY(int i) throws SQLException
  {
    return (ARRAY) value(i, ARRAY.class);
  }

  public Array getArray(int i) throws SQLException
  {
    return getARRAY(i);
  }

  public BLOB getBLOB(int i) throws SQLException
  {
    return (BLOB) value(i, BLOB.class);
  }

  public CLOB getCLOB(int i) throws SQLException
  {
    return (CLOB) value(i, CLOB.class);
  }

  public BFILE getBFILE(int i) throws SQLException
  {
    return (BFILE) value(i, BFILE.class);
  }

  public Blob getBlob(int i) throws SQLException
  {
    return getBLOB(i);
  }

  public Clob getClob(int i) throws SQLException
  {
    return getCLOB(i);
  }

  public String getString(String name) throws SQLException
  {
    return getString(named(name));
  }

  public int getInt(String name) throws SQLException
  {
    return getInt(named(name));
  }

  public long getLong(String name) throws SQLException
  {
    return getLong(named(name));
  }

  public byte[] getBytes(String name) throws SQLException
  {
    return getBytes(named(name));
  }

  public Object getObject(String name) throws SQLException
  {
    return getObject(named(name));
  }

  public String toString()
  {
    return text;
  }
}
