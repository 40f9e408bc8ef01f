/*
 * Drives messaging under XA control. A fresh transaction id is made for each branch; send runs one
 * branch that ends either in two-phase commit or in rollback, and received drains a queue through
 * a new plain connection to show what was committed. Tests cover XA sessions from an XA data
 * source, the emulated XA resource from URL and data-source factories, a plain session on an XA
 * connection, the connection's exception listener after its database connection is lost, factory
 * credentials, and connections from a data source and an OCI connection pool.
 */
package oracle.jms;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TransactionInProgressException;
import javax.jms.XAQueueSession;
import javax.sql.DataSource;
import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.jupiter.api.Test;

import database.MemoryDataSource;
import oracle.jdbc.pool.OracleOCIConnectionPool;

/** XA sessions, the emulated XA resource, the exception listener and the connection sources, on the database stand-in. */
class AQjmsXATest
{
  /**
   * Cast to one byte in xid, so global transaction ids repeat after 256 calls in a run.
   */
  static int branches;

  // a transaction manager's id of a new global transaction
  static Xid xid()
  {
    byte[] gtrid = { (byte) ++branches };
    return new Xid()
    {
      public int getFormatId() { return 1; }
      public byte[] getGlobalTransactionId() { return gtrid; }
      // The branch qualifier is the same for every id; ids differ only in their global transaction
      // id.
      public byte[] getBranchQualifier() { return new byte[] { 1 }; }
    };
  }

  /**
   * Sets only the user and returns the same instance, so it can wrap a constructor call.
   */
  static MemoryDataSource dataSource(MemoryDataSource ds)
  {
    ds.setUser("scott");
    return ds;
  }

  // sends a text in a branch of its own, which two-phase commit ends, or rollback
  static void send(XAQueueSession xs, Queue q, String text, boolean commit) throws Exception
  {
    // Work done between start and end belongs to the branch; commit is two-phase (onePhase false)
    // only after prepare returns XA_OK.
    XAResource res = xs.getXAResource();
    Xid xid = xid();
    res.start(xid, XAResource.TMNOFLAGS);
    xs.getQueueSession().createSender(q).send(xs.createTextMessage(text));
    res.end(xid, XAResource.TMSUCCESS);
    if (commit)
    {
      assertEquals(XAResource.XA_OK, res.prepare(xid));
      res.commit(xid, false);
    }
    else
      res.rollback(xid);
  }

  // the texts that a plain session receives now, in order
  static String received(Queue q) throws Exception
  {
    // A new, started connection outside any branch, so only committed messages are received; it is
    // closed before returning.
    QueueConnection c = AQjmsQueueTest.connect();
    QueueReceiver r = c.createQueueSession(false, Session.AUTO_ACKNOWLEDGE).createReceiver(q);
    StringBuilder texts = new StringBuilder();
    for (TextMessage m; (m = (TextMessage) r.receiveNoWait()) != null;)
      texts.append(texts.length() > 0 ? " " : "").append(m.getText());
    c.close();
    return texts.toString();
  }

  /**
   * An XA data source gives a real AQjmsXAResource. A committed send stays and a rolled-back send
   * is gone, and local commit on the XA session is refused while it is under XA control.
   */
  @Test
  void xaSessionOfAnXADataSourceSendsAndReceivesInBranches() throws Exception
  {
    AQjmsXAConnection xc = (AQjmsXAConnection) new AQjmsXAQueueConnectionFactory(
      (XADataSource) dataSource(new MemoryDataSource())).createXAQueueConnection();
    xc.start();
    XAQueueSession xs = xc.createXAQueueSession();
    XAResource res = xs.getXAResource();
    assertTrue(res instanceof AQjmsXAResource);
    Queue q = AQjmsQueueTest.newQueue(xs.getQueueSession(), "TEXT_MESSAGE");
    send(xs, q, "committed", true);
    send(xs, q, "rolled back", false);
    assertThrows(TransactionInProgressException.class, () -> xs.commit());

    // a message received in a branch that is rolled back stays on the queue
    Xid xid = xid();
    res.start(xid, XAResource.TMNOFLAGS);
    assertEquals("committed", ((TextMessage) xs.getQueueSession().createReceiver(q).receiveNoWait()).getText());
    res.end(xid, XAResource.TMSUCCESS);
    // Committing with onePhase false before any prepare is a protocol error (XAER_PROTO).
    assertEquals(XAException.XAER_PROTO, assertThrows(XAException.class, () -> res.commit(xid, false)).errorCode);
    res.rollback(xid);
    // After rollback the branch no longer exists, so even a one-phase commit reports XAER_NOTA.
    assertEquals(XAException.XAER_NOTA, assertThrows(XAException.class, () -> res.commit(xid, true)).errorCode);
    assertEquals("committed", received(q));
    xc.close();
  }

  /**
   * Both a URL factory and a data-source factory with a resource-making function give emulated
   * resources that commit and roll back the session's work; made[0] shows the function was called.
   */
  @Test
  void emulatedResourceCommitsAndRollsBackTheSession() throws Exception
  {
    AQjmsXAQueueConnectionFactory byUrl = new AQjmsXAQueueConnectionFactory();
    byUrl.setJdbcURL(AQjmsQueueTest.URL);
    byUrl.setUsername("scott");
    byUrl.setPassword("tiger");
    XAResource[] made = new XAResource[1];
    AQjmsXAQueueConnectionFactory byUserFactory = new AQjmsXAQueueConnectionFactory(
      (DataSource) dataSource(new MemoryDataSource()), s -> made[0] = new AQjmsEmulatedXAResource(s));
    for (AQjmsXAQueueConnectionFactory f : new AQjmsXAQueueConnectionFactory[] { byUrl, byUserFactory })
    {
      AQjmsXAConnection xc = (AQjmsXAConnection) f.createXAQueueConnection();
      XAQueueSession xs = xc.createXAQueueSession();
      assertTrue(xs.getXAResource() instanceof AQjmsEmulatedXAResource);
      Queue q = AQjmsQueueTest.newQueue(xs.getQueueSession(), "TEXT_MESSAGE");
      send(xs, q, "committed", true);
      send(xs, q, "rolled back", false);
      assertEquals("committed", received(q));
      xc.close();
    }
    assertNotNull(made[0]);
  }

  /**
   * A plain session built on an XA connection's JDBC connection takes part in a branch started on
   * that XA resource. Rolling the branch back drops the message sent inside it, while the message
   * sent after the branch ends stays.
   */
  @Test
  void plainSessionOnAnXAConnectionLeavesABranchToTheTransactionManager() throws Exception
  {
    XAConnection xa = dataSource(new MemoryDataSource()).getXAConnection();
    QueueConnection c = AQjmsQueueConnectionFactory.createQueueConnection(xa.getConnection());
    QueueSession s = c.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    Queue q = AQjmsQueueTest.newQueue(s, "TEXT_MESSAGE");
    QueueSender sender = s.createSender(q);
    Xid xid = xid();
    xa.getXAResource().start(xid, XAResource.TMNOFLAGS);
    sender.send(s.createTextMessage("in the branch"));
    xa.getXAResource().end(xid, XAResource.TMSUCCESS);
    xa.getXAResource().rollback(xid);
    sender.send(s.createTextMessage("outside"));
    assertEquals("outside", received(q));
    c.close();
    xa.close();
  }

  /**
   * The listener thread's ping must detect the application's database connection being closed and
   * report a JMSException within 5 s, but must report nothing while the connection is still open.
   */
  @Test
  void exceptionListenerHearsOfALostDatabaseConnection() throws Exception
  {
    Connection db = DriverManager.getConnection(AQjmsQueueTest.URL, "scott", "tiger");
    AQjmsConnection c = (AQjmsConnection) AQjmsQueueConnectionFactory.createQueueConnection(db);
    QueueSession s = c.createQueueSession(true, Session.SESSION_TRANSACTED);
    BlockingQueue<JMSException> heard = new LinkedBlockingQueue<>();
    // Each reported exception is added to the queue, which the test polls with timeouts.
    c.setExceptionListener(heard::add);
    c.start();
    // the session's transaction on the application's connection holds after the listener got its connection
    Queue q = AQjmsQueueTest.newQueue(s, "TEXT_MESSAGE");
    s.createSender(q).send(s.createTextMessage("rolled back"));
    s.rollback();
    assertEquals("", received(q));
    // the first ping comes after 120 s; a shorter period counts once the listener's thread is woken
    c.m_excListener.setPingPeriod(50);
    c.m_excListener.interrupt();
    assertNull(heard.poll(300, MILLISECONDS));
    db.close();
    assertNotNull(heard.poll(5, SECONDS));
    c.close();
  }

  /**
   * Credentials set on a data-source factory and a URL factory must give working connections. The
   * URL factory is also called with an explicit user and a null password.
   */
  @Test
  void factoryCredentialsReachEveryConnection() throws Exception
  {
    AQjmsConnectionFactory byDs = new AQjmsConnectionFactory();
    byDs.setDatasource(new MemoryDataSource());
    AQjmsQueueConnectionFactory byUrl = new AQjmsQueueConnectionFactory();
    byUrl.setJdbcURL(AQjmsQueueTest.URL);
    for (AQjmsConnectionFactory f : new AQjmsConnectionFactory[] { byDs, byUrl })
    {
      f.setUsername("scott");
      f.setPassword("tiger");
    }
    javax.jms.Connection[] conns = { byDs.createConnection(), byUrl.createQueueConnection("scott", null) };
    for (javax.jms.Connection c : conns)
    {
      Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
      Queue q = AQjmsQueueTest.newQueue(s, "TEXT_MESSAGE");
      s.createProducer(q).send(s.createTextMessage("sent"));
      // Started only before the receive, because sending needs no started connection; receive
      // waits up to 1 s.
      c.start();
      assertEquals("sent", ((TextMessage) s.createConsumer(q).receive(1000)).getText());
      c.close();
    }
  }

  /**
   * A data-source factory given the credentials at creation, and a static factory method given an
   * OCI connection pool with only its user set, must both give connections that send and receive.
   */
  @Test
  void dataSourceAndConnectionPoolGiveWorkingConnections() throws Exception
  {
    AQjmsQueueConnectionFactory f = new AQjmsQueueConnectionFactory();
    f.setDatasource(new MemoryDataSource());
    QueueConnection[] conns = { f.createQueueConnection("scott", "tiger"),
      AQjmsQueueConnectionFactory.createQueueConnection((OracleOCIConnectionPool) dataSource(new OracleOCIConnectionPool())) };
    for (QueueConnection c : conns)
    {
      c.start();
      QueueSession s = c.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      Queue q = AQjmsQueueTest.newQueue(s, "TEXT_MESSAGE");
      s.createSender(q).send(s.createTextMessage("sent"));
      assertEquals("sent", ((TextMessage) s.createReceiver(q).receive(1000)).getText());
      c.close();
    }
  }
}
