/*
 * Rebuilds an AQjmsDestination from a JNDI Reference by making two directory reads. The first
 * searches the bound entry through nameCtx for the owner, the queue name, a pointer DN to the
 * queue-table entry and generic key-value strings that fill a new property object. The second
 * searches the pointed-to entry through a new InitialDirContext for the table name, payload type
 * and multi-consumer flag, which decides queue or topic. Parsed values pass between the two reads
 * through instance fields, and naming failures are reported as JMS error 205.
 */
package oracle.jms;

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

import oracle.AQ.AQException;

public class AQjmsDestinationFactory implements ObjectFactory
{
  // Destination kind: 10 for a queue, 20 for a topic
  private int type;
  private String owner;
  private String qname;  
  private String table;
  /**
   * 2 for raw payloads and 1 for any named ADT; keeps its previous value when the table entry has
   * no payloadtype key.
   */
  private int payload_type;
  private String p_data_type = null;
  private AQjmsDestinationProperty property = null;

  /**
   * DN of the queue-table entry, taken from orclDBAQPointerAttr and used as the base of the second
   * search.
   */
  private String tabledn; 

  // name of the attribute containing queue type
  static final String QTYPE_ATTR  = "queuetype";
  // name of the attribute containing max retries
  static final String RETRY_ATTR   = "maxretries";
  // name of the attribute containing retry interval
  static final String INTVL_ATTR = "retryinterval";
  // name of the attribute containing retention
  static final String RETEN_ATTR = "rentention";
  // name of the attribute containing payload type
  static final String PLTYP_ATTR = "payloadtype";
  // name of the attribute containing multiconsumers property
  static final String MUCSM_ATTR = "multiconsumers";

  /**
   * type stays 10 unless the table entry's multiconsumers value is "true".
   */
  public AQjmsDestinationFactory()
  {
    // default queue type
    type = 10;
  }

  /**
   * Returns null for a null reference, a reference to another class, or a null search result; a
   * NamingException becomes a JMSException with error 205.
   */
  public Object getObjectInstance(Object obj, Name name, 
                                  Context nameCtx, 
                                  Hashtable environment) throws JMSException 
  {
    Reference ref = (Reference) obj;

    AQjmsOracleDebug.trace(4, "AQjmsDestinationFactory.getObjectInstance",
                           "entry");

    if (ref == null)
    { 
      AQjmsOracleDebug.trace(3, 
                             "AQjmsDestinationFactory.getObjectInstance",
                             "Reference object is null");
      return null;
    } 

    // Only references built by AQjmsDestination.getReference, which carry this class name, are
    // accepted.
    if (! ref.getClassName().equals("oracle.jms.AQjmsDestination") )
    {
      AQjmsOracleDebug.trace(3, 
                         "AQjmsDestinationFactory.getObjectInstance",
                         "unable to manufacture object of class: " +
                         ref.getClassName());
      return null;
    } 

    try
    {

      SearchControls constraints   = new SearchControls();
      // OBJECT_SCOPE reads only the named entry itself; the filter accepts it whatever its
      // objectclass.
      constraints.setSearchScope(SearchControls.OBJECT_SCOPE);
      // nameCtx must be a DirContext, since the cast fails otherwise.
      NamingEnumeration results = ((DirContext)nameCtx).
                      search(name, "(objectclass=*)", constraints);

      if (results == null)
      {
        AQjmsOracleDebug.trace(3, 
                           "AQjmsDestinationFactory.getObjectInstance",
                           "failed to search attributes of queue " + 
                            name.get(0));
        return null;
      }

      // Only the first result is used; with object scope there is at most one.
      SearchResult si = (SearchResult)results.next();
      Attributes attrs = si.getAttributes();
      results.close();

      Attribute a_owner     = attrs.get("orclDBAQObjOwner");
      Attribute a_qname     = attrs.get("orclDBAQObjName");
      Attribute a_tablename = attrs.get("orclDBAQPointerAttr");
      
      // Each attribute is read through its single get(), which returns the first value.
      owner    = (String)a_owner.get(); 
      qname    = (String)a_qname.get(); 
      tabledn  = (String)a_tablename.get(); 

      property = new AQjmsDestinationProperty();

      // Each generic value is key, one separator character, then the value; keys match
      // case-insensitively as prefixes. Example: "maxRetries=5" lowercases to start with
      // "maxretries" (10 chars), and substring(11) gives "5", so setMaxRetries(5). Unknown keys
      // are skipped; a non-numeric value throws NumberFormatException, which the NamingException
      // handler does not catch.
      Attribute gen_attr = attrs.get("orclDBAQGeneric");

      for (int i=0; i<gen_attr.size(); i++)
      {
        String val = (String)gen_attr.get(i);
        if (val.toLowerCase().startsWith(QTYPE_ATTR))
        {
          Integer intval =  
           Integer.valueOf(val.substring(QTYPE_ATTR.length() + 1));
          try
          {
            property.setQueueType(intval);
          }
          catch(AQException aq_ex)
          {
            // A rejected queue type is reported as JMS error 155 with the AQException linked.
            AQjmsError.throwEx(155, aq_ex);
          }
        }
        else if (val.toLowerCase().startsWith(RETRY_ATTR))
        {
          Integer intval = 
           Integer.valueOf(val.substring(RETRY_ATTR.length() + 1));
          property.setMaxRetries(intval.intValue());
        }
        else if (val.toLowerCase().startsWith(INTVL_ATTR))
        {
          Double dbval = 
           Double.valueOf(val.substring(INTVL_ATTR.length() + 1));
          property.setRetryInterval(dbval.doubleValue());
        }
        else if (val.toLowerCase().startsWith(RETEN_ATTR))
        {
          Double dbval = 
           Double.valueOf(val.substring(RETEN_ATTR.length() + 1));
          property.setRetentionTime(dbval.doubleValue());
        }
      }

      // The table DN is searched from a fresh context built from environment rather than through
      // nameCtx.
      DirContext ctx = new InitialDirContext(environment);
      try
      {
        String attrstoret[] = {"orclDBAQObjOwner", "orclDBAQObjName", 
                               "orclDBAQGeneric"};

        // Reuses the object-scope controls but limits the returned attributes to the three needed
        // below.
        constraints.setReturningAttributes(attrstoret);
        results = ctx.search(tabledn, "(objectclass=*)", constraints);

        if (results == null)
        {
          AQjmsOracleDebug.trace(3, 
                             "AQjmsDestinationFactory.getObjectInstance",
                             "failed to search attributes of queue table " +
                             tabledn);
          return null;
        }

        si = (SearchResult)results.next();
        attrs = si.getAttributes();
      }
      finally
      {
        // Closes the enumeration and the context even when the search or next() throws.
        if (results != null)
          results.close();
        ctx.close();
      }

      gen_attr               = attrs.get("orclDBAQGeneric");
      Attribute a_tname      = attrs.get("orclDBAQObjName");
      table                  = (String)a_tname.get(); 

      // payloadtype "raw", in any case, gives payload 2 with no ADT name; any other value is kept
      // in its original case as the ADT name with payload 1. multiconsumers "true", in any case,
      // gives 20 (topic), any other value 10.
      for (int i=0; i<gen_attr.size(); i++)
      {
        String val = (String)gen_attr.get(i);
        if (val.toLowerCase().startsWith(PLTYP_ATTR))
        {
          String strval =  val.substring(PLTYP_ATTR.length()+1);
          if (strval.toLowerCase().equals("raw"))
          {
            p_data_type  = null;
            payload_type = 2;
          }
          else
          {
            p_data_type  = new String(strval);
            payload_type = 1;
          }
        }
        else if (val.toLowerCase().startsWith(MUCSM_ATTR))
        {
          String strval =  val.substring(MUCSM_ATTR.length()+1);
          if (strval.toLowerCase().equals("true"))
            type = 20;
          else
            type = 10; 
        }
      }

      // Destinations built here are never secure and are non-temporary, and they use the property
      // filled from the queue entry.
      AQjmsDestination dest = new AQjmsDestination(owner, qname, type, 
                                                   payload_type,
                                                   p_data_type,  
                                                   property, table, false);

      AQjmsOracleDebug.trace(4, 
                             "AQjmsDestinationFactory.getObjectInstance",
                             "exit");

      return dest;
    }

    catch (NamingException e)
    {
      AQjmsOracleDebug.traceEx(3, 
                               "AQjmsDestinationFactory.getObjectInstance",
                               e);
      // The original NamingException is passed along as the linked cause.
      AQjmsError.throwEx(205, e);
      return null;
    }
  }
}
