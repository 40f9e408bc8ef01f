package oracle.jms;

/**
 * Thrown by the selector parsers when a message selector does not follow
 * the selector syntax.
 */
public class ParseException extends Exception
{
  public ParseException(String message)
  {
    super(message);
  }
}
