/*
 * Holds the single-attribute image-signature object in a MutableStruct and tracks the connection
 * it belongs to, set directly or fetched lazily from a DataSource. The driver reads values through
 * create, which wraps an incoming STRUCT and takes that STRUCT's connection. It writes them
 * through toDatum, which rebinds the object to the writing connection. _generateSignature is the
 * one server call: it sends this object and an image through an anonymous block and returns the
 * resulting signature, repeating the call once when a data source is present.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * Java base wrapper class for the ordsys.ordimagesignature object
 * type.
 * This object type provides methods to generate signatures that can be
 * used as search criteria for image similarity searches, and to compare
 * signatures.
 *
 * @see OrdImage
 * @see oracle.ord.im.OrdImageSignature
 */

public class OrdImageSignatureBase implements ORAData, ORADataFactory, CustomDatum {


  public static final String _SQL_NAME = "ORDSYS.ORDIMAGESIGNATURE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * The current connection. It is set directly, adopted from a STRUCT or from toDatum, or fetched
   * from __dataSource on demand by getConnection.
   */
  protected Connection __onn = null;
  protected DataSource __dataSource = null;

  /**
   * Holds the attribute values. setValueFrom and the subclasses assign other objects' structs by
   * reference, so such objects share one mutable struct.
   */
  protected MutableStruct _struct;
  /**
   * Release the current database references and use the given DataSource
   * to obtain connections.
   *
   * @param dataSource DataSource defining location of database
   * @exception java.sql.SQLException
   */
  void setDataSource( DataSource dataSource) throws SQLException  {
  // release clears both the cached connection and any earlier data source, so the next
  // getConnection call fetches from dataSource.
  release();
  __dataSource = dataSource;
  }

  /**
   * Look up the DataSource under the given name in java:comp/env and
   * use it to obtain connections.
   *
   * @param location String name of location of database
   * @exception java.sql.SQLException
   */
  void setDataSourceLocation( String location) throws SQLException  {
    try {
      // InitialContext is loaded and called by reflection. Any failure becomes one SQLException
      // that carries only the message: a missing class, a failed lookup, or a result that is not a
      // DataSource.
      Class iClass = Class.forName("javax.naming.InitialContext");
      Object iContext = iClass.newInstance();
      // The name is resolved under java:comp/env/, so a location of jdbc/media is looked up as
      // java:comp/env/jdbc/media.
      DataSource ds
       = (DataSource)
         iClass.getMethod("lookup",
            new Class[]{String.class}).invoke(iContext,
              new Object[]{"java:comp/env/"+location});

      setDataSource(ds);
    } catch( Exception e) {
      throw new SQLException( "Error initializing DataSource at "+location+": "+e.getMessage());
    }
  }

    /**
   * Get an open connection
   *
   * @return open Connection
   * @exception java.sql.SQLException
   */
  Connection getConnection() throws SQLException
  {
    if (__onn != null) return __onn;
    // Reached only when no connection is cached. The fetched connection is kept, so later calls
    // reuse it until release or closeConnection clears it. With neither a connection nor a data
    // source, null is returned.
    if (__dataSource != null) __onn = __dataSource.getConnection();

    return __onn;
  }

  // release any database references
  void release() throws SQLException {
    closeConnection();
    __onn = null;
    __dataSource = null;
  }

  void closeConnection()
  {
    // Only connections that came from a data source are closed here; a connection set directly
    // stays open and referenced. Close errors are ignored, and the reference is dropped either
    // way.
    if( __dataSource != null)
    {
      try
      {
        if (__onn != null) __onn.close();
      }catch( SQLException e){}
      __onn = null;
    }
  }

  void setConnection(Connection pConnection) throws SQLException
  {
    __onn = pConnection;
  }

  protected static int[] _sqlType =
    { 2004 };
  /**
   * Passed alongside _sqlType to every MutableStruct built here, one slot per attribute.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[1];

  // class data
  protected static final OrdImageSignatureBase _OrdImageSignatureBaseFactory
    = new OrdImageSignatureBase();


  public static ORADataFactory getORADataFactory() { return _OrdImageSignatureBaseFactory; }

  public static CustomDatumFactory getFactory() {
    return _OrdImageSignatureBaseCustomDatumFactory;
  }

  protected static final CustomDatumFactory _OrdImageSignatureBaseCustomDatumFactory =
      new CustomDatumFactory() {
    public CustomDatum create(Datum d, int sqlType) throws SQLException {
      return (CustomDatum) OrdImageSignatureBase.getORADataFactory().create(d, sqlType);
    }
  };
  // foundation routine
  protected void _init_struct(boolean init) {
    // With init false the existing struct is kept; every constructor passes true, so each starts
    // with one empty attribute.
    if (init)
      _struct = new MutableStruct(new Object[1], _sqlType, _factory);
  }

  //  constructors
  OrdImageSignatureBase() {
    _init_struct(true);
  }

  OrdImageSignatureBase(Connection conn) {
    _init_struct(true);
    // conn is stored without a data source, so closeConnection will not close it and
    // _generateSignature will not repeat a failed call on it.
    this.__onn = conn;
  }

  OrdImageSignatureBase(BLOB signature) throws SQLException {
    _init_struct(true);
    set_Signature(signature);
  }

  // Other methods
  public Datum toDatum(Connection c) throws SQLException {
    // Writing through a different connection drops the old connection and the data source before
    // adopting c; writing on the current connection keeps both.
    if( this.__onn != c)
      this.release();
    this.__onn = c;

    return _struct.toDatum(c, _SQL_NAME);
  }

  public Datum toDatum(OracleConnection c) throws SQLException {
    if( this.__onn != c)
      this.release();
    this.__onn = c;

    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException {
    // Driver entry point. Passing null makes the three-argument create allocate a new object
    // instead of filling the factory prototype.
    return create(null, d, sqlType);
  }

  void setFrom(OrdImageSignatureBase other) throws SQLException
  {
    // Adopts other's connection, dropping this object's data source through release, then shares
    // other's struct by reference.
    setContextFrom(other);
    setValueFrom(other);
  }

  protected void setContextFrom(OrdImageSignatureBase other) throws SQLException
  {
    this.release();
    __onn = other.__onn;
  }

  protected void setValueFrom(OrdImageSignatureBase other)
  {
    this._struct = other._struct;
  }

  protected ORAData create(OrdImageSignatureBase o, Datum d, int sqlType) throws SQLException {
    // A SQL NULL gives a null result; an object passed in for reuse is detached from its
    // connection first.
    if (d == null) {
      if( null != o)
        o.release();
      return null;
    }
    if (o == null)
      o = new OrdImageSignature();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    // The object takes the connection its STRUCT was read on, so later server calls run where the
    // value came from.
    o.__onn = ((STRUCT) d).getJavaSqlConnection();
    return o;
  }

  BLOB get_Signature() throws SQLException {
    // The signature is the struct's only attribute, at index 0.
    return (BLOB)_struct.getOracleAttribute(0);
  }

  void set_Signature(BLOB signature) throws SQLException {
    _struct.setOracleAttribute(0, signature);
  }

  OrdImageSignature _generateSignature( OrdImage image) throws SQLException {
    OracleCallableStatement cstmt = null;
    OrdImageSignature ret = null;
    // try the operation
    try {

      Connection conn = getConnection();
      OrdImageSignature obj = (OrdImageSignature) this;

      // Bind 1 is both the object the member procedure runs on and the modified object read back;
      // bind 2 is the image.
      String stmtString = "BEGIN :1 .GENERATESIGNATURE(:2 ); END;";
      cstmt = (OracleCallableStatement)conn.prepareCall(stmtString);

      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDIMAGESIGNATURE");
      if( obj == null)
        cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDIMAGESIGNATURE");
      else
        cstmt.setORAData(1,  obj);
      if( image == null)
        cstmt.setNull(2, OracleTypes.STRUCT);
      else
        cstmt.setObject(2,  image);

      cstmt.executeUpdate();
      // The result is built through OrdImageSignature's factory, so it is a new object rather than
      // this one; generateSignature takes only its struct.
      ret = (OrdImageSignature)cstmt.getORAData(1, OrdImageSignature.getORADataFactory());

      try { cstmt.close(); } catch( Exception e) {}

      // return the value of the operation
      return ret;

    } catch( SQLException e) {
      try
      {
        // Closes the failed statement. With no data source the original exception is rethrown
        // unchanged; otherwise the whole call is repeated once on whatever getConnection returns.
        if( cstmt != null) cstmt.close(); // close any open statement
        // check if can try again
        if( (__dataSource == null))
          throw e;

        // retry the operation once
        Connection conn = getConnection();
        OrdImageSignature obj = (OrdImageSignature) this;

        String stmtString = "BEGIN :1 .GENERATESIGNATURE(:2 ); END;";
        cstmt = (OracleCallableStatement)conn.prepareCall(stmtString);

        cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDIMAGESIGNATURE");
        if( obj == null)
          cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDIMAGESIGNATURE");
        else
          cstmt.setORAData(1,  obj);
        if( image == null)
          cstmt.setNull(2, OracleTypes.STRUCT);
        else
          cstmt.setObject(2,  image);

        cstmt.executeUpdate();
        ret = (OrdImageSignature)cstmt.getORAData(1, OrdImageSignature.getORADataFactory());

        try { cstmt.close(); } catch( Exception e1) {}

        // return the value of the operation
        return ret;

      } catch( SQLException e1)
      {
        // If the repeat also fails, its exception is dropped and the first failure is thrown, so
        // callers see the original cause.
        if( cstmt != null) cstmt.close(); // close any open statement
        // report the original failure
        throw e;
      }
    }
  }

}
