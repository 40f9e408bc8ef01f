// Stand-in for the database (a server that cannot be had here): the queue routines and dictionary views that the queue API calls
// (dbms_aqadm.*, the dbms_aqin enqueue/dequeue/subscriber routines, dbms_aqjms.aq$_get_trans_type, all_queue_tables, all_queues).
package database;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

final class AqRoutines
{
  private AqRoutines()
  {
  }

  static void register()
  {
    Database.routine("dbms_aqadm.create_queue_table", AqRoutines::createQueueTable);
    Database.routine("dbms_aqadm.alter_queue_table", AqRoutines::alterQueueTable);
    Database.routine("dbms_aqadm.drop_queue_table", c -> {
      db().queues.dropTable(c.session(), str(c, "queue_table"), bool(c, "force", false));
      autoCommit(c);
    });
    Database.routine("dbms_aqadm.create_queue", AqRoutines::createQueue);
    Database.routine("dbms_aqadm.drop_queue", c -> {
      db().queues.dropQueue(c.session(), str(c, "queue_name"));
      autoCommit(c);
    });
    Database.routine("dbms_aqadm.alter_queue", AqRoutines::alterQueue);
    Database.routine("dbms_aqadm.start_queue", c -> db().queues.start(c.session(), str(c, "queue_name"),
      bool(c, "enqueue", true), bool(c, "dequeue", true)));
    Database.routine("dbms_aqadm.stop_queue", c -> db().queues.stop(c.session(), str(c, "queue_name"),
      bool(c, "enqueue", true), bool(c, "dequeue", true)));
    Database.routine("dbms_aqadm.add_subscriber", c -> db().queues.addSubscriber(c.session(), str(c, "queue_name"),
      Queues.Agent.of(c.arg("subscriber")), str(c, "rule")));
    Database.routine("dbms_aqadm.remove_subscriber", c -> db().queues.removeSubscriber(c.session(), str(c, "queue_name"),
      Queues.Agent.of(c.arg("subscriber"))));
    Database.routine("dbms_aqadm.alter_subscriber", c -> db().queues.alterSubscriber(c.session(), str(c, "queue_name"),
      Queues.Agent.of(c.arg("subscriber")), str(c, "rule")));
    Database.routine("dbms_aqadm.schedule_propagation", c -> schedule(c, true));
    Database.routine("dbms_aqadm.alter_propagation_schedule", c -> schedule(c, false));
    Database.routine("dbms_aqadm.unschedule_propagation", c -> db().queues.unschedule(c.session(), str(c, "queue_name"),
      str(c, "destination"), str(c, "destination_queue")));
    Database.routine("dbms_aqadm.enable_propagation_schedule", c -> db().queues.schedule(c.session(),
      str(c, "queue_name"), str(c, "destination"), str(c, "destination_queue"), false).enabled = true);
    Database.routine("dbms_aqadm.disable_propagation_schedule", c -> db().queues.schedule(c.session(),
      str(c, "queue_name"), str(c, "destination"), str(c, "destination_queue"), false).enabled = false);
    Database.routine("dbms_aqadm.grant_queue_privilege", c -> db().queues.grant(c.session(), str(c, "privilege"),
      str(c, "queue_name"), str(c, "grantee"), bool(c, "grant_option", false)));
    Database.routine("dbms_aqadm.revoke_queue_privilege", c -> db().queues.revoke(c.session(), str(c, "privilege"),
      str(c, "queue_name"), str(c, "grantee")));
    for (String r : new String[] {"aq$_enqueue_raw", "aq$_enqueue_raw_no_recpl", "aq$_enqueue_obj", "aq$_enqueue_obj_no_recpl"})
      Database.routine("dbms_aqin." + r, AqRoutines::enqueue);
    Database.routine("dbms_aqin.aq$_dequeue_raw", AqRoutines::dequeue);
    Database.routine("dbms_aqin.aq$_dequeue_in", AqRoutines::dequeue);
    Database.routine("dbms_aqin.aq$_queue_subscribers", c -> {
      List<Object> agents = new ArrayList<>();
      for (Queues.Agent a : db().queues.queue(c.session(), (String) Values.to(c.arg(1), String.class)).subscribers)
        agents.add(a.struct(c.session().proxy));
      c.out(2, new ARRAY(new ArrayDescriptor("SYS.AQ$_SUBSCRIBERS"), c.session().proxy, agents.toArray()));
    });
    Database.routine("dbms_aqjms.aq$_get_trans_type", c -> {
      throw Sql.error(1403, "no data found: there is no transformation " + c.arg(1) + "." + c.arg(2));
    });
    Database.view("all_queue_tables", AqRoutines::allQueueTables);
    Database.view("all_queues", AqRoutines::allQueues);
  }

  private static Database db()
  {
    return Database.get();
  }

  static String str(Call c, String name) throws SQLException
  {
    return (String) Values.to(c.arg(name), String.class);
  }

  static boolean bool(Call c, String name, boolean dflt) throws SQLException
  {
    Object v = c.arg(name);
    return v == null ? dflt : (Boolean) Values.to(v, Boolean.class);
  }

  static Integer num(Call c, String name) throws SQLException
  {
    return (Integer) Values.to(c.arg(name), Integer.class);
  }

  static int num(Call c, String name, int dflt) throws SQLException
  {
    Integer v = num(c, name);
    return v == null ? dflt : v;
  }

  static Double dbl(Call c, String name) throws SQLException
  {
    return (Double) Values.to(c.arg(name), Double.class);
  }

  /** auto_commit => true (the default) commits the session's transaction. */
  private static void autoCommit(Call c) throws SQLException
  {
    if (bool(c, "auto_commit", true))
      c.session().commit();
  }

  private static void createQueueTable(Call c) throws SQLException
  {
    Queues.QueueTable t = db().queues.createTable(c.session(), str(c, "queue_table"), str(c, "queue_payload_type"),
      bool(c, "multiple_consumers", false));
    t.sortOrder = c.has("sort_list") ? str(c, "sort_list") : "PRIORITY, ENQ_TIME";
    t.grouping = num(c, "message_grouping", 0);
    t.comment = str(c, "comment");
    t.compatible = c.has("compatible") ? str(c, "compatible") : "10.0.0";
    t.primaryInstance = num(c, "primary_instance", 0);
    t.secondaryInstance = num(c, "secondary_instance", 0);
    t.secure = bool(c, "secure", false);
    autoCommit(c);
  }

  private static void alterQueueTable(Call c) throws SQLException
  {
    Queues.QueueTable t = db().queues.table(c.session(), str(c, "queue_table"));
    if (c.arg("comment") != null)
      t.comment = str(c, "comment");
    if (c.arg("primary_instance") != null)
      t.primaryInstance = num(c, "primary_instance");
    if (c.arg("secondary_instance") != null)
      t.secondaryInstance = num(c, "secondary_instance");
  }

  private static void createQueue(Call c) throws SQLException
  {
    Queues.Queue q = db().queues.createQueue(c.session(), str(c, "queue_name"), str(c, "queue_table"),
      num(c, "queue_type", 0));
    if (num(c, "max_retries") != null)
      q.maxRetries = num(c, "max_retries");
    q.retryDelay = dbl(c, "retry_delay") == null ? 0 : dbl(c, "retry_delay");
    q.retention = dbl(c, "retention_time") == null ? 0 : dbl(c, "retention_time");
    q.comment = str(c, "comment");
    autoCommit(c);
  }

  private static void alterQueue(Call c) throws SQLException
  {
    Queues.Queue q = db().queues.queue(c.session(), str(c, "queue_name"));
    if (num(c, "max_retries") != null)
      q.maxRetries = num(c, "max_retries");
    if (dbl(c, "retry_delay") != null)
      q.retryDelay = dbl(c, "retry_delay");
    if (dbl(c, "retention_time") != null)
      q.retention = dbl(c, "retention_time");
    if (str(c, "comment") != null)
      q.comment = str(c, "comment");
    autoCommit(c);
  }

  private static void schedule(Call c, boolean create) throws SQLException
  {
    Queues.Schedule sc = db().queues.schedule(c.session(), str(c, "queue_name"), str(c, "destination"),
      str(c, "destination_queue"), create);
    if (create)
      sc.start = (Timestamp) Values.to(c.arg("start_time"), Timestamp.class);
    sc.duration = dbl(c, "duration");
    sc.nextTime = str(c, "next_time");
    sc.latency = dbl(c, "latency");
  }

  /** dbms_aqin.aq$_enqueue_raw|obj[_no_recpl](queue_name => ?, ..., msgid => ? OUT, ...). */
  private static void enqueue(Call c) throws SQLException
  {
    Queues.Message m = new Queues.Message();
    if (str(c, "sender_name") != null)
      m.sender = new Queues.Agent(str(c, "sender_name"), str(c, "sender_addr"), num(c, "sender_protocol", 0));
    m.originalId = (byte[]) Values.to(c.arg("original_msgid"), byte[].class);
    m.correlation = str(c, "correlation");
    m.priority = num(c, "priority", 1);
    m.delay = num(c, "delay", 0);
    m.expiration = c.arg("expiration") == null ? -1 : (Long) Values.to(c.arg("expiration"), Long.class);
    m.exceptionQueue = str(c, "exception_queue");
    m.payload = c.routine().startsWith("dbms_aqin.aq$_enqueue_raw") ? c.arg("raw_user_data") : c.arg("object_user_data");
    m.signature = c.arg("signature");
    if (c.arg("recipients") != null)
      for (Object agent : ((ARRAY) c.arg("recipients")).getOracleArray())
        m.recipients.add(Queues.Agent.of(agent));
    db().queues.enqueue(c.session(), str(c, "queue_name"), m, num(c, "visibility", Queues.ON_COMMIT),
      num(c, "sequence_deviation", 0), (byte[]) Values.to(c.arg("relative_msgid"), byte[].class), str(c, "transformation"));
    c.out("msgid", m.id);
  }

  /**
   * dbms_aqin.aq$_dequeue_raw|in(?, ...) by position: IN 1 queue, 2 consumer, 3 msgid, 4 correlation, 5 mode, 6 navigation,
   * 7 visibility, 8 wait; OUT 9 enqueue time, 10 state, 11 msgid, 12 correlation, 13 priority, 14 delay, 15 expiration,
   * 16 attempts, 17 exception queue, 18 recipients, 19-21 sender, 22 original msgid; IN 23 payload type; OUT 24 RAW payload,
   * [25 object payload]; then, in the longer form, IN condition, IN signature, OUT signature, IN transformation.
   */
  private static void dequeue(Call c) throws SQLException
  {
    boolean raw = c.routine().endsWith("raw");
    int extra = raw ? 25 : 26;
    Queues.Dequeue d = new Queues.Dequeue();
    d.consumer = (String) Values.to(c.arg(2), String.class);
    d.msgid = (byte[]) Values.to(c.arg(3), byte[].class);
    d.correlation = (String) Values.to(c.arg(4), String.class);
    d.mode = c.arg(5) == null ? Queues.REMOVE : (Integer) Values.to(c.arg(5), Integer.class);
    d.navigation = c.arg(6) == null ? Queues.NEXT_MESSAGE : (Integer) Values.to(c.arg(6), Integer.class);
    d.visibility = c.arg(7) == null ? Queues.ON_COMMIT : (Integer) Values.to(c.arg(7), Integer.class);
    d.wait = c.arg(8) == null ? -1 : (Integer) Values.to(c.arg(8), Integer.class);
    if (c.args() > extra)
    {
      d.condition = (String) Values.to(c.arg(extra), String.class);
      d.transformation = (String) Values.to(c.arg(extra + 3), String.class);
    }
    Queues.Message m = db().queues.dequeue(c.session(), (String) Values.to(c.arg(1), String.class), d, c);
    c.out(9, m.enqTime);
    c.out(10, m.state);
    c.out(11, m.id);
    c.out(12, m.correlation);
    c.out(13, m.priority);
    c.out(14, m.delay);
    c.out(15, m.expiration);
    c.out(16, m.attempts);
    c.out(17, m.exceptionQueue);
    List<Object> recipients = new ArrayList<>();
    for (Queues.Agent a : m.recipients)
      recipients.add(a.struct(c.session().proxy));
    c.out(18, recipients.isEmpty() ? null
      : new ARRAY(new ArrayDescriptor("SYS.AQ$_RECIPIENTS"), c.session().proxy, recipients.toArray()));
    c.out(19, m.sender == null ? null : m.sender.name);
    c.out(20, m.sender == null ? null : m.sender.address);
    c.out(21, m.sender == null ? 0 : m.sender.protocol);
    c.out(22, m.originalId);
    Object payload = d.mode == Queues.REMOVE_NODATA ? null : m.payload;
    c.out(24, raw ? payload : null);
    if (!raw)
      c.out(25, payload);
    if (c.args() > extra)
      c.out(extra + 2, m.signature);
  }

  private static List<Map<String, Object>> allQueueTables(Session s)
  {
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Queues.QueueTable t : Database.get().queues.tables())
    {
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("owner", t.owner);
      r.put("queue_table", t.name);
      r.put("type", t.payloadType.equals("RAW") ? "RAW" : "OBJECT");
      r.put("object_type", t.payloadType.equals("RAW") ? null : t.payloadType);
      r.put("sort_order", t.sortOrder);
      r.put("recipients", t.multiConsumer ? "MULTIPLE" : "SINGLE");
      r.put("message_grouping", t.grouping == 1 ? "TRANSACTIONAL" : "NONE");
      r.put("compatible", t.compatible);
      r.put("primary_instance", t.primaryInstance);
      r.put("secondary_instance", t.secondaryInstance);
      r.put("user_comment", t.comment);
      r.put("secure", t.secure ? "YES" : "NO");
      rows.add(r);
    }
    return rows;
  }

  private static List<Map<String, Object>> allQueues(Session s) throws SQLException
  {
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Queues.Queue q : Database.get().queues.queues(null))
    {
      Map<String, Object> r = new LinkedHashMap<>();
      r.put("owner", q.owner);
      r.put("name", q.name);
      r.put("queue_table", q.table.name);
      r.put("queue_type", q.type == 1 ? "EXCEPTION_QUEUE" : "NORMAL_QUEUE");
      r.put("max_retries", q.maxRetries);
      r.put("retry_delay", q.retryDelay);
      r.put("enqueue_enabled", q.enqueueEnabled ? "YES" : "NO");
      r.put("dequeue_enabled", q.dequeueEnabled ? "YES" : "NO");
      r.put("retention", q.retention < 0 ? "FOREVER" : Values.decimal(q.retention).stripTrailingZeros().toPlainString());
      r.put("user_comment", q.comment);
      rows.add(r);
    }
    return rows;
  }
}
