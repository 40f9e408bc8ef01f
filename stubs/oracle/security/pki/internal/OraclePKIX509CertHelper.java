// Stand-in for the PKI library's certificate helper: reads Base64 (PEM) certificates and PKCS#7 bundles.
package oracle.security.pki.internal;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.util.Base64;
import java.util.Vector;
import java.util.stream.Collectors;

import oracle.security.crypto.cert.PKCS7;
import oracle.security.crypto.cert.X509;

public class OraclePKIX509CertHelper
{
    /** Reads the first PEM certificate of the text. */
    public static X509 readB64X509CertFrom(Reader in) throws IOException
    {
        return new X509(decode(in, "CERTIFICATE"));
    }

    /** Reads a PEM PKCS#7 bundle; returns its certificates as a Vector of X509. */
    public static Vector readB64X509PKCS7From(Reader in) throws IOException
    {
        return new PKCS7(new ByteArrayInputStream(decode(in, "PKCS7"))).getCertificates();
    }

    private static byte[] decode(Reader in, String type) throws IOException
    {
        String text = new BufferedReader(in).lines().collect(Collectors.joining("\n"));
        String begin = "-----BEGIN " + type + "-----", end = "-----END " + type + "-----";
        int b = text.indexOf(begin), e = text.indexOf(end, b + 1);
        if (b < 0 || e < 0)
            throw new IOException("No " + type + " block found");
        try {
            return Base64.getMimeDecoder().decode(text.substring(b + begin.length(), e));
        } catch (IllegalArgumentException x) {
            throw new IOException(x.getMessage(), x);
        }
    }
}
