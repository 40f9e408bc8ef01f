// Stand-in for the database (a server that cannot be had here): one connection's session, i.e. its user, type map and transaction,
// served as a JDBC connection (oracle.jdbc.OracleConnection) with the driver-level queue calls.
package database;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.aq.AQAgent;
import oracle.jdbc.aq.AQDequeueOptions;
import oracle.jdbc.aq.AQEnqueueOptions;
import oracle.jdbc.aq.AQFactory;
import oracle.jdbc.aq.AQMessage;
import oracle.jdbc.aq.AQMessageProperties;
import oracle.sql.ANYDATA;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

public class Session
{
  final Database db;
  final String user;
  final String url;
  final Connection proxy;
  private final Hashtable<String, Class<?>> typeMap = new Hashtable<>();
  private final List<Runnable> commitActions = new ArrayList<>();
  private final List<Runnable> rollbackActions = new ArrayList<>();
  final Map<String, Queues.Message> positions = new HashMap<>();
  private boolean autoCommit = true;
  private boolean closed;
  boolean usingXA;        // inside an XA branch

  Session(Database db, String url, String user)
  {
    this.db = db;
    this.url = url;
    this.user = user.toUpperCase();
    this.proxy = Jdbc.proxy(this, oracle.jdbc.driver.OracleConnection.class);
  }

  void open() throws SQLException
  {
    if (closed)
      throw new SQLException("Closed Connection", "08003", 17008);
  }

  // ------------------------------------------------------------------ transaction

  /** Runs on commit, with the database locked. */
  public void onCommit(Runnable action)
  {
    commitActions.add(action);
  }

  /** Runs on rollback, with the database locked; rollback actions run last first. */
  public void onRollback(Runnable action)
  {
    rollbackActions.add(0, action);
  }

  public void commit() throws SQLException
  {
    open();
    end(commitActions);
  }

  public void rollback() throws SQLException
  {
    open();
    end(rollbackActions);
  }

  private void end(List<Runnable> actions)
  {
    synchronized (db)
    {
      List<Runnable> run = new ArrayList<>(actions);
      commitActions.clear();
      rollbackActions.clear();
      finish(run);
    }
  }

  /** Hands the work not yet committed to an XA branch: its commit actions, and its rollback actions last first. */
  void detach(List<Runnable> commits, List<Runnable> rollbacks)
  {
    synchronized (db)
    {
      commits.addAll(commitActions);
      rollbacks.addAll(0, rollbackActions);
      commitActions.clear();
      rollbackActions.clear();
    }
  }

  /** Runs the commit or the rollback actions of a piece of work, with the database locked. */
  void finish(List<Runnable> actions)
  {
    synchronized (db)
    {
      for (Runnable r : actions)
        r.run();
      db.notifyAll();
    }
  }

  public void setAutoCommit(boolean on) throws SQLException
  {
    if (on && !autoCommit)
      commit();
    autoCommit = on;
  }

  public boolean getAutoCommit()
  {
    return autoCommit;
  }

  public void close()
  {
    if (!closed)
      end(rollbackActions);
    closed = true;
  }

  public boolean isClosed()
  {
    return closed;
  }

  /**
   * The timeout is ignored and no round trip is made. The answer is just whether close was called,
   * whereas the JDBC method checks that the connection still works within the given seconds.
   */
  public boolean isValid(int timeout)
  {
    return !closed;
  }

  // ------------------------------------------------------------------ statements

  public CallableStatement prepareCall(String sql) throws SQLException
  {
    open();
    return Jdbc.proxy(new Call(this, sql), OracleCallableStatement.class);
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException
  {
    return prepareCall(sql);
  }

  public Statement createStatement() throws SQLException
  {
    return prepareCall(null);
  }

  // ------------------------------------------------------------------ connection properties

  public Map<String, Class<?>> getTypeMap()
  {
    return typeMap;
  }

  public void setTypeMap(Map<String, Class<?>> map)
  {
    typeMap.clear();
    typeMap.putAll(map);
  }

  public String getUserName()
  {
    return user;
  }

  /**
   * Always gives the login user in upper case. A real session reports its current schema, which
   * can differ from the user once the session switches schema.
   */
  public String getSchema()
  {
    return user;
  }

  public boolean getUsingXAFlag()
  {
    return usingXA;
  }

  public Connection _getPC()
  {
    return proxy;
  }

  public DatabaseMetaData getMetaData() throws SQLException
  {
    open();
    return Jdbc.proxy(new Meta(this), DatabaseMetaData.class);
  }

  /**
   * Fixed answer with nothing behind it; read committed is also the default for a real connection.
   */
  public int getTransactionIsolation()
  {
    return Connection.TRANSACTION_READ_COMMITTED;
  }

  /**
   * Always null, so callers never see a warning chain, whereas JDBC returns whatever warnings the
   * connection has gathered.
   */
  public SQLWarning getWarnings()
  {
    return null;
  }

  /**
   * Does nothing, as there are no warnings to clear.
   */
  public void clearWarnings()
  {
  }

  public String toString()
  {
    return "connection of " + user + " to " + url;
  }

  // ------------------------------------------------------------------ driver-level queue calls

  public void enqueue(String queueName, AQEnqueueOptions options, AQMessage message) throws SQLException
  {
    open();
    AQMessageProperties p = message.getMessageProperties();
    Queues.Message m = new Queues.Message();
    m.priority = p.getPriority();
    m.delay = p.getDelay();
    m.expiration = p.getExpiration();
    m.correlation = p.getCorrelation();
    m.exceptionQueue = p.getExceptionQueue();
    m.sender = agent(p.getSender());
    if (p.getRecipientList() != null)
      for (AQAgent a : p.getRecipientList())
        m.recipients.add(agent(a));
    m.payload = message.isSTRUCTPayload() ? message.getSTRUCTPayload() : message.getANYDATAPayload();
    db.queues.enqueue(this, queueName, m, options.getVisibility().ordinal() + 1,
      options.getSequenceDeviation().ordinal() + 1, options.getRelativeMessageId(), options.getTransformation());
    message.setMessageId(m.id);
    if (autoCommit)
      commit();
  }

  public AQMessage dequeue(String queueName, AQDequeueOptions options, String typeName) throws SQLException
  {
    open();
    Queues.Dequeue d = new Queues.Dequeue();
    d.consumer = options.getConsumerName();
    d.msgid = options.getDequeueMessageId();
    d.correlation = options.getCorrelation();
    d.condition = options.getCondition();
    d.mode = options.getDequeueMode().ordinal() + 1;
    d.navigation = options.getNavigation().ordinal() + 1;
    d.visibility = options.getVisibility().ordinal() + 1;
    d.wait = options.getWait();
    d.transformation = options.getTransformation();
    Queues.Message m = db.queues.dequeue(this, queueName, d, null);
    AQMessageProperties p = AQFactory.createAQMessageProperties();
    p.setPriority(m.priority);
    p.setDelay(m.delay);
    p.setExpiration((int) m.expiration);
    p.setCorrelation(m.correlation);
    p.setExceptionQueue(m.exceptionQueue);
    if (m.sender != null)
      p.setSender(agent(m.sender));
    p.setDequeued(new Timestamp(m.enqTime.getTime()), AQMessageProperties.MessageState.values()[m.state], m.attempts,
      m.originalId);
    AQMessage message = AQFactory.createAQMessage(p);
    message.setMessageId(m.id);
    Object payload = d.mode == Queues.REMOVE_NODATA ? null : Values.fetched(m.payload, proxy);
    if (payload instanceof ANYDATA)
      message.setPayload((ANYDATA) payload);
    else if (payload instanceof STRUCT && "SYS.ANYDATA".equalsIgnoreCase(typeName))
      message.setPayload(ANYDATA.convertDatum((Datum) payload));
    else if (payload instanceof STRUCT)
      message.setPayload((STRUCT) payload);
    if (autoCommit)
      commit();
    return message;
  }

  private static Queues.Agent agent(AQAgent a)
  {
    return a == null ? null : new Queues.Agent(a.getName(), a.getAddress(), a.getProtocol());
  }

  private static AQAgent agent(Queues.Agent a) throws SQLException
  {
    AQAgent agent = AQFactory.createAQAgent();
    agent.setName(a.name);
    agent.setAddress(a.address);
    agent.setProtocol(a.protocol);
    return agent;
  }

  /** The database's description: version 10.2, the session's user and URL. */
  public static class Meta
  {
    private final Session session;

    Meta(Session session)
    {
      this.session = session;
    }

    public int getDatabaseMajorVersion()
    {
      return 10;
    }

    public int getDatabaseMinorVersion()
    {
      return 2;
    }

    public String getDatabaseProductName()
    {
      return "In-memory database";
    }

    public String getDatabaseProductVersion()
    {
      return "10.2.0";
    }

    public String getDriverName()
    {
      return "In-memory database driver";
    }

    public String getDriverVersion()
    {
      return "10.2.0";
    }

    public int getDriverMajorVersion()
    {
      return 10;
    }

    public int getDriverMinorVersion()
    {
      return 2;
    }

    public int getJDBCMajorVersion()
    {
      return 4;
    }

    public int getJDBCMinorVersion()
    {
      return 0;
    }

    public String getUserName()
    {
      return session.user;
    }

    public String getURL()
    {
      return session.url;
    }

    public Connection getConnection()
    {
      return session.proxy;
    }
  }
}
