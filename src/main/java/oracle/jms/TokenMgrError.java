package oracle.jms;

/**
 * Thrown by the selector parsers when a message selector holds a
 * character sequence that is no token of the selector syntax.
 */
public class TokenMgrError extends Error
{
  public TokenMgrError(String message)
  {
    super(message);
  }
}
