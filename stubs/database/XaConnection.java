// Stand-in for the database's XA connections: one session whose XAResource commits or rolls back that session's work.
package database;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class XaConnection implements XAConnection, XAResource
{
  private final Session session;

  XaConnection(Session session) throws SQLException
  {
    this.session = session;
    session.usingXA = true;
    session.setAutoCommit(false);
  }

  public Connection getConnection()
  {
    return session.proxy;
  }

  public XAResource getXAResource()
  {
    return this;
  }

  public void close()
  {
    session.close();
  }

  public void addConnectionEventListener(ConnectionEventListener listener)
  {
  }

  public void removeConnectionEventListener(ConnectionEventListener listener)
  {
  }

  public void addStatementEventListener(StatementEventListener listener)
  {
  }

  public void removeStatementEventListener(StatementEventListener listener)
  {
  }

  public void start(Xid xid, int flags)
  {
  }

  public void end(Xid xid, int flags)
  {
  }

  public int prepare(Xid xid)
  {
    return XA_OK;
  }

  public void commit(Xid xid, boolean onePhase) throws XAException
  {
    try
    {
      session.commit();
    }
    catch (SQLException e)
    {
      throw (XAException) new XAException(XAException.XAER_RMERR).initCause(e);
    }
  }

  public void rollback(Xid xid) throws XAException
  {
    try
    {
      session.rollback();
    }
    catch (SQLException e)
    {
      throw (XAException) new XAException(XAException.XAER_RMERR).initCause(e);
    }
  }

  public void forget(Xid xid)
  {
  }

  public Xid[] recover(int flag)
  {
    return new Xid[0];
  }

  public boolean isSameRM(XAResource other)
  {
    return other == this;
  }

  public int getTransactionTimeout()
  {
    return 0;
  }

  public boolean setTransactionTimeout(int seconds)
  {
    return false;
  }
}
