package oracle.jms;

import javax.transaction.xa.XAException;

/**
 * An XAException that chains a linked exception as its cause.
 */

public class AQjmsXAException extends XAException {
  /**
   * @param linkedException Exception to be chained.
   * @param message Exception message.
   */
  public AQjmsXAException(Throwable linkedException,String message) {
    super(message);
    initCause(linkedException);
  }
}
