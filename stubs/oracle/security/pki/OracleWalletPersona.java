// Stand-in for the PKI library's wallet persona: the certificates, trusted certificates and requests of a PKCS#12 wallet.
package oracle.security.pki;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * Each key entry of the store is a user certificate when a CA issued its
 * certificate, or a certificate request while its certificate is the
 * self-signed placeholder that key generation leaves; each certificate entry
 * is a trusted certificate, but for the user certificate whose key is on the
 * PKCS#11 token. Identities are named by their aliases.
 */
public class OracleWalletPersona
{
    private final OracleWallet wallet;

    OracleWalletPersona(OracleWallet wallet)
    {
        this.wallet = wallet;
    }

    /** The subject of the first key's certificate; null when the wallet holds no key. */
    public String getName()
    {
        List<String> keys = aliases(1);
        keys.addAll(aliases(2));
        return keys.isEmpty() ? null : name(cert(keys.get(0)));
    }

    public String[] getCertAliases()
    {
        return aliases(1).toArray(new String[0]);
    }

    public String[] getCertReqAliases()
    {
        return aliases(2).toArray(new String[0]);
    }

    public String[] getTrustpointAliases()
    {
        return aliases(0).toArray(new String[0]);
    }

    /**
     * kind 0: certificate entries, 1: keys with an issued certificate and the
     * certificate whose key is on the token, 2: keys with a self-signed one.
     */
    private List<String> aliases(int kind)
    {
        List<String> out = new ArrayList<>();
        try {
            KeyStore ks = wallet.keyStore;
            String onToken = wallet.getPkcs11Info()[3];
            for (String a : Collections.list(ks.aliases())) {
                Certificate[] chain = ks.getCertificateChain(a);
                int k = a.equals(onToken) ? 1 : ks.isCertificateEntry(a) ? 0 : chain == null ? -1
                    : selfIssued(chain[0]) ? 2 : 1;
                if (k == kind)
                    out.add(a);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static boolean selfIssued(Certificate c)
    {
        X509Certificate x = (X509Certificate) c;
        return x.getSubjectX500Principal().equals(x.getIssuerX500Principal());
    }

    private X509Certificate cert(String alias)
    {
        try {
            return (X509Certificate) wallet.keyStore.getCertificate(alias);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    private X509Certificate find(List<String> aliases, String alias) throws IOException
    {
        if (!aliases.contains(alias))
            throw new IOException("No such identity in the wallet: " + alias);
        return cert(alias);
    }

    public String[] getCertInfo(int persona, String alias) throws IOException
    {
        return certInfo(find(aliases(1), alias), 1);
    }

    public String[] getTrustpointInfo(int persona, String alias) throws IOException
    {
        return certInfo(find(aliases(0), alias), 0);
    }

    /** {DN, key size} of a certificate request. */
    public String[] getCertReqInfo(int persona, String alias) throws IOException
    {
        X509Certificate c = find(aliases(2), alias);
        return new String[] { name(c), String.valueOf(keySize(c.getPublicKey())) };
    }

    /**
     * Subject, issuer, version, serial, start and expiry (seconds since 1970),
     * key size, key usage, signature algorithm, MD5, SHA-1, key-pair count.
     */
    public static String[] certInfo(X509Certificate c, int keyPairs) throws IOException
    {
        boolean[] ku = c.getKeyUsage();
        boolean sign = ku == null || ku[0] || ku[1] || ku[5] || ku[6];
        boolean encr = ku == null || ku[2] || ku[3] || ku[4];
        String usage = sign && !encr ? "NZTTKPUSAGE_SIGNATURE" : encr && !sign ? "NZTTKPUSAGE_ENCRYPTION"
            : "NZTTKPUSAGE_ENCR_AND_SIGNATURE";
        byte[] der = (byte[]) OracleWallet.get(c::getEncoded);
        return new String[] { name(c), c.getIssuerX500Principal().getName(), "NZTTVERSION_X509v" + c.getVersion(),
            c.getSerialNumber().toString(16), String.valueOf((int) (c.getNotBefore().getTime() / 1000)),
            String.valueOf((int) (c.getNotAfter().getTime() / 1000)), String.valueOf(keySize(c.getPublicKey())),
            usage, c.getSigAlgName(), digest("MD5", der), digest("SHA-1", der), String.valueOf(keyPairs) };
    }

    private static String name(X509Certificate c)
    {
        return c.getSubjectX500Principal().getName();
    }

    private static int keySize(PublicKey k)
    {
        if (k instanceof RSAKey)
            return ((RSAKey) k).getModulus().bitLength();
        if (k instanceof ECKey)
            return ((ECKey) k).getParams().getCurve().getField().getFieldSize();
        if (k instanceof DSAKey)
            return ((DSAKey) k).getParams().getP().bitLength();
        return 0;
    }

    private static String digest(String alg, byte[] der) throws IOException
    {
        byte[] d = (byte[]) OracleWallet.get(() -> MessageDigest.getInstance(alg).digest(der));
        StringBuilder sb = new StringBuilder();
        for (byte b : d)
            sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
        return sb.toString();
    }

    public String exportCertB64(int persona, String alias) throws IOException
    {
        return pem("CERTIFICATE", (byte[]) OracleWallet.get(find(aliases(1), alias)::getEncoded));
    }

    public String exportTrustedB64(int persona, String alias) throws IOException
    {
        return pem("CERTIFICATE", (byte[]) OracleWallet.get(find(aliases(0), alias)::getEncoded));
    }

    /** The request of the alias as a PKCS#10 request signed with its key. */
    public String exportCertReqB64(String alias) throws IOException
    {
        X509Certificate c = find(aliases(2), alias);
        PrivateKey key = (PrivateKey) OracleWallet.get(() -> wallet.keyStore.getKey(alias, wallet.password));
        return pem("NEW CERTIFICATE REQUEST",
            certReq(c.getSubjectX500Principal(), new KeyPair(c.getPublicKey(), key), null, false));
    }

    /**
     * A PKCS#10 request (DER) for the subject's key pair or, when selfSigned,
     * the subject's own certificate of it for a year; signed through the
     * provider, or the installed ones when null.
     */
    public static byte[] certReq(X500Principal subject, KeyPair keys, Provider provider, boolean selfSigned)
        throws IOException
    {
        PrivateKey key = keys.getPrivate();
        boolean rsa = key.getAlgorithm().equals("RSA");
        if (!rsa && !key.getAlgorithm().equals("EC"))
            throw new IOException("No request signature for " + key.getAlgorithm() + " keys");
        byte[] algId = rsa ? new byte[] { 0x30, 13, 6, 9, 42, (byte) 134, 72, (byte) 134, (byte) 247, 13, 1, 1, 11, 5, 0 }
            : new byte[] { 0x30, 10, 6, 8, 42, (byte) 134, 72, (byte) 206, 61, 4, 3, 2 };
        byte[] name = subject.getEncoded(), pub = keys.getPublic().getEncoded();
        Instant now = Instant.now();
        byte[] info = !selfSigned ? tlv(0x30, new byte[] { 2, 1, 0 }, name, pub, new byte[] { (byte) 0xA0, 0 })
            : tlv(0x30, new byte[] { (byte) 0xA0, 3, 2, 1, 2 },
                tlv(0x02, BigInteger.valueOf(now.toEpochMilli()).toByteArray()), algId, name,
                tlv(0x30, utcTime(now), utcTime(now.plus(365, ChronoUnit.DAYS))), name, pub);
        byte[] sig = (byte[]) OracleWallet.get(() -> {
            String alg = rsa ? "SHA256withRSA" : "SHA256withECDSA";
            Signature s = provider == null ? Signature.getInstance(alg) : Signature.getInstance(alg, provider);
            s.initSign(key);
            s.update(info);
            return s.sign();
        });
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        return tlv(0x30, info, algId, tlv(0x03, bits));
    }

    private static byte[] utcTime(Instant t)
    {
        return tlv(0x17, DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'").withZone(ZoneOffset.UTC).format(t)
            .getBytes(StandardCharsets.US_ASCII));
    }

    /** A DER tag-length-value of the concatenated parts. */
    private static byte[] tlv(int tag, byte[]... parts)
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts)
            body.writeBytes(p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = body.size();
        if (n > 127) {
            byte[] len = BigInteger.valueOf(n).toByteArray();
            int skip = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - skip));
            out.write(len, skip, len.length - skip);
        } else
            out.write(n);
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    private static String pem(String type, byte[] der)
    {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(der)
            + "\n-----END " + type + "-----\n";
    }

    private static X509Certificate parse(String b64) throws IOException
    {
        return (X509Certificate) OracleWallet.get(() -> CertificateFactory.getInstance("X.509")
            .generateCertificates(new ByteArrayInputStream(b64.getBytes(StandardCharsets.US_ASCII))).iterator().next());
    }

    private static String msg(String key)
    {
        return ResourceBundle.getBundle("oracle.security.pki.resources.OraclePKIMsg").getString(key);
    }

    /**
     * Puts the certificate on the key whose public key it holds, with its
     * chain up to a self-signed certificate taken from the trusted ones.
     */
    public void importCertB64(String b64) throws IOException
    {
        X509Certificate cert = parse(b64);
        String alias = null;
        List<String> keys = aliases(1);
        keys.addAll(aliases(2));
        for (String a : keys)
            if (cert(a).getPublicKey().equals(cert.getPublicKey()))
                alias = a;
        if (alias == null)
            throw new IOException(msg("UNMATCHED_PRIVKEY_ERROR"));
        if (cert.equals(cert(alias)))
            throw new IOException(msg("UCERT_EXISTS_ERROR"));
        List<X509Certificate> chain = new ArrayList<>(List.of(cert));
        for (X509Certificate c = cert; !selfIssued(c); ) {
            X509Certificate issuer = null;
            for (String t : aliases(0)) {
                X509Certificate tc = cert(t);
                if (tc.getSubjectX500Principal().equals(c.getIssuerX500Principal()) && !chain.contains(tc)
                        && verifies(c, tc.getPublicKey()))
                    issuer = tc;
            }
            if (issuer == null)
                throw new IOException(msg("CERT_CHAIN_INCOMPLETE_ERROR"));
            chain.add(issuer);
            c = issuer;
        }
        String a = alias;
        OracleWallet.get(() -> {
            wallet.keyStore.setKeyEntry(a, wallet.keyStore.getKey(a, wallet.password), wallet.password,
                chain.toArray(new Certificate[0]));
            return null;
        });
    }

    private static boolean verifies(X509Certificate c, PublicKey issuerKey)
    {
        try {
            c.verify(issuerKey);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** Adds a trusted certificate under its common name. */
    public void importTrustedCertB64(String b64) throws IOException, KeyStoreException
    {
        X509Certificate cert = parse(b64);
        for (String t : aliases(0))
            if (cert(t).equals(cert))
                throw new KeyStoreException(msg("TCERT_EXISTS_ERROR"));
        String alias = name(cert);
        try {
            for (Rdn rdn : new LdapName(alias).getRdns())
                if (rdn.getType().equalsIgnoreCase("CN"))
                    alias = rdn.getValue().toString();
        } catch (InvalidNameException e) {
            throw new IOException(e.getMessage(), e);
        }
        String base = alias;
        for (int i = 2; wallet.keyStore.containsAlias(alias); i++)
            alias = base + " " + i;
        wallet.keyStore.setCertificateEntry(alias, cert);
    }

    public void deleteCert(String alias) throws IOException
    {
        delete(aliases(1), alias);
    }

    public void deleteTrustpoint(String alias) throws IOException
    {
        delete(aliases(0), alias);
    }

    public void deleteCertReq(String alias) throws IOException
    {
        delete(aliases(2), alias);
    }

    private void delete(List<String> aliases, String alias) throws IOException
    {
        find(aliases, alias);
        OracleWallet.get(() -> {
            wallet.keyStore.deleteEntry(alias);
            return null;
        });
    }
}
