package oracle.security.wallet;

public class NZCertReq extends NZIdentity
{
    public String toB64Format()
        throws NZException
    {
        String s = null;
        try
        {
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

    private void loadCertReqInfo(byte[] paramArrayOfByte, NZPersona paramNZPersona, String paramString)
    {
        try
        {
            String[] arrayOfString = paramNZPersona.myPersonaPtr2.getCertReqInfo(this.PERSONA_INDEX,
                    new String(paramArrayOfByte));
            this.myDN = arrayOfString[0];
            this.myKeySize = Integer.parseInt(arrayOfString[1]);
            this.myIdentityType = paramString;
        }
        catch (java.io.IOException localIOException)
        {
            throw new IllegalStateException(localIOException.getMessage(), localIOException);
        }
        catch (Exception localException)
        {
            throw new IllegalStateException(localException.getMessage(), localException);
        }
    }

    public NZCertReq(byte[] paramArrayOfByte, NZPersona paramNZPersona, String paramString)
        throws NZException
    {
        super(paramArrayOfByte, paramNZPersona);
        try
        {
            loadCertReqInfo(paramArrayOfByte, paramNZPersona, paramString);
        }
        catch (IllegalStateException localIllegalStateException)
        {
            throw new NZException(localIllegalStateException.getMessage());
        }
    }

    public NZCertReq(byte[] paramArrayOfByte)
        throws NZException
    {
        super(paramArrayOfByte);
    }
}
