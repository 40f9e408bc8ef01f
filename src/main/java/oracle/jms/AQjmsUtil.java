/*
 * Gathers the static helpers that the JMS classes share. They cover privileged system-property
 * reads, null-tolerant selector and topic comparisons, unique ID generation, sleep and wait calls
 * that absorb interrupts, pruning of weakly held object registries, and the exceptions for closed
 * objects and JNDI lookups. Outgoing text or bytes are placed by populateTextContainer or
 * populateBytesContainer into an inline field or a temporary LOB. If neither is used, a flag tells
 * the caller to write the LOB later, which writeClob and writeBlob do by finding the stored row
 * through its message id. On receipt, getTextData and getBytesData read the payload back and check
 * it against the stored length.
 */
package oracle.jms;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.rmi.server.UID;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ORAData;

/**
 * Static helper methods shared by the classes of the oracle.jms package.
 */
class AQjmsUtil
{
  /**
   * Results of javaTimeout, chosen to suit Object.wait, where 0 means wait without limit and 1 is
   * the shortest nonzero wait of one millisecond.
   */
  final static int JAVA_WAIT_NONE = 1;
  final static int JAVA_WAIT_FOREVER = 0;

  /**
   * Reads the property inside AccessController.doPrivileged, so that under a security manager only
   * this code's own permissions are checked; returns null when the property is unset.
   */
  static String getSystemProperty (String key)
  {
    final String fkey = key;
    String value = (String)AccessController.doPrivileged(
        new PrivilegedAction()
          {
            public Object run ()
            {
              return System.getProperty(fkey);
            }
          }
        );
    return value;
  }
  /**
   * Same privileged read as above, but returns def when the property is unset.
   */
  static String getSystemProperty (String key, String def)
  {
    final String fkey = key, fdef= def;
    String value = (String)AccessController.doPrivileged(
        new PrivilegedAction()
          {
            public Object run ()
            {
              return System.getProperty(fkey, fdef);
            }
          }
        );
    return value;
  }

  /**
   * Treats null as the empty string and ignores surrounding whitespace, so null, "" and "  " all
   * compare equal.
   */
  static boolean selectorEquals (String selector1, String selector2)
  {
    if (selector1 == null) selector1 = "";
    if (selector2 == null) selector2 = "";
    selector1 = selector1.trim();
    selector2 = selector2.trim();
    return selector1.equals(selector2);
  }

  /**
   * Two destinations are the same topic when owner and name both match ignoring case, with null
   * matching empty; an argument that is itself null throws NullPointerException.
   */
  static boolean topicEquals (AQjmsDestination topic1, 
                              AQjmsDestination topic2)
       throws JMSException
  {
    boolean topicOwnerEquals = 
             stringEqualsNoCase(topic1.getTopicOwner(), topic2.getTopicOwner());
    boolean topicNameEquals = 
             stringEqualsNoCase(topic1.getTopicName(), topic2.getTopicName());
    return (topicOwnerEquals && topicNameEquals);
  }

  static boolean stringEqualsNoCase (String s1, String s2)
  {
    if (s1 == null) s1 = "";
    if (s2 == null) s2 = "";
    return s1.equalsIgnoreCase(s2);
  }

  /**
   * Builds the per-JVM part of every ID from the host name and a java.rmi UID. If the host name
   * cannot be resolved the failure is traced and "localhost" is used.
   */
  private static String getHostTimePrefix ()
  {
    String host = "localhost";
    String uid = new UID().toString();
    try {
      host = InetAddress.getLocalHost().getHostName();
    } catch (Throwable ex) {
      AQjmsOracleDebug.trace(1,"AQjmsUtil.getHostTimePrefix","");
    }
    return host + "." + uid;
  }
  /**
   * Computed once when the class loads, so every ID from this JVM shares the same prefix.
   */
  private final static String s_pfx = getHostTimePrefix();
  private static long s_cnt = 0;
  /**
   * Synchronized on the class so that concurrent callers never get the same counter value, for
   * example "host.uid.1" and then "host.uid.2".
   */
  synchronized static String newID ()
  {
    return s_pfx + "." + (++s_cnt);
  }
  /**
   * Prepends "OJMS." and the caller's tag, so newID("X") gives "OJMS.X.host.uid.3"; the counter is
   * shared with the plain newID.
   */
  static String newID (String pfx)
  {
    return "OJMS." + pfx + "." + newID();
  }

  /**
   * An interrupt ends the sleep early and is only traced; the caller cannot tell a full sleep from
   * a shortened one.
   */
  static void sleep(long ms)
  {
    try {
      Thread.sleep(ms);
    }
    catch (InterruptedException ex) {
      AQjmsOracleDebug.trace(5, "WARN: AQjmsUtil.sleep","interrupted");
    }
  }
  /**
   * The caller must hold o's monitor, as Object.wait requires, or IllegalMonitorStateException is
   * thrown. An interrupt ends the wait and is only traced.
   */
  static void wait(Object o, long ms)
  {
    try {
      o.wait(ms);
    }
    catch (InterruptedException ex) {
      AQjmsOracleDebug.trace(5, "WARN: AQjmsUtil.wait","interrupted");
    }
  }

  /**
   * Registry entries are WeakReferences to AQjmsObject, so this returns null once the referent has
   * been garbage-collected.
   */
  static AQjmsObject get(Iterator iter)
  {
    return (AQjmsObject) ((WeakReference)iter.next()).get();
  }

  static void sync(Collection s)
  {
    if (s == null) return;
    // Locks the collection itself, so any code that adds to or iterates the same registry must
    // lock the same object to avoid ConcurrentModificationException. Entries whose referent was
    // collected or is no longer open are removed.
    synchronized (s) {
      for (Iterator iter = s.iterator(); iter.hasNext();) {
        AQjmsObject c = get(iter);
        if (c == null || !c.isOpen())
          iter.remove();
      }
    }
  }

  static void throwClosed(AQjmsObject o)
       throws JMSException
  {
    throwClosed(o, "");
  }

  /**
   * The message is detail followed by ":" and the object's ID. With the one-argument form it is
   * just ":" plus the ID.
   */
  static void throwClosed(AQjmsObject o, String detail)
       throws JMSException
  {
    int errcode;

    // The checks run in this order, so an object implementing more than one of these interfaces
    // gets the code of the first one that matches.
    if (o instanceof Connection)
      errcode = 114;
    else if (o instanceof Session)
      errcode = 131;
    else if (o instanceof MessageProducer)
      errcode = 138;
    else if (o instanceof MessageConsumer)
      errcode = 115;
    else
      errcode = 122;
    AQjmsError.throwIllegalStateEx(errcode, detail + ":" + o.getID());
  }

  /**
   * Maps an AQ timeout to a value for Object.wait. 0 (no wait) becomes 1 ms and -1 (wait forever)
   * becomes 0. Any other value is kept, so 500 stays 500.
   */
  static long javaTimeout (long aqtimeout)
  {
    if (aqtimeout == 0)
      return JAVA_WAIT_NONE;
    else if (aqtimeout == -1)
      return JAVA_WAIT_FOREVER;
    else
      return aqtimeout;
  }

  /**
   * Uses a default InitialContext, so the JNDI environment comes from system properties or a
   * jndi.properties resource. Any lookup failure is reported as error 118, and the context is
   * closed either way.
   */
  static Object lookupObject(String objName, Class objClass)
       throws JMSException
  {
    Context ctx = null;
    Object obj = null;
    try {
      ctx = new InitialContext();
      obj = ctx.lookup(objName);
    } catch (Exception e) {
      AQjmsError.throwEx(118, e);
    } finally {
      if (ctx != null)
        try { ctx.close(); } catch (Exception e) {}
    }
    // A null lookup result also fails isInstance and is reported as error 195 with the name looked
    // up.
    if (!objClass.isInstance(obj))
      AQjmsError.throwEx(195, objName);
    return obj;
  }

  /**
   * Resolves "schema.name" or a bare "name" to a transformation's source and destination types.
   * Results are cached per destination under the key "schema.name", so the database is queried
   * only on the first use of each transformation.
   */
  static AQjmsTransformation getTransType(java.sql.Connection conn,
                                          AQjmsDestination dest,
                                          String transfxm)
         throws JMSException
  {
    AQjmsOracleDebug.trace(3, "AQjmsUtil.getTransType","entry:" + transfxm );
    if(transfxm == null) {
      AQjmsError.throwEx(122, "transformation is null"); 
    }
    CallableStatement stmt = null;
    AQjmsTransformation trans = null;
    try {
      String transSchema = null;
      String transName = null;
      // The search starts at index 1, so a leading dot is not taken as the separator. For example,
      // "SCOTT.T1" gives schema SCOTT and name T1, while "T1" takes its schema from the
      // connection's user name.
      int commapos = transfxm.indexOf(".", 1);
      if (commapos == -1)
      {
        transSchema = ((OracleConnection) conn).getUserName();
        transName = transfxm;
      }
      else
      {
        transSchema = transfxm.substring(0, commapos);
        transName = transfxm.substring(commapos + 1);
      }
      AQjmsOracleDebug.trace(3, "AQjmsUtil.getTransType","schema"+transSchema+ " name: "+transName);
      // The cache lives on the destination, so two destinations using the same transformation each
      // fetch it once.
      Hashtable transList = dest.getTransTable(); 
      trans = (AQjmsTransformation)transList.get(transSchema+"."+transName);
      if(trans == null)
      {
        // On a cache miss, out-parameters 3 and 4 of the PL/SQL call return the source and
        // destination type names, and the new entry is then stored for later calls.
        AQjmsOracleDebug.trace(3, "AQjmsUtil.getTransType","transformation is not in the cache, retrive from db.");
        // statement to get transformation type
        stmt = conn.prepareCall("begin dbms_aqjms.aq$_get_trans_type(?, ?, ?, ?);end;");
        stmt.setString(1, transSchema);
        stmt.setString(2, transName);
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        
        // execute and retrieve the transformation types
        stmt.executeQuery();
        String srcType = stmt.getString(3);
        String destType = stmt.getString(4);
        
        trans = new AQjmsTransformation(srcType, destType);
        transList.put(transSchema+"."+transName, trans);
      }
    } catch (SQLException sqe) {
      // SQL error code 1403 becomes a "does not exist" message naming the transformation; all
      // other SQL errors get a generic message. The SQLException is passed along in both cases.
      String errorMsg = (sqe.getErrorCode() == 1403) ? "Transformation " + transfxm + " does not exist" : "Error retrieving transformation types";
      AQjmsError.throwEx(errorMsg, sqe);
    } finally {
      if (stmt != null)
      {
        try { stmt.close(); } catch (Throwable t) {}
      }
    }
    AQjmsOracleDebug.trace(3, "AQjmsUtil.getTransType","transformation:" + trans );
    return trans;
  }

  /**
   * Fills a text-message container with header, length and text. The text goes inline when
   * sess.maxBytes(length) is at most 4000, otherwise into a session-duration temporary CLOB when
   * useTemporaryLob is set. If neither applies, only writeLobFlag[0] is set, so the caller writes
   * the text later, as writeClob does. On success the returned CLOB, or null, belongs to the
   * caller.
   */
  static oracle.sql.CLOB populateTextContainer(
      ORAData cont, 
      AQjmsMessageHeaderExt header,
      String textData,
      AQjmsSession sess,
      boolean useTemporaryLob,
      boolean[] writeLobFlag)
    throws JMSException
  {
    // Reset first so that a stale true from an earlier call never survives the inline or
    // temporary-LOB paths.
    writeLobFlag[0] = false;

    // message text:  len, vc2, lob
    int length = 0;
    if (textData != null)
      length = textData.length();
    // Holds the character count even when the text travels in a LOB; getTextData later checks the
    // read text against it.
    Integer     lenField = new Integer(length);
    oracle.sql.CLOB lobField = null;
    String      vcField = null;
    boolean     pass = false;

    try
    {
      // The limit is tested on sess.maxBytes(length) rather than on the character count, so the
      // session's character encoding decides which path is taken.
      if (sess.maxBytes(length) > 4000) 
      {
        if (useTemporaryLob) 
        {
          OracleConnection db_conn = (OracleConnection)sess.getDBConnection();
          lobField = oracle.sql.CLOB.createTemporary(db_conn, false, 
                                   oracle.sql.CLOB.DURATION_SESSION);
          lobField.putString(1, textData);
        }
        else
        {
          writeLobFlag[0] = true; 
        }
      }
      else
        vcField = textData;

      // A generic container also gets message type 0; any other container type is rejected with
      // error 122.
      if (cont instanceof oracle.jms.AQjmsGenMessage_C)
      {
        AQjmsGenMessage_C genCont = (AQjmsGenMessage_C)cont;
        genCont.setMessageType(new Integer(0));
        genCont.setHeader(header);
        genCont.setTextLen(lenField);
        genCont.setTextVc(vcField);
        genCont.setTextLob(lobField);
      }
      else if (cont instanceof oracle.jms.AQjmsTextMessage_C)
      {
        AQjmsTextMessage_C textCont = (AQjmsTextMessage_C)cont;
        textCont.setHeader(header);
        textCont.setTextLen(lenField);
        textCont.setTextVc(vcField);
        textCont.setTextLob(lobField);
      }
      else
        AQjmsError.throwEx(122,
                           "invalid ORAData type:"+cont);
      pass = true;
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      // If anything failed after the temporary CLOB was created, including the error for an
      // unsupported container type, the CLOB is freed here so it does not stay allocated for the
      // rest of the session.
      if (!pass && lobField != null)
        try { lobField.freeTemporary(); } catch (Throwable t) {}
    }

    return lobField;
  }

  /**
   * Byte counterpart of populateTextContainer, supporting one more container kind. The limit is
   * the raw length: 2000 bytes still go inline, while 2001 bytes go to a temporary BLOB or raise
   * writeLobFlag[0].
   */
  static oracle.sql.BLOB populateBytesContainer(
      ORAData cont,
      int contType, 
      AQjmsMessageHeaderExt header,
      byte[] bytesData,
      AQjmsSession sess,
      boolean useTemporaryLob,
      boolean[] writeLobFlag)
    throws JMSException
  {
    writeLobFlag[0] = false;

    // message bytes:  len, raw, lob
    int length = 0;
    if (bytesData != null)
      length = bytesData.length;
    Integer     lenField = new Integer(length);
    oracle.sql.BLOB lobField = null;
    byte[]      rawField = null;
    boolean     pass = false;

    try
    {
      if (length > 2000) 
      {
        if (useTemporaryLob) 
        {
          OracleConnection db_conn = (OracleConnection)sess.getDBConnection();
          lobField = oracle.sql.BLOB.createTemporary(db_conn, false, 
                                   oracle.sql.BLOB.DURATION_SESSION);
          lobField.putBytes(1, bytesData);
        }
        else
          writeLobFlag[0] = true; 
      }
      else
        rawField = bytesData;

      if (cont instanceof oracle.jms.AQjmsGenMessage_C)
      {
        AQjmsGenMessage_C genCont = (AQjmsGenMessage_C)cont;
        // Only the generic container records contType; each specific container type already
        // implies its kind.
        genCont.setMessageType(new Integer(contType));
        genCont.setHeader(header);
        genCont.setBytesLen(lenField);
        genCont.setBytesRaw(rawField);
        genCont.setBytesLob(lobField);
      }
      else if (cont instanceof oracle.jms.AQjmsBytesMessage_C)
      {
        AQjmsBytesMessage_C bytesCont = (AQjmsBytesMessage_C)cont;
        bytesCont.setHeader(header);
        bytesCont.setBytesLen(lenField);
        bytesCont.setBytesRaw(rawField);
        bytesCont.setBytesLob(lobField);
      }
      else if (cont instanceof oracle.jms.AQjmsStreamMessage_C)
      {
        AQjmsStreamMessage_C streamCont = (AQjmsStreamMessage_C)cont;
        streamCont.setHeader(header);
        streamCont.setBytesLen(lenField);
        streamCont.setBytesRaw(rawField);
        streamCont.setBytesLob(lobField);
      }
      else if (cont instanceof oracle.jms.AQjmsMapMessage_C)
      {
        AQjmsMapMessage_C mapCont = (AQjmsMapMessage_C)cont;
        mapCont.setHeader(header);
        mapCont.setBytesLen(lenField);
        mapCont.setBytesRaw(rawField);
        mapCont.setBytesLob(lobField);
      }
      else if (cont instanceof oracle.jms.AQjmsObjectMessage_C)
      {
        AQjmsObjectMessage_C objectCont = (AQjmsObjectMessage_C)cont;
        objectCont.setHeader(header);
        objectCont.setBytesLen(lenField);
        objectCont.setBytesRaw(rawField);
        objectCont.setBytesLob(lobField);
      }
      else
        AQjmsError.throwEx(122,
                          "invalid ORAData type:"+cont);
      pass = true;
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      // Frees a temporary BLOB created before a failure, matching the cleanup in the text path.
      if (!pass && lobField != null)
        try { lobField.freeTemporary(); } catch (Throwable t) {}
    }

    return lobField;
  }

  /**
   * Second step for large text sent without a temporary LOB. It selects the stored CLOB of the
   * enqueued row by message id, through a package function for anydata queue tables or through the
   * text_lob attribute otherwise, and writes the text from position 1.
   */
  static void writeClob(String textData, AQjmsSession sess, String queueTable, byte[] msgid, boolean isAnydataDest)
         throws JMSException
  {
    OracleCallableStatement clobStmt = null;
    try
    {
      java.sql.Connection db_conn = sess.getDBConnection();

      if(queueTable == null)
      {
        AQjmsError.throwEx(122, "qtable is null");
      }

      AQjmsOracleDebug.trace(5,
                             "AQjmsUtil.writeClob", "qtable: " + queueTable);
      AQjmsOracleDebug.trace(5,
                             "AQjmsStreamMessage.writeClob", 
                             "isAnydataDest: " + isAnydataDest);


      // The queue table name is joined into the SQL text, while the message id is bound as a
      // parameter.
      if (isAnydataDest)
        clobStmt = (OracleCallableStatement)db_conn.prepareCall( "SELECT dbms_aqin.aq$_getclob_from_jmsanydata(user_data) FROM "+queueTable+" where msgid = ?" );
      else  
        clobStmt = (OracleCallableStatement)db_conn.prepareCall( "SELECT tab.user_data.text_lob FROM "+queueTable+" tab where msgid = ?" );
        
      clobStmt.setBytes(1, msgid);
      ResultSet rset = clobStmt.executeQuery();
      oracle.sql.CLOB textLob = null;

      // If no row matches the message id, textLob stays null and error 122 is raised below.
      if (rset.next())
        textLob = ((OracleResultSet)rset).getCLOB(1);

      if (textLob == null) { 
          AQjmsOracleDebug.trace(1,
                                "AQjmsUtil.writeClob", "Internal error - text_lob is null"); 
        AQjmsError.throwEx(122, "text_lob is null");
      }
      textLob.putString(1, textData);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      try
      {
        if(clobStmt != null)
        {
          // Closing the statement also closes the result set it produced, as JDBC specifies.
          clobStmt.close();
        }
      }
      catch (Throwable t) {}
    }
  }

  /**
   * Byte counterpart of writeClob, writing into the stored bytes_lob or its anydata equivalent for
   * the row with this message id.
   */
  static void writeBlob(byte[] bytesData, AQjmsSession sess, String queueTable, byte[] msgid, boolean isAnydataDest)
         throws JMSException
  {
    OracleCallableStatement blobStmt = null;
    try
    {
      java.sql.Connection db_conn = sess.getDBConnection();

      if(queueTable == null)
      {
        AQjmsError.throwEx(122, "qtable is null");
      }

      AQjmsOracleDebug.trace(5,
                             "AQjmsUtil.writeBlob", "qtable: " + queueTable);
      AQjmsOracleDebug.trace(5,
                             "AQjmsStreamMessage.writeBlob", 
                             "isAnydataDest: " + isAnydataDest);


      if (isAnydataDest)
        blobStmt = (OracleCallableStatement)db_conn.prepareCall( "SELECT dbms_aqin.aq$_getblob_from_jmsanydata(user_data) FROM "+queueTable+" where msgid = ?" );
      else  
        blobStmt = (OracleCallableStatement)db_conn.prepareCall( "SELECT tab.user_data.bytes_lob FROM "+queueTable+" tab where msgid = ?" );
        
      blobStmt.setBytes(1, msgid);
      ResultSet rset = blobStmt.executeQuery();
      oracle.sql.BLOB bytesLob = null;

      if (rset.next())
        bytesLob = ((OracleResultSet)rset).getBLOB(1);

      if (bytesLob == null) { 
          AQjmsOracleDebug.trace(1,
                                "AQjmsUtil.writeBlob", "Internal error - bytes_lob is null"); 
        AQjmsError.throwEx(122, "bytes_lob is null");
      }
      // Writes from position 1, the first position in JDBC LOBs.
      bytesLob.putBytes(1, bytesData);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }
    finally
    {
      try 
      { 
        if(blobStmt != null)
        {
          blobStmt.close(); 
        }
      }
      catch (Throwable t) {}
    }
  }

  /**
   * Rebuilds received text, taking the inline textVc when present and otherwise reading textLen
   * characters from the CLOB. The result must match textLen exactly: a null result is accepted
   * only when textLen is 0, and textVc "abc" with textLen 4 is rejected as corrupted.
   */
  static String getTextData(
      int textLen, 
      oracle.sql.CLOB textLob, 
      String textVc) 
    throws JMSException
  {
    AQjmsOracleDebug.trace(4,
                           "AQjmsUtil.getTextData", "entry");
    AQjmsOracleDebug.trace(5,
                           "AQjmsUtil.getTextData", "textLen: " + textLen);

    String textData = textVc;
    // getSubString takes a start position, 1-based, and a length, so this reads characters 1 to
    // textLen.
    if (textData == null && textLob != null)
      try
      {
        // NOTE:  substring uses (1,len), NOT (1,endpos)!!!
        textData = textLob.getSubString(1, textLen);
      }
      catch (SQLException sql_ex)
      {
        throw new AQjmsException(sql_ex);
      }

    if ((textData == null && textLen != 0) ||
        (textData != null && textData.length() != textLen))
      AQjmsError.throwEx(122, 
                         "Corrupted message");
    AQjmsOracleDebug.trace(4,
                           "AQjmsUtil.getTextData", "exit");

    return textData;
  }

  /**
   * Prefers bytesRaw and otherwise reads bytesLen bytes from the BLOB. It applies the same length
   * check as getTextData, so a null result with bytesLen 0 is returned as null.
   */
  static byte[] getBytesData(
      int bytesLen, 
      oracle.sql.BLOB bytesLob, 
      byte[] bytesRaw) 
    throws JMSException
  {
    byte[] bytesData = null;

    AQjmsOracleDebug.trace(4,
                           "AQjmsUtil.getBytesData", "entry");
    AQjmsOracleDebug.trace(5,
                           "AQjmsUtil.getBytesData", "bytesLen: " + bytesLen);
    try
    {
      if (bytesRaw != null)
        bytesData = bytesRaw;
      else if (bytesLob != null)
        bytesData = bytesLob.getBytes(1, bytesLen);
    }
    catch (SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex);
    }

    if ((bytesData == null && bytesLen != 0) ||
        (bytesData != null && bytesData.length != bytesLen))
      AQjmsError.throwEx(122, 
                         "Corrupted message");
    AQjmsOracleDebug.trace(4,
                           "AQjmsUtil.getBytesData", "exit");

    return bytesData;
  }

}
