/*
 * Holds an object message body as serialized bytes in one array that every path shares. setObject
 * serializes at once with standard Java serialization; getObject rebuilds the object from those
 * bytes using the thread's context loader. Constructors taking an object-message or generic
 * database container copy its header and pull the bytes out, and getMessageCont or
 * getGenMessageCont push them back into a new container for sending. writeLob acts on the
 * deferred-LOB flag that those builders record through setWriteLobLater, so it is meant to follow
 * a container build.
 */
package oracle.jms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.SQLException;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import oracle.sql.ORAData;

public class AQjmsObjectMessage extends AQjmsMessage implements ObjectMessage
{
   /**
    * Serialized body; null means no object, and getObject then returns null.
    */
   private byte[] m_bytesData = null;

   public AQjmsObjectMessage()
   {
      super(true);

      // New, writable messages start in access mode 2, the same mode clearBody restores.
      access_mode = 2;
   }

   AQjmsObjectMessage( AQjmsSession session )
         throws JMSException
   {
      super( session, true );

      access_mode = 2;
   }

   AQjmsObjectMessage( AQjmsMessage headerMsg )
         throws JMSException
   {
      super(headerMsg);
   }

   /**
    * Copies the header, then reads the body bytes; an SQLException from either step is wrapped in
    * an AQjmsException.
    */
   AQjmsObjectMessage(AQjmsSession session,
                              AQjmsObjectMessage_C msgCont)
         throws JMSException
   {
      // true indicates empty message
      super( session, true );

      try
      {
         header_ext = msgCont.getHeader();
         readObjectMessageContainer(msgCont, false);
      }
      catch(SQLException sql_ex)
      {
         AQjmsOracleDebug.traceEx(3, "Constructor w/container", sql_ex);
         throw new AQjmsException(sql_ex);
      }
      access_mode = 0;
   }

   // Constructor from a generic message container
   AQjmsObjectMessage(AQjmsSession session,
                              AQjmsGenMessage_C msgCont)
         throws JMSException
   {
      // true indicates empty message
      super( session, true );

      try
      {
         header_ext = msgCont.getHeader();
         readGenMessageContainer(msgCont, false);
      }
      catch(SQLException sql_ex)
      {
         AQjmsOracleDebug.traceEx(3, "Constructor w/container", sql_ex);
         throw new AQjmsException(sql_ex);
      }
      access_mode = 0;
   }


   /**
    * Same as the two-argument container constructor, but passes xml_receive on; the reader does
    * not use it.
    */
   AQjmsObjectMessage(AQjmsSession session, AQjmsObjectMessage_C msgCont, boolean xml_receive)
         throws JMSException
   {
      // true indicates empty message
      super( session, true );

      try
      {
         header_ext = msgCont.getHeader();
         readObjectMessageContainer(msgCont, xml_receive);
      }
      catch(SQLException sql_ex)
      {
         AQjmsOracleDebug.traceEx(3, "Constructor w/container: xml_receive: " + xml_receive, sql_ex);
         throw new AQjmsException(sql_ex);
      }
      access_mode = 0;
   }


  /**
   * The array is kept by reference and not checked, so malformed bytes only fail later in
   * getObject.
   */
  AQjmsObjectMessage(AQjmsSession session, byte[] bdata, boolean xml_recv)
         throws JMSException
   {
      // true indicates empty message
      super( session, true );
      m_bytesData = bdata;

      access_mode = 0;
   }


   // Returns the serialized object bytes
   byte[] getSerialObject() throws JMSException {
     // Returns the same array reference as getBytesData, not a copy.
     return m_bytesData;
   }


   public void setObject(Serializable object) throws JMSException
   {
      // A read-only body is rejected before m_bytesData changes.
      if (isBodyReadOnly()) {
         AQjmsError.throwMsgNotWriteableEx(163);
      }

      if( object == null )
      {
         m_bytesData = null;
      }
      else if (object instanceof Serializable)
      {
         // Serializing now means later changes to the caller's object do not show in the message.
         m_bytesData = convertSerializableToByteArray(object);
      }
      else
      {
         AQjmsError.throwMsgFormatEx(161, "invalid object type");
      }
   }


   public Serializable getObject() throws JMSException
   {
      // Builds a new object from the bytes on each call, so changes made to a returned object do
      // not alter the body.
      return convertByteArrayToSerializable(m_bytesData);
   }

   /**
    * Drops the body and returns the message to the writable mode a new message has.
    */
   public void clearBody() throws JMSException {
     m_bytesData = null;
     setAccessMode (2);
   }


   /**
    * Stored by reference without checking that it is serialized data.
    */
   public void setBytesData (byte[] payload) {
     m_bytesData = payload;
   }


   public byte[] getBytesData() {
     return m_bytesData;
   }


   /**
    * The helper fills the container's header and byte attributes, returns a temporary LOB kept in
    * m_tempLob, and reports through the one-element array whether the LOB must be written after
    * enqueue.
    */
   protected ORAData getMessageCont( AQjmsSession sess, boolean useTemporaryLob )
         throws JMSException
   {
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.getMessageCont",
                              "entry");

      AQjmsObjectMessage_C cont = new AQjmsObjectMessage_C();
      boolean[] writeLobFlag = new boolean[1];

      m_tempLob = AQjmsUtil.populateBytesContainer(cont, 4,
                                                   header_ext, m_bytesData, sess, useTemporaryLob, writeLobFlag);
      setWriteLobLater(writeLobFlag[0]);
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.getMessageCont",
                              "exit");
      return cont;
   }


   /**
    * Same filling as getMessageCont, but into a generic container.
    */
   AQjmsGenMessage_C getGenMessageCont( AQjmsSession sess, boolean useTemporaryLob )
         throws JMSException
   {
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.getGenMessageCont",
                              "entry");

      AQjmsGenMessage_C cont = new AQjmsGenMessage_C();
      boolean[] writeLobFlag = new boolean[1];

      m_tempLob = AQjmsUtil.populateBytesContainer(cont, 4,
                                                   header_ext, m_bytesData, sess, useTemporaryLob, writeLobFlag);
      setWriteLobLater(writeLobFlag[0]);
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.getGenMessageCont",
                              "exit");
      return cont;
   }


   void writeLob(AQjmsSession session, String queueTable, byte[] msgid, boolean isAnydataDest) throws JMSException
   {
      AQjmsOracleDebug.trace(4, "AQjmsObjectmessage.writeLob", "entry");

      // Writes the BLOB only when the last container build asked to defer it.
      if (m_writeLobLater) {
         AQjmsUtil.writeBlob(m_bytesData, session, queueTable, msgid, isAnydataDest);
      }
      AQjmsOracleDebug.trace(4, "AQjmsObjectmessage.writeLob", "exit");
   }


   private void readObjectMessageContainer(AQjmsObjectMessage_C msgCont, boolean xml_receive)
         throws JMSException
   {
      try {
         // getBytesData builds the body from the container's length, LOB and RAW attributes.
         m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(),
            msgCont.getBytesLob(), msgCont.getBytesRaw());
      }
      catch (SQLException sqe) {
         throw new AQjmsException (sqe);
      }
   }

   private void readGenMessageContainer(AQjmsGenMessage_C msgCont, boolean xml_receive)
         throws JMSException
   {
      try {
         m_bytesData = AQjmsUtil.getBytesData(msgCont.getBytesLen(),
            msgCont.getBytesLob(), msgCont.getBytesRaw());
      }
      catch (SQLException sqe) {
         throw new AQjmsException (sqe);
      }
   }

   /**
    * converts an object to a byte array that will be stored into the database
    * as a BLOB or a RAW.
    */
   private static byte[] convertSerializableToByteArray(Serializable obj) throws JMSException
   {
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertSerializableToByteArray", "entry");

      if(obj == null)
         return null;

      try {
         ByteArrayOutputStream baostream;
         ObjectOutputStream oostream;

         baostream = new ByteArrayOutputStream();
         // NotSerializableException is an IOException, so an object with a non-serializable field
         // ends up in the catch below.
         oostream = new ObjectOutputStream( baostream );
         oostream.writeObject(obj);

         AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertSerializableToByteArray", "exit");

         return baostream.toByteArray();
      }
      catch(java.io.IOException io_exp)
      {
         AQjmsOracleDebug.traceEx(3, "AQjmsObjectMessage.ioexp-1", io_exp);
         AQjmsError.throwEx(157, io_exp);
       }
      return null;
   }


   private static Serializable convertByteArrayToSerializable(byte[] byteArray)
         throws JMSException
   {
      AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertByteArrayToSerializable", "entry");

      if(byteArray == null) return null;

      Serializable obj;
      try {
         ByteArrayInputStream baistream;
         AQjmsObjectInputStream oistream;

         baistream = new ByteArrayInputStream(byteArray);
         AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertByteArrayToSerializable", "Before deserializing object using new class loader object input stream");
	 
	 // Reading the context loader inside doPrivileged lets a security manager check this code's
	 // permissions rather than every caller's.
	 ClassLoader suitableLoader = (ClassLoader)AccessController.doPrivileged(new PrivilegedAction()
		{
    		    public Object run(){
		        ClassLoader cl=Thread.currentThread().getContextClassLoader();
			return cl;
		    }
		});
	 // A thread may have no context loader; this class's own loader is then used.
	 if (suitableLoader == null) {
	     suitableLoader = AQjmsObjectMessage.class.getClassLoader();
	 }
	 // Class lookup goes to the chosen loader first and to Class.forName(String) only if that
	 // fails.
	 oistream = new AQjmsObjectInputStream( baistream, suitableLoader );
         obj = (Serializable)oistream.readObject();

         AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertByteArrayToSerializable", "After deserializing object using new class loader object input stream");
         AQjmsOracleDebug.trace(4, "AQjmsObjectMessage.convertByteArrayToSerializable", "exit");

         return obj;
      }
      catch( ClassNotFoundException cnf_exp )
      {
         AQjmsError.throwEx(109, cnf_exp);
      }
      catch( InvalidClassException ic_exp )
      {
         AQjmsError.throwEx(109, ic_exp);
      }
      catch(java.io.IOException io_exp)
      {
         // Other read failures, such as truncated or corrupt bytes, map to error 157, like
         // serialization failures in setObject.
         AQjmsOracleDebug.traceEx(3, "AQjmsObjectMessage.ioexp-2", io_exp);
         AQjmsError.throwEx(157, io_exp);
      }
      return null;
   }
}
