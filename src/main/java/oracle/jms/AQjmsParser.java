/*
 * Parses a selector by recursive descent and builds the rule text as it goes. SubscriberRule calls
 * orExpr, which descends through andExpr, notExpr, condition, sum, term and unary to primary, and
 * each level joins its operands' text with the operator. The Lexer reads the whole input up front
 * and keeps one lookahead token; condition uses mark and reset to retry a parenthesis as
 * arithmetic. identifier reads dest_pload_type and compliant during the parse, so the setters must
 * be called before SubscriberRule. Grammar errors raise ParseException and lexical ones raise
 * TokenMgrError.
 */
package oracle.jms;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;

/**
 * Translates a JMS message selector (the SQL-92 subset of the JMS
 * specification, ended by ';') into the rule text that the database
 * evaluates for subscriber rules and dequeue conditions.
 * <p>
 * The rule keeps the selector's structure (comparisons, AND, OR, NOT,
 * arithmetic, [NOT] BETWEEN, [NOT] IN, [NOT] LIKE ... ESCAPE, IS [NOT]
 * NULL) and names the message fields as the database sees them:
 * <pre>
 *   JMSPriority        priority, or (9 - priority) for JMS priorities
 *   JMSCorrelationID   corrid
 *   JMSMessageID, JMSTimestamp, JMSType, JMSDeliveryMode
 *                      "JMSMessageID" ... (quoted: the JMS header field)
 *   property name      jms_property('name')
 * </pre>
 * Booleans are written as 1 and 0. Selectors of destinations whose payload
 * is another object type name its attributes: tab.user_data.name.
 */
public class AQjmsParser
{
  private Lexer lexer;
  private int dest_pload_type = 1;
  private boolean compliant = AQjmsConstants.IS_COMPLIANT;

  public AQjmsParser(Reader input)
  {
    lexer = new Lexer(input);
  }

  public AQjmsParser(InputStream input)
  {
    this(new InputStreamReader(input));
  }

  // payload kind of the destination: 1 JMS types, 2 other ADT, 3 ANYDATA
  public void setDestPayloadType(int type)
  {
    dest_pload_type = type;
  }

  // JMS priorities (0 lowest, 9 highest) instead of the database's
  public void setCompliant(boolean compliant)
  {
    this.compliant = compliant;
  }

  // Parses the whole selector and returns the rule
  public String SubscriberRule() throws ParseException
  {
    // The selector must end with ';' and have nothing after it, so "a = 1" alone fails with
    // expected ";".
    String rule = orExpr();
    lexer.expect(Lexer.OP, ";");
    lexer.expect(Lexer.EOF, null);
    return rule;
  }

  private String orExpr() throws ParseException
  {
    String e = andExpr();
    // OR joins whole AND chains built by andExpr, so AND binds tighter, and the text keeps the
    // original order.
    while (lexer.accept(Lexer.KEYWORD, "OR"))
      e = e + " OR " + andExpr();
    return e;
  }

  private String andExpr() throws ParseException
  {
    String e = notExpr();
    while (lexer.accept(Lexer.KEYWORD, "AND"))
      e = e + " AND " + notExpr();
    return e;
  }

  private String notExpr() throws ParseException
  {
    // NOT recurses, so NOT NOT flag gives NOT NOT jms_property('flag') = 1.
    if (lexer.accept(Lexer.KEYWORD, "NOT"))
      return "NOT " + notExpr();
    return condition();
  }

  private String condition() throws ParseException
  {
    // A '(' may open a condition or an arithmetic operand. The condition reading is kept only when
    // ')' is followed by AND, OR, ')', ';' or end. Otherwise, or on any ParseException inside, the
    // lexer resets and sum reparses it. For (a + 1) > 2, the '>' after ')' forces the reparse, and
    // primary builds (jms_property('a') + 1).
    if (lexer.peek(Lexer.OP, "("))
    {
      // a parenthesized condition, or an arithmetic term in parentheses
      Lexer.Mark mark = lexer.mark();
      lexer.next();
      try
      {
        String inner = orExpr();
        lexer.expect(Lexer.OP, ")");
        if (lexer.peek(Lexer.KEYWORD, "AND") || lexer.peek(Lexer.KEYWORD, "OR")
            || lexer.peek(Lexer.OP, ")") || lexer.peek(Lexer.OP, ";")
            || lexer.peek(Lexer.EOF, null))
          return "(" + inner + ")";
      }
      catch (ParseException ex) { }
      // This restores both the position and the lookahead, so the '(' is again the pending token.
      lexer.reset(mark);
    }
    String left = sum();
    // A NOT here may only precede BETWEEN, IN or LIKE; anything else is rejected below.
    boolean not = lexer.accept(Lexer.KEYWORD, "NOT");
    String neg = not ? "NOT " : "";
    if (lexer.accept(Lexer.KEYWORD, "BETWEEN"))
    {
      String low = sum();
      lexer.expect(Lexer.KEYWORD, "AND");
      return left + " " + neg + "BETWEEN " + low + " AND " + sum();
    }
    if (lexer.accept(Lexer.KEYWORD, "IN"))
    {
      lexer.expect(Lexer.OP, "(");
      // IN lists take only string literals, which are copied with their quotes and rejoined with
      // ", ".
      StringBuffer list = new StringBuffer(lexer.expect(Lexer.STRING, null));
      while (lexer.accept(Lexer.OP, ","))
        list.append(", ").append(lexer.expect(Lexer.STRING, null));
      lexer.expect(Lexer.OP, ")");
      return left + " " + neg + "IN (" + list + ")";
    }
    if (lexer.accept(Lexer.KEYWORD, "LIKE"))
    {
      String like = left + " " + neg + "LIKE " + lexer.expect(Lexer.STRING, null);
      if (lexer.accept(Lexer.KEYWORD, "ESCAPE"))
        like = like + " ESCAPE " + lexer.expect(Lexer.STRING, null);
      return like;
    }
    if (not)
      throw lexer.error("BETWEEN, IN or LIKE");
    if (lexer.accept(Lexer.KEYWORD, "IS"))
    {
      String isnot = lexer.accept(Lexer.KEYWORD, "NOT") ? "NOT " : "";
      lexer.expect(Lexer.KEYWORD, "NULL");
      return left + " IS " + isnot + "NULL";
    }
    // The operator is copied as written, for example <>. An operand with no operator is compared
    // with 1, the rule's TRUE.
    if (lexer.peekComparison())
    {
      String op = lexer.next().text;
      return left + " " + op + " " + sum();
    }
    // a boolean property or literal on its own
    return left + " = 1";
  }

  private String sum() throws ParseException
  {
    String e = term();
    while (lexer.peek(Lexer.OP, "+") || lexer.peek(Lexer.OP, "-"))
      e = e + " " + lexer.next().text + " " + term();
    return e;
  }

  private String term() throws ParseException
  {
    String e = unary();
    while (lexer.peek(Lexer.OP, "*") || lexer.peek(Lexer.OP, "/"))
      e = e + " " + lexer.next().text + " " + unary();
    return e;
  }

  private String unary() throws ParseException
  {
    // Signs stack recursively, so - -3 becomes "- - 3".
    if (lexer.peek(Lexer.OP, "+") || lexer.peek(Lexer.OP, "-"))
      return lexer.next().text + " " + unary();
    return primary();
  }

  private String primary() throws ParseException
  {
    // The token is consumed before it is examined, so the error below reports that token's own
    // column.
    Lexer.Token t = lexer.next();
    switch (t.kind)
    {
      case Lexer.OP:
        if (t.text.equals("("))
        {
          String e = sum();
          lexer.expect(Lexer.OP, ")");
          return "(" + e + ")";
        }
        break;
      case Lexer.NUMBER:
      case Lexer.STRING:
        return t.text;
      case Lexer.KEYWORD:
        // Booleans become 1 and 0, matching the = 1 that condition appends to lone operands.
        if (t.text.equals("TRUE"))
          return "1";
        if (t.text.equals("FALSE"))
          return "0";
        break;
      case Lexer.IDENT:
        return identifier(t.text);
    }
    throw lexer.error(t, "an operand");
  }

  // the database's name of a message field
  private String identifier(String name)
  {
    // For other ADT payloads every name, JMS header names included, becomes an attribute path; for
    // example, price gives tab.user_data.price.
    if (dest_pload_type == 2)
      return "tab.user_data." + name;
    // Compliant mode flips the scale: JMSPriority = 9 gives (9 - priority) = 9, which holds when
    // the database priority is 0.
    if (name.equals("JMSPriority"))
      return compliant ? "(9 - priority)" : "priority";
    if (name.equals("JMSCorrelationID"))
      return "corrid";
    if (name.equals("JMSMessageID") || name.equals("JMSTimestamp") ||
        name.equals("JMSType") || name.equals("JMSDeliveryMode"))
      return "\"" + name + "\"";
    // Any other name, including an unrecognised JMS-prefixed one, is a user property; for example,
    // color gives jms_property('color').
    return property(name);
  }

  // the rule's name of a user property
  static String property(String name)
  {
    return "jms_property('" + name + "')";
  }

  /**
   * Splits a selector into tokens: identifiers, keywords (upper-cased),
   * string literals (kept with their quotes), numbers (kept without a
   * type suffix) and operators. An unknown character or an unterminated
   * string raises a TokenMgrError.
   */
  static class Lexer
  {
    static final int EOF = 0, IDENT = 1, KEYWORD = 2, STRING = 3,
                     NUMBER = 4, OP = 5;
    /**
     * The keywords are padded with spaces so that the indexOf test in scan matches whole words
     * only; AN is not found, because " AN " does not occur.
     */
    static final String KEYWORDS =
      " AND OR NOT BETWEEN IN LIKE ESCAPE IS NULL TRUE FALSE ";

    static class Token
    {
      final int kind;
      final String text;
      final int pos;

      Token(int kind, String text, int pos)
      {
        this.kind = kind;
        this.text = text;
        this.pos = pos;
      }
    }

    static class Mark
    {
      /**
       * The lookahead is saved with the position because, once a token is peeked, pos already
       * points past it.
       */
      final int pos;
      final Token current;

      Mark(int pos, Token current)
      {
        this.pos = pos;
        this.current = current;
      }
    }

    private final String in;
    private int pos = 0;
    private Token current;

    Lexer(Reader reader)
    {
      // The whole selector is read into memory so that mark and reset can work on a plain index.
      StringBuffer buf = new StringBuffer();
      char[] chunk = new char[256];
      try
      {
        for (int n; (n = reader.read(chunk)) != -1;)
          buf.append(chunk, 0, n);
      }
      catch (IOException ex)
      {
        throw new TokenMgrError("Cannot read the selector: " + ex);
      }
      in = buf.toString();
    }

    Mark mark()
    {
      return new Mark(pos, current);
    }

    void reset(Mark m)
    {
      pos = m.pos;
      current = m.current;
    }

    Token peekToken()
    {
      // Scanning is lazy, so repeated peeks return the same token without advancing.
      if (current == null)
        current = scan();
      return current;
    }

    Token next()
    {
      Token t = peekToken();
      current = null;
      return t;
    }

    boolean peek(int kind, String text)
    {
      Token t = peekToken();
      // A null text matches any token of that kind.
      return t.kind == kind && (text == null || t.text.equals(text));
    }

    boolean peekComparison()
    {
      Token t = peekToken();
      return t.kind == OP && " = <> < <= > >= ".indexOf(" " + t.text + " ") != -1;
    }

    boolean accept(int kind, String text)
    {
      if (!peek(kind, text))
        return false;
      next();
      return true;
    }

    String expect(int kind, String text) throws ParseException
    {
      // The message names the expected text if one is given, else the kind.
      if (!peek(kind, text))
        throw error(text == null ? kindName(kind) : "\"" + text + "\"");
      return next().text;
    }

    ParseException error(String expected)
    {
      return error(peekToken(), expected);
    }

    ParseException error(Token t, String expected)
    {
      return new ParseException("Encountered \"" + t.text + "\" at column "
                                + (t.pos + 1) + ", expected " + expected);
    }

    private static String kindName(int kind)
    {
      switch (kind)
      {
        case EOF: return "end of selector";
        case IDENT: return "an identifier";
        case STRING: return "a string literal";
        case NUMBER: return "a number";
        default: return "an operator";
      }
    }

    private Token scan()
    {
      while (pos < in.length() && Character.isWhitespace(in.charAt(pos)))
        pos++;
      int start = pos;
      if (pos >= in.length())
        return new Token(EOF, "<EOF>", start);
      char c = in.charAt(pos);
      if (Character.isJavaIdentifierStart(c))
      {
        while (pos < in.length() && Character.isJavaIdentifierPart(in.charAt(pos)))
          pos++;
        String word = in.substring(start, pos);
        // Locale.ROOT keeps the case mapping the same under any default locale, so keywords match
        // regardless of case while identifiers keep theirs.
        String upper = word.toUpperCase(Locale.ROOT);
        if (KEYWORDS.indexOf(" " + upper + " ") != -1)
          return new Token(KEYWORD, upper, start);
        return new Token(IDENT, word, start);
      }
      if (c == '\'')
      {
        pos++;
        while (true)
        {
          if (pos >= in.length())
            throw new TokenMgrError("Unterminated string literal at column "
                                    + (start + 1));
          // A quote ends the literal unless another quote follows at once; that doubled pair stays
          // inside, so 'it''s' is one token with its text unchanged.
          if (in.charAt(pos++) == '\'')
          {
            if (pos < in.length() && in.charAt(pos) == '\'')
              pos++;
            else
              break;
          }
        }
        return new Token(STRING, in.substring(start, pos), start);
      }
      // A number starts with a digit, or with a '.' followed by a digit; a lone '.' is an
      // unexpected character.
      if (Character.isDigit(c) || (c == '.' && pos + 1 < in.length()
                                   && Character.isDigit(in.charAt(pos + 1))))
      {
        // Digits and dots are taken together, so extra dots are caught by parseDouble; 1.2.3
        // raises Invalid number.
        while (pos < in.length() && (Character.isDigit(in.charAt(pos))
                                     || in.charAt(pos) == '.'))
          pos++;
        // The exponent and its sign are optional; "1e" with no digits also fails in parseDouble.
        if (pos < in.length() && "eE".indexOf(in.charAt(pos)) != -1)
        {
          pos++;
          if (pos < in.length() && "+-".indexOf(in.charAt(pos)) != -1)
            pos++;
          while (pos < in.length() && Character.isDigit(in.charAt(pos)))
            pos++;
        }
        // The text is cut before any type suffix, which is then skipped, so 10L yields the number
        // 10.
        String number = in.substring(start, pos);
        if (pos < in.length() && "lLfFdD".indexOf(in.charAt(pos)) != -1)
          pos++;
        try
        {
          Double.parseDouble(number);
        }
        catch (NumberFormatException ex)
        {
          throw new TokenMgrError("Invalid number " + number + " at column "
                                  + (start + 1));
        }
        return new Token(NUMBER, number, start);
      }
      // Two-character operators are checked first so that <= is not split into < and =.
      if (in.startsWith("<>", pos) || in.startsWith("<=", pos)
          || in.startsWith(">=", pos))
      {
        pos += 2;
        return new Token(OP, in.substring(start, pos), start);
      }
      if ("=<>+-*/(),;".indexOf(c) != -1)
      {
        pos++;
        return new Token(OP, String.valueOf(c), start);
      }
      throw new TokenMgrError("Lexical error at column " + (start + 1)
                              + ": unexpected character '" + c + "'");
    }
  }
}
