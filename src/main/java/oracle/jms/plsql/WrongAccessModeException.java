package oracle.jms.plsql;

/**
 * Thrown when a message body is read while it is being written, or the
 * other way round.
 */
class WrongAccessModeException extends Exception
{
  WrongAccessModeException()
  {
    super("wrong access mode");
  }
}
