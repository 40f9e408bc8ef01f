/*
 * Certificate or trusted-point identity whose fields come from one of two sources: the native
 * certificate cache (one-argument constructor) or the bound persona (three-argument constructor).
 * The identity type string, "NZDST_CERTIFICATE" or "NZDST_CLEAR_PTP", selects which persona call
 * fills the fields and which export call toB64Format uses; any other type fails. The getters
 * return the loaded values.
 */
package oracle.security.wallet;

public class NZCertificate extends NZIdentity
{
    private String issuerName;
    private String serialNumber;
    private String md5Digest;
    private String sha1Digest;
    private String version;
    private int startDate;
    private int expiryDate;
    private String signatureAlgo;
    /**
     * Starts at 2 in every constructor and is only read by getValidityState.
     */
    private int validityState;

    /**
     * Expects a string array of at least twelve entries in this order: subject DN, issuer,
     * version, serial, start, expiry, key size, key usage, signature algorithm, MD5, SHA-1 and
     * key-pair count.
     */
    private void loadFromPersona(byte[] identityPtr, NZPersona persona, String identityType)
        throws NZException
    {
        try
        {
            String[] info = null;
            if (identityType.equals("NZDST_CERTIFICATE"))
            {
                info = persona.myPersonaPtr2.getCertInfo(this.PERSONA_INDEX, new String(identityPtr));
            }
            else if (identityType.equals("NZDST_CLEAR_PTP"))
            {
                info = persona.myPersonaPtr2.getTrustpointInfo(this.PERSONA_INDEX, new String(identityPtr));
            }
            else
            {
                // Thrown only to reach the catch below, which turns it, and any parse or index
                // error, into NZException.
                throw new java.io.IOException("Unknown identity type.");
            }
            this.myDN = info[0];
            this.issuerName = info[1];
            this.version = info[2];
            this.serialNumber = info[3];
            this.startDate = Integer.parseInt(info[4]);
            this.expiryDate = Integer.parseInt(info[5]);
            this.myKeySize = Integer.parseInt(info[6]);
            this.myKeyUsage = info[7];
            this.signatureAlgo = info[8];
            this.md5Digest = info[9];
            this.sha1Digest = info[10];

            this.myKeyPairCount = Integer.parseInt(info[11]);
            this.myIdentityType = identityType;
        }
        catch (Exception e)
        {
            throw new NZException(e.getMessage());
        }
    }

    public String getVersion()
    {
        return this.version;
    }

    private void loadFromCache(byte[] identityPtr)
        throws NZException
    {
        // Copies only certificate fields; DN, key size and the other identity fields were already
        // filled from the identity cache by the NZIdentity constructor.
        CertificateCache cache = NZNative.getCertCache(identityPtr);
        this.issuerName = cache.myIssuerName;
        this.serialNumber = cache.mySerialNumber;
        this.md5Digest = cache.myMD5Digest;
        this.sha1Digest = cache.mySHADigest;
        this.version = cache.myVersion;
        this.startDate = cache.myStartDate;
        this.expiryDate = cache.myExpiryDate;
        this.signatureAlgo = cache.mySignatureAlgo;
    }

    public String getIssuerName()
    {
        return this.issuerName;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public int getStartDate()
    {
        return this.startDate;
    }

    public int getExpiryDate()
    {
        return this.expiryDate;
    }

    public String getMD5Digest()
    {
        return this.md5Digest;
    }

    public String getSHA1Digest()
    {
        return this.sha1Digest;
    }

    public String toString()
    {
        // Going through hex reads the int as unsigned seconds, so -1 becomes 0xffffffff, or
        // 4294967295 seconds, rather than a negative time; multiplying by 1000 gives the
        // milliseconds that Date needs.
        long startSecs = Long.parseLong(Integer.toHexString(this.startDate), 16);
        long expirySecs = Long.parseLong(Integer.toHexString(this.expiryDate), 16);
        java.util.Date start = new java.util.Date(1000L * startSecs);
        java.util.Date expiry = new java.util.Date(1000L * expirySecs);
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append("\n");
        buf.append("StartDate = " + start.toString() + ", ExpDate = " + expiry.toString());
        buf.append(", MD5 = " + this.md5Digest + ", SHA1 = " + this.sha1Digest);
        return buf.toString();
    }

    private NZCertificate()
    {
        this.issuerName = null;
        this.serialNumber = null;
        this.md5Digest = null;
        this.sha1Digest = null;

        this.version = "NZTTVERSION_INVALID_TYPE";
        this.startDate = 0;
        this.expiryDate = 0;
        this.signatureAlgo = null;
        this.validityState = 2;
    }

    public int getValidityState()
    {
        return this.validityState;
    }

    public String getSignatureAlgo()
    {
        return this.signatureAlgo;
    }

    public NZCertificate(byte[] identityPtr)
        throws NZException
    {
        super(identityPtr);
        // These defaults are overwritten by loadFromCache below, which copies every certificate
        // field from the cache object.
        this.issuerName = null;
        this.serialNumber = null;
        this.md5Digest = null;
        this.sha1Digest = null;
        this.version = "NZTTVERSION_INVALID_TYPE";
        this.validityState = 2;
        this.startDate = 0;
        this.expiryDate = 0;
        this.signatureAlgo = null;
        loadFromCache(identityPtr);
    }

    public NZCertificate(byte[] identityPtr, NZPersona persona, String identityType)
        throws NZException
    {
        super(identityPtr, persona);
        this.issuerName = null;
        this.serialNumber = null;
        this.md5Digest = null;
        this.sha1Digest = null;
        this.version = "NZTTVERSION_INVALID_TYPE";
        this.validityState = 2;
        this.startDate = 0;
        this.expiryDate = 0;
        this.signatureAlgo = null;

        // super() has already rejected a null identity pointer; an unknown type makes construction
        // fail with NZException.
        loadFromPersona(identityPtr, persona, identityType);
    }

    public String toB64Format()
        throws NZException
    {
        String s = null;
        try
        {
            // Export goes through myPersona, which only the three-argument constructor sets;
            // without it the call throws, and the catch rethrows that as NZException.
            if (this.myIdentityType.equals("NZDST_CERTIFICATE"))
            {
                s = this.myPersona.myPersonaPtr2.exportCertB64(this.PERSONA_INDEX, new String(getIdentityPtr()));
            }
            else if (this.myIdentityType.equals("NZDST_CLEAR_PTP"))
            {
                s = this.myPersona.myPersonaPtr2.exportTrustedB64(this.PERSONA_INDEX, new String(getIdentityPtr()));
            }
            else
            {
                throw new java.io.IOException("Unknown identity type.");
            }
        }
        catch (Exception exception)
        {
            throw new NZException(exception.getMessage());
        }
        return s;
    }
}
