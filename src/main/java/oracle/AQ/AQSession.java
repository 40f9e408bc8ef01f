package oracle.AQ;

import java.sql.Connection;

/**
 * A session of the queue API over a database connection.
 */
public interface AQSession
{
  public Connection getDBConnection() throws AQException;

  public AQQueueTable getQueueTable (String owner, String name) throws AQException;
}
