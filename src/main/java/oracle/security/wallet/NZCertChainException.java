/*
 * Signals that a certificate chain could not be built, passing NZERROR_CERT_CHAIN_CREATION.
 */
package oracle.security.wallet;

public class NZCertChainException
    extends NZException
{
    public NZCertChainException()
    {
        super(NZERROR_CERT_CHAIN_CREATION);
    }
}
