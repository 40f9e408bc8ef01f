/*
 * Abstract base for wallet identities, holding the DN, comment, type, key size, key usage,
 * key-pair count and the opaque identity pointer. Each constructor first resets the fields to
 * defaults. The one-argument form then fills them from NZNative.getIdentityCache, while the
 * two-argument form only stores the pointer and persona, leaving subclasses to load the rest.
 * Subclasses supply toB64Format and reach native data through getIdentityPtr, myPersona and
 * PERSONA_INDEX.
 */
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
    /**
     * Every constructor sets it to 0 and nothing in this class changes it; subclasses pass it to
     * persona lookups.
     */
    protected int PERSONA_INDEX;

    /**
     * Constant: the key type is not read from the identity data.
     */
    public String getKeyType()
    {
        return "RSA";
    }

    private void bindPersona(byte[] identityPtr, NZPersona persona)
        throws NZException
    {
        this.myIdentityPtr = identityPtr;
        this.myPersona = persona;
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

    protected NZIdentity(byte[] identityPtr)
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
        // A null pointer is rejected before any native call.
        if (null == identityPtr)
        {
            throw new NZException("Identity ptr is null!");
        }
        loadIdentityFromCache(identityPtr);
    }

    protected NZIdentity(byte[] identityPtr, NZPersona persona)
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
        if (null == identityPtr)
        {
            throw new NZException("Identity ptr is null!");
        }
        // Unlike the one-argument constructor, this reads nothing, so DN, type and key size stay
        // at their defaults until the subclass loads them.
        bindPersona(identityPtr, persona);
    }

    /**
     * Package-private, and returns the stored array itself; subclasses turn it into a String for
     * persona calls.
     */
    byte[] getIdentityPtr()
    {
        return this.myIdentityPtr;
    }

    private void loadIdentityFromCache(byte[] identityPtr)
        throws NZException
    {
        IdentityCache cache = NZNative.getIdentityCache(identityPtr);
        this.myDN = cache.myDN;
        this.myComment = cache.myComment;
        this.myIdentityType = cache.myIdentityType;
        this.myKeySize = cache.myKeySize;
        this.myKeyUsage = cache.myKeyUsage;
        this.myIdentityPtr = identityPtr;
        this.myKeyPairCount = cache.myKeyPairCount;
    }

    public abstract String toB64Format()
        throws NZException;

    /**
     * Returns the same value as getDN.
     */
    public String getSubName()
    {
        return getDN();
    }

    public int getKeyPairCount()
    {
        return this.myKeyPairCount;
    }

    /**
     * Output is tab-separated, as in "DN: CN=a\tComment: null\tIdentType:
     * NZDST_CERTIFICATE\tKeysize: 2048"; NZCertificate appends dates and digests on a second line.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("DN: " + this.myDN);
        buf.append("\tComment: " + this.myComment);
        buf.append("\tIdentType: " + this.myIdentityType);
        buf.append("\tKeysize: " + this.myKeySize);
        return buf.toString();
    }
}
