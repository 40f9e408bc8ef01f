/*
 * JMS text message whose body is one String, m_textData. Messages made locally start with
 * access_mode 2, which clearBody also restores to make the body writable. Messages read from an
 * AQjmsTextMessage_C or AQjmsGenMessage_C container take the header and text from it and start
 * with access_mode 0. To send, getMessageCont or getGenMessageCont fills a container and records
 * whether the text must be written to a CLOB later. writeLob then performs that write only if it
 * was requested.
 */
package oracle.jms;

import java.sql.SQLException;

import javax.jms.JMSException;
import javax.jms.TextMessage;

import oracle.sql.ORAData;

public class AQjmsTextMessage extends AQjmsMessage implements TextMessage
{
  /**
   * Null means the body is empty, and getText returns null until setText is called.
   */
  String m_textData = null;

  public AQjmsTextMessage()
  {
    super(true);
    access_mode = 2 ;
  }

  AQjmsTextMessage(AQjmsSession session)
  {
    super(session, true) ;
    access_mode = 2 ;
  }

  /**
   * Only the header state is taken from headerMsg; the text stays null.
   */
  AQjmsTextMessage(AQjmsMessage headerMsg) throws JMSException
  {
    super(headerMsg);
  }

  AQjmsTextMessage(AQjmsSession session,AQjmsTextMessage_C msgCont) throws JMSException
  {
    super(session, true);

    try
    {
      // The header is read before the body, so both come from the same container.
      header_ext = msgCont.getHeader() ;
      readTextMessageContainer(msgCont);
    }
    catch(SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex) ;
    }

    access_mode = 0 ;
  }

  AQjmsTextMessage(AQjmsSession session, AQjmsGenMessage_C msgCont) throws JMSException
  {
    super(session, true);

    try
    {
      header_ext = msgCont.getHeader() ;
      readGenMessageContainer(msgCont);
    }
    catch(SQLException sql_ex)
    {
      throw new AQjmsException(sql_ex) ;
    }

    access_mode = 0 ;
  }

  public void setText(String string) throws JMSException
  {
    // Make sure we can do this operation
    if( isBodyReadOnly() )
      AQjmsError.throwMsgNotWriteableEx(163);

    // Strings are immutable, so the reference is stored without a copy
    m_textData = string;
  }

  public String getText() throws JMSException
  {
    return m_textData;
  }

  public void clearBody() throws JMSException
  {
    m_textData = null;
    // Make the body writable again
    setAccessMode(2);
  }

  protected ORAData getMessageCont(AQjmsSession sess, boolean useTemporaryLob) 
         throws JMSException
  {
    AQjmsOracleDebug.trace(4,
                           "AQjmsTextMessage.getMessageCont",
                           "entry");
    AQjmsTextMessage_C cont = new AQjmsTextMessage_C();
    // A one-element array serves as an out parameter: populateTextContainer sets element 0 to say
    // whether the CLOB must be written after this call.
    boolean[] writeLobFlag = new boolean[1];
    m_tempLob = AQjmsUtil.populateTextContainer(cont,header_ext,m_textData, sess, useTemporaryLob, writeLobFlag);
    // writeLob later reads this flag to decide whether to write the text.
    setWriteLobLater(writeLobFlag[0]);
    AQjmsOracleDebug.trace(4,
                           "AQjmsTextMessage.getMessageCont",
                           "exit");
    return cont ;
  }

  AQjmsGenMessage_C getGenMessageCont(AQjmsSession sess,boolean useTemporaryLob) 
         throws JMSException
  {
    AQjmsOracleDebug.trace(4,
                           "AQjmsTextMessage.getGenMessageCont",
                           "entry");
    AQjmsGenMessage_C cont = new AQjmsGenMessage_C();
    boolean[] writeLobFlag = new boolean[1];
    // This fills the generic container just as getMessageCont fills a text container. A later call
    // to either method replaces m_tempLob and the write-later flag.
    m_tempLob = AQjmsUtil.populateTextContainer(cont,header_ext,m_textData, sess, useTemporaryLob, writeLobFlag);
    setWriteLobLater(writeLobFlag[0]);
    AQjmsOracleDebug.trace(4,
                           "AQjmsTextMessage.getGenMessageCont",
                           "exit");
    return cont ;
  }

  protected void writeLob(AQjmsSession sess, String queueTable, byte[] msgid, boolean isAnydataDest) 
         throws JMSException
  {
    AQjmsOracleDebug.trace(4,
                           "AQjmsTextmessage.writeLob",
                           "entry");
    if (m_writeLobLater)
    {
      // The text goes to a CLOB through the queue table and message id passed in, and only when
      // the last container build asked for it.
      AQjmsUtil.writeClob(m_textData, sess, queueTable, msgid, isAnydataDest);
    }
    AQjmsOracleDebug.trace(4,
                           "AQjmsTexttmessage.writeLob",
                           "exit");
 
  }

  private void readTextMessageContainer(AQjmsTextMessage_C msgCont) throws JMSException
  {
    try {
      // The text is rebuilt from the length, the CLOB and the VARCHAR attribute of the container.
      m_textData = AQjmsUtil.getTextData(msgCont.getTextLen(), msgCont.getTextLob(), msgCont.getTextVc());
    } catch (SQLException sqe) { throw new AQjmsException(sqe); } 
  }

  private void readGenMessageContainer(AQjmsGenMessage_C msgCont) throws JMSException
  {
    try {
      m_textData = AQjmsUtil.getTextData(msgCont.getTextLen(), msgCont.getTextLob(), msgCont.getTextVc());
    } catch (SQLException sqe) { throw new AQjmsException(sqe); } 
  }
}
