/*
 * Certificate-request identity whose DN and key size are read through the bound persona;
 * toB64Format exports the request as Base64 through the same persona object.
 */
package oracle.security.wallet;

public class NZCertReq extends NZIdentity
{
    public String toB64Format()
        throws NZException
    {
        String s = null;
        try
        {
            // Only instances built with the three-argument constructor have a persona to export
            // through; any failure is rethrown as NZException with the generic error code.
            s = this.myPersona.myPersonaPtr2.exportCertReqB64(new String(getIdentityPtr()));
        }
        catch (Exception exception)
        {
            throw new NZException(exception.getMessage());
        }
        return s;
    }

    private NZCertReq()
    {
    }

    private void loadCertReqInfo(byte[] identityPtr, NZPersona persona, String identityType)
        throws NZException
    {
        try
        {
            String[] info = persona.myPersonaPtr2.getCertReqInfo(this.PERSONA_INDEX,
                    new String(identityPtr));
            this.myDN = info[0];
            // info[1] holds the key size as text; a non-number fails here and is rethrown as
            // NZException.
            this.myKeySize = Integer.parseInt(info[1]);
            this.myIdentityType = identityType;
        }
        catch (java.io.IOException e)
        {
            throw new NZException(e.getMessage());
        }
        catch (Exception e)
        {
            throw new NZException(e.getMessage());
        }
    }

    public NZCertReq(byte[] identityPtr, NZPersona persona, String identityType)
        throws NZException
    {
        super(identityPtr, persona);
        loadCertReqInfo(identityPtr, persona, identityType);
    }

    public NZCertReq(byte[] identityPtr)
        throws NZException
    {
        super(identityPtr);
    }
}
