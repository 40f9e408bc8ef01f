package oracle.jms;

import javax.jms.JMSException;

import oracle.sql.CustomDatum;
import oracle.sql.ORAData;

/**
 * A message whose payload is an object of a database type of the
 * application's own (an ORAData or CustomDatum object), for destinations
 * whose payload is such a type. It carries no JMS properties.
 */
public class AQjmsAdtMessage extends AQjmsMessage
{
  private Object m_payload;

  AQjmsAdtMessage(AQjmsSession session)
  {
    super(session, false);
    access_mode = 2;
  }

  AQjmsAdtMessage(ORAData payload)
  {
    super(false);
    m_payload = payload;
  }

  AQjmsAdtMessage(CustomDatum payload)
  {
    super(false);
    m_payload = payload;
  }

  public Object getAdtPayload() throws JMSException
  {
    return m_payload;
  }

  public void setAdtPayload(Object payload) throws JMSException
  {
    if (isBodyReadOnly())
      AQjmsError.throwMsgNotWriteableEx(163);
    if (payload != null && !(payload instanceof ORAData) &&
        !(payload instanceof CustomDatum))
      AQjmsError.throwEx(195);
    m_payload = payload;
  }

  public void clearBody() throws JMSException
  {
    m_payload = null;
    setAccessMode(2);
  }
}
