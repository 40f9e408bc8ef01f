/*
 * Checks whether a distinguished-name string is a sequence of key=value pairs by running a
 * StreamTokenizer over it. validate sets up the tokenizer, then parsePairs reads key, operator and
 * value tokens in turn until end of line or input. main runs this on the first command-line
 * argument and prints the result.
 */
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

    /**
     * Words come from sval and numbers from nval, since the tokenizer parses digits by default, so
     * "5" becomes "5.0". Any other token is its single character, such as "=".
     */
    private String tokenToString(int token)
    {
        String str = "";
        if (StreamTokenizer.TT_WORD == token)
            str = this.tokenizer.sval;
        else if (StreamTokenizer.TT_NUMBER == token)
            str = Double.toString(this.tokenizer.nval);
        else
            str = str + (char) token;

        return str;
    }

    /**
     * Returns true when every triple has "=" as its operator, as in "CN=a,O=b", and false if input
     * ends after a key or an operator, as in "CN=". EOL or EOF where a key is expected ends the
     * loop with success.
     */
    private boolean parsePairs()
        throws java.io.IOException
    {
        int token = nextToken(); // Get Key token

        while ((StreamTokenizer.TT_EOL != token) && (StreamTokenizer.TT_EOF != token))
        {
            String key = tokenToString(token);

            token = nextToken(); // Get Operator token
            if (StreamTokenizer.TT_EOF == token)
                return false;
            String operator = tokenToString(token).trim();

            token = nextToken(); // Get Value token
            if (StreamTokenizer.TT_EOF == token)
                return false;
            String value = tokenToString(token);

            if (0 == operator.compareTo("="))
            {
                // Parsing for this pair is done, get next KEY
                token = nextToken();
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

        try
        {
            // A blank string is rejected before tokenizing; a null dn throws here, and the catch
            // turns that into false.
            if (this.dn.trim().equals(""))
            {
                return ret;
            }
            initTokenizer();
            ret = parsePairs();
        }
        catch (Exception e)
        {
            AdminTRACE.f(e);
            ret = false;
        }
        return ret;
    }

    private void initTokenizer()
        throws java.io.FileNotFoundException
    {
        this.reader = new StringReader(this.dn);
        this.tokenizer = new StreamTokenizer(this.reader);

        // Commas and semicolons act as separators, "=" is its own token, and space is a word
        // character, so "Org Unit" stays one key or value; a newline stops the parse.
        this.tokenizer.eolIsSignificant(true);
        this.tokenizer.ordinaryChar('=');
        this.tokenizer.whitespaceChars(',', ',');
        this.tokenizer.whitespaceChars(';', ';');
        this.tokenizer.wordChars(' ', ' ');
    }

    public static void main(String args[])
    {
        DNCheck check = new DNCheck();

        if ((0 != args.length) && (null != args[0]))
            check.dn = args[0];
        else
        {
            System.out.println("Provide DN String input. Exiting..");
            System.exit(-2);
        }
        boolean valid = check.validate();
        String str = (valid == true) ? "TRUE" : "FALSE";
        System.out.println("DN String Validation returned: " + str);

        System.out.println("End of parsing");
    }

    public DNCheck(String dn)
    {
        this.dn = dn;
    }

    private String dn;
}
