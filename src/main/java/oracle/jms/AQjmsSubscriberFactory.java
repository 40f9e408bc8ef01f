/*
 * Builds JMS agent objects from entries in an LDAP directory, acting as a JNDI ObjectFactory.
 * getObjectInstance reads the named entry, follows alias entries through their pointer attribute,
 * and then parses the entry's cn into a name, an address and a protocol. Only entries of type
 * agent produce an object. Subscriber entries are parsed, and subscriber rule and transformation
 * values are read, but both kinds of subscriber entry return null. Parsed values are kept in
 * instance fields, so they carry over between calls on the same factory instance.
 */
package oracle.jms;

import java.sql.SQLException;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.spi.ObjectFactory;

/**
 * Object factory for agents and topic subscribers stored in LDAP.
 *
 */
public class AQjmsSubscriberFactory implements ObjectFactory {

    // data members
    private String ag_name = null;
    /**
     * Like the other parsed fields, this is only written when the matching part of cn is present.
     * A value from an earlier call therefore stays if the current entry lacks that part.
     */
    private String address = null;
    private int protocol = 0;
    private String certificate = null;
    private String rule = null;
    private String transformation = null;
    private String sub_owner = null;

    /**
     * Values of orclDBAQObjType are compared in lower case against these constants.
     */
    static final String ALIAS_TYPE = "alias";
    static final String AGENT_TYPE = "agent";
    static final String AQSUB_TYPE = "aq_subscriber";
    static final String JMSUB_TYPE = "jms_subscriber";

    /**
     * Prefixes of orclDBAQGeneric values that carry a subscriber rule or a transformation.
     */
    static final String RULE_ATTR = "rule";
    static final String TRANS_ATTR = "transformation";

    /*
     *   create 'naming reference' instance for an agent/subscriber structure and return it.
     *   @param  refObj
     *               Object of Reference class.
     *   @param  name
     *               Name of JMS Subscriber.
     *   @param  nameCtx
     *               Name Context of JMS Subscriber.
     *   @param  environment
     *               Environment of JMS Subscriber.
     */
    public Object getObjectInstance(Object refObj,
                                    Name name,
                                    Context nameCtx,
                                    Hashtable environment)
            throws JMSException {

        // refObj must be a Reference or null, since any other type fails this cast.
        Reference ref = (Reference) refObj;
        AQjmsOracleDebug.trace(4,
                    "AQjmsSubscriberFactory.getObjectInstance",
                    "entry");
        if (ref == null) {
            AQjmsOracleDebug.trace(3,
                        "AQjmsSubscriberFactory.getObjectInstance",
                        "Reference object is null");
            // A null reference yields null rather than an exception.
            return null;
        }
        // can only manufacture consumer and agent objects
        if ((!ref.getClassName().equals("oracle.jms.AQjmsConsumer")) &&
            (!ref.getClassName().equals("oracle.jms.AQjmsAgent")))
        {
            // Any reference class other than AQjmsConsumer or AQjmsAgent gives null.
            AQjmsOracleDebug.trace(3,
                        "AQjmsConnectionFactory.getObjectInstance",
                        "unable to manufacture object of class: " +
                        ref.getClassName());
            return null;
        }
        try {
            // lookup attributes of agent DN
            SearchControls constraints =
                    new SearchControls();
            // OBJECT_SCOPE reads only the entry named by name, not its children.
            constraints.setSearchScope(SearchControls.OBJECT_SCOPE);
            // nameCtx must be a DirContext for this search.
            NamingEnumeration results =
                    ((DirContext) nameCtx).search(name,
                                                  "(objectclass=*)",
                                                  constraints);
            if (results == null) {
                AQjmsOracleDebug.trace(3,
                            "AQjmsSubscriberFactory.getObjectInstance",
                            "failed to search attributes of subscriber " +
                            name.get(0));
                return null;
            } else {
                // Only the first search result is used, and the enumeration is closed right after.
                SearchResult si = (SearchResult) results.next();
                results.close();
                Attributes attrs = si.getAttributes();

                String obj_typ =
                        (String) attrs.get("orclDBAQObjType").get();
                // follow the alias till we get the right object
                while (obj_typ.toLowerCase().equals(ALIAS_TYPE)) {
                    // For an alias, orclDBAQPointerAttr holds the distinguished name of the entry
                    // it refers to.
                    String obj_dn =
                            (String) attrs.get("orclDBAQPointerAttr").get();
                    // Each alias hop opens its own context from environment, and the finally block
                    // closes it even when the method returns early.
                    DirContext ctx =
                            new InitialDirContext(environment);
                    try {
                    results =
                            ctx.search(obj_dn,
                                       "(objectclass=*)",
                                       constraints);
                    if (results == null) {
                        AQjmsOracleDebug.trace(3,
                                    "AQjmsSubscriberFactory.getObjectInstance",
                                    "failed to search attributes of object " +
                                    obj_dn);
                        return null;
                    }
                    si = (SearchResult) results.next();
                    results.close();
                    attrs = si.getAttributes();
                    } finally {
                        ctx.close();
                    }
                    // The loop keeps going while the newly read entry is itself an alias, so a
                    // chain of aliases is followed one hop at a time.
                    obj_typ =
                            (String) attrs.get("orclDBAQObjType").get();
                }

                // get name, address and protocol information about the agent
                if (obj_typ.toLowerCase().equals(AGENT_TYPE) ||
                    obj_typ.toLowerCase().equals(AQSUB_TYPE) ||
                    obj_typ.toLowerCase().equals(JMSUB_TYPE)) {
                    // cn holds name:address:protocol, and a jms_subscriber name also has a leading
                    // schema. For example, with "SCOTT.SUB1:SCOTT.Q1:0", idx3=5, idx1=10 and
                    // idx2=19. That gives ag_name "SUB1", address "SCOTT.Q1" and protocol 0.
                    String cn =
                            (String) attrs.get("cn").get();
                    // check for validity of CN: in jms subs case, "schema.subscr:schema.queue:pro"
                    int idx3 = 0;
                    // For other types idx3 stays 0, so the format check below only requires two
                    // colons for them.
                    if (obj_typ.toLowerCase().equals(JMSUB_TYPE))
                        idx3 = cn.indexOf('.');
                    // agent: att.address:pro , sub: schema.sname:schema.qname:pro, jmssub:schema.sname:schema.qname:pro
                    int idx1 = cn.indexOf(':');
                    int idx2;
                    if (idx1 == -1)
                        idx2 = -1;
                    else
                        idx2 = cn.indexOf(':', idx1+1);
                    // The check fails when cn has fewer than two colons, or when a jms_subscriber
                    // cn has no dot.
                    if (idx2 == -1 || idx3 == -1) // cn is of bad format
                    {
                        AQjmsOracleDebug.trace(3,
                                    "AQjmsSubscriberFactory.getObjectInstance",
                                    "attribute cn is of bad format " +
                                    cn);
                        return null;
                    }

                    // idx1 > 0 means there is text before the first colon. An empty part such as
                    // "::2" leaves the name and address unset.
                    if (idx1 > 0) // there is a name in the cn
                        ag_name = cn.substring(idx3 > 0 ? idx3 + 1 : 0, idx1);

                    if (idx2-idx1 > 1) // there is an address in the cn
                        address = cn.substring(idx1+1,idx2);

                    if (idx2 < cn.length()-1) // there is a protocol in the cn
                    {
                        String pro = cn.substring(idx2+1);
                        // A protocol part that is not an integer throws NumberFormatException,
                        // which neither catch block handles.
                        protocol = Integer.valueOf(pro).intValue();
                    }
                } // obj_typ

                if (obj_typ.toLowerCase().equals(AGENT_TYPE)) // agent
                {
                    // The certificate is stored in its field, but the agent is built only from the
                    // name, the address and the protocol.
                    certificate = (String) attrs.get("orclDBAQPointerAttr").get();
                    AQjmsAgent agent =
                            new AQjmsAgent(ag_name, address, protocol);
                    AQjmsOracleDebug.trace(4,
                                "AQjmsSubscriberFactory.getObjectInstance",
                                "exit");
                    return agent;
                }
                else if (obj_typ.toLowerCase().equals(AQSUB_TYPE)) // subscr
                {
                    // rule and transformation
                    Attribute gen_attr = attrs.get("orclDBAQGeneric");
                    for (int i=0; i<gen_attr.size(); i++)
                    {
                        String val = (String)gen_attr.get(i);
                        if (val.toLowerCase().startsWith(RULE_ATTR))
                            rule = val.substring(RULE_ATTR.length()+1);
                        else if (val.toLowerCase().startsWith(TRANS_ATTR))
                            transformation = val.substring(TRANS_ATTR.length()+1);
                    }
                    AQjmsOracleDebug.trace(4,
                                      "AQjmsSubscriberFactory.getObjectInstance",
                                      "exit");
                    // Subscriber entries return null after reading their rule and transformation.
                    return null;
                }
            } // else results
        } // try
        catch (NamingException e)
        {
            AQjmsOracleDebug.traceEx(3,
                                    "AQjmsSubscriberFactory.getObjectInstance",
                                    e);
            // Directory failures are reported as JMS error 205, with the NamingException as the
            // cause.
            AQjmsError.throwEx(205,e);
        }
        catch (SQLException sql_ex)
        {
            AQjmsOracleDebug.traceEx(3,
                                    "AQjmsSubscriberFactory.getObjectInstance",
                                    sql_ex);
            // A SQLException from the calls in the try is wrapped in an AQjmsException.
            throw new AQjmsException(sql_ex) ;
        }

        AQjmsOracleDebug.trace(4,
                    "AQjmsSubscriberFactory.getObjectInstance",
                    "exit");
        // A jms_subscriber entry, or an unrecognized object type, ends here with null.
        return null;
    } // getObjectInstance

}
