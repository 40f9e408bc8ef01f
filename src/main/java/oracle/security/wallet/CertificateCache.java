/*
 * Plain holder of certificate fields that NZNative.getCertCache returns and that
 * NZCertificate.loadFromCache copies one by one.
 */
package oracle.security.wallet;

public class CertificateCache
{
    public String myIssuerName;
    public String mySerialNumber;
    public String myMD5Digest;
    public String mySHADigest;
    public String myVersion;
    public int myStartDate;
    public int myExpiryDate;
    public String mySignatureAlgo;

    public CertificateCache()
    {
        myIssuerName = null;
        mySerialNumber = null;
        myMD5Digest = null;
        mySHADigest = null;
        // Fields the filler leaves unset keep these defaults: the invalid-type version string,
        // zero dates and nulls.
        myVersion = "NZTTVERSION_INVALID_TYPE";
        myStartDate = 0;
        myExpiryDate = 0;
        mySignatureAlgo = null;
    }
}
