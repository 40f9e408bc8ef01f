// Stand-in for the database (a server that cannot be had here): its queueing engine. Queue tables, queues, messages with their properties
// and states, subscribers with rules, recipients, visibility with commit and rollback, dequeue modes, navigation, waits, selection by
// message id, correlation or condition, priority then enqueue-time order, fan-out; propagation schedules and grants as records.
package database;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.util.RepConversion;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public final class Queues
{
  public static final int BROWSE = 1, LOCKED = 2, REMOVE = 3, REMOVE_NODATA = 4;   // dequeue modes
  public static final int FIRST_MESSAGE = 1, NEXT_TRANSACTION = 2, NEXT_MESSAGE = 3;  // navigation
  public static final int IMMEDIATE = 1, ON_COMMIT = 2;                                // visibility
  public static final int READY = 0, WAITING = 1, PROCESSED = 2, EXPIRED = 3;         // message states
  public static final int BEFORE = 2, TOP = 3;                                         // sequence deviation

  /** A sender, recipient or subscriber (with its rule). */
  public static final class Agent
  {
    public final String name;
    public final String address;
    public final int protocol;
    public String rule;

    public Agent(String name, String address, int protocol)
    {
      this.name = name;
      this.address = address;
      this.protocol = protocol;
    }

    /** The agent of a SYS.AQ$_AGENT object (name, address, protocol). */
    public static Agent of(Object struct) throws SQLException
    {
      if (struct == null)
        return null;
      Object[] a = ((STRUCT) struct).getAttributes();
      return new Agent((String) Values.to(a[0], String.class), (String) Values.to(a.length > 1 ? a[1] : null, String.class),
        (Integer) Values.to(a.length > 2 ? a[2] : null, int.class));
    }

    public STRUCT struct(Connection c) throws SQLException
    {
      return new STRUCT(new StructDescriptor("SYS.AQ$_AGENT"), c, new Object[] {name, address, protocol});
    }

    boolean same(Agent o)
    {
      return name.equalsIgnoreCase(o.name) && (address == null ? o.address == null : address.equalsIgnoreCase(o.address));
    }

    public String toString()
    {
      return name + (address == null ? "" : "@" + address);
    }
  }

  public static final class QueueTable
  {
    public final String owner;
    public final String name;
    public final String payloadType;   // RAW or the object type
    public final boolean multiConsumer;
    public String sortOrder;
    public String comment;
    public String compatible;
    public int grouping;
    public int primaryInstance;
    public int secondaryInstance;
    public boolean secure;

    QueueTable(String owner, String name, String payloadType, boolean multiConsumer)
    {
      this.owner = owner;
      this.name = name;
      this.payloadType = payloadType;
      this.multiConsumer = multiConsumer;
    }
  }

  public static final class Queue
  {
    public final String owner;
    public final String name;
    public final QueueTable table;
    public final int type;             // 0 normal, 1 exception queue
    public int maxRetries = 5;
    public double retryDelay;
    public double retention;
    public String comment;
    public boolean enqueueEnabled;
    public boolean dequeueEnabled;
    public final List<Agent> subscribers = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();

    Queue(String owner, String name, QueueTable table, int type)
    {
      this.owner = owner;
      this.name = name;
      this.table = table;
      this.type = type;
    }

    public String fullName()
    {
      return owner + "." + name;
    }
  }

  /** A message. The caller of enqueue sets the payload and properties; the engine sets the rest. */
  public static final class Message
  {
    public byte[] id;
    public Queue queue;
    public Object payload;             // byte[] for RAW queues, else a STRUCT, OPAQUE or ANYDATA
    public int priority = 1;
    public int delay;
    public long expiration = -1;
    public String correlation;
    public String exceptionQueue;
    public Agent sender;
    public byte[] originalId;
    public Object signature;
    public final List<Agent> recipients = new ArrayList<>();
    public Timestamp enqTime;
    public int state;
    public int attempts;
    double order;
    long readyAt;
    Session pending;                   // the session whose uncommitted enqueue this is
    final Map<String, Entry> entries = new LinkedHashMap<>();

    /** The message's columns for conditions, rules and selects on its queue table (also under "tab."). */
    public Map<String, Object> row()
    {
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("msgid", id);
      r.put("corrid", correlation);
      r.put("priority", priority);
      r.put("delay", delay);
      r.put("expiration", expiration);
      r.put("enq_time", enqTime);
      r.put("state", state);
      r.put("retry_count", attempts);
      r.put("exception_queue", exceptionQueue);
      r.put("q_name", queue == null ? null : queue.name);
      r.put("sender_name", sender == null ? null : sender.name);
      r.put("sender_address", sender == null ? null : sender.address);
      r.put("sender_protocol", sender == null ? null : sender.protocol);
      r.put("original_msgid", originalId);
      r.put("user_data", payload);
      for (String column : new ArrayList<>(r.keySet()))
        r.put("tab." + column, r.get(column));
      r.put("$message", this);
      return r;
    }
  }

  /** One consumer's hold on a message: locked or removed by a session, or consumed for good. */
  static final class Entry
  {
    Session owner;
    boolean removed;
    boolean done;
  }

  public static final class Dequeue
  {
    public String consumer;
    public byte[] msgid;
    public String correlation;
    public String condition;
    public String transformation;
    public int mode = REMOVE;
    public int navigation = NEXT_MESSAGE;
    public int visibility = ON_COMMIT;
    public int wait = -1;              // seconds, -1 forever
  }

  public static final class Schedule
  {
    public final String queue;
    public final String destination;
    public final String destinationQueue;
    public Timestamp start;
    public Double duration;
    public String nextTime;
    public Double latency;
    public boolean enabled = true;

    Schedule(String queue, String destination, String destinationQueue)
    {
      this.queue = queue;
      this.destination = destination;
      this.destinationQueue = destinationQueue;
    }
  }

  private static final Comparator<Message> ORDER =
    Comparator.<Message>comparingInt(m -> m.priority).thenComparingDouble(m -> m.order);

  final Database db;
  private final Map<String, QueueTable> tables = new LinkedHashMap<>();
  private final Map<String, Queue> queues = new LinkedHashMap<>();
  /** Propagation schedules by "QUEUE DESTINATION [DESTINATION_QUEUE]". */
  public final Map<String, Schedule> schedules = new LinkedHashMap<>();
  /** Queue privileges "PRIVILEGE ON QUEUE TO GRANTEE", with their grant option. */
  public final Map<String, Boolean> grants = new LinkedHashMap<>();
  private final SecureRandom random = new SecureRandom();
  private double sequence;

  Queues(Database db)
  {
    this.db = db;
  }

  /** "[owner.]name" as {OWNER, NAME}, the owner defaulting to the session's user. */
  static String[] split(Session s, String name) throws SQLException
  {
    if (name == null || name.trim().isEmpty())
      throw Sql.error(24010, "QUEUE or QUEUE_TABLE name must be given");
    String full = Catalog.qualify(name.trim(), s.user);
    int dot = full.lastIndexOf('.');
    return new String[] {full.substring(0, dot), full.substring(dot + 1)};
  }

  // ------------------------------------------------------------------ queue tables

  public QueueTable createTable(Session s, String name, String payloadType, boolean multiConsumer) throws SQLException
  {
    synchronized (db)
    {
      String[] on = split(s, name);
      String key = on[0] + "." + on[1];
      if (tables.containsKey(key))
        throw Sql.error(24001, "cannot create QUEUE_TABLE, " + key + " already exists");
      if (payloadType == null)
        throw Sql.error(24000, "invalid value NULL, QUEUE_PAYLOAD_TYPE should be RAW or an object type");
      QueueTable t = new QueueTable(on[0], on[1],
        payloadType.equalsIgnoreCase("RAW") ? "RAW" : Catalog.qualify(payloadType, on[0]), multiConsumer);
      tables.put(key, t);
      Queue exceptions = new Queue(on[0], "AQ$_" + on[1] + "_E", t, 1);
      exceptions.comment = "exception queue";
      queues.put(exceptions.fullName(), exceptions);
      return t;
    }
  }

  public QueueTable table(Session s, String name) throws SQLException
  {
    QueueTable t = findTable(s, name);
    if (t == null)
      throw Sql.error(24002, "QUEUE_TABLE " + String.join(".", split(s, name)) + " does not exist");
    return t;
  }

  QueueTable findTable(Session s, String name) throws SQLException
  {
    synchronized (db)
    {
      return tables.get(String.join(".", split(s, name)));
    }
  }

  public List<QueueTable> tables()
  {
    synchronized (db)
    {
      return new ArrayList<>(tables.values());
    }
  }

  public void dropTable(Session s, String name, boolean force) throws SQLException
  {
    synchronized (db)
    {
      QueueTable t = table(s, name);
      for (Queue q : queues(t))
        if (q.type == 0 && !force)
          throw Sql.error(24005, "queue table " + t.owner + "." + t.name + " still has queues; drop them first or force");
      for (Queue q : queues(t))
        queues.remove(q.fullName());
      tables.remove(t.owner + "." + t.name);
    }
  }

  /** The rows of a queue table: one per message of its queues. */
  List<Map<String, Object>> rows(QueueTable t)
  {
    synchronized (db)
    {
      List<Map<String, Object>> rows = new ArrayList<>();
      for (Queue q : queues(t))
        for (Message m : q.messages)
          rows.add(m.row());
      return rows;
    }
  }

  // ------------------------------------------------------------------ queues

  public Queue createQueue(Session s, String name, String table, int type) throws SQLException
  {
    synchronized (db)
    {
      QueueTable t = table(s, table);
      String[] on = split(s, name);
      Queue q = new Queue(on[0], on[1], t, type);
      if (queues.containsKey(q.fullName()))
        throw Sql.error(24006, "cannot create QUEUE, " + q.fullName() + " already exists");
      queues.put(q.fullName(), q);
      return q;
    }
  }

  public Queue queue(Session s, String name) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queues.get(String.join(".", split(s, name)));
      if (q == null)
        throw Sql.error(24010, "QUEUE " + String.join(".", split(s, name)) + " does not exist");
      return q;
    }
  }

  public List<Queue> queues(QueueTable t)
  {
    synchronized (db)
    {
      List<Queue> list = new ArrayList<>();
      for (Queue q : queues.values())
        if (t == null || q.table == t)
          list.add(q);
      return list;
    }
  }

  public void dropQueue(Session s, String name) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, name);
      if (q.enqueueEnabled || q.dequeueEnabled)
        throw Sql.error(24011, "cannot drop QUEUE, " + q.fullName() + " should be stopped first");
      queues.remove(q.fullName());
    }
  }

  public void start(Session s, String name, boolean enqueue, boolean dequeue) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, name);
      q.enqueueEnabled |= enqueue;
      q.dequeueEnabled |= dequeue;
      db.notifyAll();
    }
  }

  public void stop(Session s, String name, boolean enqueue, boolean dequeue) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, name);
      q.enqueueEnabled &= !enqueue;
      q.dequeueEnabled &= !dequeue;
    }
  }

  // ------------------------------------------------------------------ subscribers

  public void addSubscriber(Session s, String queue, Agent agent, String rule) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, queue);
      if (!q.table.multiConsumer)
        throw Sql.error(24039, "Queue " + q.fullName() + " not created in queue table for multiple consumers");
      if (subscriber(q, agent) != null)
        throw Sql.error(24034, "application " + agent + " is already a subscriber for queue " + q.fullName());
      if (rule != null)
        Sql.expression(rule);
      agent.rule = rule;
      q.subscribers.add(agent);
    }
  }

  public void removeSubscriber(Session s, String queue, Agent agent) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, queue);
      q.subscribers.remove(existingSubscriber(q, agent));
    }
  }

  public void alterSubscriber(Session s, String queue, Agent agent, String rule) throws SQLException
  {
    synchronized (db)
    {
      Agent a = existingSubscriber(queue(s, queue), agent);
      if (rule != null)
        Sql.expression(rule);
      a.rule = rule;
    }
  }

  private static Agent subscriber(Queue q, Agent agent)
  {
    for (Agent a : q.subscribers)
      if (a.same(agent))
        return a;
    return null;
  }

  private static Agent existingSubscriber(Queue q, Agent agent) throws SQLException
  {
    Agent a = subscriber(q, agent);
    if (a == null)
      throw Sql.error(24035, "AQ agent " + agent + " is not a subscriber for queue " + q.fullName());
    return a;
  }

  // ------------------------------------------------------------------ enqueue

  /** Enqueues m on the named queue; sets its id, queue, enqueue time and state. */
  public Message enqueue(Session s, String queue, Message m, int visibility, int deviation, byte[] relative,
                         String transformation) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, queue);
      m.payload = Values.stored(m.payload);
      if (!q.enqueueEnabled)
        throw Sql.error(25207, "enqueue failed, queue " + q.fullName() + " is disabled from enqueueing");
      if (transformation != null)
        throw Sql.error(24184, "transformation " + transformation.toUpperCase() + " does not exist");
      boolean raw = q.table.payloadType.equals("RAW");
      if (raw != (m.payload instanceof byte[]) || m.payload instanceof STRUCT
          && !q.table.payloadType.equalsIgnoreCase(((STRUCT) m.payload).getSQLTypeName()))
        throw Sql.error(25215, "user_data type and queue type do not match");
      long now = System.currentTimeMillis();
      m.id = new byte[16];
      random.nextBytes(m.id);
      m.queue = q;
      m.enqTime = new Timestamp(now);
      m.readyAt = now + m.delay * 1000L;
      m.state = m.delay > 0 ? WAITING : READY;
      m.attempts = 0;
      m.order = order(q, deviation, relative);
      m.entries.clear();
      if (!q.table.multiConsumer && !m.recipients.isEmpty())
        throw Sql.error(24039, "Queue " + q.fullName() + " not created in queue table for multiple consumers");
      if (!q.table.multiConsumer)
        m.entries.put("", new Entry());
      for (Agent a : m.recipients)
        m.entries.put(a.name.toUpperCase(), new Entry());
      if (q.table.multiConsumer && m.recipients.isEmpty())
      {
        Map<String, Object> row = m.row();
        for (Agent a : q.subscribers)
          if (a.rule == null || Sql.test(Sql.expression(a.rule), row, null))
            m.entries.put(a.name.toUpperCase(), new Entry());
      }
      if (m.entries.isEmpty())
        throw Sql.error(24033, "no recipients for message");
      q.messages.add(m);
      if (visibility == IMMEDIATE)
        db.notifyAll();
      else
      {
        m.pending = s;
        s.onCommit(() -> m.pending = null);
        s.onRollback(() -> m.queue.messages.remove(m));
      }
      return m;
    }
  }

  private double order(Queue q, int deviation, byte[] relative) throws SQLException
  {
    double order = ++sequence;
    if (deviation == TOP)
      for (Message m : q.messages)
        order = Math.min(order, m.order - 1);
    else if (deviation == BEFORE)
    {
      Message rel = null;
      for (Message m : q.messages)
        if (Arrays.equals(m.id, relative))
          rel = m;
      if (rel == null)
        throw Sql.error(25237, "relative message id " + RepConversion.bArray2String(relative) + " not found in queue " + q.fullName());
      order = rel.order - 1;
      for (Message m : q.messages)
        if (m.order < rel.order)
          order = Math.max(order, (m.order + rel.order) / 2);
    }
    return order;
  }

  // ------------------------------------------------------------------ dequeue

  /** Dequeues by the options; waits as they say (call, when given, can cancel the wait). */
  public Message dequeue(Session s, String queue, Dequeue o, Call call) throws SQLException
  {
    synchronized (db)
    {
      Queue q = queue(s, queue);
      if (!q.dequeueEnabled)
        throw Sql.error(25226, "dequeue failed, queue " + q.fullName() + " is not enabled for dequeue");
      if (o.transformation != null)
        throw Sql.error(24184, "transformation " + o.transformation.toUpperCase() + " does not exist");
      String consumer = "";
      if (q.table.multiConsumer && q.type == 0)
      {
        if (o.consumer == null || o.consumer.isEmpty())
          throw Sql.error(25231, "cannot dequeue because CONSUMER_NAME not specified");
        consumer = o.consumer.toUpperCase();
      }
      else if (q.table.multiConsumer && o.consumer != null)
        consumer = o.consumer.toUpperCase();
      Sql.Expr condition = o.condition == null ? null : Sql.expression(o.condition);
      long deadline = System.currentTimeMillis() + o.wait * 1000L;
      for (;;)
      {
        Message m = find(s, q, consumer, o, condition);
        if (m != null)
        {
          take(s, m, consumer, o);
          return m;
        }
        if (o.msgid != null && !holds(s, q, consumer, o.msgid))
          throw Sql.error(25263, "no message in queue " + q.fullName() + " with message ID "
            + RepConversion.bArray2String(o.msgid));
        long left = o.wait < 0 ? 1000 : deadline - System.currentTimeMillis();
        if (o.wait == 0 || left <= 0)
          throw Sql.error(25228, "timeout or end-of-fetch during message dequeue from " + q.fullName());
        try
        {
          db.wait(Math.min(left, 1000));
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          throw Sql.error(1013, "user requested cancel of current operation");
        }
        if (call != null && call.cancelled)
          throw Sql.error(1013, "user requested cancel of current operation");
      }
    }
  }

  private Message find(Session s, Queue q, String consumer, Dequeue o, Sql.Expr condition) throws SQLException
  {
    long now = System.currentTimeMillis();
    for (Message m : new ArrayList<>(q.messages))
      if (m.pending == null && m.state != EXPIRED && m.expiration >= 0 && now >= m.readyAt + m.expiration * 1000)
        moveToExceptionQueue(m);
    List<Message> sorted = new ArrayList<>(q.messages);
    sorted.sort(ORDER);
    Message last = o.navigation == FIRST_MESSAGE || o.mode == REMOVE || o.mode == REMOVE_NODATA ? null
      : s.positions.get(q.fullName() + "|" + consumer);
    for (Message m : sorted)
    {
      Entry e = m.entries.get(consumer);
      if (e == null || e.done || m.pending != null && m.pending != s || e.owner == s && e.removed
          || e.owner != null && e.owner != s && o.mode != BROWSE)
        continue;
      if (m.state == WAITING && now < m.readyAt)
        continue;
      if (m.state == WAITING)
        m.state = READY;
      if (o.msgid != null && !Arrays.equals(o.msgid, m.id)
          || o.correlation != null && (m.correlation == null || !Sql.like(m.correlation, o.correlation, null))
          || condition != null && !Sql.test(condition, m.row(), null)
          || last != null && ORDER.compare(m, last) <= 0)
        continue;
      return m;
    }
    return null;
  }

  /** Whether the session can still get the message (it may be held by another session for now). */
  private static boolean holds(Session s, Queue q, String consumer, byte[] msgid)
  {
    for (Message m : q.messages)
    {
      Entry e = m.entries.get(consumer);
      if (Arrays.equals(m.id, msgid) && e != null && !e.done && !(e.owner == s && e.removed))
        return true;
    }
    return false;
  }

  private void take(Session s, Message m, String consumer, Dequeue o)
  {
    s.positions.put(m.queue.fullName() + "|" + consumer, m);
    Entry e = m.entries.get(consumer);
    if (o.mode == BROWSE)
      return;
    if (o.mode != LOCKED && o.visibility == IMMEDIATE)
    {
      consumed(m, e);
      return;
    }
    e.owner = s;
    e.removed = o.mode != LOCKED;
    s.onCommit(() -> {
      if (e.owner == s && e.removed)
        consumed(m, e);
      else if (e.owner == s)
        e.owner = null;
    });
    s.onRollback(() -> {
      if (e.owner != s)
        return;
      e.owner = null;
      if (!e.removed)
        return;
      e.removed = false;
      m.attempts++;
      if (m.attempts > m.queue.maxRetries)
        moveToExceptionQueue(m);
      else if (m.queue.retryDelay > 0)
      {
        m.state = WAITING;
        m.readyAt = System.currentTimeMillis() + (long) (m.queue.retryDelay * 1000);
      }
    });
  }

  private void consumed(Message m, Entry e)
  {
    e.done = true;
    e.owner = null;
    for (Entry other : m.entries.values())
      if (!other.done)
        return;
    m.queue.messages.remove(m);
  }

  /** Moves m to its exception queue (its own or its table's default) as EXPIRED; without one it is dropped. */
  private void moveToExceptionQueue(Message m)
  {
    Queue target = queues.get(Catalog.qualify(m.exceptionQueue != null ? m.exceptionQueue
      : "AQ$_" + m.queue.table.name + "_E", m.queue.owner));
    m.queue.messages.remove(m);
    m.state = EXPIRED;
    for (Entry e : m.entries.values())
    {
      e.owner = null;
      e.removed = false;
    }
    if (target != null)
    {
      m.queue = target;
      target.messages.add(m);
      db.notifyAll();
    }
  }

  // ------------------------------------------------------------------ propagation schedules and grants (records only)

  /** The schedule of queue to destination [destination queue]; create: a new one, else the existing one. */
  public Schedule schedule(Session s, String queue, String destination, String destinationQueue, boolean create)
    throws SQLException
  {
    synchronized (db)
    {
      String key = queue(s, queue).fullName() + " " + destination + (destinationQueue == null ? "" : " " + destinationQueue);
      Schedule sc = schedules.get(key);
      if (create && sc != null)
        throw Sql.error(24041, "propagation schedule exists for QUEUE " + queue + " and DESTINATION " + destination);
      if (!create && sc == null)
        throw Sql.error(24042, "no propagation schedule exists for QUEUE " + queue + " and DESTINATION " + destination);
      if (create)
        schedules.put(key, sc = new Schedule(queue(s, queue).fullName(), destination, destinationQueue));
      return sc;
    }
  }

  public void unschedule(Session s, String queue, String destination, String destinationQueue) throws SQLException
  {
    synchronized (db)
    {
      Schedule sc = schedule(s, queue, destination, destinationQueue, false);
      schedules.values().remove(sc);
    }
  }

  public void grant(Session s, String privilege, String queue, String grantee, boolean grantOption) throws SQLException
  {
    synchronized (db)
    {
      grants.put(privilege(privilege) + " ON " + queue(s, queue).fullName() + " TO " + grantee.toUpperCase(), grantOption);
    }
  }

  public void revoke(Session s, String privilege, String queue, String grantee) throws SQLException
  {
    synchronized (db)
    {
      if (grants.remove(privilege(privilege) + " ON " + queue(s, queue).fullName() + " TO " + grantee.toUpperCase()) == null)
        throw Sql.error(1927, "cannot REVOKE privileges you did not grant");
    }
  }

  private static String privilege(String privilege) throws SQLException
  {
    String p = privilege == null ? "" : privilege.trim().toUpperCase();
    if (!p.equals("ENQUEUE") && !p.equals("DEQUEUE") && !p.equals("ALL"))
      throw Sql.error(24063, "privilege " + privilege + " is not ENQUEUE, DEQUEUE or ALL");
    return p;
  }
}
