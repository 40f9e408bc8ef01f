package oracle.jms;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

/**
 * Supplied by an application to create the XA resource of an XA session
 * whose connections come from a plain (non XA) DataSource.
 */
public interface AQjmsXAResourceFactory
{
  XAResource createXAResource(AQjmsXASession session) throws XAException;
}
