/*
 * Wraps one persona of a wallet for listing, importing and deleting certificates, trusted
 * certificates and certificate requests by alias. The constructor taking an OracleWalletPersona
 * sets myPersonaPtr2, and every operation goes through that field. getName and toString tolerate
 * its absence. The delete and import methods need a persona built with that constructor, because
 * the byte-array constructor leaves the field null.
 */
package oracle.security.wallet;

import java.io.IOException;
import java.security.KeyStoreException;

import oracle.security.pki.OracleWalletPersona;

/**
 * One persona of a wallet. Its identities (user certificates, trusted
 * certificates, certificate requests) are named by their aliases.
 */
public class NZPersona
{
    /**
     * Set only by the OracleWalletPersona constructor; null for a persona built from bytes.
     */
    OracleWalletPersona myPersonaPtr2;
    /**
     * Set only by the byte-array constructor.
     */
    private byte[] myPersonaPtr;

    public NZPersona(OracleWalletPersona persona)
        throws NZException
    {
        // Null input is rejected at construction, so a built persona always holds one of the two
        // fields.
        if (null == persona)
        {
            throw new NZException("Persona ptr is null!");
        }
        this.myPersonaPtr2 = persona;
    }

    public NZPersona(byte[] personaPtr)
        throws NZException
    {
        if (null == personaPtr)
        {
            throw new NZException("Persona ptr is null!");
        }
        this.myPersonaPtr = personaPtr;
    }

    public String getName()
    {
        if (null == this.myPersonaPtr2)
        {
            return null;
        }
        return this.myPersonaPtr2.getName();
    }

    public void deleteCert(String alias)
        throws IOException
    {
        this.myPersonaPtr2.deleteCert(alias);
    }

    public void deleteTP(String alias)
        throws IOException
    {
        this.myPersonaPtr2.deleteTrustpoint(alias);
    }

    public void deleteCertRequest(String alias)
        throws IOException
    {
        this.myPersonaPtr2.deleteCertReq(alias);
    }

    /**
     * The trusted flag selects the store: true imports the base64 text as a trust point, false as
     * a user certificate.
     */
    public void importCertB64(String cert, boolean trusted)
        throws IOException, KeyStoreException
    {
        if (trusted)
        {
            this.myPersonaPtr2.importTrustedCertB64(cert);
        }
        else
        {
            this.myPersonaPtr2.importCertB64(cert);
        }
    }

    /**
     * Builds a header line, then one line for each certificate alias, each trust point alias and
     * each request alias, in that order. Example: two certificates, no trust points and one
     * request give four lines. Each entry wraps the alias bytes in NZCertificate or NZCertReq with
     * a type tag.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Persona: " + getName() + "\n");
        // A persona built from bytes prints only its header, whose name reads null.
        if (null == this.myPersonaPtr2)
        {
            return buf.toString();
        }
        try
        {
            String[] aliases = this.myPersonaPtr2.getCertAliases();
            for (int i = 0; i < aliases.length; i++)
            {
                // String.getBytes encodes the alias in the platform default charset.
                buf.append("Certificate " + aliases[i] + ": "
                        + new NZCertificate(aliases[i].getBytes(), this, "NZDST_CERTIFICATE") + "\n");
            }
            aliases = this.myPersonaPtr2.getTrustpointAliases();
            for (int i = 0; i < aliases.length; i++)
            {
                buf.append("Trusted certificate " + aliases[i] + ": "
                        + new NZCertificate(aliases[i].getBytes(), this, "NZDST_CLEAR_PTP") + "\n");
            }
            aliases = this.myPersonaPtr2.getCertReqAliases();
            for (int i = 0; i < aliases.length; i++)
            {
                buf.append("Certificate request " + aliases[i] + ": "
                        + new NZCertReq(aliases[i].getBytes(), this, "NZDST_CERTREQ") + "\n");
            }
        }
        catch (NZException e)
        {
            // An NZException from building one entry ends the listing. Its message is appended,
            // with no newline, after the lines already written.
            buf.append(e.getMessage());
        }
        return buf.toString();
    }
}
