/*
 * Wraps a database image object as a Java object. Attributes go through OrdImageBase accessors and
 * an OrdSource sub-object. State-changing operations return a whole object whose _struct
 * copyStruct swaps into this one. Some operations call base methods, while importData,
 * checkProperties, copy, processCopy and getMetadata run anonymous PL/SQL blocks that bind this
 * object as parameter 1. The load methods reset content, local flag and update time before
 * OrdMediaUtil streams data into the content BLOB.
 */
package oracle.ord.im;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.ORADataFactory;

public class OrdImage extends OrdImageBase
{

  /**
   * Passes the source back through set_Source first; used where the source or its BLOB is about to
   * be changed, while reads use getSourceObject.
   */
  private OrdSource getSetSourceObject() throws SQLException {
    super.set_Source(super.get_Source());
    return super.get_Source();
  }

  private OrdSource getSourceObject() throws SQLException
  {
    return super.get_Source();
  }

  void setSourceObject(OrdSource source) throws SQLException
  {
    super.set_Source(source);
  }

  /**
   * Replaces only _struct; __onn is left as it is, unlike copyObject. copy and processCopy call it
   * on destObj.
   */
  public void copyStruct( OrdImageBase imageObj ) throws SQLException
  {
    super._struct = imageObj._struct;
    return;
  }

  /**
   * Also adopts imageObj's __onn, but only when this object has none.
   */
  void copyObject( OrdImage imageObj ) throws SQLException
  {
    super._struct = imageObj._struct;
    if( super.__onn == null )
      super.__onn = imageObj.__onn;
  }

  public OrdImage ()
  {
    super();
  }

  /**
   * A null local flag counts as local. Otherwise the value is truncated to int, so 0.9 reads as
   * not local and 1 as local.
   */
  public boolean isLocal() throws SQLException
  {
    BigDecimal b = getSourceObject().getLocal();

    if( b == null)
      return true;
    else if( b.intValue() == 0)
      return false;
    else
      return true;
  }

  public void setLocal() throws SQLException
  {
    getSetSourceObject().setLocal( new BigDecimal(1.0) ) ;
  }

  public void clearLocal() throws SQLException
  {
    getSetSourceObject().setLocal( new BigDecimal(0.0) ) ;
  }

  public String getSourceType() throws SQLException
  {
    return getSourceObject().getSrctype() ;
  }

  public String getSourceLocation() throws SQLException
  {
    return getSourceObject().getSrclocation() ;
  }

  public String getSourceName() throws SQLException
  {
     return getSourceObject().getSrcname() ;
  }

  public String getSource() throws SQLException
  {
    return super._getSource();
  }

  public void setSource(String srctype, String srclocation, String srcname) throws SQLException
  {
    OrdSource src = getSetSourceObject();
    src.setSrctype( srctype );
    src.setSrclocation( srclocation );
    src.setSrcname( srcname );
  }

  public java.sql.Timestamp getUpdateTime() throws SQLException
  {
    return getSourceObject().getUpdatetime() ;
  }

  public void setUpdateTime(java.sql.Timestamp timestamp ) throws SQLException
  {
    OrdImageBase imageObj = super._setUpdateTime( timestamp );
    copyStruct( imageObj );
  }

  public BLOB getContent() throws SQLException
  {
    return getSetSourceObject().getLocaldata();
  }

  BLOB getContentReadOnly() throws SQLException
  {
    return getSourceObject().getLocaldata();
  }

  void setContent(BLOB content) throws SQLException
  {
    getSetSourceObject().setLocaldata( content );
  }

  public BFILE getBFILE() throws SQLException
  {
    return super._getBFILE();
  }

  /**
   * A null Integer reads as 0, the same rule getWidth and getContentLength follow.
   */
  public int getHeight() throws SQLException
  {
    Integer i = super.get_Height();
    if( i != null)
      return i.intValue();
    else
      return 0;
  }

  public void setHeight( int height) throws SQLException
  {
    super.set_Height( new Integer(height));
  }

  public int getWidth() throws SQLException
  {
    Integer i = super.get_Width();
    if( i != null )
      return i.intValue();
    else
      return 0;
  }

  public void setWidth( int width) throws SQLException
  {
    super.set_Width(new Integer(width));
  }

  public int getContentLength() throws SQLException
  {
    Integer i = super.get_ContentLength();
    if( i != null )
      return i.intValue();
    else
      return 0;
  }

  public void setContentLength( int contentLength) throws SQLException
  {
    super.set_ContentLength(new Integer(contentLength));
  }

  public String getFormat() throws SQLException
  {
    return super.get_Format() ;
  }

  public void setFormat( String format) throws SQLException
  {
    super.set_Format(format);
  }

  public String getContentFormat() throws SQLException
  {
    return super.get_ContentFormat();
  }

  public void setContentFormat( String contentFormat) throws SQLException
  {
    super.set_ContentFormat(contentFormat);
  }

  public String getCompressionFormat() throws SQLException
  {
    return super.get_CompressionFormat();
  }

  public void setCompressionFormat( String compressionFormat) throws SQLException
  {
    super.set_CompressionFormat( compressionFormat);
  }

  public String getMimeType() throws SQLException
  {
    return super.get_MimeType();
  }

  public void setMimeType( String mimeType) throws SQLException
  {
    super.set_MimeType(mimeType);
  }

  /**
   * deleteContent and setUpdateTime each swap in a new struct, so the BLOB is fetched only after
   * the three reset steps, from the current struct. The result is whatever OrdMediaUtil.loadData
   * returns.
   */
  public boolean loadDataFromFile(String fileName)
        throws SQLException, IOException
  {
    deleteContent();
    setLocal();
    setUpdateTime(null);

    return (OrdMediaUtil.loadData(fileName, getContent()));
  }

  public boolean loadDataFromInputStream(java.io.InputStream inputStream)
        throws SQLException, IOException
  {
    deleteContent();
    setLocal();
    setUpdateTime(null);

    return (OrdMediaUtil.loadDataFromInputStream(inputStream,
                                                 getContent()));
  }

  public boolean loadDataFromByteArray(byte[] byteArray)
        throws SQLException, IOException
  {
    deleteContent();
    setLocal();
    setUpdateTime(null);

    return (OrdMediaUtil.loadDataFromByteArray(byteArray,getContent()));
  }

  public boolean getDataInFile(String fileName)
        throws SQLException, IOException
  {
    return (OrdMediaUtil.getDataInFile (fileName,
                                        getContentReadOnly()));
  }

  public java.io.InputStream getDataInStream()
         throws SQLException
  {
    // With no local data, the null BLOB makes this throw NullPointerException.
    return (getContentReadOnly()).getBinaryStream();
  }

  public byte[] getDataInByteArray()
         throws SQLException,IOException,OutOfMemoryError
  {
    return (OrdMediaUtil.getDataInByteArray
            (getContentReadOnly()));
  }

  // end media mechanism

  public void deleteContent() throws SQLException
  {
    OrdImageBase imageObj = super._deleteContent();
    copyStruct( imageObj );
  }

  public void importData(byte[][] ctx) throws SQLException
  {
      // This object goes in as parameter 1, ctx[0] is IN OUT at index 2, and the imported object
      // comes back in parameter 3 as ORDSYS.ORDIMAGE; ctx needs at least one element.
      String sqlCommand = "declare  obj ordsys.OrdImage;"+
                           " begin "+
                           "   obj := ?;"+
                           "   obj.import(?);"+
                           " ? := obj;"+
                           " end;" ;

      OracleCallableStatement cs = null;
      OrdImage temp = null;

      try {
          cs = (OracleCallableStatement) getConnection().prepareCall( sqlCommand );
          cs.setORAData(1,this);
          cs.setBytes(2,ctx[0]);
          cs.registerOutParameter(2, OracleTypes.VARBINARY);
          cs.registerOutParameter(3,OracleTypes.STRUCT,"ORDSYS.ORDIMAGE");
          cs.execute();
          ctx[0] = cs.getBytes(2);
          // Converted with the OrdImage factory while the statement is still open.
          temp = (OrdImage)cs.getORAData(3,OrdImage.getORADataFactory() );
      }finally
        {
   	  if( cs != null )
            cs.close();
	}
 
  
      // Reached only when execute and conversion succeed, since an exception passes through
      // finally to the caller.
      this.copyStruct( temp );
  }

  public void importFrom( byte[][] ctx, String srctype,
                              String srclocation, String srcname)
                              throws SQLException
  {
    OrdImageBase imageObj = super._importFrom(
                              ctx,
                              srctype,
                              srclocation,
                              srcname);

    copyStruct( imageObj );
  }

  public void export( byte[][] ctx, String desttype,
                              String destlocation, String destname)
                              throws SQLException
  {
    OrdImageBase imageObj = super._export(
                              ctx,
                              desttype,
                              destlocation,
                              destname);

    copyStruct( imageObj );
  }

  public void setProperties() throws SQLException
  {
    OrdImageBase imageObj = super._setProperties();
    copyStruct( imageObj );
  }

  public void setProperties(String options) throws SQLException
  {
    OrdImageBase imageObj = super._setProperties( options );
    copyStruct( imageObj );
  }

  public boolean checkProperties()
                  throws SQLException
  {
    int res = 0;
    // The block maps PL/SQL BOOLEAN to INTEGER: res is 1 only when checkProperties returns TRUE,
    // otherwise 0. Only 1 makes this method return true.
    String sqlCommand = "declare  obj ordsys.OrdImage;  "+
                         " res INTEGER;  "+
                         " begin "+
                         "   obj := ?; "+
                         "   res := 0; "+
                         "   if( obj.checkProperties() = TRUE) then  "+
                         "     res := 1 ; "+
                         "   end if; "+
                         " ? := res; "+
                         " end;";

      OracleCallableStatement cs = null;

      try {
	  cs = (OracleCallableStatement) getConnection().prepareCall( sqlCommand );
	  cs.setORAData(1,this);
	  cs.registerOutParameter(2,OracleTypes.INTEGER);
	  cs.execute();
	  res = cs.getInt(2);
      } finally 
        {
	  if (cs != null)
	     cs.close();
        }
      if( res == 1 )
        return true;
      return false;
  }

  /**
   * The operation string goes to the base unchanged, and the returned object's struct replaces
   * this one's.
   */
  public void process( String oper ) throws SQLException
  {
    OrdImageBase imageObj = super._process( oper );
    copyStruct( imageObj );
  }

  public oracle.xdb.XMLType getDicomMetadata( String options )
      throws SQLException
  {
    return super._getDicomMetadata( options );
  }

  public void copy(OrdImage destObj) throws SQLException
  {
    // The block runs obj.copy(destObj) and returns destObj as parameter 3; that result becomes
    // destObj's struct below.
    String sqlCommand =
    (" DECLARE "+
     " obj     ORDSYS.ORDImage; "+
     " destObj ORDSYS.ORDImage; "+
     " BEGIN "  +
     " obj := ?; "  +
     " destObj := ?; "+
     " obj.copy(destObj);"  +
     " ? := destObj; "+
     " END ; ") ;

      OrdImage temp;
      OracleCallableStatement cs = null;

      try {
        cs = (OracleCallableStatement) getConnection().prepareCall(sqlCommand);
        cs.setORAData(1,this);
        cs.setORAData(2,destObj);
        cs.registerOutParameter(3,OracleTypes.STRUCT,"ORDSYS.ORDIMAGE");
        cs.execute();
        temp = (OrdImage)cs.getORAData(3,OrdImage.getORADataFactory() );
      }finally
        {
	  // Set in finally, so destObj takes this object's __onn even when execute fails, and any
	  // value it had is replaced, unlike copyObject.
	  destObj.__onn = super.__onn;
          if( cs != null )
            cs.close();
        }

      // Only destObj changes; this object's struct stays as it was.
      destObj.copyStruct(temp);

  }

  /**
   * options is embedded in the block text rather than bound. String.valueOf turns null into the
   * text null, and a value such as a'b appears as 'a''b' in the block.
   */
  public void processCopy( String options, OrdImage destObj) throws SQLException
  {

    // quotes are doubled so the value stays inside the PL/SQL string literal
    String sqlCommand =
    (" DECLARE "+
     " obj     ORDSYS.ORDImage; "+
     " destObj ORDSYS.ORDImage; "+
     " BEGIN "  +
     " obj := ?; "  +
     " destObj := ?; "+
     " obj.processCopy('"  + String.valueOf(options).replace("'", "''") + "', destObj); "+
     " ? := destObj; "+
     " END ; ") ;

      OrdImage temp;
      OracleCallableStatement cs = null;

      try {
        cs = (OracleCallableStatement) getConnection().prepareCall(sqlCommand);
        cs.setORAData(1,this);
        cs.setORAData(2,destObj);
        cs.registerOutParameter(3,OracleTypes.STRUCT,"ORDSYS.ORDIMAGE");
        cs.execute();
        temp = (OrdImage)cs.getORAData(3,OrdImage.getORADataFactory() );
      }finally
        {
          if( cs != null )
            cs.close();
        }

    // Unlike copy, destObj's __onn is not touched here; only its struct is replaced.
    destObj.copyStruct(temp);

  }

  public oracle.xdb.XMLType[] getMetadata( String format ) throws SQLException
  {
    // format is embedded with its quotes doubled, as in processCopy. The block returns at most the
    // first four documents in parameters 2 to 5 and the full count in parameter 6.
    String sqlCommand =
    (" DECLARE "+
     " metav SYS.XMLSEQUENCETYPE; "+
     " obj   ORDSYS.ORDImage; "+
     " cnt   INTEGER; "+
     " BEGIN "  +
     " obj := ?; " +
     " metav := obj.getmetadata('" + String.valueOf(format).replace("'", "''") + "'); "+
     " cnt := metav.count; "+
     " if cnt > 0 then " +
     " ? := metav(1); " +
     " end if; " +
     " if cnt > 1 then " +
     " ? := metav(2); " +
     " end if; " +
     " if cnt > 2 then " +
     " ? := metav(3); " +
     " end if; " +
     " if cnt > 3 then " +
     " ? := metav(4); " +
     " end if; " +
     " ? := cnt; " +
     " END ; ") ;

      OracleCallableStatement cs = null;
      oracle.xdb.XMLType [] xmlObjs = null;

      try {
        cs = (OracleCallableStatement) getConnection().prepareCall(sqlCommand);
        cs.setORAData(1,this);
        cs.registerOutParameter( 2,OracleTypes.OPAQUE, "SYS.XMLTYPE" );
        cs.registerOutParameter( 3,OracleTypes.OPAQUE, "SYS.XMLTYPE" );
        cs.registerOutParameter( 4,OracleTypes.OPAQUE, "SYS.XMLTYPE" );
        cs.registerOutParameter( 5,OracleTypes.OPAQUE, "SYS.XMLTYPE" );
        cs.registerOutParameter( 6,OracleTypes.INTEGER );
        cs.execute();

	// The array is sized by the full count, but only four OUT slots exist. With a count of 6, the
	// array has length 6 and positions 4 and 5 stay null; with 0, it is empty.
	int nDocs = cs.getInt( 6 );
	xmlObjs = new oracle.xdb.XMLType[ nDocs ];
	// Reads only slots the block assigned, since i stays below both the count and 4.
	for( int i = 0; i < nDocs && i < 4; i++ )
	  {
	    xmlObjs[i] =
	      oracle.xdb.XMLType.createXML(
		(oracle.sql.OPAQUE)(cs.getObject( 2+i )) );
          }

      }finally
        {
          if( cs != null )
            cs.close();
        }

    return xmlObjs;
  }

  public void putMetadata( oracle.xdb.XMLType metadata, String format, String method) throws SQLException
  {
  // The metadata, format and method go to the base unchanged, and the returned object's struct
  // replaces this one's.
  OrdImageBase imageObj = super._putMetadata( metadata,format,method );
  copyStruct(imageObj);
  }

 
  /**
   * getORADataFactory always returns this shared instance, and the CustomDatumFactory below
   * delegates to it.
   */
  static final OrdImage _OrdImageFactory = new OrdImage();

  public static ORADataFactory getORADataFactory()
  {
    return _OrdImageFactory;
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdImageCustomDatumFactory;
  }

  /* CustomDatumFactory */
  protected static final CustomDatumFactory _OrdImageCustomDatumFactory =
    new CustomDatumFactory()
    {
      public oracle.sql.CustomDatum create(oracle.sql.Datum d, int mode)
          throws java.sql.SQLException

      {
        // Casts the ORAData factory's result to CustomDatum; a result of another type would fail
        // with ClassCastException.
        Object a = (oracle.sql.CustomDatum)OrdImage.getORADataFactory().create(d, mode);
        return (oracle.sql.CustomDatum)a;
      }
    };

  public boolean isConnectionNull() throws SQLException
  {
    if (getConnection() == null)
      return true;
    else
      return false;
  }

}
