/*
 * Maps a database object type with two integer attributes and one string attribute to Java through
 * the Oracle ORAData and ORADataFactory interfaces. A shared instance built without a struct acts
 * as the factory: create wraps an incoming STRUCT Datum in a fresh object. The public constructors
 * instead build an empty three-slot MutableStruct, which the setters fill, and toDatum converts it
 * back under _SQL_NAME. The getters and setters read and write attribute slots 0, 1 and 2 of
 * _struct.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class AQjmsArrayErrorInfo implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_ARRAY_ERROR_INFO";
  public static final int _SQL_TYPECODE = 2002;
    
  protected MutableStruct _struct;
    
  /**
   * These are java.sql.Types codes per slot: 4 is INTEGER for slots 0 and 1, and 12 is VARCHAR for
   * slot 2. The order must match the indices the accessors use.
   */
  private static int[] _sqlType =  { 4,4,12 };
  private static ORADataFactory[] _factory = new ORADataFactory[3];
  /**
   * Because it is built with init false, its _struct stays null, so it serves only as the factory
   * whose create methods build new objects.
   */
  protected static final AQjmsArrayErrorInfo _AQjmsArrayErrorInfoFactory = new AQjmsArrayErrorInfo(false);
    
  public static ORADataFactory getORADataFactory()
  { return _AQjmsArrayErrorInfoFactory; }
    



  protected AQjmsArrayErrorInfo(boolean init)
  { if (init)
      _struct = new MutableStruct(new Object[3], _sqlType, _factory); }
    
  public AQjmsArrayErrorInfo()
  { this(true); }
  public AQjmsArrayErrorInfo(Integer errorPosition, Integer errorNo, String errorMsg) throws SQLException
  { this(true);
    setErrorPosition(errorPosition);
    setErrorNo(errorNo);
    setErrorMsg(errorMsg);
  }
    
  public Datum toDatum(Connection c) throws SQLException
  { return _struct.toDatum(c, _SQL_NAME); }



  public ORAData create(Datum d, int sqlType) throws SQLException
  { return create(null, d, sqlType); }
    
  protected ORAData create(AQjmsArrayErrorInfo o, Datum d, int sqlType) throws SQLException
  { 
    // A null Datum yields null rather than an object with empty attributes.
    if (d == null) return null;
    if (o == null) o = new AQjmsArrayErrorInfo(false);
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }


    
  public Integer getErrorPosition() throws SQLException
  { return (Integer) _struct.getAttribute(0); }
    
  public void setErrorPosition(Integer errorPosition) throws SQLException
  { _struct.setAttribute(0, errorPosition); }
    
  public Integer getErrorNo() throws SQLException
  { return (Integer) _struct.getAttribute(1); }
    
  public void setErrorNo(Integer errorNo) throws SQLException
  { _struct.setAttribute(1, errorNo); }
    
  public String getErrorMsg() throws SQLException
  { return (String) _struct.getAttribute(2); }
    
  public void setErrorMsg(String errorMsg) throws SQLException
  { _struct.setAttribute(2, errorMsg); }

}
