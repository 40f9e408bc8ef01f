// Stand-in for the database client's connection interface: a JDBC connection with the user name, the live type map and the driver-level queue calls.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.aq.AQDequeueOptions;
import oracle.jdbc.aq.AQEnqueueOptions;
import oracle.jdbc.aq.AQMessage;

public interface OracleConnection extends Connection
{
  String getUserName() throws SQLException;

  boolean getUsingXAFlag();

  /** The physical connection under this one (this connection itself here). */
  Connection _getPC();

  void enqueue(String queueName, AQEnqueueOptions options, AQMessage message) throws SQLException;

  /** Dequeues one message; typeName is the payload's object type (or SYS.ANYDATA). */
  AQMessage dequeue(String queueName, AQDequeueOptions options, String typeName) throws SQLException;
}
