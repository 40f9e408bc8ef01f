package oracle.security.wallet;

public abstract class NZIdentity
{
    protected String myDN;
    protected String myComment;
    protected String myIdentityType;
    protected int myKeySize;
    protected String myKeyUsage;
    protected byte[] myIdentityPtr;
    protected int myKeyPairCount;
    protected NZPersona myPersona;
    protected int PERSONA_INDEX;

    public String getKeyType()
    {
        return "RSA";
    }

    private void bindPersona(byte[] paramArrayOfByte, NZPersona paramNZPersona)
        throws NZException
    {
        this.myIdentityPtr = paramArrayOfByte;
        this.myPersona = paramNZPersona;
    }

    public String getDN()
    {
        return this.myDN;
    }

    public String getComment()
    {
        return this.myComment;
    }

    public String getIdentityType()
    {
        return this.myIdentityType;
    }

    public String getKeyUsage()
    {
        return this.myKeyUsage;
    }

    public int getKeySize()
    {
        return this.myKeySize;
    }

    protected NZIdentity()
    {
        this.myDN = null;
        this.myComment = null;
        this.myIdentityType = "NZDST_INVALID_DATA_SOURCE";
        this.myKeySize = 0;
        this.myKeyUsage = "NZTTKPUSAGE_ENCR_AND_SIGNATURE";
        this.myIdentityPtr = null;
        this.myKeyPairCount = 0;
        this.myPersona = null;
        this.PERSONA_INDEX = 0;
    }

    protected NZIdentity(byte[] paramArrayOfByte)
        throws NZException
    {
        this.myDN = null;
        this.myComment = null;
        this.myIdentityType = "NZDST_INVALID_DATA_SOURCE";
        this.myKeySize = 0;
        this.myKeyUsage = "NZTTKPUSAGE_ENCR_AND_SIGNATURE";
        this.myIdentityPtr = null;
        this.myKeyPairCount = 0;
        this.myPersona = null;
        this.PERSONA_INDEX = 0;
        if (null == paramArrayOfByte)
        {
            throw new NZException("Identity ptr is null!");
        }
        loadIdentityFromCache(paramArrayOfByte);
    }

    protected NZIdentity(byte[] paramArrayOfByte, NZPersona paramNZPersona)
        throws NZException
    {
        this.myDN = null;
        this.myComment = null;
        this.myIdentityType = "NZDST_INVALID_DATA_SOURCE";
        this.myKeySize = 0;
        this.myKeyUsage = "NZTTKPUSAGE_ENCR_AND_SIGNATURE";
        this.myIdentityPtr = null;
        this.myKeyPairCount = 0;
        this.myPersona = null;
        this.PERSONA_INDEX = 0;
        if (null == paramArrayOfByte)
        {
            throw new NZException("Identity ptr is null!");
        }
        bindPersona(paramArrayOfByte, paramNZPersona);
    }

    byte[] getIdentityPtr()
    {
        return this.myIdentityPtr;
    }

    private void loadIdentityFromCache(byte[] paramArrayOfByte)
        throws NZException
    {
        IdentityCache localIdentityCache = NZNative.getIdentityCache(paramArrayOfByte);
        this.myDN = localIdentityCache.myDN;
        this.myComment = localIdentityCache.myComment;
        this.myIdentityType = localIdentityCache.myIdentityType;
        this.myKeySize = localIdentityCache.myKeySize;
        this.myKeyUsage = localIdentityCache.myKeyUsage;
        this.myIdentityPtr = paramArrayOfByte;
        this.myKeyPairCount = localIdentityCache.myKeyPairCount;
    }

    public abstract String toB64Format()
        throws NZException;

    public String getSubName()
    {
        return getDN();
    }

    public int getKeyPairCount()
    {
        return this.myKeyPairCount;
    }

    public String toString()
    {
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("DN: " + this.myDN);
        localStringBuffer.append("\tComment: " + this.myComment);
        localStringBuffer.append("\tIdentType: " + this.myIdentityType);
        localStringBuffer.append("\tKeysize: " + this.myKeySize);
        return localStringBuffer.toString();
    }
}
