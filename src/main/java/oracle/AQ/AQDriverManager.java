package oracle.AQ;

/**
 * Settings of the queue API shared by all sessions: whether the enqueue
 * and dequeue statements of a queue are kept open between calls.
 */
public class AQDriverManager
{
  private static boolean stmt_caching = true;

  public static boolean isStmtCachingEnabled()
  {
    return stmt_caching;
  }
}
