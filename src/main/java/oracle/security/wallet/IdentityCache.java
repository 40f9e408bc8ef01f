/*
 * Plain holder of identity fields that NZIdentity copies from NZNative.getIdentityCache.
 */
package oracle.security.wallet;

public class IdentityCache
{
    public String myDN;
    public String myComment;
    public String myIdentityType;
    public String myKeyUsage;
    public int myKeySize;
    public int myKeyPairCount;
}
