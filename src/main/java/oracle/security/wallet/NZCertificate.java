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
    private int validityState;

    private void loadFromPersona(byte[] paramArrayOfByte, NZPersona paramNZPersona, String paramString)
        throws NZException
    {
        try
        {
            String[] arrayOfString = null;
            if (paramString.equals("NZDST_CERTIFICATE"))
            {
                arrayOfString = paramNZPersona.myPersonaPtr2.getCertInfo(this.PERSONA_INDEX, new String(paramArrayOfByte));
            }
            else if (paramString.equals("NZDST_CLEAR_PTP"))
            {
                arrayOfString = paramNZPersona.myPersonaPtr2.getTrustpointInfo(this.PERSONA_INDEX, new String(paramArrayOfByte));
            }
            else
            {
                throw new java.io.IOException("Unknown identity type.");
            }
            this.myDN = arrayOfString[0];
            this.issuerName = arrayOfString[1];
            this.version = arrayOfString[2];
            this.serialNumber = arrayOfString[3];
            this.startDate = Integer.parseInt(arrayOfString[4]);
            this.expiryDate = Integer.parseInt(arrayOfString[5]);
            this.myKeySize = Integer.parseInt(arrayOfString[6]);
            this.myKeyUsage = arrayOfString[7];
            this.signatureAlgo = arrayOfString[8];
            this.md5Digest = arrayOfString[9];
            this.sha1Digest = arrayOfString[10];

            this.myKeyPairCount = Integer.parseInt(arrayOfString[11]);
            this.myIdentityType = paramString;
        }
        catch (Exception localException)
        {
            throw new NZException(localException.getMessage());
        }
    }

    public String getVersion()
    {
        return this.version;
    }

    private void loadFromCache(byte[] paramArrayOfByte)
        throws NZException
    {
        CertificateCache localCertificateCache = NZNative.getCertCache(paramArrayOfByte);
        this.issuerName = localCertificateCache.myIssuerName;
        this.serialNumber = localCertificateCache.mySerialNumber;
        this.md5Digest = localCertificateCache.myMD5Digest;
        this.sha1Digest = localCertificateCache.mySHADigest;
        this.version = localCertificateCache.myVersion;
        this.startDate = localCertificateCache.myStartDate;
        this.expiryDate = localCertificateCache.myExpiryDate;
        this.signatureAlgo = localCertificateCache.mySignatureAlgo;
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
        long l1 = Long.parseLong(Integer.toHexString(this.startDate), 16);
        long l2 = Long.parseLong(Integer.toHexString(this.expiryDate), 16);
        java.util.Date localDate1 = new java.util.Date(1000L * l1);
        java.util.Date localDate2 = new java.util.Date(1000L * l2);
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append(super.toString());
        localStringBuffer.append("\n");
        localStringBuffer.append("StartDate = " + localDate1.toString() + ", ExpDate = " + localDate2.toString());
        localStringBuffer.append(", MD5 = " + this.md5Digest + ", SHA1 = " + this.sha1Digest);
        return localStringBuffer.toString();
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

    public NZCertificate(byte[] paramArrayOfByte)
        throws NZException
    {
        super(paramArrayOfByte);
        this.issuerName = null;
        this.serialNumber = null;
        this.md5Digest = null;
        this.sha1Digest = null;
        this.version = "NZTTVERSION_INVALID_TYPE";
        this.validityState = 2;
        this.startDate = 0;
        this.expiryDate = 0;
        this.signatureAlgo = null;
        loadFromCache(paramArrayOfByte);
    }

    public NZCertificate(byte[] paramArrayOfByte, NZPersona paramNZPersona, String paramString)
        throws NZException
    {
        super(paramArrayOfByte, paramNZPersona);
        this.issuerName = null;
        this.serialNumber = null;
        this.md5Digest = null;
        this.sha1Digest = null;
        this.version = "NZTTVERSION_INVALID_TYPE";
        this.validityState = 2;
        this.startDate = 0;
        this.expiryDate = 0;
        this.signatureAlgo = null;

        loadFromPersona(paramArrayOfByte, paramNZPersona, paramString);
    }

    public String toB64Format()
        throws NZException
    {
        String s = null;
        try
        {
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
