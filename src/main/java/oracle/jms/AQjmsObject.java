package oracle.jms;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

// This is an object that is owned by a parent and potentially holds references
// to child objects. It has state and used for tracking close, lock & start state.
//
// Hierarchy is : Connection <== Session <== consumers/producers/browsers
//                   ^ (all children objs)
//                   |
//                Dest objs
//
// "Children" are objects that are owned by this object. Parent object may have a 
//   way to detach / close a child object, in which case that child is removed
//   and never referred to even from the synchronized list of children.
//
// Allows Parent object to close all children.
// 
public class AQjmsObject 
{
  // Lock object for state changes
  private final Object m_sync = new Object();
  // Synchronized list of weak references to children
  private final List      m_children  = new ArrayList();
  private String          m_id;
  private AQjmsObject     m_parent;
  // Unique slash delimited ID to be used in logging and debugging.
  private String          m_dmsName;
  // Main state : "open" or "not open"
  private volatile int     m_state   = OPEN;
  // started for producers, used for consumers
  private volatile boolean m_isStarted = false;
  // Only session needs this
  private volatile Thread  m_useThread = null;
  private volatile int     m_useCount = 0;
  private volatile boolean m_lockedByRecv = false;
  // state values
  private static final int     OPEN = 1;         // used as intially as well
  private static final int     MARK_CLOSE  = 2;  // Set by markClosed to prevent attaching new objs
  private static final int     CLOSING  = 3;
  private static final int     CLOSED = 4;
  private static final int     CLOSEWAITTIME = 1000;  // Wait period in milli-sec for close
  
  // Every object has an id
  //
  public AQjmsObject(String pfx, AQjmsObject parent) 
  {
    m_id = AQjmsUtil.newID(pfx);
    m_parent = parent;
    if (m_parent != null)
    {
      m_isStarted = m_parent.isStarted();
      m_dmsName = m_parent.m_dmsName + "/" + m_id;
    }
    else
    {
      m_dmsName = "/JMS/" + m_id;
    }
  }
  protected void finalize() throws Throwable
  {
     try { close(); } 
     catch(Throwable ex) { }
     super.finalize();
  }
  //
  final public String getID() { return m_id; }

  // Attach this object as a child. Close/cleanup of this child object will
  // register itself by calling "detach".
  // Exception if this object is already in close process
  //
  final void attach(AQjmsObject child) throws JMSException 
  {
    synchronized(m_sync)
    {
      checkClosed("attach");
      synchronized(m_children) 
      {
        // Clear dead child objects
        AQjmsUtil.sync(m_children);
        m_children.add(new WeakReference(child));
      }
    }
  }
  // Detach the object from the parent - done by child during cleanup
  final void detach(AQjmsObject child) throws JMSException 
  {
    synchronized(m_sync)
    {
      if (m_state != OPEN)  return;
      synchronized(m_children) 
      {
        // children are held as weak references
        for (Iterator iter = m_children.iterator(); iter.hasNext();)
        {
          if (((WeakReference) iter.next()).get() == child) iter.remove();
        }
      }
    }
  }
  // Return the number of children
  //
  final public int children() throws JMSException 
  {
    int ret = 0;
    synchronized(m_sync)
    {
      checkClosed("children");
      synchronized(m_children)
      {
        AQjmsUtil.sync(m_children);
        ret = m_children.size();
      }
    }
    return ret;
  }
  // Return any child, or null if there is none
  //
  final AQjmsObject anyChild() 
  {
    AQjmsObject ret = null;
    synchronized(m_children) 
    {
      AQjmsUtil.sync(m_children);
      if (m_children.size() > 0)
      {
        ret = AQjmsUtil.get(m_children.iterator());
      }
    }
    return ret;
  }
  // is open ?
  public final boolean isOpen() { return m_state == OPEN; }
  final boolean isClosed() { return(!isOpen()); }
  final boolean isStarted() 
  { 
    // session has its own setting
    if (this instanceof Session)
    {
      return m_isStarted;
    }
    // other than session - look at with the parent
    return (m_parent == null ? m_isStarted : m_parent.isStarted()); 
  }
  // return the error if closed
  //
  public final void checkClosed(String func) throws JMSException 
  {
    if (!isOpen() )
    {
      AQjmsUtil.throwClosed(this, func + "():");
    }
  }
  // mark close in this object
  //
  void markClosed()
  {
    synchronized(m_sync)
    {
      if (m_state == OPEN) m_state = MARK_CLOSE;
    }
  }
  // close all children (wait for close of children)
  //
  final void closeWait() throws JMSException 
  {
    List exList = new ArrayList();
    synchronized(m_children)
    {
      for (Iterator iter = m_children.iterator(); iter.hasNext();)
      {
        AQjmsObject child = AQjmsUtil.get(iter);
        if (child != null)
        {
          try 
          {
            SYNCDBG("closeWait","b4 close of " + child.getID()); 
            child.close(); 
            SYNCDBG("closeWait","after close of " + child.getID()); 
          } 
          catch(Exception ex)
          { 
            AQjmsOracleDebug.traceEx(2, "close of " + child.getID(), ex);
            exList.add(ex);
          }
        }
      }
      m_children.clear();
    }  // synchronized
    if (exList.size() > 0)
    {
      AQjmsError.throwEx("close of some children failed", (Exception)exList.get(0));
    }
  }
  // Attempt to close. Do nothing at base level.
  protected void localClose() throws JMSException {}
  // Return parent object.
  protected AQjmsObject getParent() { return m_parent; }

  // Call before close
  protected void preClose() throws JMSException {}

  // Close traversing all the children recursively.
  //
  public void close() throws JMSException 
  {
    SYNCDBG("close","ENTRY:waiting for sync");
    synchronized(m_sync)
    {
      markClosed();
      while (m_state == CLOSING)
      {
        SYNCDBG("close", "state CLOSING, wait");
        AQjmsUtil.wait(m_sync, (long) CLOSEWAITTIME);
        SYNCDBG("close", "state CLOSING, finished wait");
      }
      if (m_state == CLOSED) 
      {
        SYNCDBG("close","ALREADY CLOSED");
        return;
      }
      m_state = CLOSING;
      m_sync.notifyAll();  // wake up any waiting objects
      synchronized(m_children)
      {
        for (Iterator iter = m_children.iterator(); iter.hasNext();)
        {
          AQjmsObject child = AQjmsUtil.get(iter);
          if (child != null)
          {
            SYNCDBG("close","b4 markClosed of " + child.getID()); 
            child.markClosed(); // mark close the children
            SYNCDBG("close","after markClosed of " + child.getID()); 
          }
        } // for all children
      } // sync children
      while (m_useCount > 0)
      {
        SYNCDBG("close","usecount is " + m_useCount + " WAIT");
        AQjmsUtil.wait(m_sync, (long) CLOSEWAITTIME);
        SYNCDBG("close","Finished WAIT: usecount is " + m_useCount);
      }
    } // sync

    // post sync
    try
    {
      preClose();
      SYNCDBG("close","b4 closeWait");
      closeWait();
      SYNCDBG("close","after closeWait");
      localClose();
    }
    finally
    {
      synchronized(m_sync)
      {
        m_state = CLOSED;
        m_sync.notifyAll();  // wake up any waiting objects
      }
      SYNCDBG("close","EXIT");
    }
  }
  // Whether the object is currently in use
  boolean isInUse() { return m_useCount > 0; }

  // Whether the lock was taken by a receive
  boolean lockedByReceive() { return m_lockedByRecv; }
  
  // Lock by receive with time-out specified. Failure to grab the lock means
  // lock is not taken. Call it for all objects that call lock that can already
  // lock the same object with the same thread.
  //
  final boolean lockReceive(String func, long timeout) throws JMSException
  {
    return getLock(func, timeout, true);
  }
  // Obtain lock with timout and return true if it gets lock. Should be used
  // by all those object for which serialization is important. Called ahead
  // of entering non-re-entrant code
  //
  final boolean lock(String func, long timeout) throws JMSException 
  {
    return getLock(func, timeout, false);
  }
  // Obtain lock with timeout
  //
  private final boolean getLock(String func, long timeout, boolean isrcv) throws JMSException
  {
    boolean did_i_wait = false;
    long jtimeout = AQjmsUtil.javaTimeout(timeout);
    long inittime = System.currentTimeMillis();
    long finishtime = inittime + jtimeout;
    SYNCDBG("getLock","after sync, timeout=" + jtimeout);
    checkClosed(func);
    // Only for session use the lock
    if (!(this instanceof Session))
    {
      boolean lock_result;
      lock_result = (m_parent == null ? true : m_parent.getLock(func, timeout, isrcv));
      if ((this instanceof MessageConsumer) && lock_result)
      {
          // The consumer now has a use count
          synchronized(m_sync)
          {
              m_useCount++;
          }
          SYNCDBG("getLock","acquired consumer lock, usecount=" + m_useCount);
      }
      return lock_result;
    }
    synchronized(m_sync)
    {
      while((m_useCount > 0) ||
            (isrcv && !isStarted()))
      {
        if (m_useThread == Thread.currentThread() &&
            (!isrcv || isStarted()))
        {
          // Thread already using the session, grant lock again
          SYNCDBG("getLock", "Thread " +  m_useThread.getName() + " try to require lock mulitple times, grant it again.");
          break;
        }
        SYNCDBG("getLock","Waiting for " + 
                (m_useThread != null ? "thread " + m_useThread.getName() : "start") + 
                ", timeout=" + jtimeout);
        AQjmsUtil.wait( m_sync, jtimeout);
        did_i_wait = true;
        checkClosed(func);
        if ((timeout != -1) && (System.currentTimeMillis() > finishtime))
        {
          SYNCDBG("getLock", "TIMEDOUT");
          return false;
        }
      }
      if (did_i_wait)
      {
        SYNCDBG("getLock", "Successful wakeup from wait"); 
      }
      m_useThread = Thread.currentThread();
      // remember who is the receiver & the type
      m_lockedByRecv = isrcv;
      m_useCount++;
      SYNCDBG("getLock","acquired session lock, usecount=" + m_useCount);
    } // sync
    return true;
  } // getLock

  // unlock
  //
  final void unlock(String func)
  {
    // Only the session holds the lock
    if (!(this instanceof Session))
    {
        if (m_parent != null)
        {
            // we need to decrement before calling the parent's unlock
            if (this instanceof MessageConsumer)
            {
                synchronized(m_sync)
                {
                    m_useCount--;
                }
                SYNCDBG("unLock", "released consumer lock, usecount=" + m_useCount);
            }
            // always update the use count for the parent
            (m_parent).unlock(func);
        }
        return;
    }

    synchronized(m_sync)
    {
      SYNCDBG("releaseLock","after sync");
      if (Thread.currentThread() != m_useThread)
      {
        SYNCDBG("releaseLock","Thread " + 
           (m_useThread != null? m_useThread.getName() : "NULL") +
           " receiving, but Thread " +
           Thread.currentThread().getName() + " trying to unlock");
        return;
      }
      m_useCount--;
      m_lockedByRecv = false;
      if (m_useCount == 0) m_useThread = null;
      m_sync.notifyAll();
      SYNCDBG("unLock", "released session lock, EXIT, usecount=" + m_useCount);
    }
  }
  // Start all objects that need to be started for this objects hierarchy.
  // This object is the parent.
  final synchronized void startAll(String func) throws JMSException 
  {
    SYNCDBG("startAll","ENTRY");
    // for session, just start without walking over the hierarchy.
    // for other objects set the state and traverse down.
    if ( m_parent == null  )
    {
      synchronized(m_sync)
      {
	checkClosed(func);

        if (m_isStarted)
        {
          SYNCDBG("startAll", "startAll is ignored if the object is already started");
          return;
        }

        m_isStarted = true;
        synchronized(m_children)
        {
          for (Iterator iter = m_children.iterator(); iter.hasNext();) 
          {
            AQjmsObject child = AQjmsUtil.get(iter);
            if (child != null) 
            {
              SYNCDBG("startAll","Calling start for: "+ child.getID());
              child.startAll(func);
            }
          }
        }
      }
    } // if this is not session
    else
    {
      // This is the session level : we simply do notify all here.
      // Notification causes all threads sitting in receive to check for
      // m_isStarted and exit.
      synchronized(m_sync)
      {
        if (!m_isStarted)
        {
          m_isStarted = true;
          m_sync.notifyAll();
          SYNCDBG("startAll", "Session: Woke up receivers");
        }
      }
    }
    SYNCDBG("startAll","EXIT");
  } // start
  // Stop all objects in this hierarchy
  final synchronized void stopAll(String func) throws JMSException 
  {
    SYNCDBG("stopAll","ENTRY");
    if (m_parent == null)
    {
      synchronized(m_sync)
      {
	checkClosed(func);
        if (!m_isStarted)
        {
          SYNCDBG("stopAll", "stopAll is ignored if the object is already stopped");
          return;
        }
        m_isStarted = false;
        synchronized(m_children)
        {
          for (Iterator iter = m_children.iterator(); iter.hasNext();) 
          {
            AQjmsObject child = AQjmsUtil.get(iter);
            if (child != null) 
            {
              SYNCDBG("stopAll","Calling stop for: " + child.getID());
              child.stopAll(func);
            }
          }
        }
      }
    } // if this is not session : State is stored at parent level
    else // This is a session specific stuff : simply update the state
    {
      synchronized(m_sync)
      {
        if (m_isStarted)
        {
          m_isStarted = false;
          SYNCDBG("stopAll", "Session: Woke up receivers");
        }
      }
    }
    SYNCDBG("stopAll","EXIT");
  }
  // Private debugging
  //
  private void SYNCDBG(String func, String msg)
  {
    AQjmsOracleDebug.trace(6, "["+Thread.currentThread().getName()+"] " + 
        func + " (" + getID() + ") ", msg);
  }
}
