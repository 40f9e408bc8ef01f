/*
 * Exercises the queue API against the in-memory database reached through URL. Each test connects
 * as a new user AQTEST<n>, so the queue tables and queues one test makes never meet another
 * test's. The helpers build on each other: table creates a queue table through dbms_aqadm, queue
 * adds a started queue to it, send enqueues raw UTF-8 text, option and remove build dequeue
 * options, and drain empties a queue into a list. Expected failures are checked through code,
 * which returns the error code of the AQException a call must throw.
 */
package oracle.AQ;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.jms.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import database.Database;
import oracle.jms.AQjmsQueueConnectionFactory;
import oracle.jms.AQjmsSession;
import oracle.sql.STRUCT;

/** The queue API on the in-memory database; each test works in a schema of its own. */
class AQOracleQueueTest
{
    /**
     * Second connections in a test use this same URL; only the user name picks the schema.
     */
    static final String URL = "jdbc:oracle:thin:@localhost:1521:ORCL";
    /**
     * Static and never reset, so each test in one run gets a higher number than the last.
     */
    static int schemas;

    String user;
    Connection conn;
    AQOracleSession session;

    /**
     * readSQL and writeSQL must keep the attribute order of the type person created in the tests,
     * name and then age; the type name given is unqualified.
     */
    public static class Person implements SQLData
    {
        String name;
        int age;

        public String getSQLTypeName()
        {
            return "PERSON";
        }

        public void readSQL(SQLInput in, String type) throws SQLException
        {
            name = in.readString();
            age = in.readInt();
        }

        public void writeSQL(SQLOutput out) throws SQLException
        {
            out.writeString(name);
            out.writeInt(age);
        }
    }

    @BeforeEach
    void connect() throws Exception
    {
        // Pre-increment, so the first test runs as AQTEST1.
        user = "AQTEST" + ++schemas;
        conn = DriverManager.getConnection(URL, user, "pw");
        // With autocommit off, enqueues and dequeues stay in the transaction until commit or
        // rollback; the visibility test depends on this, and most tests commit before dequeuing.
        conn.setAutoCommit(false);
        session = new AQOracleSession(conn);
    }

    @AfterEach
    void close() throws Exception
    {
        conn.close();
    }

    /**
     * The queue table is created on c, which may belong to another user, but is always read back
     * through this test's session under user.
     */
    AQQueueTable table(Connection c, String name, String payload, boolean multi) throws Exception
    {
        CallableStatement cs = c.prepareCall("begin dbms_aqadm.create_queue_table(queue_table => ?, "
            + "queue_payload_type => ?, multiple_consumers => ?, comment => 'made by a test'); end;");
        cs.setString(1, name);
        cs.setString(2, payload);
        cs.setBoolean(3, multi);
        cs.execute();
        return session.getQueueTable(user, name);
    }

    AQQueue queue(String payload, boolean multi) throws Exception
    {
        // Every call uses table "QT" and queue "Q", so a test can call this once only; start lets
        // both enqueue and dequeue run, which a bare createQueue does not.
        AQQueue q = table(conn, "QT", payload, multi).createQueue("Q", new AQQueueProperty());
        q.start();
        return q;
    }

    /**
     * Returns the message id that enqueue gives back. Recipients, when given, each become an agent
     * with null address and protocol 0; with none, the recipient list is left unset.
     */
    static byte[] send(AQQueue q, String text, int priority, String correlation, String... recipients) throws Exception
    {
        AQMessage m = q.createMessage();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m.getRawPayload().setStream(bytes, bytes.length);
        m.getMessageProperty().setPriority(priority);
        m.getMessageProperty().setCorrelation(correlation);
        if (recipients.length > 0)
        {
            Vector<AQAgent> list = new Vector<>();
            for (String r : recipients)
                list.add(new AQAgent(r, null, 0));
            m.getMessageProperty().setRecipientList(list);
        }
        return q.enqueue(new AQEnqueueOption(), m);
    }

    /**
     * The wait is in seconds: the timeout test passes 1 and measures close to 1000 ms.
     */
    static AQDequeueOption option(int mode, int wait) throws AQException
    {
        AQDequeueOption o = new AQDequeueOption();
        o.setDequeueMode(mode);
        o.setWaitTime(wait);
        return o;
    }

    /**
     * A null consumer is what the single-consumer queues take.
     */
    static AQDequeueOption remove(String consumer) throws AQException
    {
        AQDequeueOption o = option(AQDequeueOption.DEQUEUE_REMOVE, AQDequeueOption.WAIT_NONE);
        o.setConsumerName(consumer);
        return o;
    }

    static String text(AQMessage m) throws AQException
    {
        return new String(m.getRawPayload().getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Dequeues until an AQException with code 25228 ends the loop, returning the texts in the
     * order they came out; with a browse option nothing is removed. Any other error code fails the
     * test, with the exception's message as the failure text.
     */
    static List<String> drain(AQQueue q, AQDequeueOption o) throws Exception
    {
        List<String> texts = new ArrayList<>();
        for (;;)
        {
            try
            {
                texts.add(text(q.dequeue(o)));
            }
            catch (AQException e)
            {
                assertEquals(25228, e.getErrorCode(), e.getMessage());
                return texts;
            }
        }
    }

    static int code(AQCall call)
    {
        // assertThrows fails the test if the call returns normally or throws another type, so code
        // only ever returns a code from a real AQException.
        return assertThrows(AQException.class, call::run).getErrorCode();
    }

    /**
     * Lets the lambdas handed to code throw checked exceptions; code passes it on as a method
     * reference.
     */
    interface AQCall
    {
        void run() throws Exception;
    }

    @Test
    void queueTablePropertiesAlterAndDrop() throws Exception
    {
        // A table made through dbms_aqadm with no grouping given reports NONE, and keeps the
        // comment that table passes.
        AQQueueTable qt = table(conn, "RAW_QT", "RAW", true);
        AQQueueTableProperty p = qt.getProperty();
        assertEquals("RAW", p.getPayloadType());
        assertTrue(p.isMulticonsumerEnabled());
        assertEquals("made by a test", p.getComment());
        assertEquals(AQQueueTableProperty.NONE, p.getMessageGrouping());

        // The table is fetched again so the asserted comment and instances come from what was
        // stored, not from the qt object.
        qt.alter("altered", 2, 3);
        p = session.getQueueTable(user, "RAW_QT").getProperty();
        assertEquals("altered", p.getComment());
        assertEquals(2, p.getPrimaryInstance());
        assertEquals(3, p.getSecondaryInstance());

        // Given as the unqualified PERSON, the payload type is read back qualified with the
        // schema, e.g. "AQTEST3.PERSON".
        assertEquals(user + ".PERSON", table(conn, "OBJ_QT", "PERSON", false).getProperty().getPayloadType());

        qt.drop(true);
        // Once dropped, the table can no longer be looked up, and the call fails with 173.
        assertEquals(173, code(() -> session.getQueueTable(user, "RAW_QT")));
    }

    @Test
    void ambiguousAndMissingTablesAndQueues() throws Exception
    {
        // The same table name now exists in two schemas, this user's and user + "_OTHER"; with a
        // null owner the lookup fails with 172, while naming the owner resolves it.
        table(conn, "SHARED_QT", "RAW", false);
        try (Connection other = DriverManager.getConnection(URL, user + "_OTHER", "pw"))
        {
            table(other, "SHARED_QT", "RAW", false);
        }
        assertEquals(172, code(() -> session.getQueueTable(null, "SHARED_QT")));
        assertEquals(173, code(() -> session.getQueueTable(user, "NO_SUCH_QT")));

        AQQueueTable qt = session.getQueueTable(user, "SHARED_QT");
        AQQueue q = qt.createQueue("GONE", new AQQueueProperty());
        // getProperty succeeds while the queue exists, and the same object fails with 190 once it
        // is dropped, so each call asks the database.
        q.getProperty();
        qt.dropQueue("GONE");
        assertEquals(190, code(() -> q.getProperty()));
    }

    @Test
    void createAlterStopAndDropQueue() throws Exception
    {
        AQQueueTable qt = table(conn, "QT", "RAW", false);
        AQQueueProperty prop = new AQQueueProperty();
        prop.setMaxRetries(3);
        prop.setRetentionTime(AQQueueProperty.INFINITE);
        prop.setComment("first");
        AQQueue q = qt.createQueue("Q", prop);
        assertFalse(q.isMultiConsumer());

        AQQueueProperty read = q.getProperty();
        assertEquals(3, read.getMaxRetries());
        // INFINITE retention is read back as -1.0.
        assertEquals(-1.0, read.getRetentionTime());
        assertEquals("first", read.getComment());

        // The change sets only retry interval and comment; max retries still reads 3 afterwards,
        // so unset fields leave stored values alone.
        AQQueueProperty change = new AQQueueProperty();
        change.setRetryInterval(7);
        change.setComment("second");
        q.alterQueue(change);
        read = q.getProperty();
        assertEquals(7.0, read.getRetryInterval());
        assertEquals(3, read.getMaxRetries());
        assertEquals("second", read.getComment());

        q.start();
        q.stop(false);
        qt.dropQueue("Q");
        assertEquals(190, code(() -> q.getProperty()));
    }

    @Test
    void startAndStopGateEnqueueAndDequeue() throws Exception
    {
        AQQueue q = table(conn, "QT", "RAW", false).createQueue("Q", new AQQueueProperty());
        // A new queue refuses enqueue with 25207 until startEnqueue, and dequeue with 25226 until
        // startDequeue; stopEnqueue later brings 25207 back while dequeue stays open.
        assertEquals(25207, code(() -> send(q, "a", 1, null)));
        q.startEnqueue();
        // No commit is needed here: the session dequeues its own uncommitted message.
        send(q, "a", 1, null);
        assertEquals(25226, code(() -> q.dequeue(remove(null))));
        q.startDequeue();
        assertEquals("a", text(q.dequeue(remove(null))));
        q.stopEnqueue(false);
        assertEquals(25207, code(() -> send(q, "b", 1, null)));
    }

    @Test
    void rawMessagesByPriorityCorrelationAndId() throws Exception
    {
        AQQueue q = queue("RAW", false);
        // Lower numbers come out first: after "other" and "middle" are taken by correlation and
        // id, drain returns "high" (1) before "low" (7).
        send(q, "low", 7, "c-low");
        byte[] id = send(q, "middle", 4, "c-middle");
        send(q, "high", 1, "c-high");
        send(q, "other", 1, "x-other");
        conn.commit();

        AQDequeueOption byCorrelation = remove(null);
        // "%" works as a wildcard, so "x%" matches only "x-other".
        byCorrelation.setCorrelation("x%");
        assertEquals("other", text(q.dequeue(byCorrelation)));
        AQDequeueOption byId = remove(null);
        byId.setMessageId(id);
        AQMessage m = q.dequeue(byId);
        assertEquals("middle", text(m));
        assertArrayEquals(id, m.getMessageId());
        assertEquals(4, m.getMessageProperty().getPriority());
        assertEquals("c-middle", m.getMessageProperty().getCorrelation());
        // The message with that id is already removed, so a second dequeue by id fails with 25263.
        assertEquals(25263, code(() -> q.dequeue(byId)));

        assertEquals(List.of("high", "low"), drain(q, remove(null)));
    }

    @Test
    void browseLeavesMessagesRemoveTakesThem() throws Exception
    {
        AQQueue q = queue("RAW", false);
        // "second" has priority 2 and "first" priority 1, so "first" is dequeued first though sent
        // last.
        send(q, "second", 2, null);
        send(q, "first", 1, null);
        conn.commit();
        AQDequeueOption browse = option(AQDequeueOption.DEQUEUE_BROWSE, AQDequeueOption.WAIT_NONE);
        browse.setNavigationMode(AQDequeueOption.NAVIGATION_FIRST_MESSAGE);
        assertEquals("first", text(q.dequeue(browse)));
        // NEXT_MESSAGE moves on from the message just browsed, so drain sees only "second", and
        // browsing left both in place for the remove that follows.
        browse.setNavigationMode(AQDequeueOption.NAVIGATION_NEXT_MESSAGE);
        assertEquals(List.of("second"), drain(q, browse));
        assertEquals(List.of("first", "second"), drain(q, remove(null)));
        browse.setNavigationMode(AQDequeueOption.NAVIGATION_FIRST_MESSAGE);
        // Browsing again from the first message finds nothing once remove has emptied the queue.
        assertEquals(List.of(), drain(q, browse));
    }

    @Test
    void immediateDequeueReportsTheStateTheMessageHad() throws Exception
    {
        AQQueue q = queue("RAW", false);
        AQMessage expiring = q.createMessage();
        // An expiration of 0 makes this message, sent without a payload, expire at once, so only
        // "ready" is left on Q.
        expiring.getMessageProperty().setExpiration(0);
        q.enqueue(new AQEnqueueOption(), expiring);
        send(q, "ready", 1, null);
        conn.commit();
        AQDequeueOption immediate = remove(null);
        immediate.setVisibility(AQDequeueOption.VISIBILITY_IMMEDIATE);
        assertEquals(AQMessageProperty.READY, q.dequeue(immediate).getMessageProperty().getState());
        // The expired message is on AQ$_QT_E, built directly from its name in table QT; dequeue
        // must be started on it before it can be taken.
        AQQueue exceptions = new AQOracleQueue(session, user, "AQ$_QT_E", "QT", new AQQueueProperty(), 2, null, false);
        exceptions.startDequeue();
        assertEquals(AQMessageProperty.EXPIRED, exceptions.dequeue(immediate).getMessageProperty().getState());
    }

    @Test
    void removeNoDataTakesTheMessageWithoutItsBytes() throws Exception
    {
        AQQueue q = queue("RAW", false);
        send(q, "gone", 4, null);
        conn.commit();
        // REMOVE_NODATA returns the message's properties, priority 4 here, with an empty raw
        // payload, and still removes it, as the empty drain shows.
        AQMessage m = q.dequeue(option(AQDequeueOption.DEQUEUE_REMOVE_NODATA, AQDequeueOption.WAIT_NONE));
        assertEquals(4, m.getMessageProperty().getPriority());
        assertEquals(0, m.getRawPayload().getLength());
        assertEquals(List.of(), drain(q, remove(null)));
    }

    @Test
    void waitEndsInTimeout() throws Exception
    {
        AQQueue q = queue("RAW", false);
        long start = System.currentTimeMillis();
        // A one-second wait with no message ends in 25228; the 900 ms bound leaves room for clock
        // granularity.
        assertEquals(25228, code(() -> q.dequeue(option(AQDequeueOption.DEQUEUE_REMOVE, 1))));
        assertTrue(System.currentTimeMillis() - start >= 900);
    }

    @Test
    void onCommitVisibilityCommitAndRollback() throws Exception
    {
        // A second connection as the same user, with its own session and autocommit off, watches
        // what the first connection's transaction shows to others.
        AQQueue q = queue("RAW", false);
        try (Connection other = DriverManager.getConnection(URL, user, "pw"))
        {
            other.setAutoCommit(false);
            AQQueue theirs = new AQOracleQueue(new AQOracleSession(other), user, "Q", "QT", new AQQueueProperty(), 2, null,
                false);

            send(q, "rolled back", 1, null);
            // Uncommitted enqueues are invisible to the other connection, and the rollback
            // discards "rolled back" for good.
            assertEquals(List.of(), drain(theirs, remove(null)));
            conn.rollback();
            send(q, "committed", 1, null);
            assertEquals(List.of(), drain(theirs, remove(null)));
            conn.commit();
            assertEquals("committed", text(theirs.dequeue(remove(null))));
            // Rolling back the dequeue puts "committed" back, and the next dequeue reports 1
            // attempt; the commit after it removes the message, so the first connection finds the
            // queue empty.
            other.rollback();

            AQMessage again = theirs.dequeue(remove(null));
            assertEquals(1, again.getMessageProperty().getAttempts());
            other.commit();
            assertEquals(List.of(), drain(q, remove(null)));
        }
    }

    @Test
    void objectPayloadsAsSqlDataStructAndByCondition() throws Exception
    {
        // The attributes match the order Person reads and writes: name, then age.
        conn.createStatement().execute("create type person as object (name varchar2(30), age number)");
        AQQueue q = queue("PERSON", false);
        for (Object[] p : new Object[][] {{"Ada", 36}, {"Alan", 41}})
        {
            Person person = new Person();
            person.name = (String) p[0];
            person.age = (Integer) p[1];
            AQMessage m = q.createMessage();
            // A message on an object queue has no raw payload.
            assertNull(m.getRawPayload());
            m.getObjectPayload().setPayloadData(person);
            q.enqueue(new AQEnqueueOption(), m);
        }
        conn.commit();

        AQDequeueOption older = remove(null);
        // The condition reaches the payload through tab.user_data; only Alan (41, 'Al%') matches,
        // Ada (36) does not.
        older.setCondition("tab.user_data.age > 40 and tab.user_data.name like 'Al%'");
        AQMessage m = q.dequeue(older, Person.class);
        assertEquals("Alan", ((Person) m.getObjectPayload().getPayloadData()).name);
        // Dequeuing with Person.class registers Person in the connection's type map under the
        // qualified type name.
        assertEquals(Person.class, ((Map<?, ?>) conn.getTypeMap()).get(user + ".PERSON"));

        // With STRUCT.class the payload comes back untyped, and attribute 0 is the name.
        m = q.dequeue(remove(null), STRUCT.class);
        assertEquals("Ada", ((STRUCT) m.getObjectPayload().getPayloadData()).getAttributes()[0]);

        AQDequeueOption transformed = remove(null);
        transformed.setTransformation("NO_SUCH_TRANSFORMATION");
        // With an unknown transformation the dequeue fails with 122.
        assertEquals(122, code(() -> q.dequeue(transformed, Person.class)));
    }

    @Test
    void queueBuiltOnAJmsSessionCarriesItsObjectType() throws Exception
    {
        conn.createStatement().execute("create type person as object (name varchar2(30), age number)");
        queue("PERSON", false);
        // The queue is built again on a transacted JMS session with its object type named
        // explicitly; enqueue and dequeue then run in that session's transaction without a commit.
        AQjmsSession js = (AQjmsSession) AQjmsQueueConnectionFactory.createQueueConnection(conn)
            .createQueueSession(true, Session.SESSION_TRANSACTED);
        AQQueue q = new AQOracleQueue(js, user, "Q", "QT", new AQQueueProperty(), 1, user + ".PERSON", false);
        Person person = new Person();
        person.name = "Grace";
        AQMessage m = q.createMessage();
        m.getObjectPayload().setPayloadData(person);
        q.enqueue(new AQEnqueueOption(), m);
        assertEquals("Grace", ((Person) q.dequeue(remove(null), Person.class).getObjectPayload().getPayloadData()).name);
    }

    @Test
    void enqueueTimeIsTheStoredOne() throws Exception
    {
        AQQueue q = queue("RAW", false);
        byte[] id = send(q, "timed", 1, null);
        // The queue table QT stores the message under its msgid; the dequeued enqueue time must
        // equal the stored enq_time to the millisecond.
        PreparedStatement ps = conn.prepareStatement("select enq_time from " + user + ".QT where msgid = ?");
        ps.setBytes(1, id);
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals(rs.getTimestamp(1).getTime(), q.dequeue(remove(null)).getMessageProperty().getEnqueueTime().getTime());
    }

    @Test
    void subscribersRulesRecipientsAndFanOut() throws Exception
    {
        AQQueue q = queue("RAW", true);
        assertTrue(q.isMultiConsumer());
        // With no subscribers, getSubscribers returns null rather than an empty array.
        assertNull(q.getSubscribers());
        q.addSubscriber(new AQAgent("ALL", null, 0), null);
        q.addSubscriber(new AQAgent("URGENT", null, 0), "priority < 3");
        assertEquals(2, q.getSubscribers().length);
        assertEquals("URGENT", q.getSubscribers()[1].getName());

        // routine (5) matches only ALL; alarm (1) matches both rules; direct (9) fails URGENT's
        // rule but reaches URGENT through its recipient list, and ALL does not get it.
        send(q, "routine", 5, null);
        send(q, "alarm", 1, null);
        send(q, "direct", 9, null, "URGENT");
        conn.commit();
        assertEquals(List.of("alarm", "routine"), drain(q, remove("ALL")));
        assertEquals(List.of("alarm", "direct"), drain(q, remove("URGENT")));
        // On a multi-consumer queue a dequeue without a consumer name fails with 25231.
        assertEquals(25231, code(() -> q.dequeue(remove(null))));

        // With the rule changed to priority > 8, a priority-9 message now reaches URGENT; drain
        // sees it without a commit because it is the same transaction.
        q.alterSubscriber(new AQAgent("URGENT", null, 0), "priority > 8");
        send(q, "late", 9, null);
        assertEquals(List.of("late"), drain(q, remove("URGENT")));
        q.removeSubscriber(new AQAgent("URGENT", null, 0));
        assertEquals(1, q.getSubscribers().length);
        // Removing a subscriber that is already gone fails with 24035.
        assertEquals(24035, code(() -> q.removeSubscriber(new AQAgent("URGENT", null, 0))));
    }

    @Test
    void propagationSchedulesAndPrivilegesAreRecorded() throws Exception
    {
        AQQueue q = queue("RAW", true);
        Map<String, database.Queues.Schedule> schedules = Database.get().queues.schedules;
        // Schedules are kept under "owner.queue destination".
        String key = user + ".Q REMOTE_DB";
        q.schedulePropagation("REMOTE_DB", null, 30.0, "SYSDATE + 1", null);
        // The latency argument was null and reads back as 60.0.
        assertEquals(60.0, schedules.get(key).latency);
        q.alterPropagationSchedule("REMOTE_DB", 45.0, null, 5.0);
        assertEquals(45.0, schedules.get(key).duration);
        q.disablePropagationSchedule("REMOTE_DB");
        assertFalse(schedules.get(key).enabled);
        q.enablePropagationSchedule("REMOTE_DB");
        assertTrue(schedules.get(key).enabled);
        q.unschedulePropagation("REMOTE_DB");
        assertFalse(schedules.containsKey(key));
        // Unscheduling twice fails with 24042, and revoking twice fails with 1927.
        assertEquals(24042, code(() -> q.unschedulePropagation("REMOTE_DB")));

        q.grantQueuePrivilege("ENQUEUE", "BOB", true);
        // Granting with grant option records Boolean.TRUE under "ENQUEUE ON owner.Q TO BOB".
        assertEquals(Boolean.TRUE, Database.get().queues.grants.get("ENQUEUE ON " + user + ".Q TO BOB"));
        q.revokeQueuePrivilege("ENQUEUE", "BOB");
        assertFalse(Database.get().queues.grants.containsKey("ENQUEUE ON " + user + ".Q TO BOB"));
        assertEquals(1927, code(() -> q.revokeQueuePrivilege("ENQUEUE", "BOB")));
    }
}
