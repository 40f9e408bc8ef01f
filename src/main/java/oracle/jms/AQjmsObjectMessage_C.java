package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class AQjmsObjectMessage_C implements ORAData, ORADataFactory
{

    final static public String _SQL_NAME = "SYS.AQ$_JMS_OBJECT_MESSAGE";
    final static public int _SQL_TYPECODE = 2002;

    MutableStruct _struct;

    // STRUCT, INTEGER, RAW, BLOB
    static int[] _sqlType =
    {
        2002, 4, -2, 2004
    };
    static ORADataFactory[] _factory = new ORADataFactory[4];

    static
    {
       _factory[0] = AQjmsMessageHeaderExt.getFactory();    
       // _factory[1] is null at this point
       // _factory[2] is null at this point
       // _factory[3] is null at this point
    }

    public AQjmsObjectMessage_C()
    {
       _struct = new MutableStruct(new Object[4], _sqlType, _factory);
    }


    // ----- ORAData interface -----------------------------------------------

    public Datum toDatum(Connection c) throws SQLException
    {
       return _struct.toDatum(c, _SQL_NAME);
    }


    // ----- ORADataFactory interface ----------------------------------------
    
    public static ORADataFactory getFactory()
      {
        return _AQjmsObjectMessage_CFactory;
      }
    
    public ORAData create(Datum d, int sqlType) throws SQLException
    {
        if (d == null) return null; 
        AQjmsObjectMessage_C o = new AQjmsObjectMessage_C(); 
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory); 
        return o;
    }
    
    static final AQjmsObjectMessage_C _AQjmsObjectMessage_CFactory = new AQjmsObjectMessage_C();
    

    /**
     * Shallow copy of this data type.
     */
    void shallowCopy( AQjmsObjectMessage_C d )
       throws SQLException
    {
        _struct = d._struct;
    }

    /**
     * Gets the value of the header attribute
     */
    public AQjmsMessageHeaderExt getHeader() throws SQLException
    {
        return (AQjmsMessageHeaderExt) _struct.getAttribute(0);
    }


    /**
     * Sets the value of the header attribute
     */
    public void setHeader(AQjmsMessageHeaderExt header) throws SQLException
    {
        _struct.setAttribute(0, header);
    }



    /**
 * Gets the value of the bytesLen attribute
     */
    public Integer getBytesLen() throws SQLException
    {
        return (Integer) _struct.getAttribute(1);
    }


    /**
 * Sets the value of the bytesLen attribute
     */
    public void setBytesLen(Integer bytesLen) throws SQLException
    {
        _struct.setAttribute(1, bytesLen);
    }
 

    /**
 * Gets the value of the bytesRaw attribute
     */
    public byte[] getBytesRaw() throws SQLException
    {
        return (byte[])_struct.getAttribute(2);
    }


    /**
 * Sets the value of the bytesRaw attribute
     */
    public void setBytesRaw(byte[] bytesRaw) throws SQLException
    {
        _struct.setAttribute(2, bytesRaw);
    }


    /**
 * Gets the value of the bytesLob attribute
     */
    public BLOB getBytesLob() throws SQLException
    {
        return (BLOB) _struct.getAttribute(3);
    }


    /**
 * Sets the value of the bytesLob attribute
     */
    public void setBytesLob(BLOB bytesLob) throws SQLException
    {
        _struct.setAttribute(3, bytesLob);
    }
 
}
