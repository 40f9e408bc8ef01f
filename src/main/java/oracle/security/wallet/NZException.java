/*
 * Checked exception that carries a numeric error code alongside the message, read back with
 * getExceptionId.
 */
package oracle.security.wallet;

public class NZException
    extends Exception
{
    /**
     * Constructors that take no code leave it at NZERROR_GENERIC, 28750; NZCertReq and
     * NZCertificate wrap every failure this way.
     */
    public int error = NZERROR_GENERIC;
    public static final int NZERROR_GENERIC = 28750;
    public static final int NZERROR_PKCS11_TOKEN_NOT_FOUND = 43001;
    public static final int NZERROR_PKCS11_LIBRARY_NOT_FOUND = 43000;
    public static final int NZERROR_PKCS11_BAD_PASSPHRASE = 43002;
    public static final int NZERROR_CERT_CHAIN_CREATION = 29223;

    public int getExceptionId()
    {
        return this.error;
    }

    public NZException(int error)
    {
        this.error = error;
    }

    public NZException()
    {
    }

    public NZException(String message, int error)
    {
        super(message);
        this.error = error;
    }

    public NZException(String message)
    {
        super(message);
    }
}
