/*
 * Turns a JMS message selector into a subscriber rule string with AQjmsParser, reporting failure
 * as an error code instead of an exception.
 */
package oracle.jms;

import java.io.ByteArrayInputStream;

import oracle.jms.plsql.ExceptionHandler;

public class SelectorToRule
{
    // Converts a JMS selector into a subscriber rule stored in rule[0];
    // returns 0 on success or an error code on failure
    public static int convert_jms_selector(String selector,
                                           int    dest_pload_type, 
                                           boolean compliant,
                                           String rule[]) 
    {
        try {
            // A ';' is appended before parsing, and a null selector becomes the text "null;"
            // through string concatenation.
            String tmpselector = selector + ";";
            AQjmsParser parser = new AQjmsParser(new ByteArrayInputStream(tmpselector.getBytes()));
            parser.setDestPayloadType(dest_pload_type);
            // rule[0] is written only on success; a null or empty array ends in an exception that
            // the catch turns into a code.
            rule[0] = parser.SubscriberRule();
            return 0;
        }
        catch (Throwable t) {
            // Every Throwable, parse errors included, is mapped by ExceptionHandler.getErrorCode,
            // so callers must test for a nonzero result.
            int code = ExceptionHandler.getErrorCode(t);
            return code;
        }
    }

}
