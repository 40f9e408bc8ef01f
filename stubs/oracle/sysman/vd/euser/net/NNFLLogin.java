// Stand-in for the directory client's login settings: where the directory is and how to bind to it.
package oracle.sysman.vd.euser.net;

public class NNFLLogin
{
    boolean sslEnabled;
    /** 0: bind with user DN and password; 3: SSL client authentication with the wallet. */
    int sslAuthenticationLevel;
    String userDN, password, host, port, sslWalletLocation, sslWalletPassword;

    public void setSSLEnabled(boolean sslEnabled)
    {
        this.sslEnabled = sslEnabled;
    }

    public void setSSLAuthenticationLevel(int level)
    {
        this.sslAuthenticationLevel = level;
    }

    public void setUserDN(String userDN)
    {
        this.userDN = userDN;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setPort(String port)
    {
        this.port = port;
    }

    public void setSSLWalletLocation(String location)
    {
        this.sslWalletLocation = location;
    }

    public void setSSLWalletPassword(String password)
    {
        this.sslWalletPassword = password;
    }
}
