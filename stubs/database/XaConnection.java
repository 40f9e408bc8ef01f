// Stand-in for the database's XA connections: one session whose XAResource keeps the work done between start and end of
// a branch apart, and commits or rolls it back when the transaction manager says so.
package database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class XaConnection implements XAConnection, XAResource
{
  private final Session session;
  private final Map<String, Branch> branches = new HashMap<>();
  private Branch current;

  XaConnection(Session session) throws SQLException
  {
    this.session = session;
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

  /** Closing rolls back the branches left open, then the session's own work. */
  public synchronized void close()
  {
    for (Branch b : branches.values())
      session.finish(b.rollbacks);
    branches.clear();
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

  /** Starts (TMNOFLAGS) or takes up again (TMJOIN, TMRESUME) a branch: the session's work from now on is the branch's. */
  public synchronized void start(Xid xid, int flags) throws XAException
  {
    Branch b = branches.get(key(xid));
    if (current != null || (b != null && b.prepared))
      throw new XAException(XAException.XAER_PROTO);
    if (flags == TMNOFLAGS)
    {
      if (b != null)
        throw new XAException(XAException.XAER_DUPID);
      b = new Branch(xid);
      branches.put(key(xid), b);
    }
    else if (b == null)
      throw new XAException(XAException.XAER_NOTA);
    current = b;
    session.usingXA = true;
  }

  /** Ends the work of the current branch: the work done since start goes with the branch. */
  public synchronized void end(Xid xid, int flags) throws XAException
  {
    if (branch(xid) != current)
      throw new XAException(XAException.XAER_PROTO);
    session.detach(current.commits, current.rollbacks);
    current = null;
    session.usingXA = false;
  }

  public synchronized int prepare(Xid xid) throws XAException
  {
    Branch b = branch(xid);
    if (b == current)
      throw new XAException(XAException.XAER_PROTO);
    b.prepared = true;
    return XA_OK;
  }

  /** Commits an ended branch: in one phase, or after prepare. */
  public synchronized void commit(Xid xid, boolean onePhase) throws XAException
  {
    Branch b = branch(xid);
    if (b == current || (!onePhase && !b.prepared))
      throw new XAException(XAException.XAER_PROTO);
    branches.remove(key(xid));
    session.finish(b.commits);
  }

  public synchronized void rollback(Xid xid) throws XAException
  {
    Branch b = branch(xid);
    if (b == current)
      end(xid, TMFAIL);
    branches.remove(key(xid));
    session.finish(b.rollbacks);
  }

  public void forget(Xid xid)
  {
  }

  /** The prepared branches. */
  public synchronized Xid[] recover(int flag)
  {
    List<Xid> xids = new ArrayList<>();
    for (Branch b : branches.values())
      if (b.prepared)
        xids.add(b.xid);
    return xids.toArray(new Xid[0]);
  }

  private Branch branch(Xid xid) throws XAException
  {
    Branch b = branches.get(key(xid));
    if (b == null)
      throw new XAException(XAException.XAER_NOTA);
    return b;
  }

  // transaction managers may hand in equal Xids of their own classes
  private static String key(Xid xid)
  {
    return xid.getFormatId() + Arrays.toString(xid.getGlobalTransactionId()) + Arrays.toString(xid.getBranchQualifier());
  }

  /** A global transaction's branch on this connection: the work done between start and end. */
  private static class Branch
  {
    final Xid xid;
    final List<Runnable> commits = new ArrayList<>();
    final List<Runnable> rollbacks = new ArrayList<>();
    boolean prepared;

    Branch(Xid xid)
    {
      this.xid = xid;
    }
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
