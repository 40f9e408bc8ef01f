/*
 * Sets up a point-to-point queue of text messages in the database through three dbms_aqadm calls.
 * It then starts an LDAP server on a loopback port chosen at run time and reaches it through the
 * JDK's JNDI LDAP provider. The queue must exist before the directory entries that name it are
 * looked up and used. One QueueReceiver, made in the plain session, serves two purposes: it reads
 * the direct send, and it checks the XA send both before and after commit. The finally block
 * closes the context and stops the server whether the messaging steps succeed or throw.
 */
import java.net.InetAddress;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.XAQueueConnection;
import javax.jms.XAQueueConnectionFactory;
import javax.jms.XAQueueSession;
import javax.naming.Context;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import oracle.jms.AQjmsQueueConnectionFactory;
import oracle.jms.AQjmsXAQueueConnectionFactory;

/**
 * Starts an in-memory directory on 127.0.0.1 and registers in it a queue
 * connection factory, an XA queue connection factory and a queue, as an
 * administrator would; then looks them up as an application does, sends
 * and receives a message through them, and sends one message in a global
 * transaction that its XA resource prepares and commits.
 */
public class JmsDirectoryExample
{
  /**
   * The same string opens the setup connection and is stored in the XA factory entry at 74, so
   * both reach the same database.
   */
  static final String URL = "jdbc:oracle:thin:@localhost:1521:ORCL";
  /**
   * Starts with a comma so that "cn=demo_qcf" + BASE forms a full DN under the root entry added at
   * 62.
   */
  static final String BASE = ",dc=example,dc=com";

  public static void main(String[] args) throws Exception
  {
    // the setup a user's script sends: a queue table of text messages and a started queue in it
    try (Connection db = DriverManager.getConnection(URL, "scott", "tiger"))
    {
      // multiple_consumers FALSE makes a single-consumer queue table. The three calls must run in
      // this order: the queue needs its table, and start_queue needs the queue.
      call(db, "begin dbms_aqadm.create_queue_table(queue_table => ?, "
           + "queue_payload_type => ?, multiple_consumers => ?); end;",
           "SCOTT.DIR_QT", "SYS.AQ$_JMS_TEXT_MESSAGE", Boolean.FALSE);
      call(db, "begin dbms_aqadm.create_queue(queue_name => ?, queue_table => ?); end;",
           "SCOTT.DIR_Q", "SCOTT.DIR_QT");
      call(db, "begin dbms_aqadm.start_queue(queue_name => ?); end;", "SCOTT.DIR_Q");
    }

    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
    // A null schema turns off schema checking in the in-memory server, so entries with object
    // classes such as orclDBAQObject are accepted as given.
    config.setSchema(null);
    // Port 0 lets the system pick a free port, which 66 reads back with getListenPort.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig(
      "ldap", InetAddress.getByName("127.0.0.1"), 0, null));
    InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
    // The root entry must exist before any bind below it succeeds.
    server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
    server.startListening();
    Hashtable<String, String> env = new Hashtable<>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, "ldap://127.0.0.1:" + server.getListenPort());
    DirContext ctx = new InitialDirContext(env);
    try
    {
      // the administrator's entries: the factories with the database they reach, the queue and its queue table
      ctx.bind("cn=demo_qcf" + BASE, new AQjmsQueueConnectionFactory(), attrs(
        "orclDBAQGeneric", "host=localhost", "orclDBAQGeneric", "port=1521",
        "orclDBAQGeneric", "sid=ORCL", "orclDBAQGeneric", "driver=thin"));
      // The repeated orclDBAQGeneric names are merged by attrs into one attribute with three
      // values.
      ctx.bind("cn=demo_xaqcf" + BASE, new AQjmsXAQueueConnectionFactory(), attrs(
        "orclDBAQGeneric", "jdbc_connect_string=" + URL,
        "orclDBAQGeneric", "username=scott", "orclDBAQGeneric", "password=tiger"));
      // Binding a null object stores an entry made only of the given attributes. The queue entry
      // at 81 points here through orclDBAQPointerAttr.
      ctx.bind("cn=DIR_QT" + BASE, null, attrs("objectClass", "orclDBAQObject",
        "orclDBAQObjOwner", "SCOTT", "orclDBAQObjName", "DIR_QT",
        "orclDBAQGeneric", "payloadtype=SYS.AQ$_JMS_TEXT_MESSAGE",
        "orclDBAQGeneric", "multiconsumers=false"));
      // The javaNamingReference class with javaClassName and javaFactory makes the LDAP provider
      // pass this entry to the named factory on lookup, so 90 gets a Queue object rather than
      // attributes.
      ctx.bind("cn=DIR_Q" + BASE, null, attrs("objectClass", "javaNamingReference",
        "javaClassName", "oracle.jms.AQjmsDestination",
        "javaFactory", "oracle.jms.AQjmsDestinationFactory",
        "orclDBAQObjOwner", "SCOTT", "orclDBAQObjName", "DIR_Q",
        "orclDBAQPointerAttr", "cn=DIR_QT" + BASE, "orclDBAQGeneric", "maxretries=5"));

      // the application: a queue connection factory and a queue from the directory
      QueueConnectionFactory factory =
        (QueueConnectionFactory) ctx.lookup("cn=demo_qcf" + BASE);
      Queue queue = (Queue) ctx.lookup("cn=DIR_Q" + BASE);
      System.out.println("Looked up " + factory.getClass().getSimpleName()
                         + " and queue " + queue.getQueueName());
      // The credentials are given here because the entry at 71 holds host, port, sid and driver
      // but no user.
      QueueConnection connection = factory.createQueueConnection("scott", "tiger");
      // A connection delivers nothing to receivers until it is started, so this must come before
      // receive at 100.
      connection.start();
      QueueSession session =
        connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      session.createSender(queue).send(
        session.createTextMessage("Hello through the directory"));
      // This receiver is kept and used again at 118 and 121 to watch the message sent in the
      // global transaction.
      QueueReceiver receiver = session.createReceiver(queue);
      // receive(1000) waits up to one second and returns null on timeout, in which case the cast
      // and getText throw.
      System.out.println("Received: " + ((TextMessage) receiver.receive(1000)).getText());

      // one send in a global transaction: start, end, prepare, commit
      XAQueueConnection xaConnection = ((XAQueueConnectionFactory)
        ctx.lookup("cn=demo_xaqcf" + BASE)).createXAQueueConnection();
      XAQueueSession xaSession = xaConnection.createXAQueueSession();
      XAResource resource = xaSession.getXAResource();
      System.out.println("XA resource: " + resource.getClass().getSimpleName());
      // The same Xid object names the one branch in start, end, prepare and commit: format 1, with
      // a one-byte global id and branch qualifier.
      Xid xid = new Xid()
      {
        public int getFormatId() { return 1; }
        public byte[] getGlobalTransactionId() { return new byte[] { 1 }; }
        public byte[] getBranchQualifier() { return new byte[] { 1 }; }
      };
      // TMNOFLAGS begins a new branch, so the send at 115 becomes work of the global transaction.
      resource.start(xid, XAResource.TMNOFLAGS);
      // The sender comes from the XA session's own QueueSession, which ties its send to the
      // resource started above.
      xaSession.getQueueSession().createSender(queue).send(
        xaSession.createTextMessage("Sent in a global transaction"));
      // TMSUCCESS ends the association while leaving the work uncommitted.
      resource.end(xid, XAResource.TMSUCCESS);
      // The message is not yet committed, so receiveNoWait is expected to return null here.
      System.out.println("Before commit: " + receiver.receiveNoWait());
      resource.prepare(xid);
      // onePhase false, because the branch was already prepared at 119.
      resource.commit(xid, false);
      System.out.println("After commit: "
                         + ((TextMessage) receiver.receive(1000)).getText());

      xaConnection.close();
      connection.close();
    }
    finally
    {
      // shutDown(true) also closes any client connections that are still open.
      ctx.close();
      server.shutDown(true);
    }
  }

  // attributes of a directory entry from pairs of name and value
  static BasicAttributes attrs(String... pairs)
  {
    // true makes attribute names case-insensitive, so "objectClass" and "objectclass" fall into
    // one attribute.
    BasicAttributes attrs = new BasicAttributes(true);
    // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException. For
    // example, attrs("a", "1", "a", "2") gives one attribute a with values 1 and 2.
    for (int i = 0; i < pairs.length; i += 2)
    {
      if (attrs.get(pairs[i]) == null)
        attrs.put(pairs[i], pairs[i + 1]);
      else
        attrs.get(pairs[i]).add(pairs[i + 1]);
    }
    return attrs;
  }

  /**
   * Binds args to the statement's ? markers in order, starting at JDBC index 1.
   */
  static void call(Connection db, String sql, Object... args) throws Exception
  {
    try (CallableStatement stmt = db.prepareCall(sql))
    {
      for (int i = 0; i < args.length; i++)
        stmt.setObject(i + 1, args[i]);
      stmt.execute();
    }
  }
}
