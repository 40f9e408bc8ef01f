/*
 * Maps the database object type ORDSYS.ORDVIDEO to Java. Fourteen attribute values live in a
 * MutableStruct: toDatum turns it into a STRUCT, the create factory rebuilds it from one, and the
 * get_/set_ accessors read and write its slots locally. The remaining database methods each run
 * one anonymous PL/SQL block through an OracleCallableStatement on the connection from
 * getConnection, which reuses __onn or opens one lazily from __dataSource; release and
 * closeConnection close a connection only while a data source is set. Blocks shaped as :1
 * .NAME(...) pass the object IN OUT and return the modified object as a new OrdVideo, leaving this
 * instance's _struct untouched, while :1 := :2 .NAME(...) blocks pass it IN and return a plain
 * value. One-element arrays carry IN OUT and OUT arguments, and after a SQLException a call is
 * prepared and run once more only when a data source is set, rethrowing the first exception if
 * that also fails.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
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
 * Acts as the value object and, through a shared instance, as its own factory. Implementing
 * CustomDatum alongside ORAData lets the older custom-datum API read and bind it through
 * getFactory as well. Methods that cast this to OrdVideo throw ClassCastException on an instance
 * that is only an OrdVideoBase, such as the shared factory instance; the methods that keep self
 * typed as OrdVideoBase do not.
 */
public class OrdVideoBase implements ORAData, ORADataFactory, CustomDatum
{
    /**
     * Used to build the Datum in toDatum, to register the STRUCT out-parameters of the IN OUT
     * calls, and together with _SQL_TYPECODE whenever a null object is bound.
     */
    public static final String _SQL_NAME = "ORDSYS.ORDVIDEO" ;
    /**
     * Type code handed to setNull together with _SQL_NAME when the object placeholder is bound as
     * SQL NULL.
     */
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;
    /**
     * Connection used for every database call. It is owned when getConnection opened it from
     * __dataSource, and borrowed when it came from setConnection, a constructor, toDatum,
     * setContextFrom or the STRUCT that create unpacks. closeConnection closes it only while
     * __dataSource is set.
     */
    protected Connection __onn = null;

  /**
   * When set, getConnection opens connections from it on demand, and each database method gets its
   * one extra attempt after a SQLException; release clears it.
   */
  protected DataSource  __dataSource = null;
  /**
   * Holds the fourteen attribute values in slot order 0 to 13. setValueFrom can make two instances
   * share one MutableStruct, so a set_ call through either instance is then seen by both.
   */
  protected MutableStruct _struct;

  /**
   * Calling release first closes a connection opened from any previous data source and drops a
   * borrowed one without closing it, so the next getConnection opens a fresh connection from ds.
   */
  void setDataSource(DataSource ds) throws SQLException
  {
    release();
    __dataSource = ds;
  }

  /**
   * Looks up a DataSource in the component environment and installs it through setDataSource.
   * InitialContext is loaded and invoked by reflection, so this class has no compile-time
   * reference to javax.naming.
   */
  void setDataSourceLocation(String dsLoc) throws SQLException
  {
    try {
	  @SuppressWarnings("rawtypes")
	Class ctxClass = Class.forName("javax.naming.InitialContext");
      // newInstance calls the no-argument constructor, so the lookup uses whatever naming
      // environment the default configuration provides.
      Object ctx = ctxClass.newInstance();
      java.lang.reflect.Method lookup = ctxClass.getMethod("lookup",
							   new Class[] {String.class});
      // The name is always prefixed, so dsLoc is relative: for example "jdbc/video" is looked up
      // as "java:comp/env/jdbc/video". The cast throws if the bound object is not a DataSource.
      DataSource newDs = (DataSource)lookup.invoke(ctx, new Object[] {"java:comp/env/" + dsLoc});
      this.setDataSource(newDs);
    }
    catch( Exception e )
    {
      // Every failure, whether the class is missing, the lookup throws, the cast fails or
      // setDataSource throws, becomes a SQLException that carries the location and the original
      // message text.
      throw new SQLException("Error initializing DataSource at " + dsLoc +
			     ": " + e.getMessage());
    }
  }

  /**
   * Returns the cached connection when one is held; otherwise it opens one from the data source
   * and caches it in __onn so later calls reuse it. With neither set it returns null, and the
   * prepareCall that follows in each caller then throws NullPointerException, which the
   * SQLException handlers do not catch.
   */
  Connection getConnection() throws SQLException
  {
    if (__onn != null)
      {
	return __onn;
      }
    else if (__dataSource != null)
      {
	// A connection obtained here counts as owned: closeConnection closes it for as long as
	// __dataSource remains set.
	__onn = __dataSource.getConnection();
      }
    return __onn;
  }

  /**
   * Leaves the object with no connection and no data source. A later database call needs
   * setConnection, setDataSource or toDatum first.
   */
  void release() throws SQLException
  {
    // Must run before __dataSource is cleared, because closeConnection closes __onn only while
    // __dataSource is still set. Swapping these lines would drop an owned connection without
    // closing it.
    closeConnection();
    __onn = null;
    __dataSource = null;
  }

  /**
   * Changes state only when a data source is set: the connection is closed, any SQLException from
   * close is ignored and __onn is cleared. With no data source, a borrowed connection is neither
   * closed nor cleared.
   */
  void closeConnection()
  {
    if (__dataSource != null)
    {
      try
      {	if (__onn != null) __onn.close(); }
      catch (SQLException e) {}
      // Cleared even when close threw, so the next getConnection opens a new connection instead of
      // handing back the one that failed to close.
      __onn = null;
    }
  }

  /**
   * Adopts c without closing a previously held connection and keeps __dataSource as it is. If a
   * data source is still set, closeConnection will later close c as though it were owned.
   */
  void setConnection(Connection c) throws SQLException
  {
    __onn = c;
  }

    /**
     * One SQL type code per attribute slot, in the same order as the accessors, from 0
     * (description) through 13 (bit rate). It is handed to every MutableStruct this class builds,
     * so its length must stay at fourteen to match _factory and the array created in _init_struct.
     */
    protected static int[] _sqlType =  
    { 12, 2002, 12, 12, 2005, 4, 4, 4, 4, 4, 4, 12, 4, 4,  };
  /**
   * Per-slot factories for attributes that are themselves object types. Only slot 1, the source,
   * has one, and the static block at the end sets it again; a null entry means the slot needs no
   * factory.
   */
  protected static ORADataFactory[] _factory = 
    { null, OrdSource.getORADataFactory(), null, null, null, null, null, null, 
      null, null, null, null, null, null,  };
  /**
   * Declared after _sqlType and _factory so that both are initialized when this constructor runs
   * _init_struct. Moving it above them would pass nulls into MutableStruct.
   */
  protected static final OrdVideoBase _OrdVideoBaseFactory = new OrdVideoBase();
  
  /**
   * Hands out the shared instance. Its create ignores the instance's own state and returns a new
   * OrdVideo for each STRUCT.
   */
  public static ORADataFactory getORADataFactory()
  { return _OrdVideoBaseFactory; }

  /**
   * Returns the CustomDatum adapter defined below. It is a static field set during class
   * initialization, so callers receive the same adapter every time.
   */
  public static CustomDatumFactory getFactory() 
  { 

      return _OrdVideoBaseCustomDatumFactory; 

  }
  /**
   * Adapter for the CustomDatum API. It forwards to the ORAData factory and casts the result,
   * which works because create yields either an OrdVideo (a subclass of this class) or null.
   */
  protected static final CustomDatumFactory _OrdVideoBaseCustomDatumFactory = 
        new CustomDatumFactory()
        {
            public CustomDatum create(Datum d, int sqlType) throws SQLException
            {
                // A null datum yields null here, and the cast on the next line passes null through
                // unchanged.
                ORAData p = OrdVideoBase.getORADataFactory().create(d, sqlType);
                
                return (CustomDatum)p;
            }
        };
    /**
     * Builds an empty fourteen-slot struct from the shared type and factory tables; with init
     * false it leaves _struct as it is.
     */
    protected void _init_struct(boolean init)
    { if (init) _struct = new MutableStruct(new Object[14], _sqlType, _factory); }
  /**
   * Used for the shared factory instance: the object starts with empty slots, no connection and no
   * data source.
   */
  OrdVideoBase()
  {
    _init_struct(true);
  }
  /**
   * Starts with empty slots and c as a borrowed connection. release will not close c, because no
   * data source is set.
   */
  OrdVideoBase(Connection c)
  {
    _init_struct(true);
    __onn = c;
  }
  /**
   * Fills all fourteen slots in memory without any database call, and sets no connection.
   * Arguments map to slots 0 to 13 in order; frameduration goes to slot 9 (video duration),
   * colorbits to slot 12 (number of colors) and videobitrate to slot 13 (bit rate).
   */
  OrdVideoBase(String description, OrdSource source, String 
    format, String mimetype, CLOB comments, Integer width, Integer 
    height, Integer frameresolution, Integer framerate, Integer 
    frameduration, Integer frames, String compressiontype, Integer 
    colorbits, Integer videobitrate) throws SQLException
  {
    _init_struct(true);
    set_Description(description);
    set_Source(source);
    set_Format(format);
    set_MimeType(mimetype);
    set_Comments(comments);
    set_Width(width);
    set_Height(height);
    set_FrameResolution(frameresolution);
    set_FrameRate(framerate);
    set_VideoDuration(frameduration);
    set_NumberOfFrames(frames);
    set_CompressionType(compressiontype);
    set_NumberOfColors(colorbits);
    set_BitRate(videobitrate);
  }
    /**
     * Passing a different connection first releases the current one: an owned connection is closed
     * and __dataSource is cleared, so later calls get no second attempt. Example: an object that
     * opened connection A from a data source and is then bound on connection B closes A, forgets
     * the data source and keeps B. Passing the connection already held changes nothing.
     */
    public Datum toDatum(Connection c)
      throws SQLException
  {
    if (__onn != c) release();
    __onn = c;
    // Converts the struct under the name ORDSYS.ORDVIDEO on c. The same MutableStruct stays in
    // place, so later set_ calls still change this instance.
    return _struct.toDatum(c, _SQL_NAME);
  }
    /**
     * Same steps as the Connection overload. References are compared, so a different connection
     * object always triggers release.
     */
    public Datum toDatum(OracleConnection c)
      throws SQLException
  {
    if (__onn != c) release();
    __onn = c;
    return _struct.toDatum(c, _SQL_NAME);
  }
  // ORADataFactory interface
  public ORAData create(Datum d, int sqlType)
    throws SQLException
  {
    // Passes no target, so a new OrdVideo is built for each datum. sqlType is not consulted
    // anywhere in the creation path.
    return create(null, d, sqlType);
  }
  /**
   * After this call, this object and o share one MutableStruct. This object also holds o's
   * connection without o's data source, so it will not close that connection and has no
   * second-attempt path.
   */
  void setFrom(OrdVideoBase o) throws SQLException
  {
    setContextFrom(o);
    setValueFrom(o);
  }
  /**
   * release runs before the assignment so that a connection this object owned is closed rather
   * than simply overwritten.
   */
  protected void setContextFrom(OrdVideoBase o) throws SQLException
  {
    release();
    __onn = o.__onn;
  }
  /**
   * Copies the reference, not the values, so later set_ calls on either object change both.
   */
  protected void setValueFrom(OrdVideoBase o)
  {
    _struct = o._struct;
  }
  /**
   * With a null datum, o (if given) is released and null is returned, so SQL NULL maps to a Java
   * null. Otherwise the datum must be a STRUCT or the cast throws ClassCastException. Its
   * attributes are wrapped with the shared type tables, and o takes the STRUCT's connection.
   */
  protected ORAData create(OrdVideoBase o, Datum d, int sqlType)
    throws SQLException
  {
    if (d == null)
    {
      // Releasing o closes its connection only if o still holds a data source.
      if (o != null) o.release();
      return null;
    }
    // A null target means a fresh OrdVideo; a caller that passes its own instance gets that
    // instance filled in place instead.
    if (o == null) o = new OrdVideo();
    // The STRUCT's attributes become the contents of a new MutableStruct built with the same type
    // and factory tables that new instances use.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    // The connection comes from the STRUCT, so it is borrowed; a fresh OrdVideo has no data source
    // and will not close it.
    o.__onn = ((STRUCT) d).getJavaSqlConnection();
    return (ORAData) o;
  }
      /**
       * The slot accessors below read and write _struct only and make no database call. Slot 0
       * holds the description.
       */
      String get_Description()
      throws SQLException
  { return (String) _struct.getAttribute(0); }
    void set_Description(String description)
      throws SQLException
  { _struct.setAttribute(0, description); }
      /**
       * Slot 1 is converted through the OrdSource factory in _factory[1], so the value read is an
       * OrdSource or null.
       */
      OrdSource get_Source()
      throws SQLException
  { return (OrdSource) _struct.getAttribute(1); }
    /**
     * Stores source in slot 1; the database-side counterpart is applySource.
     */
    void set_Source(OrdSource source)
      throws SQLException
  { _struct.setAttribute(1, source); }
      /**
       * Slot 2 holds the format; getFormat asks the database instead.
       */
      String get_Format()
      throws SQLException
  { return (String) _struct.getAttribute(2); }
    void set_Format(String format)
      throws SQLException
  { _struct.setAttribute(2, format); }
      /**
       * Slot 3 holds the MIME type; getMimeType asks the database instead.
       */
      String get_MimeType()
      throws SQLException
  { return (String) _struct.getAttribute(3); }
    void set_MimeType(String mimetype)
      throws SQLException
  { _struct.setAttribute(3, mimetype); }
      /**
       * Slot 4 holds an oracle.sql.CLOB, so it goes through the Oracle-typed accessor rather than
       * getAttribute.
       */
      CLOB get_Comments()
      throws SQLException
  { return (CLOB) _struct.getOracleAttribute(4); }
    /**
     * The CLOB is stored through the Oracle-typed setter to match the Oracle-typed read in
     * get_Comments.
     */
    void set_Comments(CLOB comments)
      throws SQLException
  { _struct.setOracleAttribute(4, comments); }
      /**
       * Slot 5 holds the width. getFrameSize and setFrameSize work on the database copy and do not
       * touch this slot.
       */
      Integer get_Width()
      throws SQLException
  { return (Integer) _struct.getAttribute(5); }
    void set_Width(Integer width)
      throws SQLException
  { _struct.setAttribute(5, width); }
      /**
       * Slot 6 holds the height, paired with slot 5 in the frame-size database calls.
       */
      Integer get_Height()
      throws SQLException
  { return (Integer) _struct.getAttribute(6); }
    void set_Height(Integer height)
      throws SQLException
  { _struct.setAttribute(6, height); }
      /**
       * Slot 7 holds the frame resolution; fetchFrameResolution reads it from the database without
       * updating this slot.
       */
      Integer get_FrameResolution()
      throws SQLException
  { return (Integer) _struct.getAttribute(7); }
    void set_FrameResolution(Integer frameresolution)
      throws SQLException
  { _struct.setAttribute(7, frameresolution); }
      /**
       * Slot 8 holds the frame rate; fetchFrameRate reads the database copy instead.
       */
      Integer get_FrameRate()
      throws SQLException
  { return (Integer) _struct.getAttribute(8); }
    void set_FrameRate(Integer framerate)
      throws SQLException
  { _struct.setAttribute(8, framerate); }
      /**
       * Slot 9 holds the video duration, which the full constructor fills from its frameduration
       * argument.
       */
      Integer get_VideoDuration()
      throws SQLException
  { return (Integer) _struct.getAttribute(9); }
    void set_VideoDuration(Integer frameduration)
      throws SQLException
  { _struct.setAttribute(9, frameduration); }
      /**
       * Slot 10 holds the number of frames; fetchNumberOfFrames asks the database instead.
       */
      Integer get_NumberOfFrames()
      throws SQLException
  { return (Integer) _struct.getAttribute(10); }
    void set_NumberOfFrames(Integer frames)
      throws SQLException
  { _struct.setAttribute(10, frames); }
      /**
       * Slot 11 holds the compression type; getCompressionType asks the database instead.
       */
      String get_CompressionType()
      throws SQLException
  { return (String) _struct.getAttribute(11); }
    void set_CompressionType(String compressiontype)
      throws SQLException
  { _struct.setAttribute(11, compressiontype); }
      /**
       * Slot 12 holds the number of colors, which the full constructor fills from colorbits.
       */
      Integer get_NumberOfColors()
      throws SQLException
  { return (Integer) _struct.getAttribute(12); }
    void set_NumberOfColors(Integer colorbits)
      throws SQLException
  { _struct.setAttribute(12, colorbits); }
      /**
       * Local read of slot 13. fetchBitRate asks the database instead and does not store its
       * answer here.
       */
      Integer get_BitRate()
      throws SQLException
  { return (Integer) _struct.getAttribute(13); }
    void set_BitRate(Integer videobitrate)
      throws SQLException
  { _struct.setAttribute(13, videobitrate); }

  // Binds a VARCHAR parameter, or SQL NULL when the value is null
  private static void setString(OracleCallableStatement stmt, int index, String value) throws SQLException
  {
    if (value == null)
      stmt.setNull(index, OracleTypes.VARCHAR);
    else
      stmt.setString(index, value);
  }

  /**
   * Calls the CLOSESOURCE member function with this object as an IN value at :2 and _ordobj[0] as
   * an IN OUT raw at :3, and returns the integer result. Nothing reads :2 back, so any change the
   * function makes to the object is lost, and _closedobj[0] simply receives this instance. Both
   * arrays need at least one element.
   */
  Integer _closeSource( byte[][] _ordobj, OrdVideo[] _closedobj) throws SQLException
  {
      Integer _ret = null;
      OrdVideo self = (OrdVideo) this;
      
      OracleCallableStatement stmt = null;
      try
      {
	// @plsql.block = "ORDSYS.ORDVIDEO.CLOSESOURCE"
	stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");
	stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME);}  // self
	else { stmt.setORAData(2, self); }
	// Index 3 is both registered for output and bound for input, which is how the IN OUT argument
	// travels; a null holder element binds RAW NULL.
	stmt.registerOutParameter(3, OracleTypes.RAW);  // _ordobj
	if (_ordobj[0] == null)
	  stmt.setNull( 3, OracleTypes.RAW);  // _ordobj
	else
	  stmt.setBytes( 3, _ordobj[0] );  // _ordobj
	// executeUpdate runs the block; its update count is ignored, and results are read from the
	// registered parameters afterward.
	stmt.executeUpdate();
	// getInt returns 0 for SQL NULL, so a NULL result arrives as Integer 0, never as null.
	_ret = new Integer( stmt.getInt(1));  // _ret
	// The holder element is overwritten with the value left in the IN OUT argument, which may be
	// null.
	_ordobj[0] = stmt.getBytes(3);  // _ordobj
	// Receives this same instance, which the function saw only as an IN value.
	_closedobj[0] = self;  // self
	
	// A close failure after a successful call is ignored so it cannot hide the result.
	try{
	  stmt.close();
	}
	catch( Exception exn )
	{}// Do nothing
	
      }catch(SQLException exn1 )
      {
	
	// stmt is still null only when getConnection or prepareCall threw, so there is no statement to
	// close and no second attempt; the error goes straight to the caller.
	if (stmt == null) throw exn1;
	try{
	  stmt.close();
	  // A second attempt happens only when a data source is configured. It is prepared on
	  // getConnection(), which returns the connection still cached in __onn when there is one,
	  // re-binds every argument and runs the block again. Any SQLException from the first try
	  // block leads here, including one raised while reading outputs after the block had already
	  // run.
	  if (__dataSource != null)
	  {
	    // @plsql.block = "ORDSYS.ORDVIDEO.CLOSESOURCE"
	    stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");
	    stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	    if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME);}  // self
	    else { stmt.setORAData(2, self); }
	    stmt.registerOutParameter(3, OracleTypes.RAW);  // _ordobj
	    if (_ordobj[0] == null)
	      stmt.setNull( 3, OracleTypes.RAW);  // _ordobj
	    else
	      stmt.setBytes( 3, _ordobj[0] );  // _ordobj
	    stmt.executeUpdate();
	    _ret = new Integer( stmt.getInt(1));  // _ret
	    _ordobj[0] = stmt.getBytes(3);  // _ordobj
	    _closedobj[0] = self;  // self
	    
	    try{
	      stmt.close();
	    }
	    catch( Exception exn )
	    {}// Do nothing
	  }
	  else
	    throw exn1;
	    
	}catch(SQLException exn2 ) 
	{
	  // If the second attempt fails, the statement is closed and the first exception is thrown, so
	  // callers see the original error rather than the one from the retry.
	  stmt.close();
	  throw exn1;  // Throw the original exception - not the new one
	}
	
      }
      
      // Set by whichever attempt succeeded; both failure paths throw before reaching this point.
      return _ret;
    }

  /**
   * Runs COPYCOMMENTSOUT with the named arguments DEST, AMOUNT, FROM_LOC and TO_LOC. The object
   * travels IN OUT at :1, _destlob[0] is an IN OUT CLOB, and null Integers bind SQL NULL. The
   * result is the object as the procedure left it, built as a new OrdVideo; this instance's
   * _struct is not changed, so the new state exists only in the returned object.
   */
  OrdVideo copyCommentsOut( CLOB[] _destlob, Integer _amount, Integer _fromloc, 
				    Integer _toloc) throws SQLException 
  {
      
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.COPYCOMMENTSOUT"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .COPYCOMMENTSOUT(DEST => :2 ," + 
				  "AMOUNT => :3 ,FROM_LOC => :4 ,TO_LOC => :5 ); END;");
      // The object placeholder is registered as an ORDSYS.ORDVIDEO STRUCT output before it is
      // bound as input, so the driver can return the modified object through the same index.
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter(2, OracleTypes.CLOB);  // _destlob
      if (_destlob[0] == null)
	stmt.setNull( 2, OracleTypes.CLOB);  // _destlob
      else
	stmt.setCLOB( 2, _destlob[0 ]);  // _destlob
      // Each Integer binds SQL NULL when null and is unboxed otherwise; calling intValue on null
      // would throw NullPointerException.
      if(_amount == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _amount.intValue());
      if(_fromloc == null)
	stmt.setNull(4, OracleTypes.INTEGER);
      else
	stmt.setInt(4, _fromloc.intValue());
      if(_toloc == null)
	stmt.setNull(5, OracleTypes.INTEGER);
      else
	stmt.setInt(5, _toloc.intValue());
      stmt.executeUpdate();
      // OrdVideo's factory turns the returned STRUCT into a new object whose borrowed connection
      // is the STRUCT's.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      // The holder receives the CLOB locator read from :2, replacing the one the caller passed in.
      _destlob[0 ] = stmt.getCLOB(2);  // _destlob
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      // With no statement, the failure came from getConnection or prepareCall, so no second
      // attempt is made.
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry declares its own conn and self because the first ones were local to the try block.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.COPYCOMMENTSOUT"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .COPYCOMMENTSOUT(DEST => :2 ," + 
				      "AMOUNT => :3 ,FROM_LOC => :4 ,TO_LOC => :5 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter(2, OracleTypes.CLOB);  // _destlob
	  if (_destlob[0] == null)
	    stmt.setNull( 2, OracleTypes.CLOB);  // _destlob
	  else
	    stmt.setCLOB( 2, _destlob[0 ]);  // _destlob
	  if(_amount == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _amount.intValue());
	  if(_fromloc == null)
	    stmt.setNull(4, OracleTypes.INTEGER);
	  else
	    stmt.setInt(4, _fromloc.intValue());
	  if(_toloc == null)
	    stmt.setNull(5, OracleTypes.INTEGER);
	  else
	    stmt.setInt(5, _toloc.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _destlob[0 ] = stmt.getCLOB(2);  // _destlob
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  // Returning here gives the same result as falling through to the final return.
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	// The statement is closed before the first exception is rethrown, so the retry's own error is
	// dropped.
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  /**
   * Runs DELETECOMMENTS with the object IN OUT at :1 and returns the modified object as a new
   * OrdVideo. This instance, including the CLOB in its slot 4, is not updated.
   */
  OrdVideo deleteComments() throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.DELETECOMMENTS"
      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .DELETECOMMENTS(); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // No other arguments exist, so the object placeholder is the only input and the only output.
      stmt.executeUpdate();
      // The returned instance, not this one, reflects the deleted comments.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// Without a data source the first exception is rethrown here after the statement is closed.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.DELETECOMMENTS"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .DELETECOMMENTS(); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  /**
   * Same shape as deleteComments but runs DELETECONTENT; only the returned object reflects the
   * deletion.
   */
  OrdVideo _deleteContent() throws SQLException {
      OracleCallableStatement stmt = null;
      
      OrdVideo _ret = null;
      try { 
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.DELETECONTENT"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .DELETECONTENT(); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.executeUpdate();
	  // The returned OrdVideo borrows the connection of the STRUCT it was built from.
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  // _ret
	  
	  try{
	      stmt.close();
	  }
	  catch( Exception exn )
	      {}// Do nothing
	  
      }catch(SQLException exn1 )
	  {
	      
	      if (stmt == null) throw exn1;
	      try{
		  stmt.close();
		  // As elsewhere, the second attempt runs only when a data source is set.
		  if (__dataSource != null)
		  {
		      Connection conn = getConnection();
		      OrdVideo self = (OrdVideo) this;
		      // @plsql.block = "ORDSYS.ORDVIDEO.DELETECONTENT"
		      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .DELETECONTENT(); END;");
		      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
		      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
		      else { stmt.setORAData(1, self); }
		      stmt.executeUpdate();
		      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  // _ret
		      
		      try{
			  stmt.close();
		      }
		      catch( Exception exn )
			  {}// Do nothing
		      return _ret;
		  }
		  else
		      throw exn1;
		  
	      }catch(SQLException exn2 ) 
		  {
		      stmt.close();
		      throw exn1;  // Throw the original exception - not the new one
		  }
	      
	  }return _ret;
	  
     }
  
  /**
   * Calls the static ORDSYS.ORDVIDEO.EXPORT procedure rather than a member method, so no object is
   * bound and this instance supplies only the connection. _source[0] is an IN OUT raw updated
   * after the call, _blob is IN only, and the three strings bind NULL when null. Nothing is
   * returned.
   */
  void _export(byte[][] _source, BLOB _blob, String _srcType, 
			String _srcLoc, String _srcExt) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.EXPORT"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.EXPORT(:1 ," + 
					     ":2 ,:3 ,:4 ,:5 ); END;");
      // Registration and binding both target placeholder 1, which makes it IN OUT.
      stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 1, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 1, _source[0 ]);  // _source
      // The BLOB is an IN argument only; no updated locator is read back.
      if (_blob == null)
	stmt.setNull( 2, OracleTypes.BLOB);  // _blob
      else
	stmt.setBLOB( 2, _blob);  // _blob
      // The string arguments at 3 to 5 go through setString, which binds VARCHAR NULL for null
      // values.
      setString(stmt, 3, _srcType);
      setString(stmt, 4, _srcLoc);
      setString(stmt, 5, _srcExt);
      stmt.executeUpdate();
      // _source is the only value that changes for the caller; the method returns nothing.
      _source[0 ] = stmt.getBytes(1);  // _source
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry has no early return; on success control falls through to the end of the method.
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.EXPORT"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.EXPORT(:1 ," + 
						 ":2 ,:3 ,:4 ,:5 ); END;");
	  stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 1, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 1, _source[0 ]);  // _source
	  if (_blob == null)
	    stmt.setNull( 2, OracleTypes.BLOB);  // _blob
	  else
	    stmt.setBLOB( 2, _blob);  // _blob
	  setString(stmt, 3, _srcType);
	  setString(stmt, 4, _srcLoc);
	  setString(stmt, 5, _srcExt);
	  stmt.executeUpdate();
	  _source[0 ] = stmt.getBytes(1);  // _source
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
  }
  
  
  
  /**
   * Member form of EXPORT with four arguments: the object IN OUT at :1, _source[0] IN OUT raw at
   * :2, then the strings _srcType, _srcLoc and _srcExt. It returns the object as EXPORT left it,
   * and _source[0] receives the updated raw value.
   */
  OrdVideo _export( byte[][] _source, String _srcType, String 
		       _srcLoc, String _srcExt) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.EXPORT"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 2, _source[0 ]);  // _source
      setString(stmt, 3, _srcType);
      setString(stmt, 4, _srcLoc);
      setString(stmt, 5, _srcExt);
      stmt.executeUpdate();
      // The object and the raw value come from separate indexes, so reading them in this order has
      // no effect on either value.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      _source[0 ] = stmt.getBytes(2);  // _source
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry re-sends _source[0], which the failed attempt had not yet overwritten unless only
	// the final read failed.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.EXPORT"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 2, _source[0 ]);  // _source
	  setString(stmt, 3, _srcType);
	  setString(stmt, 4, _srcLoc);
	  setString(stmt, 5, _srcExt);
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _source[0 ] = stmt.getBytes(2);  // _source
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  /**
   * Runs GETALLATTRIBUTES with the object IN OUT at :1, _filename[0] as an IN OUT raw at :2 and
   * _attrs[0] as an IN OUT CLOB at :3. Both holders are overwritten after the call, and the
   * returned OrdVideo carries the object state the procedure left.
   */
  OrdVideo _getAllAttributes(byte[][] _filename, CLOB[]  _attrs) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.GETALLATTRIBUTES"
      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .GETALLATTRIBUTES(:2 ,:3 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _filename
      if (_filename[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _filename
      else
	stmt.setBytes( 2, _filename[0 ]);  // _filename
      // A null CLOB in the holder is bound as CLOB NULL; the procedure's CLOB comes back through
      // the same index.
      stmt.registerOutParameter( 3, OracleTypes.CLOB);  // _attrs
      if (_attrs[0] == null)
	stmt.setNull( 3, OracleTypes.CLOB);  // _attrs
      else
	stmt.setCLOB( 3, _attrs[0 ]);  // _attrs
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      // _filename[0] is replaced even when the caller passed null, so the holder must be a
      // writable array of length one or more.
      _filename[0 ] = stmt.getBytes(2);  // _filename
      // _attrs[0] is replaced by the locator read from :3.
      _attrs[0 ] = stmt.getCLOB(3);  // _attrs
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// As in the other wrappers, the second attempt runs only when a data source is set.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETALLATTRIBUTES"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .GETALLATTRIBUTES(:2 ,:3 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _filename
	  if (_filename[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _filename
	  else
	    stmt.setBytes( 2, _filename[0 ]);  // _filename
	  stmt.registerOutParameter( 3, OracleTypes.CLOB);  // _attrs
	  if (_attrs[0] == null)
	    stmt.setNull( 3, OracleTypes.CLOB);  // _attrs
	  else
	    stmt.setCLOB( 3, _attrs[0 ]);  // _attrs
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _filename[0 ] = stmt.getBytes(2);  // _filename
	  _attrs[0 ] = stmt.getCLOB(3);  // _attrs
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls the GETATTRIBUTE function with the object IN at :2, _ordobj[0] IN OUT raw at :3 and
   * _name at :4, and returns the VARCHAR result. self keeps the type OrdVideoBase, so no cast to
   * OrdVideo is needed and a plain OrdVideoBase works too.
   */
  String _getAttribute(byte[][] _ordobj, String 
				 _name) throws SQLException
  {
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    
    String _ret = null;
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.GETATTRIBUTE"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN :1 := :2 .GETATTRIBUTE(:3 ," + 
					     ":4 ); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.registerOutParameter( 3, OracleTypes.RAW);  // _ordobj
      if (_ordobj[0] == null)
	stmt.setNull( 3, OracleTypes.RAW);  // _ordobj
      else
	stmt.setBytes( 3, _ordobj[0 ]);  // _ordobj
      setString(stmt, 4, _name);
      stmt.executeUpdate();
      // getString returns null for SQL NULL, so an absent attribute comes back as null.
      _ret = stmt.getString(1);
      // Read after the result; the raw IN OUT value replaces the holder's element.
      _ordobj[0 ] = stmt.getBytes(3);  // _ordobj
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry reuses the original _name and the current holder content.
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETATTRIBUTE"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN :1 := :2 .GETATTRIBUTE(:3 ," + 
						 ":4 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.registerOutParameter( 3, OracleTypes.RAW);  // _ordobj
	  if (_ordobj[0] == null)
	    stmt.setNull( 3, OracleTypes.RAW);  // _ordobj
	  else
	    stmt.setBytes( 3, _ordobj[0 ]);  // _ordobj
	  setString(stmt, 4, _name);
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  _ordobj[0 ] = stmt.getBytes(3);  // _ordobj
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  /**
   * Calls the GETBFILE member function with the object as an IN value and returns the BFILE
   * locator read from :1. No cast of this is involved, so it works on a plain OrdVideoBase.
   */
  BFILE _getBFILE() throws SQLException
  {
      BFILE _ret = null;
      OrdVideoBase self = this;
      
      OracleCallableStatement stmt = null;
      try
      {
	// @plsql.block = "ORDSYS.ORDVIDEO.GETBFILE"
	stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
	stmt.registerOutParameter(1, OracleTypes.BFILE);  // _ret
	if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	else { stmt.setORAData(2, self); }
	stmt.executeUpdate();
	// The locator is read straight from the out-parameter; nothing is stored in _struct.
	_ret = stmt.getBFILE(1);  // _ret
	
	try{
	  stmt.close();
	}
	catch( Exception exn )
	{}// Do nothing
	
      }catch(SQLException exn1 )
      {
	
	if (stmt == null) throw exn1;
	try{
	  stmt.close();
	  // A failure without a data source ends the method with the first exception.
	  if (__dataSource != null)
	  {
	    // @plsql.block = "ORDSYS.ORDVIDEO.GETBFILE"
	    stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
	    stmt.registerOutParameter(1, OracleTypes.BFILE);  // _ret
	    if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	    else { stmt.setORAData(2, self); }
	    stmt.executeUpdate();
	    _ret = stmt.getBFILE(1);  // _ret
	    
	    try{
	      stmt.close();
	    }
	    catch( Exception exn )
	    {}// Do nothing
	  }
	  else
	    throw exn1;
	    
	}catch(SQLException exn2 ) 
	{
	  stmt.close();
	  throw exn1;  // Throw the original exception - not the new one
	}
	
      }
      
      return _ret;
    }
  /**
   * Asks the database for the bit rate through GETBITRATE rather than reading slot 13, and does
   * not store the answer back into _struct. A NULL result becomes Integer 0, because getInt
   * reports SQL NULL as 0.
   */
  Integer fetchBitRate() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETBITRATE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBITRATE(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Wrapping getInt in Integer cannot yield null; a caller cannot tell a NULL bit rate from 0.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// As in every function wrapper here, the retry is skipped without a data source, and the first
	// SQLException is thrown.
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETBITRATE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBITRATE(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls GETCOMMENTLENGTH on an object built from this instance's current _struct, which is sent
   * IN only. A NULL length becomes 0.
   */
  Integer getCommentLength() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETCOMMENTLENGTH"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMMENTLENGTH(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The value is boxed from getInt, so the result is never null.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETCOMMENTLENGTH"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMMENTLENGTH(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Database-side counterpart of get_CompressionType: calls GETCOMPRESSIONTYPE with the object IN
   * and returns the VARCHAR, or null for SQL NULL. Slot 11 is not updated.
   */
  String getCompressionType() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETCOMPRESSIONTYPE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMPRESSIONTYPE(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // getString yields null for SQL NULL, unlike the integer wrappers, which yield 0.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETCOMPRESSIONTYPE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMPRESSIONTYPE(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  /**
   * Calls GETCONTENT with the object passed IN and returns the BLOB locator from :1.
   */
  BLOB getContent() throws SQLException
  {
    BLOB _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENT"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");
      stmt.registerOutParameter(1, OracleTypes.BLOB);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The BLOB is returned to the caller without touching any slot.
      _ret = stmt.getBLOB(1);  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENT"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");
	  stmt.registerOutParameter(1, OracleTypes.BLOB);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getBLOB(1);  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Runs GETCONTENTINLOB with the object IN OUT at :1, _tempfile[0] IN OUT raw, _temploc[0] IN OUT
   * BLOB, and two OUT-only VARCHARs at :4 and :5 that fill _srcType[0] and _srcLoc[0]. All four
   * holders need at least one element, and the incoming values of _srcType and _srcLoc are never
   * read.
   */
  OrdVideo _getContentInLob(byte[][] _tempfile, 
					BLOB[]  _temploc, String[] _srcType, 
					String[] _srcLoc) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTINLOB"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _tempfile
      if (_tempfile[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _tempfile
      else
	stmt.setBytes( 2, _tempfile[0 ]);  // _tempfile
      stmt.registerOutParameter( 3, OracleTypes.BLOB);  // _temploc
      if (_temploc[0] == null)
	stmt.setNull( 3, OracleTypes.BLOB);  // _temploc
      else
	stmt.setBLOB( 3, _temploc[0 ]);  // _temploc
      // Placeholders 4 and 5 are registered but never bound, which makes them OUT-only.
      stmt.registerOutParameter(4, OracleTypes.VARCHAR);  // _srcType
      stmt.registerOutParameter(5, OracleTypes.VARCHAR);  // _srcLoc
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      _tempfile[0 ] = stmt.getBytes(2);  // _tempfile
      _temploc[0 ] = stmt.getBLOB(3);  // _temploc
      // Strings read here are null for SQL NULL.
      _srcType[0 ] = stmt.getString(4);  // _srcType
      _srcLoc[0 ] = stmt.getString(5);  // _srcLoc
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The second attempt, when allowed, writes all four holders again from its own results.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTINLOB"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _tempfile
	  if (_tempfile[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _tempfile
	  else
	    stmt.setBytes( 2, _tempfile[0 ]);  // _tempfile
	  stmt.registerOutParameter( 3, OracleTypes.BLOB);  // _temploc
	  if (_temploc[0] == null)
	    stmt.setNull( 3, OracleTypes.BLOB);  // _temploc
	  else
	    stmt.setBLOB( 3, _temploc[0 ]);  // _temploc
	  stmt.registerOutParameter(4, OracleTypes.VARCHAR);  // _srcType
	  stmt.registerOutParameter(5, OracleTypes.VARCHAR);  // _srcLoc
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _tempfile[0 ] = stmt.getBytes(2);  // _tempfile
	  _temploc[0 ] = stmt.getBLOB(3);  // _temploc
	  _srcType[0 ] = stmt.getString(4);  // _srcType
	  _srcLoc[0 ] = stmt.getString(5);  // _srcLoc
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls the GETCONTENTLENGTH overload that takes a raw IN OUT argument. _obj[0] is sent and then
   * replaced by the value the function leaves, and the integer result is returned, 0 for SQL NULL.
   */
  Integer _getContentLength(byte[][] _obj) throws SQLException {
      Integer _ret = null;

      OrdVideoBase self = this;

      OracleCallableStatement stmt = null;
      try
      {
          // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTLENGTH"
          stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(:3 ); END;");
          stmt.registerOutParameter(1, Types.INTEGER);  // _ret
          if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
          else { stmt.setORAData(2, self); }
          stmt.registerOutParameter(3, OracleTypes.RAW);  // _obj
          if (_obj[0] == null)
              stmt.setNull( 3, OracleTypes.RAW);  // _obj
          else
              stmt.setBytes( 3, _obj[0 ]);  // _obj
          stmt.executeUpdate();
          // Boxed from getInt, so a NULL length becomes 0.
          _ret = new Integer( stmt.getInt(1));  // _ret
          // _obj[0] is replaced after the result is read; the holder must have at least one
          // element.
          _obj[0 ] = stmt.getBytes(3);  // _obj

          try{
              stmt.close();
          }
          catch( Exception exn )
          {}// Do nothing

      }catch(SQLException exn1 )
      {

          if (stmt == null) throw exn1;
          try{
              stmt.close();
              if (__dataSource != null)
              {
                  // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTLENGTH"
                  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(:3 ); END;");
                  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
                  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
                  else { stmt.setORAData(2, self); }
                  stmt.registerOutParameter(3, OracleTypes.RAW);  // _obj
                  if (_obj[0] == null)
                      stmt.setNull( 3, OracleTypes.RAW);  // _obj
                  else
                      stmt.setBytes( 3, _obj[0 ]);  // _obj
                  stmt.executeUpdate();
                  _ret = new Integer( stmt.getInt(1));  // _ret
                  _obj[0 ] = stmt.getBytes(3);  // _obj

                  try{
                      stmt.close();
                  }
                  catch( Exception exn )
                  {}// Do nothing
              }
              else
                  throw exn1;

          }catch(SQLException exn2 ) 
          {
              stmt.close();
              throw exn1;  // Throw the original exception - not the new one
          }

      }

      return _ret;
  }

    /**
     * No-argument GETCONTENTLENGTH overload: the object goes IN and only the integer result comes
     * back, 0 for SQL NULL.
     */
    Integer _getContentLength() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTLENGTH"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The block text differs from the overload above only by the missing third argument, which
      // selects the other PL/SQL overload.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETCONTENTLENGTH"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }

  /**
   * Reads the description through the GETDESCRIPTION function rather than slot 0, returning null
   * for SQL NULL; slot 0 is not updated.
   */
  String getDescription() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETDESCRIPTION"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETDESCRIPTION(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The database value may differ from slot 0 if this instance was changed locally after it
      // was fetched.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETDESCRIPTION"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETDESCRIPTION(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Reads the format through GETFORMAT rather than slot 2, returning null for SQL NULL; slot 2 is
   * not updated.
   */
  String getFormat() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETFORMAT"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Only the returned string carries the value; nothing is cached.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETFORMAT"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Asks GETFRAMERATE instead of reading slot 8; NULL comes back as 0, and slot 8 is not updated.
   */
  Integer fetchFrameRate() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMERATE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFRAMERATE(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // getInt reports SQL NULL as 0, and no wasNull check follows here.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMERATE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFRAMERATE(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Asks GETFRAMERESOLUTION instead of reading slot 7; NULL comes back as 0, and slot 7 is not
   * updated.
   */
  Integer fetchFrameResolution() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMERESOLUTION"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFRAMERESOLUTION(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The result is boxed directly, so a NULL resolution reads as 0.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMERESOLUTION"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFRAMERESOLUTION(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Runs GETFRAMESIZE with the object IN OUT at :1 and two OUT-only integers named RETWIDTH and
   * RETHEIGHT, written to _width[0] and _height[0]. It returns the object as the procedure left
   * it, as a new OrdVideo.
   */
  OrdVideo getFrameSize(Integer[] _width, Integer[] _height) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMESIZE"
      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .GETFRAMESIZE(RETWIDTH => :2 ,RETHEIGHT => :3 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter(2, Types.INTEGER);  // _width
      stmt.registerOutParameter(3, Types.INTEGER);  // _height
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      // wasNull reports on the last value read, so it must be checked right after each getInt. A
      // NULL width therefore ends up as null rather than 0. Example: width 640 and height NULL
      // yield _width[0] = 640 and _height[0] = null.
      _width[0] = new Integer( stmt.getInt(2));  // _width
      if(stmt.wasNull())
	_width[0] = null;
      // Reading height before checking width would make the width check report on height instead.
      _height[0] = new Integer( stmt.getInt(3));  // _height
      if(stmt.wasNull())
	_height[0]  = null;
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry repeats the same read-then-check order for both dimensions.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETFRAMESIZE"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .GETFRAMESIZE(RETWIDTH => :2 ,RETHEIGHT => :3 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter(2, Types.INTEGER);  // _width
	  stmt.registerOutParameter(3, Types.INTEGER);  // _height
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _width[0] = new Integer( stmt.getInt(2));  // _width
	  if(stmt.wasNull())
	    _width[0] = null;
	  _height[0] = new Integer( stmt.getInt(3));  // _height
	  if(stmt.wasNull())
	    _height[0]  = null;
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  
  /**
   * Reads the MIME type through GETMIMETYPE rather than slot 3, returning null for SQL NULL.
   */
  String getMimeType() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETMIMETYPE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Slot 3 is left as it was.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETMIMETYPE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Asks GETNUMBEROFCOLORS instead of reading slot 12; NULL comes back as 0.
   */
  Integer fetchNumberOfColors() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETNUMBEROFCOLORS"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFCOLORS(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Boxed from getInt with no wasNull check.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETNUMBEROFCOLORS"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFCOLORS(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Asks GETNUMBEROFFRAMES instead of reading slot 10; NULL comes back as 0.
   */
  Integer fetchNumberOfFrames() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETNUMBEROFFRAMES"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFFRAMES(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The value is not written back to slot 10.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETNUMBEROFFRAMES"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFFRAMES(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls GETSOURCE and returns its VARCHAR. Unlike get_Source, which returns the OrdSource from
   * slot 1, this yields a string.
   */
  String _getSource() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // null for SQL NULL.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls GETSOURCELOCATION with the object IN and returns the string result, null for SQL NULL.
   */
  String getSourceLocation() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCELOCATION"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The object sent is built from this instance's current slots, including the OrdSource in
      // slot 1.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCELOCATION"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls GETSOURCENAME with the object IN and returns the string result, null for SQL NULL.
   */
  String getSourceName() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCENAME"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Nothing in this instance changes.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCENAME"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls GETSOURCEOBJECT and converts the returned ORDSYS.ORDSOURCE STRUCT through OrdSource's
   * factory. Slot 1 is neither read nor updated by this method.
   */
  OrdSource fetchSourceObject() throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdSource _ret = null;
    OrdVideoBase self = this;
    try { 
	Connection conn = getConnection();
      // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCEOBJECT"
      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 := :2 .GETSOURCEOBJECT(); END;");
      // The out-parameter is registered under ORDSYS.ORDSOURCE rather than _SQL_NAME, because the
      // function returns the source type.
      stmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDSOURCE");  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The factory passed here must match the registered type name, or the conversion fails.
      _ret = (OrdSource) stmt.getORAData(1, OrdSource.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// Only the retry path needs a new connection local, since the first one was scoped to the try
	// block.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCEOBJECT"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 := :2 .GETSOURCEOBJECT(); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDSOURCE");  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = (OrdSource) stmt.getORAData(1, OrdSource.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls GETSOURCETYPE with the object IN and returns the string result, null for SQL NULL.
   */
  String getSourceType() throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCETYPE"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // The value is returned only; nothing is cached.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETSOURCETYPE"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Returns the result of GETUPDATETIME as a Timestamp read from the TIMESTAMP out-parameter; the
   * object is passed IN.
   */
  Timestamp getUpdateTime() throws SQLException
  {
    Timestamp _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETUPDATETIME"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
      stmt.registerOutParameter(1, OracleTypes.TIMESTAMP);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // getTimestamp returns null for SQL NULL.
      _ret = stmt.getTimestamp(1);  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETUPDATETIME"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
	  stmt.registerOutParameter(1, OracleTypes.TIMESTAMP);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = stmt.getTimestamp(1);  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Asks GETVIDEODURATION instead of reading slot 9; NULL comes back as 0.
   */
  Integer fetchVideoDuration() throws SQLException
  {
    Integer _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    try
    {
      // @plsql.block = "ORDSYS.ORDVIDEO.GETVIDEODURATION"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETVIDEODURATION(); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.executeUpdate();
      // Boxed from getInt, so the result is never null.
      _ret = new Integer( stmt.getInt(1));  // _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.GETVIDEODURATION"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETVIDEODURATION(); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Runs IMPORT with the object IN OUT at :1 and _source[0] IN OUT raw at :2. It returns the
   * object as IMPORT left it and replaces _source[0]; this instance keeps its old slot values.
   */
  OrdVideo _importData(byte[][] _source) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.IMPORT"
      stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .IMPORT(:2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 2, _source[0 ]);  // _source
      stmt.executeUpdate();
      // The imported state is only in this returned object; a caller that keeps using this
      // instance sees the old slots.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      _source[0 ] = stmt.getBytes(2);  // _source
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The second attempt, when allowed, imports again with the same _source value.
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.IMPORT"
	  stmt = (OracleCallableStatement) conn.prepareCall("BEGIN :1 .IMPORT(:2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 2, _source[0 ]);  // _source
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _source[0 ] = stmt.getBytes(2);  // _source
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls the static ORDSYS.ORDVIDEO.IMPORTFROM procedure with five arguments. _source[0] and
   * _blob[0] are IN OUT and are replaced after the call, while the three strings are IN only. No
   * object is bound, so this instance supplies only the connection.
   */
  void _importFrom(byte[][] _source, BLOB[] _blob, String _srcType, 
		  String _srcLoc, String _srcExt) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.IMPORTFROM(:1 ," + 
					     ":2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 1, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 1, _source[0 ]);  // _source
      stmt.registerOutParameter( 2, OracleTypes.BLOB);  // _blob
      if (_blob[0] == null)
	stmt.setNull( 2, OracleTypes.BLOB);  // _blob
      else
	stmt.setBLOB( 2, _blob[0 ]);  // _blob
      setString(stmt, 3, _srcType);
      setString(stmt, 4, _srcLoc);
      setString(stmt, 5, _srcExt);
      stmt.executeUpdate();
      // Both holders are overwritten with what the procedure left, the raw value first.
      _source[0 ] = stmt.getBytes(1);  // _source
      // _blob[0] receives the BLOB locator from :2, which may differ from the one passed in.
      _blob[0 ] = stmt.getBLOB(2);  // _blob
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.IMPORTFROM(:1 ," + 
						 ":2 ,:3 ,:4 ,:5 ); END;");
	  stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 1, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 1, _source[0 ]);  // _source
	  stmt.registerOutParameter( 2, OracleTypes.BLOB);  // _blob
	  if (_blob[0] == null)
	    stmt.setNull( 2, OracleTypes.BLOB);  // _blob
	  else
	    stmt.setBLOB( 2, _blob[0 ]);  // _blob
	  setString(stmt, 3, _srcType);
	  setString(stmt, 4, _srcLoc);
	  setString(stmt, 5, _srcExt);
	  stmt.executeUpdate();
	  _source[0 ] = stmt.getBytes(1);  // _source
	  _blob[0 ] = stmt.getBLOB(2);  // _blob
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
  }
  
  /**
   * Seven-argument form of the static IMPORTFROM. Besides the five arguments of the other form,
   * placeholders 6 and 7 are OUT-only VARCHARs delivered into _p9[0] and _p10[0]. All four holder
   * arrays must have at least one element.
   */
  void _importFrom(byte[][] _source, BLOB[] _blob, String _srcType, 
		  String _srcLoc, String _srcExt, String[] _p9, String[] _p10) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.IMPORTFROM(:1 ," + 
					     ":2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;");
      stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 1, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 1, _source[0 ]);  // _source
      stmt.registerOutParameter( 2, OracleTypes.BLOB);  // _blob
      if (_blob[0] == null)
	stmt.setNull( 2, OracleTypes.BLOB);  // _blob
      else
	stmt.setBLOB( 2, _blob[0 ]);  // _blob
      setString(stmt, 3, _srcType);
      setString(stmt, 4, _srcLoc);
      setString(stmt, 5, _srcExt);
      // Registered without a bound value, so the incoming contents of _p9 and _p10 are ignored.
      stmt.registerOutParameter(6, OracleTypes.VARCHAR);  // _p9
      stmt.registerOutParameter(7, OracleTypes.VARCHAR);  // _p10
      stmt.executeUpdate();
      _source[0 ] = stmt.getBytes(1);  // _source
      _blob[0 ] = stmt.getBLOB(2);  // _blob
      // Strings read here are null for SQL NULL.
      _p9[0 ] = stmt.getString(6);  // _p9
      _p10[0 ] = stmt.getString(7);  // _p10
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN ORDSYS.ORDVIDEO.IMPORTFROM(:1 ," + 
						 ":2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;");
	  stmt.registerOutParameter( 1, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 1, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 1, _source[0 ]);  // _source
	  stmt.registerOutParameter( 2, OracleTypes.BLOB);  // _blob
	  if (_blob[0] == null)
	    stmt.setNull( 2, OracleTypes.BLOB);  // _blob
	  else
	    stmt.setBLOB( 2, _blob[0 ]);  // _blob
	  setString(stmt, 3, _srcType);
	  setString(stmt, 4, _srcLoc);
	  setString(stmt, 5, _srcExt);
	  stmt.registerOutParameter(6, OracleTypes.VARCHAR);  // _p9
	  stmt.registerOutParameter(7, OracleTypes.VARCHAR);  // _p10
	  stmt.executeUpdate();
	  _source[0 ] = stmt.getBytes(1);  // _source
	  _blob[0 ] = stmt.getBLOB(2);  // _blob
	  _p9[0 ] = stmt.getString(6);  // _p9
	  _p10[0 ] = stmt.getString(7);  // _p10
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
  }
  
    /**
     * Member IMPORTFROM: the object IN OUT at :1, _source[0] IN OUT raw, then the type, location
     * and _srcName strings. It returns the object as the procedure left it.
     */
    OrdVideo _importFrom( byte[][] _source, String _srcType, 
                          String _srcLoc, String _srcName) throws SQLException
    {
        OracleCallableStatement stmt = null;
        
        OrdVideo _ret = null;
        try { 
            Connection conn = getConnection();
            OrdVideo self = (OrdVideo) this;
            // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
            stmt = (OracleCallableStatement) 
                conn.prepareCall("BEGIN :1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;");
            stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
            if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
            else { stmt.setORAData(1, self); }
            stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
            if (_source[0] == null)
                stmt.setNull( 2, OracleTypes.RAW);  // _source
            else
                stmt.setBytes( 2, _source[0 ]);  // _source
            setString(stmt, 3, _srcType);
            setString(stmt, 4, _srcLoc);
            setString(stmt, 5, _srcName);
            stmt.executeUpdate();
            // The returned object, not this one, carries the imported state.
            _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
            _source[0 ] = stmt.getBytes(2);  // _source
            
            try{
                stmt.close();
            }
            catch( Exception exn )
                {}// Do nothing
            
        }catch(SQLException exn1 )
            {
                
                if (stmt == null) throw exn1;
                try{
                    stmt.close();
                    if (__dataSource != null)
                    {
                        Connection conn = getConnection();
                        OrdVideo self = (OrdVideo) this;
                        // @plsql.block = "ORDSYS.ORDVIDEO.IMPORTFROM"
                        stmt = (OracleCallableStatement) 
                            conn.prepareCall("BEGIN :1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;");
                        stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
                        if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
                        else { stmt.setORAData(1, self); }
                        stmt.registerOutParameter( 2, OracleTypes.RAW);  // _source
                        if (_source[0] == null)
                            stmt.setNull( 2, OracleTypes.RAW);  // _source
                        else
                            stmt.setBytes( 2, _source[0 ]);  // _source
                        setString(stmt, 3, _srcType);
                        setString(stmt, 4, _srcLoc);
                        setString(stmt, 5, _srcName);
                        stmt.executeUpdate();
                        _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
                        _source[0 ] = stmt.getBytes(2);  // _source
                        
                        try{
                            stmt.close();
                        }
                        catch( Exception exn )
                            {}// Do nothing
                        return _ret;
                    }
                    else
                        throw exn1;
                    
                }catch(SQLException exn2 ) 
                {
                    stmt.close();
                    throw exn1;  // Throw the original exception - not the new one
                }
                
            }return _ret;
            
    }
  /**
   * Calls the static function ORDSYS.ORDVIDEO.INIT, which takes no arguments, and returns its
   * result as a new OrdVideo. Neither this object nor its slots are sent, so only the connection
   * is used.
   */
  OrdVideo initEmpty() throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.INIT"
      stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDVIDEO.INIT(); END;");
      // Only the result placeholder exists, so nothing is bound.
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	// The retry prepares the same argument-less call again.
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.INIT"
	  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDVIDEO.INIT(); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls ISLOCAL on the object and returns the result as a Java boolean. The PL/SQL result passes
   * through SYS.SQLJUTL.BOOL2INT so it can come back as a number through a BIT out-parameter.
   * Every path either assigns the result or throws, so the initial false is not returned on its
   * own.
   */
  boolean isLocal() throws SQLException
  {
      boolean _ret = false;
      OrdVideoBase self = this;
      OracleCallableStatement stmt = null;
      try
      {
          // @plsql.block = "ORDSYS.ORDVIDEO.ISLOCAL"
          stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
          // The out-parameter is a BIT because the block converts the boolean to a number before
          // returning it.
          stmt.registerOutParameter(1, Types.BIT);  // _ret
          if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
          	else { stmt.setORAData(2, self); }
          stmt.executeUpdate();
          _ret = stmt.getBoolean(1);  // _ret

          try{
              stmt.close();
          }
          catch( Exception exn )
          {}// Do nothing

      }catch(SQLException exn1 )
      {

          if (stmt == null) throw exn1;
          try{
              stmt.close();
              if (__dataSource != null)
              {
                  // @plsql.block = "ORDSYS.ORDVIDEO.ISLOCAL"
                  stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
                  stmt.registerOutParameter(1, Types.BIT);  // _ret
                  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
                  else { stmt.setORAData(2, self); }
                  stmt.executeUpdate();
                  _ret = stmt.getBoolean(1);  // _ret

                  try{
                      stmt.close();
                  }
                  catch( Exception exn )
                  {}// Do nothing
              }
              else
                  throw exn1;

          }catch(SQLException exn2 ) 
          {
              stmt.close();
              throw exn1;  // Throw the original exception - not the new one
          }

      }

      return _ret;
  }
  
  /**
   * Calls OPENSOURCE with the object IN at :2, _filename as a plain IN raw at :3 and an OUT-only
   * raw at :4 that fills _opmode[0]. Only _opmode and _opendImage need holder arrays; _filename is
   * passed directly and may be null. _opendImage[0] receives this instance.
   */
  Integer _openSource( byte[] _filename, byte[][] _opmode, 
				   OrdVideo[] _opendImage) throws SQLException
  {
    Integer _ret = null;
    OrdVideo self = (OrdVideo) this;
    
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.OPENSOURCE"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ," + 
					     ":4 ); END;");
      stmt.registerOutParameter(1, Types.INTEGER);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      if (_filename == null)
	stmt.setNull( 3, OracleTypes.RAW);  // _filename
      else
	stmt.setBytes( 3, _filename);  // _filename
      // Placeholder 4 is registered but not bound, so the incoming value of _opmode[0] is ignored.
      stmt.registerOutParameter( 4, OracleTypes.RAW);  // _opmode
      stmt.executeUpdate();
      // getInt reports SQL NULL as 0.
      _ret = new Integer( stmt.getInt(1));  // _ret
      _opmode[0 ] = stmt.getBytes(4);  // _opmode
      // Receives this instance, because the object went IN only and nothing was read back for it.
      _opendImage[0] = self;  // self
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.OPENSOURCE"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ," + 
						 ":4 ); END;");
	  stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  if (_filename == null)
	    stmt.setNull( 3, OracleTypes.RAW);  // _filename
	  else
	    stmt.setBytes( 3, _filename);  // _filename
	  stmt.registerOutParameter( 4, OracleTypes.RAW);  // _opmode
	  stmt.executeUpdate();
	  _ret = new Integer( stmt.getInt(1));  // _ret
	  _opmode[0 ] = stmt.getBytes(4);  // _opmode
	  _opendImage[0] = self;  // self
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Calls PROCESSSOURCECOMMAND with the object IN at :2, _source[0] IN OUT raw, the command and
   * its arguments as strings, and an OUT-only raw at :6 for _output[0]. It returns the raw result
   * of :1; self_new[0] receives this instance, since the object itself is not read back.
   */
  byte[] _processSourceCommand( byte[][] _source, 
				    String _cmd, String _cmdArgs, 
				    byte[][] _output, 
				    OrdVideo[] self_new) throws SQLException
  {
    byte[] _ret = null;
    OrdVideo self = (OrdVideo) this;
    
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.PROCESSSOURCECOMMAND"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ," + 
					     ":4 ,:5 ,:6 ); END;");
      stmt.registerOutParameter(1, OracleTypes.RAW);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 3, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 3, _source[0 ]);  // _source
      setString(stmt, 4, _cmd);
      setString(stmt, 5, _cmdArgs);
      // Registered without a bound value, so _output is OUT-only and its incoming element is
      // ignored.
      stmt.registerOutParameter( 6, OracleTypes.RAW);  // _output
      stmt.executeUpdate();
      // The raw result may be null when the function returns NULL.
      _ret = stmt.getBytes(1);  // _ret
      _source[0 ] = stmt.getBytes(3);  // _source
      _output[0 ] = stmt.getBytes(6);  // _output
      // Receives this same instance, not an updated copy.
      self_new[0] = self;  // self
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.PROCESSSOURCECOMMAND"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ," + 
						 ":4 ,:5 ,:6 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.RAW);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 3, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 3, _source[0 ]);  // _source
	  setString(stmt, 4, _cmd);
	  setString(stmt, 5, _cmdArgs);
	  stmt.registerOutParameter( 6, OracleTypes.RAW);  // _output
	  stmt.executeUpdate();
	  _ret = stmt.getBytes(1);  // _ret
	  _source[0 ] = stmt.getBytes(3);  // _source
	  _output[0 ] = stmt.getBytes(6);  // _output
	  self_new[0] = self;  // self
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  /**
   * Same binding layout as _processSourceCommand, running PROCESSVIDEOCOMMAND instead.
   */
  byte[] _processVideoCommand( byte[][] _source, String _cmd, 
			     String _cmdArgs, byte[][] _output, OrdVideo[] self_new) throws SQLException
  {
    byte[] _ret = null;
    
    OracleCallableStatement stmt = null;
    
    OrdVideo self = (OrdVideo) this;
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.PROCESSVIDEOCOMMAND"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN :1 := :2 .PROCESSVIDEOCOMMAND(:3 ," + 
					     ":4 ,:5 ,:6 ); END;");
      stmt.registerOutParameter(1, OracleTypes.RAW);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
      if (_source[0] == null)
	stmt.setNull( 3, OracleTypes.RAW);  // _source
      else
	stmt.setBytes( 3, _source[0 ]);  // _source
      setString(stmt, 4, _cmd);
      setString(stmt, 5, _cmdArgs);
      stmt.registerOutParameter( 6, OracleTypes.RAW);  // _output
      stmt.executeUpdate();
      // The raw result is read first, then the IN OUT source and the OUT-only output.
      _ret = stmt.getBytes(1);  // _ret
      _source[0 ] = stmt.getBytes(3);  // _source
      _output[0 ] = stmt.getBytes(6);  // _output
      self_new[0] = self;  // self
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.PROCESSVIDEOCOMMAND"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN :1 := :2 .PROCESSVIDEOCOMMAND(:3 ," + 
						 ":4 ,:5 ,:6 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.RAW);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
	  if (_source[0] == null)
	    stmt.setNull( 3, OracleTypes.RAW);  // _source
	  else
	    stmt.setBytes( 3, _source[0 ]);  // _source
	  setString(stmt, 4, _cmd);
	  setString(stmt, 5, _cmdArgs);
	  stmt.registerOutParameter( 6, OracleTypes.RAW);  // _output
	  stmt.executeUpdate();
	  _ret = stmt.getBytes(1);  // _ret
	  _source[0 ] = stmt.getBytes(3);  // _source
	  _output[0 ] = stmt.getBytes(6);  // _output
	  self_new[0] = self;  // self
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  
  
  /**
   * Reads part of the comments through READFROMCOMMENTS with the named OFFSET and AMOUNT
   * arguments, binding SQL NULL for null values, and returns the VARCHAR. Example: offset 1 and
   * amount 100 are sent as OFFSET => 1, AMOUNT => 100.
   */
  String readFromComments( Integer _offset, Integer _amount) throws SQLException
  {
    String _ret = null;
    OrdVideoBase self = this;
    
    OracleCallableStatement stmt = null;
    
    try { 
      // @plsql.block = "ORDSYS.ORDVIDEO.READFROMCOMMENTS"
      stmt = (OracleCallableStatement) 
	     getConnection().prepareCall("BEGIN :1 := :2 .READFROMCOMMENTS(OFFSET => :3 ," + 
					     "AMOUNT => :4 ); END;");
      stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
      if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(2, self); }
      // Named notation makes the order of these binds irrelevant to the PL/SQL parameter order.
      if(_offset == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _offset.intValue());
      if(_amount == null)
	stmt.setNull(4, OracleTypes.INTEGER);
      else
	stmt.setInt(4, _amount.intValue());
      stmt.executeUpdate();
      // Returns null for SQL NULL.
      _ret = stmt.getString(1);
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  // @plsql.block = "ORDSYS.ORDVIDEO.READFROMCOMMENTS"
	  stmt = (OracleCallableStatement) 
		 getConnection().prepareCall("BEGIN :1 := :2 .READFROMCOMMENTS(OFFSET => :3 ," + 
						 "AMOUNT => :4 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.VARCHAR);  // _ret
	  if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(2, self); }
	  if(_offset == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _offset.intValue());
	  if(_amount == null)
	    stmt.setNull(4, OracleTypes.INTEGER);
	  else
	    stmt.setInt(4, _amount.intValue());
	  stmt.executeUpdate();
	  _ret = stmt.getString(1);
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }
    
    return _ret;
  }
  
  /**
   * Runs READFROMSOURCE with the object IN OUT at :1, _tempfile[0] IN OUT raw, _temploc as a plain
   * IN integer, _buffer[0] as an IN OUT integer and an OUT-only raw at :5 for _array[0]. The names
   * are used as they stand: the integer argument is _temploc and the byte output is _array.
   */
  OrdVideo _readFromSource(byte[][] _tempfile, Integer _temploc, Integer[]  _buffer, byte[][] _array) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
	Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.READFROMSOURCE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _tempfile
      if (_tempfile[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _tempfile
      else
	stmt.setBytes( 2, _tempfile[0 ]);  // _tempfile
      if(_temploc == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _temploc.intValue());
      // Placeholder 4 is both registered and bound, making _buffer[0] IN OUT; a null element binds
      // INTEGER NULL.
      stmt.registerOutParameter(4, OracleTypes.INTEGER);  // _buffer
      if(_buffer[0] == null)
	stmt.setNull(4, OracleTypes.INTEGER);
      else
	stmt.setInt(4, _buffer[0].intValue());
      stmt.registerOutParameter( 5, OracleTypes.RAW);  // _array
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      _tempfile[0 ] = stmt.getBytes(2);  // _tempfile
      // The wasNull check must follow this getInt directly; it turns a NULL into null instead of
      // 0.
      _buffer[0] = new Integer( stmt.getInt(4));  // _buffer
      if(stmt.wasNull())
	_buffer[0] = null;
      // Read after the wasNull check so that the check still refers to placeholder 4.
      _array[0 ] = stmt.getBytes(5);  // _array
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
    
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.READFROMSOURCE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _tempfile
	  if (_tempfile[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _tempfile
	  else
	    stmt.setBytes( 2, _tempfile[0 ]);  // _tempfile
	  if(_temploc == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _temploc.intValue());
	  stmt.registerOutParameter(4, OracleTypes.INTEGER);  // _buffer
	  if(_buffer[0] == null)
	    stmt.setNull(4, OracleTypes.INTEGER);
	  else
	    stmt.setInt(4, _buffer[0].intValue());
	  stmt.registerOutParameter( 5, OracleTypes.RAW);  // _array
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _tempfile[0 ] = stmt.getBytes(2);  // _tempfile
	  _buffer[0] = new Integer( stmt.getInt(4));  // _buffer
	  if(stmt.wasNull())
	    _buffer[0] = null;
	  _array[0 ] = stmt.getBytes(5);  // _array
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETDESCRIPTION with USER_DESCRIPTION bound from _description and returns the updated
   * object. Unlike set_Description, it goes to the database and leaves slot 0 of this instance
   * unchanged.
   */
  OrdVideo applyDescription(String _description) 
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETDESCRIPTION"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETDESCRIPTION(USER_DESCRIPTION => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      setString(stmt, 2, _description);
      stmt.executeUpdate();
      // The new description is only in the returned object.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETDESCRIPTION"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETDESCRIPTION(USER_DESCRIPTION => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  setString(stmt, 2, _description);
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETFORMAT with KNOWNFORMAT bound from _format, returning the updated object; slot 2 of
   * this instance stays as it was.
   */
  OrdVideo applyFormat(String _format) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETFORMAT"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETFORMAT(KNOWNFORMAT => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      setString(stmt, 2, _format);
      stmt.executeUpdate();
      // A null _format was sent as VARCHAR NULL through setString.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETFORMAT"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETFORMAT(KNOWNFORMAT => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  setString(stmt, 2, _format);
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Not the slot setter: it runs SETFRAMERATE with KNOWNFRAMERATE and returns a new OrdVideo,
   * while set_FrameRate writes slot 8 locally. A null argument binds SQL NULL.
   */
  OrdVideo setFrameRate(Integer _frameRate) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMERATE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETFRAMERATE(KNOWNFRAMERATE => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // Unboxed only when non-null; null becomes INTEGER NULL.
      if(_frameRate == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _frameRate.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMERATE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETFRAMERATE(KNOWNFRAMERATE => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_frameRate == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _frameRate.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Database counterpart of set_FrameResolution: runs SETFRAMERESOLUTION with KNOWNFRAMERESOLUTION
   * and returns the updated object, leaving slot 7 unchanged.
   */
  OrdVideo setFrameResolution(Integer _resolution) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMERESOLUTION"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETFRAMERESOLUTION(KNOWNFRAMERESOLUTION => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // null becomes INTEGER NULL instead of being unboxed.
      if(_resolution == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _resolution.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMERESOLUTION"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETFRAMERESOLUTION(KNOWNFRAMERESOLUTION => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_resolution == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _resolution.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Sends KNOWNWIDTH and KNOWNHEIGHT to SETFRAMESIZE. Each null binds SQL NULL independently, so
   * for example width 640 with height null sends 640 and NULL. Slots 5 and 6 of this instance stay
   * as they were.
   */
  OrdVideo setFrameSize(Integer _w, Integer _h) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMESIZE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETFRAMESIZE(KNOWNWIDTH => :2 ,KNOWNHEIGHT => :3 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // Width and height are checked separately, so one may be null while the other is sent.
      if(_w == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _w.intValue());
      if(_h == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _h.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETFRAMESIZE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETFRAMESIZE(KNOWNWIDTH => :2 ,KNOWNHEIGHT => :3 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_w == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _w.intValue());
	  if(_h == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _h.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  
  
  /**
   * Runs the argument-less SETLOCAL procedure on the object IN OUT; the change exists only in the
   * returned OrdVideo.
   */
  OrdVideo applyLocal() throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETLOCAL"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETLOCAL(); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.executeUpdate();
      // This instance is not marked; only the returned object carries the change.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETLOCAL"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETLOCAL(); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETMIMETYPE with MIME bound from _mime and returns the updated object; slot 3 here is
   * unchanged.
   */
  OrdVideo applyMimeType(String _mime) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETMIMETYPE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // Goes through setString, so a null MIME type is sent as VARCHAR NULL.
      setString(stmt, 2, _mime);
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETMIMETYPE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  setString(stmt, 2, _mime);
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETNUMBEROFCOLORS with KNOWNNUMBEROFCOLORS, returning the updated object;
   * set_NumberOfColors is the local slot-12 setter.
   */
  OrdVideo setNumberOfColors(Integer _ncolors) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETNUMBEROFCOLORS"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETNUMBEROFCOLORS(KNOWNNUMBEROFCOLORS => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // null is sent as INTEGER NULL.
      if(_ncolors == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _ncolors.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETNUMBEROFCOLORS"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETNUMBEROFCOLORS(KNOWNNUMBEROFCOLORS => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_ncolors == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _ncolors.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETNUMBEROFFRAMES with KNOWNNUMBEROFFRAMES, returning the updated object;
   * set_NumberOfFrames is the local slot-10 setter.
   */
  OrdVideo setNumberOfFrames(Integer _nframes) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETNUMBEROFFRAMES"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETNUMBEROFFRAMES(KNOWNNUMBEROFFRAMES => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // null is sent as INTEGER NULL.
      if(_nframes == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _nframes.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETNUMBEROFFRAMES"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETNUMBEROFFRAMES(KNOWNNUMBEROFFRAMES => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_nframes == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _nframes.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Sends ten values positionally to SETKNOWNATTRIBUTES at :2 to :11, in this order: format,
   * width, height, resolution, frame rate, duration, frame count, compression type, colors and bit
   * rate. Strings go through setString and each Integer binds SQL NULL when null, so any of them
   * may be null. It returns the object as the procedure left it.
   */
  OrdVideo _setKnownAttributes( String _fmt, Integer _w, Integer 
				       _h, Integer _resolution, Integer _frameRate, Integer 
				       _duration, Integer _nframes, String _compressionType, 
				       Integer _ncolors, Integer _bitrate) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETKNOWNATTRIBUTES"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETKNOWNATTRIBUTES(:2 ,:3 ,:4 ," + 
				  ":5 ,:6 ,:7 ,:8 ,:9 ,:10 ,:11 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // Positions must match the PL/SQL parameter order, since no names are given; shifting one
      // index would send a value to the wrong attribute.
      setString(stmt, 2, _fmt);
      if(_w == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _w.intValue());
      if(_h == null)
	stmt.setNull(4, OracleTypes.INTEGER);
      else
	stmt.setInt(4, _h.intValue());
      if(_resolution == null)
	stmt.setNull(5, OracleTypes.INTEGER);
      else
	stmt.setInt(5, _resolution.intValue());
      if(_frameRate == null)
	stmt.setNull(6, OracleTypes.INTEGER);
      else
	stmt.setInt(6, _frameRate.intValue());
      if(_duration == null)
	stmt.setNull(7, OracleTypes.INTEGER);
      else
	stmt.setInt(7, _duration.intValue());
      if(_nframes == null)
	stmt.setNull(8, OracleTypes.INTEGER);
      else
	stmt.setInt(8, _nframes.intValue());
      setString(stmt, 9, _compressionType);
      if(_ncolors == null)
	stmt.setNull(10, OracleTypes.INTEGER);
      else
	stmt.setInt(10, _ncolors.intValue());
      if(_bitrate == null)
	stmt.setNull(11, OracleTypes.INTEGER);
      else
	stmt.setInt(11, _bitrate.intValue());
      stmt.executeUpdate();
      // None of the ten values is written into this instance's slots.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETKNOWNATTRIBUTES"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETKNOWNATTRIBUTES(:2 ,:3 ,:4 ," + 
					  ":5 ,:6 ,:7 ,:8 ,:9 ,:10 ,:11 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  setString(stmt, 2, _fmt);
	  if(_w == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _w.intValue());
	  if(_h == null)
	    stmt.setNull(4, OracleTypes.INTEGER);
	  else
	    stmt.setInt(4, _h.intValue());
	  if(_resolution == null)
	    stmt.setNull(5, OracleTypes.INTEGER);
	  else
	    stmt.setInt(5, _resolution.intValue());
	  if(_frameRate == null)
	    stmt.setNull(6, OracleTypes.INTEGER);
	  else
	    stmt.setInt(6, _frameRate.intValue());
	  if(_duration == null)
	    stmt.setNull(7, OracleTypes.INTEGER);
	  else
	    stmt.setInt(7, _duration.intValue());
	  if(_nframes == null)
	    stmt.setNull(8, OracleTypes.INTEGER);
	  else
	    stmt.setInt(8, _nframes.intValue());
	  setString(stmt, 9, _compressionType);
	  if(_ncolors == null)
	    stmt.setNull(10, OracleTypes.INTEGER);
	  else
	    stmt.setInt(10, _ncolors.intValue());
	  if(_bitrate == null)
	    stmt.setNull(11, OracleTypes.INTEGER);
	  else
	    stmt.setInt(11, _bitrate.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETPROPERTIES with the object IN OUT and _obj[0] as an IN OUT raw. It returns the object
   * as the procedure left it and replaces _obj[0].
   */
  OrdVideo _setProperties(byte[][] _obj) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETPROPERTIES"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETPROPERTIES(:2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _obj
      if (_obj[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _obj
      else
	stmt.setBytes( 2, _obj[0 ]);  // _obj
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      // _obj[0] is replaced by the raw value the procedure left.
      _obj[0 ] = stmt.getBytes(2);  // _obj
      
      try{
	stmt.close();
      }     
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETPROPERTIES"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETPROPERTIES(:2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _obj
	  if (_obj[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _obj
	  else
	    stmt.setBytes( 2, _obj[0 ]);  // _obj
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _obj[0 ] = stmt.getBytes(2);  // _obj
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
            {}// Do nothing
	  
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Two-argument SETPROPERTIES overload. The Java boolean is sent through setBoolean and passed
   * through SYS.SQLJUTL.INT2BOOL inside the block, which turns it into the boolean that
   * SETPROPERTIES receives.
   */
  OrdVideo _setProperties(byte[][] _obj, boolean _doFormatSupport) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETPROPERTIES"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETPROPERTIES(:2 ,SYS.SQLJUTL.INT2BOOL(:3 ));" + 
				  " END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _obj
      if (_obj[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _obj
      else
	stmt.setBytes( 2, _obj[0 ]);  // _obj
      // A primitive boolean cannot be null, so no NULL branch is needed.
      stmt.setBoolean(3,  _doFormatSupport ); 
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      // Read after the object, from its own index.
      _obj[0 ] = stmt.getBytes(2);  // _obj
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETPROPERTIES"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETPROPERTIES(:2 ,SYS.SQLJUTL.INT2BOOL(:3 ));" + 
					  " END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _obj
	  if (_obj[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _obj
	  else
	    stmt.setBytes( 2, _obj[0 ]);  // _obj
	  stmt.setBoolean(3,  _doFormatSupport ); 
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _obj[0 ] = stmt.getBytes(2);  // _obj
	  

	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
          {}// Do nothing
	  
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETSOURCE with the named SOURCE_TYPE, SOURCE_LOCATION and SOURCE_NAME arguments; nulls
   * bind SQL NULL. The returned object carries the new source, while slot 1 here keeps the old
   * OrdSource.
   */
  OrdVideo applySource(String _srcType, String _srcLocation, 
		    String _srcName) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETSOURCE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ," + 
				  "SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      setString(stmt, 2, _srcType);
      setString(stmt, 3, _srcLocation);
      setString(stmt, 4, _srcName);
      stmt.executeUpdate();
      // The returned object's slot 1 holds whatever source the procedure set.
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETSOURCE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ," + 
					  "SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  setString(stmt, 2, _srcType);
	  setString(stmt, 3, _srcLocation);
	  setString(stmt, 4, _srcName);
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETUPDATETIME with t, binding TIMESTAMP NULL when t is null, and returns the updated
   * object.
   */
  OrdVideo _setUpdateTime(Timestamp t) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETUPDATETIME"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // A null Timestamp becomes TIMESTAMP NULL rather than being handed to setTimestamp.
      if (t == null)
	stmt.setNull( 2, java.sql.Types.TIMESTAMP);  // t
      else
	stmt.setTimestamp( 2, t);  // t
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETUPDATETIME"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if (t == null)
	    stmt.setNull( 2, java.sql.Types.TIMESTAMP);  // t
	  else
	    stmt.setTimestamp( 2, t);  // t
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs SETVIDEODURATION with KNOWNVIDEODURATION and returns the updated object;
   * set_VideoDuration is the local slot-9 setter.
   */
  OrdVideo setVideoDuration(Integer _duration) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.SETVIDEODURATION"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .SETVIDEODURATION(KNOWNVIDEODURATION => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // null is sent as INTEGER NULL.
      if(_duration == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _duration.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.SETVIDEODURATION"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .SETVIDEODURATION(KNOWNVIDEODURATION => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_duration == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _duration.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Runs TRIMCOMMENTS with NEWLEN taken from _nBytes and returns the updated object; null binds
   * SQL NULL.
   */
  OrdVideo trimComments(Integer _nBytes) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.TRIMCOMMENTS"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .TRIMCOMMENTS(NEWLEN => :2 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      // Named notation ties _nBytes to NEWLEN regardless of position.
      if(_nBytes == null)
	stmt.setNull(2, OracleTypes.INTEGER);
      else
	stmt.setInt(2, _nBytes.intValue());
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.TRIMCOMMENTS"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .TRIMCOMMENTS(NEWLEN => :2 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  if(_nBytes == null)
	    stmt.setNull(2, OracleTypes.INTEGER);
	  else
	    stmt.setInt(2, _nBytes.intValue());
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  
  /**
   * Calls the TRIMSOURCE function with the object IN at :2, _source[0] as an IN OUT raw and
   * _newLength as an IN integer, and returns the integer result, 0 for SQL NULL. _opendObj[0]
   * receives this instance.
   */
  Integer _trimSource( byte[][] _source, Integer _newLength, OrdVideo[] _opendObj) throws SQLException
  {
    Integer _ret = null;
      OrdVideo self = (OrdVideo) this;
      
      OracleCallableStatement stmt = null;
      try
      {
	// @plsql.block = "ORDSYS.ORDVIDEO.TRIMSOURCE"
	stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ," + 
								     ":4 ); END;");
	stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	else { stmt.setORAData(2, self); }
	stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
	if (_source[0] == null)
	  stmt.setNull( 3, OracleTypes.RAW);  // _source
	else
	  stmt.setBytes( 3, _source[0 ]);  // _source
	if(_newLength == null)
	  stmt.setNull(4, OracleTypes.INTEGER);
	else
	  stmt.setInt(4, _newLength.intValue());
	stmt.executeUpdate();
	// getInt reports SQL NULL as 0.
	_ret = new Integer( stmt.getInt(1));  // _ret
	_source[0 ] = stmt.getBytes(3);  // _source
	// Receives this instance, because the object went IN only.
	_opendObj[0] = self;  // self
	
	try{
	  stmt.close();
	}
	catch( Exception exn )
	{}// Do nothing
	
      }catch(SQLException exn1 )
      {
	
	if (stmt == null) throw exn1;
	try{
	  stmt.close();
	  if (__dataSource != null)
	  {
	    // @plsql.block = "ORDSYS.ORDVIDEO.TRIMSOURCE"
	    stmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ," + 
									 ":4 ); END;");
	    stmt.registerOutParameter(1, Types.INTEGER);  // _ret
	    if (self == null) { stmt.setNull(2, _SQL_TYPECODE, _SQL_NAME); }  // self
	    else { stmt.setORAData(2, self); }
	    stmt.registerOutParameter( 3, OracleTypes.RAW);  // _source
	    if (_source[0] == null)
	      stmt.setNull( 3, OracleTypes.RAW);  // _source
	    else
	      stmt.setBytes( 3, _source[0 ]);  // _source
	    if(_newLength == null)
	      stmt.setNull(4, OracleTypes.INTEGER);
	    else
	      stmt.setInt(4, _newLength.intValue());
	    stmt.executeUpdate();
	    _ret = new Integer( stmt.getInt(1));  // _ret
	    _source[0 ] = stmt.getBytes(3);  // _source
	    _opendObj[0] = self;  // self
	    
	    try{
	      stmt.close();
	    }
	    catch( Exception exn )
	    {}// Do nothing
	  }
	  else
	    throw exn1;
	    
	}catch(SQLException exn2 ) 
	{
	  stmt.close();
	  throw exn1;  // Throw the original exception - not the new one
	}
	
      }
      
      return _ret;
    }

  /**
   * Runs WRITETOSOURCE with the object IN OUT at :1, _temploc[0] as an IN OUT raw, _buffer as an
   * IN integer, _array[0] as an IN OUT integer and _tempfile as a plain IN raw. Parameter names
   * are used as they stand. It returns the object as the procedure left it.
   */
  OrdVideo _writeToSource(byte[][] _temploc, Integer _buffer, Integer[]  _array, byte[] _tempfile) throws SQLException
  {
    OracleCallableStatement stmt = null;
    
    OrdVideo _ret = null;
    try { 
      Connection conn = getConnection();
      OrdVideo self = (OrdVideo) this;
      // @plsql.block = "ORDSYS.ORDVIDEO.WRITETOSOURCE"
      stmt = (OracleCallableStatement) 
	     conn.prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ," + 
				  ":5 ); END;");
      stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
      if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
      else { stmt.setORAData(1, self); }
      stmt.registerOutParameter( 2, OracleTypes.RAW);  // _temploc
      if (_temploc[0] == null)
	stmt.setNull( 2, OracleTypes.RAW);  // _temploc
      else
	stmt.setBytes( 2, _temploc[0 ]);  // _temploc
      if(_buffer == null)
	stmt.setNull(3, OracleTypes.INTEGER);
      else
	stmt.setInt(3, _buffer.intValue());
      // Placeholder 4 is both registered and bound, so _array[0] is sent and then replaced.
      stmt.registerOutParameter(4, OracleTypes.INTEGER);  // _array
      if(_array[0] == null)
	stmt.setNull(4, OracleTypes.INTEGER);
      else
	stmt.setInt(4, _array[0].intValue());
      // A plain byte array, not a holder, so nothing is written back to it.
      if (_tempfile == null)
	stmt.setNull( 5, OracleTypes.RAW);  // _tempfile
      else
	stmt.setBytes( 5, _tempfile);  // _tempfile
      stmt.executeUpdate();
      _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
      _temploc[0 ] = stmt.getBytes(2);  // _temploc
      // wasNull must be checked right after this read; a NULL result becomes null instead of 0.
      _array[0] = new Integer( stmt.getInt(4));  // _array
      if(stmt.wasNull())
	_array[0] = null;
      
      try{
	stmt.close();
      }
      catch( Exception exn )
      {}// Do nothing
      
    }catch(SQLException exn1 )
    {
      
      if (stmt == null) throw exn1;
      try{
	stmt.close();
	if (__dataSource != null)
	{
	  Connection conn = getConnection();
	  OrdVideo self = (OrdVideo) this;
	  // @plsql.block = "ORDSYS.ORDVIDEO.WRITETOSOURCE"
	  stmt = (OracleCallableStatement) 
		 conn.prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ," + 
					  ":5 ); END;");
	  stmt.registerOutParameter(1, OracleTypes.STRUCT, _SQL_NAME);  // _ret
	  if (self == null) { stmt.setNull(1, _SQL_TYPECODE, _SQL_NAME); }  // self
	  else { stmt.setORAData(1, self); }
	  stmt.registerOutParameter( 2, OracleTypes.RAW);  // _temploc
	  if (_temploc[0] == null)
	    stmt.setNull( 2, OracleTypes.RAW);  // _temploc
	  else
	    stmt.setBytes( 2, _temploc[0 ]);  // _temploc
	  if(_buffer == null)
	    stmt.setNull(3, OracleTypes.INTEGER);
	  else
	    stmt.setInt(3, _buffer.intValue());
	  stmt.registerOutParameter(4, OracleTypes.INTEGER);  // _array
	  if(_array[0] == null)
	    stmt.setNull(4, OracleTypes.INTEGER);
	  else
	    stmt.setInt(4, _array[0].intValue());
	  if (_tempfile == null)
	    stmt.setNull( 5, OracleTypes.RAW);  // _tempfile
	  else
	    stmt.setBytes( 5, _tempfile);  // _tempfile
	  stmt.executeUpdate();
	  _ret = (OrdVideo) stmt.getORAData(1, OrdVideo.getORADataFactory());  //  _ret
	  _temploc[0 ] = stmt.getBytes(2);  // _temploc
	  _array[0] = new Integer( stmt.getInt(4));  // _array
	  if(stmt.wasNull())
	    _array[0] = null;
	  
	  try{
	    stmt.close();
	  }
	  catch( Exception exn )
	  {}// Do nothing
	  return _ret;
	}
	else
	  throw exn1;
	  
      }catch(SQLException exn2 ) 
      {
	stmt.close();
	throw exn1;  // Throw the original exception - not the new one
      }
      
    }return _ret;
    
  }
  

    /**
     * Throws ex unchanged even when it is a checked exception: the cast to T is unchecked and
     * erased, so no conversion happens at run time. The RuntimeException return type only lets
     * callers write throw rethrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable ex) throws T
    {
        throw (T)ex;
    }

    /**
     * Runs after every field initializer, since it comes last in the class, so _factory already
     * exists when slot 1 is set to OrdSource's factory again. Any Throwable, including a checked
     * exception or an Error, leaves the initializer through rethrow without being wrapped.
     */
    static 
    {
        try
        {
            _factory[1] = OrdSource.getORADataFactory();

        }
        catch( Throwable e )
	  {
	      throw OrdVideoBase.<RuntimeException>rethrow(e );
	  }
    }
}
