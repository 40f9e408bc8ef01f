// Stand-in for the directory client's enterprise user wallet: the PKCS#12 bytes kept in a user's entry.
package oracle.sysman.vd.euser.directory;

public class Wallet
{
    private byte[] pkcs12;

    public byte[] getPKCS12Wallet()
    {
        return pkcs12;
    }

    public void setPKCS12Wallet(byte[] pkcs12)
    {
        this.pkcs12 = pkcs12;
    }
}
