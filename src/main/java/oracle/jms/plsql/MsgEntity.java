package oracle.jms.plsql;

import java.io.IOException;

/**
 * The body of a message held for the database's stored procedures.
 */
abstract class MsgEntity
{
  // releases the body and its streams
  abstract void clean() throws IOException;
}
