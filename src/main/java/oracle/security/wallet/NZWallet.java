/*
 * Wraps an OracleWallet held in myWltPtr2 with persona lookup, certificate install and delete,
 * PKCS#11 settings, storage and directory upload or download. Constructors and static factories
 * create or open the wallet, then loadWallet records the password and rebuilds the personas Vector
 * from it. Each certificate change ends with another loadWallet, so lookups by name, index and
 * count see the wallet's current content. A second, byte-based state (walletBytes, cachedPersonas,
 * LDAP DN and the two policy ints) comes from NZNative through loadFromBytes, and the methods that
 * hand walletBytes to NZNative need it filled first. Storing goes to a "reg:" location through
 * NZNative, or otherwise through the OracleWallet's own save.
 */
package oracle.security.wallet;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.KeyStoreException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.security.admin.util.AdminTRACE;
import oracle.security.crypto.cert.PKCS7;
import oracle.security.crypto.cert.X509;
import oracle.security.pki.OracleWallet;
import oracle.security.pki.OracleWalletPersona;
import oracle.security.pki.internal.OraclePKIX509CertHelper;
import oracle.sysman.vd.euser.directory.Wallet;
import oracle.sysman.vd.euser.net.NNFLAdministrator;
import oracle.sysman.vd.euser.net.NNFLLogin;

public class NZWallet {
	
	
	/**
	 * Returns the walletPassword field, which loadWallet, loadFromBytes and setPersonaTypes_P11
	 * assign. It stays null on an instance built with the default constructor until one of those
	 * runs.
	 */
	public String getPersonaTypes() {
		return walletPassword;
	}	

	/**
	 * tells if the nz library loaded is domestic or not.
	 * @return boolean, always true
	 */	
	public static boolean isSSLLibDomestic () {
		return true;
	}	
	
	
	
	public static final String EntrustMainCA = "-----BEGIN CERTIFICATE-----\nMIIE2DCCBEGgAwIBAgIEN0rSQzANBgkqhkiG9w0BAQUFADCBwzELMAkGA1UEBhMCVVMxFDASBgNVBAoTC0VudHJ1c3QubmV0MTswOQYDVQQLEzJ3d3cuZW50cnVzdC5uZXQvQ1BTIGluY29ycC4gYnkgcmVmLiAobGltaXRzIGxpYWIuKTElMCMGA1UECxMcKGMpIDE5OTkgRW50cnVzdC5uZXQgTGltaXRlZDE6MDgGA1UEAxMxRW50cnVzdC5uZXQgU2VjdXJlIFNlcnZlciBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTAeFw05OTA1MjUxNjA5NDBaFw0xOTA1MjUxNjM5NDBaMIHDMQswCQYDVQQGEwJVUzEUMBIGA1UEChMLRW50cnVzdC5uZXQxOzA5BgNVBAsTMnd3dy5lbnRydXN0Lm5ldC9DUFMgaW5jb3JwLiBieSByZWYuIChsaW1pdHMgbGlhYi4pMSUwIwYDVQQLExwoYykgMTk5OSBFbnRydXN0Lm5ldCBMaW1pdGVkMTowOAYDVQQDEzFFbnRydXN0Lm5ldCBTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGdMA0GCSqGSIb3DQEBAQUAA4GLADCBhwKBgQDNKIM0VBuJ8w+vN5Ex/68xYMmo6LIQaO2f55M28Qpku0f1BBc/I0dNxScZgSYMVHINiC3ZH5oSn7yzcdOAGT9HZnuMNSjSuQrfJNqc1lB5gXpa0zf3wkrYKZImZNHkmGw6AIr1NJtl+O3jEP/9uElY3KDegjlrgbEWGWG5VLbmQwIBA6OCAdcwggHTMBEGCWCGSAGG+EIBAQQEAwIABzCCARkGA1UdHwSCARAwggEMMIHeoIHboIHYpIHVMIHSMQswCQYDVQQGEwJVUzEUMBIGA1UEChMLRW50cnVzdC5uZXQxOzA5BgNVBAsTMnd3dy5lbnRydXN0Lm5ldC9DUFMgaW5jb3JwLiBieSByZWYuIChsaW1pdHMgbGlhYi4pMSUwIwYDVQQLExwoYykgMTk5OSBFbnRydXN0Lm5ldCBMaW1pdGVkMTowOAYDVQQDEzFFbnRydXN0Lm5ldCBTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MQ0wCwYDVQQDEwRDUkwxMCmgJ6AlhiNodHRwOi8vd3d3LmVudHJ1c3QubmV0L0NSTC9uZXQxLmNybDArBgNVHRAEJDAigA8xOTk5MDUyNTE2MDk0MFqBDzIwMTkwNTI1MTYwOTQwWjALBgNVHQ8EBAMCAQYwHwYDVR0jBBgwFoAU8BdiE1U9s/8KAGv7UISX8+1i0BowHQYDVR0OBBYEFPAXYhNVPbP/CgBr+1CEl/PtYtAaMAwGA1UdEwQFMAMBAf8wGQYJKoZIhvZ9B0EABAwwChsEVjQuMAMCBJAwDQYJKoZIhvcNAQEFBQADgYEAkNwwAvpkdMKnCqV8IY00F6j7Rw7/JXyNEwr75Ji174z4xRAN95K+8cPV1ZVqBLssziY2ZcgxxufuP+NXdYR6Ee9GTxj005i7qIcyunL2POI9n9cd2cNgQ4xYDiKWL2KjLB+6rQXvqzJ4h6BUcxm1XAX5Uj5tLUUL9wqT6u0G+bI=-----END CERTIFICATE-----\n";

	
	public static final String EntrustGlobalCA = "-----BEGIN CERTIFICATE-----\nMIIElTCCA/6gAwIBAgIEOJsRPDANBgkqhkiG9w0BAQQFADCBujEUMBIGA1UEChMLRW50cnVzdC5uZXQxPzA9BgNVBAsUNnd3dy5lbnRydXN0Lm5ldC9TU0xfQ1BTIGluY29ycC4gYnkgcmVmLiAobGltaXRzIGxpYWIuKTElMCMGA1UECxMcKGMpIDIwMDAgRW50cnVzdC5uZXQgTGltaXRlZDE6MDgGA1UEAxMxRW50cnVzdC5uZXQgU2VjdXJlIFNlcnZlciBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTAeFw0wMDAyMDQxNzIwMDBaFw0yMDAyMDQxNzUwMDBaMIG6MRQwEgYDVQQKEwtFbnRydXN0Lm5ldDE/MD0GA1UECxQ2d3d3LmVudHJ1c3QubmV0L1NTTF9DUFMgaW5jb3JwLiBieSByZWYuIChsaW1pdHMgbGlhYi4pMSUwIwYDVQQLExwoYykgMjAwMCBFbnRydXN0Lm5ldCBMaW1pdGVkMTowOAYDVQQDEzFFbnRydXN0Lm5ldCBTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDHwV9OcfHO8GCGD9JYf9Mzly0XonUwtZZkJi9ow0SrqHXmAGc0V55lxyKbc+bT3QgON1WqJUaBbL3+qPZ1V1eMkGxKwz6LS0MKyRFWmponIpnPVZ5h2QLifLZ8OAfc439PmrkDQYC2dWcTC5/oVzbIXQA23mYU2m52H083jIITiQIDAQABo4IBpDCCAaAwEQYJYIZIAYb4QgEBBAQDAgAHMIHjBgNVHR8EgdswgdgwgdWggdKggc+kgcwwgckxFDASBgNVBAoTC0VudHJ1c3QubmV0MT8wPQYDVQQLFDZ3d3cuZW50cnVzdC5uZXQvU1NMX0NQUyBpbmNvcnAuIGJ5IHJlZi4gKGxpbWl0cyBsaWFiLikxJTAjBgNVBAsTHChjKSAyMDAwIEVudHJ1c3QubmV0IExpbWl0ZWQxOjA4BgNVBAMTMUVudHJ1c3QubmV0IFNlY3VyZSBTZXJ2ZXIgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxDTALBgNVBAMTBENSTDEwKwYDVR0QBCQwIoAPMjAwMDAyMDQxNzIwMDBagQ8yMDIwMDIwNDE3NTAwMFowCwYDVR0PBAQDAgEGMB8GA1UdIwQYMBaAFMtswGvjuz7L/CKc/vuLkpyw8m4iMB0GA1UdDgQWBBTLbMBr47s+y/winP77i5KcsPJuIjAMBgNVHRMEBTADAQH/MB0GCSqGSIb2fQdBAAQQMA4bCFY1LjA6NC4wAwIEkDANBgkqhkiG9w0BAQQFAAOBgQBi24GRzsiad0Iv7L0no1MPUBvqTpLwqa+poLpIYcvvyQbvH9X07t9WLebKahlzqlO+krNQAraFJnJj2HVQYnUUt7NQGj/KEQALhUVpbbalrlHhStyCP2yMNLJ3a9kC9n8O6mUE8c1UyrrJzOCE98g+EZfTYAkYvAX/bIkz8OwVDw==-----END CERTIFICATE-----\n";


	public static final String EntrustPremiumCA = "-----BEGIN CERTIFICATE-----\nMIIEXDCCA0SgAwIBAgIEOGO5ZjANBgkqhkiG9w0BAQUFADCBtDEUMBIGA1UEChMLRW50cnVzdC5uZXQxQDA+BgNVBAsUN3d3dy5lbnRydXN0Lm5ldC9DUFNfMjA0OCBpbmNvcnAuIGJ5IHJlZi4gKGxpbWl0cyBsaWFiLikxJTAjBgNVBAsTHChjKSAxOTk5IEVudHJ1c3QubmV0IExpbWl0ZWQxMzAxBgNVBAMTKkVudHJ1c3QubmV0IENlcnRpZmljYXRpb24gQXV0aG9yaXR5ICgyMDQ4KTAeFw05OTEyMjQxNzUwNTFaFw0xOTEyMjQxODIwNTFaMIG0MRQwEgYDVQQKEwtFbnRydXN0Lm5ldDFAMD4GA1UECxQ3d3d3LmVudHJ1c3QubmV0L0NQU18yMDQ4IGluY29ycC4gYnkgcmVmLiAobGltaXRzIGxpYWIuKTElMCMGA1UECxMcKGMpIDE5OTkgRW50cnVzdC5uZXQgTGltaXRlZDEzMDEGA1UEAxMqRW50cnVzdC5uZXQgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkgKDIwNDgpMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArU1LqRKGsuqjIAcVFmQqK0vRvwtKTY7tgHalZ7d4QMBzQshowNtTK91euHaYNZOLGp18EzoOH1u3Hs/lJBQesYGpjX24zGtLA/ECDNyrpUAkAH90lKGdCCmziAv1h3edVc3kw37XamSrhRSGlVuXMlBvPci6Zgzj/L24ScF2iUkZ/cCovYmjZy/Gn7xxGWC4LeksyZB2ZnuU4q941mVTXTzWnLLPKQP5L6RQstRIzgUyVYr9smRMDuSYB3Xbf9+5CFVghTAp+XtIpGmG4zU/HoZdenoVve8AjhUiVBcAkCaTvA5JaJG/+EfTnZVCwQ5N328mz8MYIWJmQ3DW1cAH4QIDAQABo3QwcjARBglghkgBhvhCAQEEBAMCAAcwHwYDVR0jBBgwFoAUVeSB0RGAvtiJuQijMfmhJAkWuXAwHQYDVR0OBBYEFFXkgdERgL7YibkIozH5oSQJFrlwMB0GCSqGSIb2fQdBAAQQMA4bCFY1LjA6NC4wAwIEkDANBgkqhkiG9w0BAQUFAAOCAQEAWUesIYSKF8mciVMeuoCFGsY8Tj6xnLZ8xpJdGGQC49MGCBFhfGPjK50xA3B20qMooPS7mmNz7W3lKtvtFKkrxjYR0CvrB4ul2p5cGZ1WEvVUKcgF7bISKo30Axv/55IQh7A6tcOdBTcSo8f0FbnVpDkWm1M6I5HxqIKiaohowXkCIryqptau37AUX7iH0N18f3v/rxzP5tsHrV7bhZ3QKw0z2wTR5klAEyt2+z7pnIkPFc4YsIV4IU9rTw76NmfNB/L/CNDi3tm/Kq+4h4YhPATKt5Rof8886ZjXOP/swNlQ8C5LWK5Gb9Auw2DaclVyvUxFnmG6v4SBkgPR0ml8xQ==-----END CERTIFICATE-----\n";


	public static final String Verisign_class1 = "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEDJQM89Q0VbzXIGtZVxPyCUwDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTIwMDEwNzIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDlGb9to1ZhLZlIcfZn3rmN67eehoAKkQ76OCWvRoiC5XOooJskXQ0fzGVuDLDQVoQYh5oGmxChc9+0WDlrbsH2FdWoqD+qEgaNMax/sDTXjzRniAnNFBHiTkVWaR94AoDa3EeRKbs2yWNcxeDXLYd7obcysHswuiovMaruo2fa2wIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAEtEZmBoZOSYG/OwcuaViXzde7OVwB0u2NgZ0C00PcZQmhCGjKo/O6gE/DdSlcPZydvN8oYGxLEb8IKIMEKOF1AcZHq4PplJdJf8rAJD+5YMVgQlDHx8h50kp9jwMim1pN9dokzFFjKoQvZFprY2ueC/ZTaTwtLXa9zeWdaiNfhF\n-----END CERTIFICATE-----\n";


	public static final String Verisign_class2 = "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEC0b/EoXjaOR6+f/9YtFvgswDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2WoujDWojg4BrzzmH9CETMwZMJaLtVRKXxaeAufqDwSCg+i8VDXyhYGt+eSz6Bg86rvYbb7HS/y8oUl+DfUvEerf4Zh+AVPy3wo5ZShRXRtGak75BkQO7FYCTXOvnzAhsPz6zSvz/S2wj1VCCJkQZjiPDceoZJEcEnnW/yKYAHwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAIobK/o5wXTXXtgZZKJYSi034DNHD6zt96rbHuSLBlxgJ8pFUs4W7z8GZOeUaHxgMxURaa+dYo2jA1Rrpr7l7gUYYAS/QoD90KioHgE796Ncr6Pc5iaAIzy4RHT3Cq5Ji2F4zCS/iIqnDupzGUH9TQPwiNHleI2lKk/2lw0Xd8rY\n-----END CERTIFICATE-----\n";


	public static final String Verisign_class3 = "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEHC65B0Q2Sk0tjjKewPMur8wDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXFme8huKARS0EN8EQNvjV69qRUCPhAwL0TPZ2RHP7gJYHyX3KqhEBarsAx94f56TuZoAqiN91qyFomNFx3InzPRMxnVx0jnvT0Lwdd8KkMaOIG+YD/isI19wKTakyYbnsZogy1Olhec9vn2a/iRFM9x2Fe0PonFkTGUugWhFpwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBALtMEivPLCYATxQT3ab7/AoRhIzzKBxnki98tsX63/Dolbwdj2wsqFHMc9ikwFPwTtYmwHYBV4GSXiHx0bH/59AhWM1pF+NEHJwZRDmJXNycAA9WjQKZ7aKQRUzkuxCkPfAyAw7xzvjoyVGM5mKf5p/AfbdynMk2OmufTqj/ZA1k\n-----END CERTIFICATE-----\n";


	public static final String tempOurCA = "-----BEGIN CERTIFICATE-----\nMIICjjCCAfegAwIBAgIBATANBgkqhkiG9w0BAQQFADBrMQswCQYDVQQGEwJVUzEPMA0GA1UEChMGT3JhY2xlMSgwJgYDVQQLEx9FbnRlcnByaXNlIEFwcGxpY2F0aW9uIFNlcnZpY2VzMSEwHwYDVQQDExhFQVNRQSBDZXJ0aWZpY2F0ZSBTZXJ2ZXIwHhcNOTgwNDE1MDA0NTQ1WhcNMDAwNDE0MDA0NTQ1WjBrMQswCQYDVQQGEwJVUzEPMA0GA1UEChMGT3JhY2xlMSgwJgYDVQQLEx9FbnRlcnByaXNlIEFwcGxpY2F0aW9uIFNlcnZpY2VzMSEwHwYDVQQDExhFQVNRQSBDZXJ0aWZpY2F0ZSBTZXJ2ZXIwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBANi0bMVLgXMLZZKPg89YhtZ23vtbq2DV7ofReEqvki4Xz9Vvua24YAi3qduCwfLWpznjSca/kNC9inU417vSq2ckpmtrfYgBI+4BbOM9/Moc8491hOmJXyQLJ+Gbhhijp/i/AZ6S/UEApwSJdNV40EIat1zSiuiGPtIa7sscekBTAgMBAAGjQjBAMB0GA1UdDgQWBBQMIfAS4l8gVcNru25g07xs7DURjDAfBgNVHSMEGDAWgBQMIfAS4l8gVcNru25g07xs7DURjDANBgkqhkiG9w0BAQQFAAOBgQDJL7u3HvNdtbeeA/MoMNoFet3Rat89/Im1lukJRZ5MMm+a45c9LdwXAfbPr2PgNvwEUH6g4eVRVBwi2Nel+yp8bmui8MC50g/5uVB72g/5wGbzvt8VxSeQ84muzi91dhZlwVEt6WV8Qkc7m7+R5Y2h56gcL87gxJx6cwoUBjjqQg==-----END CERTIFICATE-----\n";

	public static String rsaSecureStvAuth = "-----BEGIN CERTIFICATE-----\nMIICNDCCAaECEAKtZn5ORf5eV288mBle3cAwDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxIDAeBgNVBAoTF1JTQSBEYXRhIFNlY3VyaXR5LCBJbmMuMS4wLAYDVQQLEyVTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk0MTEwOTAwMDAwMFoXDTEwMDEwNzIzNTk1OVowXzELMAkGA1UEBhMCVVMxIDAeBgNVBAoTF1JTQSBEYXRhIFNlY3VyaXR5LCBJbmMuMS4wLAYDVQQLEyVTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGbMA0GCSqGSIb3DQEBAQUAA4GJADCBhQJ+AJLOesGugz5aqomDV6wlAXYMra6OLDfO6zV4ZFQD5YRAUcm/jwjiioII0haGN1XpsSECrXZogZoFokvJSyVmIlZsiAeP94FZbYQHZXATcXY+m3dM41CJVphIuR2nKRoTLkoRWZweFdVJVCxzOmmCsZc5nG1wZ0jl3S3WyB57AgMBAAEwDQYJKoZIhvcNAQECBQADfgBl3X7hsuyw4jrg7HFGmhkRuNPHoLQDQCYCPgmc4RKz0Vr2N6W3YQO2WxZpO8ZECAyIUwxrl0nHPjXcbLm7qt9cuzovk2C2qUtN8iD3zV9/ZHuO3ABc1/p3yjkWWW8O6tO1g39NTUJWdrTJXwT4OPjr0l91X817/OWOgHz8UA==\n-----END CERTIFICATE-----\n";

	public static final String GTECyberTrustGlobalRoot = "-----BEGIN CERTIFICATE-----\nMIICWjCCAcMCAgGlMA0GCSqGSIb3DQEBBAUAMHUxCzAJBgNVBAYTAlVTMRgwFgYDVQQKEw9HVEUgQ29ycG9yYXRpb24xJzAlBgNVBAsTHkdURSBDeWJlclRydXN0IFNvbHV0aW9ucywgSW5jLjEjMCEGA1UEAxMaR1RFIEN5YmVyVHJ1c3QgR2xvYmFsIFJvb3QwHhcNOTgwODEzMDAyOTAwWhcNMTgwODEzMjM1OTAwWjB1MQswCQYDVQQGEwJVUzEYMBYGA1UEChMPR1RFIENvcnBvcmF0aW9uMScwJQYDVQQLEx5HVEUgQ3liZXJUcnVzdCBTb2x1dGlvbnMsIEluYy4xIzAhBgNVBAMTGkdURSBDeWJlclRydXN0IEdsb2JhbCBSb290MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVD6C28FCc6HrHiM3dFw4usJTQGz0O9pTAipTHBsiQl8i4ZBp6fmw8U+E3KHNgf7KXUwefU/ltWJTSr41tiGeA5u2ylc9yMcqlHHK6XALnZELn+aks1joNrI1CqiQBOeacPwGFVw1Yh0X404Wqk2kmhXBIgD8SFcd5tB8FLztimQIDAQABMA0GCSqGSIb3DQEBBAUAA4GBAG3rGwnpXtlR22ciYaQqPEh346B8pt5zohQDhT37qw4wxYMWM4ETCJ57NE7fQMh017l93PR2VX2bY1QY6fDq81yx2YtCHrnAlU66+tXifPVoYb+O7AWXX1uw16OFNMQkpw0PlZPvy5TYnh+dXIVtx6quTx8itc2VrbqnzPmrC3p/\n-----END CERTIFICATE-----\n";

	/**
	 * PEM framing markers. installCerts puts each re-encoded PKCS7 between them, with a newline on
	 * each side of the base64 body, before passing it to importCertB64.
	 */
	private static final String CERT_BEGIN_TAG = "-----BEGIN CERTIFICATE-----";

	private static final String CERT_END_TAG = "-----END CERTIFICATE-----";

	/**
	 * Loaded once when the class initialises. installCerts compares exception messages with
	 * strings from this bundle to tell apart chain-incomplete, unmatched-private-key and
	 * already-exists failures. getPersonasWithTypeOld takes its INVALID_PASSWORD text from it. If
	 * the bundle is missing, getBundle throws MissingResourceException and the class fails to
	 * initialise.
	 */
	static ResourceBundle messages = ResourceBundle.getBundle("oracle.security.pki.resources.OraclePKIMsg");


	/**
	 * The wrapped wallet. It is null after the default constructor and after freeWalletCMem.
	 * Methods such as getPKCS11Token, setPKCS11Pwd and testPKCS11Wallet check for null and return
	 * a neutral value. Others, such as setWRL, setRioType and storeWallet, call into it directly
	 * and need a wallet to be present.
	 */
	public OracleWallet myWltPtr2=null;
        
    
	public int getOpenPolicy() {
		return myOpenPolicy;
	}

	public int getSecPolicy() {
		return mySecurePolicy;
	}

	/**
	 * Copied from the NZNative wallet cache in loadFromBytes. It stays 0 on instances that never
	 * load from bytes.
	 */
	private int myOpenPolicy;
    
	private int mySecurePolicy;

	/**
	 * Checks the type against the four accepted identity names and throws for anything else. Only
	 * NZDST_CERTIFICATE deletes a certificate and only NZDST_CLEAR_PTP deletes a trust point. The
	 * ETP and UTP types pass the check and reach ret = true without a delete call. An exception
	 * from the persona is printed and leaves the result false.
	 */
	public boolean deleteCertOrTP(NZPersona p, NZCertificate cert) throws NZException {
		String type = cert.getIdentityType();

	if (! (type.equals("NZDST_CERTIFICATE") || type.equals("NZDST_CLEAR_ETP")	|| 
		type.equals("NZDST_CLEAR_UTP") || type.equals("NZDST_CLEAR_PTP") )) {
		throw new NZException("Unknown Certificate Identity Type.");
	}
		boolean ret = false;

		try {
			// The identity pointer bytes become the String key using the platform default charset.
			if (type.equals("NZDST_CERTIFICATE")) 
				p.deleteCert(new String(cert.getIdentityPtr()));
			
			else if (type.equals("NZDST_CLEAR_PTP")) 
				p.deleteTP(new String(cert.getIdentityPtr()));
			
			
		ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reload runs whether or not the delete succeeded, so personas is rebuilt from the
		// wallet with new NZPersona objects either way.
		loadWallet(myWltPtr2, walletPassword);
		return ret;
	}
	

	/**
	 * Deletes the request keyed by the String form of its identity bytes. A failure is printed and
	 * returns false, and the wallet is reloaded in both cases.
	 */
	public boolean deleteCertRequest(NZPersona p, NZCertReq c) throws NZException {
		boolean ret = false;
		String cert = new String(c.getIdentityPtr());
		try {
			p.deleteCertRequest(cert);
			ret = true;
		} catch (Exception e) { e.printStackTrace();}
		
		loadWallet(myWltPtr2, walletPassword);
		return ret;
	}

	/**
	 * Assigns the password and wallet before walking the personas. If collectPersonas throws, the
	 * fields already point at the new wallet while personas still holds the previous list. It
	 * returns true whenever it does not throw.
	 */
	private boolean loadWallet(OracleWallet wallet, String password) throws NZException {
		walletPassword = password;
		myWltPtr2 = wallet;
		personas = collectPersonas(wallet);
		return true;
	}
	
	/**
	 * Fills the byte-based state. The LDAP DN and both policies come from NZNative.getWalletCache,
	 * the caller's array itself is kept as walletBytes, and cachedPersonas is built from the same
	 * bytes. cachedPersonas is separate from personas, which the name and index lookups read.
	 */
	private boolean loadFromBytes(byte[] walletBytes, String password) throws NZException {
		walletPassword = password;
		WalletCache walletCache = NZNative.getWalletCache(walletBytes);
		myLdapDN = walletCache.myLdapDN;
		mySecurePolicy = walletCache.mySecurePolicy;
		myOpenPolicy = walletCache.myOpenPolicy;
		this.walletBytes = walletBytes;
		cachedPersonas = parsePersonas(walletBytes);
		return true;
	}
	
	public String getLdapDN() {
		return myLdapDN;
	}

	/**
	 * Changes the wallet password to the argument, then reloads the personas with it as the stored
	 * password. On IOException or NZException the trace is printed and false is returned. If
	 * changePassword was the step that failed, walletPassword keeps its old value.
	 */
	public boolean setPersonaTypes(String type) {
		boolean ret = false;
		try {
			myWltPtr2.changePassword(type.toCharArray());
			loadWallet(myWltPtr2, type);
			ret = true;
		}  catch (IOException e) {
			e.printStackTrace();
		} catch (NZException e) {
			e.printStackTrace();
		}
	
		return ret;
	}



	/**
	 * Returns the NZPersona by given name in a NZWallet.
	 * @param name		the name of a NZPersona in a NZWallet
	 * @return NZPersona	NZPersona
	 **/
	public NZPersona getPersonabyName(String name) {
		// pp still holds the last element when no name matches, so the found flag, not pp, decides
		// the result.
		NZPersona pp = null;
		boolean found = false;
		for (int i = 0; i < personas.size(); i++) {
			pp = (NZPersona) personas.elementAt(i);
			String s = pp.getName();
			// name must be non-null, since equals is called on it. The first persona with an equal
			// name wins when names repeat.
			if (name.equals(s)) {
				found = true;
				break;
			}
		}
		if (found)
			return pp;
		else  {
			AdminTRACE.d("No persona of this name => " +name );
			return null;
		}
	}	
	/**
	 * Method getPKCS11Token.
	 * @return String
	 */
	public String getPKCS11Token() {
		// getPkcs11Info returns an array in which index 0 is read as the library and index 1 as
		// the token, as getPKCS11Library and testPKCS11Wallet also use it. Any exception, or a
		// missing wallet, yields an empty string.
		String[] pkcs11Info=null;
		if (myWltPtr2==null) return "";
		try {
			pkcs11Info=myWltPtr2.getPkcs11Info();
		} catch (Exception e) {
			new NZException().initCause(e);
			return "";
		}
		return pkcs11Info[1];
	}

	
	public static String getDefaultWRL() throws NZException {
		return NZNative.getDefaultWrl();
	}
	
	

	/**
	 * NZPersona objects for the wrapped wallet, in the order the wallet enumerates them.
	 * loadWallet replaces the whole Vector, and freeWalletCMem empties it.
	 */
	private Vector personas = new Vector();
	
	
	/**
	 * Always throws; no persona is removed.
	 */
	public boolean removePersona(String per) throws NZException {
		throw new NZException("Unsupported method");
	}
	
	/**
	 * Returns false when there is no wallet or when adding the token password throws.
	 */
	public boolean setPKCS11Pwd(String pwd) {
		if (myWltPtr2==null) return false;
		try {
			myWltPtr2.addP11TokenPwd(pwd);
			return true;
		} catch (Exception e) {
			new NZException().initCause(e);
		}
		return false;
	}
	
	
	/**
	 * Clears the wallet reference and the persona list only when a wallet is present. walletBytes,
	 * cachedPersonas and the location are left as they are.
	 */
	public void freeWalletCMem() {
		AdminTRACE.d("In Wallet.freeWalletCMem()...");
		if (myWltPtr2 != null) {
			myWltPtr2 = null;
			personas.removeAllElements();
		}
	}	
	
	/**
	 * Stores the wallet as an auto-login (SSO) wallet at the current WRL.
	 * @return boolean
	 **/
	public boolean storeSSOWallet() throws NZException {
		// Needs myWrl set by setWRL or setWRL_P11. For a "reg:" location, the wallet array
		// requested with flag true is copied into a buffer sized by available() and handed to
		// NZNative with a null password. Any other location uses saveSSO. An IOException is
		// rethrown as NZException on the registry path, but on the file path it is printed and
		// false is returned.
		boolean b=false;
		if (myWrl==null) throw new NZException("Store Location (WRL) not set !");
		if (myWrl.startsWith("reg:")) {
			byte[] wltArray=null;
			InputStream is=null;
			try {
				is=myWltPtr2.getWalletArray(true);
				wltArray =new byte[is.available()];
				is.read(wltArray);
				return NZNative.regStoreWallet(wltArray, myWrl, null);
			} catch (IOException e) {
					e.printStackTrace();
					throw new NZException(e.getLocalizedMessage());
			}
		} else
		try {
			myWltPtr2.saveSSO();
			b=true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}	
	
	/**
	 * Creates a new wallet with a PKCS11 information.
	 * @param name				the wallet password
	 * @param p11Lib			the PKCS11 shared library full path name
	 * @param p11TokenPwd		the PKCS11 token password
	 * @throws NZException		if the wallet cannot be created.
	 **/
	
	public NZWallet(String name, String p11Lib, String p11TokenPwd) throws NZException {
		// The token label is fetched from the library before any PKCS#11 entry is written, so a
		// failing lookup leaves the new wallet with none of the three settings. Every exception is
		// wrapped through causedBy. The argument named name is the wallet password.
		try {
			myWltPtr2=new OracleWallet();
			myWltPtr2.create(name.toCharArray());
			String p11TokLabel=NZNative.fetchPkcs11TokenLabel(p11Lib);
			myWltPtr2.addP11Lib(p11Lib);
			myWltPtr2.addP11TokenLabel(p11TokLabel);
			myWltPtr2.addP11TokenPwd(p11TokenPwd);
		} catch (Exception e) {
			throw causedBy(e);
		}
		loadWallet(myWltPtr2, name);
	}
	
	/**
	 * Sets the location and myWrl before the validity check, so a false return still leaves the
	 * new location in place. The check passes walletBytes, which is filled only by loadFromBytes
	 * and is otherwise null.
	 */
	public boolean setWRL_P11(String wrl) {
		myWltPtr2.setLocation(wrl);
		myWrl=wrl;
		if (NZNative.isWalletValid(walletBytes, wrl)) {
			myWrl = wrl;
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Method setPersonaTypes_P11.
	 * @param type
	 * @return boolean
	 */
	public boolean setPersonaTypes_P11(String type) {
		// The result is decided by NZNative.isKeyValid on walletBytes, which overrides the outcome
		// of the change step. For example, a changePassword that throws still ends in true if the
		// key check accepts the password. A successful change ends in false if the check rejects
		// it.
		boolean ret = false;
		try {
			myWltPtr2.changePassword(type.toCharArray());
			loadWallet(myWltPtr2, type);
			ret = true;
		}  catch (IOException e) {
			e.printStackTrace();
		} catch (NZException e) {
			e.printStackTrace();
		}
			// at this point, try to read the wallet to make sure the password is valid
		if (NZNative.isKeyValid(walletBytes, type)) {
			walletPassword = type;
			ret = true;
		}
		else
			ret = false;
		return ret;
	}
	
	/**
	 * Wraps each OracleWalletPersona from the wallet's enumeration in a new NZPersona, keeping the
	 * enumeration order.
	 */
	private Vector collectPersonas(OracleWallet wallet) throws NZException {
		NZPersona p=null;
		Vector v=new Vector();
		Enumeration en=wallet.getWalletPersonas();
		while (en.hasMoreElements()) {
			p=new NZPersona((OracleWalletPersona)en.nextElement());
			v.addElement(p);
		}
		return v;
	}

	/**
	 * Same shape as collectPersonas, but each element from NZNative's enumeration is a byte array
	 * that NZPersona is built from.
	 */
	private Vector parsePersonas(byte[] wallet) throws NZException {
		Vector v=new Vector();
		Enumeration en=NZNative.getWalletPersonas(wallet);
		while (en.hasMoreElements()) {
			v.addElement(new NZPersona((byte[])en.nextElement()));
		}
		return v;
	}
	
	
	/**
	 * get the number of personas in a NZWallet.
	 * @param junk		ignored
	 * @return int		the number of personas
	 **/
	public int getPersonaCount(int junk) {
		// Counts the personas Vector, not cachedPersonas.
		return personas.size();
	}
	
   /**
    * Run by the garbage collector before reclaiming the object, and releases the wallet reference
    * through freeWalletCMem.
    */
   protected void finalize() {
			AdminTRACE.d("In Wallet.finalize()...");
			freeWalletCMem();
	}
   	
	/**
	 * Returns the NZPersona by given index in a NZWallet.
	 * @param index		the index of a NZPersona in a NZWallet
	 * @return NZPersona	NZPersona
	 **/
	public NZPersona getPersonabyIndex(int index) {
		// elementAt throws ArrayIndexOutOfBoundsException outside 0 to size minus 1. Index 0 on a
		// wallet with no personas is one such case.
		return (NZPersona)personas.elementAt(index);
	}

	
	/**
	 * Method getWRL.
	 * @return String
	 */
	public String getWRL() {
		return myWrl;
	}	
	
	/**
	 * Method setWRL.
	 * @param wrl
	 * @return boolean
	 */
	public boolean setWRL(String wrl) {
		// Performs no validation and returns true whenever setLocation does not throw.
		myWltPtr2.setLocation(wrl);
		myWrl=wrl;
		return true;
	}	
	
	/**
	 * Method setPKCS11Library.
	 * @param p11Lib
	 * @return boolean
	 */
	public boolean setPKCS11Library(String p11Lib) {
		// Returns false without a wallet or when the library cannot be recorded.
		if (myWltPtr2==null) return false;
		try {
			myWltPtr2.addP11Lib(p11Lib);
			return true;
		} catch (Exception e) {
			new NZException().initCause(e);
		}
		return false;
	}

	/**
	 * Method getPKCS11Library.
	 * @return String
	 */
	public String getPKCS11Library() {
		String[] pkcs11Info=null;
		if (myWltPtr2==null) return "";
		try {
			pkcs11Info=myWltPtr2.getPkcs11Info();
		} catch (Exception e) {
			new NZException().initCause(e);
			return "";
		}
		return pkcs11Info[0];
	}

	/**
	 * Method getDefaultWindowsRegistryWRL.
	 * @return String
	 */
	public static String getDefaultWindowsRegistryWRL() throws NZException {
		return NZNative.getDefaultRegLocation();
	}

	/**
	 * Personas parsed from walletBytes by loadFromBytes, kept apart from the personas Vector.
	 */
	private Vector cachedPersonas=new Vector();

	/**
	 * Null until loadFromBytes runs. setWRL_P11, setPersonaTypes_P11, verifyPkcs11Credentials and
	 * addPkcs11Info pass it to NZNative.
	 */
	private byte[] walletBytes=null;
	
	
	/**
	 * Leaves myWltPtr2 null and personas empty. Bytes must be loaded later through initFromBytes,
	 * or a wallet supplied some other way, before wallet methods are used.
	 */
	public NZWallet() throws NZException {
		AdminTRACE.d("in default NZWallet() cons");
	}	

	/**
	 * Creates a new wallet with no PKCS11 information.
	 * @param name				the wallet password
	 * @throws NZException		if failed for parameter error.
	 **/
	
	public NZWallet(String name) throws NZException {
		// The argument is the password for a new, empty wallet. An IOException from create is
		// printed and wrapped.
		try {
			myWltPtr2=new OracleWallet();
			myWltPtr2.create(name.toCharArray());
		} catch (IOException e) {
			e.printStackTrace();
			throw causedBy(e);
		}
		loadWallet(myWltPtr2, name);
	}
	
	
	/**
	 * Rejects a null array before filling the byte-based state through loadFromBytes.
	 */
	private NZWallet(byte[] wallet, String password) throws NZException {
		if (null == wallet)
			 throw new NZException("Wallet Ptr is NULL.");
		
		loadFromBytes(wallet, password);
	}
	
	/**
	 * Returns a NZWallet built from the given wallet bytes.
	 * @param wallet    the wallet bytes
	 * @param password  the password to the wallet
	 * @return the NZ wallet
	 * @throws NZException if failed for parameter error.
	 **/
	public static NZWallet getPersonasWithType(byte[] wallet, String password) throws NZException {
		// Parses a wallet from memory with the given password. A wrong password or malformed bytes
		// surface as IOException, which is wrapped. myWrl is not set, so a location must be given
		// before storeWallet or storeSSOWallet.
		OracleWallet myWallet=null;
		try {
			myWallet=new OracleWallet();
			myWallet.setWalletArray(new ByteArrayInputStream(wallet), password.toCharArray());
		} catch (IOException e) {
			e.printStackTrace();
			throw causedBy(e);
		}
		return new NZWallet(myWallet, password);
	}
	
	/**
	 * Returns the NZ wallet loaded from a location.
	 * @param location  the location in the Windows Registry, as "reg:<Key>", or
	 *                 the location in a wallet file in file system.
	 * @param password  the password to the wallet
	 * @return the NZ wallet
	 * @throws NZException if failed for parameter error or an invalid password.
	 **/
	public static NZWallet getPersonasWithTypeOld(String location, String password)
	throws NZException {
		// A "reg:" prefix reads the wallet bytes through NZNative and parses them; any other
		// string is opened as a wallet location. On the file path every IOException is reported as
		// the INVALID_PASSWORD message, whatever its cause. location and password must be
		// non-null.
		OracleWallet myWallet=null;
		if (location.startsWith("reg:")) {
			try {
				byte[] wallet=NZNative.loadRegWallet(location, password);
				InputStream is=new ByteArrayInputStream(wallet);
				myWallet=new OracleWallet();
				myWallet.setWalletArray(is, password.toCharArray());
			} catch (IOException e) {
				e.printStackTrace();
				throw new NZException(e.getLocalizedMessage());
			}
		}
		else {
			try {
				myWallet=new OracleWallet();
				myWallet.open(location, password.toCharArray());
			} catch (IOException e) {
				throw new NZException(messages.getString("INVALID_PASSWORD"));
			}
		}
		return new NZWallet(myWallet, password);
	}
	
	
	/**
	 * Decodes the given certificate bytes and installs the certificates into a NZPersona.
	 * @param p			the NZPersona
	 * @param type		the certificate identity type
	 * @param cert		the certificate bytes (DER or base64, single cert or PKCS7)
	 * @throws NZException		if failed for parameter error.
	 **/
	
	
	public void installCerts(NZPersona p, String type, byte[] cert) throws NZException {
		
	// Only these four identity type names are accepted; any other string throws before decoding.
	if (! (type.equals("NZDST_CERTIFICATE") || type.equals("NZDST_CLEAR_ETP")	|| 
		type.equals("NZDST_CLEAR_UTP") || type.equals("NZDST_CLEAR_PTP") )) {
		throw new NZException("Unknown Certificate Identity Type.");
	}
		// certificate type
		
		// 0 complete cert chain, user cert found
		// -1, incomplete cert chain, user cert found
		// -2, cert chain not present and user cert not found.
		
		int chainType = 0;
		int privKeyStatus = 0; // 0 nothing wrong
		
		// bytes to certificates
		Vector myCerts = new Vector(1);
		// Decoding tries four formats in turn, each only when the previous one throws IOException:
		// DER certificate, DER PKCS7, base64 certificate, base64 PKCS7. A failure of the last one
		// is swallowed, and the size check below reports it.
		try {
			AdminTRACE.d("Trying DER Cert");
			myCerts.addElement(new X509(cert));
		} catch (IOException e) {
			try {	
				AdminTRACE.d("Trying DER PKCS7");
				myCerts = new PKCS7(new ByteArrayInputStream(cert)).getCertificates();
			} catch (IOException e2) {
				// Try to just see if base-64 encoded...
				StringReader sr = new StringReader(new String(cert));
				try {
					AdminTRACE.d("Trying B64 Cert");
					myCerts.addElement( OraclePKIX509CertHelper.readB64X509CertFrom(sr));
				} catch (IOException e3) {
					try {
						// StringReader.reset returns to the start when no mark was set, so the
						// PKCS7 reader sees the whole text the certificate reader partly consumed.
						sr.reset();
						AdminTRACE.d("Trying B64 PKCS7");
						myCerts = OraclePKIX509CertHelper.readB64X509PKCS7From(sr);
					} catch (IOException e4) {}
				}
			}
		}
		if (myCerts.size() < 1)
			throw new NZException("Could not decode certificate");

		Base64.Encoder enc = null;
		PKCS7 crypt = null;
		byte[] enccert = null;
		String oCert = null;
		X509 usercert=null;
		int i = 0;
		String iType=type;
		// Each decoded certificate is tried in turn as the user certificate (importCertB64 with
		// false). For example, with certificates [A, B, C] where A and B report an unmatched
		// private key and C imports, i goes 0, 1, 2 and stops with chainType 0. If C instead
		// reports an incomplete chain, chainType becomes -1 and the loop also stops at i = 2.
		if (type.equals("NZDST_CERTIFICATE")) {
			do {
				try {
					enc  = Base64.getMimeEncoder();
					crypt = new PKCS7();
					crypt.addCertificate((X509)myCerts.elementAt(i));
					enccert = crypt.getEncoded();
					oCert = CERT_BEGIN_TAG + "\n" + enc.encodeToString(enccert) + "\n" + CERT_END_TAG;
					p.importCertB64(oCert, false);
					chainType = 0;
				} catch (IOException e1) {
					if (e1.getLocalizedMessage().equals(messages.getString("CERT_CHAIN_INCOMPLETE_ERROR")))
					chainType = -1;
					else if (e1.getLocalizedMessage().equals(messages.getString("UNMATCHED_PRIVKEY_ERROR"))) { 
						chainType = -2;
						i++;
						if (i < myCerts.size())
							continue;
						// Reached when every certificate reported an unmatched key, so i equals
						// the list size and chainType is -2. The check after the loop then throws
						// before elementAt(i) can run past the end.
						break;
					}
					else if (e1.getLocalizedMessage().equals(messages.getString("UCERT_EXISTS_ERROR")))
					throw new NZException(messages.getString("UCERT_EXISTS_ERROR"));
					else {
						e1.printStackTrace();
						throw importFailed(e1);
					}
				} catch (Exception e2) {
					e2.printStackTrace();
					throw importFailed(e2);
				}
				// Ends the loop after a successful import or an incomplete-chain result. Only the
				// unmatched-key case continues to the next candidate.
				break;
			} while (true);
			if (chainType == -2)
				throw new NZException("No user certificate found");
			// The chosen user certificate is removed so the loop below imports only the remaining
			// ones, as trusted certificates.
			usercert = (X509)myCerts.elementAt(i);
			myCerts.removeElementAt(i);
			iType = "NZDST_CLEAR_PTP";
			
		}
		
		// Imports each remaining certificate as trusted (flag true). An unmatched private key here
		// does not stop the loop. It sets privKeyStatus so the method throws only after everything
		// else is imported and the wallet reloaded. An existing trusted certificate arrives as
		// KeyStoreException and is rethrown with the bundle text.
		for (i = 0; i < myCerts.size(); i ++) {
			try {
				enc  = Base64.getMimeEncoder();
				crypt = new PKCS7();
				crypt.addCertificate((X509)myCerts.elementAt(i));
				enccert = crypt.getEncoded();
				oCert = CERT_BEGIN_TAG + "\n" + enc.encodeToString(enccert) + "\n" + CERT_END_TAG;
				p.importCertB64(oCert, true);
			} catch (IOException e) {
				if (e.getLocalizedMessage().equals(messages.getString("UNMATCHED_PRIVKEY_ERROR"))) {
					// Overwriting chainType here also cancels the user certificate retry below
					// when the first pass had set -1.
					chainType = -2;
					privKeyStatus = -2;
				}
				else {
					e.printStackTrace();
					throw importFailed(e);
				}
			} catch (KeyStoreException e) { 
				if (e.getLocalizedMessage().equals(messages.getString("TCERT_EXISTS_ERROR")))
				throw new NZException(messages.getString("TCERT_EXISTS_ERROR"));
				else {
					e.printStackTrace();
					throw importFailed(e);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw importFailed(e);
			}

		}
		// chainType -1 is set only in the NZDST_CERTIFICATE branch, where usercert was assigned.
		// The user certificate is imported again now that its chain has been added as trusted
		// certificates.
		if (chainType == -1) {
			enc  = Base64.getMimeEncoder();
			crypt = new PKCS7();
			crypt.addCertificate(usercert);
			enccert = crypt.getEncoded();
			oCert = CERT_BEGIN_TAG + "\n" + enc.encodeToString(enccert) + "\n" + CERT_END_TAG;
			try {
				p.importCertB64(oCert, false);
			} catch (Exception e) {
				if (e.getLocalizedMessage().equals(messages.getString("UCERT_EXISTS_ERROR")))
				throw new NZException(messages.getString("UCERT_EXISTS_ERROR"));
				else {
					e.printStackTrace();
					throw importFailed(e);
				}
			}
		}
		// Reloading before the final throw lets personas show the certificates that were imported
		// before a trusted certificate failed.
		loadWallet(myWltPtr2, walletPassword);
		if (privKeyStatus == -2) throw new NZException("Couldn't install certificate");
	
	}
	
	/**
	 * Reloads the personas, then returns the wrapped exception for the caller to throw. If the
	 * reload itself throws, that NZException propagates instead of the import failure.
	 */
	private NZException importFailed(Exception e) throws NZException {
		loadWallet(myWltPtr2, walletPassword);
		return causedBy(e);
	}

	/**
	 * Builds an NZException with no message and the given exception as its cause.
	 */
	private static NZException causedBy(Exception e) {
		NZException ne=new NZException();
		ne.initCause(e);
		return ne;
	}

	/**
	 * Same check and loading as the private byte constructor, but applied to an existing instance.
	 * getPersonasWithTypeOld_P11 uses this to add byte-based state to a wallet already opened.
	 */
	private void initFromBytes(byte[] wallet, String password) throws NZException {
		
		if (null == wallet) throw new NZException("Wallet Ptr is NULL.");
		
		loadFromBytes(wallet, password);
	}
	
	
	/**
	 * Method getRioType.
	 * @return int
	 */
	public int getRioType() {
		return rioType;
	}

	/**
	 * Method setRioType.
	 * @param rioType
	 * @return boolean
	 */
	public boolean setRioType(int rioType) {
		// Passes the value to the wallet, then caches it for getRioType. The field keeps its
		// initial value until this runs.
		myWltPtr2.setWalletRioType(rioType);
		this.rioType=rioType;
		return true;
	}

	private String walletPassword=null;

	private String myWrl = null;

	private int rioType = 21;

	/**
	 * Set only by loadFromBytes; setLdapDN does not change it.
	 */
	private String myLdapDN = null;

	
	/**
	 * Rejects a null wallet, then takes the password and builds the persona list through
	 * loadWallet.
	 */
	private NZWallet(OracleWallet wallet, String password) throws NZException {
		if (null == wallet)
			 throw new NZException("Wallet Ptr is NULL.");
		
		loadWallet(wallet, password);
	}

	
	/**
	 * Logs in with SSL enabled at authentication level 0, using the user DN and password. It
	 * fetches that user's encrypted wallet from the directory and returns its PKCS12 bytes. Any
	 * exception is logged, the connection closed through disconnectQuietly, and null returned
	 * rather than thrown.
	 */
	public byte[] downloadWallet(String ldap_url, String port_num, String usrname, String pwd) throws NZException {
		try {
	      // Clearing the fields first means that if constructing the administrator throws,
	      // disconnectQuietly finds null and does not disconnect a connection left from an earlier
	      // call.
	      directoryAdmin = null;
	      directoryLogin = null;
       
      directoryAdmin = new NNFLAdministrator();
      directoryLogin = new NNFLLogin();
      directoryLogin.setSSLEnabled(true);
     
      directoryLogin.setSSLAuthenticationLevel(0);
      directoryLogin.setUserDN(usrname);
      directoryLogin.setPassword(pwd);
      directoryLogin.setHost(ldap_url);
      directoryLogin.setPort(port_num);
   
      directoryAdmin.initializeDirectory(directoryLogin);

      AdminTRACE.d("Connected to LDAP");

      downloadedWallet = directoryAdmin.getEnterpriseUserEncryptedWallet(usrname);

      byte[] pkcs12Wallet = downloadedWallet.getPKCS12Wallet();
      AdminTRACE.d("Wallet DOWNloaded");
      directoryAdmin.disconnect();
      AdminTRACE.d("DISConnected from LDAP");
    
      // The directory objects live in fields only for the length of a call, so they are cleared on
      // success as well as in the catch.
      downloadedWallet = null;
      directoryLogin = null;
      directoryAdmin = null;

      return pkcs12Wallet;
	} catch (Exception e) {
	      AdminTRACE.d(" Download Failed...");
	      disconnectQuietly();
	      directoryAdmin = null;
		    directoryLogin = null;
		    downloadedWallet = null;
		    return null;
	      
	    }
	}


	/**
	 * Reads the wallet array requested with flag false into a buffer sized by available();
	 * storeSSOWallet asks for flag true instead. An IOException is wrapped through causedBy.
	 */
	public byte[] exportWalletToPKCS12() throws NZException {
		InputStream is=null;
		byte[] wltArray=null;
		try {
			is=myWltPtr2.getWalletArray(false);
			wltArray =new byte[is.available()];
			is.read(wltArray);
		} catch (IOException e) {
			e.printStackTrace();
			throw causedBy(e);
		}
		return wltArray;
    }
	
	private Wallet downloadedWallet = null;
	
	/**
	 * Exports the wallet first. An export failure is caught by the outer handler, like a directory
	 * error, and returns false. The exported PKCS12 is stored as the encrypted wallet of usrname.
	 */
	public boolean uploadWallet(String ldap_url, String port_num, String usrname, String pwd, boolean sslflag) throws NZException {
		try {
			byte[] wltBytesToUpload = exportWalletToPKCS12();

	      	directoryAdmin = new NNFLAdministrator();
	      	directoryLogin = new NNFLLogin();

	      	if (sslflag) {
	      		String walletURI = null;
	      		// With SSL, authentication level 3 uses this wallet's own location and password,
	      		// and no user DN is set. myWrl must be non-null here; otherwise the resulting
	      		// exception makes the method return false.
	      		if (myWrl.startsWith("file:"))
	      			walletURI=myWrl.substring(5); //strip off file:
	      		else
	      			walletURI=myWrl;
	      		directoryLogin.setSSLAuthenticationLevel(3);
	      		directoryLogin.setSSLWalletLocation(walletURI);
	      		directoryLogin.setSSLWalletPassword(walletPassword);
	      		directoryLogin.setSSLEnabled(true);
	      		AdminTRACE.d("Trying with SSL");
	      		AdminTRACE.d("WRL: "+walletURI);
	      	}
	      	else {
	      		directoryLogin.setSSLAuthenticationLevel(0);
	      		directoryLogin.setSSLEnabled(false);
	      		directoryLogin.setUserDN(usrname);
	      		directoryLogin.setPassword(pwd);
	      		AdminTRACE.d("Trying with Passwd Auth");
	      	}
	      	directoryLogin.setHost(ldap_url);
	      	directoryLogin.setPort(port_num);

	      	directoryAdmin.initializeDirectory(directoryLogin);

	      	AdminTRACE.d("Connected to LDAP");

	      	downloadedWallet = new Wallet();

	      	downloadedWallet.setPKCS12Wallet(wltBytesToUpload);

	      	directoryAdmin.setEnterpriseUserEncryptedWallet(usrname, downloadedWallet);
	      	AdminTRACE.d("Wallet UPloaded");

	      	directoryAdmin.disconnect();
	      	AdminTRACE.d("DISConnected from LDAP");

	      	directoryAdmin = null;
	      	directoryLogin = null;
	      	downloadedWallet = null;
	      	return true;
	    } catch (Exception e) {
	      AdminTRACE.d(" Upload Failed...");
	      disconnectQuietly();
	      directoryAdmin = null;
	      directoryLogin = null;
	      downloadedWallet = null;
	      return false;
	    }
	}
	
	/**
	 * Lists location, rio type, LDAP DN and both policies, then appends each persona's own
	 * toString with no separator added between them.
	 */
	public String toString() {
		String s0="myWrl:"+myWrl+"\nmyRioType:"+rioType+"\nmyLdapDN:"+myLdapDN+
					"\nmySecurePolicy:"+mySecurePolicy+"\nmyOpenPolicy:"+myOpenPolicy;
	
			String s = s0+"\t Printing Personas.."+"\n";
			Enumeration en = personas.elements();
			while (en.hasMoreElements()) {
				s += ((NZPersona)en.nextElement()).toString();
			}
		return s;   
	}
	
	
	/**
	 * Runs the login test only when library, token and token password (indices 0 to 2) are all
	 * non-null; otherwise it returns false. An exception while reading them is wrapped and thrown.
	 */
	public boolean testPKCS11Wallet() throws NZException {
		if (myWltPtr2==null) return false;
		String[] pkcs11Info=null;
		try {
			pkcs11Info=myWltPtr2.getPkcs11Info();
		} catch (Exception e) {
			throw causedBy(e);
		}
		if ((pkcs11Info[0]!=null) && (pkcs11Info[1]!=null) && (pkcs11Info[2]!=null) ) 
			return NZNative.testPKCS11Login(pkcs11Info[0], pkcs11Info[1], pkcs11Info[2]);
			
		return false;
	}
	
	
	/**
	 * Mirrors storeSSOWallet but reads the array with flag false and passes walletPassword to
	 * NZNative for "reg:" locations. Any other location uses save, where an IOException is printed
	 * and returns false.
	 */
	public boolean storeWallet() throws NZException {
		boolean b=false;
		if (myWrl==null) throw new NZException("Store Location (WRL) not set !");
		if (myWrl.startsWith("reg:")) {
			byte[] wltArray=null;
			InputStream is=null;
			try {
				is=myWltPtr2.getWalletArray(false);
				wltArray =new byte[is.available()];
				is.read(wltArray);
				return NZNative.regStoreWallet(wltArray, myWrl, walletPassword);
			} catch (IOException e) {
					e.printStackTrace();
					throw new NZException(e.getLocalizedMessage());
			}
		} else
		try {
			myWltPtr2.save();
			b=true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}
	
	
	
	
	/**
	 * Always throws; no persona is added.
	 */
	public boolean addPersona(byte[] persona) throws NZException {
		throw new NZException("Unsupported method");
	}

	/**
	 * Stores nothing and always returns false.
	 */
	public boolean setLdapDN(String ldapDN) {
		return false;
	}
	
	
	/**
	 * Arguments are password, wallet location, certificate file and identity type, in that order.
	 * Fewer than four prints usage only.
	 */
	public static void main(String[] argv) throws Exception {
		if (argv.length < 4) {
			System.out.println("java oracle.security.wallet.NZWallet <wltp> file:<walletfilename> <cert filename> NZDST_CERTIFICATE | NZDST_CLEAR_PTP");
			}
			
		else {
		NZWallet w0=getPersonasWithTypeOld(argv[1], argv[0]); //arg0 is password
		// The location used to open the wallet is set as its store location, so storeWallet below
		// has a target.
		w0.setWRL(argv[1]);
		NZPersona p=w0.getPersonabyIndex(0);
		FileInputStream fis=new FileInputStream(argv[2]);
		byte[] cert=new byte[fis.available()];
		fis.read(cert);
		// An install failure is printed and the run continues to store the wallet.
		try { 
			w0.installCerts(p, argv[3], cert);	
		}catch (Exception e) {
			e.printStackTrace();
		}
		w0.exportWalletToPKCS12();
		w0.storeWallet();
		System.out.println("Done");
		}

	}

	/**
	 * Hands walletBytes to NZNative, so initFromBytes or the byte constructor must have run first.
	 */
	public void verifyPkcs11Credentials() throws NZException {
		NZNative.verifyPkcs11Credentials(walletBytes);
	}
	
	public boolean containsPKCS11Info() {
		if (myWltPtr2==null) return false;
		try {
			return myWltPtr2.containsPkcs11Info();
		} catch (Exception e) {
			new NZException().initCause(e);
		}
		return false;
	}
	
	
	public void addPkcs11Info(String library, String tokenLabel, String userPin, String signPin)
    throws NZException
	{
		// Passes the PKCS#11 settings with walletBytes to NZNative. The OracleWallet's own PKCS#11
		// entries, read by getPKCS11Library and related methods, are not changed here.
		NZNative.addPkcs11Info(walletBytes, library, tokenLabel, userPin, signPin);
	}

	
	/**
	 * Installs a base64 encoded certificate into a wallet.
	 * @param persona
	 * @param type
	 * @param B64_encoded_cert
	 * @return true
	 * @throws NZException
	 */
	public boolean installB64Cert(NZPersona persona, String type, String B64_encoded_cert )
			throws NZException {
			installCerts(persona, type, B64_encoded_cert.getBytes());
			return true;
	}

	
	/**
	 * Refuses a wallet that already holds PKCS#11 settings. That NZException is caught by the
	 * outer handler and rethrown wrapped as the cause of another. The private key is removed from
	 * the wallet only after NZNative has inserted it into the token, so a failed insert leaves the
	 * wallet unchanged. A failure after insertion can leave the key in the token while the wallet
	 * still holds it or lacks the PKCS#11 settings.
	 */
	public boolean convertToPKCS11(String p11Lib, String p11TokenPwd)
			throws NZException {
		if (myWltPtr2==null) return false;
		try {
			if (myWltPtr2.containsPkcs11Info()) throw new NZException("Wallet contains pkcs11 information.");
			byte[] pCert=myWltPtr2.getSSLCert(true).getEncoded();
			String alias=myWltPtr2.getSSLCertAlias(true);
			byte[] pPrivateKey=myWltPtr2.getPPvtBytesUnEnc(0, alias);
			String p11TokLabel=NZNative.fetchPkcs11TokenLabel(p11Lib);
			NZNative.InsertPkcs11PvtKey(p11Lib, p11TokLabel, p11TokenPwd, pCert, pPrivateKey);
			myWltPtr2.removePrivateKey(alias);
			myWltPtr2.addP11Lib(p11Lib);
			myWltPtr2.addP11TokenLabel(p11TokLabel);
			myWltPtr2.addP11TokenPwd(p11TokenPwd);
			return true;
		} catch (Exception e) {
			throw causedBy(e);
		}
	}

	
	/**
	 * Non-null only during uploadWallet or downloadWallet; disconnectQuietly acts on it in their
	 * failure paths.
	 */
	private NNFLAdministrator directoryAdmin = null;
	
	private NNFLLogin directoryLogin = null;

	/**
	 * Closes the directory connection when an administrator exists, logging instead of throwing so
	 * that the caller's failure path can still return.
	 */
	private void disconnectQuietly() {
		if (directoryAdmin != null) {
			try {
				directoryAdmin.disconnect();
			} catch (Exception e) {
				AdminTRACE.d("Disconnect failed");
			}
		}
	}
	
	
	/**
	 * Opens the wallet at location with no "reg:" handling, then builds the instance from it. It
	 * then loads the native layer and fetches the same wallet as bytes through NZNative.
	 * initFromBytes fills walletBytes, the cached personas, LDAP DN and policies, so this instance
	 * carries both the wallet object and the byte-based state.
	 */
	public static NZWallet getPersonasWithTypeOld_P11(String location, String password)
			throws NZException {
		OracleWallet myWallet=null;
		try {
			myWallet=new OracleWallet();
			myWallet.open(location, password.toCharArray());
		} catch (IOException e) {
			e.printStackTrace();
			throw causedBy(e);
		}
		NZWallet ret = new NZWallet(myWallet, password);
		NZNative.loadNative();
		byte[] wallet = NZNative.getPersonasWithTypeOld(location, password);
		ret.initFromBytes(wallet, password);
		return ret;
	}	
	
}
