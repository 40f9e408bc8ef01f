/*
 * Acts as a JNDI object factory that turns a directory entry back into an AQOracleQueueTable. It
 * checks that the Reference names that class, and reads only the named entry's attributes through
 * a DirContext search. It then parses the multi-valued orclDBAQGeneric attribute into a queue
 * table property. The result has no session attached. Parsed values live in instance fields that
 * are never reset, so one factory used for several lookups carries values from an earlier entry
 * into a later one that omits them.
 */
package oracle.AQ;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.spi.ObjectFactory;

/**
 * Factory class for Oracle implementation of AQQueueTable class.
 *
 */

public class AQOracleQueueTableFactory implements ObjectFactory
{
  private String                       owner, qtname;
  AQQueueTableProperty               property = null;
  /**
   * Key prefixes, matched case-insensitively at the start of each generic value. The value is the
   * text after the key and one following character, for example payloadtype=RAW yields RAW.
   */
  static final String                PLTYP_ATTR="payloadtype";
  static final String                MUCSM_ATTR="multiconsumers";
  static final String                MSGRP_ATTR="messagegrouping";
  static final String                COMMT_ATTR="comment";
  static final String                COMPT_ATTR="compatible";
  static final String                PRMIS_ATTR="primaryinstance";
  static final String                SCNIS_ATTR="secondinstance";

  /**
   * Defaults that are used when the entry omits the matching key.
   */
  private String                     payload_type=null;
  private boolean                    multi_consumer=false;
  private int                        mess_grouping=0;
  private String                     comment=null;
  private String                     compatible=null;
  private int                        primary_inst=0;
  private int                        secondary_inst=0;

  public AQOracleQueueTableFactory ()
  {
  }

  public Object getObjectInstance(Object obj, Name name,
          Context nameCtx, Hashtable environment) throws AQException
  {
    // A non-Reference object raises ClassCastException here rather than returning null.
    Reference ref = (Reference)obj;

    AQOracleDebug.trace(4, "AQOracleQueueTableFactory.getObjectInstance", "entry");

    // check if Reference object is null
    if (ref == null)
    {
      AQOracleDebug.trace(3, "AQOracleQueueTableFactory.getObjectInstance",
                          "Reference object is null");
      return null;
    }

    // check object class name
    if (!ref.getClassName().equals("oracle.AQ.AQOracleQueueTable"))
    {
      AQOracleDebug.trace(3, "AQOracleQueueTableFactory.getObjectInstance",
                          "unable to manufacture object of class: "+ref.getClassName());
      // Returning null lets JNDI try other factories for a reference this one cannot build.
      return null;
    }

    try {
    // search attributes of queue table in server
    SearchControls constraints = new SearchControls();
    // OBJECT_SCOPE reads only the named entry itself, not its children.
    constraints.setSearchScope(SearchControls.OBJECT_SCOPE);

    // The naming context must be a DirContext, or the cast fails.
    NamingEnumeration results = ((DirContext) nameCtx).search(name, "(objectclass=*)", constraints);
    if (results == null)
    {
      AQOracleDebug.trace(3, "AQOracleQueueTableFactory.getObjectInstance",
                          "failed to search attributes of queue table" + name.get(0));
      return null;
    }

    // Only the first search result is used.
    SearchResult  si =  (SearchResult)results.next();
    Attributes    attrs = si.getAttributes();
    results.close();

    // Both attributes are required: a missing one makes attrs.get return null, and the following
    // get() throws NullPointerException.
    owner  = (String)attrs.get("orclDBAQObjOwner").get();
    qtname = (String)attrs.get("orclDBAQObjName").get();

    // get the payload type, sort order, and multiconsumer setting

    Attribute gen_attr = attrs.get("orclDBAQGeneric");

    for (int i = 0; i < gen_attr.size(); i++)
    {
      String val = (String)gen_attr.get(i); // get value

      if (val.toLowerCase().startsWith(PLTYP_ATTR))
      {
        payload_type = val.substring(PLTYP_ATTR.length() + 1);
      }
      else if (val.toLowerCase().startsWith(MUCSM_ATTR))
      {
        String strval = val.substring(MUCSM_ATTR.length() + 1);

        // Only true, in any case, enables multiple consumers. Any other value leaves the current
        // setting.
        if (strval.toLowerCase().equals("true"))
          multi_consumer=true;
      }
      else if (val.toLowerCase().startsWith(MSGRP_ATTR))
      {
        // Only transactional, in any case, sets grouping to 1. Any other value leaves it
        // unchanged.
        String strval = val.substring(MSGRP_ATTR.length() + 1);

        // 1 is transactional message grouping
        if (strval.toLowerCase().equals("transactional"))
          mess_grouping=1;
      }
      else if (val.toLowerCase().startsWith(COMMT_ATTR))
      {
        comment = val.substring(COMMT_ATTR.length() + 1);
      }
      else if (val.toLowerCase().startsWith(COMPT_ATTR))
      {
        compatible = val.substring(COMPT_ATTR.length() + 1);
      }
      else if (val.toLowerCase().startsWith(PRMIS_ATTR))
      {
        // A non-numeric instance value throws NumberFormatException, which the NamingException
        // handler below does not catch.
        primary_inst = Integer.valueOf(val.substring(PRMIS_ATTR.length() + 1)).intValue();
      }
      else if (val.toLowerCase().startsWith(SCNIS_ATTR))
      {
        secondary_inst = Integer.valueOf(val.substring(SCNIS_ATTR.length() + 1)).intValue();
      }
    }

    // payload_type stays null if no payloadtype key was present.
    property = new AQQueueTableProperty (payload_type);
    property.setMultiConsumer (multi_consumer);
    property.setMessageGrouping (mess_grouping);
    property.setComment (comment);
    property.setCompatible (compatible);
    property.setPrimaryInstance (primary_inst);
    property.setSecondaryInstance (secondary_inst);

    // The constructor still rejects a null or dotted table name with error 179. With a null
    // session, database-backed methods on the result fail at the connection lookup.
    AQOracleQueueTable qt = new AQOracleQueueTable(null,owner,qtname,
                                  property);
    AQOracleDebug.trace(4, "AQOracleQueueTableFactory.getObjectInstance", "exit");
    return qt;
   
    }
    catch (NamingException e)
    {
      AQOracleDebug.traceEx (3, "AQOracleQueueTableFactory.getObjectInstance", e);
      // Directory errors are re-raised as AQException code 205, carrying the original exception.
      AQUtil.throwAQEx (205, e);
    }

    return null;
  }
}
