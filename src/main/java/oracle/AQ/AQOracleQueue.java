/*
 * Represents one AQ queue and turns each queue operation into a PL/SQL call on the connection that
 * its AQOracleSession provides. Administrative actions go to dbms_aqadm, message traffic and
 * subscriber listing go to dbms_aqin, and properties come from a join of all_queues and
 * all_queue_tables. Each database method builds the name as owner.name, or as the bare name when
 * owner is empty, binds parameters by position and wraps any SQLException in AQOracleSQLException.
 * Prepared statements are cached in fields and reused after clearParameters. A failure closes and
 * nulls the statement involved, setAQSession drops all of them, and close releases them.
 */
package oracle.AQ;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.JMSException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.jms.AQjmsSession;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.TIMESTAMP;

/**
 * Every database call goes through aq_sess. An instance therefore needs a session before use, and
 * drop and close leave it with no session for later calls.
 */
public class AQOracleQueue implements AQQueue
{
  /**
   * Schema of the queue. A null or empty value means the name is sent without a schema prefix. For
   * example, owner "app" and name "orders" produce "app.orders", and owner "" produces "orders".
   */
  private String owner;
  /**
   * Bare queue name. Both constructors reject null or any value containing a dot, because the
   * schema is held in owner. setName does not repeat that check.
   */
  private String name;
  /**
   * Queue table name, which isMultiConsumer passes to the session to find the queue table.
   */
  private String table;
  /**
   * Payload kind: 2 for RAW and 1 for an object type, as toString prints them. createMessage,
   * enqueue and every dequeue overload branch on this value.
   */
  private int pload_type;
  /**
   * SQL object type name of the payload. It is null for RAW queues built on a session. Dequeue
   * registers out parameter 25 with this type, and enqueue maps a SQLData payload's class to it in
   * the connection type map.
   */
  private String p_data_type;
  /**
   * Property object shared with callers. getProperty and alterQueue write database values into
   * this same instance instead of replacing it, and cloneQueue hands the same reference to the
   * clone.
   */
  AQQueueProperty property;
  /**
   * Filled lazily by isMultiConsumer: 2 when the queue table allows multiple consumers, 1
   * otherwise. Null means the lookup has not run yet.
   */
  Integer queue_type;

  /**
   * Session that supplies the JDBC connection. drop and close set it to null.
   */
  private AQOracleSession aq_sess;

  /**
   * Cached statements for alterQueue (auto-commit form only) and for the three subscriber
   * operations. Each is prepared on first use and reused after clearParameters. When its call
   * throws SQLException it is closed and nulled, so the next call prepares it again.
   */
  private CallableStatement alterq_stmt, rems_stmt;
  private CallableStatement adds_stmt, alts_stmt;
  /**
   * Cached property lookups: allq_stmt matches the queue by name only, and allqo_stmt matches by
   * owner and name.
   */
  private CallableStatement allq_stmt, allqo_stmt;
  /**
   * Cached propagation-schedule calls. Each is prepared with or without a destination_queue slot,
   * depending on is102compatible at the moment of first preparation.
   */
  private CallableStatement alprop_stmt, unscprop_stmt;
  private CallableStatement enprop_stmt, disprop_stmt;
  /**
   * Cached enqueue calls, one for each combination of RAW or object payload with or without a
   * recipient list. Each keeps the parameter list that is82compatible selected when it was
   * prepared. destroyStmt clears them after a failure, or after every call when statement caching
   * is off.
   */
  private OracleCallableStatement enqr_norcp_stmt;
  private OracleCallableStatement enqr_rcp_stmt;
  private OracleCallableStatement enqo_norcp_stmt;
  private OracleCallableStatement enqo_rcp_stmt;
  /**
   * Cached dequeue calls for RAW and object queues. They are managed by getDeqRawStmt,
   * getDeqObjStmt and destroyStmt in the same way as the enqueue statements.
   */
  private OracleCallableStatement deq_raw_stmt;
  private OracleCallableStatement deq_obj_stmt;

  /**
   * Cache from "schema.name" of a transformation to its destination type name. getTransfxmDest
   * fills it, so a transformation is looked up in the database only until its destination type is
   * known.
   */
  private Hashtable trans_list;
  /**
   * Stored as given and only reported back by isSecure.
   */
  private boolean secure;


  /**
   * Builds a queue on an existing session. It checks the name and the property first, then the
   * payload. Type 2 (RAW) ignores payload_object_type and leaves p_data_type null. Type 1 requires
   * a non-empty object type name. Any other type raises an AQ error. conn is stored without a null
   * check; cloneQueue passes null here and the session is supplied later through setAQSession.
   */
  AQOracleQueue(AQOracleSession conn, String q_owner, String q_name,
		      String q_table, AQQueueProperty q_prop,
        int payload_type, String payload_object_type,
	boolean secure)
      throws AQException
  {
    owner = q_owner;
    table = q_table;
    aq_sess = conn;

    if (q_name == null || q_name.indexOf(".")!= -1)
      AQUtil.throwAQEx(178, q_name);

    name = q_name;

    if (q_prop == null)
      AQUtil.throwAQEx(185);

    property = q_prop;

    if (payload_type == 2)
      p_data_type = null;
    else if (payload_type == 1)
    {
      if ((payload_object_type == null) || payload_object_type.equals(""))
        AQUtil.throwAQEx(122,"payload object type must be specified");

      p_data_type = payload_object_type;
    }
    else
      AQUtil.throwAQEx(129);

    pload_type = payload_type;

    // Every cache starts empty, so the first call of each operation prepares its statement on this
    // session's connection.
    queue_type = null;
    alterq_stmt = null; adds_stmt = null; alts_stmt = null; rems_stmt = null;
    allq_stmt = null; allqo_stmt = null;
    alprop_stmt = null; unscprop_stmt = null;
    enprop_stmt = null; disprop_stmt = null;
    enqr_norcp_stmt = null; enqr_rcp_stmt = null;
    enqo_norcp_stmt = null; enqo_rcp_stmt = null;
    deq_obj_stmt = null; deq_raw_stmt = null;
    trans_list = new Hashtable();
    this.secure = secure;
  }


  /**
   * Builds a queue for a JMS session by wrapping that session's database connection in a new
   * AQOracleSession. Unlike the package constructor, it refuses payload type 2 (RAW) outright and
   * always requires a non-empty object type name, so p_data_type is always set.
   */
  public AQOracleQueue(AQjmsSession jms_session, 
				String q_owner, String q_name,
				String q_table, AQQueueProperty q_prop,
				int payload_type, String payload_object_type,
				boolean secure)
				throws JMSException, AQException
  {
    Connection db_conn = null;
  
    owner = q_owner;
    table = q_table;

    if (q_name == null || q_name.indexOf(".")!= -1)
      AQUtil.throwAQEx(178, q_name);

    name = q_name;

    // The connection is fetched before the property check, so a JMS failure here surfaces before
    // the AQ validation errors that follow.
    db_conn = jms_session.getDBConnection();
	
    if (q_prop == null)
      AQUtil.throwAQEx(185);

    property = q_prop;

    // A new session object is built here rather than shared, and all statements of this queue are
    // prepared on the JMS session's connection.
    aq_sess = new AQOracleSession(db_conn);

    if (payload_type == 2)
	AQUtil.throwAQEx(193);

    if ((payload_object_type == null) || payload_object_type.equals(""))
	AQUtil.throwAQEx(122,"payload object type must be specified");

    p_data_type = payload_object_type;

    pload_type = payload_type;

    alterq_stmt = null; adds_stmt = null; alts_stmt = null; rems_stmt = null;
    allq_stmt = null; allqo_stmt = null;
    alprop_stmt = null; unscprop_stmt = null;
    enprop_stmt = null; disprop_stmt = null;
    enqr_norcp_stmt = null; enqr_rcp_stmt = null;
    enqo_norcp_stmt = null; enqo_rcp_stmt = null;
    deq_obj_stmt = null; deq_raw_stmt = null;

    trans_list = new Hashtable();
    this.secure = secure;
  }

  /*----------------------------- getOwner ---------------------------------*/
  /**
   * Returns the queue owner.
   */
  public String getOwner()
  {
    return owner;
  }

  void setOwner(String q_owner)
    throws AQException
  {
    owner = q_owner;
  }

  /*----------------------------- getName ----------------------------------*/
  /**
   * Returns the queue name.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Unlike the constructors, this does not check the name for null or a dot.
   */
  void setName(String q_name)
    throws AQException
  {
    name = q_name;

  }

  /*------------------------ getCompleteName -------------------------------*/
  /**
   * Returns the complete queue name in the form [owner.]name
   */
  public String getCompleteName()
  {
    // Null and empty owners both give the bare name, the same rule every database method uses to
    // build its queue_name argument.
    String ret = null;

    if (owner == null || owner.equals(""))
      ret = name;
    else
      ret = owner + "." + name;

    return ret;
  }


  /*------------------------- getAQSession ---------------------------------*/
  /**
   * Returns the AQSession
   */
  public AQSession getAQSession()
  { return aq_sess; }


 /******************************** setAQSession **************************/
  /**
   * Sets the AQSession and drops the cached statements.
   */
  public void setAQSession(AQOracleSession sess)
    throws AQException
  {
    // Drops the references to every cached statement. Each later call then prepares a fresh
    // statement on the new session's connection instead of reusing one bound to the old
    // connection. A null session raises an AQ error and leaves the current session and caches
    // unchanged.
    if (sess != null)
    {
      AQOracleDebug.trace(3, "AQOracleQueue.setAQSession", "entry");
      aq_sess = sess;
      alterq_stmt = null; adds_stmt = null;alts_stmt = null; rems_stmt = null;
      allq_stmt = null; allqo_stmt = null;
      alprop_stmt = null; unscprop_stmt = null;
      enprop_stmt = null; disprop_stmt = null;
      enqr_norcp_stmt = null; enqr_rcp_stmt = null;
      enqo_norcp_stmt = null; enqo_rcp_stmt = null;
      deq_obj_stmt = null; deq_raw_stmt = null;
    }
    else
      AQUtil.throwAQEx(122, "Session cannot be null");
  }

  /******************** getPayloadType **********************/
  /**
   * Returns the queue payload type
   */

  public int getPayloadType()
    throws AQException
  {
    return pload_type;
  }

  void setPayloadType(int payload_type)
    throws AQException
  {
    pload_type = payload_type;
  }
  /**
   * Null for RAW queues built on a session. The JMS constructor always sets it.
   */
  public String getObjectPayloadType() throws AQException
  {
    return p_data_type;
  }

  /*----------------------- getQueueTableName ------------------------------*/
  /**
   * Returns the queue table name
   */
  public String getQueueTableName()
    throws AQException
  {
    return table;
  }

  void setQueueTableName(String q_table)
    throws AQException
  {
    table = q_table;
  }

  /*--------------------------- getProperty --------------------------------*/
  /**
   * Returns the queue properties from the database
   */
  public synchronized AQQueueProperty getProperty()
    throws AQException
  {
    // Reads the queue's row from the data dictionary, writes it into the held property object and
    // returns that object. The method is synchronized, so two threads never bind and run the
    // shared cached queries at the same time.
    Connection db_conn = null;
    ResultSet rset = null;
    String ret_time = "";

    AQOracleDebug.trace(4, "AQOracleQueue.getProperty", "entry-no params");

    try
    {
      try
      {
        // Any failure to obtain the connection is reported as an AQ error, not as a SQL exception.
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {
        // Without an owner the query matches on name alone in every schema the user can see. With
        // an owner, both views are filtered by that schema. The name and owner are uppercased
        // before binding, so "orders" is looked up as "ORDERS".
        if ((owner == null) || owner.equals(""))
        {
          if (allq_stmt == null)
          {
            AQOracleDebug.trace(5, "AQOracleQueue.getProperty",
                               "before prepare-1");
            allq_stmt = db_conn.prepareCall(
                          "select t1.owner, t1.name, t1.queue_table, "+
                          "t1.queue_type, t1.max_retries, t1.retry_delay, "+
                          "t1.retention, t1.user_comment, t2.type "+
                          "from all_queues t1, all_queue_tables t2 "+
                          "where t1.name=? and t1.queue_table=t2.queue_table "+
                          "and t1.owner=t2.owner");
          }
          else
            allq_stmt.clearParameters();

          allq_stmt.setString(1, name.toUpperCase());
          rset = allq_stmt.executeQuery();
        }
        else
        {
          if (allqo_stmt == null)
          {
            AQOracleDebug.trace(5, "AQOracleQueue.getProperty",
                               "before prepare-2");
            allqo_stmt = db_conn.prepareCall(
                          "select t1.owner, t1.name, t1.queue_table, "+
                          "t1.queue_type, t1.max_retries, t1.retry_delay, "+
                          "t1.retention, t1.user_comment, t2.type "+
                          "from all_queues t1, all_queue_tables t2 "+
                          "where t1.owner=? and t1.name=? and t2.owner=? "+
                          "and t1.queue_table=t2.queue_table");
          }
          else
            allqo_stmt.clearParameters();

          allqo_stmt.setString(1, owner.toUpperCase());
          allqo_stmt.setString(2, name.toUpperCase());
          allqo_stmt.setString(3, owner.toUpperCase());
	  AQOracleDebug.trace(5, "AQOracleQueue.getProperty",
			      "before execute");
          rset = allqo_stmt.executeQuery();
        }
      }
      catch (SQLException sqlex)
      {
        // The failed query statement is closed and nulled so that the next call prepares it again.
        // The exception is then rethrown to the outer handler, which wraps it.
        AQOracleDebug.traceEx(3, "AQOracleQueue.getProperty-1", sqlex);
        if ((owner == null) || owner.equals(""))
        {
          try { allq_stmt.close(); }
          catch (Exception ex) {}
          allq_stmt = null;
        }
        else
        {
          try { allqo_stmt.close(); }
          catch (Exception ex) {}
          allqo_stmt = null;
        }

        throw sqlex;
      }

      // Only EXCEPTION_QUEUE changes the property's queue type (to 1). Any other type leaves
      // whatever value the property already held.
      if (rset.next())
      {
        if (rset.getString(4).equals("EXCEPTION_QUEUE"))
          property.setQueueType(1);

        property.setMaxRetries (rset.getInt(5));
        property.setRetryInterval (rset.getInt(6));

	// Retention is first read as text. "FOREVER" (after trimming) becomes -1.0, and any other
	// value is read again from the same column with getDouble; for example, "3600" gives 3600.0.
	ret_time = rset.getString(7).trim();

        if (ret_time.equals("FOREVER"))
        {
          property.setRetentionTime(-1.0);
        }
        else
          property.setRetentionTime (rset.getDouble(7));

        property.setComment (rset.getString(8));
      }
      else
      {
        // No matching row raises an AQ error that names the queue as it was looked up, qualified
        // or bare.
        if ((owner == null) || owner.equals(""))
          AQUtil.throwAQEx(190, name);
        else
          AQUtil.throwAQEx(190, owner+"."+name);
      }

      // A second matching row raises an AQ error instead of choosing one. This can happen, for
      // example, when a name-only lookup finds the same queue name in two visible schemas.
      if (rset.next())
        AQUtil.throwAQEx(182);

      try{ rset.close(); } catch (Exception ex) {}
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.getProperty-2", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
    finally
    {
      // The result set is closed on every exit, including the error paths that skip the close
      // inside the try.
      try{ if (rset != null) rset.close(); } catch (Exception ex) {}
    }

    AQOracleDebug.trace(5, "AQOracleQueue.getProperty", "exit");
    return property;
  }

  /*--------------------------- getProperty ------------------------*/
  /**
   * Returns the cached queue properties, or reads them from the database
   */
  public AQQueueProperty getProperty (boolean cached)
    throws AQException
  {
    // With cached set to true, the held property is returned without a database round trip, so it
    // shows the constructor's value or the last refresh. With false, the call goes to the
    // synchronized query.
    if (cached == true)
    {
      AQOracleDebug.trace(5, "AQOracleQueue.getProperty",
                          "return cached prop");
      return property;
    }
    else
    {
      AQOracleDebug.trace(5, "AQOracleQueue.getProperty",
                          "get prop from db");
      return getProperty();
    }
  }

  void setProperty(AQQueueProperty q_property)
    throws AQException
  {
    property = q_property;
  }

  /*----------------------------- start ------------------------------------*/
  /**
   * Starts the queue for enqueuing/dequeuing
   */
  public void start(boolean enqueue, boolean dequeue)
    throws AQException
  {
    // The two-flag form always runs inside the caller's transaction.
    start (enqueue, dequeue, false);
  }

  /**
   * Starts the queue through dbms_aqadm.start_queue. The enqueue and dequeue flags are written
   * into the PL/SQL text as the literals true or false, so only the queue name is bound. A new
   * statement is prepared and closed on every call.
   */
  public void start(boolean enqueue, boolean dequeue, boolean autonomous)
    throws AQException
  {
    CallableStatement startq_stmt = null;
    Connection db_conn = null;
    String q_name = "";
    String eq_flag = "true";
    String dq_flag = "true";

    if ((name == null) || name.equals(""))
      AQUtil.throwAQEx(122, "name invalid");

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
     q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if (!enqueue)
        eq_flag = "false";

      if (!dequeue)
        dq_flag = "false";

      String stmtStr = "";

      if (autonomous)
	stmtStr = stmtStr + "declare "+
	                    "PRAGMA AUTONOMOUS_TRANSACTION; ";

  	startq_stmt = db_conn.prepareCall(
                            stmtStr +
	                    "begin dbms_aqadm.start_queue(queue_name => ?, "+
                            "enqueue => "+eq_flag+", " +
                            "dequeue => "+dq_flag+"); "+
                            "end;");

      startq_stmt.setString(1, q_name);
      startq_stmt.execute();

      try { startq_stmt.close(); }
      catch (Exception ex) {}
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.start", sqlex);
      // The statement is null if prepareCall itself failed; the empty catch absorbs that before
      // the wrapped exception is thrown.
      try { startq_stmt.close(); }
      catch (Exception ex) {}
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*----------------------------- start ------------------------------------*/
  /**
   * Starts the queue for both enqueue and dequeue
   */
  public void start()
    throws AQException
  {
    start(true, true);
  }

  /*-------------------------- startEnqueue --------------------------------*/
  /**
   * Starts the queue for enqueue
   */
  public void startEnqueue()
    throws AQException
  {
    start(true, false);
  }

  /*------------------------- startDequeue ---------------------------------*/
  /**
   * Starts the queue for dequeue
   */
  public void startDequeue()
    throws AQException
  {
    start(false, true);
  }

  /*---------------------------- stop --------------------------------------*/
  /**
   * Stops the queue for enqueuing/dequeuing
   */
  public void stop(boolean enqueue, boolean dequeue, boolean wait )
    throws AQException
  {
    // The three-flag form always runs inside the caller's transaction.
    stop(enqueue,dequeue,wait,false);
  }

  /*---------------------------- stop --------------------------------------*/
  /**
   * Stops the queue for enqueuing/dequeuing
   */
  public void stop(boolean enqueue, boolean dequeue, boolean wait, 
		   boolean autonomous)
    throws AQException
  {
    // Same shape as start, with a third literal for wait, which stays false unless requested. For
    // example, stop(true, true, true) produces enqueue => true, dequeue => true, wait => true. The
    // autonomous flag adds the same declare section that start uses.
    CallableStatement stopq_stmt = null;
    Connection db_conn = null;
    String q_name = "";
    String eq_flag = "true";
    String dq_flag = "true";
    String wt_flag = "false";

    if ((name == null) || name.equals(""))
      AQUtil.throwAQEx(122, "invalid name");

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if (!enqueue)
        eq_flag = "false";

      if (!dequeue)
        dq_flag = "false";

      if (wait)
        wt_flag = "true";

      String stmtStr = "";

      if (autonomous)
	stmtStr = stmtStr + "declare "+
	                    "PRAGMA AUTONOMOUS_TRANSACTION; ";

  	stopq_stmt = db_conn.prepareCall(
                    stmtStr + 
	            "begin dbms_aqadm.stop_queue(queue_name => ?, "+
                    "enqueue => " + eq_flag + ", " +
                    "dequeue => " + dq_flag + ", " +
                    "wait => "+ wt_flag + "); "+
                    "end;");

      stopq_stmt.setString(1, q_name);
      stopq_stmt.execute();

      try { stopq_stmt.close(); }
      catch (Exception ex) {}
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.stop", sqlex);
      try { stopq_stmt.close(); }
      catch (Exception ex) {}
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*----------------------------------- stop --------------------------------*/
  /**
   * Stops the queue for enqueuing/dequeuing
   */
  public void stop(boolean wait)
    throws AQException
  {
    // Stops both enqueue and dequeue; wait is passed through unchanged.
    stop(true, true, wait);
  }


  /*------------------------------- stopEnqueue ---------------------------*/
  /**
   * Stops the queue for enqueue
   */
  public void stopEnqueue(boolean wait)
    throws AQException
  {
    stop (true, false, wait);
  }


  /*----------------------------- stopDequeue ------------------------*/
  /**
   * Stops the queue for dequeue
   */
  public void stopDequeue(boolean wait)
    throws AQException
  {
    stop (false, true, wait);
  }

  /*---------------------------- alterQueue --------------------------------*/
  /**
   * Alters the queue parameters according to the AQQueueProperty passed
   * in.
   */
  public void alterQueue(AQQueueProperty q_property)
    throws AQException
  {
    // Sends max retries, retry delay, retention and comment to dbms_aqadm.alter_queue, then copies
    // them into the held property. The auto-commit choice is written into the PL/SQL text. The
    // false form is prepared for this call only and closed afterwards, while the true form is
    // cached in alterq_stmt. ac_flag records which form was used, so the error path closes the
    // right statement.
    CallableStatement aq_stmt = null;
    Connection db_conn = null;
    AQOracleQueue new_queue = null;
    String q_name = "";
    String ac_flag = "true";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if (q_property.isAutoCommitEnabled() == false)
      {
        ac_flag = "false";
        aq_stmt = db_conn.prepareCall(
                    "begin dbms_aqadm.alter_queue(queue_name => ?, "+
                    "max_retries => ?, retry_delay => ?, retention_time => ?, "+
                    "auto_commit => false, "+
                    "comment => ?); "+
                    "end;");
      }
      else
      {

        if (alterq_stmt != null) alterq_stmt.clearParameters();
        else
        {
          alterq_stmt = db_conn.prepareCall(
                    "begin dbms_aqadm.alter_queue(queue_name => ?, "+
                    "max_retries => ?, retry_delay => ?, retention_time => ?, "+
                    "auto_commit => true, "+
                    "comment => ?); "+
                    "end;");
        }

        aq_stmt = alterq_stmt;
      }

      aq_stmt.setString(1, q_name);


      // A null max_retries, retry_interval or retention_time on the argument is bound as a typed
      // SQL NULL. Retries are bound as INTEGER; delay and retention are bound as DOUBLE. The casts
      // require the connection to return Oracle callable statements.
      if (q_property.max_retries != null)
        ((OracleCallableStatement)aq_stmt)
                        .setObject(2, q_property.max_retries, Types.INTEGER);
      else
        ((OracleCallableStatement) aq_stmt)
                         .setNull(2, Types.INTEGER);


      if (q_property.retry_interval != null)
        ((OracleCallableStatement)aq_stmt)
                        .setObject(3, q_property.retry_interval,
                                               Types.DOUBLE);
      else
        ((OracleCallableStatement) aq_stmt)
                         .setNull(3, Types.DOUBLE);


      if (q_property.retention_time != null)
        ((OracleCallableStatement)aq_stmt)
                        .setObject(4, q_property.retention_time,
                                               Types.DOUBLE);
      else
        ((OracleCallableStatement) aq_stmt)
                         .setNull(4, Types.DOUBLE);

      aq_stmt.setString(5, q_property.getComment());

      aq_stmt.execute();

      // Only the one-off non-auto-commit statement is closed here; the cached one stays open for
      // reuse.
      if (ac_flag.equals("false"))
      {
        try { aq_stmt.close(); }
        catch (Exception ex) {}
      }

      // The held property is updated field by field only when equals reports a difference, so
      // callers already holding it see the new values. Fields other than these four are left as
      // they were.
      if (!q_property.equals(property))
      {
        property.setMaxRetries(q_property.getMaxRetries());
        property.setRetryInterval(q_property.getRetryInterval());
        property.setRetentionTime(q_property.getRetentionTime());
        property.setComment(q_property.getComment());
      }
    }
    catch (SQLException sqlex)
    {
     // On failure the cached statement is closed and nulled so the next call prepares it again.
     // The one-off statement is only closed, and may be null if its preparation failed.
     if (ac_flag.equals("true"))
     {
      try { alterq_stmt.close(); }
      catch (Exception ex) {}
      alterq_stmt = null;
     }
     else
     {
      try { aq_stmt.close(); }
      catch (Exception ex) {}
     }
      AQOracleDebug.traceEx(3, "AQOracleQueue.alterQueue", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*---------------------createMessage ------------------------------*/
  /**
   *  creates a message of the type (RAW or OBJECT) associated with
   * the queue
   */
  public AQMessage createMessage()
    throws AQException
  {
    // Builds an empty message whose payload kind matches the queue: a RAW payload for type 2 or an
    // object payload for type 1, each with a fresh AQMessageProperty. Any other payload type
    // raises an AQ error. The database is not touched.
    AQOracleMessage message = null;
    AQOracleRawPayload r_payload = null;
    AQOracleObjectPayload o_payload = null;
    AQMessageProperty property = null;

    property = new AQMessageProperty();

    if (pload_type == 2)
    {
      r_payload = new AQOracleRawPayload();
      message = new AQOracleMessage(pload_type, r_payload, property);
    }
    else if (pload_type == 1)
    {
      o_payload = new AQOracleObjectPayload();
      message = new AQOracleMessage(pload_type, o_payload, property);
    }
    else
    {
      AQUtil.throwAQEx(129);
    }

    return message;
  }

  /*--------------------------------- drop ---------------------------------*/
  /**
   * Drops the queue referenced by this object
   */
  public void drop()
    throws AQException
  {
    // Drops the queue with dbms_aqadm.drop_queue. auto_commit is fixed at true here, so the text
    // always carries "auto_commit =>true".
    CallableStatement dq_stmt = null;
    Connection db_conn = null;
    String q_name = "";
    boolean auto_commit = true;
    String ac_flag = "true";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if (!auto_commit)
        ac_flag = "false";

      dq_stmt = db_conn.prepareCall(
              "begin dbms_aqadm.drop_queue(queue_name => ?, auto_commit =>"+
              ac_flag+"); end;");

      dq_stmt.setString(1, q_name);
      dq_stmt.execute();

      try { dq_stmt.close(); }
      catch (Exception ex) {}

    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.dropQueue", sqlex);
      try { dq_stmt.close(); }
      catch (Exception ex) {}
      throw new AQOracleSQLException(sqlex);
    }

    // The session is cleared only after a successful drop, so this object has no session for later
    // database calls. After a failure the session is kept.
    aq_sess = null;
  }

  /*------------------------------------- enqueue ---------------------------*/
  /**
   * Enqueues the message specified in the 'message' parameter.
   */
  public byte[] enqueue(AQEnqueueOption enq_option, AQMessage message)
    throws AQException
  {
    // Enqueues through one of the four cached dbms_aqin enqueue calls and returns the new message
    // id from out slot 16, which is also stored on the message. Inputs are checked in this order:
    // message, option, connection, agent type mapping, then payload kind against the queue. Only
    // after these checks are the parameters bound.
    Connection db_conn = null;
    String q_name = "";
    OracleCallableStatement enq_stmt = null;
    ResultSet rset = null;
    AQMessageProperty property = null;
    AQAgent sender = null;
    AQOracleRawPayload raw_pload = null;
    AQOracleObjectPayload obj_pload = null;
    byte[] b_array = null;
    byte[] msg_id = null;
    String str_mid = null;
    Integer visib = null;
    Integer prior = null;
    Integer delay = null;
    Integer expire = null;
    Integer p_type = null;

    Hashtable map = null;
    Vector recp_list = null;
    int num_recps = 0;
    ARRAY recp_array = null;
    AQSignature signature = null;

    int index = 0;

    if (message == null)
      AQUtil.throwAQEx(133);

    if (enq_option == null)
      AQUtil.throwAQEx(176);

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    // The message's property supplies sender, signature and recipients, and is read before any
    // database work.
    property = message.getMessageProperty();
    sender = property.getSender();
    signature = property.getSignature();

    try
    {
      db_conn = aq_sess.getDBConnection();
      // The map returned by getTypeMap is changed by direct puts. Registering AQOracleAgent under
      // SYS.AQ$_AGENT lets the driver convert agent objects to and from that class for this
      // connection.
      map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
    }
    catch (Exception ex)
    {
      AQUtil.throwAQEx(184);
    }

    try
    {
      map.put ("SYS.AQ$_AGENT",Class.forName("oracle.AQ.AQOracleAgent"));
    }
    catch (Exception ex2)
    {
      AQUtil.throwAQEx(146,ex2);
    }

    // The payload kind must match the queue: a RAW payload on an object queue, or an object
    // payload on a RAW queue, raises an AQ error. The RAW payload is tested first, so when it is
    // present it is the one enqueued.
    raw_pload = (AQOracleRawPayload)message.getRawPayload();

    if ((raw_pload != null) &&
        (pload_type != 2))
      AQUtil.throwAQEx(171, "RAW");

    obj_pload = (AQOracleObjectPayload)message.getObjectPayload();

    if ((obj_pload != null) &&
        (pload_type != 1))
      AQUtil.throwAQEx(171, "OBJECT");

    // An empty recipient vector counts as none and selects the no-recipient-list procedures. For
    // example, a vector of three agents sets num_recps to 3 and selects the recipient variant with
    // slot 17.
    recp_list = property.getRecipientList();

    if ((recp_list != null) && (!recp_list.isEmpty()))
      num_recps = recp_list.size();

    try
    {
      if (raw_pload != null)
      {
	enq_stmt = getEnqRawStmt(num_recps, db_conn);

        /* based on the size of the raw data, setBinaryStream or
         * setBytes can be used to bind large amounts of data efficiently
         */
        b_array = raw_pload.getBytes();
        // Slot 15 receives the RAW bytes; slot 14 later records kind 2.
        enq_stmt.setBytes(15, b_array);

        p_type = new Integer(2);
      }
      else if (obj_pload != null)
      {
	enq_stmt = getEnqObjStmt(num_recps, db_conn);

	// Object payloads are bound from the first non-null form, in the order CustomDatum, ORAData,
	// SQLData, STRUCT. If all four are null, an AQ error is raised and the statement is discarded.
	if (obj_pload.getCustomDatum() != null)
	  enq_stmt.setCustomDatum(15, obj_pload.getCustomDatum());
	else if (obj_pload.getORAData() != null)
	  enq_stmt.setORAData(15, obj_pload.getORAData());
	else if (obj_pload.getSqlData() != null)
	{
	  // For SQLData, the payload's own class is registered in the type map under the queue's
	  // object type before binding. This lets the driver write it as that type, and the entry
	  // stays in the connection's map after the call.
	  Class ocl = obj_pload.getSqlData().getClass();
	  map.put(p_data_type, ocl);
	  enq_stmt.setObject(15, obj_pload.getSqlData(), Types.STRUCT);
	}
	else if (obj_pload.getStruct() != null)
	{
	  enq_stmt.setObject(15, obj_pload.getStruct(), Types.STRUCT);
	}
        else
        {
	  AQOracleDebug.trace(3, "AQOracleQueue.enqueue-3", "Null object payload");
          AQUtil.throwAQEx(104);
        }

	p_type = new Integer(1);
      }
      else
      {
	AQOracleDebug.trace(3, "AQOracleQueue.enqueue-2", "Null payload");
        AQUtil.throwAQEx(104);
      }


      /* bind the rest of the parameters */
      enq_stmt.setString (1, q_name);

      // Slot layout: 1 queue, 2-4 sender name, address and protocol (null, null and 0 when there
      // is no sender), 5 original id, 6 correlation, 7-10 visibility, priority, delay and
      // expiration, 11 relative id, 12 sequence deviation, 13 exception queue, 14 payload kind, 15
      // payload, 16 returned id, and 17 recipients when present.
      if (sender != null)
      {
        enq_stmt.setString (2, sender.getName());
        enq_stmt.setString (3, sender.getAddress());
        enq_stmt.setInt (4, sender.getProtocol());
      }
      else
      {
        enq_stmt.setString (2, null);
        enq_stmt.setString (3, null);
        enq_stmt.setInt (4, 0);
      }


      // A missing original message id is bound as a typed BINARY NULL.
      if (property.getOrigMessageId() != null)
        enq_stmt.setObject (5, property.getOrigMessageId(), Types.BINARY);
      else
        enq_stmt.setNull(5, Types.BINARY);

      enq_stmt.setString (6, property.getCorrelation());

      visib = new Integer (enq_option.getVisibility());
      enq_stmt.setObject(7, visib, Types.INTEGER);

      prior = new Integer (property.getPriority());
      enq_stmt.setObject (8, prior,Types.INTEGER);

      delay = new Integer (property.getDelay());
      enq_stmt.setObject (9, delay, Types.INTEGER);

      enq_stmt.setLong (10, property.getExpiration());

      // Without a relative message id, slot 11 is a typed BINARY NULL.
      if (enq_option.getRelMessageId() == null)
        enq_stmt.setNull(11, Types.BINARY);
      else
        enq_stmt.setBytes (11, enq_option.getRelMessageId());

      // seq_deviation is read directly as a field. Null binds as a NUMERIC NULL; otherwise it is
      // bound as an INTEGER.
      if (enq_option.seq_deviation == null)
        enq_stmt.setNull(12, Types.NUMERIC);
      else
        enq_stmt.setObject (12, enq_option.seq_deviation, Types.INTEGER);

      enq_stmt.setString(13, property.getExceptionQueue());
      enq_stmt.setObject(14, p_type, Types.INTEGER);

      // Out slot 16 receives the id of the new message as raw bytes.
      enq_stmt.registerOutParameter(16, Types.BINARY);

      // Recipients are converted to a SYS.AQ$_RECIPIENTS array only when num_recps is positive,
      // which matches the variant that getEnq*Stmt chose.
      if (num_recps > 0)
      {
        recp_array = createRecpArrayfromVector(recp_list);
        enq_stmt.setObject (17,recp_array,Types.ARRAY);
      }

      // When the session is is82compatible, the statement also has signature and transformation
      // slots directly after the recipients. With recipients they are 18 and 19; without
      // recipients they are 17 and 18. A missing signature is bound as a typed NULL of
      // SYS.AQ$_SIG_PROP.
      if (aq_sess.is82compatible() == true)
      {
	AQOracleDebug.trace(3, "AQOracleQueue.enqueue",
			    "82 compatible");
	if (num_recps >0)
	  index = 18;
	else
	  index=17;

	if (signature != null)
	  enq_stmt.setORAData(index, signature);
	else
	  enq_stmt.setNull(index, Types.STRUCT, "SYS.AQ$_SIG_PROP");

	index++;
	enq_stmt.setString(index, enq_option.getTransformation());
      }
      // The block runs through executeQuery. The message id is read from the statement's out slot,
      // not from the returned result set, which is closed afterwards.
      rset = enq_stmt.executeQuery();

      // The cast requires the message to be an AQOracleMessage, as createMessage produces.
      msg_id = enq_stmt.getBytes(16);
      ((AQOracleMessage)message).setMessageId(msg_id);

      // In debug mode the same out slot is read again as a string for tracing.
      if (AQOracleDebug.DEBUG)
      {
        str_mid = enq_stmt.getString(16);
        AQOracleDebug.trace(3, "AQOracleQueue.enqueue",str_mid);
      }

      // When driver-wide statement caching is off, the statement is closed and its field cleared
      // after each successful enqueue. Otherwise it stays cached for the next enqueue with the
      // same payload kind and recipient variant.
      if (!AQDriverManager.isStmtCachingEnabled())
	destroyStmt(enq_stmt);

      rset.close();
    }
    catch (AQException aqex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.enqueue-4", aqex);
      destroyStmt(enq_stmt);
      throw aqex;
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.enqueue-5", sqlex);
      destroyStmt(enq_stmt);
      throw new AQOracleSQLException(sqlex);
    }

    return msg_id;
  }

  /*------------------------- dequeue --------------------------*/
  /**
   * Dequeues a message with the options provided in deq_option
   */
  public AQMessage dequeue(AQDequeueOption deq_option)
    throws AQException
  {
    // The plain dequeue is for RAW queues only. Object queues must pass a factory or a class so
    // that the payload can be built.
    if (pload_type == 1)
      AQUtil.throwAQEx(174);

    return dequeue(deq_option, (Object)null, (Class)null, false);
  }

  /*------------------------- dequeue --------------------------*/
  /**
   * Dequeues a message with the options provided in deq_option. The
   * payload will be converted to the 'payload_fact' passed in.
   * The CustomDatumFactory should be on the class that represents the
   * user type that corresponds to the object type of the queue
   */
  public AQMessage dequeue(AQDequeueOption deq_option, CustomDatumFactory payload_fact)
    throws AQException
  {
    // The factory overloads refuse RAW queues and null factories before any database work, then
    // pass the factory through as an Object.
    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (payload_fact == null)
      AQUtil.throwAQEx(137);

    return dequeue(deq_option, (Object)payload_fact, (Class)null, false);
  }

  /*------------------------- dequeue --------------------------*/
  /**
   * Dequeues a message with the options provided in deq_option. The
   * payload will be converted to the 'payload_fact' passed in.
   * The ORADataFactory should be on the class that represents the
   * user type that corresponds to the object type of the queue
   */
  public AQMessage dequeue(AQDequeueOption deq_option, ORADataFactory payload_fact)
    throws AQException
  {
    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (payload_fact == null)
      AQUtil.throwAQEx(137);

    return dequeue(deq_option, (Object)payload_fact, (Class)null, false);
  }

  /*------------------------- dequeue ----------------------------------*/
  /**
   * Dequeues a message with options provided in deq_option. The
   * sql_data_cl is the class on which the payload will be returned.
   * The sql_data_cl must be a STRUCT or a class that implements
   * java.sql.SQLData.
   */
  public AQMessage dequeue(AQDequeueOption deq_option, Class sql_data_cl)
    throws AQException
  {
    // Accepts oracle.sql.STRUCT as it is. Any other class must implement java.sql.SQLData, and the
    // SQLData interface itself is refused.
    Class cl = null;
    String cl_name = null;

    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (sql_data_cl == null)
      AQUtil.throwAQEx(169);

    cl_name = sql_data_cl.getName();

    if (cl_name.equals("java.sql.SQLData"))
       AQUtil.throwAQEx(191);

    /* STRUCT is accepted as well as classes implementing SQLData */
    if (!cl_name.equals("oracle.sql.STRUCT"))
    {
            try 
            {
                // isAssignableFrom tests whether sql_data_cl implements SQLData. For example, a
                // class declared with "implements SQLData" passes, while java.lang.String raises
                // an AQ error.
                cl = Class.forName("java.sql.SQLData");
            } 
	    catch (Exception ex) 
            { 
                AQUtil.throwAQEx(109); 
            }

	    if (!cl.isAssignableFrom(sql_data_cl))
               AQUtil.throwAQEx(191);
    }
    return dequeue(deq_option, (Object)null, sql_data_cl, false);
  }

  /**
   * This method is used internally by the other dequeue methods. User has to 
   * pass in either payload_fact or sql_data_class, but not both.
   *
   * @param payload_fact One of the extended Oracle factories, can be null,
   *                     unless pload_type==PAYLOAD_ORACLE_OBJECT and the 
   *                     payload_fact is used to convert the payload to the 
   *                     type class (oracle.sql.CustomDatum) or an instance of 
   *                     the factory class (oracle.sql.ORADataFactory)
   * @param sql_data_cl  Used if the user wants to retrieve the message as a 
   *                     java.sql.SQLData, must be a class that implements 
   *                     java.sql.SQLData, can be null, unless 
   *                     pload_type==PAYLOAD_ORACLE_OBJECT.
   */ 

  AQMessage dequeue(AQDequeueOption deq_option, Object payload_fact, 
            Class sql_data_cl, boolean get_recpl)
    throws AQException
  {
    // Runs the dequeue procedure for the queue's payload kind and rebuilds an AQMessage from its
    // out slots. Slots 1-8 are inputs (queue, consumer, message id, correlation, mode, navigation,
    // visibility, wait) and 9-22 are outputs. Slot 23 is the payload kind, 24 is a BINARY out
    // slot, and 25 holds the object payload on object queues. Sessions that are is82compatible
    // then have condition, signature in, signature out and transformation slots.
    Connection db_conn = null;
    String q_name = "";
    OracleCallableStatement deq_stmt = null;
    OracleCallableStatement sel_stmt = null;
    byte[] b_array = null;
    byte[] msg_id = null;
    ResultSet sel_rset = null;
    ResultSet deq_rset = null;
    AQMessageProperty property = null;
    AQOracleMessage message = null;
    AQAgent sender = null;
    AQOracleRawPayload rawpayload = null;
    AQOracleObjectPayload objpayload = null;
    Integer navig = null;
    Integer visib = null;
    Integer dq_mode = null;
    Integer wt_mode = null;
    Integer p_type = null;
    String s_name = null;
    TIMESTAMP ts = null;
    java.sql.Timestamp etime = null;
    Hashtable map = null;
    long secs = 0;
    long msecs = 0;


    CustomDatum obj_cust_data = null;
    ORAData obj_ora_data = null;
    SQLData obj_sql_data = null;
    STRUCT obj_str_data = null;
    ARRAY recp_list = null;
    AQAgent[] agent_list = null;
    Vector recp_vec = null;
    int idx = 0;
    int agidx = 0;
    String user_payload_type = null;
    
    int sign_out_idx = 0;
    
    if (deq_option == null)
      AQUtil.throwAQEx(175);

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    // An object queue needs a factory or a class to build the payload, and supplying both is
    // refused. This also covers callers that reach this method directly.
    if ( (pload_type == 1) && 
        ((payload_fact == null) && 
         ((sql_data_cl == null) 
         ) 
        )
       )
      AQUtil.throwAQEx(167);

    if ((payload_fact != null) && (sql_data_cl != null))
      AQUtil.throwAQEx(168);

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
        map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {
        map.put ("SYS.AQ$_AGENT",Class.forName("oracle.AQ.AQOracleAgent"));
      }
      catch (Exception ex2)
      {
        AQUtil.throwAQEx(146,ex2);
      }

      // For RAW queues, out slot 24 carries the payload bytes.
      if (pload_type == 2)
      {
        deq_stmt = getDeqRawStmt(db_conn);

        p_type = new Integer (2);
        deq_stmt.registerOutParameter(24,Types.BINARY);
      }
      else if (pload_type == 1)
      {
        deq_stmt = getDeqObjStmt(db_conn);

        p_type = new Integer (1);
        deq_stmt.registerOutParameter(24,Types.BINARY);


        /* this takes care of the transformations */
        if (deq_option.getTransformation() != null)
        {
          // With a transformation, the payload arrives in the transformation's destination type.
          // That type, resolved and cached by getTransfxmDest, is used to register slot 25 instead
          // of the queue's type, and an unknown transformation raises an AQ error.
          user_payload_type = getTransfxmDest(deq_option.getTransformation());
          if (user_payload_type == null)
            AQUtil.throwAQEx(122, "Transformation " + deq_option.getTransformation() + " does not exist");
	  AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "transfxm:"+deq_option.getTransformation());
	  AQOracleDebug.trace(5,"AQOracleQueue.dequeue", "user_payload_type: "+user_payload_type);
          // SYS.XMLTYPE, matched without regard to case, is registered as OPAQUE instead of
          // STRUCT. The same test is applied to the queue's own type below.
          if (user_payload_type.equalsIgnoreCase("SYS.XMLTYPE"))
             deq_stmt.registerOutParameter(25,OracleTypes.OPAQUE,user_payload_type);
          else
             deq_stmt.registerOutParameter(25,Types.STRUCT,user_payload_type);
        }
        else
        {
          if (p_data_type.equalsIgnoreCase("SYS.XMLTYPE"))
            deq_stmt.registerOutParameter(25,OracleTypes.OPAQUE,p_data_type);
          else
            deq_stmt.registerOutParameter(25,Types.STRUCT,p_data_type);
        }
      }
      else
        AQUtil.throwAQEx(129);

      /* bind the rest of the parameters */
      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "q_name="+q_name);
      deq_stmt.setString (1, q_name);
      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "cons_name="+deq_option.getConsumerName());
      deq_stmt.setString (2, deq_option.getConsumerName());


      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "message_id="+deq_option.getMessageId());
      // A null message id binds a typed BINARY NULL in slot 3.
      if (deq_option.getMessageId() == null)
        deq_stmt.setNull(3,Types.BINARY);
      else
        deq_stmt.setBytes (3, deq_option.getMessageId());

      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "corr_id="+deq_option.getCorrelation());
      deq_stmt.setString (4, deq_option.getCorrelation());

      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "deq_mode="+deq_option.getDequeueMode());
      // Mode, navigation, visibility and wait time are taken straight from the option and bound as
      // INTEGER objects.
      dq_mode = new Integer (deq_option.getDequeueMode());
      deq_stmt.setObject (5, dq_mode, Types.INTEGER);

      navig = new Integer (deq_option.getNavigationMode());
      deq_stmt.setObject (6,navig, Types.INTEGER);

      visib = new Integer (deq_option.getVisibility());
      deq_stmt.setObject (7, visib, Types.INTEGER);

      wt_mode = new Integer (deq_option.getWaitTime());
      deq_stmt.setObject (8, wt_mode, Types.INTEGER);

      /* register output params */
      if (aq_sess.is100compatible())
        deq_stmt.registerOutParameter (9,Types.TIMESTAMP);
      else
        deq_stmt.registerOutParameter (9,Types.DATE);
      // After slot 9 (the enqueue time, registered above as TIMESTAMP or DATE according to
      // is100compatible), out slots 10-22 are: state, message id, correlation, priority, delay,
      // expiration, attempts, exception queue, recipient array (SYS.AQ$_RECIPIENTS), sender name,
      // address, protocol and original message id.
      deq_stmt.registerOutParameter(10,Types.INTEGER);
      deq_stmt.registerOutParameter(11,Types.BINARY);
      deq_stmt.registerOutParameter(12,Types.VARCHAR);
      deq_stmt.registerOutParameter(13,Types.INTEGER);
      deq_stmt.registerOutParameter(14,Types.INTEGER);
      deq_stmt.registerOutParameter(15,Types.INTEGER);
      deq_stmt.registerOutParameter(16,Types.INTEGER);
      deq_stmt.registerOutParameter(17,Types.VARCHAR);

      deq_stmt.registerOutParameter(18, Types.ARRAY,
                          "SYS.AQ$_RECIPIENTS");

      deq_stmt.registerOutParameter(19,Types.VARCHAR);
      deq_stmt.registerOutParameter(20,Types.VARCHAR);
      deq_stmt.registerOutParameter(21,Types.INTEGER);
      deq_stmt.registerOutParameter(22,Types.BINARY);
      // Slot 23 tells the procedure which payload kind to return.
      deq_stmt.setObject (23, p_type, Types.INTEGER);

      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "bound all pre82 params");
      // The extra slots start right after the payload slots, so idx starts at 25 for RAW and 26
      // for object queues. For an object queue: condition 26, signature in 27, signature out 28
      // and transformation 29, which fills the 29-slot statement from getDeqObjStmt. A RAW queue
      // ends at slot 28.
      if (aq_sess.is82compatible() == true)
      {  
	AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "binding v82 params");
        if (pload_type == 2)
          idx = 25;
        else if (pload_type == 1)
          idx = 26;
        
	AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "idx: "+idx + " condition: "+deq_option.getCondition());
        deq_stmt.setString (idx++, deq_option.getCondition());
          
        // A missing signature is bound as a typed NULL of SYS.AQ$_SIG_PROP, the same type used to
        // register the signature out slot.
        if (deq_option.getSignature() != null)
           deq_stmt.setORAData(idx++, deq_option.getSignature());
        else
          deq_stmt.setNull(idx++, Types.STRUCT, "SYS.AQ$_SIG_PROP");
          
        deq_stmt.registerOutParameter(idx, Types.STRUCT, "SYS.AQ$_SIG_PROP");
        // sign_out_idx keeps the signature out slot so it can be read after execution; it stays 0
        // for older sessions, which never read it.
        sign_out_idx = idx;  
        idx++;
        deq_stmt.setString(idx, deq_option.getTransformation());
      }

      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "before execute");
      deq_rset = deq_stmt.executeQuery();
      AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "after execute");
      /* completed dequeue now create a message to be returned */
      property = new AQMessageProperty();

      // The enqueue time is read as an Oracle TIMESTAMP or a JDBC Timestamp, to match how slot 9
      // was registered. getTime gives milliseconds since the epoch, which become the property's
      // Date.
      if (aq_sess.is100compatible())
      {
        ts = deq_stmt.getTIMESTAMP(9);
        etime = ts.timestampValue();
      }
      else
	etime = deq_stmt.getTimestamp (9);

      secs = etime.getTime();

      msecs = secs;

      java.util.Date dt = new java.util.Date(msecs);
      property.setEnqueueTime(dt);
      // The remaining message properties are copied from their out slots into the fresh property
      // object.
      property.setState(deq_stmt.getInt(10));

      msg_id = deq_stmt.getBytes(11);

      property.setCorrelation(deq_stmt.getString(12));
      property.setPriority(deq_stmt.getInt(13));
      property.setDelay(deq_stmt.getInt(14));
      property.setExpiration (deq_stmt.getLong(15));
      property.setAttempts(deq_stmt.getInt(16));
      property.setExceptionQueue(deq_stmt.getString(17));

      // The recipient array is converted only when get_recpl is set, which only the propDequeue
      // overloads do. A null or empty array leaves the recipient list unset.
      if (get_recpl)
      {
        recp_list = deq_stmt.getARRAY(18);
        if (recp_list != null && recp_list.length()>0)
        {
          agent_list = createAgentListfromSubsArray(recp_list);
          recp_vec = new Vector(agent_list.length);
          for (agidx = 0; agidx < agent_list.length; agidx++)
            recp_vec.addElement(agent_list[agidx]);
 
          property.setRecipientList(recp_vec);
        }
      }

      // A sender is attached only when a non-empty sender name came back; its address and protocol
      // come from slots 20 and 21.
      s_name = deq_stmt.getString(19);
      if ((s_name != null) && (!s_name.equals("")))
      {
        sender = new AQAgent(s_name,deq_stmt.getString(20),deq_stmt.getInt(21));
        property.setSender(sender);
      }

      property.setOrigMessageId(deq_stmt.getBytes(22));

      // For RAW, a null payload becomes an empty byte array, so the message always carries a
      // payload, possibly of length 0.
      if (pload_type == 2)
      {
        b_array = deq_stmt.getBytes(24);
        if (b_array == null)
          b_array = new byte[0];
        rawpayload = new AQOracleRawPayload(b_array, b_array.length);
        message = new AQOracleMessage(pload_type, rawpayload, property);
      }
      else
      {
        // An object payload is decoded from slot 25 with the supplied factory. The public
        // overloads pass only CustomDatumFactory or ORADataFactory, so the else branch handles the
        // ORADataFactory case.
        if (payload_fact != null)
        {
	  AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "payload_fact != null");
          if (payload_fact instanceof CustomDatumFactory)
          {
	    AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "payload_fact == CustomDatumFactory");
            obj_cust_data =
              deq_stmt.getCustomDatum (25,
                                 (CustomDatumFactory)payload_fact);
            objpayload = new AQOracleObjectPayload(obj_cust_data);
          }
	  else
	  {
	    AQOracleDebug.trace(4,"AQOracleQueue.dequeue", "payload_fact == ORADataFactory");
            obj_ora_data =
              deq_stmt.getORAData (25,
                                 (ORADataFactory)payload_fact);
            objpayload = new AQOracleObjectPayload(obj_ora_data);
	  }
        }
        else if (sql_data_cl != null)
        {
          // For the STRUCT class, slot 25 is returned as a STRUCT. Otherwise the class is
          // registered in the type map under the destination type (the transformation's type if
          // one is given, else the queue's type), so that getObject builds an instance of that
          // class, which is then cast to SQLData.
          String cl_name = sql_data_cl.getName();
	  AQOracleDebug.trace(5,"AQOracleQueue.dequeue", "sql_data_cl!= null:"+cl_name);
          if (cl_name.equals("oracle.sql.STRUCT"))
          {
            obj_str_data = (STRUCT)deq_stmt.getObject(25,(java.util.Map<String,Class<?>>)null);
            objpayload = new AQOracleObjectPayload(obj_str_data);
          }
	  else
          {
            if ( deq_option.getTransformation() != null )
      	      map.put (user_payload_type, sql_data_cl);
	    else
              map.put (p_data_type, sql_data_cl);
            obj_sql_data = (SQLData)deq_stmt.getObject (25);
            objpayload = new AQOracleObjectPayload(obj_sql_data);
          }
        }

	AQOracleDebug.trace(5,"AQOracleQueue.dequeue", "before constructing message");
        message = new AQOracleMessage(pload_type, objpayload, property);
	AQOracleDebug.trace(5,"AQOracleQueue.dequeue", "after constructing message");
      }
      
      // The message id from out slot 11 is set on the message whichever payload kind was built.
      message.setMessageId(msg_id);
    // The returned signature is read through AQSignature's factory, and only for sessions whose
    // statement has the signature out slot.
    if (aq_sess.is82compatible() == true)
      property.setSignature((AQSignature)deq_stmt.getORAData(sign_out_idx, 
                            AQSignature.getFactory()));
      // Same caching rule as enqueue: when caching is off, the statement is closed and its field
      // cleared after a successful dequeue.
      if (!AQDriverManager.isStmtCachingEnabled())
	destroyStmt(deq_stmt);
    }
    catch (AQException aqex)
    {
      // Any failure discards the dequeue statement, so a statement with partial binds or
      // registrations is not reused.
      AQOracleDebug.traceEx(3, "AQOracleQueue.dequeue-2", aqex);
      destroyStmt(deq_stmt);
      throw aqex;
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.dequeue-3", sqlex);

      destroyStmt(deq_stmt);

      throw new AQOracleSQLException(sqlex);
    }

    return message;
  }

  /*-----------------------------addSubscriber --------------------------------*/
  /**
   * Adds a subscriber agent for this queue
   */
  public void addSubscriber(AQAgent subscriber, String rule)
    throws AQException
  {
    // Adds the agent through dbms_aqadm.add_subscriber with an optional rule string. The agent is
    // rebuilt as an AQOracleAgent and bound as a STRUCT, which depends on the SYS.AQ$_AGENT
    // mapping put into the connection type map just before. The statement is cached in adds_stmt
    // and stays open after success.
    Connection db_conn = null;
    String q_name = "";

    Hashtable map = null;
    AQOracleAgent agt = null;

    if (subscriber == null)
      AQUtil.throwAQEx(149);

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
        map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {
        map.put ("SYS.AQ$_AGENT",Class.forName("oracle.AQ.AQOracleAgent"));
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(146,ex);
      }

      agt = new AQOracleAgent(subscriber.getName(),subscriber.getAddress(),
                              subscriber.getProtocol());

      if (adds_stmt != null) adds_stmt.clearParameters();
      else
      {
        adds_stmt = db_conn.prepareCall(
                "begin dbms_aqadm.add_subscriber(queue_name => ?, subscriber"+
                " => ?, rule => ?); end;");
      }

      adds_stmt.setString (1, q_name);
      adds_stmt.setObject (2, agt, Types.STRUCT);
      adds_stmt.setString (3, rule);
      adds_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      // A failed call closes and nulls adds_stmt so the next call prepares it again. adds_stmt may
      // still be null if preparing it failed, and the empty catch absorbs that.
      try { adds_stmt.close(); }
      catch (Exception ex) {}
      adds_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.addSubscriber", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*------------------------- removeSubscriber --------------------*/
  /**
   *  Removes a subscriber agent referenced by subscriber
   */
  public void removeSubscriber (AQAgent subscriber)
    throws AQException
  {
    // Removes the agent through dbms_aqadm.remove_subscriber. It follows the addSubscriber pattern
    // without a rule: the agent is bound as a STRUCT through the registered mapping and rems_stmt
    // is reused between calls.
    Connection db_conn = null;
    String q_name = "";

    Hashtable map = null;
    AQOracleAgent agt = null;

    if (subscriber == null)
      AQUtil.throwAQEx(149);

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
        map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {
        map.put ("SYS.AQ$_AGENT",Class.forName("oracle.AQ.AQOracleAgent"));
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(146,ex);
      }

      agt = new AQOracleAgent(subscriber.getName(),
                              subscriber.getAddress(),
                              subscriber.getProtocol());

      if (rems_stmt != null) rems_stmt.clearParameters();
      else
      {
        rems_stmt = db_conn.prepareCall(
              "begin dbms_aqadm.remove_subscriber(queue_name => ?,"+
              " subscriber => ?); end;");
      }

      rems_stmt.setString (1, q_name);
      rems_stmt.setObject (2, agt, Types.STRUCT);
      rems_stmt.execute();

    }
    catch (SQLException sqlex)
    {
      try { rems_stmt.close(); }
      catch (Exception ex) {}
      rems_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.removeSubscriber", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*--------------------------------------- alterSubscriber ------------------*/
  /**
   * Alters the rule on which the subscriber agent referenced by subscriber
   * is subscribed to listen to messages.
   */
  public void alterSubscriber (AQAgent subscriber, String rule)
    throws AQException
  {
    // Replaces a subscriber's rule through dbms_aqadm.alter_subscriber. It uses the same agent
    // mapping and STRUCT binding as addSubscriber, with alts_stmt cached between calls.
    Connection db_conn = null;
    String q_name = "";

    Hashtable map = null;
    AQOracleAgent agt = null;

    if (subscriber == null)
      AQUtil.throwAQEx(149);

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
        map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {
        map.put ("SYS.AQ$_AGENT",Class.forName("oracle.AQ.AQOracleAgent"));
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(146,ex);
      }

      agt = new AQOracleAgent(subscriber.getName(),subscriber.getAddress(),
                              subscriber.getProtocol());

      if (alts_stmt != null) alts_stmt.clearParameters();
      else
      {
        alts_stmt = db_conn.prepareCall(
              "begin dbms_aqadm.alter_subscriber(queue_name => ?,"+
              " subscriber => ?, rule => ?); end;");
      }

      alts_stmt.setString (1, q_name);
      alts_stmt.setObject (2, agt, Types.STRUCT);
      alts_stmt.setString (3, rule);
      alts_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      try { alts_stmt.close(); }
      catch (Exception ex) {}
      alts_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.alterSubscriber", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*------------------------- getSubscribers ------------------------------*/
  /**
   * Gets a list of Agents subscribed on the queue represented by the
   * queue owner and name
   */
  public AQAgent[] getSubscribers()
    throws AQException
  {
    // Fetches the subscriber array from dbms_aqin.aq$_queue_subscribers as SYS.AQ$_SUBSCRIBERS and
    // converts each element to an AQAgent. It returns null, not an empty array, when the queue has
    // no subscribers, because the length test skips the conversion. A new statement is prepared
    // and closed on every call.
    Connection db_conn = null;
    OracleCallableStatement gsubs_stmt = null;

    Hashtable map = null;
    String q_name = "";
    ARRAY subs_list = null;
    AQAgent[] agent_list = null;

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
        map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      try
      {

        map.put ("SYS.AQ$_AGENT",
                               Class.forName("oracle.AQ.AQOracleAgent"));
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(146,ex);
      }

      gsubs_stmt = (OracleCallableStatement)
                   db_conn.prepareCall(
                      "begin dbms_aqin.aq$_queue_subscribers(?, ?); "+
                      "end;");
 
      gsubs_stmt.setString(1, q_name);
      gsubs_stmt.registerOutParameter(2, Types.ARRAY,
                                     "SYS.AQ$_SUBSCRIBERS");
      gsubs_stmt.execute();


      subs_list = gsubs_stmt.getARRAY(2);

      if (subs_list != null && subs_list.length()>0)
      {
 	// Array metadata is printed through the debug channel before conversion.
 	AQOracleDebug.println("Array is of length: "+subs_list.length());
	AQOracleDebug.println("Array is of type "+subs_list.getSQLTypeName());
        AQOracleDebug.println("Array element is of type code "+subs_list.getBaseType());
        AQOracleDebug.println("Array element is of type name "+subs_list.getBaseTypeName());
        agent_list = createAgentListfromSubsArray(subs_list);
      }

      try { gsubs_stmt.close(); }
      catch (Exception ex) {}
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.getSubscribers", sqlex);
      try { gsubs_stmt.close(); }
      catch (Exception ex) {}
      throw new AQOracleSQLException(sqlex);
    }

    return agent_list;
  }

  /*--------------------------------- schedulePropagation --------------------*/
  /**
   * Schedules a propagation schedule for this queue
   */
  public void schedulePropagation (String destination, java.util.Date start_time,
                                  Double duration, String next_time,
                                  Double latency)

    throws AQException
  {
    // Delegates with no destination queue, which older sessions require.
    schedulePropagation(destination, null, start_time, duration, next_time, latency);
  }


  /*-------------------------- schedulePropagation --------------------------*/
  /**
   * Schedules a propagation schedule for this queue
   * dest_queue parameter is meaningful only in the Oracle 10g compatible mode,
   * and must be null in 8.1 and 9i.
   */
  public synchronized void schedulePropagation(String destination, String dest_queue, java.util.Date start_time,
				  Double duration, String next_time,
				  Double latency)
    throws AQException
  {
    // Calls dbms_aqadm.schedule_propagation, using one of four parameter lists chosen by
    // is102compatible and by whether start_time is given. The statement variable is local, so a
    // new call is prepared and then closed on every invocation. The method is synchronized.
    Connection db_conn = null;
    CallableStatement scprop_stmt = null;
    java.sql.Timestamp st_time = null;
    String q_name = "";

    Double lat_val = null;
    int destIndex = 6;

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }


      // A destination queue is accepted only when the session is is102compatible. Otherwise an AQ
      // error is raised before any statement is prepared.
      if(dest_queue != null && !aq_sess.is102compatible())
      {
        AQUtil.throwAQEx(102);
      }

  
      if (scprop_stmt == null)
      {
        if(aq_sess.is102compatible())
        {
          if(start_time == null)
          {
            scprop_stmt = db_conn.prepareCall(
                "begin dbms_aqadm.schedule_propagation(" +
                "queue_name => ?, destination => ?, " +
                "duration => ?, next_time => ?, " +
                "latency => ?, " +
                "destination_queue => ?); "+
                "end;");
          }
          else
          {
            scprop_stmt = db_conn.prepareCall(
                "begin dbms_aqadm.schedule_propagation(" +
                "queue_name => ?, destination => ?, " +
                "duration => ?, next_time => ?, " +
                "latency => ?, start_time => ?, " +
                "destination_queue => ?); "+
                "end;");
          }
        }
        else
        {
          if(start_time == null)
          {
            scprop_stmt = db_conn.prepareCall(
                "begin dbms_aqadm.schedule_propagation(" +
                "queue_name => ?, destination => ?, "+
                "duration => ?, next_time => ?, " +
                "latency => ?); "+
                "end;");
          }
          else
          {
            scprop_stmt = db_conn.prepareCall(
                "begin dbms_aqadm.schedule_propagation(" +
                "queue_name => ?, destination => ?, "+
                "duration => ?, next_time => ?, " +
                "latency => ?, start_time => ?); "+
                "end;");
          }
        }
      }
      else
        scprop_stmt.clearParameters();


      scprop_stmt.setString(1, q_name);
      scprop_stmt.setString(2, destination);
      scprop_stmt.setObject(3, duration, Types.DOUBLE);
      scprop_stmt.setString(4, next_time);


      // A null latency is sent as 60.
      if(latency != null)
       scprop_stmt.setObject(5, latency, Types.DOUBLE);
      else
      {
        lat_val = new Double(60);
        scprop_stmt.setObject(5, lat_val, Types.DOUBLE);
      }

      // A start time takes slot 6 and moves destination_queue to slot 7. For example, on an
      // is102compatible session with a start time, the binds are queue 1, destination 2, duration
      // 3, next_time 4, latency 5, start time 6 and destination queue 7. Without a start time, the
      // destination queue is slot 6. The Date is converted to a Timestamp with the same
      // milliseconds.
      if(start_time != null)
      {
        scprop_stmt.setTimestamp(6, 
                    new java.sql.Timestamp(start_time.getTime()));
        destIndex++;
      }

      if(aq_sess.is102compatible())
      {
        scprop_stmt.setString(destIndex, dest_queue);
      }

      scprop_stmt.execute();

      try { scprop_stmt.close(); }
      catch (Exception ex) {}
    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.schedulePropagation", sqlex);
      try { scprop_stmt.close(); }
      catch (Exception ex) {}
      scprop_stmt = null;
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*---------------------------- unschedulePropagation -----------------------*/
  /**
   * Unschedules an existing propagation schedule on this queue
   */
  public void unschedulePropagation (String destination)
    throws AQException
  {
    unschedulePropagation (destination, null);
  }


  /**
   * Unschedules an existing propagation schedule on this queue
   * The dest_queue parameter is meaningful only in Oracle 10g compatible
   * mode and must be null in 8.1 and 9i.
   */
  public void unschedulePropagation (String destination, String dest_queue)
    throws AQException
  {
    // Calls dbms_aqadm.unschedule_propagation with the cached unscprop_stmt. In the
    // is102compatible form, destination_queue is slot 3 and is bound even when it is null.
    Connection db_conn = null;
    String q_name = "";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if(dest_queue != null && !aq_sess.is102compatible())
      {
        AQUtil.throwAQEx(102);
      }

      // The parameter list is fixed when the statement is first prepared, using the session
      // current at that time. setAQSession clears this cache, so a new session gets a statement
      // that matches its own compatibility.
      if (unscprop_stmt == null)
      {
        if(aq_sess.is102compatible())
        {
          unscprop_stmt = db_conn.prepareCall(
                    "begin dbms_aqadm.unschedule_propagation(" +
                    "queue_name => ?, destination => ?, " +
                    "destination_queue => ?); " + 
                    "end;");
        }
        else
        {
          unscprop_stmt = db_conn.prepareCall(
                    "begin dbms_aqadm.unschedule_propagation(" +
                    "queue_name => ?, destination => ?); " + 
                    "end;");
        }
      }
      else
        unscprop_stmt.clearParameters();

      unscprop_stmt.setString(1, q_name);
      unscprop_stmt.setString(2, destination);

      if(aq_sess.is102compatible())
      {
        unscprop_stmt.setString(3, dest_queue);
      }

      unscprop_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      try { unscprop_stmt.close(); }
      catch (Exception ex) {}
      unscprop_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.unschedulePropagation", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*-------------------------- alterPropagationSchedule ----------------------*/
  /**
   * Alters a propagation schedule for this queue
   */
  public void alterPropagationSchedule (String destination, Double duration,
                                       String next_time, Double latency)
    throws AQException
  {
    alterPropagationSchedule(destination, null, duration, next_time, latency);
  }


  /**
   * Alters a propagation schedule for this queue
   * The dest_queue parameter is valid only on Oracle 10g compatible schemas, and 
   * must be null in 8.1 and 9i.
   */
  public void alterPropagationSchedule (String destination, 
                                       String dest_queue,
                                       Double duration,
                                       String next_time,
                                       Double latency)
    throws AQException
  {
    // Calls dbms_aqadm.alter_propagation_schedule with the cached alprop_stmt. A null latency is
    // sent as 60. destination_queue is slot 6 only on is102compatible sessions, and there it is
    // bound even when null.
    Connection db_conn = null;
    java.sql.Date st_time = null;
    String q_name = "";

    Double lat_val = null;

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if(dest_queue != null && !aq_sess.is102compatible())
      {
        AQUtil.throwAQEx(102);
      }

      if (alprop_stmt != null)
        alprop_stmt.clearParameters();
      else
      {
        if(aq_sess.is102compatible())
        {
          alprop_stmt = db_conn.prepareCall(
                   "begin dbms_aqadm.alter_propagation_schedule(" +
                   "queue_name => ?, destination => ?, duration => ?, "+
                   "next_time => ?, latency => ?, " +
                   "destination_queue => ?); "+
                   "end;");
        }
        else
        {
          alprop_stmt = db_conn.prepareCall(
                   "begin dbms_aqadm.alter_propagation_schedule(" +
                   "queue_name => ?, destination => ?, duration => ?, "+
                   "next_time => ?, latency => ?); "+
                   "end;");
        }
      }


      alprop_stmt.setString(1, q_name);
      alprop_stmt.setString(2, destination);
      alprop_stmt.setObject(3, duration, Types.DOUBLE);
      alprop_stmt.setString(4, next_time);

      if(latency != null)
       alprop_stmt.setObject(5, latency, Types.DOUBLE);
      else
      {
        lat_val = new Double(60);
        alprop_stmt.setObject(5, lat_val, Types.DOUBLE);
      }

      if(aq_sess.is102compatible())
      {
        alprop_stmt.setString(6, dest_queue);
      }

      alprop_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      try { alprop_stmt.close(); }
      catch (Exception ex) {}
      alprop_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.alterPropagationSchedule", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

  /*--------------------------- enablePropagationSchedule -------------------*/
  /**
   * Enables a disabled propagation schedule on this queue.
   */
  public void enablePropagationSchedule (String destination)
    throws AQException
  {
    enablePropagationSchedule (destination, null);
  }


  /**
   * Enables a disabled propagation schedule on this queue.
   * The dest_queue parameter is meaningful only on Oracle 10g compatible 
   * schemas, and must be null in 8.1 and 9i.
   */
  public void enablePropagationSchedule (String destination, String dest_queue)
    throws AQException
  {
    // Calls dbms_aqadm.enable_propagation_schedule with the cached enprop_stmt. It uses the same
    // dest_queue rule and slot 3 layout as unschedulePropagation.
    Connection db_conn = null;
    String q_name = "";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if(dest_queue != null && !aq_sess.is102compatible())
      {
        AQUtil.throwAQEx(102);
      }


      if (enprop_stmt != null)
        enprop_stmt.clearParameters();
      else
      {
        if(aq_sess.is102compatible())
        {
          enprop_stmt = db_conn.prepareCall(
                  "begin dbms_aqadm.enable_propagation_schedule(" +
                  "queue_name => ?, destination => ?, " +
                  "destination_queue => ?); "+
                  "end;");
        }
        else
        {
          enprop_stmt = db_conn.prepareCall(
                  "begin dbms_aqadm.enable_propagation_schedule(" +
                  "queue_name => ?, destination => ?); "+
                  "end;");
        }
      }

      enprop_stmt.setString(1, q_name);
      enprop_stmt.setString(2, destination);

      if(aq_sess.is102compatible())
      {
        enprop_stmt.setString(3, dest_queue);
      }
      enprop_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      try { enprop_stmt.close(); }
      catch (Exception ex) {}
      enprop_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.enablePropagationSchedule", sqlex);
      throw new AQOracleSQLException(sqlex);
   }
  }

  /*------------------------- disablePropagationSchedule --------------------*/
  /**
   * Disables a propagation schedule on this queue
   */
  public void disablePropagationSchedule (String destination)
    throws AQException
  {
    disablePropagationSchedule (destination, null);
  }


  /**
   * Disables a propagation schedule on this queue
   * The dest_queue parameter is meaningful only in Oracle 10g compatible schema
   * and must be null for 8.1 and 9i.
   */
  public void disablePropagationSchedule (String destination, String dest_queue)
    throws AQException
  {
    // Calls dbms_aqadm.disable_propagation_schedule with the cached disprop_stmt. It uses the same
    // dest_queue rule and slot 3 layout as enablePropagationSchedule.
    Connection db_conn = null;
    String q_name = "";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
        AQUtil.throwAQEx(184);
      }

      if(dest_queue != null && !aq_sess.is102compatible())
      {
        AQUtil.throwAQEx(102);
      }

      if (disprop_stmt != null)
        disprop_stmt.clearParameters();
      else
      {
        if(aq_sess.is102compatible())
        {
          disprop_stmt = db_conn.prepareCall(
                     "begin dbms_aqadm.disable_propagation_schedule(" +
                     "queue_name => ?, destination => ?, " + 
                     "destination_queue => ?); "+
                     "end;");
        }
        else
        {
          disprop_stmt = db_conn.prepareCall(
                     "begin dbms_aqadm.disable_propagation_schedule(" +
                     "queue_name => ?, destination => ?); "+
                     "end;");
        }
      }

      disprop_stmt.setString(1, q_name);
      disprop_stmt.setString(2, destination);

      if(aq_sess.is102compatible())
      {
        disprop_stmt.setString(3, dest_queue);
      }

      disprop_stmt.execute();
    }
    catch (SQLException sqlex)
    {
      try { disprop_stmt.close(); }
      catch (Exception ex) {}
      disprop_stmt = null;
      AQOracleDebug.traceEx(3, "AQOracleQueue.disablePropagationSchedule", sqlex);
      throw new AQOracleSQLException(sqlex);
    }
  }

 /*-------------------------- grantQueuePrivilege ----------------------*/
  /**
   * Grants privilege on an AQ queue to other user
   */
  public void grantQueuePrivilege(String privilege, String grantee, boolean grant_option)
                                         throws AQException
  {
    // Grants a privilege through dbms_aqadm.grant_queue_privilege. Privilege, queue name and
    // grantee are bound, while grant_option is written into the text as the literal true or false.
    // For example, grantQueuePrivilege("ENQUEUE", "APP_USER", true) runs with grant_option =>
    // true. A new statement is prepared and closed on every call.
    Connection db_conn = null;
    CallableStatement grant_stmt = null;
    String q_name = "";
    String grant_flag = "false";

    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
      q_name = owner + "." + name;

    try
    {
      try
      {
          
           db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
         AQUtil.throwAQEx(184);
      }
         
      if(grant_option)
        grant_flag = "true";

      grant_stmt = db_conn.prepareCall(
              "begin dbms_aqadm.grant_queue_privilege(privilege => ?,"+
              " queue_name => ?, grantee => ?, "+
              "grant_option => " + grant_flag + "); end;");

      grant_stmt.setString(1, privilege);
      grant_stmt.setString(2, q_name);
      grant_stmt.setString(3, grantee);
      grant_stmt.execute();
            
      try { grant_stmt.close();}
      catch (Exception ex){}

    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx (3, "AQOracleQueue.grantQueuePrivilege", sqlex);
	    
      try {grant_stmt.close();}
      catch (Exception ex){}
	
      throw new AQOracleSQLException (sqlex);
    }  
  }
	
    
  /***
   * Calls grantQueuePrivilege() without the grant_option,
   * i.e. grant_option=false
   */

  public void grantQueuePrivilege(String privilege, String grantee)
                                     throws AQException
  {
    grantQueuePrivilege(privilege, grantee, false);
  }

  /*-------------------------- revokeQueuePrivilege ----------------------*/
  /**
   * Revokes privilege on an AQ queue from other user
   */
  public void revokeQueuePrivilege(String privilege, String grantee)
                                         throws AQException
  {
    // Revokes through dbms_aqadm.revoke_queue_privilege with three bound values, on a new
    // statement that is closed after each call.
    Connection db_conn = null;
    CallableStatement revoke_stmt = null;
    String q_name = "";

    
    if ((owner == null) || owner.equals(""))
      q_name = name;
    else
     q_name = owner + "." + name;

    try
    {
      try
      {
           
           db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex)
      {
           AQUtil.throwAQEx(184);
      }
            
      revoke_stmt = db_conn.prepareCall(
              "begin dbms_aqadm.revoke_queue_privilege(privilege => ?,"+
              " queue_name => ?, grantee => ?); end;");

      revoke_stmt.setString(1, privilege);
      revoke_stmt.setString(2, q_name);
      revoke_stmt.setString(3, grantee);
      revoke_stmt.execute();
            
      try{revoke_stmt.close();}
      catch (Exception ex){}

    }
    catch (SQLException sqlex)
    {
      AQOracleDebug.traceEx (3, "AQOracleQueue.revokeQueuePrivilege", sqlex);
	   
      try{ revoke_stmt.close();}
      catch (Exception ex){}
	
      throw new AQOracleSQLException (sqlex);
    }
  }

  /*------------------------------------ propEnqueue ----------------------*/
  /**
   * This method is called to enqueue during propagation.
   */
  public byte[] propEnqueue(
      AQEnqueueOption enq_option,
      AQMessage message)
    throws AQException
  {
    // Propagation enqueue is the ordinary enqueue, including its recipient and signature handling.
    return enqueue(enq_option, message);
  }

  /*------------------------------ propDequeue ---------------------------*/
  /**
   * This method is called internally by the propagation job to dequeue
   * a RAW payload, including the recipient list.
   */
  public AQMessage propDequeue(AQDequeueOption deq_option)
                               throws AQException
  {
    // Same as the RAW dequeue but asks for the recipient list, so the returned message carries the
    // recipients that the dequeue reported.
    if (pload_type == 1)
    AQUtil.throwAQEx(174);

    return dequeue(deq_option, (Object)null, (Class)null, true);
  }

  /*------------------------------ propDequeue ---------------------------*/
  /**
   * This method is called internally by the propagation job to dequeue
   * an Oracle object type.
   */
  public AQMessage propDequeue(AQDequeueOption deq_option, Class sql_data_cl)
                               throws AQException
  {
    // Same checks as dequeue(option, Class), except that oracle.sql.STRUCT gets no exception here:
    // the class must pass the SQLData assignability test. The recipient list is requested.
    Class cl = null;
    String cl_name = null;

    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (sql_data_cl == null)
      AQUtil.throwAQEx(169);

    cl_name = sql_data_cl.getName();

    if (cl_name.equals("java.sql.SQLData"))
      AQUtil.throwAQEx(191);

    try {cl = Class.forName("java.sql.SQLData");} catch (Exception ex) 
     {AQUtil.throwAQEx(109);}
    if (cl.isAssignableFrom(sql_data_cl) == false)
      AQUtil.throwAQEx(191);

    return dequeue(deq_option, (Object)null, sql_data_cl, true);
  }

  /*------------------------------- propDequeue  --------------------------*/
  /**
   * This method is called internally by AQ to propagate custom object
   * payloads.
   */
  public AQMessage propDequeue(AQDequeueOption deq_option,
                               CustomDatumFactory payload_fact)
    throws AQException
  {
    // CustomDatumFactory variant of the propagation dequeue; it requests the recipient list.
    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (payload_fact == null)
      AQUtil.throwAQEx(137);

    return dequeue(deq_option, (Object)payload_fact, (Class)null, true);
  }

  /*------------------------------- propDequeue  --------------------------*/
  /**
   * This method is called internally by AQ to propagate ORA object
   * payloads.
   */
  public AQMessage propDequeue(AQDequeueOption deq_option,
                               ORADataFactory payload_fact)
    throws AQException
  {
    // ORADataFactory variant of the propagation dequeue; it requests the recipient list.
    if (pload_type == 2)
      AQUtil.throwAQEx(177);

    if (payload_fact == null)
      AQUtil.throwAQEx(137);

    return dequeue(deq_option, (Object)payload_fact, (Class)null, true);
  }

  /*------------------------------- toString  ------------------------------*/

  /**
   * @return The string representation of the queue.
   */
  public String toString()
  {
    // Lists owner, name, table, the property's own text when a property is present, and the
    // payload kind. Values other than 1 and 2 are reported as UNKNOWN.
    StringBuffer buf = new StringBuffer();

    buf.append("[AQQueue]");
    buf.append("\n  owner            : "+owner);
    buf.append("\n  name             : "+name);
    buf.append("\n  queue table      : "+table);

    if (property != null)
      buf.append("\n"+property.toString());

    if (pload_type == 2)
      buf.append("\n  Payload type     : RAW");
    else if (pload_type==1)
      buf.append("\n  Payload type     : OBJECT");
    else
      buf.append("\n  Payload type     : UNKNOWN");

    buf.append("\n");
    return buf.toString();
  }

  /*------------------------------- isMultiConsumer -----------------------*/
  /**
   * @return if the queue is a multi consumer queue.
   * @exception AQException will be thrown if unable to determine
   *           if the queue is multiconsumer
   */

  public boolean isMultiConsumer()
    throws AQException
  {
    // The first call asks the session for this queue's table by owner and table name, then caches
    // 2 or 1 in queue_type. Later calls answer without the session, and cloneQueue copies the
    // cached value. The table returned by the session is cast to AQOracleQueueTable.
    if (queue_type == null)
    {
      AQOracleDebug.trace(4, "AQOracleQueue.isMultiConsumer","queue_type==null");
      AQQueueTable q_table = aq_sess.getQueueTable(
                                getOwner(), getQueueTableName());

      if(((AQOracleQueueTable)q_table).isMulticonsumerEnabled())
        queue_type = new Integer(2);
      else
        queue_type = new Integer(1);
    }

    int q_type = queue_type.intValue();


    if (q_type == 2)
      return true;
    else
      return false;
  }

  /*-------------------------------------------------------------------------*/
  /************************* PRIVATE METHODS *******************************/
  /*-------------------------------------------------------------------------*/

  private ARRAY createRecpArrayfromVector(Vector recp_list)
                 throws AQException
  {
    // Builds a SYS.AQ$_RECIPIENTS array for the enqueue recipients slot. Each vector element must
    // be an AQAgent and is copied into an AQOracleAgent, one array entry per element in vector
    // order. A null or empty vector raises an AQ error; enqueue only calls this when num_recps is
    // positive.
    Connection db_conn = null;
    ArrayDescriptor desc = null;
    Object[] obj_array = null;
    ARRAY recp_array = null;

    int num_recps = 0, i = 0;
    AQOracleAgent ora_agt = null;
    AQAgent agt = null;

    if ((recp_list == null) || recp_list.isEmpty())
      AQUtil.throwAQEx(145);

    num_recps = recp_list.size();

    obj_array = new Object[num_recps];

    for (i = 0; i < num_recps; i++)
    {
      agt = (AQAgent)recp_list.elementAt(i);
      ora_agt = new AQOracleAgent(agt.getName(), agt.getAddress(),
                                  agt.getProtocol());

      obj_array[i] = ora_agt;
    }

    try
    {
      db_conn = aq_sess.getDBConnection();
    }
    catch (Exception ex)
    {
      AQUtil.throwAQEx(184);
    }

    try
    {
      // The array descriptor is created on the same connection the enqueue statement uses, so the
      // array can be bound to it.
      desc = ArrayDescriptor.createDescriptor(
                     "SYS.AQ$_RECIPIENTS",db_conn);
      recp_array = new ARRAY(desc,db_conn,obj_array);
    }
    catch (SQLException sqlex)
    {
      throw new AQOracleSQLException(sqlex);
    }

    return recp_array;
  }

  /**
   * Converts an agent array read from the database into AQAgent objects. getArray is given the
   * connection's type map, so each element comes back as an AQOracleAgent through the
   * SYS.AQ$_AGENT entry that callers register first. A null or empty array raises an AQ error,
   * which is why callers test the length before calling.
   */
  private AQAgent[] createAgentListfromSubsArray(ARRAY recp_array)
                    throws AQException
  {
    Connection db_conn = null;
    ArrayDescriptor desc = null;
    Object[] values = null;

    int num_recps = 0, i = 0;
    AQOracleAgent ora_agt = null;
    AQAgent agt = null;
    AQAgent[] agt_list = null;
    Hashtable map = null;

    try
    {
      db_conn = aq_sess.getDBConnection();
      map = (Hashtable)((OracleConnection)db_conn).getTypeMap();
    }
    catch (Exception ex)
    {
      AQUtil.throwAQEx(184);
    }

    try
    {
      if ((recp_array == null) || (recp_array.length()==0))
        AQUtil.throwAQEx(145);

      num_recps = recp_array.length();
      agt_list = new AQAgent[num_recps];

      values = (Object[])recp_array.getArray(map);

      for (i = 0; i < num_recps; i++)
      {
        // Each element is cast to AQOracleAgent and copied field by field into a plain AQAgent,
        // keeping the array's order.
        ora_agt = (AQOracleAgent)values[i];

	AQOracleDebug.println("Agent: "+ora_agt.name+
			      "  "+ora_agt.address+
			      "  "+ora_agt.protocol);
        agt_list[i] = new AQAgent(ora_agt.name, ora_agt.address, ora_agt.protocol);
      }
    }
    catch (SQLException sqlex)
    {
      throw new AQOracleSQLException(sqlex);
    }
         
    return agt_list;
  }

  /**
   * Returns the RAW enqueue statement for the recipient case, preparing and caching it on first
   * use. With recipients it calls aq$_enqueue_raw with a recipients slot; without them it calls
   * aq$_enqueue_raw_no_recpl. is82compatible sessions get the extra signature and transformation
   * slots. A reused statement has its binds cleared before it is returned.
   */
  OracleCallableStatement getEnqRawStmt(int num_recps, Connection db_conn)
     throws AQException, SQLException
  {
    OracleCallableStatement enq_stmt =null;

    AQOracleDebug.trace(4, "AQOracleQueue.getEnqRawStmt",
			"num_recps="+num_recps);

    if (num_recps > 0)
    {
      if(enqr_rcp_stmt == null)
      {
	AQOracleDebug.trace(4, "AQOracleQueue.getEnqRawStmt",
			    "recp list - stmt=null");
        if (aq_sess.is82compatible() == true)
        {
        enqr_rcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_raw( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => ?, "+
             "msgid => ?, object_user_data => null, recipients => ?, signature => ?, transformation => ?); end; ");
	}
	else
	{
        enqr_rcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_raw( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => ?, "+
             "msgid => ?, object_user_data => null, recipients => ?); end; ");
	}

      }
      else
        enqr_rcp_stmt.clearParameters();

      enq_stmt = enqr_rcp_stmt;
    }
    else
    {
      if (enqr_norcp_stmt == null)
      {
	AQOracleDebug.trace(4, "AQOracleQueue.getEnqRawStmt",
			    "no recp list - stmt=null");
        if (aq_sess.is82compatible() == true)
        {
        enqr_norcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_raw_no_recpl( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => ?, "+
             "msgid => ?, signature => ?, transformation => ?); end; ");
	}
	else
	{
        enqr_norcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_raw_no_recpl( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => ?, "+
             "msgid => ?); end; ");
	}
      }
      else
        enqr_norcp_stmt.clearParameters();

      enq_stmt = enqr_norcp_stmt;
    }

    return enq_stmt;
  }

  /**
   * Object counterpart of getEnqRawStmt. It uses aq$_enqueue_obj or aq$_enqueue_obj_no_recpl with
   * raw_user_data fixed to null and object_user_data in slot 15. The recipient, signature and
   * transformation slots follow the same positions as in the RAW statements.
   */
  OracleCallableStatement getEnqObjStmt(int num_recps, Connection db_conn)
     throws AQException, SQLException
  {
    OracleCallableStatement enq_stmt =null;

    AQOracleDebug.trace(4, "AQOracleQueue.getEnqObjStmt",
			"num_recps="+num_recps);

    if (num_recps > 0)
    {
      if(enqo_rcp_stmt == null)
      {
	AQOracleDebug.trace(4, "AQOracleQueue.getEnqObjStmt",
			    "recp list - stmt=null");

        if (aq_sess.is82compatible() == true)
        {
	  AQOracleDebug.trace(3, "AQOracleQueue.getEnqObjStmt",
			      "82 compatible");
        enqo_rcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
                       "begin dbms_aqin.aq$_enqueue_obj( "+
                       "queue_name => ?, sender_name => ?, sender_addr => ?, "+
                       "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
                       "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
                       "relative_msgid => ?, sequence_deviation => ?, "+
                       "exception_queue => ?, payload_type => ?, raw_user_data => null, "+
                       "object_user_data => ?, "+
                       "msgid => ?, recipients => ?, signature => ?, transformation => ?); "+
                       "end;");
	}
	else
	{
	  AQOracleDebug.trace(3, "AQOracleQueue.getEnqObjStmt",
			      "not 82 compatible");
        enqo_rcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
                       "begin dbms_aqin.aq$_enqueue_obj( "+
                       "queue_name => ?, sender_name => ?, sender_addr => ?, "+
                       "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
                       "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
                       "relative_msgid => ?, sequence_deviation => ?, "+
                       "exception_queue => ?, payload_type => ?, raw_user_data => null, "+
                       "object_user_data => ?, "+
                       "msgid => ?, recipients => ?); "+
                       "end;");
	}
      }
      else
        enqo_rcp_stmt.clearParameters();

      enq_stmt = enqo_rcp_stmt;
    }
    else
    {
      if (enqo_norcp_stmt == null)
      {
	AQOracleDebug.trace(4, "AQOracleQueue.getEnqObjStmt",
			    "no recp list - stmt=null");

        if (aq_sess.is82compatible() == true)
        {
	  AQOracleDebug.trace(3, "AQOracleQueue.getEnqObjStmt",
			      "82 compatible");
        enqo_norcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_obj_no_recpl( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => null, "+
             "object_user_data => ?, "+
             "msgid => ?, signature => ?, transformation => ?); "+
             "end; ");
         }
         else
         {
	  AQOracleDebug.trace(3, "AQOracleQueue.getEnqObjStmt",
			      "not 82 compatible");
           enqo_norcp_stmt = (OracleCallableStatement) db_conn.prepareCall (
             "begin dbms_aqin.aq$_enqueue_obj_no_recpl( "+
             "queue_name => ?, sender_name => ?, sender_addr => ?, "+
             "sender_protocol => ?, original_msgid => ?, correlation => ?, "+
             "visibility => ?, priority => ?, delay => ?, expiration=> ?, "+
             "relative_msgid => ?, sequence_deviation => ?, "+
             "exception_queue => ?, payload_type => ?, raw_user_data => null, "+
             "object_user_data => ?, "+
             "msgid => ?); "+
             "end; ");
         }
       }
      else
        enqo_norcp_stmt.clearParameters();

      enq_stmt = enqo_norcp_stmt;
    }

    return enq_stmt;
  }

  /**
   * The RAW dequeue procedure takes positional parameters. There are 28 placeholders when the
   * session is is82compatible (condition, signature in, signature out and transformation after
   * slot 24) and 24 otherwise, matching the slots dequeue binds.
   */
  OracleCallableStatement getDeqRawStmt(Connection db_conn)
     throws AQException, SQLException
  {
      AQOracleDebug.trace(4, "AQOracleQueue.getDeqRawStmt",
			    "entry");

    if (deq_raw_stmt == null)
    {
      AQOracleDebug.trace(4, "AQOracleQueue.getDeqRawStmt",
			    "stmt=null");

      if (aq_sess.is82compatible() == true)
      deq_raw_stmt = (OracleCallableStatement) db_conn.prepareCall (
        "begin dbms_aqin.aq$_dequeue_raw( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end; ");
      else
      deq_raw_stmt = (OracleCallableStatement) db_conn.prepareCall (
        "begin dbms_aqin.aq$_dequeue_raw( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end; ");
    }
    else
      deq_raw_stmt.clearParameters();

    return deq_raw_stmt;
  }

  /**
   * The object dequeue procedure has one more slot than the RAW one, slot 25 for the object
   * payload. That gives 29 placeholders when the session is is82compatible and 25 otherwise.
   */
  OracleCallableStatement getDeqObjStmt(Connection db_conn)
     throws AQException, SQLException
  {
    AQOracleDebug.trace(4, "AQOracleQueue.getDeqObjStmt",
			"entry");

    if (deq_obj_stmt == null)
    {
      AQOracleDebug.trace(4, "AQOracleQueue.getDeqObjStmt",
			  "stmt=null");
      if (aq_sess.is82compatible() == true)
      deq_obj_stmt = (OracleCallableStatement) db_conn.prepareCall (
        "begin dbms_aqin.aq$_dequeue_in( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end; "); 
      else
      deq_obj_stmt = (OracleCallableStatement) db_conn.prepareCall (
        "begin dbms_aqin.aq$_dequeue_in( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end; ");      
    }
    else
      deq_obj_stmt.clearParameters();

    return deq_obj_stmt;
  }

  /**
   * Closes one of the six enqueue or dequeue statements and clears the field that caches it, so
   * the matching getter prepares a new one next time. The field is cleared before close, so a
   * close failure, which is only traced, leaves no stale cache entry. A null argument does
   * nothing. A statement not held in any of those fields raises an AQ error and is not closed.
   */
  void destroyStmt(OracleCallableStatement stmt)
     throws AQException
  {
    if (stmt == null)
      return;

    try
    {
      if (stmt == enqo_rcp_stmt)
        enqo_rcp_stmt = null;
      else if (stmt == enqo_norcp_stmt)
        enqo_norcp_stmt = null;
      else if (stmt == enqr_rcp_stmt)
        enqr_rcp_stmt = null;
      else if (stmt == enqr_norcp_stmt)
        enqr_norcp_stmt = null;
      else if (stmt == deq_raw_stmt)
        deq_raw_stmt = null;
      else if (stmt == deq_obj_stmt)
        deq_obj_stmt = null;
      else
      {
        AQOracleDebug.trace(1, "AQOracleQueue.destroyStmt",
                    "internal error - stmt not found");
        AQUtil.throwAQEx(122, "stmt not found");
      }

      stmt.close();
    }
    catch (SQLException sql_ex)
    {
      AQOracleDebug.traceEx(3, "AQOracleQueue.destroystmterror during stmt close", sql_ex);
    }
  }


  /**
   * Closes each cached statement in its own try, so a failure on one does not stop the rest. It
   * then drops the session reference.
   */
  public void close()
  {
    try 
    { 
      if( alterq_stmt != null )
        alterq_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( rems_stmt != null )
         rems_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( adds_stmt != null )
        adds_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( alts_stmt != null)
        alts_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( allq_stmt != null )
        allq_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( allqo_stmt != null )
        allqo_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( alprop_stmt != null )
        alprop_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( unscprop_stmt != null )
         unscprop_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( enprop_stmt != null )
         enprop_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( disprop_stmt != null )
         disprop_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( enqr_norcp_stmt != null)
         enqr_norcp_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( enqo_rcp_stmt != null )
        enqo_rcp_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( enqo_norcp_stmt != null )
        enqo_norcp_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( enqr_rcp_stmt != null )
        enqr_rcp_stmt.close(); }  
    catch(Exception ex){}

    try  
    { 
      if( deq_raw_stmt != null )
         deq_raw_stmt.close(); } 
    catch(Exception ex){}

    try  
    { 
      if( deq_obj_stmt != null )
        deq_obj_stmt.close();}  
    catch(Exception ex){}


    aq_sess = null;
  }

  /**
   * Resolves a transformation name to its destination type name through
   * dbms_aqjms.aq$_get_trans_type, which returns the source type in slot 3 and the destination
   * type in slot 4. SQL and AQ errors are only traced, and the method then returns null, which
   * dequeue turns into an error.
   */
  String getTransfxmDest(String transfxm)
  {
    int commapos = -1;
    OracleCallableStatement pstmt = null;
    ResultSet pstmt_rset = null;
    String dest_type = null;
    String src_type = null;
    String transfxm_schema = null, transfxm_name = null;
    Connection db_conn = null;
    
    // The dot search starts at index 1, so only a dot after the first character separates schema
    // from name. For example, "app.to_xml" gives schema "app" and name "to_xml". A name without
    // such a dot uses the connection's user name as the schema.
    commapos = transfxm.indexOf(".", 1);
    AQOracleDebug.trace(3, "AQOracleQueue.getTransfxmDest", "enter:"+transfxm);

    try
    {
	if( commapos == -1 )
    	{
           db_conn = aq_sess.getDBConnection();
           transfxm_schema = ((OracleConnection)db_conn).getUserName();
           transfxm_name = transfxm;
    	}
	else
    	{
            transfxm_schema = transfxm.substring(0, commapos);
            transfxm_name = transfxm.substring(commapos + 1);
    	}

        AQOracleDebug.trace(3, "AQOracleQueue.getTransfxmDest",
		    "schema" + transfxm_schema + " name: " +transfxm_name);

        // The cache key keeps the caller's spelling while the query uppercases its binds. So
        // "app.to_xml" and "APP.TO_XML" are cached separately even though both look up the same
        // transformation.
        dest_type = (String)trans_list.get(transfxm_schema+"."+transfxm_name);

        if(dest_type != null)
        {
	  AQOracleDebug.trace(3, "AQOracleQueue.getTransfxmDest", "dest_type cached:"+dest_type);
          return dest_type;
        }

        db_conn = aq_sess.getDBConnection();
        pstmt = (OracleCallableStatement)
                  db_conn.prepareCall(
                  "begin dbms_aqjms.aq$_get_trans_type(?, ?, ?, ?); end;");
        pstmt.setString(1, transfxm_schema.toUpperCase());
        pstmt.setString(2, transfxm_name.toUpperCase());
        pstmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        pstmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        pstmt_rset = pstmt.executeQuery();
        src_type = pstmt.getString(3);
        dest_type = pstmt.getString(4);
	AQOracleDebug.trace(3, "AQOracleQueue.getTransfxmDest", "dest_type:"+dest_type);
    }
    catch (SQLException ex)
    {
	AQOracleDebug.traceEx(3, "AQOracleQueue.getTransfxmDest ex1", ex);
    }
    catch (AQException ex)
    {
	AQOracleDebug.traceEx(3, "AQOracleQueue.getTransfxmDest ex2", ex);
    }
    // The close runs after both success and traced failure. A statement that was never prepared is
    // null, and the swallowed exception covers that case.
    try { pstmt.close(); } catch(Exception ex){}
    // Only a resolved type is cached, so an unknown transformation is looked up again on the next
    // call.
    if(dest_type != null)
      trans_list.put (transfxm_schema+"."+transfxm_name, dest_type);

    return dest_type;
  }

  /**
   * Replaces the transformation cache as a whole; cloneQueue uses it to give the clone its own
   * copy.
   */
  void setTransTable(Hashtable t_list)
  {
    trans_list = t_list;
    return;
  }

  public boolean isSecure()
  {
    return secure;
  }


  /**
   * Makes a queue with the same identity, payload settings and secure flag, but with no session
   * and no prepared statements; setAQSession must be called on the clone before any database
   * operation. The property object is shared with this queue, the transformation cache is copied
   * with Hashtable.clone (a shallow copy), and the cached multi-consumer answer is carried over.
   */
  public synchronized AQOracleQueue cloneQueue()
    throws AQException
  {
    AQOracleQueue clone_q = new AQOracleQueue((AQOracleSession)null, owner, name, 
			                      table, property, pload_type,
			                      p_data_type, secure);
    clone_q.setTransTable((Hashtable)trans_list.clone());
    clone_q.queue_type = queue_type;
    return clone_q;
  }

  /**
   * Releases the cached statements when the object is collected and swallows any failure.
   */
  public void finalize()
  {
    try
    {
      close();
    }
    catch (Exception ex)
    {
    }
  }
}
