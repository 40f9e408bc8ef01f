/*
 * Maps the database object type ORDSYS.ORDAUDIO to Java and runs its PL/SQL member and static
 * methods over JDBC. The eleven attribute values live in a MutableStruct (_struct), whose slot
 * types come from _sqlType and _factory. The get_/set_ pairs read and write those slots locally,
 * while toDatum and the factory create methods convert between that struct and a database STRUCT.
 * Every remote method takes its connection from getConnection, which returns the held connection
 * or opens one from a configured DataSource, then binds this object as SELF where the PL/SQL takes
 * one, runs a callable statement, and copies OUT values into one-element holder arrays or a
 * returned OrdAudio. A failed call is run once more only when a DataSource is set, and the many
 * casts of this to OrdAudio mean instances are expected to be of that subclass.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class OrdAudioBase implements ORAData, ORADataFactory, CustomDatum {
    // ctx
    protected Connection __onn = null;
    /**
     * Set by setDataSource. When non-null, getConnection opens __onn from it on demand,
     * closeConnection closes __onn, and the remote methods rerun a failed call once. setConnection
     * and the Connection constructor leave this field untouched, while toDatum with a different
     * connection clears it through release.
     */
    protected javax.sql.DataSource __dataSource = null;
    /**
     * release runs first, so a connection drawn from the previous data source is closed and
     * forgotten. The next getConnection then opens a fresh connection from dataSource.
     */
    void setDataSource(javax.sql.DataSource dataSource) throws SQLException {
        release();
        __dataSource = dataSource;
    }
    /**
     * Resolves a DataSource through JNDI under the java:comp/env/ prefix and installs it through
     * setDataSource. For example, location "jdbc/audio" is looked up as
     * "java:comp/env/jdbc/audio".
     */
    void setDataSourceLocation(String location) throws SQLException {
        try {
            // InitialContext is loaded by name and its lookup method is invoked by reflection, so
            // this class holds no compile-time reference to javax.naming.
            Class ctxClass = Class.forName("javax.naming.InitialContext");
            Object ctx = ctxClass.newInstance();
            javax.sql.DataSource ds = (javax.sql.DataSource)
                    ctxClass.getMethod("lookup", String.class).invoke(ctx, "java:comp/env/" + location);
            setDataSource(ds);
        } catch (Exception e) {
            throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
        }
    }
    /**
     * Returns the held connection if there is one, and otherwise opens and caches one from the
     * data source. With neither set, it returns null.
     */
    Connection getConnection() throws SQLException {
        if (__onn != null) {
            return __onn;
        } else if (__dataSource != null) {
            // The new connection is cached in __onn, so later calls reuse it until release or
            // closeConnection clears it. This includes the rerun after a failed statement.
            __onn = __dataSource.getConnection();
        }
        return __onn;
    }
    /**
     * closeConnection closes the connection only if a data source is set. release then forgets
     * both the connection and the data source, so getConnection returns null until a new
     * connection or data source is supplied.
     */
    void release() throws SQLException {
        closeConnection();
        __onn = null;
        __dataSource = null;
    }
    /**
     * Does nothing unless a data source is set. With one set, it closes whatever connection __onn
     * holds and clears the field, even if that connection was supplied through setConnection. With
     * no data source, the held connection is neither closed nor cleared.
     */
    void closeConnection() {
        if (__dataSource != null) {
            if (__onn != null) {
                try {
                    __onn.close();
                } catch (SQLException sqle) {
                    // ignored, the connection is dropped anyway
                }
            }
            __onn = null;
        }
    }
    /**
     * Replaces the held connection without closing the previous one and without touching the data
     * source. The next remote call runs on value.
     */
    void setConnection(Connection value) throws SQLException {
        __onn = value;
    }
    
    /**
     * SQL metadata
     */
    static public final String _SQL_NAME = "ORDSYS.ORDAUDIO";
    /**
     * _SQL_NAME is the object type name passed to MutableStruct.toDatum. The remote methods repeat
     * the same name as a literal in their setNull and registerOutParameter calls, so the literal
     * and the constant must change together.
     */
    static public final int _SQL_TYPECODE = OracleTypes.STRUCT;

    /**
     * ORADataFactory Instance (all attributes)
     */
    static protected final oracle.ord.im.OrdAudioBase _OrdAudioBaseFactory;
    /**
     * Both factory fields are final and assigned only in the static block below, after _factory
     * has its nested entry.
     */
    static protected final CustomDatumFactory _OrdAudioBaseCustomDatumFactory;

    /**
     * Returns the shared factory instance. Its create(Datum, int) returns null for a null datum
     * and otherwise a new OrdAudio wrapping the STRUCT.
     */
    static public ORADataFactory getORADataFactory() {
        return _OrdAudioBaseFactory;
    }

    /**
     * CustomDatum form of the same factory. The anonymous class in the static block delegates to
     * getORADataFactory, so both factories produce the same objects.
     */
    static public CustomDatumFactory getFactory() {
        return _OrdAudioBaseCustomDatumFactory;
    }

    /**
     * Creates the MutableStruct holding all attributes
     */
    protected void _init_struct(boolean init) {
        // The object array has one slot per attribute, 11 in all, matching the lengths of _sqlType
        // and _factory. With init false, _struct is left as it is.
        if (init) {
            _struct = new oracle.jpub.runtime.MutableStruct(new Object[11], _sqlType, _factory);
        }
    }

    /**
     * ORAData interface
     */
    public Datum toDatum(Connection c) throws SQLException {
        // Switching to a different connection first calls release. That closes the old connection
        // if a data source is set, and forgets the data source. Passing the connection already
        // held keeps both.
        if (__onn != c) release();
        __onn = c;
        // The given connection becomes the one later remote calls use. The struct is then
        // converted against it under the type name in _SQL_NAME.
        return _struct.toDatum(c, _SQL_NAME);
    }

    /**
     * Same steps as the Connection overload, for callers that hold the Oracle driver's connection
     * type.
     */
    public Datum toDatum(OracleConnection c) throws SQLException {
        if (__onn != c) release();
        __onn = c;
        return _struct.toDatum(c, _SQL_NAME);
    }

    /**
     * ORADataFactory interface
     */
    public ORAData create(Datum d, int sqlType) throws SQLException {
        // Delegates with no target object, so each non-null datum yields a fresh OrdAudio. sqlType
        // is passed along, but the three-argument create does not read it.
        return create(null, d, sqlType);
    }

    /**
     * Makes this object use o's connection and o's attribute struct. The context is taken first,
     * so release has already dropped this object's own connection before the struct is replaced.
     */
    void setFrom(oracle.ord.im.OrdAudioBase o) throws SQLException {
        setContextFrom(o);
        setValueFrom(o);
    }

    protected void setContextFrom(OrdAudioBase o) throws SQLException {
        // release also clears __dataSource. Afterwards this object does not rerun failed calls
        // unless a data source is set again.
        release();
        this.__onn = o.__onn;
    }

    protected void setValueFrom(OrdAudioBase o) {
        // The struct is shared by reference, not copied. Later set_ calls on either object are
        // therefore seen by both.
        this._struct = o._struct;
    }

    /**
     * Wraps a fetched database value. A non-null d must be a STRUCT, or the cast fails with a
     * ClassCastException, and sqlType is not read.
     */
    protected ORAData create(OrdAudioBase o, Datum d, int sqlType) throws SQLException {
        if (d == null) {
            // A SQL NULL object yields null, and a supplied target o gives up its connection and
            // data source through release.
            if (o != null) o.release();
            return null;
        } else {
            // With no target, a new OrdAudio is made, so objects built through the shared factory
            // are of that subclass.
            if (o == null) o = new oracle.ord.im.OrdAudio();
            // The STRUCT is wrapped with the same slot types and nested factory table that
            // _init_struct uses, so slot 1 is decoded through OrdSource's factory.
            o._struct = new oracle.jpub.runtime.MutableStruct((STRUCT)d, _sqlType, _factory);
            // Later remote calls run on the connection the STRUCT was read from. A newly made
            // object has no data source, so its remote calls are not rerun on failure.
            o.__onn = ((STRUCT) d).getJavaSqlConnection();
            return o;
        }
    }

    /**
     * Default constructor
     */
    OrdAudioBase() {
        super();
        // All 11 slots start empty. No connection or data source is set, so getConnection returns
        // null until setConnection, setDataSource or toDatum supplies one.
        _init_struct(true);
    }

    /**
     * Constructor
     */
    OrdAudioBase(Connection __onn) {
        super();
        _init_struct(true);
        // Later remote calls use the given connection. No data source is set, so a failing call is
        // not rerun and release will not close this connection.
        this.__onn = __onn;
    }

    /**
     * All attributes constructor
     */
    OrdAudioBase(java.lang.String _Description, oracle.ord.im.OrdSource _Source, java.lang.String _Format, java.lang.String _MimeType, oracle.sql.CLOB _Comments, java.lang.String _Encoding, java.lang.Integer _NumberOfChannels, java.lang.Integer _SamplingRate, java.lang.Integer _SampleSize, java.lang.String _CompressionType, java.lang.Integer _AudioDuration) throws java.sql.SQLException {
        super();
        // Fills the slots through the setters in attribute order 0 to 10. For example,
        // _SamplingRate lands in slot 7 and _AudioDuration in slot 10. No connection is set.
        _init_struct(true);
        set_Description(_Description);
        set_Source(_Source);
        set_Format(_Format);
        set_MimeType(_MimeType);
        set_Comments(_Comments);
        set_Encoding(_Encoding);
        set_NumberOfChannels(_NumberOfChannels);
        set_SamplingRate(_SamplingRate);
        set_SampleSize(_SampleSize);
        set_CompressionType(_CompressionType);
        set_AudioDuration(_AudioDuration);
    }

    /**
     * Persistent data member: _struct
     */
    protected oracle.jpub.runtime.MutableStruct _struct;

    /**
     * _sqlType and _factory
     */
    protected static int[] _sqlType =  { 12,2002,12,12,
       2005,12,4,4,4,12,4 };
      ;
    /**
     * _sqlType gives the java.sql.Types code of each slot: 12 is VARCHAR, 2002 STRUCT, 2005 CLOB
     * and 4 INTEGER. So slot 1 holds the nested source object, slot 4 the comments CLOB, and slots
     * 6, 7, 8 and 10 integers. _factory needs an entry only where a slot maps to a custom class;
     * index 1 is filled below and the rest stay null.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[11];

    static {
        // Slot 1 is decoded through OrdSource's factory, so fetched values come back as OrdSource
        // objects that get_Source can cast.
        _factory[1] = oracle.ord.im.OrdSource.getORADataFactory();
        // the factory instance builds its struct from _sqlType and _factory, so it is created after them
        _OrdAudioBaseFactory = new oracle.ord.im.OrdAudioBase();
        _OrdAudioBaseCustomDatumFactory = new CustomDatumFactory() {
            public CustomDatum create(Datum d, int sqlType) throws SQLException {
                // The cast works because the ORAData factory's results are OrdAudio objects, which
                // inherit CustomDatum from this class. A null result passes through the cast as
                // null.
                return (CustomDatum) OrdAudioBase.getORADataFactory().create(d, sqlType);
            }
        };
    }

    /**
     * get- and set- methods for persistent attributes
     */
	String get_Description() throws java.sql.SQLException {
    // Reads slot 0 of the local struct. fetchDescription instead asks the PL/SQL GETDESCRIPTION
    // method on the server.
    return (java.lang.String) _struct.getAttribute(0);
  }

  /**
   * Writes slot 0 of the local struct only. The database sees the value when this object is next
   * converted through toDatum, for example when bound as SELF.
   */
  void set_Description(java.lang.String __Description) throws java.sql.SQLException {
    _struct.setAttribute(0, __Description);
  }

	OrdSource get_Source() throws java.sql.SQLException {
    // The cast succeeds because slot 1 is decoded through OrdSource's factory. A slot holding
    // another type would raise a ClassCastException.
    return (oracle.ord.im.OrdSource) _struct.getAttribute(1);
  }

  void set_Source(oracle.ord.im.OrdSource __Source) throws java.sql.SQLException {
    // Stores the OrdSource object in slot 1. toDatum later converts it together with the other ten
    // slots.
    _struct.setAttribute(1, __Source);
  }

	String get_Format() throws java.sql.SQLException {
    // Local read of slot 2. fetchFormat asks the server instead.
    return (java.lang.String) _struct.getAttribute(2);
  }

  void set_Format(java.lang.String __Format) throws java.sql.SQLException {
    // Local write of slot 2. applyFormat changes the format through the PL/SQL SETFORMAT method
    // and returns a new object instead.
    _struct.setAttribute(2, __Format);
  }

	String get_MimeType() throws java.sql.SQLException {
    // Local read of slot 3. fetchMimeType asks the server.
    return (java.lang.String) _struct.getAttribute(3);
  }

  void set_MimeType(java.lang.String __MimeType) throws java.sql.SQLException {
    // Local write of slot 3. applyMimeType goes through the PL/SQL SETMIMETYPE method instead.
    _struct.setAttribute(3, __MimeType);
  }

	CLOB get_Comments() throws java.sql.SQLException {
    // The CLOB slot uses the Oracle-typed accessor, which returns the oracle.sql.CLOB form of the
    // value.
    return (CLOB) _struct.getOracleAttribute(4);
  }

  void set_Comments(CLOB __Comments) throws java.sql.SQLException {
    // Stored through setOracleAttribute so the slot keeps the oracle.sql.CLOB object. A null
    // empties the comments slot locally.
    _struct.setOracleAttribute(4, __Comments);
  }

	String get_Encoding() throws java.sql.SQLException {
    // Local read of slot 5. fetchEncoding asks the server.
    return (java.lang.String) _struct.getAttribute(5);
  }

  void set_Encoding(java.lang.String __Encoding) throws java.sql.SQLException {
    // Local write of slot 5. applyEncoding runs the PL/SQL SETENCODING method instead.
    _struct.setAttribute(5, __Encoding);
  }

	Integer get_NumberOfChannels() throws java.sql.SQLException {
    // Slot 6 is typed INTEGER in _sqlType and read back as an Integer. By contrast,
    // fetchNumberOfChannels reads through getInt, which turns a SQL NULL into 0.
    return (java.lang.Integer) _struct.getAttribute(6);
  }

  void set_NumberOfChannels(java.lang.Integer __NumberOfChannels) throws java.sql.SQLException {
    // Local write of slot 6. applyNumberOfChannels makes the change through the server.
    _struct.setAttribute(6, __NumberOfChannels);
  }

	Integer get_SamplingRate() throws java.sql.SQLException {
    // Local read of slot 7. fetchSamplingRate asks the server.
    return (java.lang.Integer) _struct.getAttribute(7);
  }

  void set_SamplingRate(java.lang.Integer __SamplingRate) throws java.sql.SQLException {
    // Local write of slot 7. applySamplingRate makes the change through the server.
    _struct.setAttribute(7, __SamplingRate);
  }

	Integer get_SampleSize() throws java.sql.SQLException {
    // Local read of slot 8. fetchSampleSize asks the server.
    return (java.lang.Integer) _struct.getAttribute(8);
  }

  void set_SampleSize(java.lang.Integer __SampleSize) throws java.sql.SQLException {
    // Local write of slot 8. applySampleSize makes the change through the server.
    _struct.setAttribute(8, __SampleSize);
  }

	String get_CompressionType() throws java.sql.SQLException {
    // Local read of slot 9. fetchCompressionType asks the server.
    return (java.lang.String) _struct.getAttribute(9);
  }

  void set_CompressionType(java.lang.String __CompressionType) throws java.sql.SQLException {
    // Local write of slot 9. _setKnownAttributes sends a compression type to the server along with
    // other values.
    _struct.setAttribute(9, __CompressionType);
  }

	Integer get_AudioDuration() throws java.sql.SQLException {
    // Local read of slot 10. fetchAudioDuration asks the server.
    return (java.lang.Integer) _struct.getAttribute(10);
  }

  void set_AudioDuration(java.lang.Integer __AudioDuration) throws java.sql.SQLException {
    // Local write of slot 10, the last slot of the 11-element struct.
    _struct.setAttribute(10, __AudioDuration);
  }

    /**
     * Typed accessor methods
     */
	Integer _closeSource(byte[][] data,  OrdAudio[] obj) throws java.sql.SQLException {
    // Calls the PL/SQL function CLOSESOURCE with data[0] as an IN OUT byte buffer, and returns its
    // integer result. this is bound as SELF at parameter 2 as input only, so changes the server
    // makes to SELF are not read back; obj[0] simply receives this object. data and obj need at
    // least one element each, and data is read before any database work.
    OrdAudio __obj = (OrdAudio)this;
    Integer ret = null;
    // data[0] is captured before the statement is built, so the rerun in the catch block can bind
    // the same starting bytes.
    byte[] _tmp_buf0 = data[0];
    OracleCallableStatement cstmt = null;

    try {
      // The anonymous block assigns the function result to :1 and passes the object bound at :2 as
      // SELF.
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");

      // OUT registrations must precede executeUpdate. Parameter 3 is both registered as OUT and
      // given an input value, which makes it IN OUT.
      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      // A null buffer is sent as a VARBINARY NULL; otherwise its bytes are sent.
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);

      cstmt.executeUpdate();
  
      // getInt turns a SQL NULL into 0, so a NULL from CLOSESOURCE comes back as Integer 0, not
      // null.
      ret = new Integer(cstmt.getInt(1));
      _tmp_buf0 = cstmt.getBytes(3);
      
            // The buffer the server returns replaces data[0]. It is null when the OUT value is
            // NULL.
            data[0] = _tmp_buf0;
      obj[0] = __obj;
      
      try {
        // Closing is best effort. An exception from close is dropped, so a result already read is
        // still returned.
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Failure handling repeated in every remote method. With no statement prepared and no data
      // source, the error is rethrown as is. Otherwise the statement is closed and, only when a
      // data source is set, the whole call is prepared and run once more. A failure after
      // executeUpdate, such as while reading an OUT value, also triggers the rerun, so the PL/SQL
      // block can execute twice.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            // Without a data source, the original exception is rethrown after the statement is
            // closed.
            throw sqlee;
         } else {         
          // The rerun gets its connection through getConnection, which hands back the connection
          // cached in __onn if one is still held. The block text and binds here duplicate the
          // first attempt and must be kept identical to it.
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .CLOSESOURCE(:3 ); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);

          cstmt.executeUpdate();
        
          ret = new Integer(cstmt.getInt(1));
          _tmp_buf0 = cstmt.getBytes(3);
          
                data[0] = _tmp_buf0;
          obj[0] = __obj;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        // If the rerun or the close fails, the first exception sqlee is rethrown and the rerun's
        // own exception is dropped.
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    // ret holds the value from whichever attempt completed.
    return ret;
	}

	/**
	 * Runs the PL/SQL procedure COPYCOMMENTSOUT with this object as IN OUT SELF, and returns the
	 * object the server passes back. This object's own struct is not updated, so callers must keep
	 * the returned value. dest[0] is an IN OUT CLOB holder, and dest needs at least one element.
	 */
	OrdAudio copyCommentsOut(oracle.sql.CLOB[] dest,
 java.lang.Integer amount,
 java.lang.Integer fromLoc,
 java.lang.Integer toLoc) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .COPYCOMMENTSOUT(DEST => :2 ,AMOUNT => :3 ,FROM_LOC => :4 ,TO_LOC => :5 ); END;");
      // SELF is parameter 1. It is both registered as OUT with the object type name and bound as
      // input, making it IN OUT.
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      // After the call, dest[0] is replaced by the CLOB the server returns, which may be a
      // different object from the one passed in.
      cstmt.registerOutParameter(2, Types.CLOB);
      if (dest[0] == null) cstmt.setNull(2,Types.CLOB);
      else cstmt.setCLOB(2, dest[0]);
      // Named notation in the block ties each placeholder to a parameter name, so these binds
      // follow placeholder numbers 3 to 5. Each null Integer is sent as an INTEGER NULL.
      if (amount == null) cstmt.setNull(3, Types.INTEGER);
      else cstmt.setInt(3, amount.intValue());
      if (fromLoc == null) cstmt.setNull(4, Types.INTEGER);
      else cstmt.setInt(4, fromLoc.intValue());
      if (toLoc == null) cstmt.setNull(5, Types.INTEGER);
      else cstmt.setInt(5, toLoc.intValue());

      cstmt.executeUpdate();
  
      // The OUT object is decoded through OrdAudio's factory into a new Java object built from the
      // returned STRUCT.
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      dest[0] = cstmt.getCLOB(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Same single rerun as in _closeSource, and only when a data source is set.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          // The rerun rebuilds SELF from this object, not from a partial result of the first
          // attempt, and rereads dest[0] as it stands at that moment.
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .COPYCOMMENTSOUT(DEST => :2 ,AMOUNT => :3 ,FROM_LOC => :4 ,TO_LOC => :5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.CLOB);
          if (dest[0] == null) cstmt.setNull(2,Types.CLOB);
          else cstmt.setCLOB(2, dest[0]);
          if (amount == null) cstmt.setNull(3, Types.INTEGER);
          else cstmt.setInt(3, amount.intValue());
          if (fromLoc == null) cstmt.setNull(4, Types.INTEGER);
          else cstmt.setInt(4, fromLoc.intValue());
          if (toLoc == null) cstmt.setNull(5, Types.INTEGER);
          else cstmt.setInt(5, toLoc.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          dest[0] = cstmt.getCLOB(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls DELETECOMMENTS on a copy of this object sent as IN OUT SELF, and returns the modified
	 * object built from the OUT value. The caller's object keeps its comments slot until it is
	 * replaced by the result.
	 */
	OrdAudio deleteComments() throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .DELETECOMMENTS(); END;");
      // Only SELF is bound; the procedure takes no other arguments.
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }


      cstmt.executeUpdate();
  
      // The server-side change to SELF reaches Java only through this returned object.
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // A data source allows one rerun, as in _closeSource. Otherwise the error propagates after
      // the statement is closed.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .DELETECOMMENTS(); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }


          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Same shape as deleteComments, for DELETECONTENT: this object goes in as IN OUT SELF, and the
	 * updated object is returned while this object stays unchanged.
	 */
	OrdAudio _deleteContent() throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .DELETECONTENT(); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }


      cstmt.executeUpdate();
  
      // The returned object is the only carrier of the deletion's effect on the attributes.
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // On failure with a data source, DELETECONTENT is sent again with SELF rebuilt from this
      // unchanged object.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .DELETECONTENT(); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }


          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls the static procedure ORDSYS.ORDAUDIO.EXPORT, so no SELF is bound and this object's
	 * attributes are not sent; it supplies only the connection. obj[0] is an IN OUT byte buffer,
	 * and obj needs at least one element. dest and the three strings are inputs, each sent as SQL
	 * NULL when null.
	 */
	void _export(byte[][] obj,
 oracle.sql.BLOB dest,
 java.lang.String leftContext,
 java.lang.String rightContext,
 java.lang.String attributes) throws java.sql.SQLException {
    // The buffer is read before the try, so the rerun binds the same input bytes.
    byte[] _tmp_buf0 = obj[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;");

      cstmt.registerOutParameter(1, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
      else cstmt.setBytes(1, _tmp_buf0);
      // dest is bound as input only, so no BLOB value is read back by this method.
      if (dest == null) cstmt.setNull(2, Types.BLOB);
      else cstmt.setBLOB(2, dest);
      if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, leftContext);
      if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, rightContext);
      if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attributes);

      cstmt.executeUpdate();
  
      _tmp_buf0 = cstmt.getBytes(1);
      
            // The returned buffer replaces obj[0]. It is null when the OUT value is NULL.
            obj[0] = _tmp_buf0;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    } catch (SQLException sqlee) {
      // One rerun with a data source; without one, the original exception propagates.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.EXPORT(:1 ,:2 ,:3 ,:4 ,:5 ); END;");

          cstmt.registerOutParameter(1, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
          else cstmt.setBytes(1, _tmp_buf0);
          if (dest == null) cstmt.setNull(2, Types.BLOB);
          else cstmt.setBLOB(2, dest);
          if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, leftContext);
          if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, rightContext);
          if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attributes);

          cstmt.executeUpdate();
    
          _tmp_buf0 = cstmt.getBytes(1);
          
                obj[0] = _tmp_buf0;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
     }
      }

	/**
	 * Member form of EXPORT. this object is IN OUT SELF at parameter 1, obj[0] is an IN OUT buffer
	 * at parameter 2, and the three strings are inputs. Returns the object the server passes back,
	 * and this object is not updated.
	 */
	OrdAudio _export(byte[][] obj,
 java.lang.String leftContext,
 java.lang.String rightContext,
 java.lang.String attributes) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      // obj[0] is read at bind time rather than copied first. A rerun therefore sends whatever
      // obj[0] holds then, which is the server's buffer if the first attempt had already stored
      // its OUT value before failing.
      if (obj[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, obj[0]);
      if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, leftContext);
      if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, rightContext);
      if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attributes);

      cstmt.executeUpdate();
  
      // SELF comes back first, then the buffer is written into obj[0].
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      obj[0] = cstmt.getBytes(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun condition matches the other methods: a data source must be set.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .EXPORT(:2 ,:3 ,:4 ,:5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (obj[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, obj[0]);
          if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, leftContext);
          if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, rightContext);
          if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attributes);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          obj[0] = cstmt.getBytes(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Runs GETALLATTRIBUTES with this object as IN OUT SELF and two IN OUT holders: xmlMetadata[0]
	 * as bytes at parameter 2 and xmlNamedAttr[0] as a CLOB at parameter 3. Each holder is
	 * replaced by the server's value, and the returned object reflects any change to SELF. Both
	 * arrays need at least one element.
	 */
	OrdAudio _getAllAttributes(byte[][] xmlMetadata,
 oracle.sql.CLOB[] xmlNamedAttr) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .GETALLATTRIBUTES(:2 ,:3 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (xmlMetadata[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, xmlMetadata[0]);
      cstmt.registerOutParameter(3, Types.CLOB);
      if (xmlNamedAttr[0] == null) cstmt.setNull(3,Types.CLOB);
      else cstmt.setCLOB(3, xmlNamedAttr[0]);

      cstmt.executeUpdate();
  
      // OUT values are read in parameter order. A SQL NULL leaves null in the matching holder.
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      xmlMetadata[0] = cstmt.getBytes(2);
      xmlNamedAttr[0] = cstmt.getCLOB(3);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // With a data source, the whole call repeats once, rereading both holders as they stand at
      // that moment.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .GETALLATTRIBUTES(:2 ,:3 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (xmlMetadata[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, xmlMetadata[0]);
          cstmt.registerOutParameter(3, Types.CLOB);
          if (xmlNamedAttr[0] == null) cstmt.setNull(3,Types.CLOB);
          else cstmt.setCLOB(3, xmlNamedAttr[0]);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          xmlMetadata[0] = cstmt.getBytes(2);
          xmlNamedAttr[0] = cstmt.getCLOB(3);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls the function GETATTRIBUTE with this object as input-only SELF, rawXml[0] as an IN OUT
	 * buffer and tagName as input. Returns the string result, which is null when the function
	 * yields NULL. rawXml needs at least one element and is read before any database work.
	 */
	String _getAttribute(byte[][] rawXml,
 java.lang.String tagName) throws java.sql.SQLException {
    // __obj is declared as OrdAudioBase here, so no cast to OrdAudio is made; setORAData takes it
    // through the ORAData interface.
    OrdAudioBase __obj = this;
    String ret = null;
    byte[] _tmp_buf0 = rawXml[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETATTRIBUTE(:3 ,:4 ); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);
      if (tagName == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, tagName);

      cstmt.executeUpdate();
  
      // getString returns null for a NULL result, so no wasNull check is needed.
      ret = cstmt.getString(1);
      _tmp_buf0 = cstmt.getBytes(3);
      
            // The server's buffer replaces rawXml[0] after the call.
            rawXml[0] = _tmp_buf0;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // One rerun when a data source is set, reusing the buffer captured before the first attempt.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETATTRIBUTE(:3 ,:4 ); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);
          if (tagName == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, tagName);

          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          _tmp_buf0 = cstmt.getBytes(3);
          
                rawXml[0] = _tmp_buf0;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Asks the server for GETAUDIODURATION, with this object bound as input-only SELF.
	 * get_AudioDuration instead reads slot 10 locally. A NULL result comes back as Integer 0,
	 * since getInt maps NULL to 0 and no wasNull check follows.
	 */
	java.lang.Integer fetchAudioDuration() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETAUDIODURATION(); END;");

      // The INTEGER OUT registration must come before executeUpdate so that getInt can read
      // parameter 1.
      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once when a data source is set; otherwise rethrow.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETAUDIODURATION(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Returns the BFILE that GETBFILE yields for this object, using the Oracle BFILE type code for
	 * the OUT registration. A NULL result gives null, and SELF is input only, so this object is
	 * unchanged.
	 */
	oracle.sql.BFILE _getBFILE() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    BFILE ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");

      cstmt.registerOutParameter(1, OracleTypes.BFILE);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      // The BFILE is read from parameter 1 with the driver's typed getter.
      ret = cstmt.getBFILE(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // With a data source set, GETBFILE runs a second time after a failure.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");

          cstmt.registerOutParameter(1, OracleTypes.BFILE);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getBFILE(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Returns GETCOMMENTLENGTH for this object as computed on the server. As with the other
	 * integer fetches, a NULL length is reported as 0 rather than null, so a caller cannot tell
	 * the two apart.
	 */
	java.lang.Integer fetchCommentLength() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMMENTLENGTH(); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      // For example, a server result of 120 gives Integer 120, and a NULL gives Integer 0.
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Single rerun under a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMMENTLENGTH(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side counterpart of get_CompressionType: runs GETCOMPRESSIONTYPE on the object bound
	 * at :2. The answer reflects the attributes as converted from this object's current struct,
	 * and null is returned for NULL.
	 */
	java.lang.String fetchCompressionType() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMPRESSIONTYPE(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCOMPRESSIONTYPE(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Returns the BLOB from GETCONTENT for this object, read through a standard BLOB OUT
	 * registration. null is returned when the function yields NULL.
	 */
	oracle.sql.BLOB fetchContent() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    BLOB ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");

      cstmt.registerOutParameter(1, Types.BLOB);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getBLOB(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // One rerun under a data source; the BLOB from the rerun replaces nothing else.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENT(); END;");

          cstmt.registerOutParameter(1, Types.BLOB);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getBLOB(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs GETCONTENTINLOB with this object as IN OUT SELF. fileMetadata[0] (bytes) and result[0]
	 * (BLOB) are IN OUT holders, while mimetype[0] and name[0] are OUT only and are overwritten
	 * without being read. All four arrays need at least one element, and the updated object is
	 * returned.
	 */
	OrdAudio _getContentInLob(byte[][] fileMetadata,
 oracle.sql.BLOB[] result,
 java.lang.String[] mimetype,
 java.lang.String[] name) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (fileMetadata[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, fileMetadata[0]);
      cstmt.registerOutParameter(3, Types.BLOB);
      if (result[0] == null) cstmt.setNull(3,Types.BLOB);
      else cstmt.setBLOB(3, result[0]);
      // Parameters 4 and 5 are registered but not bound, which makes them OUT only.
      cstmt.registerOutParameter(4, Types.VARCHAR);
      cstmt.registerOutParameter(5, Types.VARCHAR);

      cstmt.executeUpdate();
  
      // SELF and the four holders are all read back after a single execution.
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      fileMetadata[0] = cstmt.getBytes(2);
      result[0] = cstmt.getBLOB(3);
      mimetype[0] = cstmt.getString(4);
      name[0] = cstmt.getString(5);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // With a data source, the call repeats once with the holders as they then stand.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .GETCONTENTINLOB(:2 ,:3 ,:4 ,:5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (fileMetadata[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, fileMetadata[0]);
          cstmt.registerOutParameter(3, Types.BLOB);
          if (result[0] == null) cstmt.setNull(3,Types.BLOB);
          else cstmt.setBLOB(3, result[0]);
          cstmt.registerOutParameter(4, Types.VARCHAR);
          cstmt.registerOutParameter(5, Types.VARCHAR);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          fileMetadata[0] = cstmt.getBytes(2);
          result[0] = cstmt.getBLOB(3);
          mimetype[0] = cstmt.getString(4);
          name[0] = cstmt.getString(5);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * No-argument GETCONTENTLENGTH on this object as input-only SELF. A NULL length arrives as 0.
	 */
	java.lang.Integer _getContentLength() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once when a data source is set.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Overload that passes rawAttr[0] as an IN OUT buffer to GETCONTENTLENGTH(:3). The buffer is
	 * copied before the try, so both attempts send the same bytes, and the server's returned
	 * buffer replaces rawAttr[0]. rawAttr needs at least one element.
	 */
	java.lang.Integer _getContentLength(byte[][] rawAttr) throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    byte[] _tmp_buf0 = rawAttr[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(:3 ); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);

      cstmt.executeUpdate();
  
      // getInt yields 0 for a NULL length.
      ret = new Integer(cstmt.getInt(1));
      _tmp_buf0 = cstmt.getBytes(3);
      
            rawAttr[0] = _tmp_buf0;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Single rerun under a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(:3 ); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);

          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          _tmp_buf0 = cstmt.getBytes(3);
          
                rawAttr[0] = _tmp_buf0;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Reads the description through the PL/SQL GETDESCRIPTION function instead of slot 0 of the
	 * local struct. Returns null for NULL.
	 */
	java.lang.String fetchDescription() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETDESCRIPTION(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETDESCRIPTION(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side read of the encoding through GETENCODING; get_Encoding reads local slot 5
	 * instead. Returns null for NULL.
	 */
	java.lang.String fetchEncoding() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETENCODING(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETENCODING(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side read of the format through GETFORMAT; get_Format reads local slot 2. Returns
	 * null for NULL.
	 */
	java.lang.String fetchFormat() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETFORMAT(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side read of the MIME type through GETMIMETYPE; get_MimeType reads local slot 3.
	 * Returns null for NULL.
	 */
	java.lang.String fetchMimeType() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETMIMETYPE(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side GETNUMBEROFCHANNELS for this object. A NULL becomes 0, whereas
	 * get_NumberOfChannels reads local slot 6 as an Integer.
	 */
	java.lang.Integer fetchNumberOfChannels() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFCHANNELS(); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETNUMBEROFCHANNELS(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side GETSAMPLESIZE for this object; get_SampleSize reads local slot 8. A NULL becomes
	 * 0.
	 */
	java.lang.Integer fetchSampleSize() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSAMPLESIZE(); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSAMPLESIZE(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Server-side GETSAMPLINGRATE for this object; get_SamplingRate reads local slot 7. A NULL
	 * becomes 0.
	 */
	java.lang.Integer fetchSamplingRate() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSAMPLINGRATE(); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSAMPLINGRATE(); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Returns the VARCHAR result of GETSOURCE. Unlike get_Source, which yields the nested
	 * OrdSource object from slot 1, this returns a string computed by the server.
	 */
	String _getSource() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCE(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs GETSOURCELOCATION on this object and returns the string, or null for NULL.
	 */
	java.lang.String fetchSourceLocation() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs GETSOURCENAME on this object and returns the string, or null for NULL.
	 */
	java.lang.String fetchSourceName() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs GETSOURCETYPE on this object and returns the string, or null for NULL.
	 */
	java.lang.String fetchSourceType() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Reads the update time through GETUPDATETIME as a TIMESTAMP OUT value. getTimestamp yields
	 * null for NULL, so no wasNull check is needed.
	 */
	java.sql.Timestamp fetchUpdateTime() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    Timestamp ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");

      cstmt.registerOutParameter(1, Types.TIMESTAMP);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getTimestamp(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");

          cstmt.registerOutParameter(1, Types.TIMESTAMP);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getTimestamp(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs the member procedure IMPORT with this object as IN OUT SELF and source[0] as an IN OUT
	 * byte buffer at parameter 2. The returned object carries whatever IMPORT changed, and
	 * source[0] is replaced by the server's buffer. source needs at least one element.
	 */
	OrdAudio _importData(byte[][] source) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .IMPORT(:2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (source[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, source[0]);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      // A NULL buffer from the server leaves source[0] null.
      source[0] = cstmt.getBytes(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // With a data source, IMPORT runs again, binding source[0] as it stands after the failed
      // attempt.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .IMPORT(:2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (source[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, source[0]);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          source[0] = cstmt.getBytes(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Static ORDSYS.ORDAUDIO.IMPORTFROM with seven parameters, so this object's attributes are not
	 * sent. obj[0] and dest[0] are IN OUT (bytes and BLOB), the three strings are inputs, and
	 * newLeftContext[0] and newRightContext[0] receive OUT-only strings. All five holder arrays
	 * need at least one element, and nothing is returned.
	 */
	void _importFrom(byte[][] obj,
 oracle.sql.BLOB[] dest,
 java.lang.String leftContext,
 java.lang.String rightContext,
 java.lang.String attributes,
 java.lang.String[] newLeftContext,
 java.lang.String[] newRightContext) throws java.sql.SQLException {
    byte[] _tmp_buf0 = obj[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;");

      cstmt.registerOutParameter(1, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
      else cstmt.setBytes(1, _tmp_buf0);
      cstmt.registerOutParameter(2, Types.BLOB);
      if (dest[0] == null) cstmt.setNull(2,Types.BLOB);
      else cstmt.setBLOB(2, dest[0]);
      if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, leftContext);
      if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, rightContext);
      if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attributes);
      // Registered without a bind, so parameters 6 and 7 are OUT only.
      cstmt.registerOutParameter(6, Types.VARCHAR);
      cstmt.registerOutParameter(7, Types.VARCHAR);

      cstmt.executeUpdate();
  
      _tmp_buf0 = cstmt.getBytes(1);
      
            // Holders are filled in parameter order: buffer, BLOB, then the two context strings.
            obj[0] = _tmp_buf0;
      
      dest[0] = cstmt.getBLOB(2);
      newLeftContext[0] = cstmt.getString(6);
      newRightContext[0] = cstmt.getString(7);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    } catch (SQLException sqlee) {
      // Rerun once with a data source; the buffer captured before the try is bound again.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ,:6 ,:7 ); END;");

          cstmt.registerOutParameter(1, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
          else cstmt.setBytes(1, _tmp_buf0);
          cstmt.registerOutParameter(2, Types.BLOB);
          if (dest[0] == null) cstmt.setNull(2,Types.BLOB);
          else cstmt.setBLOB(2, dest[0]);
          if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, leftContext);
          if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, rightContext);
          if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attributes);
          cstmt.registerOutParameter(6, Types.VARCHAR);
          cstmt.registerOutParameter(7, Types.VARCHAR);

          cstmt.executeUpdate();
    
          _tmp_buf0 = cstmt.getBytes(1);
          
                obj[0] = _tmp_buf0;
          
          dest[0] = cstmt.getBLOB(2);
          newLeftContext[0] = cstmt.getString(6);
          newRightContext[0] = cstmt.getString(7);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      }

	/**
	 * Five-parameter form of the same static call, without the new-context outputs. obj[0] and
	 * dest[0] are updated, and nothing else is returned.
	 */
	void _importFrom(byte[][] obj,
 oracle.sql.BLOB[] dest,
 java.lang.String leftContext,
 java.lang.String rightContext,
 java.lang.String attributes) throws java.sql.SQLException {
    byte[] _tmp_buf0 = obj[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ); END;");

      cstmt.registerOutParameter(1, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
      else cstmt.setBytes(1, _tmp_buf0);
      cstmt.registerOutParameter(2, Types.BLOB);
      if (dest[0] == null) cstmt.setNull(2,Types.BLOB);
      else cstmt.setBLOB(2, dest[0]);
      if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, leftContext);
      if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, rightContext);
      if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attributes);

      cstmt.executeUpdate();
  
      _tmp_buf0 = cstmt.getBytes(1);
      
            // The returned buffer and BLOB replace the holder contents.
            obj[0] = _tmp_buf0;
      
      dest[0] = cstmt.getBLOB(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN ORDSYS.ORDAUDIO.IMPORTFROM(:1 ,:2 ,:3 ,:4 ,:5 ); END;");

          cstmt.registerOutParameter(1, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(1,Types.VARBINARY);
          else cstmt.setBytes(1, _tmp_buf0);
          cstmt.registerOutParameter(2, Types.BLOB);
          if (dest[0] == null) cstmt.setNull(2,Types.BLOB);
          else cstmt.setBLOB(2, dest[0]);
          if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, leftContext);
          if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, rightContext);
          if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attributes);

          cstmt.executeUpdate();
    
          _tmp_buf0 = cstmt.getBytes(1);
          
                obj[0] = _tmp_buf0;
          
          dest[0] = cstmt.getBLOB(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      }

	/**
	 * Member form: IMPORTFROM(:2..:5) on this object as IN OUT SELF, with obj[0] as an IN OUT
	 * buffer and three string inputs. Returns the modified object and writes the returned buffer
	 * into obj[0].
	 */
	OrdAudio _importFrom(byte[][] obj,
 java.lang.String leftContext,
 java.lang.String rightContext,
 java.lang.String attributes) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (obj[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, obj[0]);
      if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, leftContext);
      if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, rightContext);
      if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attributes);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      obj[0] = cstmt.getBytes(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source, rereading obj[0] at bind time.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .IMPORTFROM(:2 ,:3 ,:4 ,:5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (obj[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, obj[0]);
          if (leftContext == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, leftContext);
          if (rightContext == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, rightContext);
          if (attributes == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attributes);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          obj[0] = cstmt.getBytes(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls the static function ORDSYS.ORDAUDIO.INIT and returns the object it produces. This
	 * object contributes only its connection and data source, and no SELF is bound.
	 */
	OrdAudio initAudio() throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDAUDIO.INIT(); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // The rerun repeats INIT, which takes no inputs, so both attempts send identical statements.
      if (cstmt == null && __dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := ORDSYS.ORDAUDIO.INIT(); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Asks ISLOCAL on this object. The PL/SQL result is wrapped in SYS.SQLJUTL.BOOL2INT inside the
	 * block and read through a BIT OUT parameter with getBoolean. ret starts false, and getBoolean
	 * also yields false for NULL, so a NULL result reads as false.
	 */
	boolean isLocal() throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    boolean ret = false;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");

      cstmt.registerOutParameter(1, Types.BIT);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }


      cstmt.executeUpdate();
  
      ret = cstmt.getBoolean(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");

          cstmt.registerOutParameter(1, Types.BIT);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }


          cstmt.executeUpdate();
    
          ret = cstmt.getBoolean(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Calls OPENSOURCE on this object as input-only SELF. mode is sent as input bytes (SQL NULL
	 * when null), and parameter 4 is OUT only, with its bytes written to input[0]. audio[0]
	 * receives this object itself, not a server copy. Returns the integer result, 0 when it is
	 * NULL; input and audio need at least one element.
	 */
	java.lang.Integer _openSource(byte[] mode,
 byte[][] input,
 OrdAudio[] audio) throws java.sql.SQLException {
    OrdAudio __obj = (OrdAudio)this;
    Integer ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ,:4 ); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      // mode is IN only and is never written back.
      if (mode == null) cstmt.setNull(3, Types.VARBINARY);
      else cstmt.setBytes(3, mode);
      cstmt.registerOutParameter(4, Types.VARBINARY);

      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      input[0] = cstmt.getBytes(4);
      audio[0] = __obj;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source; mode is rebound unchanged.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .OPENSOURCE(:3 ,:4 ); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          if (mode == null) cstmt.setNull(3, Types.VARBINARY);
          else cstmt.setBytes(3, mode);
          cstmt.registerOutParameter(4, Types.VARBINARY);

          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          input[0] = cstmt.getBytes(4);
          audio[0] = __obj;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs PROCESSAUDIOCOMMAND on this object as input-only SELF and returns its bytes.
	 * ctxInOut[0] is IN OUT at parameter 3, cmd and attr are inputs, and parameter 6 is OUT only,
	 * with its bytes written to input[0]. audio[0] is set to this object. ctxInOut is read before
	 * the try, so the rerun reuses the original context bytes.
	 */
	byte[] _processAudioCommand(byte[][] ctxInOut,
 java.lang.String cmd,
 java.lang.String attr,
 byte[][] input,
 OrdAudio[] audio) throws java.sql.SQLException {
    OrdAudio __obj = (OrdAudio)this;
    byte[] ret = null;
    byte[] _tmp_buf0 = ctxInOut[0];
    // _tmp_buf1 only receives the OUT value of parameter 6; it is not sent.
    byte[] _tmp_buf1 = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .PROCESSAUDIOCOMMAND(:3 ,:4 ,:5 ,:6 ); END;");

      cstmt.registerOutParameter(1, Types.VARBINARY);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);
      if (cmd == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, cmd);
      if (attr == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, attr);
      cstmt.registerOutParameter(6, Types.VARBINARY);

      cstmt.executeUpdate();
  
      // Return bytes come first, then the updated context, then the OUT-only buffer.
      ret = cstmt.getBytes(1);
      _tmp_buf0 = cstmt.getBytes(3);
      
            ctxInOut[0] = _tmp_buf0;
      _tmp_buf1 = cstmt.getBytes(6);
      
            input[0] = _tmp_buf1;
      audio[0] = __obj;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .PROCESSAUDIOCOMMAND(:3 ,:4 ,:5 ,:6 ); END;");

          cstmt.registerOutParameter(1, Types.VARBINARY);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);
          if (cmd == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, cmd);
          if (attr == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, attr);
          cstmt.registerOutParameter(6, Types.VARBINARY);

          cstmt.executeUpdate();
    
          ret = cstmt.getBytes(1);
          _tmp_buf0 = cstmt.getBytes(3);
          
                ctxInOut[0] = _tmp_buf0;
          _tmp_buf1 = cstmt.getBytes(6);
          
                input[0] = _tmp_buf1;
          audio[0] = __obj;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Same binding layout as _processAudioCommand, for PROCESSSOURCECOMMAND, with arg in place of
	 * attr at parameter 5.
	 */
	byte[] _processSourceCommand(byte[][] ctxInOut,
 java.lang.String cmd,
 java.lang.String arg,
 byte[][] input,
 OrdAudio[] audio) throws java.sql.SQLException {
    OrdAudio __obj = (OrdAudio)this;
    byte[] ret = null;
    byte[] _tmp_buf0 = ctxInOut[0];
    byte[] _tmp_buf1 = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ,:4 ,:5 ,:6 ); END;");

      cstmt.registerOutParameter(1, Types.VARBINARY);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);
      if (cmd == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, cmd);
      if (arg == null) cstmt.setNull(5, Types.VARCHAR);
      else cstmt.setString(5, arg);
      cstmt.registerOutParameter(6, Types.VARBINARY);

      cstmt.executeUpdate();
  
      // Function result, context and OUT-only buffer are read in that order; each is null for
      // NULL.
      ret = cstmt.getBytes(1);
      _tmp_buf0 = cstmt.getBytes(3);
      
            ctxInOut[0] = _tmp_buf0;
      _tmp_buf1 = cstmt.getBytes(6);
      
            input[0] = _tmp_buf1;
      audio[0] = __obj;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .PROCESSSOURCECOMMAND(:3 ,:4 ,:5 ,:6 ); END;");

          cstmt.registerOutParameter(1, Types.VARBINARY);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);
          if (cmd == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, cmd);
          if (arg == null) cstmt.setNull(5, Types.VARCHAR);
          else cstmt.setString(5, arg);
          cstmt.registerOutParameter(6, Types.VARBINARY);

          cstmt.executeUpdate();
    
          ret = cstmt.getBytes(1);
          _tmp_buf0 = cstmt.getBytes(3);
          
                ctxInOut[0] = _tmp_buf0;
          _tmp_buf1 = cstmt.getBytes(6);
          
                input[0] = _tmp_buf1;
          audio[0] = __obj;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Calls READFROMCOMMENTS with the named OFFSET and AMOUNT arguments; either may be null and is
	 * then sent as SQL NULL. Returns the string result, null for NULL, with this object as
	 * input-only SELF.
	 */
	String readFromComments(java.lang.Integer offset,
 java.lang.Integer amount) throws java.sql.SQLException {
    OrdAudioBase __obj = this;
    String ret = null;
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .READFROMCOMMENTS(OFFSET => :3 ,AMOUNT => :4 ); END;");

      cstmt.registerOutParameter(1, Types.VARCHAR);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      if (offset == null) cstmt.setNull(3, Types.INTEGER);
      else cstmt.setInt(3, offset.intValue());
      if (amount == null) cstmt.setNull(4, Types.INTEGER);
      else cstmt.setInt(4, amount.intValue());

      cstmt.executeUpdate();
  
      ret = cstmt.getString(1);
      
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .READFROMCOMMENTS(OFFSET => :3 ,AMOUNT => :4 ); END;");

          cstmt.registerOutParameter(1, Types.VARCHAR);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          if (offset == null) cstmt.setNull(3, Types.INTEGER);
          else cstmt.setInt(3, offset.intValue());
          if (amount == null) cstmt.setNull(4, Types.INTEGER);
          else cstmt.setInt(4, amount.intValue());

          cstmt.executeUpdate();
    
          ret = cstmt.getString(1);
          
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs READFROMSOURCE with this object as IN OUT SELF. ctxInOut[0] (bytes) and totalBytes[0]
	 * (integer) are IN OUT, amount is input, and parameter 5 is OUT only, filling data[0]. All
	 * three holder arrays need at least one element, and the updated object is returned.
	 */
	OrdAudio _readFromSource(byte[][] ctxInOut,
 java.lang.Integer amount,
 java.lang.Integer[] totalBytes,
 byte[][] data) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (ctxInOut[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, ctxInOut[0]);
      if (amount == null) cstmt.setNull(3, Types.INTEGER);
      else cstmt.setInt(3, amount.intValue());
      cstmt.registerOutParameter(4, Types.INTEGER);
      // A null totalBytes[0] is sent as an INTEGER NULL; otherwise its int value is sent.
      if (totalBytes[0] == null) cstmt.setNull(4,Types.INTEGER);
      else cstmt.setInt(4, totalBytes[0].intValue());
      cstmt.registerOutParameter(5, Types.VARBINARY);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      ctxInOut[0] = cstmt.getBytes(2);
      totalBytes[0] = new Integer(cstmt.getInt(4));
      // wasNull after getInt keeps NULL distinct from 0. If the server returns 4096, totalBytes[0]
      // becomes 4096; if it returns NULL, getInt gives 0 and wasNull resets the holder to null.
      if (cstmt.wasNull()) totalBytes[0] = null;
      data[0] = cstmt.getBytes(5);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // With a data source, the read is issued again, binding the holders as they stand after the
      // failed attempt.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .READFROMSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (ctxInOut[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, ctxInOut[0]);
          if (amount == null) cstmt.setNull(3, Types.INTEGER);
          else cstmt.setInt(3, amount.intValue());
          cstmt.registerOutParameter(4, Types.INTEGER);
          if (totalBytes[0] == null) cstmt.setNull(4,Types.INTEGER);
          else cstmt.setInt(4, totalBytes[0].intValue());
          cstmt.registerOutParameter(5, Types.VARBINARY);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          ctxInOut[0] = cstmt.getBytes(2);
          totalBytes[0] = new Integer(cstmt.getInt(4));
          if (cstmt.wasNull()) totalBytes[0] = null;
          data[0] = cstmt.getBytes(5);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Runs SETDESCRIPTION with the named USER_DESCRIPTION argument on this object as IN OUT SELF,
	 * and returns the changed object. set_Description only writes slot 0 locally; here the PL/SQL
	 * method makes the change, and this object's struct is not updated.
	 */
	OrdAudio applyDescription(java.lang.String name) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETDESCRIPTION(USER_DESCRIPTION => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (name == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, name);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETDESCRIPTION(USER_DESCRIPTION => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (name == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, name);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETENCODING with the named KNOWNENCODING argument; returns the updated object. Compare
	 * set_Encoding, which writes only the local slot 5.
	 */
	OrdAudio applyEncoding(java.lang.String encoding) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETENCODING(KNOWNENCODING => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (encoding == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, encoding);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETENCODING(KNOWNENCODING => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (encoding == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, encoding);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETFORMAT with the named KNOWNFORMAT argument; returns the updated object and leaves local
	 * slot 2 of this object unchanged.
	 */
	OrdAudio applyFormat(java.lang.String format) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETFORMAT(KNOWNFORMAT => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (format == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, format);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETFORMAT(KNOWNFORMAT => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (format == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, format);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Sends seven attribute values to SETKNOWNATTRIBUTES by position, as parameters 2 to 8 in the
	 * order encoding, format, numberOfChannels, audioDuration, compressionRatio, compressionType,
	 * bitsPerSample. Each null becomes a SQL NULL of VARCHAR or INTEGER, matching its Java type.
	 * Returns the updated object from the IN OUT SELF.
	 */
	OrdAudio _setKnownAttributes(java.lang.String encoding,
 java.lang.String format,
 java.lang.Integer numberOfChannels,
 java.lang.Integer audioDuration,
 java.lang.Integer compressionRatio,
 java.lang.String compressionType,
 java.lang.Integer bitsPerSample) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETKNOWNATTRIBUTES(:2 ,:3 ,:4 ,:5 ,:6 ,:7 ,:8 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (encoding == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, encoding);
      if (format == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, format);
      // Integers are bound through intValue, so numberOfChannels 2 is sent as INTEGER 2. The
      // positional order here must match the PL/SQL parameter order.
      if (numberOfChannels == null) cstmt.setNull(4, Types.INTEGER);
      else cstmt.setInt(4, numberOfChannels.intValue());
      if (audioDuration == null) cstmt.setNull(5, Types.INTEGER);
      else cstmt.setInt(5, audioDuration.intValue());
      if (compressionRatio == null) cstmt.setNull(6, Types.INTEGER);
      else cstmt.setInt(6, compressionRatio.intValue());
      if (compressionType == null) cstmt.setNull(7, Types.VARCHAR);
      else cstmt.setString(7, compressionType);
      if (bitsPerSample == null) cstmt.setNull(8, Types.INTEGER);
      else cstmt.setInt(8, bitsPerSample.intValue());

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETKNOWNATTRIBUTES(:2 ,:3 ,:4 ,:5 ,:6 ,:7 ,:8 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (encoding == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, encoding);
          if (format == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, format);
          if (numberOfChannels == null) cstmt.setNull(4, Types.INTEGER);
          else cstmt.setInt(4, numberOfChannels.intValue());
          if (audioDuration == null) cstmt.setNull(5, Types.INTEGER);
          else cstmt.setInt(5, audioDuration.intValue());
          if (compressionRatio == null) cstmt.setNull(6, Types.INTEGER);
          else cstmt.setInt(6, compressionRatio.intValue());
          if (compressionType == null) cstmt.setNull(7, Types.VARCHAR);
          else cstmt.setString(7, compressionType);
          if (bitsPerSample == null) cstmt.setNull(8, Types.INTEGER);
          else cstmt.setInt(8, bitsPerSample.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Runs SETLOCAL, which takes no arguments besides SELF, and returns the updated object.
	 */
	OrdAudio applyLocal() throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETLOCAL(); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }


      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETLOCAL(); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }


          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETMIMETYPE with the named MIME argument; returns the updated object.
	 */
	OrdAudio applyMimeType(java.lang.String mimetype) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (mimetype == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, mimetype);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETMIMETYPE(MIME => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (mimetype == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, mimetype);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETNUMBEROFCHANNELS with the named KNOWNNUMBEROFCHANNELS argument; a null number is sent as
	 * an INTEGER NULL.
	 */
	OrdAudio applyNumberOfChannels(java.lang.Integer number) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETNUMBEROFCHANNELS(KNOWNNUMBEROFCHANNELS => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (number == null) cstmt.setNull(2, Types.INTEGER);
      else cstmt.setInt(2, number.intValue());

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETNUMBEROFCHANNELS(KNOWNNUMBEROFCHANNELS => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (number == null) cstmt.setNull(2, Types.INTEGER);
          else cstmt.setInt(2, number.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Runs SETPROPERTIES with xmlDoc[0] as IN OUT bytes and a Java boolean bound at :3, which the
	 * block passes through SYS.SQLJUTL.INT2BOOL. Returns the updated object and writes the
	 * returned bytes into xmlDoc[0]. xmlDoc needs at least one element.
	 */
	OrdAudio _setProperties(byte[][] xmlDoc,
 boolean updateContentAttributes) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETPROPERTIES(:2 ,SYS.SQLJUTL.INT2BOOL(:3 )); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (xmlDoc[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, xmlDoc[0]);
      // A primitive boolean cannot be null, so parameter 3 is never sent as SQL NULL.
      cstmt.setBoolean(3, updateContentAttributes);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      xmlDoc[0] = cstmt.getBytes(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETPROPERTIES(:2 ,SYS.SQLJUTL.INT2BOOL(:3 )); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (xmlDoc[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, xmlDoc[0]);
          cstmt.setBoolean(3, updateContentAttributes);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          xmlDoc[0] = cstmt.getBytes(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Overload without the flag: the PL/SQL call receives only the XML buffer, which is IN OUT as
	 * in the other overload.
	 */
	OrdAudio _setProperties(byte[][] xmlDoc) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETPROPERTIES(:2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (xmlDoc[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, xmlDoc[0]);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      xmlDoc[0] = cstmt.getBytes(2);
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETPROPERTIES(:2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (xmlDoc[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, xmlDoc[0]);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          xmlDoc[0] = cstmt.getBytes(2);
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETSAMPLESIZE with the named KNOWNSAMPLESIZE argument; returns the updated object.
	 */
	OrdAudio applySampleSize(java.lang.Integer sampleSize) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSAMPLESIZE(KNOWNSAMPLESIZE => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (sampleSize == null) cstmt.setNull(2, Types.INTEGER);
      else cstmt.setInt(2, sampleSize.intValue());

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSAMPLESIZE(KNOWNSAMPLESIZE => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (sampleSize == null) cstmt.setNull(2, Types.INTEGER);
          else cstmt.setInt(2, sampleSize.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * SETSAMPLINGRATE with the named KNOWNSAMPLINGRATE argument; returns the updated object.
	 */
	OrdAudio applySamplingRate(java.lang.Integer samplingRate) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSAMPLINGRATE(KNOWNSAMPLINGRATE => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (samplingRate == null) cstmt.setNull(2, Types.INTEGER);
      else cstmt.setInt(2, samplingRate.intValue());

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSAMPLINGRATE(KNOWNSAMPLINGRATE => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (samplingRate == null) cstmt.setNull(2, Types.INTEGER);
          else cstmt.setInt(2, samplingRate.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls SETSOURCE with SOURCE_TYPE, SOURCE_LOCATION and SOURCE_NAME bound at 2, 3 and 4, and
	 * returns the updated object. This object's slot 1 keeps its old source value unless the
	 * caller adopts the result.
	 */
	OrdAudio applySource(java.lang.String srcType,
 java.lang.String srcLocation,
 java.lang.String srcName) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (srcType == null) cstmt.setNull(2, Types.VARCHAR);
      else cstmt.setString(2, srcType);
      if (srcLocation == null) cstmt.setNull(3, Types.VARCHAR);
      else cstmt.setString(3, srcLocation);
      if (srcName == null) cstmt.setNull(4, Types.VARCHAR);
      else cstmt.setString(4, srcName);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETSOURCE(SOURCE_TYPE => :2 ,SOURCE_LOCATION => :3 ,SOURCE_NAME => :4 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (srcType == null) cstmt.setNull(2, Types.VARCHAR);
          else cstmt.setString(2, srcType);
          if (srcLocation == null) cstmt.setNull(3, Types.VARCHAR);
          else cstmt.setString(3, srcLocation);
          if (srcName == null) cstmt.setNull(4, Types.VARCHAR);
          else cstmt.setString(4, srcName);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Binds timestamp as a TIMESTAMP, or an SQL NULL when null, to SETUPDATETIME, and returns the
	 * updated object.
	 */
	OrdAudio _setUpdateTime(java.sql.Timestamp timestamp) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (timestamp == null) cstmt.setNull(2, Types.TIMESTAMP);
      else cstmt.setTimestamp(2, timestamp);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .SETUPDATETIME(:2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (timestamp == null) cstmt.setNull(2, Types.TIMESTAMP);
          else cstmt.setTimestamp(2, timestamp);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Runs TRIMCOMMENTS with the named NEWLEN argument. The trim applies to the copy sent as SELF,
	 * and the returned object is where the result shows.
	 */
	OrdAudio trimComments(java.lang.Integer newLen) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .TRIMCOMMENTS(NEWLEN => :2 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      if (newLen == null) cstmt.setNull(2, Types.INTEGER);
      else cstmt.setInt(2, newLen.intValue());

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .TRIMCOMMENTS(NEWLEN => :2 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          if (newLen == null) cstmt.setNull(2, Types.INTEGER);
          else cstmt.setInt(2, newLen.intValue());

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

	/**
	 * Calls the function TRIMSOURCE on this object as input-only SELF, with ctxInOut[0] as IN OUT
	 * bytes and newLength as input. Returns the integer result (0 for NULL) and sets obj[0] to
	 * this object. ctxInOut needs at least one element and is read before the try.
	 */
	java.lang.Integer _trimSource(byte[][] ctxInOut,
 java.lang.Integer newLength,
 OrdAudio[] obj) throws java.sql.SQLException {
    OrdAudio __obj = (OrdAudio)this;
    Integer ret = null;
    byte[] _tmp_buf0 = ctxInOut[0];
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ,:4 ); END;");

      cstmt.registerOutParameter(1, Types.INTEGER);

      if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(2, __obj);
      }

      cstmt.registerOutParameter(3, Types.VARBINARY);
      if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
      else cstmt.setBytes(3, _tmp_buf0);
      if (newLength == null) cstmt.setNull(4, Types.INTEGER);
      else cstmt.setInt(4, newLength.intValue());

      cstmt.executeUpdate();
  
      ret = new Integer(cstmt.getInt(1));
      _tmp_buf0 = cstmt.getBytes(3);
      
            ctxInOut[0] = _tmp_buf0;
      obj[0] = __obj;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
    }
    catch (SQLException sqlee) {
      // Rerun once with a data source, binding the context captured before the first attempt.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 := :2 .TRIMSOURCE(:3 ,:4 ); END;");

          cstmt.registerOutParameter(1, Types.INTEGER);

          if (__obj == null) {
                cstmt.setNull(2, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(2, __obj);
          }

          cstmt.registerOutParameter(3, Types.VARBINARY);
          if (_tmp_buf0 == null) cstmt.setNull(3,Types.VARBINARY);
          else cstmt.setBytes(3, _tmp_buf0);
          if (newLength == null) cstmt.setNull(4, Types.INTEGER);
          else cstmt.setInt(4, newLength.intValue());

          cstmt.executeUpdate();
    
          ret = new Integer(cstmt.getInt(1));
          _tmp_buf0 = cstmt.getBytes(3);
          
                ctxInOut[0] = _tmp_buf0;
          obj[0] = __obj;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }          
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
      }      
    }
      
    return ret;
	}

	/**
	 * Runs WRITETOSOURCE with this object as IN OUT SELF: ctxInOut[0] and totalBytes[0] are IN
	 * OUT, and amount and data are input only. Returns the updated object; data itself is not
	 * changed.
	 */
	OrdAudio _writeToSource(byte[][] ctxInOut,
 java.lang.Integer amount,
 java.lang.Integer[] totalBytes,
 byte[] data) throws java.sql.SQLException {
    OracleCallableStatement cstmt = null;

    try {
      cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
      cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
      if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
            } else {
        cstmt.setORAData(1, (OrdAudio)this);
      }

      cstmt.registerOutParameter(2, Types.VARBINARY);
      if (ctxInOut[0] == null) cstmt.setNull(2,Types.VARBINARY);
      else cstmt.setBytes(2, ctxInOut[0]);
      if (amount == null) cstmt.setNull(3, Types.INTEGER);
      else cstmt.setInt(3, amount.intValue());
      cstmt.registerOutParameter(4, Types.INTEGER);
      if (totalBytes[0] == null) cstmt.setNull(4,Types.INTEGER);
      else cstmt.setInt(4, totalBytes[0].intValue());
      if (data == null) cstmt.setNull(5, Types.VARBINARY);
      else cstmt.setBytes(5, data);

      cstmt.executeUpdate();
  
      OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
      ctxInOut[0] = cstmt.getBytes(2);
      totalBytes[0] = new Integer(cstmt.getInt(4));
      // Same NULL handling as _readFromSource: a returned NULL leaves totalBytes[0] null rather
      // than 0.
      if (cstmt.wasNull()) totalBytes[0] = null;
      
      try {
        cstmt.close();
        cstmt = null;
      } catch (Exception e) {
        //
      }
      cstmt = null;
      return ret;
    } catch (SQLException sqlee) {
      // Rerun once with a data source. The data bytes are sent again, so the write can reach the
      // server twice if the first attempt executed before failing.
      if (cstmt == null && this.__dataSource == null) throw sqlee;
      try {
        if (cstmt != null) cstmt.close();
         if (this.__dataSource == null) {
            throw sqlee;
         } else {         
          cstmt = (OracleCallableStatement) getConnection().prepareCall("BEGIN :1 .WRITETOSOURCE(:2 ,:3 ,:4 ,:5 ); END;");
          cstmt.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
          if (this == null) {
                cstmt.setNull(1, OracleTypes.STRUCT, "ORDSYS.ORDAUDIO");
                } else {
            cstmt.setORAData(1, (OrdAudio)this);
          }

          cstmt.registerOutParameter(2, Types.VARBINARY);
          if (ctxInOut[0] == null) cstmt.setNull(2,Types.VARBINARY);
          else cstmt.setBytes(2, ctxInOut[0]);
          if (amount == null) cstmt.setNull(3, Types.INTEGER);
          else cstmt.setInt(3, amount.intValue());
          cstmt.registerOutParameter(4, Types.INTEGER);
          if (totalBytes[0] == null) cstmt.setNull(4,Types.INTEGER);
          else cstmt.setInt(4, totalBytes[0].intValue());
          if (data == null) cstmt.setNull(5, Types.VARBINARY);
          else cstmt.setBytes(5, data);

          cstmt.executeUpdate();
    
          OrdAudio ret = (OrdAudio)cstmt.getORAData(1, oracle.ord.im.OrdAudio.getORADataFactory());
          ctxInOut[0] = cstmt.getBytes(2);
          totalBytes[0] = new Integer(cstmt.getInt(4));
          if (cstmt.wasNull()) totalBytes[0] = null;
          
          try {
            cstmt.close();
            cstmt = null;
          } catch (Exception e) {
            //
          }
          cstmt = null;
          return ret;           
         }
      } catch (SQLException sqleee) {
        cstmt.close();
        cstmt = null;
        throw sqlee;
       }      
    }
      }

}
