package oracle.AQ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Reference;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

class AQOracleQueueTableFactoryTest
{
    @Test
    void rebuildsQueueTableFromDirectoryAttributes() throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // A null schema turns off schema checking, so the entry can use the object class
        // orclDBAQObject and its attributes without any schema defining them.
        config.setSchema(null);
        // Port 0 lets the listener take any free port; getListenPort reads it back for the
        // provider URL.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        // Each orclDBAQGeneric value is one "key=value" property; the assertions below show the
        // mapping, e.g. multiconsumers=true gives isMulticonsumerEnabled,
        // messagegrouping=transactional gives TRANSACTIONAL, and primaryinstance=2 and
        // secondinstance=3 give primary instance 2 and secondary instance 3.
        server.add("dn: cn=PEOPLE_QT,dc=example,dc=com", "objectClass: orclDBAQObject", "cn: PEOPLE_QT",
            "orclDBAQObjOwner: SCOTT", "orclDBAQObjName: PEOPLE_QT", "orclDBAQGeneric: payloadtype=SCOTT.PERSON",
            "orclDBAQGeneric: multiconsumers=true", "orclDBAQGeneric: messagegrouping=transactional",
            "orclDBAQGeneric: comment=from the directory", "orclDBAQGeneric: compatible=10.0",
            "orclDBAQGeneric: primaryinstance=2", "orclDBAQGeneric: secondinstance=3");
        server.startListening();
        try
        {
            Hashtable<String, String> env = new Hashtable<>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            // The URL ends in the base DN, so the name "cn=PEOPLE_QT" passed to the factory
            // resolves relative to it.
            env.put(Context.PROVIDER_URL, "ldap://127.0.0.1:" + server.getListenPort() + "/dc=example,dc=com");
            DirContext ctx = new InitialDirContext(env);
            // This table's owner and name are "X", not the entry's, so the assertions on "SCOTT"
            // and "PEOPLE_QT" show the factory reads them from the directory.
            Reference ref = new AQOracleQueueTable(null, "X", "X", new AQQueueTableProperty("RAW")).getReference();

            AQOracleQueueTable qt = (AQOracleQueueTable) new AQOracleQueueTableFactory()
                .getObjectInstance(ref, new CompositeName("cn=PEOPLE_QT"), ctx, env);
            assertEquals("SCOTT", qt.getOwner());
            assertEquals("PEOPLE_QT", qt.getName());
            AQQueueTableProperty p = qt.getProperty(true);
            assertEquals("SCOTT.PERSON", p.getPayloadType());
            assertTrue(qt.isMulticonsumerEnabled());
            assertEquals(AQQueueTableProperty.TRANSACTIONAL, p.getMessageGrouping());
            assertEquals("from the directory", p.getComment());
            assertEquals("10.0", p.getCompatible());
            assertEquals(2, p.getPrimaryInstance());
            assertEquals(3, p.getSecondaryInstance());

            // The class name here is AQOracleQueue, not the queue table, and that alone makes the
            // factory return null even though the factory name matches.
            Reference other = new Reference("oracle.AQ.AQOracleQueue", "oracle.AQ.AQOracleQueueTableFactory", null);
            assertNull(new AQOracleQueueTableFactory().getObjectInstance(other, new CompositeName("cn=PEOPLE_QT"), ctx, env));
        }
        finally
        {
            // The argument true also closes client connections still open, such as the one held by
            // ctx.
            server.shutDown(true);
        }
    }
}
