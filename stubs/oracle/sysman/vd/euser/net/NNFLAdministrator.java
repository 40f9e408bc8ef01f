// Stand-in for the directory client's administrator: reads and writes a user's wallet (userPKCS12) over JNDI LDAP.
package oracle.sysman.vd.euser.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import oracle.sysman.vd.euser.directory.Wallet;

public class NNFLAdministrator
{
    private static final String ATTRIBUTE = "userPKCS12";
    private DirContext ctx;

    /** Connects and binds: with a password, over SSL or not, or over SSL with the wallet's key (SASL EXTERNAL). */
    public void initializeDirectory(NNFLLogin login) throws NamingException, IOException, GeneralSecurityException
    {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, (login.sslEnabled ? "ldaps://" : "ldap://") + login.host + ":" + login.port);
        env.put("java.naming.ldap.attributes.binary", ATTRIBUTE);
        if (login.sslEnabled) {
            WalletSockets.factory = sslContext(login).getSocketFactory();
            env.put("java.naming.ldap.factory.socket", WalletSockets.class.getName());
        }
        if (login.sslAuthenticationLevel == 3)
            env.put(Context.SECURITY_AUTHENTICATION, "EXTERNAL");
        else {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, login.userDN);
            env.put(Context.SECURITY_CREDENTIALS, login.password);
        }
        ctx = new InitialDirContext(env);
    }

    /** Keys and trusted certificates from the PKCS#12 wallet named by the login; without one, the JDK's trusted certificates. */
    private static SSLContext sslContext(NNFLLogin login) throws IOException, GeneralSecurityException
    {
        SSLContext ssl = SSLContext.getInstance("TLS");
        if (login.sslWalletLocation == null) {
            ssl.init(null, null, null);
            return ssl;
        }
        char[] pwd = login.sslWalletPassword == null ? null : login.sslWalletPassword.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        File f = new File(login.sslWalletLocation);
        try (InputStream in = new FileInputStream(f.isDirectory() ? new File(f, "ewallet.p12") : f)) {
            ks.load(in, pwd);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pwd);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ssl;
    }

    /** JNDI takes its socket factory by class name, through getDefault(). */
    public static class WalletSockets
    {
        static SocketFactory factory;

        public static SocketFactory getDefault()
        {
            return factory;
        }
    }

    public Wallet getEnterpriseUserEncryptedWallet(String userDN) throws NamingException
    {
        Attribute a = ctx.getAttributes(userDN, new String[] { ATTRIBUTE }).get(ATTRIBUTE);
        if (a == null)
            throw new NamingException("No wallet in " + userDN);
        Wallet w = new Wallet();
        w.setPKCS12Wallet((byte[]) a.get());
        return w;
    }

    public void setEnterpriseUserEncryptedWallet(String userDN, Wallet wallet) throws NamingException
    {
        ctx.modifyAttributes(userDN, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes(ATTRIBUTE, wallet.getPKCS12Wallet()));
    }

    public void disconnect() throws NamingException
    {
        ctx.close();
    }
}
