/*
 * Maps the database object type ORDSYS.ORDSOURCE to a Java object and calls its member functions
 * and procedures over JDBC. The object's six attribute values sit in a MutableStruct built from
 * _sqlType and _factory. The getter and setter pairs read and write them by index, and toDatum and
 * create convert between that struct and a database STRUCT. Each database call gets its connection
 * from getConnection, which reuses __onn or, when a DataSource is set, opens one from it and
 * caches it. Every call method binds this object into an anonymous PL/SQL block, executes it and
 * reads the out parameters. If the call fails and a DataSource is present, it repeats the whole
 * call once.
 */
package oracle.ord.im;

import java.lang.reflect.Method;
import java.math.BigDecimal;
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
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class OrdSource implements ORAData, ORADataFactory, CustomDatum
{
    /**
     * Type name used both when registering STRUCT out parameters and when converting the struct to
     * a Datum, so it must match the database type exactly.
     */
    public final static String _SQL_NAME = "ORDSYS.ORDSOURCE";
    public final static int _SQL_TYPECODE = OracleTypes.STRUCT;

    /**
     * Connection shared by every database call. It is set by a constructor, setConnection, toDatum
     * or create, or opened lazily from __dataSource.
     */
    protected Connection                   __onn=null;


   /**
    * When non-null, getConnection can open connections from it, closeConnection is allowed to
    * close __onn, and each call method retries once after a failure.
    */
   protected DataSource __dataSource = null;

   /**
    * Attribute values in the order of _sqlType: 0 localdata, 1 srctype, 2 srclocation, 3 srcname,
    * 4 updatetime, 5 local.
    */
   protected MutableStruct _struct;

   /**
    * release runs first, so a connection taken from an earlier DataSource is closed, and one set
    * directly is dropped, before the new DataSource is used.
    */
   void setDataSource(DataSource ds) throws SQLException
   {
	   release();
	   __dataSource = ds;
   }

   /**
    * Looks up a DataSource through JNDI using reflection, so javax.naming is only loaded when this
    * method runs. The location is prefixed with "java:comp/env/", so "jdbc/ord" is looked up as
    * "java:comp/env/jdbc/ord". Any failure, such as a missing class, a failed lookup or a result
    * that is not a DataSource, is rethrown as a SQLException that carries the location and the
    * cause's message.
    */
   void setDataSourceLocation(String location) throws SQLException
   {
		try
		{

			Class c;
			
			c=Class.forName("javax.naming.InitialContext");
			
				// The no-argument constructor gives the default naming context.
				Object ic = c.newInstance();
	            Method lookup=c.getMethod("lookup", new Class[]{String.class});
            DataSource ds = (DataSource) lookup.invoke(ic,"java:comp/env/"+location);
				setDataSource(ds);
		} 
		catch (Exception e2) 
		{
			throw new SQLException("Error initializing DataSource at " + location + ": " + e2.getMessage());
		}
   }


    /**
     * Returns the cached connection when one exists. Otherwise it opens a connection from the
     * DataSource and caches it, so later calls share it. With neither set, it returns null.
     */
    Connection getConnection() throws SQLException
    {
        if (__onn != null)
            return __onn;
	if (__dataSource != null)
		__onn = __dataSource.getConnection();
        return __onn;
    }


   /**
    * Forgets both the connection and the DataSource. A connection taken from the DataSource is
    * closed first; one supplied directly is left to whoever supplied it.
    */
   void release() throws SQLException
    {
		
		
		closeConnection();
        __onn = null;
		__dataSource = null;
    }

	/**
	 * Closes and clears __onn only while a DataSource is set. A connection supplied directly, with
	 * no DataSource, is left open and kept. Errors from close are ignored, and the field is
	 * cleared anyway.
	 */
	void closeConnection()
	{
		if ( __dataSource != null)
		{
			try 
			{
				if (__onn != null)
				   __onn.close();
			} catch (SQLException e) {;}

			__onn = null;
		}
	}
	
    /**
     * Replaces the connection without calling release, so any DataSource stays set and retries
     * stay enabled.
     */
    void setConnection(Connection newConn) throws SQLException
	{
        __onn = newConn;
	}

   /**
    * JDBC types of the six attributes, index-aligned with the getters and setters. Any change must
    * keep the attribute order of the database type.
    */
   protected static int[] _sqlType = { Types.BLOB, Types.VARCHAR,Types.VARCHAR,Types.VARCHAR,Types.DATE,Types.NUMERIC };
   /**
    * One factory slot per attribute. Every entry stays null, because nothing here assigns them.
    */
   protected static ORADataFactory[] _factory = new ORADataFactory[6];
   /**
    * Shared instance returned by getORADataFactory. Its create always builds a new OrdSource, so
    * this instance's own fields are never filled from database values.
    */
   protected static final OrdSource _OrdSourceFactory = new OrdSource();

   public static ORADataFactory getORADataFactory()
   { return _OrdSourceFactory; }

   public static CustomDatumFactory getFactory()
   { return _OrdSourceCustomDatumFactory; }

   /**
    * Adapter for the older CustomDatum interface. It delegates to the ORAData factory and casts
    * the result, which works because OrdSource implements both interfaces.
    */
   protected static final CustomDatumFactory _OrdSourceCustomDatumFactory
	= new CustomDatumFactory()
   {
     public CustomDatum create(Datum d, int sqlType) throws SQLException
     {
	    return (CustomDatum) OrdSource.getORADataFactory().create(d, sqlType);
     }
   };

    /**
     * Only true builds a fresh struct of six empty slots. False leaves _struct untouched, for
     * callers that assign it themselves.
     */
    protected void _init_struct(boolean init)
      { if (init) _struct = new MutableStruct(new Object[6], _sqlType, _factory); }


    /**
     * Starts with no connection and no DataSource, so getConnection returns null until one of them
     * is set.
     */
    OrdSource()
    { this((Connection)null); }


    /**
     * Builds an empty struct and stores c directly, without release or a DataSource.
     */
    OrdSource(Connection c)
    {

      _init_struct(true);
	__onn = c;
    }

    
    /**
     * Fills a fresh struct through the setters, in attribute order. The object has no connection
     * until one is supplied.
     */
    OrdSource(BLOB localdata, String srctype, String srclocation, String srcname, 
    		                               java.sql.Timestamp updatetime, BigDecimal local)
    throws SQLException
    { this((Connection)null);
      setLocaldata(localdata);
      setSrctype(srctype);
      setSrclocation(srclocation);
      setSrcname(srcname);
      setUpdatetime(updatetime);
      setLocal(local);
    }


    /**
     * When a different connection is passed, release also clears the DataSource, which disables
     * the retry in the call methods. The same connection keeps both. The struct is then converted
     * under _SQL_NAME.
     */
    public Datum toDatum(Connection c) throws SQLException
      {
      if ( __onn != c ) release();
      __onn = c;
       return _struct.toDatum(c, _SQL_NAME);
      }
   /**
    * Same rules as the Connection overload, for an OracleConnection argument.
    */
   public Datum toDatum(OracleConnection c) throws SQLException
   {
      if ( __onn != c ) release();
      __onn = c;
       return _struct.toDatum(c, _SQL_NAME);
   }


   /**
    * Passes a null target, so a new OrdSource always holds the result and the factory instance is
    * left unchanged.
    */
   public ORAData create(Datum d, int sqlType) throws SQLException
    { return create(null, d, sqlType); }

    /**
     * Copies the context before the value. The struct is shared rather than copied, so later
     * setter calls on either object change both.
     */
    void setFrom(OrdSource o) throws SQLException
    { setContextFrom(o); setValueFrom(o); }

    
    /**
     * release clears this object's DataSource and only the other object's connection is taken, so
     * the copy does not retry failed calls.
     */
    protected void setContextFrom(OrdSource o) throws SQLException
    {
      release();
      __onn = o.__onn;
    }

    protected void setValueFrom(OrdSource o)
    { _struct = o._struct; }

   /**
    * A null datum gives null, and releases o when one is supplied. Otherwise the STRUCT's values
    * are wrapped in a new MutableStruct, and the connection it was read through becomes __onn. An
    * existing DataSource on o is kept. A datum that is not a STRUCT fails at the cast.
    */
   protected ORAData create(OrdSource o, Datum d, int sqlType)
	   throws SQLException
   {
	   if (d == null)
	   {
		   if (o != null) o.release();
		   return null;
	   }
	   if (o == null) o = new OrdSource();

	   o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
		o.__onn = ((STRUCT)d).getJavaSqlConnection();
		return (ORAData) o;
   }
   /**
    * Uses getOracleAttribute so the value stays an oracle.sql.BLOB instead of a converted Java
    * object.
    */
   BLOB getLocaldata() throws SQLException
    { return (BLOB) _struct.getOracleAttribute(0); }

   void setLocaldata(BLOB localdata) throws SQLException
    { _struct.setOracleAttribute(0, localdata); }

   String getSrctype() throws SQLException
    { return (String) _struct.getAttribute(1); }

   void setSrctype(String srctype) throws SQLException
    { _struct.setAttribute(1, srctype); }

   String getSrclocation() throws SQLException
    { return (String) _struct.getAttribute(2); }

   void setSrclocation(String srclocation) throws SQLException
    { _struct.setAttribute(2, srclocation); }

   String getSrcname() throws SQLException
    { return (String) _struct.getAttribute(3); }

   void setSrcname(String srcname) throws SQLException
    { _struct.setAttribute(3, srcname); }

   java.sql.Timestamp getUpdatetime() throws SQLException
    { return (java.sql.Timestamp) _struct.getAttribute(4); }

   void setUpdatetime(java.sql.Timestamp updatetime) throws SQLException
    { _struct.setAttribute(4, updatetime); }

   BigDecimal getLocal() throws SQLException
    { return (BigDecimal) _struct.getAttribute(5); }

   void setLocal(BigDecimal local) throws SQLException
    { _struct.setAttribute(5, local); }


    /**
     * Passes this object as an IN OUT argument to DELETELOCALCONTENT and returns the object the
     * database hands back, built through the factory; this object's struct is not updated. On
     * failure the statement is closed. Without a DataSource the error is rethrown. With one, the
     * call runs once more, and if that also fails the first error is thrown.
     */
    OrdSource nullO() throws SQLException
    {
        OrdSource        result;
	    OracleCallableStatement  stmt=null;

	try
	{
		// :1 is both input and output, so it is registered as an out parameter and then given this
		// object as its value.
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .DELETELOCALCONTENT(); END;");
		stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
		if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(1, this);
		stmt.executeUpdate();
		// The factory builds a new OrdSource whose connection comes from the returned STRUCT.
		result=(OrdSource) stmt.getORAData(1,getORADataFactory());
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();
			// Without a DataSource the first error propagates unchanged. The statement has already
			// been closed.
			if (__dataSource == null) throw e2;

			// try again

			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .DELETELOCALCONTENT(); END;");
			stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
			if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(1, this);
			stmt.executeUpdate();
			result=(OrdSource) stmt.getORAData(1,getORADataFactory());
			try { stmt.close(); } catch (Exception e) {};
			return result;


		}
		catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
		
	}

	
        
    }


    /**
     * Calls GETBFILE with this object as the input :2 and returns the function result from :1. A
     * failure is handled the same way as in nullO.
     */
    BFILE nullB() throws SQLException
    {
        BFILE   result;
        OrdSource o = this;
        byte[] ctx = null;
	    OracleCallableStatement  stmt=null;

	try
	{
		// This object is only an input here, so its own state is not changed by the call.
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
		stmt.registerOutParameter(1,-13);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		else stmt.setORAData(2, o);
		stmt.executeUpdate();
		result=stmt.getBFILE(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
			
	}catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETBFILE(); END;");
			stmt.registerOutParameter(1,-13);
		       if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);
			stmt.executeUpdate();
			result=stmt.getBFILE(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
     }


    /**
     * ctx is a holder for the context bytes. ctx[0] is sent as :3 (SQL NULL when null) and then
     * replaced by the value the database returns, so a caller can pass the same array through a
     * series of calls. ctx must have at least one element, or indexing fails before the call is
     * made.
     */
    Integer nullIb(byte[][] ctx) throws SQLException
    {
        Integer        result;
        OrdSource        o=this;
	    OracleCallableStatement  stmt=null;

	try
	{
		
	        stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(CTX => :3 ); END;");
		stmt.registerOutParameter(1,Types.INTEGER);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);

		stmt.registerOutParameter(3, -2);
	
		if (ctx[0] == null) stmt.setNull(3, -2);
		else stmt.setBytes(3, ctx[0]);

		stmt.executeUpdate();
		// getInt returns 0 for a SQL NULL, so a NULL length comes back as 0 rather than null.
		result=new Integer(stmt.getInt(1));
		ctx[0]=stmt.getBytes(3);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
			 // The retry rebinds ctx[0]; the first attempt replaces it only after executeUpdate
			 // succeeds, so it still holds the caller's value here.
			 stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETCONTENTLENGTH(CTX => :3 ); END;");
		
			stmt.registerOutParameter(1,Types.INTEGER);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);

			stmt.registerOutParameter(3, -2);
		
			if (ctx[0] == null) stmt.setNull(3, -2);
			else stmt.setBytes(3, ctx[0]);

			stmt.executeUpdate();
			result=new Integer(stmt.getInt(1));
			ctx[0]=stmt.getBytes(3);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}catch (SQLException e3) { if (stmt != null) stmt.close();  throw (e2); }
	}
        
    }


    /**
     * Returns the BLOB from the GETLOCALCONTENT function, with this object passed as input only.
     */
    BLOB nullB1() throws SQLException
    {
        BLOB   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try 
	{

		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETLOCALCONTENT(); END;");
		stmt.registerOutParameter(1,2004);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);
		stmt.executeUpdate();
		result=stmt.getBLOB(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try 
		{
			if (stmt != null) stmt.close();

			// try again
			if (__dataSource == null) throw e2;

			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETLOCALCONTENT(); END;");
			stmt.registerOutParameter(1,2004);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);
			stmt.executeUpdate();
			result=stmt.getBLOB(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}
		catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); } 
	}
        
    }


    /**
     * Returns GETSOURCEINFORMATION's VARCHAR result. A SQL NULL comes back as a null String.
     */
    String nullS() throws SQLException
    {
        String   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try
	{
		

		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCEINFORMATION(); END;");
		stmt.registerOutParameter(1,Types.VARCHAR);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);

		stmt.executeUpdate();
		result=stmt.getString(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCEINFORMATION(); END;");
			stmt.registerOutParameter(1,Types.VARCHAR);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);

			stmt.executeUpdate();
			result=stmt.getString(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		

		}catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
        
    }


    /**
     * Returns GETSOURCELOCATION from the database, rather than the srclocation value held in
     * _struct.
     */
    String nullS1() throws SQLException
    {
        String   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try
	{
		
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
		stmt.registerOutParameter(1,Types.VARCHAR);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);

		stmt.executeUpdate();
		result=stmt.getString(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}catch (SQLException e2)
	{

		try
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCELOCATION(); END;");
			stmt.registerOutParameter(1,Types.VARCHAR);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);

			stmt.executeUpdate();
			result=stmt.getString(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		
		}catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
        
    }


    /**
     * Returns GETSOURCENAME from the database, rather than the srcname value held in _struct.
     */
    String nullS2() throws SQLException
    {
        String   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try 
	{
		
	
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
		stmt.registerOutParameter(1,Types.VARCHAR);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);

		stmt.executeUpdate();
		result=stmt.getString(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try 
		{

			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
	
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCENAME(); END;");
			stmt.registerOutParameter(1,Types.VARCHAR);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);

			stmt.executeUpdate();
			result=stmt.getString(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}
		catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
        
            }


    /**
     * Returns GETSOURCETYPE from the database, rather than the srctype value held in _struct.
     */
    String nullS3() throws SQLException
    {
        String   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try
	{
		
		
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
		stmt.registerOutParameter(1,Types.VARCHAR);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);
		stmt.executeUpdate();
		result=stmt.getString(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETSOURCETYPE(); END;");
			stmt.registerOutParameter(1,Types.VARCHAR);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);
			stmt.executeUpdate();
			result=stmt.getString(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		

		}catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
        
    }



    /**
     * Returns GETUPDATETIME as a Timestamp. A SQL NULL gives null.
     */
    java.sql.Timestamp nullT() throws SQLException
    {
        java.sql.Timestamp   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;

	try 
	{
		
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
		stmt.registerOutParameter(1,Types.TIMESTAMP);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);
		stmt.executeUpdate();
		result=stmt.getTimestamp(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try 
		{
			if (stmt != null) stmt.close();
			if (__dataSource == null) throw e2;
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := :2 .GETUPDATETIME(); END;");
			stmt.registerOutParameter(1,Types.TIMESTAMP);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);

			stmt.executeUpdate();
			result=stmt.getTimestamp(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}
		catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
        
    }


    /**
     * A PL/SQL BOOLEAN cannot be bound through JDBC, so ISLOCAL's result is turned into a number
     * by SYS.SQLJUTL.BOOL2INT and read with getBoolean. A NULL result reads as false.
     */
    boolean nullb() throws SQLException
    {
        boolean   result;
        OrdSource o = this;
	    OracleCallableStatement  stmt=null;
	try 
	{


		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
		stmt.registerOutParameter(1,Types.BIT);
		if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(2, o);
		stmt.executeUpdate();
		result=stmt.getBoolean(1);
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try 
		{
			if (stmt != null) stmt.close();
			// try again
			if (__dataSource == null) throw e2;
	
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 := SYS.SQLJUTL.BOOL2INT(:2 .ISLOCAL()); END;");
			stmt.registerOutParameter(1,Types.BIT);
			if (o == null) stmt.setNull(2,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(2, o);
			stmt.executeUpdate();
			result=stmt.getBoolean(1);
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}
		catch (SQLException e3) { if (stmt != null) stmt.close(); throw (e2); }
	}
  }


    /**
     * Runs SETLOCAL with this object as an IN OUT argument, like nullO. The changed object comes
     * back as a new OrdSource, while this one keeps its old struct.
     */
    OrdSource nullO1() throws SQLException
    {
        OrdSource        result;
        OracleCallableStatement  stmt=null;

	try
	{
		
		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .SETLOCAL(); END;");
		stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
		if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(1, this);

		stmt.executeUpdate();
		result=(OrdSource) stmt.getORAData(1,getORADataFactory());
		try { stmt.close(); } catch (Exception e) {};
		return result;
	}
	catch (SQLException e2)
	{
		try
		{
			if (stmt != null) stmt.close();

			if (__dataSource == null) throw e2;
			// try again
			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .SETLOCAL(); END;");
			stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
			if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(1, this);

			stmt.executeUpdate();
			result=(OrdSource) stmt.getORAData(1,getORADataFactory());
			try { stmt.close(); } catch (Exception e) {};
			return result;
		}
		catch (SQLException e3) {if (stmt != null) stmt.close();  throw (e2); }
	}
    }


    /**
     * Calls WRITE with this object as IN OUT at :1, ctx[0] as IN OUT at :2, startpos as input at
     * :3, numbytes[0] as IN OUT at :4 and buffer as input at :5. Null inputs are sent as SQL NULL.
     * After the call, ctx[0] and numbytes[0] hold the returned values. For example, startpos 1,
     * numbytes[0] 100 and a 100-byte buffer leave in numbytes[0] whatever count the procedure
     * sets, or null when it returns NULL.
     */
    OrdSource nullObIIb(byte[][] ctx, Integer startpos, Integer[] numbytes, byte[] buffer)
    throws SQLException
    {
        OrdSource        result;
        OracleCallableStatement  stmt=null;

	try
	 {

		stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .WRITE(CTX => :2 ,STARTPOS => :3 ,NUMBYTES => :4 ,BUFFER => :5 ); END;");
		stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
		if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
	       else stmt.setORAData(1, this);

		stmt.registerOutParameter(2, -2);

		if (ctx[0] == null) stmt.setNull(2, -2);
		else stmt.setBytes(2, ctx[0]);


		// A null startpos becomes SQL NULL instead of failing on intValue.
		if (startpos == null) stmt.setNull(3,Types.INTEGER);
		else stmt.setInt(3,startpos.intValue());
		stmt.registerOutParameter(4,Types.INTEGER);
		if (numbytes[0] == null) stmt.setNull(4,Types.INTEGER);
		else stmt.setInt(4,numbytes[0].intValue());
		if (buffer == null) stmt.setNull(5,-2);
		else stmt.setBytes(5,buffer);
		stmt.executeUpdate();
		result=(OrdSource) stmt.getORAData(1,getORADataFactory());

		// Replaced only after a successful execute, so a failed first attempt leaves the caller's
		// context intact for the retry.
		ctx[0]= stmt.getBytes(2);

		numbytes[0]=new Integer(stmt.getInt(4));
		// wasNull refers to the most recent get, so it must come right after getInt(4) to tell a
		// NULL apart from a real 0.
		if (stmt.wasNull())
		     numbytes[0]=null;

		try { stmt.close(); } catch (Exception e) {};
		return result;
	 }catch (SQLException e2)
	 {
		try 
		{
			if (stmt != null) stmt.close();

			// Without a DataSource the first error is rethrown at once. With one, all five
			// parameters are rebound from the same inputs and the call runs again.
			if (__dataSource == null) throw e2;

			// try again


			stmt=(OracleCallableStatement)getConnection().prepareCall("BEGIN :1 .WRITE(CTX => :2 ,STARTPOS => :3 ,NUMBYTES => :4 ,BUFFER => :5 ); END;");
			stmt.registerOutParameter(1,Types.STRUCT, _SQL_NAME);
			if (this == null) stmt.setNull(1,Types.STRUCT, _SQL_NAME);
		       else stmt.setORAData(1, this);

			stmt.registerOutParameter(2, -2);

			if (ctx[0] == null) stmt.setNull(2, -2);
			else stmt.setBytes(2, ctx[0]);


			if (startpos == null) stmt.setNull(3,Types.INTEGER);
			else stmt.setInt(3,startpos.intValue());
			stmt.registerOutParameter(4,Types.INTEGER);
			if (numbytes[0] == null) stmt.setNull(4,Types.INTEGER);
			else stmt.setInt(4,numbytes[0].intValue());
			if (buffer == null) stmt.setNull(5,-2);
			else stmt.setBytes(5,buffer);
			stmt.executeUpdate();
			result=(OrdSource) stmt.getORAData(1,getORADataFactory());

			ctx[0]= stmt.getBytes(2);;

			numbytes[0]=new Integer(stmt.getInt(4));
			// Same NULL check as in the first attempt, again placed directly after reading
			// parameter 4.
			if (stmt.wasNull())
			     numbytes[0]=null;

			try { stmt.close(); } catch (Exception e) {};
			return result;
		}catch (SQLException e3) { if (stmt != null) stmt.close(); throw(e2); } 	 

	 }
        
    }


}
