/*
 * Represents one Oracle AQ queue table: it holds the owner, name, a cached AQQueueTableProperty
 * and the owning session, and issues SQL through that session's connection. It reads the table's
 * settings from all_queue_tables, alters or drops the table, and creates or drops queues in it
 * through dbms_aqadm PL/SQL blocks. Several statements are prepared on first use and kept on the
 * instance. On an SQLException each one is closed and nulled, so the next call prepares a fresh
 * one. A non-empty owner qualifies names as owner.name. drop and close clear the session, and
 * later database calls then fail at the connection lookup with error 188.
 */
package oracle.AQ;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.Referenceable;

import oracle.jdbc.OracleCallableStatement;

/**
 * Oracle implementation of AQQueueTable interface.
 *
 */

public class AQOracleQueueTable implements AQQueueTable, Referenceable
{
  private     String                 owner;        // Queue Table Owner
  private     String                 name;         // Queue Table Name
  /**
   * Cached copy of the table's settings. It starts as the constructor argument and is replaced by
   * getProperty() and setProperty. alter updates its comment and instance numbers.
   */
  AQQueueTableProperty               property;     // Queue Table Property
  /**
   * Fixed from the constructor's property. Later refreshes of the property never change it.
   */
  boolean                            multi_consumer;
  private     AQOracleSession        aq_sess;      // AQOracleSession Instance

  /**
   * Lazily prepared statements: create-queue with auto-commit, alter, lookup by name alone, and
   * lookup by owner and name. close releases them.
   */
  private     CallableStatement      crtq_stmt, alqt_stmt, allqt_stmt, allqto_stmt;

  /*---- QueueTable constructor
   */
  AQOracleQueueTable (AQOracleSession conn, String qt_owner, String qt_name, 
                      AQQueueTableProperty qt_prop) throws AQException
  {
    // Owner is stored without checks. Null or empty means names go unqualified and the lookup
    // searches every owner.
    owner = qt_owner;

    /*---- Check invalid inputs -----*/
    if (qt_name == null || qt_name.indexOf (".") != -1)
      AQUtil.throwAQEx (179, qt_name);

    // The name has passed the null and dot checks, since any owner is joined on separately. Unlike
    // setName, an empty name is accepted here.
    name   = qt_name;
    property = qt_prop;
    aq_sess = conn;

    // Read from qt_prop, so a null property raises NullPointerException here.
    multi_consumer = qt_prop.isMulticonsumerEnabled();

  }

  /*-----------------------------------------------------------------
   * Queue Table name accessor methods
  *-----------------------------------------------------------------*/

  public String getOwner() throws AQException
  {
    return owner;
  }

  /**
   * No validation: null or empty both mean an unqualified table.
   */
  void setOwner (String qt_owner) throws AQException
  {
    owner = qt_owner;
  }

  public String getName() throws AQException
  {
    return name;
  }

  /**
   * Rejects null and empty names (reported with an empty argument) and any name containing a dot.
   */
  void setName (String qt_name) throws AQException
  {
    if (qt_name == null || qt_name.equals (""))
      AQUtil.throwAQEx (179, "");

    if (qt_name.indexOf (".") != -1)
      AQUtil.throwAQEx (179, qt_name);

    name = qt_name;
  }

  /*-----------------------------------------------------------------
   * Queue Table AQSession accessor method
  *-----------------------------------------------------------------*/

  public AQSession getAQSession()
  {
    return aq_sess;
  }

  /**
   * Refuses a null session with error 194 instead of storing it.
   */
  private void setAQSession(AQOracleSession sess) throws AQException
  {
    if (sess != null)
      aq_sess = sess;
    else
      AQUtil.throwAQEx (194);
  }

  /*-----------------------------------------------------------------
   * Queue Table property accessor method
  *-----------------------------------------------------------------*/

  public AQQueueTableProperty getProperty() throws AQException
  {
    // Queries the dictionary view for this table and builds a fresh property from the single
    // matching row. It replaces the cached one and returns it. Both a missing row (173) and a
    // second row (172) raise errors.
    AQQueueTableProperty qt_property = null;
    Connection           db_conn = null;
    ResultSet            rset = null;
    String               pload_type = null;
    boolean              found_table = false;
    String               qt_owner = null, sec_flag = null;

    try {
      try {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex) {
        AQUtil.throwAQEx (188);
      }

      // An empty owner is treated like null, so the query matches on table name alone.
      if (owner != null && !owner.equals (""))
        qt_owner = owner;

      if (qt_owner != null)
      {
        try {
          // Prepared once and then reused. The column list is fixed at first preparation, and only
          // the 9.2-compatible form adds the secure column as column 12.
          if (allqto_stmt == null)
          {
            if (aq_sess.is92compatible())
              allqto_stmt = db_conn.prepareCall (
                         "select queue_table, type, object_type, sort_order, "+
                         "recipients, message_grouping, user_comment, compatible, "+
                         "primary_instance, secondary_instance, owner, secure "+
                         "from all_queue_tables "+
                         "where owner = ? and queue_table = ?");
            else
              allqto_stmt = db_conn.prepareCall (
                         "select queue_table, type, object_type, sort_order, "+
                         "recipients, message_grouping, user_comment, compatible, "+
                         "primary_instance, secondary_instance, owner "+
                         "from all_queue_tables "+
                         "where owner = ? and queue_table = ?");
          }
          else
            allqto_stmt.clearParameters();

          // Both values are uppercased so they match the uppercase form in which the view stores
          // ordinary identifiers.
          allqto_stmt.setString (1, qt_owner.toUpperCase());
          allqto_stmt.setString (2, name.toUpperCase());
          rset = allqto_stmt.executeQuery();
        }
        catch (SQLException sqlex) {
          // Drops the cached statement so the next call re-prepares it. The rethrow reaches the
          // outer catch, which wraps it as AQOracleSQLException.
          AQOracleDebug.traceEx (3, "AQOracleQueueTable.getProperty-1", sqlex);
          try {allqto_stmt.close();} catch (Exception ignore) {}
          allqto_stmt = null;
          throw sqlex;
        }
      }
      else
      {
        try {
          if (qt_owner == null)
          {
            // Unlike the owner-qualified lookup, this statement is closed and prepared again on
            // every call.
            if (allqt_stmt != null)
              allqt_stmt.close();
            if (aq_sess.is92compatible())
              allqt_stmt = db_conn.prepareCall (
                         "select queue_table, type, object_type, sort_order, "+
                         "recipients, message_grouping, user_comment, compatible, "+
                         "primary_instance, secondary_instance, owner, secure "+
                         "from all_queue_tables where queue_table = ?");
            else
              allqt_stmt = db_conn.prepareCall (
                         "select queue_table, type, object_type, sort_order, "+
                         "recipients, message_grouping, user_comment, compatible, "+
                         "primary_instance, secondary_instance, owner "+
                         "from all_queue_tables where queue_table = ?");

            allqt_stmt.setString (1, name.toUpperCase());
            rset = allqt_stmt.executeQuery();
          }
        }
        catch (SQLException sqlex) {
          try {allqt_stmt.close();} catch (Exception ignore) {}
          allqt_stmt = null;
          AQOracleDebug.traceEx (3, "AQOracleQueueTable.getProperty-2",sqlex);
          throw sqlex;
        }
      }

      // Columns follow the select list: 2 type, 3 object_type, 4 sort_order, 5 recipients, 6
      // message_grouping, 7 user_comment, 8 compatible, 9 and 10 instances.
      if (rset != null && rset.next())
      {
        /*---- found queue table ----*/
        pload_type = rset.getString (2);

        // A RAW table gets payload type RAW. Otherwise the object type name from column 3 becomes
        // the payload type.
        if (pload_type.equals ("RAW"))
          property = new AQQueueTableProperty("RAW");
        else
        {
          pload_type = rset.getString (3);
          property = new AQQueueTableProperty(pload_type);
        }
        
        property.setSortOrder (rset.getString (4));

        // Only SINGLE means single-consumer, and any other recipients value enables multiple
        // consumers. The multi_consumer field is not updated here.
        if (rset.getString (5).equals ("SINGLE"))
          property.setMultiConsumer(false);
        else
          property.setMultiConsumer(true);

        // Grouping is set to 1 only for TRANSACTIONAL. Other values leave the new property's
        // default.
        if (rset.getString (6).equals ("TRANSACTIONAL"))
          property.setMessageGrouping (1);

        // A null comment leaves the property's default comment untouched.
        if (rset.getString (7) != null)
          property.setComment (rset.getString (7));

        property.setCompatible (rset.getString (8));

        // JDBC getInt returns 0 for SQL NULL, so unset instances come back as 0.
        property.setPrimaryInstance (rset.getInt(9));
        property.setSecondaryInstance (rset.getInt(10));

        // Column 12 exists only in the 9.2-compatible query, so it is read only under the same
        // test that chose that query.
        if (aq_sess.is92compatible())
        {
          sec_flag = rset.getString (12);
          AQOracleDebug.trace (5, "AQOracleQueueTable.getProperty", "Secure queue table: "+sec_flag);
          // Any case of YES marks the table secure. Other values leave the default.
          if (sec_flag.equalsIgnoreCase("YES"))
            property.setSecure(true);
        }
      }
      else if (qt_owner != null)
        AQUtil.throwAQEx (173, qt_owner+"."+name);
      else
        AQUtil.throwAQEx (173, name);

      // A second row means the name is ambiguous. Without an owner the message tells the caller to
      // give one.
      if (rset.next()) // If two queuetables match
      {
        if (qt_owner != null)
          AQUtil.throwAQEx (172, "");
        else
          AQUtil.throwAQEx (172,
                                  "(must specify owner)");
      }

      // Closed here on success, and again in finally. Closing a closed JDBC ResultSet has no
      // effect.
      try {if (rset != null) rset.close();} catch (Exception ignore) {}
    }
    catch (SQLException sqlex) {
      // Every SQLException from the lookup leaves the method wrapped as AQOracleSQLException.
      try {if (rset != null) rset.close();} catch (Exception ignore) {}
      AQOracleDebug.traceEx (3,"AQOracleQeueueTable.getProperty-3", sqlex);
      throw new AQOracleSQLException (sqlex);
    }
    finally {
      try {if (rset != null) rset.close();} catch (Exception ignore) {}
    }

    // The same object is now the cache, so getProperty(true) returns it until something replaces
    // it.
    return property;
  }

  /*-----------------------------------------------------------------
   * Queue Table property accessor method
  *-----------------------------------------------------------------*/

  public AQQueueTableProperty getProperty (boolean cached) throws AQException
  {
    // true returns the cached property without a database round trip. false runs the full lookup
    // and refreshes the cache.
    if (cached == true)
    {
      AQOracleDebug.trace (5, "AQOracleQueueTable.getProperty", "return cached prop");
      return property;
    }
    else {
      AQOracleDebug.trace (5, "AQOracleQueueTable.getProperty", "get prop from db");
      return this.getProperty();
    }
  }

  /*-----------------------------------------------------------------
   * set queue table property method
   * Use by other classes.
  *-----------------------------------------------------------------*/

  void setProperty (AQQueueTableProperty qt_prop) throws AQException
  {
    // Replaces the cache without touching the database or the multi_consumer flag.
    property = qt_prop;
  }

  /*-----------------------------------------------------------------
   * alter queue table
  *-----------------------------------------------------------------*/

  public void alter (String comment, int primary_instance, int secondary_instance) throws AQException
  {
    // Calls dbms_aqadm.alter_queue_table on the owner-qualified table, then mirrors the new values
    // into the cached property.
    Connection       db_conn = null;
    String           table_name = "";
    int              ret_status = 0;
    String           force_flag = "false", ac_flag = "true";

    if (owner != null && !owner.equals(""))
      table_name = owner + "." + name;
    else
      table_name = name;

    /*---- alter queue table ----*/

    try {
      try {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex) {
        AQUtil.throwAQEx (188);
      }

      // The alter statement is prepared once and rebound on later calls.
      if (alqt_stmt != null)
        alqt_stmt.clearParameters();
      else
        alqt_stmt = db_conn.prepareCall (
                            "begin dbms_aqadm.alter_queue_table("+
                            "queue_table => ?, comment => ?, "+
                            "primary_instance => ?, secondary_instance => ?); end;");

      // Positional binds fill the named PL/SQL parameters queue_table, comment, primary_instance
      // and secondary_instance in that order.
      alqt_stmt.setString (1,table_name);
      alqt_stmt.setString (2,comment);
      alqt_stmt.setInt (3,primary_instance);
      alqt_stmt.setInt (4,secondary_instance);
      ((OracleCallableStatement) alqt_stmt).executeQuery();
      // The cache is updated only after the call succeeded. The comment is always overwritten,
      // even with null.
      property.setComment (comment);
      
      // 0 means not given: it is still passed to the procedure, but the cached instance numbers
      // are kept. For example alter("x") sends 0 and 0 and leaves both cached values as they were.
      if (primary_instance != 0)
        property.setPrimaryInstance (primary_instance);
      if (secondary_instance != 0)
        property.setSecondaryInstance (secondary_instance);
    }
      catch (SQLException sqlex) {
        // Discards the cached statement so the next alter prepares a new one.
        try {alqt_stmt.close();} catch (Exception ignore) {}
        alqt_stmt = null;
        AQOracleDebug.traceEx(3, "AQOracleQueueTable.alter", sqlex);
        throw new AQOracleSQLException(sqlex);
      }
  }

  public void alter (String comment) throws AQException
  {
    // Passes 0 for both instances, which alter treats as unchanged in the cache.
    alter (comment, 0, 0);
  }

  /*-----------------------------------------------------------------
   * drop queue table
  *-----------------------------------------------------------------*/

  public void drop (boolean force) throws AQException
  {
    // Runs dbms_aqadm.drop_queue_table with a statement prepared and closed within this call.
    CallableStatement  qt_stmt = null;
    Connection         db_conn = null;
    String             table_name = "";
    int                ret_status = 0;
    boolean            auto_commit = true;
    String             force_flag = "false", ac_flag = "true";

    // An empty or null name is rejected with the same error code used for a connection failure.
    if (name == null || name.equals(""))
      AQUtil.throwAQEx(188);

    if (owner != null && !owner.equals(""))
      table_name = owner + "." + name;
    else
      table_name = name;

    /*---- drop queue table ----*/

    try {
      db_conn = aq_sess.getDBConnection();
    }
    catch (Exception ex) {
      AQUtil.throwAQEx(188);
    }

    try {
      // force and auto_commit are written into the PL/SQL text as boolean literals, not bound.
      // auto_commit is always true here, so ac_flag stays "true".
      if (force == true)
        force_flag = "true";

      if (auto_commit != true)
        ac_flag = "false";

      qt_stmt = db_conn.prepareCall
            ("begin dbms_aqadm.drop_queue_table(queue_table => ?, force => "
                        +force_flag+", auto_commit => "+ac_flag+"); end;");

      // A non-empty owner gives owner.name, for example owner SCOTT and name QT1 give SCOTT.QT1.
      qt_stmt.setString (1, table_name);
      ((OracleCallableStatement) qt_stmt).executeQuery();
      try {qt_stmt.close();} catch (Exception ignore) {}
    }
    catch (SQLException sqlex) {
      AQOracleDebug.traceEx (3, "AQOracleQueueTable.drop", sqlex);
      try {qt_stmt.close();} catch (Exception ignore) {}
      throw new AQOracleSQLException(sqlex);
    }
    // Reached only after a successful drop. Clearing the session makes later database calls on
    // this object fail with error 188. Cached statements are not closed here.
    aq_sess = null; // Set AQOracleSession instance to null
  }

  /*-----------------------------------------------------------------
   * create queue
  *-----------------------------------------------------------------*/

  public AQQueue createQueue (String queue_name, AQQueueProperty q_property) throws AQException
  {
    // Rejects an empty queue name (134), a missing queue property (185) and a dotted queue name
    // (178) before any database work.
    CallableStatement  cq_stmt = null;
    Connection         db_conn = null;
    AQOracleQueue      new_queue = null;
    String             table_name = "";
    String             ac_flag = "true";

    if (queue_name == null || queue_name.equals (""))
      AQUtil.throwAQEx (134);

    if (q_property == null)
      AQUtil.throwAQEx (185);

    if (queue_name.indexOf (".") != -1)
      AQUtil.throwAQEx (178, queue_name);

    // Only the queue table is owner-qualified. The queue name is passed as given.
    if (owner != null && !owner.equals(""))
      table_name = owner + "." + name;
    else
      table_name = name;

    /*---- create queue ----*/

    try {
      try {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex) {
        AQUtil.throwAQEx (188);
      }

      // auto_commit is part of the PL/SQL text. The false case therefore prepares a one-off
      // statement, and only the true case reuses the cached crtq_stmt.
      if (!q_property.isAutoCommitEnabled())
      {
        ac_flag = "false";
        cq_stmt = db_conn.prepareCall (
                         "begin dbms_aqadm.create_queue("+
                         "queue_name => ?, queue_table => ?, "+
                         "queue_type => ?, max_retries => ?, "+
                         "retry_delay => ?, retention_time => ?, "+
                         "comment => ?, auto_commit => false); end;");
      }
      else
      {
        if (crtq_stmt != null)
          crtq_stmt.clearParameters();
        else
          crtq_stmt = db_conn.prepareCall (
                        "begin dbms_aqadm.create_queue("+
                        "queue_name => ?, queue_table => ?, "+
                        "queue_type => ?, max_retries => ?, "+
                        "retry_delay => ?, retention_time => ?, "+
                        "comment => ?, auto_commit => true); end;");
        cq_stmt = crtq_stmt;
      }

      cq_stmt.setString (1, queue_name);
      cq_stmt.setString (2, table_name );

      // Binds queue type, then max_retries as SQL INTEGER or SQL NULL when unset.
      cq_stmt.setInt    (3, q_property.getQueueType()  );

      // SQL type 4 is INTEGER
      if (q_property.max_retries != null)
        ((OracleCallableStatement) cq_stmt).setObject (4, q_property.max_retries, 4);
      else
        ((OracleCallableStatement) cq_stmt).setNull (4, 4);

      // Retry interval and retention time are bound as doubles.
      cq_stmt.setDouble (5, q_property.getRetryInterval()  );

      cq_stmt.setDouble (6, q_property.getRetentionTime() );

      cq_stmt.setString (7, q_property.getComment()  );

      cq_stmt.execute();
      // Only the one-off statement is closed. The cached auto-commit statement stays open for
      // reuse.
      if (cq_stmt != crtq_stmt)
        cq_stmt.close();
    }
    catch (SQLException sqlex) {
      // Closes the one-off statement and always discards the cached one, even when the failure
      // came from the non-auto-commit path.
      if (cq_stmt != crtq_stmt)
        try {cq_stmt.close();} catch (Exception ignore) {}
      try {crtq_stmt.close();} catch (Exception ignore) {}
      crtq_stmt = null;
      AQOracleDebug.traceEx (3, "AQOracleQueueTable.createQueue", sqlex);
      throw new AQOracleSQLException(sqlex);
    }

    // 2 for RAW payload queues, 1 for object payload queues
    if (property.getPayloadType().equalsIgnoreCase ("RAW") == true)
      new_queue = new AQOracleQueue(aq_sess, owner, queue_name, name,
                                  q_property, 2,
                                  property.getPayloadType(), property.isSecure());
    else
      new_queue = new AQOracleQueue(aq_sess, owner, queue_name, name,
                                  q_property, 1,
                                  property.getPayloadType(), property.isSecure());
    // The queue gets the cached payload type and secure flag, with mode 2 for RAW tables and 1
    // otherwise. Its settings therefore follow the cached property, not a fresh lookup.
    return (AQQueue) new_queue;
  }

  /*-----------------------------------------------------------------
   * drop queue
  *-----------------------------------------------------------------*/

  public void dropQueue (String queue_name) throws AQException
  {
    // Drops a queue with a one-off dbms_aqadm.drop_queue call. Here, unlike createQueue, the queue
    // name itself is qualified by the owner.
    CallableStatement      dq_stmt = null;
    Connection             db_conn = null;
    String                 q_name = "";
    boolean                auto_commit = true;
    String                 ac_flag = "true";

    if (owner != null && !owner.equals(""))
      q_name = owner + "." + queue_name;
    else
      q_name = queue_name;
    
    // The qualified name built above is used only after this dot check passes.
    if (queue_name.indexOf (".") != -1)
      AQUtil.throwAQEx (178, queue_name);

    try {
      try {
        db_conn = aq_sess.getDBConnection();
      }
      catch (Exception ex) {
        AQUtil.throwAQEx (188);
      }

      db_conn = aq_sess.getDBConnection();

      // auto_commit is always true, so the PL/SQL text always carries true.
      if (auto_commit != true)
        ac_flag = "false";

      dq_stmt = db_conn.prepareCall
                      ("begin dbms_aqadm.drop_queue(queue_name => ?, auto_commit =>"+
                       ac_flag+"); end;");

      // For example owner SCOTT and queue Q1 bind SCOTT.Q1.
      dq_stmt.setString (1, q_name);
      dq_stmt.execute();

      try {dq_stmt.close();} catch (Exception ignore) {}
    }
    catch (SQLException sqlex) {
      AQOracleDebug.traceEx(3, "AQOracleQueue.dropQueue", sqlex);
      try {dq_stmt.close();} catch (Exception ignore) {}
      throw new AQOracleSQLException (sqlex);
    }
  }

  /*-----------------------------------------------------------------
   * isMulticonsumerEnabled
   *-----------------------------------------------------------------*/

  public boolean isMulticonsumerEnabled() throws AQException
  {
    // Returns the flag fixed at construction, not the possibly refreshed property.
    return multi_consumer;
  }

  /*-----------------------------------------------------------------
   * isSecure
   *-----------------------------------------------------------------*/

  public boolean isSecure()
  {
    // Delegates to the cached property, so it reflects the secure column only after a
    // getProperty() lookup on a 9.2-compatible session.
    return property.isSecure();
  }

  /*-----------------------------------------------------------------
   * toString()
   *-----------------------------------------------------------------*/

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append("[AQQueueTable]");
    buf.append("\n  owner            : "+owner);
    buf.append("\n  name             : "+name);
    // The property and session are appended only when present, so after drop or close the session
    // part is omitted.
    if (property != null)
      buf.append("\n"+property.toString());
    if (aq_sess != null)
      buf.append ("\n"+aq_sess.toString());
    buf.append("\n");
    return buf.toString();
  }

  /*---- The following methods implement javax.naming.Referenceable interface */
  public Reference getReference()
  {
    // The reference carries only the class and factory names. AQOracleQueueTableFactory rebuilds
    // owner, name and settings from the directory entry it is bound to.
    Reference r = new Reference ("oracle.AQ.AQOracleQueueTable",
                      "oracle.AQ.AQOracleQueueTableFactory", null);
    return r;
  }

  /*---- Cleanup methods ----*/

  public void close()
  {
    // All four statements share one try block, so an exception closing one skips the ones after
    // it.
    try {
      if (crtq_stmt != null) crtq_stmt.close();
      if (alqt_stmt != null) alqt_stmt.close();
      if (allqt_stmt != null) allqt_stmt.close();
      if (allqto_stmt != null) allqto_stmt.close();
    } catch (Exception ex) {}

    // Detaches the session, so database calls after close fail with error 188.
    aq_sess = null;
  }

  public void finalize()
  {
    try {
      // Finalization runs the same cleanup as close and swallows any error.
      close();
    } catch (Exception ex) {}
  }
}
