// Stand-in for the crypto library's X.509 certificate: one DER-encoded certificate, read with CertificateFactory.
package oracle.security.crypto.cert;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class X509
{
    final X509Certificate cert;

    X509(X509Certificate cert)
    {
        this.cert = cert;
    }

    /** Reads one certificate in DER only. */
    public X509(byte[] der) throws IOException
    {
        if (der == null || der.length == 0 || der[0] != 0x30)
            throw new IOException("Not a DER encoded certificate");
        try {
            cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        } catch (CertificateException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
