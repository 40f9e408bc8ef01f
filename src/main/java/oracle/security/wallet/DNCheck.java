package oracle.security.wallet;

import java.io.StreamTokenizer;
import java.io.StringReader;

import oracle.security.admin.util.AdminTRACE;

public class DNCheck
{
    private java.io.StreamTokenizer tokenizer;
    private java.io.StringReader    reader;

    private DNCheck()
    {
    }

    private String tokenToString(int paramInt)
    {
        String str = "";
        if (-3 == paramInt)
            str = this.tokenizer.sval;
        else if (-2 == paramInt)
            str = Double.toString(this.tokenizer.nval);
        else
            str = str + (char) paramInt;

        return str;
    }

    private boolean parsePairs()
        throws java.io.IOException
    {
        int j = nextToken(); // Get Key token

        while ((10 != j) && (-1 != j))
        {
            String str1 = tokenToString(j);

            j = nextToken(); // Get Operator token
            if (-1 == j)
                return false;
            String str2 = tokenToString(j).trim();

            j = nextToken(); // Get Value token
            if (-1 == j)
                return false;
            String str3 = tokenToString(j);

            if (0 == str2.compareTo("="))
            {
                // Parsing for this pair is done, get next KEY
                j = nextToken();
            }
            else
            {
                AdminTRACE.d("ERROR in parsing");
                return false;
            }
        }

        // Done parsing
        return true;
    }

    private int nextToken()
        throws java.io.IOException
    {
        return this.tokenizer.nextToken();
    }

    public boolean validate()
    {
        boolean ret = false;
        int j = 0;

        try
        {
            if (this.dn.trim().equals(""))
            {
                return ret;
            }
            initTokenizer();
            ret = parsePairs();
        }
        catch (Exception localIOException)
        {
            AdminTRACE.f(localIOException);
            ret = false;
        }
        return ret;
    }

    private void initTokenizer()
        throws java.io.FileNotFoundException
    {
        this.reader = new StringReader(this.dn);
        this.tokenizer = new StreamTokenizer(this.reader);

        this.tokenizer.eolIsSignificant(true);
        this.tokenizer.ordinaryChar('=');
        this.tokenizer.whitespaceChars(',', ',');
        this.tokenizer.whitespaceChars(';', ';');
        this.tokenizer.wordChars(' ', ' ');
    }

    public static void main(String paramArrayOfString[])
    {
        DNCheck localDNCheck = new DNCheck();

        if ((0 != paramArrayOfString.length) && (null != paramArrayOfString[0]))
            localDNCheck.dn = paramArrayOfString[0];
        else
        {
            System.out.println("Provide DN String input. Exiting..");
            System.exit(-2);
        }
        boolean bool = localDNCheck.validate();
        String str = (bool == true) ? "TRUE" : "FALSE";
        System.out.println("DN String Validation returned: " + str);

        System.out.println("End of parsing");
    }

    public DNCheck(String paramString)
    {
        this.dn = paramString;
    }

    private String dn;
}
