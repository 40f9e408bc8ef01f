package oracle.jms;

import java.io.Reader;

/**
 * Recognizes the selectors that a queue consumer can hand to the database
 * as plain dequeue options: <code>JMSMessageID = 'ID:&lt;hex&gt;'</code>
 * and <code>JMSCorrelationID = '&lt;text&gt;'</code>, ended by ';'.
 * DequeueSelector returns the header name and fills msg_id or corr_id;
 * any other selector raises a ParseException.
 */
public class AQjmsDeqSel
{
  public byte[] msg_id;
  public String corr_id;

  private AQjmsParser.Lexer lexer;

  public AQjmsDeqSel(Reader input)
  {
    lexer = new AQjmsParser.Lexer(input);
  }

  public String DequeueSelector() throws ParseException
  {
    String name = lexer.expect(AQjmsParser.Lexer.IDENT, null);
    if (!name.equals("JMSMessageID") && !name.equals("JMSCorrelationID"))
      throw new ParseException("Not a dequeue selector: " + name);
    lexer.expect(AQjmsParser.Lexer.OP, "=");
    String literal = lexer.expect(AQjmsParser.Lexer.STRING, null);
    lexer.expect(AQjmsParser.Lexer.OP, ";");
    lexer.expect(AQjmsParser.Lexer.EOF, null);
    String value = literal.substring(1, literal.length() - 1).replace("''", "'");
    if (name.equals("JMSCorrelationID"))
    {
      corr_id = value;
      return name;
    }
    String hex = value.startsWith("ID:") ? value.substring(3) : value;
    if (hex.length() == 0 || hex.length() % 2 != 0)
      throw new ParseException("Invalid message id " + value);
    msg_id = new byte[hex.length() / 2];
    for (int i = 0; i < msg_id.length; i++)
    {
      int hi = Character.digit(hex.charAt(2 * i), 16);
      int lo = Character.digit(hex.charAt(2 * i + 1), 16);
      if (hi < 0 || lo < 0)
        throw new ParseException("Invalid message id " + value);
      msg_id[i] = (byte) (hi * 16 + lo);
    }
    return name;
  }
}
