// Stand-in for the PKI library's wallet: a PKCS#12 key store (java.security.KeyStore) kept in a file.
package oracle.security.pki;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;

import javax.crypto.spec.SecretKeySpec;

/**
 * A location is "file:" and a path: a directory holds "ewallet.p12" (and the
 * auto-login copy "cwallet.sso"), any other path is the PKCS#12 file itself.
 * PKCS#11 details are kept in the store as secret entries, among them the
 * alias of the user certificate whose key was moved to the token.
 */
public class OracleWallet
{
    static final String P12 = "ewallet.p12", SSO = "cwallet.sso";
    /** The auto-login copy is opened without the user's password, under this one. */
    static final char[] SSO_PASSWORD = "auto-login".toCharArray();
    private static final String[] P11 = { "pkcs11.library", "pkcs11.tokenlabel", "pkcs11.tokenpassword",
        "pkcs11.certificate" };

    KeyStore keyStore;
    char[] password;
    private File file;
    private int rioType;

    public void create(char[] pwd) throws IOException
    {
        load(null, pwd);
    }

    /** Opens the wallet at the location; a directory with only an auto-login copy opens that copy. */
    public void open(String location, char[] pwd) throws IOException
    {
        File f = toFile(location);
        File sso = new File(f.getParentFile(), SSO);
        boolean autoLogin = !f.exists() && sso.exists();
        try (InputStream in = new FileInputStream(autoLogin ? sso : f)) {
            load(in, autoLogin ? SSO_PASSWORD : pwd);
        }
        if (autoLogin)
            changePassword(pwd);
        file = f;
    }

    public void setWalletArray(InputStream in, char[] pwd) throws IOException
    {
        load(in, pwd);
    }

    private void load(InputStream in, char[] pwd) throws IOException
    {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pwd);
            keyStore = ks;
            password = pwd;
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The wallet as PKCS#12 bytes; the auto-login form when sso is true. */
    public InputStream getWalletArray(boolean sso) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store(out, sso ? SSO_PASSWORD : password);
        return new ByteArrayInputStream(out.toByteArray());
    }

    private void store(OutputStream out, char[] pwd) throws IOException
    {
        try {
            KeyStore copy = KeyStore.getInstance("PKCS12");
            copy.load(null, null);
            for (String alias : Collections.list(keyStore.aliases())) {
                if (keyStore.isCertificateEntry(alias))
                    copy.setCertificateEntry(alias, keyStore.getCertificate(alias));
                else
                    copy.setKeyEntry(alias, keyStore.getKey(alias, password), pwd, keyStore.getCertificateChain(alias));
            }
            copy.store(out, pwd);
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void setLocation(String location)
    {
        file = toFile(location);
    }

    static File toFile(String location)
    {
        File f = new File(location.startsWith("file:") ? location.substring(5) : location);
        return f.isDirectory() ? new File(f, P12) : f;
    }

    public void save() throws IOException
    {
        write(file, password);
    }

    /** Writes the auto-login copy beside the wallet file. */
    public void saveSSO() throws IOException
    {
        write(file == null ? null : new File(file.getAbsoluteFile().getParentFile(), SSO), SSO_PASSWORD);
    }

    private void write(File f, char[] pwd) throws IOException
    {
        if (f == null)
            throw new IOException("No wallet location set");
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            store(out, pwd);
        }
    }

    /** Re-protects every key with the new password, which becomes the wallet's password. */
    public void changePassword(char[] pwd) throws IOException
    {
        try {
            for (String alias : Collections.list(keyStore.aliases())) {
                if (!keyStore.isKeyEntry(alias))
                    continue;
                keyStore.setKeyEntry(alias, keyStore.getKey(alias, password), pwd, keyStore.getCertificateChain(alias));
            }
            password = pwd;
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public Enumeration getWalletPersonas()
    {
        return Collections.enumeration(Collections.singletonList(new OracleWalletPersona(this)));
    }

    /** {library, token label, token password, alias of the certificate whose key is on the token}; null where unset. */
    public String[] getPkcs11Info() throws GeneralSecurityException
    {
        String[] info = new String[P11.length];
        for (int i = 0; i < P11.length; i++) {
            Key k = keyStore.getKey(P11[i], password);
            info[i] = k == null ? null : new String(k.getEncoded(), StandardCharsets.UTF_8);
        }
        return info;
    }

    public boolean containsPkcs11Info() throws KeyStoreException
    {
        return keyStore.containsAlias(P11[0]);
    }

    public void addP11Lib(String lib) throws KeyStoreException
    {
        addP11(0, lib);
    }

    public void addP11TokenLabel(String label) throws KeyStoreException
    {
        addP11(1, label);
    }

    public void addP11TokenPwd(String pwd) throws KeyStoreException
    {
        addP11(2, pwd);
    }

    private void addP11(int i, String value) throws KeyStoreException
    {
        keyStore.setKeyEntry(P11[i], new SecretKeySpec(value.getBytes(StandardCharsets.UTF_8), "AES"), password, null);
    }

    public void setWalletRioType(int type)
    {
        rioType = type;
    }

    /** The first user certificate (a key whose certificate a CA issued). */
    public X509Certificate getSSLCert(boolean pkcs11) throws IOException
    {
        String alias = getSSLCertAlias(pkcs11);
        return (X509Certificate) get(() -> keyStore.getCertificate(alias));
    }

    public String getSSLCertAlias(boolean pkcs11) throws IOException
    {
        String[] aliases = new OracleWalletPersona(this).getCertAliases();
        if (aliases.length == 0)
            throw new IOException("The wallet holds no user certificate");
        return aliases[0];
    }

    /** The private key of the alias, PKCS#8 encoded. */
    public byte[] getPPvtBytesUnEnc(int persona, String alias) throws IOException
    {
        return (byte[]) get(() -> keyStore.getKey(alias, password).getEncoded());
    }

    /** Drops the key of the alias, now on the PKCS#11 token, and keeps its certificate as the user certificate. */
    public void removePrivateKey(String alias) throws KeyStoreException
    {
        Certificate cert = keyStore.getCertificate(alias);
        keyStore.deleteEntry(alias);
        keyStore.setCertificateEntry(alias, cert);
        addP11(3, alias);
    }

    interface Action { Object run() throws GeneralSecurityException; }

    static Object get(Action a) throws IOException
    {
        try {
            return a.run();
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
