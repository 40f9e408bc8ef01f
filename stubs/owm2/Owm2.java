// Stand-in for the native wallet library owm2: its C part (stubs/native/owm2.c) forwards each native that the wallet code reaches to a static method here.
package owm2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import oracle.security.pki.OracleWallet;
import oracle.security.pki.OracleWalletPersona;
import oracle.security.wallet.CertificateCache;
import oracle.security.wallet.IdentityCache;
import oracle.security.wallet.NZException;
import oracle.security.wallet.WalletCache;

/**
 * Handles are bytes: a wallet is "w" and its number in the list of opened
 * wallets, a persona is that and ":" and its index, an identity is a
 * certificate in DER. PKCS#11 goes through the JDK's SunPKCS11 provider;
 * there is no Windows registry on this host.
 */
public class Owm2
{
    private static final List<OracleWallet> wallets = new ArrayList<>();

    /** "file:" and the directory that the system property wallet.location names, else the user's home. */
    static String getDefaultWRL()
    {
        return "file:" + System.getProperty("wallet.location", System.getProperty("user.home"));
    }

    static byte[] getPersonasWithTypeOld(String location, String password)
    {
        OracleWallet w = new OracleWallet();
        try {
            w.open(location, password.toCharArray());
        } catch (IOException e) {
            return null;
        }
        synchronized (wallets) {
            wallets.add(w);
            return ("w" + (wallets.size() - 1)).getBytes();
        }
    }

    private static OracleWallet wallet(byte[] handle)
    {
        synchronized (wallets) {
            return handle == null ? null : wallets.get(Integer.parseInt(new String(handle).split(":")[0].substring(1)));
        }
    }

    /** The LDAP DN is the subject of the wallet's key; no policies are kept. */
    static boolean getWCache(byte[] handle, WalletCache cache)
    {
        OracleWallet w = wallet(handle);
        if (w == null)
            return false;
        cache.myLdapDN = ((OracleWalletPersona) w.getWalletPersonas().nextElement()).getName();
        return true;
    }

    static byte[] getWalletPersonaListPtr(byte[] handle)
    {
        return persona(handle, 0);
    }

    static byte[] getNextPersonaPtr(byte[] persona)
    {
        return persona(persona, Integer.parseInt(new String(persona).split(":")[1]) + 1);
    }

    private static byte[] persona(byte[] handle, int index)
    {
        OracleWallet w = wallet(handle);
        if (w == null || index >= Collections.list(w.getWalletPersonas()).size())
            return null;
        return (new String(handle).split(":")[0] + ":" + index).getBytes();
    }

    static boolean getICache(byte[] identity, IdentityCache cache) throws IOException
    {
        String[] info = info(identity);
        if (info == null)
            return false;
        cache.myDN = info[0];
        cache.myIdentityType = "NZDST_CERTIFICATE";
        cache.myKeySize = Integer.parseInt(info[6]);
        cache.myKeyUsage = info[7];
        return true;
    }

    static boolean getCCache(byte[] identity, CertificateCache cache) throws IOException
    {
        String[] info = info(identity);
        if (info == null)
            return false;
        cache.myIssuerName = info[1];
        cache.myVersion = info[2];
        cache.mySerialNumber = info[3];
        cache.myStartDate = Integer.parseInt(info[4]);
        cache.myExpiryDate = Integer.parseInt(info[5]);
        cache.mySignatureAlgo = info[8];
        cache.myMD5Digest = info[9];
        cache.mySHADigest = info[10];
        return true;
    }

    private static String[] info(byte[] der) throws IOException
    {
        X509Certificate c = certificate(der);
        return c == null ? null : OracleWalletPersona.certInfo(c, 0);
    }

    private static X509Certificate certificate(byte[] der)
    {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] regLoadWallet(String location, String password) throws NZException
    {
        throw new NZException("No Windows registry on this host: " + location);
    }

    static boolean regStoreWallet(byte[] wallet, String location, String password) throws NZException
    {
        throw new NZException("No Windows registry on this host: " + location);
    }

    /** No Windows registry on this host, so no key list: the caller gets none (its signature takes no NZException). */
    static boolean getRegKeyList(String key, String subkey)
    {
        return false;
    }

    /** The label of the first token of the PKCS#11 module. */
    static String fetchPkcs11TokenLabel(String lib) throws NZException
    {
        String[] label = new String[1];
        for (int i = 0; ; i++) {
            slot(lib, i, label);
            if (label[0] != null && !label[0].isEmpty())
                return label[0];
        }
    }

    /**
     * The provider of the module's slot at the index, its token label in label[0].
     * The provider reports the label only in its start-up listing (showInfo).
     */
    private static synchronized Provider slot(String lib, int index, String[] label) throws NZException
    {
        if (lib == null || !new File(lib).isFile())
            throw new NZException(NZException.NZERROR_PKCS11_LIBRARY_NOT_FOUND);
        PrintStream out = System.out;
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        System.setOut(new PrintStream(info));
        Provider p;
        try {
            p = Security.getProvider("SunPKCS11")
                .configure("--name=owm2\nlibrary=" + lib + "\nslotListIndex=" + index + "\nshowInfo=true\n");
        } catch (ProviderException e) {
            throw new NZException(NZException.NZERROR_PKCS11_TOKEN_NOT_FOUND);
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("(?m)^\\s*label: (.*)$").matcher(info.toString());
        label[0] = m.find() ? m.group(1).trim() : null;
        return p;
    }

    /** The token with the label, logged in with the password. */
    private static KeyStore token(String lib, String label, String password) throws NZException
    {
        String[] found = new String[1];
        for (int i = 0; ; i++) {
            Provider p = slot(lib, i, found);
            if (!label.equals(found[0]))
                continue;
            try {
                KeyStore ks = KeyStore.getInstance("PKCS11", p);
                ks.load(null, password.toCharArray());
                return ks;
            } catch (Exception e) {
                throw new NZException(NZException.NZERROR_PKCS11_BAD_PASSPHRASE);
            }
        }
    }

    private static void logout(KeyStore ks)
    {
        try {
            ((java.security.AuthProvider) ks.getProvider()).logout();
        } catch (Exception e) {
            // already logged out
        }
    }

    static int testPKCS11Login(String lib, String label, String password)
    {
        try {
            logout(token(lib, label, password));
            return 0;
        } catch (NZException e) {
            return e.getExceptionId();
        }
    }

    /** Stores the private key (PKCS#8) with its certificate (DER) on the token. */
    static int insertPkcs11PvtKey(String lib, String label, String password, byte[] cert, byte[] key)
    {
        KeyStore ks = null;
        try {
            ks = token(lib, label, password);
            X509Certificate c = certificate(cert);
            PrivateKey k = KeyFactory.getInstance(c.getPublicKey().getAlgorithm())
                .generatePrivate(new PKCS8EncodedKeySpec(key));
            ks.setKeyEntry(c.getSubjectX500Principal().getName(), k, null, new Certificate[] { c });
            return 0;
        } catch (NZException e) {
            return e.getExceptionId();
        } catch (Exception e) {
            return NZException.NZERROR_GENERIC;
        } finally {
            if (ks != null)
                logout(ks);
        }
    }

    /**
     * Makes an RSA key pair on the token, kept there under the DN with a
     * self-signed certificate, and returns a PKCS#10 request (DER) for it.
     */
    static byte[] pkcs11AddCertReq(String dn, String lib, String label, String password) throws NZException
    {
        KeyStore ks = token(lib, label, password);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", ks.getProvider());
            g.initialize(2048);
            KeyPair keys = g.generateKeyPair();
            X500Principal subject = new X500Principal(dn);
            X509Certificate self = certificate(OracleWalletPersona.certReq(subject, keys, ks.getProvider(), true));
            ks.setKeyEntry(subject.getName(), keys.getPrivate(), null, new Certificate[] { self });
            return OracleWalletPersona.certReq(subject, keys, ks.getProvider(), false);
        } catch (Exception e) {
            throw (NZException) new NZException(e.toString()).initCause(e);
        } finally {
            logout(ks);
        }
    }

    /** 0 when the token holds the private key of the certificate (DER), otherwise an NZ error code. */
    static int pkcs11HasMatchingPvtKey(String lib, String label, String password, byte[] cert)
    {
        KeyStore ks = null;
        try {
            ks = token(lib, label, password);
            PublicKey key = certificate(cert).getPublicKey();
            for (String a : Collections.list(ks.aliases())) {
                Certificate[] chain = ks.getCertificateChain(a);
                if (chain != null && chain[0].getPublicKey().equals(key))
                    return 0;
            }
            return NZException.NZERROR_GENERIC;
        } catch (NZException e) {
            return e.getExceptionId();
        } catch (Exception e) {
            return NZException.NZERROR_GENERIC;
        } finally {
            if (ks != null)
                logout(ks);
        }
    }

    static int verifyPkcs11Credentials(byte[] handle)
    {
        OracleWallet w = wallet(handle);
        try {
            String[] info = w.getPkcs11Info();
            return testPKCS11Login(info[0], info[1], info[2]);
        } catch (Exception e) {
            return NZException.NZERROR_GENERIC;
        }
    }

    /** Keeps the module, the token label and the user PIN in the opened wallet. */
    static int addPkcs11Info(byte[] handle, String lib, String label, String userPin, String signPin)
    {
        OracleWallet w = wallet(handle);
        try {
            w.addP11Lib(lib);
            w.addP11TokenLabel(label);
            w.addP11TokenPwd(userPin);
            return 0;
        } catch (Exception e) {
            return NZException.NZERROR_GENERIC;
        }
    }
}
