// Stand-in for the database (a server that cannot be had here): the JMS provider's routines (dbms_aqjms.aq$_jms_enqueue, the array
// enqueue and dequeue), the LOB functions of ANYDATA queues and v$version; and the JMS selector's rule language: the header fields
// "JMSMessageID", "JMSTimestamp", "JMSType", "JMSDeliveryMode" and jms_property('name') of a JMS message.
package database;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.jdbc.util.RepConversion;
import oracle.sql.ANYDATA;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

final class JmsRoutines implements Sql.Resolver
{
  static void register()
  {
    Catalog c = Database.get().catalog;
    c.defineObject("SYS.AQ$_JMS_HEADER", "REPLYTO", "TYPE", "USERID", "PROPERTIES");
    c.defineObject("SYS.AQ$_JMS_USERPROPERTY", "NAME", "TYPE", "STR_VALUE", "NUM_VALUE");
    c.defineCollection("SYS.AQ$_JMS_USERPROPARRAY", "SYS.AQ$_JMS_USERPROPERTY");
    c.defineObject("SYS.AQ$_JMS_TEXT_MESSAGE", "HEADER", "TEXT_LEN", "TEXT_VC", "TEXT_LOB");
    for (String t : new String[] {"BYTES", "STREAM", "MAP", "OBJECT"})
      c.defineObject("SYS.AQ$_JMS_" + t + "_MESSAGE", "HEADER", "BYTES_LEN", "BYTES_RAW", "BYTES_LOB");
    c.defineObject("SYS.AQ$_JMS_MESSAGE", "HEADER", "MESSAGE_TYPE", "TEXT_LEN", "TEXT_VC", "TEXT_LOB", "BYTES_LEN",
      "BYTES_RAW", "BYTES_LOB");
    Database.routine("dbms_aqjms.aq$_jms_enqueue", JmsRoutines::enqueue);
    Database.routine("dbms_aqjms.aq$_jms_array_enqueue", JmsRoutines::arrayEnqueue);
    Database.routine("dbms_aqjms.aq$_jms_array_dequeue", JmsRoutines::arrayDequeue);
    Database.view("v$version", s -> Collections.singletonList(
      Collections.<String, Object>singletonMap("banner", "In-memory database 10.2.0")));
    Sql.addResolver(new JmsRoutines());
  }

  /**
   * dbms_aqjms.aq$_jms_enqueue(queue_name => ?, ..., jms_message => ?, msgid => ? OUT, ..., gen_payload => ?,
   * create_new_lob => ?, ...): the queue API's enqueue of the JMS payload. create_new_lob => 1 puts an empty LOB in the payload for
   * a body written afterwards; gen_payload => 1 turns the typed payload into the generic SYS.AQ$_JMS_MESSAGE; a queue of
   * SYS.ANYDATA gets the payload wrapped in an ANYDATA.
   */
  private static void enqueue(Call c) throws SQLException
  {
    STRUCT payload = (STRUCT) c.arg("jms_message");
    if (AqRoutines.bool(c, "create_new_lob", false))
      newLob(payload);
    Queues.Queue q = c.session().db.queues.queue(c.session(), AqRoutines.str(c, "queue_name"));
    if (AqRoutines.bool(c, "gen_payload", false))
      AqRoutines.enqueue(c, generic(payload, c.session().proxy));
    else if (q.table.payloadType.equals("SYS.ANYDATA"))
      AqRoutines.enqueue(c, new ANYDATA(payload));
    else
      AqRoutines.enqueue(c, payload);
  }

  /** The generic payload of a typed one: header, message type (0 text ... 4 object), text or bytes body. */
  private static STRUCT generic(STRUCT typed, Connection conn) throws SQLException
  {
    Object[] a = typed.getAttributes(), g = new Object[8];
    String kind = typed.getSQLTypeName().replaceAll("^SYS\\.AQ\\$_JMS_|_MESSAGE$", "");
    int type = java.util.Arrays.asList("TEXT", "BYTES", "STREAM", "MAP", "OBJECT").indexOf(kind);
    g[0] = a[0];
    g[1] = type;
    System.arraycopy(a, 1, g, type == 0 ? 2 : 5, 3);
    return new STRUCT(new StructDescriptor("SYS.AQ$_JMS_MESSAGE"), conn, g);
  }

  private static void newLob(STRUCT payload)
  {
    List<String> names = Database.get().catalog.attributes(payload.getSQLTypeName());
    Object[] a = payload.getAttributes();
    int text = names.indexOf("TEXT_LOB"), bytes = names.indexOf("BYTES_LOB");
    if (text >= 0 && a[text - 1] == null && a[text - 2] != null)
      a[text] = new CLOB(null);
    else if (bytes >= 0 && a[bytes - 1] == null)
      a[bytes] = new BLOB(null);
  }

  /**
   * dbms_aqjms.aq$_jms_array_enqueue(?, ...) by position: IN 1 queue, 2 payloads, 3 count, 4 message properties
   * (SYS.AQ$_JMS_MESSAGE_PROPERTY), 5 visibility, 6 relative msgid, 7 sequence deviation, 8 transformation; OUT 9 message ids,
   * 10 errors (SYS.AQ$_JMS_ARRAY_ERROR_INFO at the failed positions, else null), 11 messages enqueued.
   */
  private static void arrayEnqueue(Call c) throws SQLException
  {
    Session s = c.session();
    String queue = (String) Values.to(c.arg(1), String.class);
    Object[] payloads = ((ARRAY) c.arg(2)).getOracleArray();
    Object[] props = ((ARRAY) c.arg(4)).getOracleArray();
    int count = Math.min(payloads.length, (Integer) Values.to(c.arg(3), int.class));
    byte[][] ids = new byte[count][];
    Object[] errors = new Object[count];
    boolean failed = false;
    int done = 0;
    for (int i = 0; i < count; i++)
    {
      Object[] p = ((STRUCT) props[i]).getAttributes();
      Queues.Message m = new Queues.Message();
      m.payload = payloads[i];
      m.priority = p[0] == null ? 1 : (Integer) Values.to(p[0], Integer.class);
      m.delay = p[1] == null ? 0 : (Integer) Values.to(p[1], Integer.class);
      m.expiration = p[2] == null ? -1 : (Long) Values.to(p[2], Long.class);
      m.correlation = (String) Values.to(p[3], String.class);
      if (p[5] != null)
        for (Object agent : ((ARRAY) p[5]).getOracleArray())
          m.recipients.add(Queues.Agent.of(agent));
      m.exceptionQueue = (String) Values.to(p[6], String.class);
      m.sender = Queues.Agent.of(p[9]);
      m.signature = p[11];
      try
      {
        s.db.queues.enqueue(s, queue, m, c.arg(5) == null ? Queues.ON_COMMIT : (Integer) Values.to(c.arg(5), int.class),
          c.arg(7) == null ? 0 : (Integer) Values.to(c.arg(7), int.class), (byte[]) Values.to(c.arg(6), byte[].class),
          (String) Values.to(c.arg(8), String.class));
        ids[i] = m.id;
        done++;
      }
      catch (SQLException e)
      {
        failed = true;
        errors[i] = new STRUCT(new StructDescriptor("SYS.AQ$_JMS_ARRAY_ERROR_INFO"), s.proxy,
          new Object[] {i, e.getErrorCode(), e.getMessage()});
      }
    }
    c.out(9, new ARRAY(new ArrayDescriptor("SYS.AQ$_JMS_ARRAY_MSGIDS"), s.proxy, ids));
    c.out(10, failed ? new ARRAY(new ArrayDescriptor("SYS.AQ$_JMS_ARRAY_ERRORS"), s.proxy, errors) : null);
    c.out(11, done);
  }

  /**
   * dbms_aqjms.aq$_jms_array_dequeue(?, ...) by position: IN 1 queue, 2 batch size, 3 consumer, 4 mode, 5 navigation,
   * 6 visibility, 7 wait, 8 correlation, 9 condition, 10 signature, 11 transformation; OUT 12 message properties, 13 payloads
   * (of the registered collection type), 14 message ids, 15 messages dequeued. The first message is waited for as asked.
   */
  private static void arrayDequeue(Call c) throws SQLException
  {
    Session s = c.session();
    Connection conn = s.proxy;
    Queues.Dequeue d = new Queues.Dequeue();
    d.consumer = (String) Values.to(c.arg(3), String.class);
    d.mode = c.arg(4) == null ? Queues.REMOVE : (Integer) Values.to(c.arg(4), Integer.class);
    d.navigation = c.arg(5) == null ? Queues.NEXT_MESSAGE : (Integer) Values.to(c.arg(5), Integer.class);
    d.visibility = c.arg(6) == null ? Queues.ON_COMMIT : (Integer) Values.to(c.arg(6), Integer.class);
    d.wait = c.arg(7) == null ? -1 : (Integer) Values.to(c.arg(7), Integer.class);
    d.correlation = (String) Values.to(c.arg(8), String.class);
    d.condition = (String) Values.to(c.arg(9), String.class);
    d.transformation = (String) Values.to(c.arg(11), String.class);
    String queue = (String) Values.to(c.arg(1), String.class);
    int batch = (Integer) Values.to(c.arg(2), int.class);
    List<Object> props = new ArrayList<>(), payloads = new ArrayList<>(), ids = new ArrayList<>();
    while (ids.size() < batch)
    {
      Queues.Message m;
      try
      {
        m = s.db.queues.dequeue(s, queue, d, c);
      }
      catch (SQLException e)
      {
        if (e.getErrorCode() != 25228 || ids.isEmpty())
          throw e;
        break;
      }
      List<Object> recipients = new ArrayList<>();
      for (Queues.Agent a : m.recipients)
        recipients.add(a.struct(conn));
      props.add(new STRUCT(new StructDescriptor("SYS.AQ$_JMS_MESSAGE_PROPERTY"), conn, new Object[] {m.priority, m.delay,
        (int) m.expiration, m.correlation, m.attempts, recipients.isEmpty() ? null
          : new ARRAY(new ArrayDescriptor("SYS.AQ$_RECIPIENTS"), conn, recipients.toArray()), m.exceptionQueue, m.enqTime,
        m.state, m.sender == null ? null : m.sender.struct(conn), m.originalId, m.signature}));
      payloads.add(d.mode == Queues.REMOVE_NODATA ? null : m.payload);
      ids.add(m.id);
      d.wait = 0;
      d.navigation = Queues.NEXT_MESSAGE;
    }
    c.out(12, new ARRAY(new ArrayDescriptor("SYS.AQ$_JMS_MESSAGE_PROPERTIES"), conn, props.toArray()));
    c.out(13, new ARRAY(new ArrayDescriptor(c.registeredType(13)), conn, payloads.toArray()));
    c.out(14, new ARRAY(new ArrayDescriptor("SYS.AQ$_JMS_ARRAY_MSGIDS"), conn, ids.toArray(new byte[0][])));
    c.out(15, ids.size());
  }

  // ------------------------------------------------------------------ the JMS selector's rule language

  /** The JMS header fields of the message of the row. */
  public Object identifier(Map<String, Object> row, String name) throws SQLException
  {
    Object msg = row.get("$message");
    if (!(msg instanceof Queues.Message))
      return NONE;
    Queues.Message m = (Queues.Message) msg;
    switch (name)
    {
      case "JMSMessageID": return m.id == null ? null : "ID:" + RepConversion.bArray2String(m.id);
      case "JMSTimestamp": return m.enqTime == null ? null : BigDecimal.valueOf(m.enqTime.getTime());
      case "JMSType": return header(m) == null ? null : header(m)[1];
      case "JMSDeliveryMode":
        Object mode = property(m, "JMS_OracleDeliveryMode");
        return mode == null ? null : "2".equals(mode) ? "NON_PERSISTENT" : "PERSISTENT";
      default: return NONE;
    }
  }

  /** jms_property('name'): a user property of the message of the row; the LOB of a JMS payload held in an ANYDATA. */
  public Object function(Map<String, Object> row, String name, Object[] args) throws SQLException
  {
    if (name.equals("jms_property") && args.length == 1 && row.get("$message") instanceof Queues.Message)
      return property((Queues.Message) row.get("$message"), (String) Values.to(args[0], String.class));
    if ((name.equals("dbms_aqin.aq$_getclob_from_jmsanydata") || name.equals("dbms_aqin.aq$_getblob_from_jmsanydata"))
        && args.length == 1 && args[0] instanceof ANYDATA)
    {
      STRUCT payload = (STRUCT) ((ANYDATA) args[0]).accessDatum();
      List<String> names = Database.get().catalog.attributes(payload.getSQLTypeName());
      int i = names.indexOf(name.contains("clob") ? "TEXT_LOB" : "BYTES_LOB");
      return i < 0 ? null : payload.getAttributes()[i];
    }
    return NONE;
  }

  /** The attributes of the JMS header of the message's payload, or null. */
  private static Object[] header(Queues.Message m) throws SQLException
  {
    Object payload = m.payload instanceof ANYDATA ? ((ANYDATA) m.payload).accessDatum() : m.payload;
    if (!(payload instanceof STRUCT) || !((STRUCT) payload).getSQLTypeName().startsWith("SYS.AQ$_JMS_"))
      return null;
    Object header = ((STRUCT) payload).getAttributes()[0];
    return header instanceof STRUCT ? ((STRUCT) header).getAttributes() : null;
  }

  /** A user property (name, type, text, number): booleans as Boolean, other numbers as numbers, strings as text. */
  private static Object property(Queues.Message m, String name) throws SQLException
  {
    Object[] header = header(m);
    if (header == null || !(header[3] instanceof ARRAY))
      return null;
    for (Object p : ((ARRAY) header[3]).getOracleArray())
    {
      Object[] a = ((STRUCT) p).getAttributes();
      if (!name.equals(a[0]))
        continue;
      int type = (Integer) Values.to(a[1], int.class);
      return type == java.sql.Types.VARCHAR ? a[2] : type == java.sql.Types.BOOLEAN ? Boolean.valueOf((String) a[2])
        : a[3] != null ? Values.decimal(a[3]) : a[2];
    }
    return null;
  }
}
