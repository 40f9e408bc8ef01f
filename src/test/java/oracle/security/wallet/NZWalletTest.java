/*
 * Exercises the wallet API end to end against wallets built by keytool. A CA and a user key are
 * created once in a shared temporary directory, and the user's request is signed by the CA. Each
 * test then copies the user keystore into its own wallet directory, so no test sees another's
 * changes. The wallet is driven through NZWallet.main and its methods: installing trusted and user
 * certificates, reading certificate details, making requests, changing the password, deleting
 * entries, exporting, auto-login, and LDAP upload and download. The results are read back with the
 * standard PKCS12 KeyStore. The native and PKCS#11 paths run against a SoftHSM token that is set
 * up once and then shared by the tests that need it.
 */
package oracle.security.wallet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;

class NZWalletTest
{
    /**
     * PWD protects the user wallet and CA_PWD protects both the CA keystore and the LDAPS server
     * keystore.
     */
    static final String PWD = "welcome1", CA_PWD = "capass12";
    /**
     * Expected error texts are read from the same resource bundle the wallet uses, so message
     * assertions follow the bundle rather than hard-coded strings.
     */
    static final ResourceBundle MSG = ResourceBundle.getBundle("oracle.security.pki.resources.OraclePKIMsg");

    @TempDir
    static Path dir;
    /**
     * Set once in makeCertificates and only read afterwards; the tests must not change these
     * files.
     */
    static Path userP12, caPem, userPem, chainP7b;
    static X509Certificate ca, user;

    /**
     * Runs the JDK's own keytool and fails the test with keytool's output if the exit status is
     * not 0.
     */
    static void keytool(String... args) throws Exception
    {
        List<String> cmd = new ArrayList<>(List.of(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
    }

    /** A CA, a wallet holding one key (keytool's self-signed request) and its CA-signed certificate. */
    @BeforeAll
    static void makeCertificates() throws Exception
    {
        String caP12 = dir.resolve("ca.p12").toString();
        userP12 = dir.resolve("user.p12");
        caPem = dir.resolve("ca.pem");
        userPem = dir.resolve("user.pem");
        // "bc:c" asks keytool for a critical BasicConstraints extension, which with no value means
        // ca:true, so the CA's signature is accepted on the issued certificate.
        keytool("-genkeypair", "-keyalg", "RSA", "-alias", "ca", "-dname", "CN=Test CA,O=Acme", "-ext", "bc:c",
                "-keystore", caP12, "-storepass", CA_PWD);
        keytool("-exportcert", "-rfc", "-alias", "ca", "-keystore", caP12, "-storepass", CA_PWD, "-file", caPem.toString());
        keytool("-genkeypair", "-keyalg", "RSA", "-alias", "user", "-dname", "CN=Test User,O=Acme",
                "-keystore", userP12.toString(), "-storepass", PWD);
        Path csr = dir.resolve("user.csr");
        // The request is made from the user's existing key, so the signed certificate matches the
        // private key held in user.p12.
        keytool("-certreq", "-alias", "user", "-keystore", userP12.toString(), "-storepass", PWD, "-file", csr.toString());
        sign(csr, userPem);
        ca = parse(Files.readAllBytes(caPem));
        user = parse(Files.readAllBytes(userPem));
        chainP7b = dir.resolve("chain.p7b");
        // The PKCS#7 chain lists the user certificate first and then the CA, the order a user
        // certificate and its issuer take in a chain.
        Files.write(chainP7b, CertificateFactory.getInstance("X.509").generateCertPath(List.of(user, ca)).getEncoded("PKCS7"));
    }

    static void sign(Path csr, Path cert) throws Exception
    {
        // Signs with the CA key stored in ca.p12 and writes the certificate in PEM form; the path
        // is rebuilt here because caP12 was only a local in makeCertificates.
        keytool("-gencert", "-rfc", "-alias", "ca", "-keystore", dir.resolve("ca.p12").toString(), "-storepass", CA_PWD,
                "-infile", csr.toString(), "-outfile", cert.toString());
    }

    static X509Certificate parse(byte[] b) throws Exception
    {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(b));
    }

    /** A new wallet directory holding a copy of the keytool wallet. */
    static Path wallet() throws Exception
    {
        // A new uniquely named directory under the shared one, so each call gives a wallet no
        // other test touches.
        Path w = Files.createTempDirectory(dir, "wallet");
        // The keytool store is saved under the name ewallet.p12, the file the tests later read
        // back and delete.
        Files.copy(userP12, w.resolve("ewallet.p12"));
        return w;
    }

    static String main(String... args) throws Exception
    {
        // System.out is swapped for a buffer and restored in finally, so an exception thrown from
        // main (as assertFails expects) cannot leave output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            NZWallet.main(args);
        } finally {
            System.setOut(out);
        }
        // Trimmed so a trailing line separator does not affect comparisons with "Done".
        return buf.toString().trim();
    }

    static KeyStore load(InputStream in, String pwd) throws Exception
    {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(in, pwd.toCharArray());
        return ks;
    }

    static void assertInstalled(Path w) throws Exception
    {
        // The stream is opened straight from the file, and the trusted CA is expected under the
        // alias "test ca".
        KeyStore ks = load(Files.newInputStream(w.resolve("ewallet.p12")), PWD);
        assertTrue(ks.isCertificateEntry("test ca"));
        // The user entry must hold the complete chain, the user certificate first and then the CA,
        // rather than the self-signed one from keytool.
        assertEquals(List.of(user, ca), Arrays.asList(ks.getCertificateChain("user")));
    }

    static void assertFails(String message, Executable run)
    {
        // Requires an NZException whose message matches exactly, not just any failure.
        assertEquals(message, assertThrows(NZException.class, run).getMessage());
    }

    /** The wallet opened through the API, with the CA trusted and the user certificate installed. */
    static NZWallet installed(Path w) throws Exception
    {
        // Opens the wallet with the old-style lookup, and sets the WRL so that later store calls
        // know where to write.
        NZWallet wallet = NZWallet.getPersonasWithTypeOld("file:" + w, PWD);
        wallet.setWRL("file:" + w);
        // The CA is installed as a trusted certificate before the user certificate; the install
        // test shows that the user certificate is refused until its issuer is trusted.
        wallet.installCerts(wallet.getPersonabyIndex(0), "NZDST_CLEAR_PTP", Files.readAllBytes(caPem));
        wallet.installCerts(wallet.getPersonabyIndex(0), "NZDST_CERTIFICATE", Files.readAllBytes(userPem));
        return wallet;
    }

    @Test
    void commandInstallsTrustedThenUserCertificate() throws Exception
    {
        Path w = wallet();
        // Arguments to main are password, WRL, certificate file and certificate type; each
        // successful install prints only "Done".
        assertEquals("Done", main(PWD, "file:" + w, caPem.toString(), "NZDST_CLEAR_PTP"));
        assertEquals("Done", main(PWD, "file:" + w, userPem.toString(), "NZDST_CERTIFICATE"));
        assertInstalled(w);
    }

    @Test
    void commandInstallsUserCertificateWithItsChainFromPkcs7() throws Exception
    {
        Path w = wallet();
        // The WRL may name the ewallet.p12 file itself, and a PKCS#7 file installs the user
        // certificate together with its issuer.
        assertEquals("Done", main(PWD, "file:" + w + "/ewallet.p12", chainP7b.toString(), "NZDST_CERTIFICATE"));
        assertInstalled(w);
    }

    @Test
    void commandPrintsUsageAndRejectsWrongPassword() throws Exception
    {
        // With only three arguments main prints its usage line instead of installing.
        assertTrue(main(PWD, "file:x", "y").startsWith("java oracle.security.wallet.NZWallet <wltp> file:<walletfilename>"));
        assertFails(MSG.getString("INVALID_PASSWORD"), () -> main("wrong", "file:" + wallet(), caPem.toString(), "NZDST_CLEAR_PTP"));
        // The overload that takes wallet bytes also rejects a wrong password.
        assertThrows(NZException.class, () -> NZWallet.getPersonasWithType(Files.readAllBytes(userP12), "wrong"));
    }

    @Test
    void installRejectsUnmatchedDuplicateAndUndecodableCertificates() throws Exception
    {
        NZWallet wallet = NZWallet.getPersonasWithTypeOld("file:" + wallet(), PWD);
        NZPersona p = wallet.getPersonabyIndex(0);
        // The CA certificate matches no key in the wallet, so it cannot be installed as the user
        // certificate.
        assertFails("No user certificate found", () -> wallet.installCerts(p, "NZDST_CERTIFICATE", ca.getEncoded()));
        // Until the CA is trusted, the user certificate is refused.
        assertThrows(NZException.class, () -> wallet.installCerts(p, "NZDST_CERTIFICATE", user.getEncoded()), "CA not trusted yet");
        assertFails("Could not decode certificate", () -> wallet.installCerts(p, "NZDST_CLEAR_PTP", "junk".getBytes()));
        wallet.installCerts(p, "NZDST_CLEAR_PTP", ca.getEncoded());
        // A trusted certificate installed from DER is reported as a duplicate when installed again
        // from PEM, so duplicates are found regardless of encoding.
        assertFails(MSG.getString("TCERT_EXISTS_ERROR"), () -> wallet.installCerts(p, "NZDST_CLEAR_PTP", Files.readAllBytes(caPem)));
        wallet.installCerts(p, "NZDST_CERTIFICATE", user.getEncoded());
        assertFails(MSG.getString("UCERT_EXISTS_ERROR"), () -> wallet.installCerts(p, "NZDST_CERTIFICATE", user.getEncoded()));
    }

    @Test
    void certificateDetailsAndBase64() throws Exception
    {
        NZWallet wallet = installed(wallet());
        NZPersona p = wallet.getPersonabyName("CN=Test User,O=Acme");
        // The certificate is looked up by its alias bytes, "user", within the persona.
        NZCertificate c = new NZCertificate("user".getBytes(), p, "NZDST_CERTIFICATE");
        assertEquals("CN=Test User,O=Acme", c.getDN());
        assertEquals("CN=Test CA,O=Acme", c.getIssuerName());
        assertEquals(user.getSerialNumber().toString(16), c.getSerialNumber());
        // Start and expiry dates are seconds since the epoch, so the milliseconds from
        // X509Certificate are divided by 1000 to compare.
        assertEquals(user.getNotBefore().getTime() / 1000, c.getStartDate());
        assertEquals(user.getNotAfter().getTime() / 1000, c.getExpiryDate());
        assertEquals(2048, c.getKeySize());
        // The digest is SHA-1 over the DER encoding, written as upper-case hex bytes separated by
        // colons.
        assertEquals(HexFormat.ofDelimiter(":").withUpperCase().formatHex(MessageDigest.getInstance("SHA-1")
            .digest(user.getEncoded())), c.getSHA1Digest());
        assertEquals(user, parse(c.toB64Format().getBytes()));
        // The trusted CA is reached through its alias "test ca" with the trusted-certificate type.
        assertEquals(ca, parse(new NZCertificate("test ca".getBytes(), p, "NZDST_CLEAR_PTP").toB64Format().getBytes()));
        assertTrue(wallet.toString().contains("Certificate user: DN: CN=Test User,O=Acme"));
        // NZDST_CLEAR_ETP is not accepted as a certificate type.
        assertFails("Unknown identity type.", () -> new NZCertificate("user".getBytes(), p, "NZDST_CLEAR_ETP"));
    }

    @Test
    void certificateRequestIsSignedByTheCa() throws Exception
    {
        Path w = wallet();
        NZWallet wallet = NZWallet.getPersonasWithTypeOld("file:" + w, PWD);
        // A request is built from the wallet's "user" key and carries that key's DN; an alias with
        // no key throws.
        NZCertReq req = new NZCertReq("user".getBytes(), wallet.getPersonabyIndex(0), "NZDST_CERTREQ");
        assertEquals("CN=Test User,O=Acme", req.getDN());
        assertThrows(NZException.class, () -> new NZCertReq("none".getBytes(), wallet.getPersonabyIndex(0), "NZDST_CERTREQ"));
        Path csr = w.resolve("req.csr"), cert = w.resolve("req.pem");
        // toB64Format gives text that keytool can read as a request, so the CA signs it like any
        // other request.
        Files.writeString(csr, req.toB64Format());
        sign(csr, cert);
        main(PWD, "file:" + w, caPem.toString(), "NZDST_CLEAR_PTP");
        // Installing the newly signed certificate replaces the user entry's certificate, which the
        // keystore check then confirms.
        main(PWD, "file:" + w, cert.toString(), "NZDST_CERTIFICATE");
        KeyStore ks = load(Files.newInputStream(w.resolve("ewallet.p12")), PWD);
        assertEquals(parse(Files.readAllBytes(cert)), ks.getCertificate("user"));
    }

    @Test
    void passwordChangeDeleteExportAndAutoLogin() throws Exception
    {
        Path w = wallet();
        NZWallet wallet = installed(w);
        // setPersonaTypes changes the wallet password as the assertions show, and nothing reaches
        // disk until storeWallet.
        assertTrue(wallet.setPersonaTypes("newpass9"));
        assertTrue(wallet.storeWallet());
        // Once stored, the old password no longer opens the wallet.
        assertFails(MSG.getString("INVALID_PASSWORD"), () -> NZWallet.getPersonasWithTypeOld("file:" + w, PWD));

        NZWallet again = NZWallet.getPersonasWithTypeOld("file:" + w, "newpass9");
        NZPersona p = again.getPersonabyIndex(0);
        assertTrue(again.deleteCertOrTP(p, new NZCertificate("test ca".getBytes(), p, "NZDST_CLEAR_PTP")));
        // The export is protected by the new password and keeps only the "user" entry once the
        // trusted CA has been deleted.
        KeyStore ks = load(new ByteArrayInputStream(again.exportWalletToPKCS12()), "newpass9");
        assertEquals(List.of("user"), Collections.list(ks.aliases()));

        again.setWRL("file:" + w);
        // Writes the auto-login form of the wallet next to ewallet.p12; the WRL is set first so
        // the store knows the directory.
        assertTrue(again.storeSSOWallet());
        // With ewallet.p12 gone, only the auto-login form remains, and it opens with any password.
        Files.delete(w.resolve("ewallet.p12"));
        NZWallet auto = NZWallet.getPersonasWithTypeOld("file:" + w, "any");
        assertEquals("CN=Test User,O=Acme", auto.getPersonabyIndex(0).getName());
        assertEquals(user, parse(new NZCertificate("user".getBytes(), auto.getPersonabyIndex(0), "NZDST_CERTIFICATE")
            .toB64Format().getBytes()));
    }

    @Test
    void directoryUploadThenDownload() throws Exception
    {
        String serverP12 = dir.resolve("server.p12").toString();
        keytool("-genkeypair", "-keyalg", "RSA", "-alias", "server", "-dname", "CN=Directory", "-ext", "san=ip:127.0.0.1",
                "-keystore", serverP12, "-storepass", CA_PWD);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // Both listeners bind port 0, so each gets a free port; the real ports are read back after
        // startListening.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", local, 0, null),
            InMemoryListenerConfig.createLDAPSConfig("ldaps", local, 0, new SSLUtil(
                new KeyStoreKeyManager(serverP12, CA_PWD.toCharArray()), null).createSSLServerSocketFactory(), null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        String dn = "uid=user,dc=example,dc=com";
        server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        server.add("dn: " + dn, "objectClass: inetOrgPerson", "uid: user", "cn: User", "sn: User", "userPassword: secret12");
        server.startListening();
        // The server keystore also acts as the default trust store, so a client using the default
        // TLS settings accepts the self-signed server certificate; both properties are cleared in
        // finally.
        System.setProperty("javax.net.ssl.trustStore", serverP12);
        System.setProperty("javax.net.ssl.trustStorePassword", CA_PWD);
        try {
            String port = String.valueOf(server.getListenPort("ldap")), sslPort = String.valueOf(server.getListenPort("ldaps"));
            NZWallet wallet = installed(wallet());
            // Upload uses the plain LDAP port and stores the wallet in the entry's userPKCS12
            // attribute.
            assertTrue(wallet.uploadWallet("127.0.0.1", port, dn, "secret12", false));
            byte[] stored = server.getEntry(dn).getAttributeValueBytes("userPKCS12");
            // Download goes over LDAPS and must return exactly the bytes the server holds.
            byte[] down = wallet.downloadWallet("127.0.0.1", sslPort, dn, "secret12");
            assertArrayEquals(stored, down);
            assertTrue(load(new ByteArrayInputStream(down), PWD).isKeyEntry("user"));
            // A wrong bind password gives null rather than an exception.
            assertNull(wallet.downloadWallet("127.0.0.1", sslPort, dn, "wrong"));
            // Download through the plain port also gives null.
            assertNull(wallet.downloadWallet("127.0.0.1", port, dn, "secret12"));
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            server.shutDown(true);
        }
    }

    @Test
    void nativeLibraryServesDefaultLocationOlderModelAndNoRegistry() throws Exception
    {
        // "reg:DEFAULT" cannot be opened here, and the registry lookup returns null.
        assertThrows(NZException.class, () -> NZWallet.getPersonasWithTypeOld("reg:DEFAULT", PWD));
        assertNull(new NZNative().getRegKeyList("HKEY_LOCAL_MACHINE", "SOFTWARE\\ORACLE"));
        // The wallet.location property becomes the default WRL, prefixed with "file:"; it is
        // cleared in finally so other tests see no default.
        System.setProperty("wallet.location", dir.toString());
        try {
            assertEquals("file:" + dir, NZWallet.getDefaultWRL());
        } finally {
            System.clearProperty("wallet.location");
        }

        Path w = wallet();
        installed(w).storeWallet();
        // The _P11 variant opens the stored wallet and reports the user's DN.
        assertEquals("CN=Test User,O=Acme", NZWallet.getPersonasWithTypeOld_P11("file:" + w, PWD).getLdapDN());
        // With a wrong password, the NZException wraps the IOException raised by the keystore
        // load.
        assertInstanceOf(IOException.class,
            assertThrows(NZException.class, () -> NZWallet.getPersonasWithTypeOld_P11("file:" + w, "wrong")).getCause());
        // A certificate built from DER bytes alone gives the same DN and issuer as one found
        // through a persona.
        NZCertificate c = new NZCertificate(user.getEncoded());
        assertEquals("CN=Test User,O=Acme", c.getDN());
        assertEquals("CN=Test CA,O=Acme", c.getIssuerName());
    }

    /**
     * Path of the SoftHSM PKCS#11 module loaded by the token tests.
     */
    static final String LIB = "/usr/lib/softhsm/libsofthsm2.so";

    /** A SoftHSM token "wallet token" (PIN 1234), made once where SOFTHSM2_CONF (set by the build) points. */
    static synchronized void token() throws Exception
    {
        Path tokens = dir.resolve("tokens");
        if (Files.isDirectory(tokens))
            return;
        // The SoftHSM configuration file named by SOFTHSM2_CONF is overwritten to point at a token
        // directory under the temporary directory.
        Files.writeString(Path.of(System.getenv("SOFTHSM2_CONF")),
            "directories.tokendir = " + Files.createDirectories(tokens) + "\n");
        // "--free" places the token in the first free slot; the label and user PIN are the values
        // the tests log in with.
        Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", "wallet token",
                "--pin", "1234", "--so-pin", "123456").redirectErrorStream(true).start();
        assertEquals(0, init.waitFor(), new String(init.getInputStream().readAllBytes()));
    }

    @Test
    void pkcs11LoginAndKeyConversion() throws Exception
    {
        token();
        // The constructor takes wallet password, module path and PIN; the setters accept the same
        // values and return true.
        NZWallet p11 = new NZWallet(PWD, LIB, "1234");
        assertTrue(p11.setPKCS11Library(LIB) && p11.setPKCS11Pwd("1234"));
        assertEquals("wallet token", p11.getPKCS11Token());
        assertTrue(p11.testPKCS11Wallet());
        // A wrong PIN is reported as NZERROR_PKCS11_BAD_PASSPHRASE, not as a generic error.
        assertEquals(NZException.NZERROR_PKCS11_BAD_PASSPHRASE,
            assertThrows(NZException.class, new NZWallet(PWD, LIB, "9999")::testPKCS11Wallet).getExceptionId());

        Path w = wallet();
        NZWallet wallet = installed(w);
        // After conversion the wallet records token details, and its PKCS12 export no longer holds
        // the user's private key.
        assertTrue(wallet.convertToPKCS11(LIB, "1234"));
        assertTrue(wallet.containsPKCS11Info());
        assertTrue(wallet.testPKCS11Wallet());
        assertFalse(load(new ByteArrayInputStream(wallet.exportWalletToPKCS12()), PWD).isKeyEntry("user"));

        // reopened, the wallet keeps its user certificate, whose key is now on the token
        assertTrue(wallet.storeWallet());
        NZWallet again = NZWallet.getPersonasWithTypeOld("file:" + w, PWD);
        NZPersona p = again.getPersonabyName("CN=Test User,O=Acme");
        assertEquals(user, again.myWltPtr2.getSSLCert(true));
        assertEquals(user, parse(new NZCertificate("user".getBytes(), p, "NZDST_CERTIFICATE").toB64Format().getBytes()));
        // The trusted CA survives the round trip as the only trustpoint alias.
        assertEquals(List.of("test ca"), List.of(p.myPersonaPtr2.getTrustpointAliases()));
    }

    @Test
    void pkcs11CertificateRequestKeepsItsKeyOnTheToken() throws Exception
    {
        token();
        // The request comes back as DER bytes and its key pair stays on the token.
        byte[] req = NZNative.Pkcs11AddCertReq("CN=Token User,O=Acme", LIB, null, "wallet token", 0, "1234");
        Path csr = dir.resolve("token.csr"), cert = dir.resolve("token.pem");
        // Wrapped in PEM, with MIME base64 lines, so that keytool -gencert can read it.
        Files.writeString(csr, "-----BEGIN NEW CERTIFICATE REQUEST-----\n" + Base64.getMimeEncoder().encodeToString(req)
            + "\n-----END NEW CERTIFICATE REQUEST-----\n");
        sign(csr, cert);
        X509Certificate issued = parse(Files.readAllBytes(cert));
        assertEquals("CN=Token User,O=Acme", issued.getSubjectX500Principal().getName());
        // 0 means the token holds the private key for the issued certificate; for the CA
        // certificate it returns NZERROR_GENERIC.
        assertEquals(0, NZNative.Pkcs11HasMatchingPvtKey(LIB, "wallet token", "1234", issued.getEncoded()));
        assertEquals(NZException.NZERROR_GENERIC, NZNative.Pkcs11HasMatchingPvtKey(LIB, "wallet token", "1234", ca.getEncoded()));
    }
}
