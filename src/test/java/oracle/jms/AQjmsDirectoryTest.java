/*
 * Checks the JNDI object factories by binding objects and attributes in an in-memory LDAP
 * directory and looking them up again, so the factories rebuild each object from its entry. One
 * server and one context serve all tests, started before and closed after them. The tests cover
 * each connection factory class built from either of two attribute styles, a queue whose entry
 * points to a queue-table entry, and an agent reached both directly and through an alias.
 */
package oracle.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.XAConnection;
import javax.jms.XAConnectionFactory;
import javax.naming.Context;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/** The JNDI object factories, run by lookups in an in-memory directory on 127.0.0.1. */
class AQjmsDirectoryTest
{
  /**
   * BASE starts with a comma, so "cn=x" + BASE is a full DN, and BASE.substring(1) is the base DN
   * itself.
   */
  static final String BASE = ",dc=example,dc=com";
  static InMemoryDirectoryServer server;
  static DirContext ctx;

  @BeforeAll
  static void startDirectory() throws Exception
  {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE.substring(1));
    // A null schema turns off schema checking, so entries can carry any object classes and
    // attributes.
    config.setSchema(null);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
    server = new InMemoryDirectoryServer(config);
    server.add("dn: " + BASE.substring(1), "objectClass: domain", "dc: example");
    server.startListening();
    Hashtable<String, String> env = new Hashtable<>();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    // The URL names no base DN, so every name used with ctx is a full DN.
    env.put(Context.PROVIDER_URL, "ldap://127.0.0.1:" + server.getListenPort());
    ctx = new InitialDirContext(env);
  }

  @AfterAll
  static void stopDirectory() throws Exception
  {
    ctx.close();
    server.shutDown(true);
  }

  // an entry's attributes, each "name: value"
  static BasicAttributes attrs(String... values)
  {
    // true makes attribute names case-insensitive. Repeated names gather their values in one
    // attribute: two "objectClass: ..." strings give one objectClass with two values. The value
    // starts two characters after the name, so each string needs exactly one space after its
    // colon; "orclDBAQGeneric: host=localhost" gives the value "host=localhost".
    BasicAttributes a = new BasicAttributes(true);
    for (String v : values)
    {
      String name = v.substring(0, v.indexOf(':'));
      if (a.get(name) == null)
        a.put(new BasicAttribute(name));
      a.get(name).add(v.substring(name.length() + 2));
    }
    return a;
  }

  @Test
  void eachConnectionFactoryIsBuiltFromItsEntry() throws Exception
  {
    // The empty kind gives oracle.jms.AQjmsConnectionFactory, bound under cn=generic. Even indexes
    // (Queue, generic, XATopic) get the JDBC URL attributes; odd ones (Topic, XAQueue, XA) get
    // host, port, SID and driver.
    String[] kinds = { "Queue", "Topic", "", "XAQueue", "XATopic", "XA" };
    for (int i = 0; i < kinds.length; i++)
    {
      String cls = "oracle.jms.AQjms" + kinds[i] + "ConnectionFactory";
      String dn = "cn=" + (kinds[i].isEmpty() ? "generic" : kinds[i]) + BASE;
      // half of them name a JDBC URL with a user, the other half host, port, SID and driver
      ctx.bind(dn, Class.forName(cls).getConstructor().newInstance(), i % 2 == 0
        ? attrs("orclDBAQGeneric: jdbc_connect_string=" + AQjmsQueueTest.URL, "orclDBAQGeneric: username=scott",
                "orclDBAQGeneric: password=tiger")
        : attrs("orclDBAQGeneric: host=localhost", "orclDBAQGeneric: port=1521", "orclDBAQGeneric: sid=ORCL",
                "orclDBAQGeneric: driver=oci8"));
      // The lookup returns a new object built from the entry, so its class and driver show what
      // the factory read.
      Object f = ctx.lookup(dn);
      assertEquals(cls, f.getClass().getName());
      AQjmsConnection c = (AQjmsConnection) (kinds[i].startsWith("XA")
        ? ((XAConnectionFactory) f).createXAConnection("scott", "tiger")
        : ((ConnectionFactory) f).createConnection("scott", "tiger"));
      // Even entries name no driver attribute, yet their connections report "thin".
      assertEquals(i % 2 == 0 ? "thin" : "oci8", c.getDriver());
      assertEquals(kinds[i].startsWith("XA"), c instanceof XAConnection);
      c.close();
    }
  }

  @Test
  void queueIsBuiltFromItsEntryAndItsQueueTable() throws Exception
  {
    ctx.bind("cn=qcf" + BASE, new AQjmsQueueConnectionFactory(), attrs("orclDBAQGeneric: host=localhost",
      "orclDBAQGeneric: port=1521", "orclDBAQGeneric: sid=ORCL", "orclDBAQGeneric: driver=thin"));
    QueueConnection c = ((AQjmsQueueConnectionFactory) ctx.lookup("cn=qcf" + BASE)).createQueueConnection("scott", "tiger");
    c.start();
    QueueSession s = c.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Queue made = AQjmsQueueTest.newQueue(s, "TEXT_MESSAGE");
    // The queue-table entry is bound with no object, only attributes; the queue entry points to it
    // through orclDBAQPointerAttr, and the lookup takes the payload type from the table entry and
    // max retries from the queue entry.
    ctx.bind("cn=" + made.getQueueName() + "_T" + BASE, null, attrs("objectClass: orclDBAQObject",
      "orclDBAQObjOwner: SCOTT", "orclDBAQObjName: " + made.getQueueName() + "_T",
      "orclDBAQGeneric: payloadtype=SYS.AQ$_JMS_TEXT_MESSAGE", "orclDBAQGeneric: multiconsumers=false"));
    ctx.bind("cn=" + made.getQueueName() + BASE, made, attrs("orclDBAQObjOwner: SCOTT",
      "orclDBAQObjName: " + made.getQueueName(), "orclDBAQPointerAttr: cn=" + made.getQueueName() + "_T" + BASE,
      "orclDBAQGeneric: queuetype=0", "orclDBAQGeneric: maxretries=3"));

    Queue q = (Queue) ctx.lookup("cn=" + made.getQueueName() + BASE);
    assertEquals(made.getQueueName(), q.getQueueName());
    assertEquals("SYS.AQ$_JMS_TEXT_MESSAGE", ((AQjmsDestination) q).getAdtType());
    assertEquals(3, ((AQjmsDestination) q).getProperty().getMaxRetries());
    s.createSender(q).send(s.createTextMessage("through the directory"));
    // Sending through the looked-up queue and receiving through the original shows that both name
    // the same queue.
    assertEquals("through the directory", ((TextMessage) s.createReceiver(made).receiveNoWait()).getText());
    c.close();
  }

  @Test
  void agentIsBuiltFromItsEntryThroughAnAlias() throws Exception
  {
    // The entry has no name, address or protocol attributes, so the values asserted below can only
    // come from its cn, "AGENT1:ADDR1:17".
    ctx.bind("cn=AGENT1:ADDR1:17" + BASE, null, attrs("objectClass: orclDBAQObject", "objectClass: javaNamingReference",
      "javaClassName: oracle.jms.AQjmsAgent", "javaFactory: oracle.jms.AQjmsSubscriberFactory",
      "orclDBAQObjType: agent", "orclDBAQPointerAttr: cn=certificate"));
    ctx.bind("cn=alias1" + BASE, null, attrs("objectClass: orclDBAQObject", "objectClass: javaNamingReference",
      "javaClassName: oracle.jms.AQjmsAgent", "javaFactory: oracle.jms.AQjmsSubscriberFactory",
      "orclDBAQObjType: alias", "orclDBAQPointerAttr: cn=AGENT1:ADDR1:17" + BASE));
    // The alias entry points to the agent's DN, and both names must yield the same agent.
    for (String name : new String[] { "cn=AGENT1:ADDR1:17", "cn=alias1" })
    {
      AQjmsAgent agent = (AQjmsAgent) ctx.lookup(name + BASE);
      assertEquals("AGENT1", agent.getName());
      assertEquals("ADDR1", agent.getAddress());
      assertEquals(17, agent.getProtocol());
    }
  }
}
