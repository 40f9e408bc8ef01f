// Stand-in for the crypto library's PKCS#7 certificate bundle: read and written as a PKCS#7 CertPath.
package oracle.security.crypto.cert;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PKCS7
{
    private final List<Certificate> certs = new ArrayList<>();

    public PKCS7()
    {
    }

    public PKCS7(InputStream in) throws IOException
    {
        try {
            certs.addAll(CertificateFactory.getInstance("X.509").generateCertPath(in, "PKCS7").getCertificates());
        } catch (CertificateException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The certificates as a Vector of X509. */
    public Vector getCertificates()
    {
        Vector v = new Vector();
        for (Certificate c : certs)
            v.addElement(new X509((X509Certificate) c));
        return v;
    }

    public void addCertificate(X509 cert)
    {
        certs.add(cert.cert);
    }

    public byte[] getEncoded()
    {
        try {
            CertPath path = CertificateFactory.getInstance("X.509").generateCertPath(certs);
            return path.getEncoded("PKCS7");
        } catch (CertificateException e) {
            throw new IllegalStateException(e);
        }
    }
}
