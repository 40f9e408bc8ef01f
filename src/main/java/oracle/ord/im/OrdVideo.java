/*
 * Wraps the database video object type for client code: metadata getters and setters, source and
 * content access, loading and saving content, and a set of server operations. Each state-changing
 * server operation goes through an OrdVideoBase method that returns a fresh OrdVideo, either
 * directly or in a one-element holder array. copyStruct then makes that object's struct this
 * object's state, so the local object mirrors the server's result. Source fields live in a nested
 * OrdSource attribute. Readers use getSourceObject, while writers use getSetSourceObject, which
 * writes the source back into the struct before handing it out.
 */
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;

/**
 * Java wrapper class for the ordsys.ordvideo object type.
 * This type contains video data and metadata. It incorporates
 * storage information and a content attribute.  It supports
 * metadata extraction and content attribute extraction.
 *
 *
 * @see OrdImage
 * @see OrdImageSignature
 * @see OrdVideo
 * @see OrdDoc
 */

 public class OrdVideo extends OrdVideoBase
{

  /* The following are wrappers around the contained source object.
   * Use getSetSourceObject when the source object is to be modified.
   */

  // to perform modifications on the source object (set it back, then refetch it)
  private OrdSource getSetSourceObject() throws SQLException
  {
    // Writers use this path so the source they change is the one stored back in this video's
    // struct; read-only getters skip the write-back.
    super.set_Source(super.get_Source());
    return super.get_Source();
  }

  private OrdSource getSourceObject() throws SQLException
  {
    return super.get_Source();
  }

  void setSourceObject(OrdSource source) throws SQLException
  {
    // Replaces the whole nested source attribute at once.
    super.set_Source(source);
  }

  private void copyStruct(OrdVideoBase other) throws SQLException{
    // Shares the other object's struct by reference, with no copy. This object's connection and
    // data source are left as they are.
    this._struct = other._struct;
  }

  void copyObject(OrdVideo other) throws SQLException{
    // Like copyStruct, but also adopts other's connection when this object has none; an existing
    // connection is kept.
    this._struct = other._struct;
    if (this.__onn==null)
      this.__onn = other.__onn;
  }

  /* Begin wrapepd PLSQL methods */

  /**
   * Determine if this instance
   * of ordvideo is a local instance.
   *
   * @return true if object is a local instance
   * @exception java.sql.SQLException
   */
  public boolean isLocal() throws SQLException
  {
    // A missing flag counts as local. Otherwise any nonzero value means local and 0 means not
    // local. intValue truncates, so a stored 0.5 reads as 0 and gives false.
    BigDecimal localVal = getSourceObject().getLocal();

    if (localVal==null)
      return true;
    if (localVal.intValue()==0)
      return false;
    else
      return true;
  }

  /**
   * Set local value to 1
   * local instance.
   *
   * @exception java.sql.SQLException
   */
  public void setLocal() throws SQLException
  {
    // Goes through getSetSourceObject so the new flag lands in this video's stored source rather
    // than a detached copy.
    getSetSourceObject().setLocal(new BigDecimal(1));

  }

  /**
   * Set local value to 0
   * local instance.
   *
   * @exception java.sql.SQLException
   */
  public void clearLocal() throws SQLException
  {
    // Same write-back path as setLocal, storing 0.
    getSetSourceObject().setLocal(new BigDecimal(0));
  }

    /**
   * Get the source type of this OrdVideo object
   *
   * @return String containing source type
   * @exception java.sql.SQLException
   */
  public String getSourceType() throws SQLException {

       return getSourceObject().getSrctype();

   }

    /**
   * Get the source location of this OrdVideo object
   *
   * @return String containing source locatoin
   * @exception java.sql.SQLException
   */
  public String getSourceLocation() throws SQLException {

       return getSourceObject().getSrclocation();

   }


  /**
   * Get the source name of this OrdVideo object
   *
   * @return String containing source name
   * @exception java.sql.SQLException
   */
  public String getSourceName() throws SQLException {

       return getSourceObject().getSrcname();

   }

  /**
   * Get the source of this OrdVideo object
   *
   * @return String containing source
   * @exception java.sql.SQLException
   */
  public String getSource() throws SQLException {

    // Unlike the three field getters above, the combined source comes from the base class, not
    // from the nested source object.
    return super._getSource();
   }


    /**
   * Set the source of this OrdVideo object
   *
   * @param type source type
   * @param location source location
   * @param name source name
   * @exception java.sql.SQLException
   */
  public void setSource(String type, String location, String name)
   throws SQLException {
    // A single write-back through getSetSourceObject, then all three fields are set on that same
    // source object.
    OrdSource ordsource=getSetSourceObject();
    ordsource.setSrctype(type);
    ordsource.setSrclocation(location);
    ordsource.setSrcname(name);
  }



    /**
   * Get the update timestamp of this object.
   *
   * @return java.sql.Timestamp for update of this object
   * @exception java.sql.SQLException
   */
  public Timestamp getUpdateTime() throws SQLException{
    // Read-only path: the stored source is not written back first.
    return getSourceObject().getUpdatetime();
  }

    /**
   * Set the update timestamp of this object.
   *
   * @param updateTime
   * @exception java.sql.SQLException
   */
  public void setUpdateTime(Timestamp updateTime) throws SQLException{
    // Server call; the returned object's struct replaces this one. The loaders below pass null
    // here after clearing the content.
    this.copyStruct(super._setUpdateTime( updateTime));
  }

  /**
   * Get the content of this OrdVideo object
   *
   * @return BLOB containing content
   * @exception java.sql.SQLException
   */
  public BLOB getContent() throws SQLException {
    // The public getter uses the write-back path, so a caller writing to the returned BLOB works
    // on the locator held in this video. getContentReadOnly skips the write-back for the read-only
    // helpers.
    return this.getSetSourceObject().getLocaldata();
  }

  BLOB getContentReadOnly() throws SQLException {
    return this.getSourceObject().getLocaldata();
  }

  /**
   * Set the content of this OrdVideo object
   *
   * @param content BLOB containing source content
   * @exception java.sql.SQLException
   */
  void setContent(BLOB content) throws SQLException {
    // Stores the locator in the nested source; the loaders below instead write into the BLOB that
    // getContent returns.
    this.getSetSourceObject().setLocaldata(content);
  }

  /**
   * Get the BFILE of this OrdVideo object
   *
   * @return BFILE containing content
   * @exception java.sql.SQLException
   */
  public BFILE getBFILE() throws SQLException {
    return super._getBFILE();
   }

  /**
   * Get the content length of this OrdVideo object.
   *
   * @return int containing content length
   * @exception java.sql.SQLException
   */
  public int getContentLength() throws SQLException {
    return super._getContentLength();
  }

   /**
   * Get the content length of this OrdVideo object
   *
   * @return int containing content length
   * @param props output info about video clip
   * @exception java.sql.SQLException
   */
  public int getContentLength(byte[][] props) throws SQLException {
    // props is handed straight to the base call along with this object's state.
    return super._getContentLength(props);
  }

  /**
   * Get the metadata attribute descrption
   * of this ordvideo object.
   *
   * @return String containing description
   * @exception java.sql.SQLException
   */
  public String getDescription() throws SQLException {
    return super.get_Description();
  }

  /**
   * Set the metadata attribute descrption
   * of this ordvideo object
   *
   * @param description String containing
   * description
   * @exception java.sql.SQLException
   */
  public void setDescription(String description) throws SQLException {
    super.set_Description(description);
    return ;
  }

  /**
   * Get the metadata attribute format
   * of this ordvideo object.
   *
   * @return String containing format
   * @exception java.sql.SQLException
   */
  public String getFormat() throws SQLException {
    return super.get_Format();
  }

  /**
   * Set the metadata attribute format
   * of this ordvideo object
   *
   * @param format String containing
   * file format
   * @exception java.sql.SQLException
   */
  public void setFormat(String format) throws SQLException {
    super.set_Format(format);
    return ;
  }

    /**
   * Get the metadata MimeType
   * of this ordvideo object.
   *
   * @return String containing mime type
   * @exception java.sql.SQLException
   */
  public String getMimeType() throws SQLException {
    return super.get_MimeType();
  }

  /**
   * Set the metadata attribut MimeType
   * of this ordvideo object
   *
   * @param mimeType String containing
   * mime type
   * @exception java.sql.SQLException
   */
  public void setMimeType(String mimeType) throws SQLException {
    super.set_MimeType(mimeType);
    return ;
  }

/**
   * Get the metadata Comments
   * of this ordvideo object
   *
   * @return CLOB containing comments
   * @exception java.sql.SQLException
   */
  public CLOB getComments() throws SQLException {
    return super.get_Comments();
  }

  /**
   * Set the metadata attribut Comments
   * of this ordvideo object
   *
   * @param comments CLOB containing
   * comments
   * @exception java.sql.SQLException
   */
  public void setComments(CLOB comments) throws SQLException {
    super.set_Comments(comments);
    return ;
  }

    /**
   * Get the metadata Width
   * of this ordvideo object
   *
   * @return int containing width
   * @exception java.sql.SQLException
   */
  public int getWidth() throws SQLException {
    // A missing width reads as 0, so 0 cannot tell an unset value from a real zero. get_Width is
    // called twice, once for the test and once for the value.
    if (super.get_Width()!=null)
      return super.get_Width().intValue();
    else
      return 0;
  }

  /**
   * Set the metadata attribut Width
   * of this ordvideo object
   *
   * @param width int containing width
   * @exception java.sql.SQLException
   */
  public void setWidth(int width) throws SQLException {
    // Boxed before storing, so every int, including 0, is stored as a value and never as null.
    super.set_Width(new Integer(width));
    return ;
  }

   /**
   * Get the metadata Height
   * of this ordvideo object
   *
   * @return int containing height
   * @exception java.sql.SQLException
   */
  public int getHeight() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_Height()!=null)
      return super.get_Height().intValue();
    else
      return 0;
  }

  /**
   * Set the metadata attribut Height
   * of this ordvideo object
   *
   * @param height int containing height
   * @exception java.sql.SQLException
   */
  public void setHeight(int height) throws SQLException {
    super.set_Height(new Integer(height));
    return ;
  }

     /**
   * Get the metadata FrameResolution
   * of this ordvideo object
   *
   * @return int containing frame resolution
   * @exception java.sql.SQLException
   */
  public int getFrameResolution() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_FrameResolution()!=null)
      return super.get_FrameResolution().intValue();
    else
      return 0;
  }

  /**
   * Set the metadata attribut FrameResolution
   * of this ordvideo object
   *
   * @param frameResolution int containing frame resolution
   * @exception java.sql.SQLException
   */
  public void setFrameResolution(int frameResolution) throws SQLException {
    super.set_FrameResolution(new Integer(frameResolution));
    return ;
  }

   /**
   * Get the metadata FrameRate
   * of this ordvideo object
   *
   * @return int containing frame rate
   * @exception java.sql.SQLException
   */
  public int getFrameRate() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_FrameRate()!=null)
      return super.get_FrameRate().intValue();
    else
      return 0;
  }

   /**
   * Set the metadata attribut FrameRate
   * of this ordvideo object
   *
   * @param frameRate int containing frame rate
   * @exception java.sql.SQLException
   */
  public void setFrameRate(int frameRate) throws SQLException {
    super.set_FrameRate(new Integer(frameRate));
    return ;
  }

   /**
   * Get the metadata VideoDuration
   * of this ordvideo object
   *
   * @return int containing video duration
   * @exception java.sql.SQLException
   */
  public int getVideoDuration() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_VideoDuration()!=null)
      return super.get_VideoDuration().intValue();
    else
      return 0;
  }

  /**
   * Set the metadata attribut VideoDuration
   * of this ordvideo object
   *
   * @param videoDuration int containing video duration
   * @exception java.sql.SQLException
   */
  public void setVideoDuration(int videoDuration) throws SQLException {
    super.set_VideoDuration(new Integer(videoDuration));
    return ;
  }

    /**
   * Get the metadata NumberOfFrames
   * of this ordvideo object
   *
   * @return int containing number of frames
   * @exception java.sql.SQLException
   */
  public int getNumberOfFrames() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_NumberOfFrames()!=null)
      return super.get_NumberOfFrames().intValue();
    else
      return 0;
  }

  /**
   * Set the metadata attribut NumberOfFrames
   * of this ordvideo object
   *
   * @param numberOfFrames int containing number of frames
   * @exception java.sql.SQLException
   */
  public void setNumberOfFrames(int numberOfFrames) throws SQLException {
    super.set_NumberOfFrames(new Integer(numberOfFrames));
    return ;
  }

  /**
   * Get the metadata CompressionType
   * of this ordvideo object.
   *
   * @return String containing compression type
   * @exception java.sql.SQLException
   */
  public String getCompressionType() throws SQLException {
    return super.get_CompressionType();
  }

  /**
   * Set the metadata attribut CompressionType
   * of this ordvideo object
   *
   * @param compressionType String containing
   * compression type
   * @exception java.sql.SQLException
   */
  public void setCompressionType(String compressionType) throws SQLException {
    super.set_CompressionType(compressionType);
    return ;
  }

  /**
   * Get the metadata NumberOfColors
   * of this ordvideo object
   *
   * @return int containing number of colors
   * @exception java.sql.SQLException
   */
  public int getNumberOfColors() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_NumberOfColors()!=null)
      return super.get_NumberOfColors().intValue();
    else
      return 0;
  }

   /**
   * Set the metadata attribut NumberOfColors
   * of this ordvideo object
   *
   * @param numberOfColors int containing number of colors
   * @exception java.sql.SQLException
   */
  public void setNumberOfColors(int numberOfColors) throws SQLException {
    super.set_NumberOfColors(new Integer(numberOfColors));
    return ;
  }

  /**
   * Get the metadata BitRate
   * of this ordvideo object
   *
   * @return int containing bit rate
   * @exception java.sql.SQLException
   */
  public int getBitRate() throws SQLException {
    // Same null-to-0 rule as getWidth.
    if (super.get_BitRate()!=null)
      return super.get_BitRate().intValue();
    else
      return 0;
  }

   /**
   * Set the metadata attribut BitRate
   * of this ordvideo object
   *
   * @param bitRate int containing bit rate
   * @exception java.sql.SQLException
   */
  public void setBitRate(int bitRate) throws SQLException {
    super.set_BitRate(new Integer(bitRate));
    return ;
  }

  /* End of wrapped methods */

  /* Begin wrapped Java Utility methods */

  /**
   * Load the data from the file named to the object
   *
   * @param fileName File to be loaded
   * @return boolean as a flag of success/failure
   * @exception java.sql.SQLException
   */
 public boolean loadDataFromFile(String fileName)
      throws SQLException, IOException
  {
    // first delete the exiting contents
    this.deleteContent();
    // Order matters here. deleteContent has just replaced this object's struct with the server's
    // result, so setLocal and setUpdateTime must run afterwards to change the new struct, not one
    // already discarded. getContent then supplies the BLOB the utility writes into, and the
    // utility's result is returned.
    setLocal();
    setUpdateTime(null);
    // call the common utility method for loading the data
    return OrdMediaUtil.loadData(fileName, this.getContent());
  }

   /**
   * Load the data from a input stream to the object
   *
   * @param is InputStream to get the data
   * @return boolean as a flag of success/failure
   * @exception java.sql.SQLException
   */
  public boolean loadDataFromInputStream(InputStream is)
      throws SQLException, IOException
  {
    // first delete the exiting contents
    this.deleteContent();
    // Same order as loadDataFromFile: clear the content, mark it local, clear the timestamp, then
    // copy the stream into the content BLOB.
    setLocal();
    setUpdateTime(null);
    // call the common utility method for loading the data
    return OrdMediaUtil.loadDataFromInputStream(is, this.getContent());
  }

   /**
   * Load the data from a byte[] to the object
   *
   * @param byteStream byte Array to get the stream
   * @return boolean as a flag of success/failure
   * @exception java.sql.SQLException
   */
  public boolean loadDataFromByteArray(byte[] byteStream)
      throws SQLException, IOException
  {
    // first delete the exiting contents
    this.deleteContent();
    // Same order as loadDataFromFile, copying from the byte array instead of a file.
    setLocal();
    setUpdateTime(null);
    // call the common utility method for loading the data
    return OrdMediaUtil.loadDataFromByteArray(byteStream, this.getContent());
  }

    /**
   * Get the the data from blob to file
   *
   * @param fileName File to get the data
   * @return boolean as a flag of success/failure
   * @exception java.sql.SQLException
   */
  public boolean getDataInFile(String fileName)
      throws SQLException, IOException
  {
    // call the common utility method for getting the data
    return (OrdMediaUtil.getDataInFile(fileName, this.getContentReadOnly()));
  }

/**
   * Get the the data from blob as a stream
   *
   * @return InputStream reading the content
   * @exception java.sql.SQLException
   */
  public InputStream getDataInStream()
      throws SQLException
  {
    // read the content directly as a binary stream
    return (this.getContentReadOnly().getBinaryStream());
  }

  /**
   * Get the the data from blob to ByteArray
   *
   * @return byte[] containing the content
   * @exception java.sql.SQLException
   */
  public byte[] getDataInByteArray()
      throws SQLException, IOException, OutOfMemoryError
  {
    // call the common utility method for getting the data
    return OrdMediaUtil.getDataInByteArray(this.getContentReadOnly());
  }

   /**
    * Creates a temporary BLOB on the server and passes it to the base call in a one-element
    * holder. It adopts the struct of the returned video and returns the holder's element as it
    * stands after the call.
    */
   public BLOB getContentInLob(byte[][] properties, String[] command, String[]
      values) throws SQLException {

    BLOB tempBlob=null;
    // The anonymous block only allocates a temporary LOB and returns its locator; no video content
    // is involved yet.
    String callstr=" DECLARE "
      + " tempBlob Blob; "
      + " BEGIN "
      + " DBMS_LOB.CREATETEMPORARY(tempBlob, true, 10); "
      + " ? := tempBlob; "
      +" END ; ";

    OracleCallableStatement cstmt = null;
    try {
      cstmt = (OracleCallableStatement)getConnection().prepareCall( callstr);
      cstmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.BLOB);
      cstmt.execute();
      tempBlob=cstmt.getBLOB(1);
    } finally {
      // Closed in finally, so a failed execute does not leave the statement open.
      if( cstmt != null) cstmt.close();
    }
    BLOB[] blobParam = new BLOB[1];
    blobParam[0]= tempBlob;
    // properties, command and values are passed through unchanged; only the holder and this
    // object's struct change here.
    this.copyStruct(this._getContentInLob(properties, blobParam, command,
      values));
    return blobParam[0];
 }


  /**
   * Delete the contents of the contained object.
   *
   * @exception java.sql.SQLException
   */
  public void deleteContent() throws SQLException
  {
    // Replaces this struct with the server's result. A source object fetched before this call
    // belongs to the old struct and should be fetched again.
    this.copyStruct(this._deleteContent());
  }

   /**
   * Import data
   *
   * @param c properties
   * @exception java.sql.SQLException
   */
  public void importData(byte[][] c)  throws SQLException
  {
    // The server returns the updated video, and copyStruct makes it this object's state.
    this.copyStruct(super._importData(c));
  }

  /**
   * Import data
   *
   * @param c properties
   * @param srctype source type
   * @param srcloc source location
   * @param srcname source name
   * @exception java.sql.SQLException
   */
  public void importFrom(byte[][] c, String srctype, String srcloc, String
    srcname)  throws SQLException
  {
    // Same pattern as importData, with an explicit source type, location and name.
    this.copyStruct(super._importFrom(c, srctype, srcloc, srcname));
  }

 /**
   * Export data
   *
   * @param c properties
   * @param srctype source type
   * @param srcloc source location
   * @param srcname source name
   * @exception java.sql.SQLException
   */
  public void export(byte[][] c, String srctype, String srcloc, String
    srcname)  throws SQLException
  {
    // Same pattern as importData; the server's returned video replaces this object's struct.
    this.copyStruct(super._export(c, srctype, srcloc, srcname));
  }

  /**
   * Sets up the properties and calls the methods to set attributes for the
   * different formats.
   *
   * @param c byte[][] containing properties
   * @exception java.sql.SQLException
   */
  public void setProperties(byte[][] c)  throws SQLException
  {
    // Same pattern as importData; the two-argument overload below runs its own block instead of a
    // base method.
    this.copyStruct(super._setProperties(c));
  }

   /**
   * Sets up the properties and calls the methods to set attributes for the
   * different formats.
   *
   * @param c byte[][] containing properties
   * @param setcomments boolean whether the comments are set as well
   * @exception java.sql.SQLException
   */
  public void setProperties(byte[][] c, boolean setcomments )  throws SQLException
  {
     // A PL/SQL BOOLEAN cannot be bound through JDBC, so setcomments travels as INTEGER 1 or 0 and
     // the block turns it into TRUE or FALSE before calling setProperties.
     String stmtWrapper = "declare "
       + " obj ordsys.OrdVideo; "
       + " res BOOLEAN; "
       + " setComments INTEGER; "
       + "  begin "
       + "   obj := ?; "
       + " setComments := ? ; "
       + " if setComments = 1 then "
       + " res := TRUE; "
       + " else "
       + "  res := FALSE; "
       + " end  if; "
       + "  obj.setProperties(?,res); "
       + " ? := obj; "
       + " end;";

       // try the operation
       OracleCallableStatement cstmt = null;
       try {

        Connection conn = this.getConnection();

        String stmtString = stmtWrapper;
        cstmt = (OracleCallableStatement)conn.prepareCall( stmtString);

        // this is bound by value as bind 1. The block works on its copy obj and returns the
        // changed object as bind 4.
        cstmt.setORAData(1, this);

         if (setcomments==true)
           cstmt.setInt(2, 1);
         else
           cstmt.setInt(2, 0);
          // bind params into statement

        cstmt.setBytes(3,c[0]);
        // Bind 3 is IN OUT: c[0] goes in and the server's modified bytes come back. c must have at
        // least one element, and only c[0] is used.
        cstmt.registerOutParameter( 3, Types.VARBINARY);

        // The output type name must match the database type so the driver can build the returned
        // STRUCT.
        cstmt.registerOutParameter( 4, OracleTypes.STRUCT, "ORDSYS.ORDVIDEO");

        // execute the statement
        cstmt.execute();

         // Overwrites the caller's c[0] with the output bytes, so the array serves as an in/out
         // holder.
         c[0] = cstmt.getBytes(3);
        // retrive the output params (and return value if function)

          this.copyStruct((oracle.ord.im.OrdVideo)cstmt.getORAData( 4,
          oracle.ord.im.OrdVideo.getORADataFactory()));

       } finally {
        // Closed in finally, so a failed execute does not leave the statement open.
        if( cstmt != null) cstmt.close();
       }
  }

    /**
   * Check the properties of this object against the given parameters.
   *
   * @param  c byte[][] containing  parameter tags and values used for
   * extraction.
   * @return boolean true if the check succeeded, else false.
   * @exception java.sql.SQLException
   */
  public boolean checkProperties(byte[][] c)  throws SQLException
  {

   // The block maps the BOOLEAN result of checkProperties to 1 or 0, because a BOOLEAN cannot be
   // returned through JDBC. A FALSE or NULL result leaves res at 0.
   String stmtWrapper = "declare "
       + " obj ordsys.OrdVideo; "
       + " res INTEGER; "
       + "  begin "
       + "   obj := ?; "
       + "  res := 0; "
       + "  if( obj.checkProperties(?) = TRUE) then "
       + "  res := 1 ; "
       + " end if; "
       + " ? := res; "
       + " end;";

       // try the operation
       OracleCallableStatement cstmt = null;

       // Stays 0 unless the block reports 1, so only an explicit TRUE from the server yields true.
       int returnValue=0;
       try {

        Connection conn = this.getConnection();

        String stmtString = stmtWrapper;
        cstmt = (OracleCallableStatement)conn.prepareCall( stmtString);

        cstmt.setORAData(1, this);

          // bind params into statement

        cstmt.setBytes(2,c[0]);
        // Bind 2 is IN OUT, like bind 3 in setProperties: c[0] is sent and replaced with what the
        // server writes back.
        cstmt.registerOutParameter( 2, Types.VARBINARY);

        cstmt.registerOutParameter( 3, oracle.jdbc.OracleTypes.NUMERIC);

        // execute the statement
        cstmt.execute();

          c[0] = cstmt.getBytes(2);
        // retrive the output params (and return value if function)

          returnValue  = cstmt.getInt( 3);

       } finally {
        if( cstmt != null) cstmt.close();
       }
     // The object itself is not read back here, so this object's struct is unchanged.
     if (returnValue == 1)
       return true;
     else
      return false;

   }

   /**
    * Retrieve an attribute from a tag list.
    *
    * @param  c byte[][] containing  parameter tags and values used for
    * extraction.
    * @param  attributeTag String a string containing the requested attribute
    * tag.
    * @return String string containing the requested attribute value.
   * @exception java.sql.SQLException
    */
  public String getAttribute(byte[][] c, String attributeTag) throws SQLException
  {
    // Read-only: the struct is not replaced.
    return super._getAttribute(c, attributeTag);
  }

     /**
   * Get all known attributes
   *
   * @param c properties
   * @exception java.sql.SQLException
   */
  public CLOB getAllAttributes(byte[][] c)  throws SQLException
  {
     // Same temporary-LOB pattern as getContentInLob, allocating a CLOB for the attribute listing.
     String callstr=" DECLARE "
      + " tempClob Clob; "
      + " BEGIN "
      + " DBMS_LOB.CREATETEMPORARY(tempClob, true, 10); "
      + " ? := tempClob; "
      +" END ; ";

    OracleCallableStatement cstmt = null;
    CLOB theclob=null;
    try {
      cstmt = (OracleCallableStatement)getConnection().prepareCall( callstr);
      cstmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CLOB);
      cstmt.execute();
      theclob=cstmt.getCLOB(1);
    } finally {
      if( cstmt != null) cstmt.close();
    }
    CLOB[] clobParam = new CLOB[1];
    clobParam[0]= theclob;
    // The base call fills the holder's CLOB and returns the updated video. The struct is adopted,
    // and the holder's element as it stands after the call is returned.
    this.copyStruct(super._getAllAttributes(c,clobParam));
    return clobParam[0];
  }

 /**
   * Set known attributes
   *
   * @param mimeType mimetype
   * @param width width
   * @param height height
   * @param frameResolution frameresolution
   * @param frameRate frameRate
   * @param videoDuration videoDuration
   * @param numberOfFrames numberOfFrames
   * @param compressionType compressionType
   * @param numberOfColors numberOfColors
   * @param bitRate bitRate
   * @exception java.sql.SQLException
   */
  public void setKnownAttributes(String mimeType, int width, int height,
  int frameResolution, int frameRate,  int videoDuration, int numberOfFrames,
  String compressionType, int numberOfColors, int bitRate)
   throws SQLException
  {
    // Every int is boxed, so zeros are sent as values rather than as NULL.
    this.copyStruct(super._setKnownAttributes( mimeType, new Integer(width),
      new Integer(height), new Integer(frameResolution), new Integer(frameRate),
       new Integer(videoDuration), new Integer(numberOfFrames),
       compressionType, new Integer(numberOfColors),
       new Integer(bitRate)));
  }





  /**
    * Process a video command.
    *
    * @param properties commands and their parameters
    * @param commandName tag id
    * @param commandText
    * @param resultBuffer results
    * @return byte[] results of command
    * @exception java.sql.SQLException
    */
  public byte[] processVideoCommand(byte[][] properties, String commandName,
    String commandText, byte[][] resultBuffer)
    throws SQLException
   {
     // One-element holder: the base call returns the command output and puts the updated video in
     // outObj[0]. outObj[0] starts null, and copyStruct reads from it, so the base call must fill
     // it.
     OrdVideo[] outObj = new OrdVideo[1];
     byte[] temp=null;
     outObj[0] = null;
     temp= super._processVideoCommand( properties, commandName,
            commandText, resultBuffer, outObj);
      this.copyStruct(outObj[0]);
     return temp;
   }

  /**
    * Open the source.
    *
    * @param mode mode for opening source
    * @param resultBuffer results
    * @return success or failure of open
    * @exception java.sql.SQLException
    */
  public int openSource(byte[] mode, byte[][] resultBuffer)
    throws SQLException
   {
    OrdVideo[] outObj = new OrdVideo[1];
    Integer temp=null;
    outObj[0] = null;
    // The base returns an Integer status; intValue needs it to be non-null.
    temp=  super._openSource( mode,resultBuffer,outObj);
    this.copyStruct(outObj[0]);
    return temp.intValue();
   }

  /**
    * Close the source.
    *
    * @param resultBuffer output properties
    * @return success or failure of close
    * @exception java.sql.SQLException
    */
  public int closeSource(byte[][] resultBuffer)
    throws SQLException
   {
    OrdVideo[] outObj = new OrdVideo[1];
    Integer temp=null;
    outObj[0] = null;
    // Same holder pattern as openSource; the returned status must be non-null.
    temp=  super._closeSource(resultBuffer, outObj);
    this.copyStruct(outObj[0]);
    return temp.intValue();
   }

 /**
    * ReadFromSource
    *
    * @param resultBuffer output props
    * @param offset offset
    * @param numberOfBytes
    * @param stats

    * @return number of bytes read
    * @exception java.sql.SQLException
    */
  public int readFromSource(byte[][] resultBuffer, int offset, int
  numberOfBytes, byte[][] stats)
    throws SQLException{
    // bytesRead is an in/out holder. It carries the requested count, for example 4096, into the
    // call and comes back with the count actually read, which is returned.
    Integer[] bytesRead=new Integer[1];
    bytesRead[0]=new Integer(numberOfBytes);
    this.copyStruct(super._readFromSource(resultBuffer, new Integer(offset),
      bytesRead, stats));
    return bytesRead[0].intValue();

  }

  /**
    * Write to Source
    *
    * @param resultBuffer output props
    * @param offset
    * @param numberOfBytes
    * @param buffer
    * @return number of bytes used
    * @exception java.sql.SQLException
    */
  public int writeToSource(byte[][] resultBuffer, int offset, int
  numberOfBytes, byte[] buffer)
    throws SQLException{
      // Same in/out holder as readFromSource: the requested count goes in and the count used comes
      // back.
      Integer[] bytesRead=new Integer[1];
      bytesRead[0]=new Integer(numberOfBytes);


    this.copyStruct(
      super._writeToSource(resultBuffer, new Integer(offset),bytesRead,
      buffer));

    return bytesRead[0].intValue();

  }

   /**
    * Trim Source
    *
    * @param resultBuffer output props
    * @param  totalSize desired size
    * @return number of bytes used
    * @exception java.sql.SQLException
    */
  public int trimSource(byte[][] resultBuffer, int totalSize)
    throws SQLException
   {

      OrdVideo[] outObj = new OrdVideo[1];
     Integer temp=null;
     outObj[0] = null;
     // The Integer status and outObj[0] follow the same rules as openSource.
     temp= super._trimSource(resultBuffer, new Integer(totalSize), outObj);
      this.copyStruct(outObj[0]);
      return temp.intValue();

   }

  /**
   * Process a source command.
   *
   * @param resultBuffer output props
   * @param command command name
   * @param arguments command arguments
   * @param properties properties
   * @return byte[] results of command
   * @exception java.sql.SQLException
   */
  public byte[] processSourceCommand(byte[][]resultBuffer, String command,
   String arguments,  byte[][] properties)
    throws SQLException
   {
      OrdVideo[] outObj = new OrdVideo[1];
     byte[] temp=null;
     outObj[0] = null;
     // Same holder pattern as processVideoCommand; the command output is returned.
     temp= super._processSourceCommand( resultBuffer,
            command,
            arguments, properties,
             outObj);
      this.copyStruct(outObj[0]);
      return temp;
   }


 /* End Java wrapped methods */

 // class data
  static final OrdVideo _OrdVideoFactory
    = new OrdVideo();


  /**
   * A shared prototype for the driver. Its create method comes from OrdVideoBase and is expected
   * to build a new OrdVideo for each value read.
   */
  public static ORADataFactory getORADataFactory() { return _OrdVideoFactory; }

   public static CustomDatumFactory getFactory() {
    return _OrdVideoCustomDatumFactory;
   }

  protected static final CustomDatumFactory _OrdVideoCustomDatumFactory =
      new CustomDatumFactory() {
    public CustomDatum create(Datum d, int sqlType) throws SQLException {
      // Adapts CustomDatum callers to the ORAData factory above.
      return (CustomDatum) OrdVideo.getORADataFactory().create(d, sqlType);
    }
  };

  public boolean isConnectionNull() throws SQLException
  {
    // True only when no connection is cached and none can be fetched; with a data source set, this
    // call opens and caches a connection.
    return this.getConnection() == null;
  }
}
