/*
 * Maps the database object type ORDSYS.ORDIMAGE to a Java value and passes image operations to the
 * database as anonymous PL/SQL blocks. The eight attributes of the object live in a MutableStruct
 * that the typed get_/set_ accessors read and write by index. toDatum turns that struct into a
 * Datum, and create rebuilds it from a fetched STRUCT. Each operation method gets its connection
 * from getConnection, which returns a held Connection or draws one from a DataSource, so a
 * connection or DataSource must be in place before the first call. Instance operations bind this
 * object as an object parameter and return a new OrdImage decoded from what the database sends
 * back; the static-style ones call ORDSYS.ORDIMAGE routines with only their arguments. Parameters
 * passed as arrays carry an in/out value in element 0.
 */
package oracle.ord.im;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.xdb.XMLType;

/**
 * One class plays two roles. Each instance is an ORAData value holding one image object. The
 * shared _OrdImageBaseFactory instance is the ORADataFactory that turns fetched STRUCTs into
 * OrdImage objects. The CustomDatum interface is met by an adapter that sends the older factory
 * call through the same create path.
 */
public class OrdImageBase implements ORAData, ORADataFactory, CustomDatum {
    /**
     * Type name used when converting _struct to a Datum and when registering, binding or nulling
     * every object-typed parameter in the calls below.
     */
    public static final String _SQL_NAME = "ORDSYS.ORDIMAGE";
    /**
     * Typecode paired with _SQL_NAME in every registerOutParameter and setNull call that handles
     * the object itself.
     */
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    /**
     * Connection used by all database calls. It is set directly by setConnection, the connection
     * constructor, toDatum or create, or it is drawn lazily from __dataSource. A connection set
     * directly is closed by closeConnection only when a DataSource is also present.
     */
    protected Connection       __onn = null;
    /**
     * When non-null, getConnection draws connections from this DataSource, closeConnection closes
     * the held connection, and every operation method re-runs its call once after an SQLException.
     */
    protected DataSource       __dataSource = null;
    
    /**
     * release runs first, so the previously held connection and DataSource are both dropped; a
     * connection drawn from an earlier DataSource is closed.
     */
    void setDataSource(DataSource dataSource) throws SQLException {
        release();
        this.__dataSource = dataSource;
    }

	/**
	 * Resolves a JNDI name under the component environment and installs the result as the
	 * DataSource. For example, location "jdbc/img" is looked up as "java:comp/env/jdbc/img".
	 */
	void setDataSourceLocation(String location) throws SQLException {
		try {
	        // The context class is loaded by name and invoked by reflection, so this class has no
	        // compile-time reference to javax.naming. A missing class, a failed lookup, or a bound
	        // object that is not a DataSource all end in the catch below.
	        Class initialContextClass = Class.forName("javax.naming.InitialContext");
	        Object initialContext = initialContextClass.newInstance();
	        Method lookupMethod = initialContextClass.getMethod("lookup", String.class);
	        // The cast throws ClassCastException if the name is bound to something other than a
	        // DataSource. The catch turns that into an SQLException like any other failure.
	        DataSource dataSource = (DataSource) lookupMethod.invoke(initialContext, "java:comp/env/" + location);
        	setDataSource(dataSource);
        } catch(Exception e) {
            // The new exception carries the location and the underlying message, but the
            // underlying exception is not attached as its cause.
            throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
        }
    }
    
    /**
     * Returns the held connection if there is one. Otherwise it draws one from the DataSource and
     * caches it. With neither set it returns null.
     */
    Connection getConnection() throws SQLException {
        if (__onn != null)
        	return __onn;
        
        // Only the first call after the connection is cleared draws from the DataSource. Later
        // calls reuse the cached __onn until release or closeConnection clears it.
        if (__dataSource != null)
        	__onn = __dataSource.getConnection();
        
        return __onn;
    }

    /**
     * Forgets both the connection and the DataSource, closing a connection taken from the
     * DataSource. Afterwards getConnection returns null until a new connection or DataSource is
     * supplied.
     */
    void release() throws SQLException {
    	closeConnection();
    	__onn = null;
    	__dataSource = null;
    }

    /**
     * Acts only when a DataSource is set. It closes whatever connection is held and clears it, so
     * the next getConnection draws a fresh one. Without a DataSource it does nothing and the held
     * connection stays open and in place.
     */
    void closeConnection() {
    	if (__dataSource != null) {
	        try {
	        	if (__onn != null)
	        		__onn.close();
	        } catch (SQLException ex) {
	        }
	        // Clearing happens even when close threw, so a connection that failed to close is
	        // never handed out again.
	        __onn = null;
    	}
    }

    /**
     * Does not touch __dataSource. If a DataSource was set earlier, the retry path stays active,
     * and closeConnection would close this supplied connection.
     */
    void setConnection(Connection c) throws SQLException {
        this.__onn = c;
    }
    
    /**
     * Holds the eight attribute values by position. It is replaced wholesale by create and
     * setValueFrom rather than copied.
     */
    protected  MutableStruct _struct;

    /**
     * java.sql.Types codes, one per attribute: 2002 (STRUCT) for the source object at index 0, 4
     * (INTEGER) for indexes 1 to 3, and 12 (VARCHAR) for indexes 4 to 7. The order must match the
     * accessor indexes.
     */
    protected static int[] _sqlType =  { 2002,4,4,4,12,12,12,12 }; 
    /**
     * One factory slot per attribute. Only slot 0 is filled because only attribute 0 is an object
     * type; scalar slots stay null.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[8];
    protected static final OrdImageBase _OrdImageBaseFactory;
    protected static final CustomDatumFactory _OrdImageBaseCustomDatumFactory;

    static {
        // Filled in the static block before the singleton is built, so the array is already
        // populated when the singleton's constructor hands it to its MutableStruct.
        _factory[0] = OrdSource.getORADataFactory();
        // Singleton returned by getORADataFactory. Although it is a plain OrdImageBase, its create
        // builds OrdImage instances.
        _OrdImageBaseFactory = new OrdImageBase();
        // Adapter for callers that still ask for a CustomDatumFactory. It sends every call to the
        // ORAData factory so both interfaces decode the same way.
        _OrdImageBaseCustomDatumFactory = new CustomDatumFactory() {
            public CustomDatum create(Datum d, int sqlType) throws SQLException {
                // The cast holds because create returns either null or an OrdImage, which inherits
                // CustomDatum from this class.
                return (CustomDatum) OrdImageBase.getORADataFactory().create(d, sqlType);
            }
        };
    }

    public static ORADataFactory getORADataFactory() { return _OrdImageBaseFactory; }
    public static CustomDatumFactory getFactory() { return _OrdImageBaseCustomDatumFactory; }
    /* constructors */
    protected void _init_struct(boolean init) { if (init) _struct = new MutableStruct(new Object[8], _sqlType, _factory); }
    /**
     * Starts with an empty eight-slot struct and no connection. Database operations need
     * setConnection or a DataSource first.
     */
    OrdImageBase() { _init_struct(true); }
    /**
     * Empty struct plus a held connection; the DataSource stays null, so failed calls are not
     * re-run.
     */
    OrdImageBase(Connection c) { _init_struct(true); __onn = c; }
    /**
     * Fills all eight attributes in index order 0 to 7 through the setters. Any of them may be
     * null.
     */
    OrdImageBase(OrdSource source, Integer height, Integer width, Integer contentLength, String format, String contentFormat, String compressionFormat, String mimeType) throws SQLException
    { _init_struct(true); 
      set_Source(source);
      set_Height(height);
      set_Width(width);
      set_ContentLength(contentLength);
      set_Format(format);
      set_ContentFormat(contentFormat);
      set_CompressionFormat(compressionFormat);
      set_MimeType(mimeType);
    }
    /* ORAData interface */
    public Datum toDatum(Connection c) throws SQLException 
    {
      // Binding on a different connection calls release first, which also drops any DataSource.
      // For example, an object fetched on connection A and then bound on connection B ends up
      // holding B and no DataSource.
      if (__onn != c)
        release();
      
      __onn = c;
      
      // Converts the struct into a database object of type ORDSYS.ORDIMAGE on the given
      // connection.
      return _struct.toDatum(c, _SQL_NAME);
    }
    /**
     * CustomDatum form of the conversion, with the same connection-switch rule as the Connection
     * overload above.
     */
    public Datum toDatum(OracleConnection conn) throws SQLException
    {
      if (__onn != conn)
        release();
      __onn = conn;
      return _struct.toDatum(conn, _SQL_NAME);
    }
    /* ORADataFactory interface */
    public ORAData create(Datum d, int sqlType) throws SQLException { return create(null, d, sqlType); }
    
    /**
     * Copies the connection context first, then the value. The two objects then share one struct.
     */
    void setFrom(OrdImageBase other) throws SQLException {
        setContextFrom(other);
        setValueFrom(other);
    }

    /**
     * release drops this object's own DataSource, and only the other object's connection is
     * copied, not its DataSource, so this object loses the retry path.
     */
    protected void setContextFrom(OrdImageBase other) throws SQLException {
        release();
        __onn = other.__onn;
    } 

    /**
     * Assigns the same MutableStruct reference, so later setter calls through either object are
     * seen by both.
     */
    protected void setValueFrom(OrdImageBase other) {
        this._struct = other._struct; 
    } 

    /**
     * Core decoding step. A null Datum releases the target's context and yields null, so SQL NULL
     * maps to Java null. Otherwise the target gets a new struct and the Datum's connection.
     */
    protected ORAData create(OrdImageBase o, Datum d, int sqlType) throws SQLException {
        if (d == null) {
        	if (o != null)
        		o.release();
        	
            return null;
        }
        
        // Default target when none is supplied, as in create(Datum, int).
        if (o == null)
            o = new OrdImage();  // by default use instantiable subclass
        
        // The cast requires d to be a STRUCT. The new struct is decoded with the same type and
        // factory tables used by the constructors.
        o._struct = new MutableStruct ((STRUCT) d, _sqlType, _factory);
        // Taking the connection from the STRUCT lets an object fetched from a query run operations
        // at once. A supplied target keeps whatever DataSource it already had.
        o.__onn = ((STRUCT)d).getJavaSqlConnection();
        
        return o;
    }    
    /* accessor methods */
    OrdSource get_Source() throws SQLException { return (OrdSource) (_struct.getAttribute(0)); }
    /**
     * Accessors address _struct by fixed index, matching _sqlType: 0 source, 1 height, 2 width, 3
     * content length, 4 to 7 the format, content format, compression format and MIME type strings.
     * Each getter casts, so a value of another type in a slot raises ClassCastException.
     */
    void set_Source(OrdSource _source) throws SQLException { _struct.setAttribute(0, _source); }
    Integer get_Height() throws SQLException { return (Integer) (_struct.getAttribute(1)); }
    void set_Height(Integer _height) throws SQLException { _struct.setAttribute(1, _height); } 
    Integer get_Width() throws SQLException { return (Integer) (_struct.getAttribute(2)); } 
    void set_Width(Integer _width) throws SQLException { _struct.setAttribute(2, _width); }  
    Integer get_ContentLength() throws SQLException { return (Integer) (_struct.getAttribute(3)); }  
    void set_ContentLength(Integer _contentLength) throws SQLException { _struct.setAttribute(3, _contentLength); } 
    String get_Format() throws SQLException { return (String) (_struct.getAttribute(4)); }  
    void set_Format(String _format) throws SQLException { _struct.setAttribute(4, _format); } 
    String get_ContentFormat() throws SQLException { return (String) (_struct.getAttribute(5)); }
    void set_ContentFormat(String _contentFormat) throws SQLException { _struct.setAttribute(5, _contentFormat); } 
    String get_CompressionFormat() throws SQLException { return (String) (_struct.getAttribute(6)); } 
    void set_CompressionFormat(String _compressionFormat) throws SQLException { _struct.setAttribute(6, _compressionFormat); } 
    String get_MimeType() throws SQLException { return (String) (_struct.getAttribute(7)); }  
    void set_MimeType(String _mimeType) throws SQLException { _struct.setAttribute(7, _mimeType); }

    /* methods: when a call fails and a DataSource is set, it is retried once;
       if the retry fails as well, the first error is rethrown */
  
    OrdImage nullO() throws SQLException {  
        // Runs the object's CLEARLOCAL member procedure with this object bound IN OUT at :1 and
        // returns the object state the database sends back as a new OrdImage. Nothing is assigned
        // back into this instance's _struct, so callers must use the return value.
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The cast requires this instance to be an OrdImage. A bare OrdImageBase fails here
            // with ClassCastException, which the SQLException handler below does not catch.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .CLEARLOCAL(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // Position 1 is both input and output. It is registered with the object type before
            // binding and holds the procedure's modified object once executeUpdate returns.
            __cs.executeUpdate();

            // The OUT value at position 1 is decoded through the factory OrdImage exposes, giving
            // a separate object from this one.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            // A failure while closing after a successful run is ignored, so the computed result is
            // still returned.
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            // The failed statement is closed before deciding whether to re-run. Without a
            // DataSource the first error leaves immediately.
            try {
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // getConnection returns the held __onn while one is set and draws from the
                // DataSource only when __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .CLEARLOCAL(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The second attempt's exception e1 is dropped; only its statement is closed.
                __cs.close();
                throw e;
            }
        }
    }  
    
    /**
     * Calls the DELETECONTENT member procedure on this object, bound IN OUT at :1, and returns the
     * updated object as a new OrdImage. Like the other member procedures, it leaves this
     * instance's struct as it was.
     */
    OrdImage _deleteContent() throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Same OrdImage cast requirement as every member-procedure wrapper. It is evaluated
            // after getConnection, so a connection is obtained even if the cast then fails.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .DELETECONTENT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // The block text has no parameters other than the object, so this single execution is
            // the whole call.
            __cs.executeUpdate();

            // Only the value read here reflects the deletion. Code that keeps using this instance
            // still sees the attributes it had before the call.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            // On failure the statement is closed first. The block is rebuilt and re-executed only
            // when a DataSource is present.
            try {
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The same connection lookup as the first attempt. A held connection is reused,
                // and a fresh one is drawn only if none is held.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .DELETECONTENT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The retry's statement is closed and the exception from the first attempt is what
                // the caller sees.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the EXPORT member procedure on this object. ctx[0] travels IN OUT as RAW at :2, and desttype,
     * destlocation and destname are strings at :3 to :5. Returns the updated object; ctx must be an array with at
     * least one element.
     */
    OrdImage _export(byte[][] ctx,String desttype,String destlocation,String destname) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Requires this to be an OrdImage, as in the other member procedures that return the
            // object.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.RAW);
            // A null ctx[0] is bound as a typed NULL RAW. Otherwise its bytes are sent. Position 2
            // was registered as an OUT RAW just before, so it is IN OUT.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (2,ctx[0]);
            }
            // Each string argument becomes a typed NULL VARCHAR when it is null, so null is passed
            // to the procedure instead of failing the bind.
            if (desttype == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,desttype);
            }
            if (destlocation == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,destlocation);
            }
            if (destname == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,destname);
            }
            // One execution both sends the inputs and fills the object at :1 and the RAW at :2.
            __cs.executeUpdate();

            // The object is read before the RAW. Both are read while the statement is still open,
            // since closing it would discard the OUT values.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            // ctx[0] is overwritten with what the procedure leaves at :2, which may be null. For
            // example, passing ctx = new byte[1][] sends NULL and afterwards ctx[0] holds the
            // returned bytes.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first, then re-run only if a DataSource exists; ctx[0] still holds the
                // caller's original bytes at this point because the first attempt threw before
                // overwriting it.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection when one is set; the DataSource is consulted only if
                // __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (2,ctx[0]);
                }
                if (desttype == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,desttype);
                }
                if (destlocation == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,destlocation);
                }
                if (destname == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,destname);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                // ctx[0] is updated only after the second execution succeeds. A failing retry
                // leaves the caller's array unchanged.
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The exception from the first attempt is rethrown after the retry's statement is
                // closed.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the ORDSYS.ORDIMAGE.EXPORT procedure directly, without binding this object. ctx[0] is
     * IN OUT RAW at :1, content is an IN-only BLOB at :2, and desttype to destname are strings. Only ctx[0] changes;
     * there is no return value.
     */
    void _export(byte[][] ctx,BLOB content,String desttype,String destlocation,String destname) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // No object parameter is involved. The call depends only on the arguments and a
            // working connection, not on this instance's attributes.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.RAW);
            // Position 1 was just registered as OUT RAW. The caller's bytes or a typed NULL go in
            // as its input half.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (1,ctx[0]);
            }
            // The BLOB is IN only. No OUT registration is made for it, so any change the procedure
            // makes to the locator value is not read back.
            if (content == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,content);
            }
            if (desttype == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,desttype);
            }
            if (destlocation == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,destlocation);
            }
            if (destname == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,destname);
            }
            // Runs the procedure once; all five binds must be set beforehand, as none has a
            // default here.
            __cs.executeUpdate();

            // ctx[0] receives the RAW that the procedure leaves at :1, or null if it leaves NULL.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (1);
            // Closing errors after success are swallowed; the updated ctx[0] is already in place.
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed before the DataSource check.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Held connection reused if present, otherwise one is drawn from the DataSource.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (1,ctx[0]);
                }
                if (content == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,content);
                }
                if (desttype == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,desttype);
                }
                if (destlocation == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,destlocation);
                }
                if (destname == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,destname);
                }
                __cs.executeUpdate();

                // Set only on a successful second run; a failed retry leaves ctx[0] with the
                // caller's original value.
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry statement is closed and the original exception is propagated.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the GETBFILE member function on this object, bound IN at :2, and returns the BFILE
     * placed at :1. A NULL result comes back as null.
     */
    BFILE _getBFILE() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Declared outside the try so either the first attempt or the retry can fill it before the
        // single return at the end.
        BFILE _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // A function call assigns its result to :1, so the object goes at :2 as an IN value
            // and is not registered as OUT.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETBFILE(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.BFILE);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // Only the result position is read back, so this instance and the database row stay as
            // they were.
            __cs.executeUpdate();

            // getBFILE reads the locator while the statement is open; the locator object is
            // returned to the caller, not stored on this instance.
            _retval = ((OracleCallableStatement)__cs).getBFILE
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed before the DataSource check; without a DataSource
                // the first error is thrown directly.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The connection is requested again; with __onn still set it is the same
                // connection as before.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETBFILE(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.BFILE);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getBFILE
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closing the retry statement precedes rethrowing the original failure.
                __cs.close();
                throw e;
            }
        }
        // Reached only if the first attempt or the retry succeeded, since every failure path
        // throws.
        return _retval;
    }
    
    /**
     * Calls the GETCOMPRESSIONFORMAT member function on this object and returns the VARCHAR
     * result. SQL NULL comes back as Java null via getString.
     */
    String nullS() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Stays null if the database returns NULL. Both the first attempt and the retry assign it
        // before the shared return.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Function form: the result is :1 and this object is the IN argument at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETCOMPRESSIONFORMAT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // Runs the member function on the server rather than reading attribute 6 from _struct.
            // The value comes from the database, not from this instance's local copy.
            __cs.executeUpdate();

            // Read before the statement is closed; after close the OUT value would no longer be
            // available.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failing statement is closed before the DataSource decides whether to re-run.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // getConnection reuses the held connection; it draws from the DataSource only when
                // __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETCOMPRESSIONFORMAT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The second statement is closed; the caller sees the first attempt's
                // SQLException.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETCONTENT member function on this object and returns the BLOB locator placed at
     * :1, or null when the function returns NULL.
     */
    BLOB nullB() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Declared ahead of the try so both attempts share one return at the end.
        BLOB _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The object is passed IN at :2; the function result goes to :1, registered as BLOB.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETCONTENT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.BLOB);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // No data is streamed here. Only the locator is fetched, and reading it needs the
            // connection to stay usable.
            __cs.executeUpdate();

            // The BLOB locator is read while the statement is still open and is handed to the
            // caller as is.
            _retval = ((OracleCallableStatement)__cs).getBLOB
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first, then either rethrow immediately (no DataSource) or rebuild the
                // call.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The same connection is returned again while __onn is set; a new one is drawn
                // only if it was cleared.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETCONTENT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.BLOB);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getBLOB
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry's statement is released before the original exception propagates.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETCONTENTFORMAT member function on this object and returns its VARCHAR result,
     * with SQL NULL mapped to null.
     */
    String nullS1() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Filled by whichever attempt succeeds, then returned after the try/catch.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Result at :1, this object IN at :2, following the same layout as the other getter
            // functions.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETCONTENTFORMAT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The value comes from the server-side function, not from attribute 5 of the local
            // struct, so it can differ if the local struct was changed with set_ContentFormat and
            // not yet written.
            __cs.executeUpdate();

            // getString maps SQL NULL to null, so no wasNull check is needed here.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed whether or not a retry follows.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection if any; only a cleared __onn leads to a draw from the
                // DataSource.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETCONTENTFORMAT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The original exception, not the retry's, is thrown to the caller after closing.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETCONTENTLENGTH member function on this object and returns the result as an
     * Integer.
     */
    Integer _getContentLength() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Stays null only if both attempts throw, and then the method exits by exception, so a
        // normal return always carries an Integer.
        Integer _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Integer result at :1, this object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETCONTENTLENGTH(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.INTEGER);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // Asks the database to compute the length rather than reading attribute 3 of the local
            // struct.
            __cs.executeUpdate();

            // getInt reports SQL NULL as 0 and wasNull is not consulted, so a NULL length reaches
            // the caller as Integer 0, not null.
            _retval = new Integer(((OracleCallableStatement)__cs).getInt
                (1));
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close the failed statement, then rethrow immediately when there is no
                // DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is handed back again; the DataSource is used only when __onn
                // is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETCONTENTLENGTH(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.INTEGER);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                // The retry maps NULL to 0 the same way as the first attempt.
                _retval = new Integer(((OracleCallableStatement)__cs).getInt
                    (1));
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first error.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETDICOMMETADATA member function on this object with options as its VARCHAR argument at
     * :3. Returns the XMLType result, or null if the database returns NULL.
     */
    XMLType _getDicomMetadata(String options) throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        XMLType _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Result at :1, this object IN at :2, and options at :3.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETDICOMMETADATA(:3 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            // (see below)
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // A null options is bound as a typed NULL VARCHAR, so the function receives NULL rather
            // than the call failing on an unset bind.
            if (options == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,options);
            }
            // Single execution; the XMLType result is available only until the statement is
            // closed.
            __cs.executeUpdate();

            // The OPAQUE result is decoded through XMLType's own factory, since it is not an
            // ORDSYS.ORDIMAGE value.
            _retval = 
                (XMLType)((OracleCallableStatement)__cs).
                getORAData(1, XMLType.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed; without a DataSource the error propagates
                // unchanged.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; only a null __onn causes a draw from the DataSource.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETDICOMMETADATA(:3 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                if (options == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,options);
                }
                __cs.executeUpdate();

                _retval = 
                    (XMLType)((OracleCallableStatement)__cs).
                    getORAData(1, XMLType.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement before rethrowing the first failure.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the ORDSYS.ORDIMAGE.GETDICOMMETADATA function directly on a BFILE source and the string
     * options, without binding this object. Returns the XMLType result.
     */
    XMLType _getDicomMetadata(BFILE source,String options) throws SQLException {  
        // Assigned by whichever attempt succeeds and returned after the try/catch.
        XMLType _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Shares its block text with the BLOB overload. The two differ only in how :2 is
            // bound: setBFILE here, setBLOB there, each with its matching NULL type.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := ORDSYS.ORDIMAGE.GETDICOMMETADATA(:2 ,:3 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            // A null source is bound as a typed NULL BFILE so that the NULL matches the BFILE
            // parameter type.
            if (source == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BFILE);
            } else {
                ((OracleCallableStatement)__cs).setBFILE
                    (2,source);
            }
            if (options == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,options);
            }
            // This instance's attributes play no part in the call; only the connection is taken
            // from it.
            __cs.executeUpdate();

            // Decoded through XMLType's factory, giving null when the function returns NULL.
            _retval = 
                (XMLType)((OracleCallableStatement)__cs).
                getORAData(1, XMLType.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; rethrow at once without a DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused if set; otherwise one is drawn from the
                // DataSource.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := ORDSYS.ORDIMAGE.GETDICOMMETADATA(:2 ,:3 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                if (source == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BFILE);
                } else {
                    ((OracleCallableStatement)__cs).setBFILE
                        (2,source);
                }
                if (options == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,options);
                }
                __cs.executeUpdate();

                _retval = 
                    (XMLType)((OracleCallableStatement)__cs).
                    getORAData(1, XMLType.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry statement is closed and the original exception is rethrown.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls ORDSYS.ORDIMAGE.GETDICOMMETADATA directly on BLOB source with the string options. It mirrors
     * the BFILE overload except for the type of :2, and does not bind this object.
     */
    XMLType _getDicomMetadata(BLOB source,String options) throws SQLException {  
        // Returned after the try/catch; set by the first attempt or the retry.
        XMLType _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Same block text as the BFILE overload; the BLOB binding below is what distinguishes
            // the call.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := ORDSYS.ORDIMAGE.GETDICOMMETADATA(:2 ,:3 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            // A null source is bound as a typed NULL BLOB, and a non-null one as its locator.
            if (source == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,source);
            }
            if (options == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,options);
            }
            // Runs without reference to this object's attributes.
            __cs.executeUpdate();

            // XMLType factory decoding; a NULL result becomes null.
            _retval = 
                (XMLType)((OracleCallableStatement)__cs).
                getORAData(1, XMLType.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed before the DataSource check.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The connection from getConnection is the held one unless __onn has been cleared.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := ORDSYS.ORDIMAGE.GETDICOMMETADATA(:2 ,:3 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                if (source == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,source);
                }
                if (options == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,options);
                }
                __cs.executeUpdate();

                _retval = 
                    (XMLType)((OracleCallableStatement)__cs).
                    getORAData(1, XMLType.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first exception.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETFILEFORMAT member function on this object and returns its VARCHAR result, with
     * SQL NULL mapped to null.
     */
    String nullS2() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Shared by both attempts; returned once at the end.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Result at :1, object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETFILEFORMAT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The value is computed by the server-side function, not read from attribute 4 of the
            // local struct.
            __cs.executeUpdate();

            // getString yields null directly for SQL NULL.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Statement closed; without a DataSource the error is thrown immediately.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The same held connection is used again unless __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETFILEFORMAT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry's statement is closed and the first error propagates.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETHEIGHT member function on this object and returns the result as an Integer.
     */
    Integer nullI() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // A normal return always carries an Integer, since both failure paths throw.
        Integer _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Integer result at :1 and this object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETHEIGHT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.INTEGER);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The database computes the value; attribute 1 of the local struct is not consulted.
            __cs.executeUpdate();

            // getInt turns SQL NULL into 0 and no wasNull check follows, so a NULL height comes
            // back as Integer 0.
            _retval = new Integer(((OracleCallableStatement)__cs).getInt
                (1));
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close the failed statement; rethrow at once when no DataSource is set.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Returns the held connection again; the DataSource is used only if __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETHEIGHT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.INTEGER);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                // The retry also maps a NULL height to 0.
                _retval = new Integer(((OracleCallableStatement)__cs).getInt
                    (1));
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement, then rethrows the first failure.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETMIMETYPE member function on this object and returns its VARCHAR result; SQL
     * NULL becomes null.
     */
    String nullS3() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Set by whichever attempt succeeds, returned at the end.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Function result at :1; this object is passed IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETMIMETYPE(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The server-side value may differ from attribute 7 of the local struct if the local
            // struct has been changed with set_MimeType.
            __cs.executeUpdate();

            // Read while the statement is open; getString returns null for SQL NULL.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // First statement closed; without a DataSource the error leaves immediately.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; a draw from the DataSource happens only when none is
                // held.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETMIMETYPE(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the original error is rethrown.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETSOURCE member function on this object and returns its VARCHAR result. The
     * result is a string, not the OrdSource held in attribute 0.
     */
    String _getSource() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Both attempts write here, and the value is returned after the try/catch.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Result at :1, object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETSOURCE(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // Executes once; nothing is read back except position 1.
            __cs.executeUpdate();

            // A NULL result becomes null through getString.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Closes the failed statement before checking for a DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is returned again; only a cleared __onn triggers a new draw.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETSOURCE(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first exception.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETSOURCELOCATION member function on this object and returns its VARCHAR result,
     * with NULL mapped to null.
     */
    String nullS4() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Shared result holder for the first attempt and the retry.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Object IN at :2, string result at :1.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETSOURCELOCATION(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The location is evaluated on the server from the bound object, not read from the
            // local OrdSource attribute.
            __cs.executeUpdate();

            // getString returns null for a NULL location.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // First statement closed; rethrow immediately without a DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Same held connection unless __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETSOURCELOCATION(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry statement is closed and the caller receives the first error.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETSOURCENAME member function on this object and returns its VARCHAR result, with
     * NULL mapped to null.
     */
    String nullS5() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Filled by whichever attempt succeeds.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // String result at :1, this object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETSOURCENAME(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // One execution; only position 1 is read afterwards.
            __cs.executeUpdate();

            // getString gives null for SQL NULL.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failing statement is closed before the DataSource check.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // getConnection reuses the held connection; the DataSource is used only when none
                // is held.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETSOURCENAME(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first exception.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETSOURCETYPE member function on this object and returns its VARCHAR result, or
     * null for SQL NULL.
     */
    String nullS6() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Holds the value from whichever attempt succeeds.
        String _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Result at :1, this object passed IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETSOURCETYPE(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.VARCHAR);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The value is computed on the server from the bound object.
            __cs.executeUpdate();

            // getString maps NULL to null, so no extra null handling is needed.
            _retval = ((OracleCallableStatement)__cs).getString
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // First statement closed; without a DataSource the error propagates at once.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused while set.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETSOURCETYPE(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.VARCHAR);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getString
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the first failure is rethrown.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETUPDATETIME member function on this object and returns the TIMESTAMP result, or
     * null when the database returns NULL.
     */
    Timestamp nullT() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Declared outside the try so both attempts reach the single return.
        Timestamp _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // TIMESTAMP result at :1, object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETUPDATETIME(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.TIMESTAMP);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The timestamp is evaluated by the server-side function rather than read from the
            // local struct.
            __cs.executeUpdate();

            // getTimestamp yields null for SQL NULL, unlike the Integer getters, which turn NULL
            // into 0.
            _retval = ((OracleCallableStatement)__cs).getTimestamp
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close the failed statement; rethrow immediately without a DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection unless __onn was cleared.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETUPDATETIME(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.TIMESTAMP);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getTimestamp
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first error.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the GETWIDTH member function on this object and returns the result as an Integer.
     */
    Integer nullI1() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // A normal return always carries an Integer, because every failure path throws.
        Integer _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Integer result at :1, this object IN at :2.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := :2 .GETWIDTH(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.INTEGER);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // The database computes the width; attribute 2 of the local struct is not used.
            __cs.executeUpdate();

            // Without a wasNull check, a NULL width comes back as Integer 0, because getInt
            // reports SQL NULL as 0.
            _retval = new Integer(((OracleCallableStatement)__cs).getInt
                (1));
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first, then rethrow if there is no DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The same held connection is returned while __onn is set.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := :2 .GETWIDTH(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.INTEGER);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = new Integer(((OracleCallableStatement)__cs).getInt
                    (1));
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the original exception reaches the caller.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the IMPORT member procedure on this object, bound IN OUT at :1, with ctx[0] as an IN
     * OUT RAW at :2. Returns the updated object and writes the returned RAW back into ctx[0]. ctx
     * needs at least one element.
     */
    OrdImage _importData(byte[][] ctx) throws SQLException {  
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The OrdImage cast applies, as in every member procedure that returns the object.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .IMPORT(:2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.RAW);
            // A null ctx[0] is sent as a typed NULL RAW; either way, position 2 was registered as
            // OUT just above.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (2,ctx[0]);
            }
            // A single execution updates both the object at :1 and the RAW at :2.
            __cs.executeUpdate();

            // The updated object is a new OrdImage; this instance's own attributes stay as they
            // were before the import.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            // ctx[0] is replaced with the RAW left at :2, which may be null. A byte array the
            // caller still holds elsewhere is not changed.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; without a DataSource the error propagates and ctx[0] is untouched.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused if set; otherwise one is drawn from the
                // DataSource.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .IMPORT(:2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (2,ctx[0]);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                // ctx[0] is written only after the retry succeeds.
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Closes the retry statement, then rethrows the first error.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls ORDSYS.ORDIMAGE.IMPORTFROM directly, without binding this object. p1[0] is IN OUT RAW
     * at :1, p2[0] is IN OUT BLOB at :2, p3 to p5 are IN strings, and p6 and p7 are OUT-only
     * strings at :6 and :7. p1, p2, p6 and p7 each need at least one element.
     */
    void _importFrom(byte[][] p1,BLOB[] p2,String p3,String p4,String p5,String[] p6,String[] p7) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Seven positions in all; :6 and :7 receive values but are never bound as inputs.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.RAW);
            // The caller's RAW, or a typed NULL, is the input half of position 1.
            if (p1[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (1,p1[0]);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.BLOB);
            // The caller's BLOB locator, or a typed NULL, is sent at :2. Position 2 was registered
            // as OUT just before, so the returned locator replaces it afterwards.
            if (p2[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,p2[0]);
            }
            // The three IN strings each become a typed NULL VARCHAR when null.
            if (p3 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,p3);
            }
            if (p4 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,p4);
            }
            if (p5 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,p5);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (6,OracleTypes.VARCHAR);
            ((OracleCallableStatement)__cs).registerOutParameter
                  (7,OracleTypes.VARCHAR);
            // Positions 6 and 7 are registered but not bound, so whatever p6[0] and p7[0] held
            // before the call is never sent.
            __cs.executeUpdate();

            // All four OUT values are read before closing. The order of the reads does not matter;
            // each targets a different array.
            p1[0] = ((OracleCallableStatement)__cs).getBytes
                (1);
            // p2[0] becomes the locator the procedure left at :2, possibly a different locator
            // from the one passed in, or null.
            p2[0] = ((OracleCallableStatement)__cs).getBLOB
                (2);
            // p6[0] and p7[0] are overwritten and may become null. For example, passing new
            // String[1] for both yields whatever strings the procedure assigned.
            p6[0] = ((OracleCallableStatement)__cs).getString
                (6);
            p7[0] = ((OracleCallableStatement)__cs).getString
                (7);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed; with no DataSource the error is rethrown,
                // leaving every array as it was.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused unless __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.RAW);
                if (p1[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (1,p1[0]);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.BLOB);
                if (p2[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,p2[0]);
                }
                if (p3 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,p3);
                }
                if (p4 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,p4);
                }
                if (p5 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,p5);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (6,OracleTypes.VARCHAR);
                ((OracleCallableStatement)__cs).registerOutParameter
                      (7,OracleTypes.VARCHAR);
                __cs.executeUpdate();

                // The arrays are written only after the second execution succeeds.
                p1[0] = ((OracleCallableStatement)__cs).getBytes
                    (1);
                p2[0] = ((OracleCallableStatement)__cs).getBLOB
                    (2);
                p6[0] = ((OracleCallableStatement)__cs).getString
                    (6);
                p7[0] = ((OracleCallableStatement)__cs).getString
                    (7);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the first exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the IMPORTFROM member procedure on this object, IN OUT at :1, with ctx[0] as IN OUT RAW
     * at :2 and the strings srctype, srclocation and srcname at :3 to :5. Returns the updated object and writes the RAW
     * back into ctx[0].
     */
    OrdImage _importFrom(byte[][] ctx,String srctype,String srclocation,String srcname) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // This instance must be an OrdImage for the cast to succeed.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.RAW);
            // The input RAW, or a typed NULL, for position 2, which was registered as OUT
            // beforehand.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (2,ctx[0]);
            }
            // Null strings are bound as typed NULL VARCHAR values so that the procedure receives
            // NULL.
            if (srctype == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,srctype);
            }
            if (srclocation == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,srclocation);
            }
            if (srcname == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,srcname);
            }
            // One execution updates the object at :1 and the RAW at :2.
            __cs.executeUpdate();

            // Returned as a new OrdImage; nothing is written into this instance's struct.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            // ctx[0] takes whatever RAW the procedure left, null included.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed; without a DataSource the error goes straight to
                // the caller.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; the DataSource is used only when __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (2,ctx[0]);
                }
                if (srctype == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,srctype);
                }
                if (srclocation == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,srclocation);
                }
                if (srcname == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,srcname);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                // ctx[0] changes only after a successful second execution.
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The retry statement is closed; the first error propagates.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls ORDSYS.ORDIMAGE.IMPORTFROM directly with five arguments, without binding this object.
     * ctx[0] is IN OUT RAW at :1, content[0] is IN OUT BLOB at :2, and srctype to srcname are IN strings. Both
     * arrays are rewritten on success.
     */
    void _importFrom(byte[][] ctx,BLOB[] content,String srctype,String srclocation,String srcname) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The five-argument block; unlike the seven-argument form, there are no OUT-only
            // string positions.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.RAW);
            // Input half of the IN OUT RAW at :1: the caller's bytes or a typed NULL.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (1,ctx[0]);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.BLOB);
            // Input half of the IN OUT BLOB at :2: the caller's locator or a typed NULL.
            if (content[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,content[0]);
            }
            // Each IN string is bound as a typed NULL VARCHAR when it is null.
            if (srctype == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,srctype);
            }
            if (srclocation == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,srclocation);
            }
            if (srcname == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,srcname);
            }
            // A single execution fills both OUT positions.
            __cs.executeUpdate();

            // ctx[0] and content[0] are overwritten with the procedure's values, either of which may be
            // null.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (1);
            content[0] = ((OracleCallableStatement)__cs).getBLOB
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close, then rethrow immediately without a DataSource; the arrays keep their
                // input values.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection comes back again unless __onn has been cleared.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (1,ctx[0]);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.BLOB);
                if (content[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,content[0]);
                }
                if (srctype == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,srctype);
                }
                if (srclocation == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,srclocation);
                }
                if (srcname == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,srcname);
                }
                __cs.executeUpdate();

                // Written only after the retry succeeds.
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (1);
                content[0] = ((OracleCallableStatement)__cs).getBLOB
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the first exception is thrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the ORDSYS.ORDIMAGE.INIT function and returns the object it produces as a new
     * OrdImage. No object or argument is bound, so only the connection is needed from this
     * instance.
     */
    OrdImage nullO1() throws SQLException {  
        // Set by either attempt and returned after the try/catch; it stays null only if the
        // function returns NULL.
        OrdImage _retval = null;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // One position: the function result at :1, registered with the object type.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := ORDSYS.ORDIMAGE.INIT(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            // No input binds exist, so a retry repeats exactly the same call.
            __cs.executeUpdate();

            // Decoded through OrdImage's factory into an independent object; this instance is not
            // modified.
            _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // First statement closed; without a DataSource the error is rethrown at once.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; the DataSource is used only when __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := ORDSYS.ORDIMAGE.INIT(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                __cs.executeUpdate();

                _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Closes the retry statement and rethrows the first failure.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the ISLOCAL member function on this object and returns its result as a Java boolean.
     */
    boolean nullb() throws SQLException {  
        OrdImageBase obj = OrdImageBase.this;
        // Starts as false. A normal return always carries the value read from the database,
        // because failures throw.
        boolean _retval = false;
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The member function result passes through SYS.SQLJUTL.BOOL2INT, so the value at :1
            // can be registered as BIT and read with getBoolean.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.BIT);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2, obj);
            }
            // Only the BIT result at position 1 is read back.
            __cs.executeUpdate();

            // getBoolean reports SQL NULL as false, so a NULL result cannot be told apart from
            // false.
            _retval = ((OracleCallableStatement)__cs).getBoolean
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed before the DataSource check.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is returned again while __onn is set.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.BIT);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2, obj);
                }
                __cs.executeUpdate();

                _retval = ((OracleCallableStatement)__cs).getBoolean
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the caller gets the first exception.
                __cs.close();
                throw e;
            }
        }
        return _retval;
    }
    
    /**
     * Calls the PROCESS member procedure on this object, IN OUT at :1, with command as the VARCHAR
     * argument at :2. Returns the processed object as a new OrdImage.
     */
    OrdImage _process(String command) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The OrdImage cast is required, as in every member procedure returning the object.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .PROCESS(:2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // A null command is bound as a typed NULL VARCHAR, so the procedure receives NULL.
            if (command == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,command);
            }
            // The object at :1 comes back changed; command is IN only and is not read back.
            __cs.executeUpdate();

            // Only the returned object reflects the processing; this instance's struct stays as it
            // was.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; rethrow at once if no DataSource is set.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused unless __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .PROCESS(:2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (command == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,command);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Retry statement closed; the original error propagates.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls ORDSYS.ORDIMAGE.PROCESS directly on the BLOB in p1[0], IN OUT at :1, with p2 and p5 to
     * p7 as strings and p3 and p4 as integers. Only p1[0] is rewritten; this object is not bound.
     */
    void _process(BLOB[] p1,String p2,Integer p3,Integer p4,String p5,String p6,String p7) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Seven positions, and only the first is registered as OUT.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.PROCESS(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.BLOB);
            // The caller's locator, or a typed NULL BLOB, is the input half of :1.
            if (p1[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (1,p1[0]);
            }
            if (p2 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,p2);
            }
            // A non-null Integer is unboxed with intValue, and a null one becomes a typed NULL
            // INTEGER. For example, p3 = 640 binds the int 640, while p3 = null binds NULL.
            if (p3 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.INTEGER);
            } else {
                ((OracleCallableStatement)__cs).setInt
                    (3,p3.intValue());
            }
            // p4 follows the same rule as p3 at position 4.
            if (p4 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.INTEGER);
            } else {
                ((OracleCallableStatement)__cs).setInt
                    (4,p4.intValue());
            }
            // The three trailing strings are each NULL VARCHAR when null.
            if (p5 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,p5);
            }
            if (p6 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (6,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (6,p6);
            }
            if (p7 == null) {
                ((OracleCallableStatement)__cs).setNull
                    (7,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (7,p7);
            }
            // One execution; only position 1 is read back.
            __cs.executeUpdate();

            // p1[0] is replaced by the locator the procedure left at :1, possibly null.
            p1[0] = ((OracleCallableStatement)__cs).getBLOB
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // First statement closed; without a DataSource the error propagates and p1[0]
                // keeps its input.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; the DataSource is used only if none is held.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.PROCESS(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.BLOB);
                if (p1[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (1,p1[0]);
                }
                if (p2 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,p2);
                }
                if (p3 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.INTEGER);
                } else {
                    ((OracleCallableStatement)__cs).setInt
                        (3,p3.intValue());
                }
                if (p4 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.INTEGER);
                } else {
                    ((OracleCallableStatement)__cs).setInt
                        (4,p4.intValue());
                }
                if (p5 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,p5);
                }
                if (p6 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (6,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (6,p6);
                }
                if (p7 == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (7,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (7,p7);
                }
                __cs.executeUpdate();

                // p1[0] is rewritten only after the retry succeeds.
                p1[0] = ((OracleCallableStatement)__cs).getBLOB
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry statement is closed and the first exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the two-argument ORDSYS.ORDIMAGE.PROCESS directly, with content[0] as IN OUT BLOB at :1 and
     * command as the VARCHAR at :2. Only content[0] changes.
     */
    void _process(BLOB[] content,String command) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Two positions. No object of this class is bound.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.PROCESS(:1 ,:2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,OracleTypes.BLOB);
            // The input locator, or a typed NULL BLOB, for the IN OUT position.
            if (content[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (1,content[0]);
            }
            // A null command becomes a typed NULL VARCHAR.
            if (command == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,command);
            }
            // A single execution; only :1 is read back afterwards.
            __cs.executeUpdate();

            // content[0] receives the returned locator, possibly null.
            content[0] = ((OracleCallableStatement)__cs).getBLOB
                (1);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed; no DataSource means an immediate rethrow.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is returned while __onn is set.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.PROCESS(:1 ,:2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,OracleTypes.BLOB);
                if (content[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (1,content[0]);
                }
                if (command == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,command);
                }
                __cs.executeUpdate();

                content[0] = ((OracleCallableStatement)__cs).getBLOB
                    (1);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the first error is thrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls ORDSYS.ORDIMAGE.PUTMETADATA directly, with BFILE source IN at :1, dest[0] as IN OUT BLOB at
     * :2, XMLType metadata at :3, and strings format and method. Only dest[0] is rewritten.
     */
    void _putMetadata(BFILE source,BLOB[] dest,XMLType metadata,String format,String method) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Position 1 has no OUT registration, so the BFILE is input only.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.PUTMETADATA(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                  );
            // A null source is bound as a typed NULL BFILE.
            if (source == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.BFILE);
            } else {
                ((OracleCallableStatement)__cs).setBFILE
                    (1,source);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.BLOB);
            // The caller's BLOB locator, or a typed NULL, is sent at :2, which was registered as
            // OUT just above.
            if (dest[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,dest[0]);
            }
            // A null XMLType is bound as NULL with the OPAQUE type name SYS.XMLTYPE. A non-null
            // one is bound through its ORAData conversion.
            if (metadata == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (3,metadata);
            }
            // Null strings at :4 and :5 become typed NULL VARCHAR values.
            if (format == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,format);
            }
            if (method == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,method);
            }
            // Only position 2 comes back after execution.
            __cs.executeUpdate();

            // dest[0] is replaced by the locator left at :2, null included.
            dest[0] = ((OracleCallableStatement)__cs).getBLOB
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close the failing statement; rethrow without a DataSource, leaving dest[0] as
                // given.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused; the DataSource is used only when __onn is null.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.PUTMETADATA(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                      );
                if (source == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.BFILE);
                } else {
                    ((OracleCallableStatement)__cs).setBFILE
                        (1,source);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.BLOB);
                if (dest[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,dest[0]);
                }
                if (metadata == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (3,metadata);
                }
                if (format == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,format);
                }
                if (method == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,method);
                }
                __cs.executeUpdate();

                // Written only once the retry succeeds.
                dest[0] = ((OracleCallableStatement)__cs).getBLOB
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // The retry statement is closed and the first exception propagates.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Same PUTMETADATA call as the BFILE overload, except that :1 is an IN-only BLOB source. dest[0] is
     * the IN OUT BLOB at :2 and is the only value rewritten.
     */
    void _putMetadata(BLOB source,BLOB[] dest,XMLType metadata,String format,String method) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Shares its block text with the BFILE overload; only the binding of :1 differs.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + "ORDSYS.ORDIMAGE.PUTMETADATA(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                  );
            // A null source becomes a typed NULL BLOB, and a non-null one is bound as its locator.
            if (source == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (1,source);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.BLOB);
            // The input half of the IN OUT BLOB at :2.
            if (dest[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.BLOB);
            } else {
                ((OracleCallableStatement)__cs).setBLOB
                    (2,dest[0]);
            }
            // A null XMLType is bound with the OPAQUE type and SYS.XMLTYPE name; otherwise it is
            // converted through ORAData.
            if (metadata == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (3,metadata);
            }
            // Each of the two trailing strings becomes NULL VARCHAR when null.
            if (format == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,format);
            }
            if (method == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (5,method);
            }
            // One execution; only position 2 is read afterwards.
            __cs.executeUpdate();

            // dest[0] receives the returned locator, possibly null.
            dest[0] = ((OracleCallableStatement)__cs).getBLOB
                (2);
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed; without a DataSource the error is rethrown
                // directly.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is handed back while __onn is set.
                Connection __jc = this.getConnection();
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + "ORDSYS.ORDIMAGE.PUTMETADATA(:1 ,:2 ,:3 ,:4 ,:5 ); END;"
                      );
                if (source == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (1,source);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.BLOB);
                if (dest[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.BLOB);
                } else {
                    ((OracleCallableStatement)__cs).setBLOB
                        (2,dest[0]);
                }
                if (metadata == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (3,metadata);
                }
                if (format == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,format);
                }
                if (method == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (5,method);
                }
                __cs.executeUpdate();

                dest[0] = ((OracleCallableStatement)__cs).getBLOB
                    (2);
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
            }
            catch (SQLException e1) {
                // Retry statement closed; the original exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the PUTMETADATA member procedure on this object, IN OUT at :1, with XMLType metadata at :2
     * and strings format and method at :3 and :4. Returns the updated object as a new OrdImage.
     */
    OrdImage _putMetadata(XMLType metadata,String format,String method) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // This instance must be an OrdImage, or the cast throws before any binding.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .PUTMETADATA(:2 ,:3 ,:4 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // A null metadata is bound as an OPAQUE NULL named SYS.XMLTYPE; a non-null one is bound
            // through its ORAData conversion.
            if (metadata == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.OPAQUE,"SYS.XMLTYPE");
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (2,metadata);
            }
            // The two strings are bound as typed NULL VARCHAR when null.
            if (format == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,format);
            }
            if (method == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,method);
            }
            // Only the object at :1 is returned; the XMLType and strings are IN only.
            __cs.executeUpdate();

            // The new OrdImage is the only place the change shows; this instance is not updated.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; without a DataSource the first error goes straight out.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection unless __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .PUTMETADATA(:2 ,:3 ,:4 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (metadata == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.OPAQUE,"SYS.XMLTYPE");
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (2,metadata);
                }
                if (format == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,format);
                }
                if (method == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,method);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The retry statement is closed before the original exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETLOCAL member procedure on this object, bound IN OUT at :1, and returns the
     * updated object as a new OrdImage.
     */
    OrdImage nullO2() throws SQLException {  
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The OrdImage cast must succeed before the statement is prepared.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETLOCAL(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // The object is the only parameter, so this single execution is the whole call.
            __cs.executeUpdate();

            // The caller must take this returned object to see the change, because this instance's
            // struct is left unchanged.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed; without a DataSource the error is rethrown.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused while set.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETLOCAL(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Closes the retry statement, then rethrows the first failure.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETMIMETYPE member procedure on this object, IN OUT at :1, passing mimeType by the named
     * parameter MIME at :2. Returns the updated object.
     */
    OrdImage nullOS(String mimeType) throws SQLException {  
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // Requires this instance to be an OrdImage.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            // Named notation binds mimeType to the parameter MIME whatever its position in the
            // procedure's signature.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETMIMETYPE(MIME => :2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // A null mimeType is sent as a typed NULL VARCHAR.
            if (mimeType == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,mimeType);
            }
            // Only the object at :1 is read back afterwards.
            __cs.executeUpdate();

            // A new OrdImage carries the new MIME type; this instance's attribute 7 stays as it
            // was.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close the failing statement; rethrow immediately without a DataSource.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is returned again unless __onn was cleared.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETMIMETYPE(MIME => :2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (mimeType == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,mimeType);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Retry statement closed; the first error reaches the caller.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETPROPERTIES member procedure on this object with no further arguments, and
     * returns the updated object as a new OrdImage.
     */
    OrdImage _setProperties() throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The OrdImage cast is evaluated after getConnection and before prepareCall.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETPROPERTIES(); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // The object at :1 is the only bind, input and output.
            __cs.executeUpdate();

            // Properties set by the procedure are visible only on the returned object; the
            // attributes of this instance stay unchanged.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; rethrow at once when no DataSource is set.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The same held connection is used while __onn is non-null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETPROPERTIES(); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The retry statement is closed and the original failure rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETPROPERTIES member procedure with one VARCHAR argument options at :2, on this object
     * bound IN OUT at :1. Returns the updated object.
     */
    OrdImage _setProperties(String options) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // This instance must be an OrdImage for the cast.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETPROPERTIES(:2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // A null options is bound as a typed NULL VARCHAR rather than falling back to the
            // no-argument overload.
            if (options == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,options);
            }
            // Only the object position is read back.
            __cs.executeUpdate();

            // The result is a separate OrdImage; this instance's struct stays as it was.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed before the DataSource check.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection; the DataSource is used only when none is held.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETPROPERTIES(:2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (options == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,options);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Retry statement closed; the first exception is thrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETSOURCE member procedure on this object, IN OUT at :1. srctype, srclocation and srcname are passed
     * by name as SOURCE_TYPE, SOURCE_LOCATION and SOURCE_NAME. Returns the updated object.
     */
    OrdImage nullOSSS(String srctype,String srclocation,String srcname) throws SQLException {  
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The OrdImage cast is required before the call is built.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            // Named notation ties each bind to its parameter name, so the order of srctype to srcname here
            // decides which value lands on which name.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // Each of the three strings becomes a typed NULL VARCHAR when null.
            if (srctype == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (2,srctype);
            }
            if (srclocation == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (3,srclocation);
            }
            if (srcname == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.VARCHAR);
            } else {
                ((OracleCallableStatement)__cs).setString
                    (4,srcname);
            }
            // The object at :1 is the only OUT value.
            __cs.executeUpdate();

            // The returned OrdImage carries the new source settings; this instance's OrdSource
            // attribute is not touched.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // Close first; without a DataSource the first error is rethrown immediately.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is returned while __onn is set.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (srctype == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (2,srctype);
                }
                if (srclocation == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (3,srclocation);
                }
                if (srcname == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.VARCHAR);
                } else {
                    ((OracleCallableStatement)__cs).setString
                        (4,srcname);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Retry statement closed; the original exception propagates.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the SETUPDATETIME member procedure on this object, IN OUT at :1, with timestamp
     * at :2. Returns the updated object as a new OrdImage.
     */
    OrdImage _setUpdateTime(Timestamp timestamp) throws SQLException {         
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // This instance must be an OrdImage.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .SETUPDATETIME(:2 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            // A null timestamp becomes a typed NULL TIMESTAMP; a non-null one is bound with setTimestamp.
            if (timestamp == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.TIMESTAMP);
            } else {
                ((OracleCallableStatement)__cs).setTimestamp
                    (2,timestamp);
            }
            // One execution; only position 1 is read back.
            __cs.executeUpdate();

            // The returned object holds the new update time; this instance does not.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The failed statement is closed; without a DataSource the error leaves at once.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // Reuses the held connection unless __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .SETUPDATETIME(:2 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                if (timestamp == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.TIMESTAMP);
                } else {
                    ((OracleCallableStatement)__cs).setTimestamp
                        (2,timestamp);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // Retry statement closed; the first exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
    
    /**
     * Calls the WRITETOSOURCE member procedure on this object, IN OUT at :1, by named parameters.
     * ctx[0] is IN OUT RAW as CTX, startpos is IN integer STARTPOS, numbytes[0] is IN OUT integer NUMBYTES, and
     * buffer is IN RAW BUFFER. Returns the updated object and rewrites ctx[0] and numbytes[0].
     */
    OrdImage nullObIIb(byte[][] ctx,Integer startpos,Integer[] numbytes,byte[] buffer) throws SQLException {  
        java.sql.PreparedStatement __cs = null;
        try { 
            Connection __jc = this.getConnection();
            // The cast requires an OrdImage instance, as in the other member procedures.
            OrdImage obj = (OrdImage)OrdImageBase.this;
            // Named notation maps each bind to its parameter name, so :2 to :5 must keep this
            // pairing.
            __cs = __jc.prepareCall
                      ("BEGIN "
                      + ":1 .WRITETOSOURCE(CTX => :2 ,STARTPOS => :3 ,NUMBYTES => :4 ,BUFFER => :5 ); END;"
                  );
            ((OracleCallableStatement)__cs).registerOutParameter
                  (1,_SQL_TYPECODE,_SQL_NAME);
            if (obj == null) {
                ((OracleCallableStatement)__cs).setNull
                    (1,_SQL_TYPECODE,_SQL_NAME);
            } else {
                ((OracleCallableStatement)__cs).setORAData
                    (1, obj);
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (2,OracleTypes.RAW);
            // The context RAW, or a typed NULL, is the input half of CTX; position 2 was
            // registered as OUT just before.
            if (ctx[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (2,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (2,ctx[0]);
            }
            // A null startpos is sent as a typed NULL INTEGER; otherwise it is unboxed. For example, startpos
            // = 1 binds STARTPOS 1.
            if (startpos == null) {
                ((OracleCallableStatement)__cs).setNull
                    (3,OracleTypes.INTEGER);
            } else {
                ((OracleCallableStatement)__cs).setInt
                    (3,startpos.intValue());
            }
            ((OracleCallableStatement)__cs).registerOutParameter
                  (4,OracleTypes.INTEGER);
            // numbytes[0] is the input half of NUMBYTES, which is also registered as OUT. For example,
            // numbytes[0] = 100 with a 100-byte buffer sends NUMBYTES 100.
            if (numbytes[0] == null) {
                ((OracleCallableStatement)__cs).setNull
                    (4,OracleTypes.INTEGER);
            } else {
                ((OracleCallableStatement)__cs).setInt
                    (4,numbytes[0].intValue());
            }
            // buffer is IN only; a null buffer becomes a typed NULL RAW.
            if (buffer == null) {
                ((OracleCallableStatement)__cs).setNull
                    (5,OracleTypes.RAW);
            } else {
                ((OracleCallableStatement)__cs).setBytes
                    (5,buffer);
            }
            // A single execution fills the object at :1, CTX at :2 and NUMBYTES at :4.
            __cs.executeUpdate();

            // The object is read first, then the two OUT arguments, all while the statement is
            // open.
            OrdImage _retval = 
                (OrdImage)((OracleCallableStatement)__cs).
                getORAData(1, OrdImage.getORADataFactory());
            // ctx[0] takes the CTX value the procedure leaves, possibly null.
            ctx[0] = ((OracleCallableStatement)__cs).getBytes
                (2);
            // getInt gives 0 for SQL NULL, so the wasNull check below is what keeps a NULL
            // NUMBYTES from arriving as 0.
            numbytes[0] = new Integer(((OracleCallableStatement)__cs).getInt
                (4));
            // wasNull refers to the getInt just above, so this check must stay directly after that
            // read.
            if (((OracleCallableStatement)__cs).wasNull()) {
                // For example, a NULL NUMBYTES leaves numbytes[0] null, while a returned value of 100
                // leaves Integer 100.
                numbytes[0] = null;
            }
            // Close errors after success are ignored; the arrays and the result are already set.
            try { 
                __cs.close();
            } 
            catch (Exception ex) {
            }
            return _retval;
        }
        catch (SQLException e) {
            if (__cs == null) throw e;
            try {
                // The first statement is closed; without a DataSource the error is rethrown and
                // both arrays keep their inputs.
                __cs.close();
                if (__dataSource == null)
                    throw e;
                // The held connection is reused; the DataSource is used only when __onn is null.
                Connection __jc = this.getConnection();
                OrdImage obj = (OrdImage)OrdImageBase.this;
                __cs = __jc.prepareCall
                          ("BEGIN "
                          + ":1 .WRITETOSOURCE(CTX => :2 ,STARTPOS => :3 ,NUMBYTES => :4 ,BUFFER => :5 ); END;"
                      );
                ((OracleCallableStatement)__cs).registerOutParameter
                      (1,_SQL_TYPECODE,_SQL_NAME);
                if (obj == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (1,_SQL_TYPECODE,_SQL_NAME);
                } else {
                    ((OracleCallableStatement)__cs).setORAData
                        (1, obj);
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (2,OracleTypes.RAW);
                if (ctx[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (2,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (2,ctx[0]);
                }
                if (startpos == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (3,OracleTypes.INTEGER);
                } else {
                    ((OracleCallableStatement)__cs).setInt
                        (3,startpos.intValue());
                }
                ((OracleCallableStatement)__cs).registerOutParameter
                      (4,OracleTypes.INTEGER);
                if (numbytes[0] == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (4,OracleTypes.INTEGER);
                } else {
                    ((OracleCallableStatement)__cs).setInt
                        (4,numbytes[0].intValue());
                }
                if (buffer == null) {
                    ((OracleCallableStatement)__cs).setNull
                        (5,OracleTypes.RAW);
                } else {
                    ((OracleCallableStatement)__cs).setBytes
                        (5,buffer);
                }
                __cs.executeUpdate();

                OrdImage _retval = 
                    (OrdImage)((OracleCallableStatement)__cs).
                    getORAData(1, OrdImage.getORADataFactory());
                ctx[0] = ((OracleCallableStatement)__cs).getBytes
                    (2);
                // The retry uses the same getInt-then-wasNull pair, so a NULL NUMBYTES again
                // becomes null rather than 0.
                numbytes[0] = new Integer(((OracleCallableStatement)__cs).getInt
                    (4));
                // Must directly follow the getInt it tests, as in the first attempt.
                if (((OracleCallableStatement)__cs).wasNull()) {
                    numbytes[0] = null;
                }
                try { 
                    __cs.close();
                } 
                catch (Exception ex) {
                }
                return _retval;
            }
            catch (SQLException e1) {
                // The retry statement is closed and the first exception is rethrown.
                __cs.close();
                throw e;
            }
        }
    }
}
