package oracle.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;

/**
 * Delivers the messages of a consumer to its MessageListener. A worker
 * thread polls the consumer while the connection is started, hands each
 * message to the listener, acknowledges it as the session's mode says
 * (a listener that throws has the message delivered again), and sleeps
 * between polls as long as the DispatchScheduler tells it.
 */
class AQjmsListenerWorker implements Runnable
{
  // how long a poll waits for the session (milliseconds)
  static final long LOCK_WAIT = 1000;

  private AQjmsSession m_session;
  private AQjmsConsumer m_consumer;
  private volatile MessageListener m_listener;
  private volatile DispatchScheduler m_scheduler;
  private volatile Thread m_thread;

  AQjmsListenerWorker(AQjmsSession session, AQjmsConsumer consumer,
                      MessageListener listener)
  {
    this(session, consumer, listener, null);
  }

  AQjmsListenerWorker(AQjmsSession session, AQjmsConsumer consumer,
                      MessageListener listener, DispatchScheduler scheduler)
  {
    m_session = session;
    m_consumer = consumer;
    m_listener = listener;
    m_scheduler = (scheduler == null) ? new AQjmsSimpleScheduler(consumer.getID())
                                      : scheduler;
  }

  void launch() throws JMSException
  {
    launch(null);
  }

  // runs the worker on a new thread, or on the application's thread proxy
  void launch(ThreadProxy proxy) throws JMSException
  {
    try
    {
      if (proxy != null)
        proxy.execute(this);
      else
      {
        Thread t = new Thread(this, "AQjmsListener-" + m_consumer.getID());
        t.setDaemon(true);
        t.start();
      }
    }
    catch (RuntimeException ex)
    {
      AQjmsError.throwEx(237, ex);
    }
  }

  void setMessageListener(MessageListener listener)
  {
    m_listener = listener;
  }

  void setMessageListener(MessageListener listener, DispatchScheduler scheduler)
  {
    m_listener = listener;
    if (scheduler != null)
      m_scheduler = scheduler;
  }

  MessageListener getMessageListener()
  {
    return m_listener;
  }

  Thread getListenerWorkerThread()
  {
    return m_thread;
  }

  public void run()
  {
    m_thread = Thread.currentThread();
    AQjmsOracleDebug.trace(4, "AQjmsListenerWorker.run", "entry");
    while (m_listener != null && m_consumer.isOpen())
    {
      try
      {
        // waits while the connection is stopped
        if (!m_consumer.lockReceive("listener", LOCK_WAIT))
          continue;
        try
        {
          MessageListener listener = m_listener;
          Message msg = (listener == null) ? null
                        : m_consumer.receiveForListener();
          m_scheduler.feedData(msg);
          if (msg != null)
            deliver(listener, msg);
        }
        finally
        {
          m_consumer.unlock("listener");
        }
      }
      catch (JMSException ex)
      {
        AQjmsOracleDebug.traceEx(3, "AQjmsListenerWorker.run", ex);
        m_scheduler.feedException(0, ex);
      }
      AQjmsUtil.sleep(m_scheduler.getNextSleepTime());
    }
    m_thread = null;
    AQjmsOracleDebug.trace(4, "AQjmsListenerWorker.run", "exit");
  }

  private void deliver(MessageListener listener, Message msg)
    throws JMSException
  {
    int ackMode = m_session.getAcknowledgeMode();
    boolean auto = (ackMode == Session.AUTO_ACKNOWLEDGE ||
                    ackMode == Session.DUPS_OK_ACKNOWLEDGE);
    try
    {
      listener.onMessage(msg);
    }
    catch (RuntimeException ex)
    {
      AQjmsOracleDebug.traceEx(2, "AQjmsListenerWorker.onMessage", ex);
      if (auto)
      {
        m_session.rollbackNoCheck();
        m_consumer.restart();
      }
      m_scheduler.feedException(1, ex);
      return;
    }
    if (auto)
      m_session.commitNoCheck();
  }
}
