package oracle.AQ;

/**
 * Exception thrown by the queue API: an error code, its text and the
 * exception that caused it, if any.
 */
public class AQException extends Exception
{
  private int       error_code;
  private Exception next_ex;

  public AQException (String msg, int code)
  {
    this (msg, code, null);
  }

  public AQException (String msg, int code, Exception next)
  {
    super (msg);
    error_code = code;
    next_ex = next;
  }

  public int getErrorCode()
  {
    return error_code;
  }

  public Exception getNextException()
  {
    return next_ex;
  }
}
