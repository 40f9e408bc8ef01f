/*
 * Exception for GUI data errors that keeps its message both in the superclass and in the public
 * detail field, alongside an integer errorCode; toString prints code and detail, so new
 * OwmtDataException("x", 2) gives "OwmtDataException: GUI Data Exception", a newline, then "[
 * Code: 2] x".
 */
package oracle.security.admin.wltmgr.owmt;

//+*****************************************************************************
//* Title:       OwmtDataException - GUI data exception
//*
//* Description: Exception carrying a detail message and an error code.
//+*****************************************************************************
public class OwmtDataException extends Exception
{
  public int errorCode = -1;
  public static int CODE_ZERO = 0;
  public static int CODE_DEFAULT = -1;
  public static int CODE_ONE = 1;
  public static int CODE_TWO = 2;
  public static int CODE_THREE = 3;
  public String detail = null;

  public OwmtDataException(String detailMessage) {
    super( detailMessage );
    errorCode = CODE_DEFAULT;
    detail = detailMessage;
  }

  /**
   * Leaves detail null and errorCode at -1, so toString ends with "[ Code: -1] null".
   */
  public OwmtDataException() {
  }
  
  public OwmtDataException(String detailMessage, int errCode) {
    super(detailMessage);
    errorCode = errCode;
    detail = detailMessage;
  }
  
  public String toString() {
    StringBuffer strbuf = new StringBuffer("OwmtDataException: GUI Data Exception");
    strbuf.append("\n[ Code: ").append(errorCode).append("] ").append(detail);
    return strbuf.toString();
  }

} // OwmtDataException
