/*
 * Wraps a database audio object as a Java object. Simple attributes go through OrdAudioBase
 * accessors, and source details go through an OrdSource sub-object. Operations that change server
 * state call a base method or an anonymous PL/SQL block that returns a whole object. copyStruct
 * then swaps that object's _struct into this one, so later reads see the server's result. Content
 * lives as a BLOB in the source: each load method clears it, marks it local and resets the update
 * time before OrdMediaUtil streams data in. Methods taking byte[][] ctx read ctx[0] and may
 * replace it, so ctx needs at least one slot.
 */
package oracle.ord.im;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.ORADataFactory;

public class OrdAudio extends OrdAudioBase
{

  /**
   * Passes the current source back through set_Source before returning it. Methods that modify the
   * source or hand out its BLOB for writing use this variant. Read-only paths use getSourceObject,
   * which skips the write-back.
   */
  private OrdSource getSetSourceObject() throws SQLException {   
    super.set_Source(super.get_Source()); 
    return super.get_Source();
  }
 
  private OrdSource getSourceObject() throws SQLException
  {
    return super.get_Source();
  }

  void setSourceObject(OrdSource Source) throws SQLException
  {
    super.set_Source(Source);
  }

  /**
   * Replaces only _struct and leaves this object's __onn untouched, unlike copyObject.
   */
  private void copyStruct( OrdAudioBase audioObj ) throws SQLException
  {
    super._struct = audioObj._struct;
    return;
  }

  /**
   * Adopts audioObj's struct, and takes its __onn only when this object has none yet; an existing
   * __onn is kept.
   */
  void copyObject( OrdAudio audioObj ) throws SQLException
  {
    super._struct = audioObj._struct;
    if( super.__onn == null )
      super.__onn = audioObj.__onn;
  }

  public OrdAudio ()
  {
    super();
  }

  /**
   * A null local flag counts as local. Otherwise the value is truncated to int, so 0 and 0.5 both
   * give false while 1 or 2 give true.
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

  /**
   * All three values go onto the same source object, fetched once through the write-back path;
   * each argument reaches its setter unchanged.
   */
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
    
  /**
   * The base call returns a new object instead of changing this one, and its struct is copied in
   * so later reads see the base's result.
   */
  public void setUpdateTime(java.sql.Timestamp timestamp ) throws SQLException
  {
    OrdAudioBase audioObj = super._setUpdateTime( timestamp );
    copyStruct( audioObj );
  }

  /**
   * Uses the write-back path because callers may write into the returned BLOB, as the load methods
   * do.
   */
  public BLOB getContent() throws SQLException
  {
    return getSetSourceObject().getLocaldata();
  }

  /**
   * Read-only counterpart used by the getData methods; it does not pass the source through
   * set_Source.
   */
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

  public int getContentLength() throws SQLException
  {
    return super._getContentLength();
  }

  public int getContentLength(byte[][] ctx) throws SQLException
  {
    return super._getContentLength(ctx);
  }

  public String getDescription() throws SQLException
  {
    return super.get_Description();
  }

  public void setDescription( String description) throws SQLException
  {
    super.set_Description(description);
  }

  public String getFormat() throws SQLException
  {
    return super.get_Format();
  }

  public void setFormat( String format) throws SQLException
  {
    super.set_Format(format);
  }

  public String getMimeType() throws SQLException
  {
    return super.get_MimeType();
  }

  public void setMimeType( String mimeType) throws SQLException
  {
    super.set_MimeType(mimeType);
  }

  public CLOB getComments() throws SQLException
  {
    return super.get_Comments();
  }

  public void setComments( CLOB comments) throws SQLException
  {
    super.set_Comments( comments); 
  }

  public String getEncoding() throws SQLException
  {
    return super.get_Encoding();
  }

  public void setEncoding( String encoding) throws SQLException
  {
    super.set_Encoding(encoding);
  }

  /**
   * A null attribute reads as 0, so a missing value and a stored 0 look the same to callers. The
   * getter is called twice, once for the test and once to unbox.
   */
  public int getNumberOfChannels() throws SQLException
  {
    if( super.get_NumberOfChannels() != null )
      return  super.get_NumberOfChannels() ;
    else
      return 0;
  }

  public void setNumberOfChannels( int numberOfChannels) throws SQLException
  {
    super.set_NumberOfChannels( new Integer(numberOfChannels));
  }

  public int getSamplingRate() throws SQLException
  {
    if( super.get_SamplingRate() != null)
      return super.get_SamplingRate();
    else
      return 0;
  }

  public void setSamplingRate( int samplingRate) throws SQLException
  {
    super.set_SamplingRate(new Integer(samplingRate));
  }

  public int getSampleSize() throws SQLException
  {
    if( super.get_SampleSize() != null )
      return super.get_SampleSize();
    else
      return 0;
  }

  public void setSampleSize( int sampleSize) throws SQLException
  {
    super.set_SampleSize(new Integer(sampleSize));
  }

  public String getCompressionType() throws SQLException
  {
    return super.get_CompressionType();
  }

  public void setCompressionType( String compressionType) throws SQLException
  {
    super.set_CompressionType(compressionType);
  }

  public int getAudioDuration() throws SQLException
  {
    if( super.get_AudioDuration() != null )
      return super.get_AudioDuration();
    else
      return 0;
  }

  public void setAudioDuration( int audioDuration) throws SQLException
  {
    super.set_AudioDuration(new Integer(audioDuration));
  }

  /**
   * Order matters here. deleteContent and setUpdateTime each replace the whole struct with a base
   * result, so the BLOB is fetched only after all three steps, from the struct that is current
   * when loading starts. The boolean result is whatever OrdMediaUtil.loadData returns.
   */
  public boolean loadDataFromFile(String fileName)
        throws SQLException, IOException
  {
    deleteContent();
    setLocal();
    setUpdateTime(null);

    return (OrdMediaUtil.loadData(fileName, getContent()));
  }

  /**
   * Same reset sequence as loadDataFromFile, then the stream is handed as is to OrdMediaUtil to
   * fill the content BLOB.
   */
  public boolean loadDataFromInputStream(java.io.InputStream inputStream)
        throws SQLException, IOException
  {
    deleteContent();
    setLocal();
    setUpdateTime(null);

    return (OrdMediaUtil.loadDataFromInputStream(inputStream, 
                                                 getContent()));
  }
  
  /**
   * Same reset sequence; the array's bytes go into the freshly fetched content BLOB.
   */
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

  /**
   * Returns the BLOB's own stream; when there is no local data, the null BLOB makes this throw
   * NullPointerException.
   */
  public java.io.InputStream getDataInStream()
         throws SQLException
  {
    return (getContentReadOnly()).getBinaryStream();
  }
  
  public byte[] getDataInByteArray()
         throws SQLException,IOException,OutOfMemoryError
  {
    return (OrdMediaUtil.getDataInByteArray
            (getContentReadOnly()));
  }

  // end media mechanism


  public BLOB getContentInLob( byte[][] ctx, String[] format, String[] mimeTypeOut ) throws SQLException
  {
     // The block only creates a temporary BLOB and hands it back through its single OUT parameter.
     String sqlCommand =
     (" DECLARE "+
      " tempBlob Blob; "+
      " BEGIN "  +
      " DBMS_LOB.CREATETEMPORARY(tempBlob, true, 10); "+
      " ? := tempBlob; "+
      " END ; ") ;


      OracleCallableStatement cs = null;
      BLOB tempBlob;

      // The statement is closed in finally even if execute fails; the BLOB read from it is still
      // used after the close.
      try {
          cs = (OracleCallableStatement) getConnection().prepareCall(sqlCommand);
          cs.registerOutParameter(1,OracleTypes.BLOB);
          cs.execute();
          tempBlob = cs.getBLOB(1);
      }  finally
        {
          if( cs != null )
            cs.close();
        }

      // A one-slot holder lets the base call hand back a different BLOB. lob[0] is read after that
      // call, so the caller gets whatever the holder contains then, not necessarily the temporary
      // BLOB created above.
      BLOB[] lob = new BLOB[1];
      lob[0] = tempBlob;


      // The struct returned by the base replaces this object's, as with the other state-changing
      // calls.
      OrdAudioBase audioObj = super._getContentInLob( ctx, lob, format, mimeTypeOut );
      copyStruct( audioObj );

      return lob[0];
  }
    

  public void deleteContent() throws SQLException
  {
    OrdAudioBase audioObj = super._deleteContent();
    copyStruct( audioObj );
  }

  public void importData(byte[][] ctx) throws SQLException
  {
    OrdAudioBase audioObj = super._importData( ctx );
    copyStruct( audioObj );
  }

  public void importFrom( byte[][] ctx, String srctype,
                              String srclocation, String srcname)
                              throws SQLException
  {
    OrdAudioBase audioObj = super._importFrom(
                              ctx,
                              srctype,
                              srclocation,
                              srcname);

    copyStruct( audioObj );
  } 

  public void export( byte[][] ctx, String desttype,
                              String destlocation, String destname)
                              throws SQLException
  {
    OrdAudioBase audioObj = super._export(
                              ctx,
                              desttype,
                              destlocation,
                              destname);

    copyStruct( audioObj );

  }

  public void setProperties(byte[][] ctx) throws SQLException
  {
    OrdAudioBase audioObj = super._setProperties( ctx );
    copyStruct( audioObj );
  }

  public void setProperties(byte[][] ctx, boolean setComments)
                                           throws SQLException
  {
    // The flag travels as an INTEGER and the block turns it into a PL/SQL BOOLEAN: 1 gives TRUE,
    // any other value FALSE. Parameter 3 carries the ctx bytes in and the updated ones out.
    String sqlCommand = "declare "+
                         " obj ordsys.OrdAudio; "+
                         " res BOOLEAN; "+
                         " setComments INTEGER;  "+
                         " begin "+
                         "   obj := ?; "+
                         " setComments := ? ; "+
                         " if setComments = 1 then "+
                         " res := TRUE; "+
                         " else  "+
                         " res := FALSE; "+
                         " end  if;  "+
                         "  obj.setProperties(?,res); "+
                         " ? := obj; "+
                         " end;";


      OracleCallableStatement cs = null;

      try { 
        cs = (OracleCallableStatement) getConnection().prepareCall( sqlCommand );
        cs.setORAData(1,this);
        if (setComments) 
          cs.setInt(2,1);
        else 
          cs.setInt(2,0);
        // Index 3 is bound as input and then registered as output, making it IN OUT; an empty ctx
        // array throws ArrayIndexOutOfBoundsException here.
        cs.setBytes(3,ctx[0]);
        cs.registerOutParameter(3, OracleTypes.VARBINARY);
        cs.registerOutParameter(4,OracleTypes.STRUCT,"ORDSYS.ORDAUDIO");
        cs.execute();
        // ctx[0] is overwritten with the bytes the block returned, so the caller sees the updated
        // context.
        ctx[0] = cs.getBytes(3);
        // The object returned in parameter 4 is built by the OrdAudio factory, and its struct is
        // copied in before the statement is closed.
        OrdAudio audio = (OrdAudio)cs.getORAData(4,OrdAudio.getORADataFactory());
        copyStruct( audio );

      } finally {
        if( cs != null )
          cs.close();
      }

  }

  public boolean checkProperties(byte[][] ctx)
                  throws SQLException
  {
    // The block maps PL/SQL BOOLEAN to INTEGER: res starts at 0 and becomes 1 only when
    // checkProperties returns TRUE, so FALSE and NULL both end as 0.
    String sqlCommand = "declare "+
                         " obj ordsys.OrdAudio; "+
                         " res INTEGER;  "+
                         " begin "+
                         "   obj := ?; "+
                         "   res := 0; "+
                         "   if( obj.checkProperties(?) = TRUE) then  "+
                         "     res := 1 ; "+
                         "   end if; "+
                         " ? := res; "+
                         " end;";

      OracleCallableStatement cs = null;
      int result = 0;

      try { 
            cs = (OracleCallableStatement) getConnection().prepareCall( sqlCommand );
            cs.setORAData(1,this);
            cs.setBytes(2,ctx[0]);
            cs.registerOutParameter(2, OracleTypes.VARBINARY);
            cs.registerOutParameter(3,OracleTypes.NUMBER);
            cs.execute();
            ctx[0] = cs.getBytes(2);
            result = cs.getInt(3);
      }
      finally 
      {
          if( cs != null )
            cs.close();
      }
    
      // Only 1 gives true; any other value, including the initial 0, gives false.
      if( result == 1) 
        return true;
      else 
        return false;
  }

  public String getAttribute( byte[][] ctx, String attribute) throws SQLException
  {
    return super._getAttribute( ctx, attribute);
  }

  public oracle.sql.CLOB getAllAttributes(byte[][] ctx)
                          throws SQLException
  {

    // Same temporary-LOB pattern as getContentInLob, but with a CLOB. It goes to _getAllAttributes
    // in a one-slot holder, and lob[0] is returned after that call.
    String sqlCommand =
    (" DECLARE "+
     " tempClob Clob; "+
     " BEGIN "  +
     " DBMS_LOB.CREATETEMPORARY(tempClob, true, 10); "+
     " ? := tempClob; "+
     " END ; ") ; 

      OracleCallableStatement cs = null;
      oracle.sql.CLOB tempClob;

      try {
          cs = (OracleCallableStatement) getConnection().prepareCall(sqlCommand);
          cs.registerOutParameter(1,OracleTypes.CLOB);
          cs.execute();
          tempClob = cs.getCLOB(1);
      }  finally
        {
          if( cs != null )
            cs.close();
        }

      oracle.sql.CLOB[] lob = new oracle.sql.CLOB[1];
      lob[0] = tempClob;

      OrdAudioBase audioObj = super._getAllAttributes( ctx , lob);
      copyStruct( audioObj );

      return lob[0];
  }


  /**
   * The int arguments are boxed, so none of them reaches the base as null; the base returns a new
   * object whose struct replaces this one.
   */
  public void setKnownAttributes(String format,
                                 String encoding,
                                 int numberOfChannels,
                                 int samplingRate,
                                 int sampleSize,
                                 String compressionType,
                                 int audioDuration) throws SQLException
  {
    OrdAudioBase audioObj = super._setKnownAttributes( format,
                                               encoding,
                                               new Integer(numberOfChannels),
                                               new Integer(samplingRate),
                                               new Integer(sampleSize),
                                               compressionType,
                                               new Integer(audioDuration));
    copyStruct( audioObj );
  }

  /**
   * A fresh one-slot holder containing null goes to the base. No struct is copied back, so this
   * object's fields are not refreshed from the call.
   */
  public byte[] processAudioCommand(byte[][] ctx, String commandString,
                           String commandArgs, byte[][] ctxOut)
                           throws SQLException
  {
     OrdAudio[] obj = new OrdAudio[1];
     obj[0] = null;
     return super._processAudioCommand( ctx, commandString,commandArgs, ctxOut,obj );
  }

  /**
   * Same holder pattern as processAudioCommand; the int result comes straight from the base, and
   * no struct is copied back.
   */
  public int openSource(byte[] ctxIn, byte[][] ctxOut) throws SQLException
  {
    OrdAudio[] obj = new OrdAudio[1];
    obj[0] = null;
    return super._openSource( ctxIn, ctxOut,obj);
  }
  
  public int closeSource(byte[][] ctxInOut)
                         throws SQLException
  {
    OrdAudio[] obj = new OrdAudio[1];
    obj[0] = null;
    return super._closeSource( ctxInOut,obj);
  }
  
  /**
   * bufferLen starts at maxBytes and goes to the base in a one-slot holder, and the holder's value
   * after the call is returned. If the base leaves it at 4096, the caller gets 4096. A null left
   * in the holder would make the unboxing throw NullPointerException.
   */
  public int readFromSource(byte[][] ctxInOut, int startLoc,
                            int maxBytes, byte[][] buffer)
                            throws SQLException
  {

    Integer[] bufferLen = new Integer[1];
    bufferLen[0] = new Integer(maxBytes);
    OrdAudioBase audioObject = super._readFromSource( ctxInOut,new Integer(startLoc),bufferLen,buffer);
    copyStruct( audioObject );
    return bufferLen[0];
 
  }
  
  /**
   * Mirrors readFromSource: the length goes in a holder seeded with bufferLen, its value after the
   * call is returned, and the returned struct replaces this one's.
   */
  public int writeToSource(byte[][] ctxInOut, int startLoc,
                           int bufferLen, byte[] buffer)
                           throws SQLException
  {

    Integer[] bufferLength = new Integer[1];
    bufferLength[0] = new Integer(bufferLen);
    OrdAudioBase audioObject = super._writeToSource( ctxInOut,new Integer(startLoc),bufferLength,buffer);
    copyStruct( audioObject );
    return bufferLength[0];

  }
  
  /**
   * Same null-holder pattern as openSource; the new length is boxed and no struct is copied back.
   */
  public int trimSource(byte[][] ctxInOut, int newLen) throws SQLException
  {
    OrdAudio[] audio = new OrdAudio[1];
    audio[0] = null;
    return super._trimSource( ctxInOut, new Integer(newLen),audio);
  }
  
  public byte[] processSourceCommand(byte[][] ctx,String commandString,
                                     String commandArgs, byte[][] ctxOut)
                                     throws SQLException
  {
    OrdAudio[] obj = new OrdAudio[1];
    obj[0] = null;
    return super._processSourceCommand(ctx,commandString,commandArgs,ctxOut,obj);
  }
  /**
   * getORADataFactory always returns this one shared instance, and the CustomDatumFactory below
   * delegates to it.
   */
  static final OrdAudio _OrdAudioFactory = new OrdAudio();

  public static ORADataFactory getORADataFactory()
  {
    return _OrdAudioFactory;
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdAudioCustomDatumFactory;
  }

  /* CustomDatumFactory */
  protected static final CustomDatumFactory _OrdAudioCustomDatumFactory =
    new CustomDatumFactory()
    {
      // Delegates to the ORAData factory and casts the result to CustomDatum; a created object of
      // another type would fail with ClassCastException.
      public oracle.sql.CustomDatum create(oracle.sql.Datum d, int mode)
          throws java.sql.SQLException
      {
        Object a = (oracle.sql.CustomDatum)OrdAudio.getORADataFactory().create(d, mode);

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
