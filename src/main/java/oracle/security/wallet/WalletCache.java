/*
 * Holds three public mutable fields with no methods; callers read and write them directly.
 */
package oracle.security.wallet;

public class WalletCache
{
    public String myLdapDN;
    public int mySecurePolicy;
    public int myOpenPolicy;
}
