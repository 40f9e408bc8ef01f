/*
 * Maps the database object type ORDSYS.ORDDOC to a Java object whose five attributes live in a
 * MutableStruct, and converts it to and from a STRUCT through the ORAData, ORADataFactory and
 * CustomDatum interfaces. Each server-side method is reached alike: take a connection from
 * getConnection, prepare a PL/SQL anonymous block that binds this object, run it and read the OUT
 * binds. When a DataSource is configured, a failed block is run once more. A connection must be
 * supplied, or a DataSource configured, before any wrapper runs. Single-element arrays serve as
 * in/out holders: element 0 is read as input and overwritten with the output.
 */
package oracle.ord.im;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * Each instance is both a value and a factory: create builds fresh OrdDoc objects from a STRUCT,
 * while toDatum turns this object's struct back into one. The shared factory instance made in the
 * static block is a plain OrdDocBase. It can therefore serve create, but not the wrappers that
 * cast this to OrdDoc.
 */
public class OrdDocBase
  implements ORAData, ORADataFactory, CustomDatum
{
  /**
   * The same type name is also written literally into both toDatum calls and into every setNull
   * and registerOutParameter for the object bind below, so renaming the type means changing all of
   * those places, not just this constant.
   */
  public static final String _SQL_NAME = "ORDSYS.ORDDOC";

  /**
   * Equals the type code passed with every object bind in the wrappers and the first entry of
   * _sqlType; these values have to stay in agreement.
   */
  public static final int _SQL_TYPECODE = 2002;

  /**
   * Connection shared by every wrapper. It is filled by the one-argument constructor,
   * setConnection, toDatum and create, or lazily by getConnection from __dataSource. release and
   * closeConnection clear it.
   */
  protected Connection __onn = null;

  /**
   * When non-null, getConnection can fetch a connection on demand, closeConnection really closes
   * the cached connection, and every wrapper's catch block makes a second attempt instead of
   * rethrowing at once.
   */
  protected DataSource __dataSource = null;

  /**
   * Holds attributes 0 to 4 in the order the getters index them. After setValueFrom it can be the
   * very same object held by another OrdDocBase, so changes made through one are visible through
   * the other.
   */
  protected MutableStruct _struct;

  /**
   * release runs first, so a connection cached from an earlier DataSource is closed and dropped,
   * and the next getConnection asks the new DataSource instead.
   */
  void setDataSource(DataSource dataSource)
    throws SQLException
  {
    release();
    this.__dataSource = dataSource;
  }

  /**
   * Looks up a DataSource through JNDI under the component environment and installs it with
   * setDataSource. The InitialContext class and its lookup method are reached by reflection, so no
   * javax.naming types appear in this class's signatures or imports.
   */
  void setDataSourceLocation(String location)
    throws SQLException
  {
    try
    {
      Class contextClass = Class.forName("javax.naming.InitialContext");
      Object context = contextClass.newInstance();
      Method lookup = contextClass.getMethod("lookup", new Class[] { Class.forName("java.lang.String") });
      // The name is taken relative to java:comp/env/, so passing jdbc/docs looks up
      // java:comp/env/jdbc/docs. A lookup result that is not a DataSource fails this cast and ends
      // in the catch below.
      DataSource dataSource = (DataSource)lookup.invoke(context, new Object[] { "java:comp/env/" + location });
      setDataSource(dataSource);
    }
    catch (Exception e)
    {
      // Every failure becomes one SQLException carrying only the original message; the cause is
      // not chained. This covers a missing naming class, a failed lookup and the cast. The
      // DataSource already held is kept, because setDataSource was never reached.
      throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
    }
  }

  /**
   * Returns the cached connection if there is one; otherwise it fetches one from the DataSource
   * and caches it. Repeated calls therefore reuse one connection until release or closeConnection
   * clears it. With neither field set, the result is null.
   */
  Connection getConnection()
    throws SQLException
  {
    if (this.__onn != null)
      return this.__onn;
    if (this.__dataSource != null)
    {
      this.__onn = this.__dataSource.getConnection();
    }
    return this.__onn;
  }

  /**
   * Drops both references. A connection earlier taken from the DataSource is closed first; one
   * handed in directly stays open.
   */
  void release()
    throws SQLException
  {
    closeConnection();
    this.__onn = null;
    this.__dataSource = null;
  }

  /**
   * Acts only for DataSource-backed objects: the cached connection is closed and the reference
   * cleared, while __dataSource stays so the next getConnection fetches a new one. A connection
   * that was handed in directly, with no DataSource set, is neither closed nor cleared.
   */
  void closeConnection()
  {
    if (this.__dataSource != null)
    {
      try
      {
        // The null test covers a DataSource that was configured but never used to fetch a
        // connection.
        if (this.__onn != null)
          this.__onn.close();
      }
      catch (SQLException ignored)
      {
      }
      // Cleared even when close threw, so a half-closed connection is never handed out again by
      // getConnection.
      this.__onn = null;
    }
  }

  /**
   * Unlike toDatum, this keeps any configured DataSource, so the wrappers still make their second
   * attempt and closeConnection will close the connection given here.
   */
  void setConnection(Connection conn)
    throws SQLException
  {
    this.__onn = conn;
  }

  /**
   * Type codes of the five struct attributes in attribute order, handed to every MutableStruct
   * this class creates. Entry 0 equals _SQL_TYPECODE, and the getters cast the slots to OrdSource,
   * String, String, Integer and CLOB.
   */
  protected static int[] _sqlType = { 2002, 12, 12, 4, 2005 };

  /**
   * Per-attribute factories for MutableStruct. Only slot 0 is filled, in the static block, with
   * OrdSource's factory so that the nested source attribute is built as an OrdSource. The other
   * four slots stay null.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[5];
  /**
   * Both factory fields are assigned once, in the static block at the end of the class, which is
   * why they can be final without an initializer here.
   */
  protected static final OrdDocBase _OrdDocBaseFactory;
  protected static final CustomDatumFactory _OrdDocBaseCustomDatumFactory;

  public static ORADataFactory getORADataFactory()
  {
    return _OrdDocBaseFactory;
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdDocBaseCustomDatumFactory;
  }

  /**
   * With true, a fresh MutableStruct with five empty slots is allocated. With false nothing
   * happens and _struct keeps its current value, which for a new object is null.
   */
  protected void _init_struct(boolean init)
  {
    if (init)
      this._struct = new MutableStruct(new Object[5], _sqlType, _factory);
  }

  /**
   * Empty attributes and no connection. The static block uses this constructor for the shared
   * factory instance.
   */
  OrdDocBase()
  {
    _init_struct(true);
  }

  OrdDocBase(Connection conn)
  {
    // Stores the connection but no DataSource, so wrappers on this object rethrow their first
    // failure instead of retrying.
    _init_struct(true);
    this.__onn = conn;
  }

  /**
   * Fills the five attributes in slot order through the setters, and any SQLException from setting
   * an attribute propagates. No connection is set, so one must be supplied before a wrapper is
   * called.
   */
  OrdDocBase(OrdSource source, String format, String mimeType, Integer contentLength, CLOB comments)
    throws SQLException
  {
    _init_struct(true);
    set_Source(source);
    set_Format(format);
    set_MimeType(mimeType);
    set_ContentLength(contentLength);
    set_Comments(comments);
  }

  /**
   * Adopts the given connection before converting. When it differs from the cached one, release
   * runs first and also clears __dataSource. After being handed to a new connection, the object
   * therefore no longer retries, and closeConnection no longer closes anything. Passing the cached
   * connection again keeps both fields as they are.
   */
  public Datum toDatum(Connection conn)
    throws SQLException
  {
    // Identity comparison: a different Connection object counts as different even if it reaches
    // the same database.
    if (this.__onn != conn)
      release();
    this.__onn = conn;
    return this._struct.toDatum(conn, "ORDSYS.ORDDOC");
  }

  /**
   * Same logic for the older CustomDatum interface, which declares toDatum with an
   * OracleConnection parameter rather than a plain Connection.
   */
  public Datum toDatum(OracleConnection conn)
    throws SQLException
  {
    if (this.__onn != conn)
      release();
    this.__onn = conn;
    return this._struct.toDatum(conn, "ORDSYS.ORDDOC");
  }

  /**
   * Ignores the type code and passes no target to the three-argument create, so every call with a
   * non-null datum yields a new OrdDoc.
   */
  public ORAData create(Datum datum, int sqlType)
    throws SQLException
  {
    return create(null, datum, sqlType);
  }

  /**
   * Copies the connection first and then the struct. setContextFrom's release clears this object's
   * DataSource, so the copy ends up bound only to the other object's connection.
   */
  void setFrom(OrdDocBase other)
    throws SQLException
  {
    setContextFrom(other);
    setValueFrom(other);
  }

  protected void setContextFrom(OrdDocBase other)
    throws SQLException
  {
    release();
    // Only the connection is copied; the other object's __dataSource is not. The copy will
    // therefore not retry failed calls even if the source object would.
    this.__onn = other.__onn;
  }

  protected void setValueFrom(OrdDocBase other)
  {
    // Shares the other object's MutableStruct reference instead of building a new one. A later
    // set_ call through either object changes what both objects see.
    this._struct = other._struct;
  }

  /**
   * A null datum stands for SQL NULL: the target, if given, is released and null is returned.
   * Otherwise the target, or a new OrdDoc when none is given, gets a new MutableStruct over the
   * STRUCT. It also takes that STRUCT's connection as __onn, and the target's __dataSource is left
   * as it was.
   */
  protected ORAData create(OrdDocBase target, Datum datum, int sqlType)
    throws SQLException
  {
    if (datum == null)
    {
      if (target != null)
        target.release();
      return null;
    }
    // With a target, that object is refilled in place. Without one, a new OrdDoc is made, so every
    // object this factory produces can be cast to OrdDoc.
    target = target != null ? target : new OrdDoc();
    // The datum must be a STRUCT; any other Datum subclass fails this cast with a
    // ClassCastException.
    target._struct = new MutableStruct((STRUCT)datum, _sqlType, _factory);
    // The STRUCT's own connection is adopted, so an object read from a query result can call the
    // wrappers without a separate setConnection.
    target.__onn = ((STRUCT)datum).getJavaSqlConnection();
    return target;
  }

  /**
   * Reads slot 0 from the local struct without a database call. The cast relies on _factory[0]
   * producing OrdSource objects for this attribute.
   */
  OrdSource get_Source()
    throws SQLException
  {
    return (OrdSource)this._struct.getAttribute(0);
  }

  void set_Source(OrdSource source)
    throws SQLException
  {
    this._struct.setAttribute(0, source);
  }

  String get_Format()
    throws SQLException
  {
    // Slots 1 and 2 hold the format and MIME type strings as stored in the local struct. Reading
    // them makes no database call, unlike nullS and nullS1, which ask the server.
    return (String)this._struct.getAttribute(1);
  }

  void set_Format(String format)
    throws SQLException
  {
    this._struct.setAttribute(1, format);
  }

  String get_MimeType()
    throws SQLException
  {
    return (String)this._struct.getAttribute(2);
  }

  void set_MimeType(String mimeType)
    throws SQLException
  {
    this._struct.setAttribute(2, mimeType);
  }

  Integer get_ContentLength()
    throws SQLException
  {
    // Slot 3, read locally. nullI instead asks the server through GETCONTENTLENGTH, and the two
    // can differ until the struct is refreshed from a returned object.
    return (Integer)this._struct.getAttribute(3);
  }

  void set_ContentLength(Integer contentLength)
    throws SQLException
  {
    this._struct.setAttribute(3, contentLength);
  }

  /**
   * Slot 4 goes through the Oracle-typed accessors, unlike the other slots, matching its
   * oracle.sql.CLOB type.
   */
  CLOB get_Comments()
    throws SQLException
  {
    return (CLOB)this._struct.getOracleAttribute(4);
  }

  void set_Comments(CLOB comments)
    throws SQLException
  {
    this._struct.setOracleAttribute(4, comments);
  }

  /**
   * Calls the object's CLOSESOURCE function with this object and the context bytes in
   * ctx[0], and returns the function's integer result. The context is an IN OUT bind:
   * a null element binds SQL NULL, and after the call the element holds what the server returned.
   * docOut[0] receives this same instance, since the object goes in only as an input.
   * Both arrays need at least one element.
   */
  Integer _closeSource(byte[][] ctx, OrdDoc[] docOut)
    throws SQLException
  {
    // The cast requires the runtime class to be OrdDoc. A plain OrdDocBase, such as the shared
    // factory instance, throws ClassCastException here before any database work.
    OrdDoc self = (OrdDoc)this;
    OracleCallableStatement stmt = null;
    try
    {
      // Bind 1 receives the function result, bind 2 is the object the function runs on, and bind 3
      // carries the context in both directions.
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");
      stmt.registerOutParameter(1, 4);
      // setORAData has the driver convert the object through its toDatum with the statement's
      // connection. Since that is the cached connection, __onn and __dataSource stay as they are.
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      // Registering bind 3 as OUT and then setting its value makes it IN OUT. Both steps are
      // needed for getBytes(3) to return the updated context.
      stmt.registerOutParameter(3, -2);
      // A null context element binds a typed SQL NULL; the holder array itself must not be null.
      if (ctx[0] == null)
        stmt.setNull(3, -2);
      else
        stmt.setBytes(3, ctx[0]);
      stmt.executeUpdate();
      // getInt yields 0 for a SQL NULL result and no wasNull check follows, so a NULL and a real 0
      // both come back as Integer 0.
      Integer result = new Integer(stmt.getInt(1));
      ctx[0] = stmt.getBytes(3);
      docOut[0] = self;
      try
      {
        // Close failures after a successful call are ignored, so the result still reaches the
        // caller.
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      // Retry once only when the connection comes from a DataSource
      try
      {
        // The failed statement is closed before anything else, so it is not left open whichever
        // way this block exits.
        stmt.close();
        // Without a DataSource the original exception goes straight back to the caller, and no
        // second statement is prepared.
        if (this.__dataSource == null)
        {
          throw e;
        }
        Integer result;
        // The second attempt repeats the whole bind sequence on a new statement. getConnection
        // returns the cached __onn whenever it is non-null and fetches from the DataSource only
        // when it is null.
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");
        stmt.registerOutParameter(1, 4);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.registerOutParameter(3, -2);
        if (ctx[0] == null)
          stmt.setNull(3, -2);
        else
          stmt.setBytes(3, ctx[0]);
        stmt.executeUpdate();
        result = new Integer(stmt.getInt(1));
        ctx[0] = stmt.getBytes(3);
        docOut[0] = self;
        try
        {
          stmt.close();
        }
        catch (Exception ignored) {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        // If the second attempt also fails, its statement is closed and the first exception is
        // rethrown, so the caller sees the original error rather than the retry's.
        throw e;
      }
    }
  }

  /**
   * Runs DELETECONTENT on this object and returns the object the server hands back. Nothing here
   * writes that result into this object's _struct, so a caller that wants the updated attributes
   * must take them from the returned OrdDoc. Like the other wrappers returning OrdDoc, it needs
   * the runtime class to be OrdDoc because of the cast below.
   */
  OrdDoc _deleteContent()
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      // Member procedure call: bind 1 is the object itself, sent in and read back after execution,
      // so it is both set and registered as OUT.
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .DELETECONTENT(); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.executeUpdate();
      // The returned STRUCT is converted by OrdDoc's factory into a new object, separate from this
      // one.
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        // Same single-retry path as in _closeSource: close, rethrow when there is no DataSource,
        // otherwise rebuild the call and run it once more, reporting the first exception if that
        // fails too.
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .DELETECONTENT(); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs the member procedure EXPORT on this object with the context holder and three strings,
   * where null strings bind SQL NULL. The context bytes are IN OUT and are written back to
   * ctx[0]. The updated object comes back as a new OrdDoc, as in _deleteContent.
   */
  OrdDoc _export(byte[][] ctx, String desttype, String destlocation, String destname)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      // Bind 1 is the object, bind 2 the context, and binds 3 to 5 the three strings in argument
      // order.
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.registerOutParameter(2, -2);
      if (ctx[0] == null)
        stmt.setNull(2, -2);
      else
        stmt.setBytes(2, ctx[0]);
      if (desttype == null)
        stmt.setNull(3, 12);
      else
        stmt.setString(3, desttype);
      if (destlocation == null)
        stmt.setNull(4, 12);
      else
        stmt.setString(4, destlocation);
      if (destname == null)
        stmt.setNull(5, 12);
      else
        stmt.setString(5, destname);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      ctx[0] = stmt.getBytes(2);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.registerOutParameter(2, -2);
        if (ctx[0] == null)
          stmt.setNull(2, -2);
        else
          stmt.setBytes(2, ctx[0]);
        if (desttype == null)
          stmt.setNull(3, 12);
        else
          stmt.setString(3, desttype);
        if (destlocation == null)
          stmt.setNull(4, 12);
        else
          stmt.setString(4, destlocation);
        if (destname == null)
          stmt.setNull(5, 12);
        else
          stmt.setString(5, destname);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        ctx[0] = stmt.getBytes(2);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Static form: calls ORDSYS.ORDDOC.EXPORT as a type-level procedure, so no object is bound and
   * this instance contributes only its connection. The BLOB and three strings are inputs, and only
   * the context in ctx[0] is written back. Because it never casts this, it also works
   * on a plain OrdDocBase.
   */
  void _export(byte[][] ctx, BLOB content, String desttype, String destlocation, String destname)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN ORDSYS.ORDDOC.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, -2);
      if (ctx[0] == null)
        stmt.setNull(1, -2);
      else
        stmt.setBytes(1, ctx[0]);
      // A null BLOB binds a typed SQL NULL, keeping bind 2 valid when there is no LOB to pass.
      if (content == null)
        stmt.setNull(2, 2004);
      else
        stmt.setBLOB(2, content);
      if (desttype == null)
        stmt.setNull(3, 12);
      else
        stmt.setString(3, desttype);
      if (destlocation == null)
        stmt.setNull(4, 12);
      else
        stmt.setString(4, destlocation);
      if (destname == null)
        stmt.setNull(5, 12);
      else
        stmt.setString(5, destname);
      stmt.executeUpdate();
      // Only bind 1 was registered as OUT, so it is the only value read back.
      ctx[0] = stmt.getBytes(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN ORDSYS.ORDDOC.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;");
        stmt.registerOutParameter(1, -2);
        if (ctx[0] == null)
          stmt.setNull(1, -2);
        else
          stmt.setBytes(1, ctx[0]);
        if (content == null)
          stmt.setNull(2, 2004);
        else
          stmt.setBLOB(2, content);
        if (desttype == null)
          stmt.setNull(3, 12);
        else
          stmt.setString(3, desttype);
        if (destlocation == null)
          stmt.setNull(4, 12);
        else
          stmt.setString(4, destlocation);
        if (destname == null)
          stmt.setNull(5, 12);
        else
          stmt.setString(5, destname);
        stmt.executeUpdate();
        ctx[0] = stmt.getBytes(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Returns GETBFILE's result as a BFILE, with the object bound as an input only. It holds this in
   * a local OrdDocBase instead of casting to OrdDoc, so this and the other query wrappers below do
   * not need an OrdDoc runtime class.
   */
  BFILE _getBFILE()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
      // The OUT type registered here must match the typed read getBFILE(1) after execution.
      stmt.registerOutParameter(1, -13);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      BFILE result = stmt.getBFILE(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
        stmt.registerOutParameter(1, -13);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        BFILE result = stmt.getBFILE(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Fetches the content through GETCONTENT and returns the BLOB the server hands back. It is bound
   * and read like _getBFILE, but typed as BLOB.
   */
  BLOB nullB()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");
      stmt.registerOutParameter(1, 2004);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      BLOB result = stmt.getBLOB(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");
        stmt.registerOutParameter(1, 2004);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        BLOB result = stmt.getBLOB(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs GETCONTENTINLOB on this object with four holder arrays. The context bytes and the BLOB
   * are IN OUT: each element is bound as input (SQL NULL when null) and then replaced by the
   * server's value. Every array needs at least one element, and the updated object is returned as
   * a new OrdDoc.
   */
  OrdDoc _getContentInLob(byte[][] ctx, BLOB[] content, String[] mimeType, String[] format)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      // Bind 1 is the object, bind 2 the context, bind 3 the LOB, and binds 4 and 5 the two string
      // outputs.
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.registerOutParameter(2, -2);
      if (ctx[0] == null)
        stmt.setNull(2, -2);
      else
        stmt.setBytes(2, ctx[0]);
      stmt.registerOutParameter(3, 2004);
      if (content[0] == null)
        stmt.setNull(3, 2004);
      else
        stmt.setBLOB(3, content[0]);
      // No values are set for binds 4 and 5, so they are OUT only. Whatever the two String arrays
      // hold beforehand is ignored and then overwritten.
      stmt.registerOutParameter(4, 12);
      stmt.registerOutParameter(5, 12);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      ctx[0] = stmt.getBytes(2);
      // The BLOB holder is replaced with the server's value even when a BLOB was passed in, so
      // callers must read content[0] again after the call.
      content[0] = stmt.getBLOB(3);
      mimeType[0] = stmt.getString(4);
      format[0] = stmt.getString(5);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.registerOutParameter(2, -2);
        if (ctx[0] == null)
          stmt.setNull(2, -2);
        else
          stmt.setBytes(2, ctx[0]);
        stmt.registerOutParameter(3, 2004);
        if (content[0] == null)
          stmt.setNull(3, 2004);
        else
          stmt.setBLOB(3, content[0]);
        stmt.registerOutParameter(4, 12);
        stmt.registerOutParameter(5, 12);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        ctx[0] = stmt.getBytes(2);
        content[0] = stmt.getBLOB(3);
        mimeType[0] = stmt.getString(4);
        format[0] = stmt.getString(5);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Asks the server for the content length through GETCONTENTLENGTH, rather than reading slot 3 of
   * the local struct. As in _closeSource, a NULL length is returned as 0.
   */
  Integer nullI()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");
      stmt.registerOutParameter(1, 4);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      Integer result = new Integer(stmt.getInt(1));
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");
        stmt.registerOutParameter(1, 4);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        Integer result = new Integer(stmt.getInt(1));
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Fetches GETFORMAT's result from the server rather than reading slot 1 of the local struct.
   * getString yields null for a SQL NULL.
   */
  String nullS()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Same single-string query pattern as nullS, but calls GETMIMETYPE, the server-side counterpart
   * of get_MimeType.
   */
  String nullS1()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Returns GETSOURCE as a string. This is a server call and differs from get_Source, which
   * returns the OrdSource attribute held locally.
   */
  String _getSource()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Same single-string query pattern, calling GETSOURCELOCATION with the object as input.
   */
  String nullS2()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Same single-string query pattern, calling GETSOURCENAME with the object as input.
   */
  String nullS3()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Same single-string query pattern, calling GETSOURCETYPE with the object as input.
   */
  String nullS4()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
      stmt.registerOutParameter(1, 12);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      String result = stmt.getString(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
        stmt.registerOutParameter(1, 12);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        String result = stmt.getString(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Reads GETUPDATETIME into a Timestamp. getTimestamp returns null for a SQL NULL, so unlike the
   * integer wrappers, a missing value stays distinguishable.
   */
  Timestamp nullT()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
      stmt.registerOutParameter(1, 93);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      Timestamp result = stmt.getTimestamp(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
        stmt.registerOutParameter(1, 93);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        Timestamp result = stmt.getTimestamp(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Calls the type-level function ORDSYS.ORDDOC.INIT, which takes no object, and returns its
   * result as a new OrdDoc. Only this instance's connection is used, and the result does not
   * depend on this object's attributes.
   */
  OrdDoc nullO()
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDDOC.INIT(); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDDOC.INIT(); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Asks the server whether the object is local through ISLOCAL. The block passes the result
   * through SYS.SQLJUTL.BOOL2INT, so a numeric value reaches the JDBC bind.
   */
  boolean nullb()
    throws SQLException
  {
    OrdDocBase self = this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
      stmt.registerOutParameter(1, -7);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.executeUpdate();
      // getBoolean reads the numeric result as a Java boolean: 0 gives false and any other value
      // gives true.
      boolean result = stmt.getBoolean(1);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
        stmt.registerOutParameter(1, -7);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.executeUpdate();
        boolean result = stmt.getBoolean(1);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Calls OPENSOURCE with the object and the bytes in userArg, which is a plain IN bind.
   * The output bytes go to ctx[0] and this instance to docOut[0]. The
   * integer result shows the same NULL-as-0 behaviour as _closeSource.
   */
  Integer _openSource(byte[] userArg, byte[][] ctx, OrdDoc[] docOut)
    throws SQLException
  {
    OrdDoc self = (OrdDoc)this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ,:4 ); END;");
      stmt.registerOutParameter(1, 4);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      // A null input array binds a typed SQL NULL, unlike the holder arrays, which must themselves
      // be non-null.
      if (userArg == null)
        stmt.setNull(3, -2);
      else
        stmt.setBytes(3, userArg);
      // Bind 4 is OUT only, so ctx supplies no input and its element 0 is simply
      // overwritten.
      stmt.registerOutParameter(4, -2);
      stmt.executeUpdate();
      Integer result = new Integer(stmt.getInt(1));
      ctx[0] = stmt.getBytes(4);
      docOut[0] = self;
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Integer result;
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ,:4 ); END;");
        stmt.registerOutParameter(1, 4);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        if (userArg == null)
          stmt.setNull(3, -2);
        else
          stmt.setBytes(3, userArg);
        stmt.registerOutParameter(4, -2);
        stmt.executeUpdate();
        result = new Integer(stmt.getInt(1));
        ctx[0] = stmt.getBytes(4);
        docOut[0] = self;
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Calls PROCESSSOURCECOMMAND. Bind 1 is the byte result returned to the caller, and bind 3 the
   * IN OUT context in ctx[0]. Binds 4 and 5 are the two strings, and bind 6 is an
   * OUT-only byte result stored in output[0]. docOut[0] receives this
   * instance.
   */
  byte[] _processSourceCommand(byte[][] ctx, String command, String args, byte[][] output, OrdDoc[] docOut)
    throws SQLException
  {
    OrdDoc self = (OrdDoc)this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ,:4 ,:5 ,:6 ); END;");
      stmt.registerOutParameter(1, -2);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.registerOutParameter(3, -2);
      if (ctx[0] == null)
        stmt.setNull(3, -2);
      else
        stmt.setBytes(3, ctx[0]);
      if (command == null)
        stmt.setNull(4, 12);
      else
        stmt.setString(4, command);
      if (args == null)
        stmt.setNull(5, 12);
      else
        stmt.setString(5, args);
      // Bind 6 has no input, so only its registration is needed; output's prior content
      // plays no part.
      stmt.registerOutParameter(6, -2);
      stmt.executeUpdate();
      byte[] result = stmt.getBytes(1);
      ctx[0] = stmt.getBytes(3);
      output[0] = stmt.getBytes(6);
      docOut[0] = self;
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        byte[] result;
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ,:4 ,:5 ,:6 ); END;");
        stmt.registerOutParameter(1, -2);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.registerOutParameter(3, -2);
        if (ctx[0] == null)
          stmt.setNull(3, -2);
        else
          stmt.setBytes(3, ctx[0]);
        if (command == null)
          stmt.setNull(4, 12);
        else
          stmt.setString(4, command);
        if (args == null)
          stmt.setNull(5, 12);
        else
          stmt.setString(5, args);
        stmt.registerOutParameter(6, -2);
        stmt.executeUpdate();
        result = stmt.getBytes(1);
        ctx[0] = stmt.getBytes(3);
        output[0] = stmt.getBytes(6);
        docOut[0] = self;
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs READFROMSOURCE on this object. The context (bind 2) and the integer holder (bind 4) are
   * IN OUT, startpos (bind 3) is input only, and bind 5 is an OUT-only byte buffer stored in
   * buffer[0]. The updated object is returned as a new OrdDoc.
   */
  OrdDoc _readFromSource(byte[][] ctx, Integer startpos, Integer[] numbytes, byte[][] buffer)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.registerOutParameter(2, -2);
      if (ctx[0] == null)
        stmt.setNull(2, -2);
      else
        stmt.setBytes(2, ctx[0]);
      // A null startpos binds an integer SQL NULL; otherwise its int value is sent.
      if (startpos == null)
        stmt.setNull(3, 4);
      else
        stmt.setInt(3, startpos.intValue());
      stmt.registerOutParameter(4, 4);
      if (numbytes[0] == null)
        stmt.setNull(4, 4);
      else
        stmt.setInt(4, numbytes[0].intValue());
      stmt.registerOutParameter(5, -2);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      ctx[0] = stmt.getBytes(2);
      numbytes[0] = new Integer(stmt.getInt(4));
      // getInt maps SQL NULL to 0, so wasNull restores null: a NULL at bind 4 leaves
      // numbytes[0] null, while a real 0 becomes Integer 0. The check must directly
      // follow getInt(4), since wasNull reports on the last value read.
      if (stmt.wasNull())
        numbytes[0] = null;
      buffer[0] = stmt.getBytes(5);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.registerOutParameter(2, -2);
        if (ctx[0] == null)
          stmt.setNull(2, -2);
        else
          stmt.setBytes(2, ctx[0]);
        if (startpos == null)
          stmt.setNull(3, 4);
        else
          stmt.setInt(3, startpos.intValue());
        stmt.registerOutParameter(4, 4);
        if (numbytes[0] == null)
          stmt.setNull(4, 4);
        else
          stmt.setInt(4, numbytes[0].intValue());
        stmt.registerOutParameter(5, -2);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        ctx[0] = stmt.getBytes(2);
        numbytes[0] = new Integer(stmt.getInt(4));
        if (stmt.wasNull())
          numbytes[0] = null;
        buffer[0] = stmt.getBytes(5);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs SETLOCAL on this object and returns the updated object as a new OrdDoc. The local struct
   * of this instance is not written by this method.
   */
  OrdDoc nullO1()
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETLOCAL(); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETLOCAL(); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs SETMIMETYPE in named notation, so the string is matched to the MIME parameter by name
   * rather than by position. A null string binds SQL NULL.
   */
  OrdDoc nullOS(String mimeType)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      if (mimeType == null)
        stmt.setNull(2, 12);
      else
        stmt.setString(2, mimeType);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        if (mimeType == null)
          stmt.setNull(2, 12);
        else
          stmt.setString(2, mimeType);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs SETPROPERTIES with the context in ctx[0], which is IN OUT and written back,
   * and the flag setComments. The flag is bound with setBoolean and reaches the block through
   * SYS.SQLJUTL.INT2BOOL. The updated object is returned as a new OrdDoc.
   */
  OrdDoc nullObb(byte[][] ctx, boolean setComments)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETPROPERTIES(CTX => :2 ,SYS.SQLJUTL.INT2BOOL(SETCOMMENTS => :3 )); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.registerOutParameter(2, -2);
      if (ctx[0] == null)
        stmt.setNull(2, -2);
      else
        stmt.setBytes(2, ctx[0]);
      stmt.setBoolean(3, setComments);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      ctx[0] = stmt.getBytes(2);
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETPROPERTIES(CTX => :2 ,SYS.SQLJUTL.INT2BOOL(SETCOMMENTS => :3 )); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.registerOutParameter(2, -2);
        if (ctx[0] == null)
          stmt.setNull(2, -2);
        else
          stmt.setBytes(2, ctx[0]);
        stmt.setBoolean(3, setComments);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        ctx[0] = stmt.getBytes(2);
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs SETSOURCE with its arguments bound by parameter name: srctype is SOURCE_TYPE,
   * srclocation SOURCE_LOCATION and srcname SOURCE_NAME. Swapping arguments at a call site
   * changes which source field each value lands in.
   */
  OrdDoc nullOSSS(String srctype, String srclocation, String srcname)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      if (srctype == null)
        stmt.setNull(2, 12);
      else
        stmt.setString(2, srctype);
      if (srclocation == null)
        stmt.setNull(3, 12);
      else
        stmt.setString(3, srclocation);
      if (srcname == null)
        stmt.setNull(4, 12);
      else
        stmt.setString(4, srcname);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        if (srctype == null)
          stmt.setNull(2, 12);
        else
          stmt.setString(2, srctype);
        if (srclocation == null)
          stmt.setNull(3, 12);
        else
          stmt.setString(3, srclocation);
        if (srcname == null)
          stmt.setNull(4, 12);
        else
          stmt.setString(4, srcname);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs SETUPDATETIME with the given time and returns the updated object as a new OrdDoc. A null
   * Timestamp binds a typed SQL NULL and is not rejected on the Java side.
   */
  OrdDoc _setUpdateTime(Timestamp timestamp)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      if (timestamp == null)
        stmt.setNull(2, 93);
      else
        stmt.setTimestamp(2, timestamp);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        if (timestamp == null)
          stmt.setNull(2, 93);
        else
          stmt.setTimestamp(2, timestamp);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Calls TRIMSOURCE with the object, the IN OUT context in ctx[0] and newLength
   * as input. It returns the function's integer result, with NULL read as 0, and puts this
   * instance in docOut[0].
   */
  Integer _trimSource(byte[][] ctx, Integer newLength, OrdDoc[] docOut)
    throws SQLException
  {
    OrdDoc self = (OrdDoc)this;
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ,:4 ); END;");
      stmt.registerOutParameter(1, 4);
      if (self == null)
        stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(2, self);
      stmt.registerOutParameter(3, -2);
      if (ctx[0] == null)
        stmt.setNull(3, -2);
      else
        stmt.setBytes(3, ctx[0]);
      // A null newLength binds SQL NULL for bind 4; otherwise its int value is sent.
      if (newLength == null)
        stmt.setNull(4, 4);
      else
        stmt.setInt(4, newLength.intValue());
      stmt.executeUpdate();
      Integer result = new Integer(stmt.getInt(1));
      ctx[0] = stmt.getBytes(3);
      docOut[0] = self;
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Integer result;
        stmt = (OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ,:4 ); END;");
        stmt.registerOutParameter(1, 4);
        if (self == null)
          stmt.setNull(2, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(2, self);
        stmt.registerOutParameter(3, -2);
        if (ctx[0] == null)
          stmt.setNull(3, -2);
        else
          stmt.setBytes(3, ctx[0]);
        if (newLength == null)
          stmt.setNull(4, 4);
        else
          stmt.setInt(4, newLength.intValue());
        stmt.executeUpdate();
        result = new Integer(stmt.getInt(1));
        ctx[0] = stmt.getBytes(3);
        docOut[0] = self;
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Runs WRITETOSOURCE on this object. The context (bind 2) and the integer holder (bind 4) are IN
   * OUT, while startpos (bind 3) and the data bytes buffer (bind 5) are inputs.
   * Unlike _readFromSource, the data buffer is only sent, so no byte array besides the context is
   * written back.
   */
  OrdDoc _writeToSource(byte[][] ctx, Integer startpos, Integer[] numbytes, byte[] buffer)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      Connection conn = getConnection();
      OrdDoc self = (OrdDoc)this;
      stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
      if (self == null)
        stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
      else
        stmt.setORAData(1, self);
      stmt.registerOutParameter(2, -2);
      if (ctx[0] == null)
        stmt.setNull(2, -2);
      else
        stmt.setBytes(2, ctx[0]);
      if (startpos == null)
        stmt.setNull(3, 4);
      else
        stmt.setInt(3, startpos.intValue());
      stmt.registerOutParameter(4, 4);
      if (numbytes[0] == null)
        stmt.setNull(4, 4);
      else
        stmt.setInt(4, numbytes[0].intValue());
      // A null data array binds a SQL NULL of the same binary type used for the other byte binds.
      if (buffer == null)
        stmt.setNull(5, -2);
      else
        stmt.setBytes(5, buffer);
      stmt.executeUpdate();
      OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
      ctx[0] = stmt.getBytes(2);
      // As in _readFromSource, wasNull must come right after getInt(4). Another getter placed
      // between them would make it report on that getter's value instead.
      numbytes[0] = new Integer(stmt.getInt(4));
      if (stmt.wasNull())
        numbytes[0] = null;
      try
      {
        stmt.close();
      }
      catch (Exception ignored)
      {
      }
      return result;
    }
    catch (SQLException e)
    {
      try
      {
        stmt.close();
        if (this.__dataSource == null)
        {
          throw e;
        }
        Connection conn = getConnection();
        OrdDoc self = (OrdDoc)this;
        stmt = (OracleCallableStatement)conn.prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
        stmt.registerOutParameter(1, 2002, "ORDSYS.ORDDOC");
        if (self == null)
          stmt.setNull(1, 2002, "ORDSYS.ORDDOC");
        else
          stmt.setORAData(1, self);
        stmt.registerOutParameter(2, -2);
        if (ctx[0] == null)
          stmt.setNull(2, -2);
        else
          stmt.setBytes(2, ctx[0]);
        if (startpos == null)
          stmt.setNull(3, 4);
        else
          stmt.setInt(3, startpos.intValue());
        stmt.registerOutParameter(4, 4);
        if (numbytes[0] == null)
          stmt.setNull(4, 4);
        else
          stmt.setInt(4, numbytes[0].intValue());
        if (buffer == null)
          stmt.setNull(5, -2);
        else
          stmt.setBytes(5, buffer);
        stmt.executeUpdate();
        OrdDoc result = (OrdDoc)stmt.getORAData(1, OrdDoc.getORADataFactory());
        ctx[0] = stmt.getBytes(2);
        numbytes[0] = new Integer(stmt.getInt(4));
        if (stmt.wasNull())
          numbytes[0] = null;
        try
        {
          stmt.close();
        }
        catch (Exception ignored)
        {
        }
        return result;
      }
      catch (SQLException retryError)
      {
        stmt.close();
        throw e;
      }
    }
  }

  /**
   * Static initialisers run in text order, so _sqlType and _factory above are already built when
   * this block creates the shared instance, whose constructor passes both arrays to a new
   * MutableStruct. Slot 0 of _factory is filled first, so the array is complete before any
   * instance exists.
   */
  static
  {
    _factory[0] = OrdSource.getORADataFactory();
    // The shared ORADataFactory is a plain OrdDocBase with no connection. Its create delegates to
    // the three-argument form, so it returns OrdDoc objects.
    _OrdDocBaseFactory = new OrdDocBase();

    // Adapts the ORAData factory to the older CustomDatum interface
    _OrdDocBaseCustomDatumFactory = new CustomDatumFactory()
    {
      // Delegates to the shared ORADataFactory and casts the result. A null datum gives null,
      // which passes the cast. Any other result is an OrdDoc, which implements CustomDatum through
      // this class.
      public CustomDatum create(Datum datum, int sqlType)
        throws SQLException
      {
        return (CustomDatum)OrdDocBase.getORADataFactory().create(datum, sqlType);
      }
    };
  }
}
