package oracle.jms;

/**
 * Runs a message listener's worker on a thread supplied by the
 * application (for example a container's thread pool).
 */
public interface ThreadProxy
{
  void execute(Runnable worker);
}
