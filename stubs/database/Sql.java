// Stand-in for the database (a server that cannot be had here): its SQL reader, i.e. tokens, expressions and conditions (comparisons,
// AND/OR/NOT, LIKE with ESCAPE, IN, BETWEEN, IS [NOT] NULL, arithmetic, literals, bind markers), identifiers over a row, and SELECT.
package database;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import oracle.sql.ANYDATA;
import oracle.sql.STRUCT;

public final class Sql
{
  /**
   * Hook for identifiers and functions that the plain rules do not know (the JMS selector's output language, media
   * functions...): return NONE for names the resolver does not serve. The row holds lower-case column names (also
   * qualified by table name or alias); a message row also holds its Queues.Message under "$message".
   */
  public interface Resolver
  {
    Object NONE = new Object();

    default Object identifier(Map<String, Object> row, String name) throws SQLException
    {
      return NONE;
    }

    default Object function(Map<String, Object> row, String name, Object[] args) throws SQLException
    {
      return NONE;
    }
  }

  /** An expression: evaluated over a row with the statement's bind values (binds[i] is marker i, 1-based). */
  public interface Expr
  {
    Object eval(Map<String, Object> row, Object[] binds) throws SQLException;
  }

  /** One token: kind 'i' identifier (text lower-cased unless quoted), 's' string, 'n' number, '?' bind marker, 'o' operator. */
  static final class Token
  {
    final char kind;
    final String text;
    final int marker;

    Token(char kind, String text, int marker)
    {
      this.kind = kind;
      this.text = text;
      this.marker = marker;
    }

    boolean is(String s)
    {
      return (kind == 'i' || kind == 'o') && text.equals(s);
    }

    public String toString()
    {
      return kind == 's' ? "'" + text + "'" : kind == '?' ? "?" : text;
    }
  }

  private static final List<Resolver> RESOLVERS = new CopyOnWriteArrayList<>();
  private static final List<String> KEYWORDS = Arrays.asList("and", "or", "not", "like", "escape", "in", "between", "is",
    "from", "where", "as", "select", "end");

  private Sql()
  {
  }

  public static void addResolver(Resolver resolver)
  {
    RESOLVERS.add(resolver);
  }

  /** The tokens of a statement; bind markers (? or :name) are numbered 1, 2, ... in order. */
  static List<Token> tokens(String text) throws SQLException
  {
    List<Token> out = new ArrayList<>();
    int markers = 0;
    for (int i = 0; i < text.length();)
    {
      char c = text.charAt(i);
      int j = i + 1;
      if (Character.isWhitespace(c))
      {
        i++;
        continue;
      }
      if (c == '-' && text.startsWith("--", i))
      {
        j = text.indexOf('\n', i);
        i = j < 0 ? text.length() : j;
        continue;
      }
      if (Character.isLetter(c) || c == '_' || c == '$')
      {
        while (j < text.length() && (Character.isLetterOrDigit(text.charAt(j)) || "_$#".indexOf(text.charAt(j)) >= 0))
          j++;
        out.add(new Token('i', text.substring(i, j).toLowerCase(), 0));
      }
      else if (c == '"')
      {
        j = text.indexOf('"', i + 1);
        if (j < 0)
          throw error(972, "identifier is missing its closing quote: " + text);
        out.add(new Token('i', text.substring(i + 1, j++), 0));
      }
      else if (Character.isDigit(c) || c == '.' && j < text.length() && Character.isDigit(text.charAt(j)))
      {
        // Exponent notation such as 1E3, which Oracle reads as one number, is taken here as the
        // number 1 followed by the identifier e3.
        while (j < text.length() && (Character.isDigit(text.charAt(j)) || text.charAt(j) == '.'))
          j++;
        out.add(new Token('n', text.substring(i, j), 0));
      }
      else if (c == '\'')
      {
        StringBuilder s = new StringBuilder();
        for (;; j++)
        {
          if (j >= text.length())
            throw error(1756, "quoted string not properly terminated");
          if (text.charAt(j) == '\'' && !text.startsWith("''", j))
            break;
          s.append(text.charAt(j));
          if (text.charAt(j) == '\'')
            j++;
        }
        out.add(new Token('s', s.toString(), 0));
        j++;
      }
      else if (c == '?' || c == ':' && j < text.length() && Character.isLetterOrDigit(text.charAt(j)))
      {
        while (c == ':' && j < text.length() && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_'))
          j++;
        out.add(new Token('?', text.substring(i, j), ++markers));
      }
      else
      {
        for (String op : new String[] {"<>", "!=", "^=", "<=", ">=", "||", ":=", "=>"})
          if (text.startsWith(op, i))
            j = i + 2;
        out.add(new Token('o', text.substring(i, j), 0));
      }
      i = j;
    }
    return out;
  }

  /** A condition or expression: the whole text. */
  public static Expr expression(String text) throws SQLException
  {
    return expression(tokens(text));
  }

  static Expr expression(List<Token> tokens) throws SQLException
  {
    Parser p = new Parser(tokens);
    Expr e = p.or();
    if (p.pos < tokens.size())
      throw p.unexpected();
    return e;
  }

  /** True when the condition is TRUE for the row (FALSE and UNKNOWN are not). */
  public static boolean test(Expr condition, Map<String, Object> row, Object[] binds) throws SQLException
  {
    return Boolean.TRUE.equals(condition.eval(row, binds));
  }

  /** Runs "select expr [[as] label], ... from table [alias], ... [where condition]" over the database's tables. */
  static Rows select(Session session, String text, Object[] binds) throws SQLException
  {
    Parser p = new Parser(tokens(text));
    p.expect("select");
    List<Expr> items = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    do
    {
      int start = p.pos;
      items.add(p.or());
      String label = p.label();
      // Labels come out lower-case, and an unlabelled item that does not end in an identifier is
      // called expr1, expr2 and so on; Oracle upper-cases unquoted labels and names such a column
      // by its expression text.
      labels.add(label != null ? label : p.tokens.get(p.pos - 1).kind == 'i' ? p.tokens.get(p.pos - 1).text
        : "expr" + (labels.size() + 1));
      if (start == p.pos)
        throw p.unexpected();
    }
    while (p.accept(","));
    p.expect("from");
    List<String> tables = new ArrayList<>();
    List<String> aliases = new ArrayList<>();
    do
    {
      String table = p.name();
      tables.add(table);
      String alias = p.label();
      aliases.add(alias != null ? alias : table);
    }
    while (p.accept(","));
    Expr where = p.accept("where") ? p.or() : null;
    // Anything after the FROM list or WHERE condition, such as ORDER BY or GROUP BY, is refused
    // with ORA-00900 here, though Oracle accepts those clauses.
    if (p.pos < p.tokens.size())
      throw p.unexpected();

    List<Map<String, Object>> joined = new ArrayList<>();
    joined.add(new LinkedHashMap<>());
    for (int t = 0; t < tables.size(); t++)
    {
      List<Map<String, Object>> next = new ArrayList<>();
      for (Map<String, Object> left : joined)
        for (Map<String, Object> right : session.db.table(session, tables.get(t)))
        {
          Map<String, Object> row = new LinkedHashMap<>(left);
          for (Map.Entry<String, Object> col : right.entrySet())
          {
            if (col.getKey().indexOf('.') >= 0 || col.getKey().startsWith("$"))
            {
              row.putIfAbsent(col.getKey(), col.getValue());
              continue;
            }
            row.put(aliases.get(t) + "." + col.getKey(), col.getValue());
            row.put(tables.get(t) + "." + col.getKey(), col.getValue());
            row.putIfAbsent(col.getKey(), col.getValue());
          }
          next.add(row);
        }
      joined = next;
    }
    List<Object[]> rows = new ArrayList<>();
    for (Map<String, Object> row : joined)
      if (where == null || test(where, row, binds))
      {
        Object[] values = new Object[items.size()];
        for (int i = 0; i < values.length; i++)
          values[i] = items.get(i).eval(row, binds);
        rows.add(values);
      }
    return new Rows(labels.toArray(new String[0]), rows);
  }

  /** The value of a dotted name in the row: the longest name the row holds, then attributes of objects; else the resolvers. */
  static Object identifier(Map<String, Object> row, String name) throws SQLException
  {
    String[] parts = name.split("\\.");
    for (int n = parts.length; n > 0; n--)
    {
      String key = String.join(".", Arrays.copyOf(parts, n));
      if (row.containsKey(key))
      {
        Object v = row.get(key);
        for (int i = n; i < parts.length; i++)
          v = attribute(v, parts[i], name);
        return v;
      }
    }
    for (Resolver r : RESOLVERS)
    {
      Object v = r.identifier(row, name);
      if (v != Resolver.NONE)
        return v;
    }
    throw error(904, "\"" + name.toUpperCase() + "\": invalid identifier");
  }

  private static Object attribute(Object v, String attribute, String name) throws SQLException
  {
    if (v instanceof ANYDATA)
      v = ((ANYDATA) v).accessDatum();
    if (v == null)
      return null;
    List<String> names = v instanceof STRUCT ? Database.get().catalog.attributes(((STRUCT) v).getSQLTypeName()) : null;
    int i = names == null ? -1 : names.indexOf(attribute.toUpperCase());
    if (i < 0)
      throw error(904, "\"" + name.toUpperCase() + "\": invalid identifier");
    Object[] values = ((STRUCT) v).getAttributes();
    return i < values.length ? values[i] : null;
  }

  static SQLException error(int code, String text)
  {
    return new SQLException(String.format("ORA-%05d: %s", code, text), code == 1013 ? "72000" : "42000", code);
  }

  /** Compares two non-null values: as numbers when either is a number, as times, as byte strings, else as strings. */
  static int compare(Object a, Object b) throws SQLException
  {
    if (a instanceof Number || b instanceof Number)
      return Values.decimal(a).compareTo(Values.decimal(b));
    if (a instanceof java.util.Date && b instanceof java.util.Date)
      return ((java.util.Date) a).compareTo((java.util.Date) b);
    if (a instanceof byte[] && b instanceof byte[])
      return Arrays.compare((byte[]) a, (byte[]) b);
    return ((String) Values.to(a, String.class)).compareTo((String) Values.to(b, String.class));
  }

  /** LIKE: % any run, _ any one character, the escape character takes the next one literally. */
  static boolean like(String value, String pattern, String escape) throws SQLException
  {
    StringBuilder regex = new StringBuilder();
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      // An ESCAPE value that is not exactly one character long is ignored here, and the pattern is
      // read with no escape character; Oracle rejects such a value with ORA-01425.
      if (escape != null && escape.length() == 1 && c == escape.charAt(0))
      {
        if (++i >= pattern.length())
          throw error(1424, "missing or illegal character following the escape character");
        regex.append(Pattern.quote(String.valueOf(pattern.charAt(i))));
      }
      else
        regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
    }
    return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(value).matches();
  }

  private static final class Parser
  {
    final List<Token> tokens;
    int pos;

    Parser(List<Token> tokens)
    {
      this.tokens = tokens;
    }

    boolean accept(String s)
    {
      if (pos < tokens.size() && tokens.get(pos).is(s))
      {
        pos++;
        return true;
      }
      return false;
    }

    void expect(String s) throws SQLException
    {
      if (!accept(s))
        throw unexpected();
    }

    SQLException unexpected()
    {
      return error(900, "invalid SQL near " + (pos < tokens.size() ? "'" + tokens.get(pos) + "'" : "the end")
        + " in: " + tokens.toString().replace(",", ""));
    }

    boolean identifier()
    {
      return pos < tokens.size() && tokens.get(pos).kind == 'i' && !KEYWORDS.contains(tokens.get(pos).text);
    }

    /** A dotted name. */
    String name() throws SQLException
    {
      if (!identifier())
        throw unexpected();
      StringBuilder b = new StringBuilder(tokens.get(pos++).text);
      while (accept("."))
      {
        if (pos >= tokens.size() || tokens.get(pos).kind != 'i')
          throw unexpected();
        b.append('.').append(tokens.get(pos++).text);
      }
      return b.toString();
    }

    /** An optional "[as] label". */
    String label() throws SQLException
    {
      if (accept("as"))
        return name();
      return identifier() ? tokens.get(pos++).text : null;
    }

    Expr or() throws SQLException
    {
      Expr left = and();
      while (accept("or"))
      {
        Expr a = left, b = and();
        left = (row, binds) -> {
          Object x = a.eval(row, binds);
          if (Boolean.TRUE.equals(x))
            return true;
          Object y = b.eval(row, binds);
          return Boolean.TRUE.equals(y) ? Boolean.TRUE : x == null || y == null ? null : Boolean.FALSE;
        };
      }
      return left;
    }

    Expr and() throws SQLException
    {
      Expr left = not();
      while (accept("and"))
      {
        Expr a = left, b = not();
        left = (row, binds) -> {
          Object x = a.eval(row, binds);
          if (Boolean.FALSE.equals(x))
            return false;
          Object y = b.eval(row, binds);
          return Boolean.FALSE.equals(y) ? Boolean.FALSE : x == null || y == null ? null : Boolean.TRUE;
        };
      }
      return left;
    }

    Expr not() throws SQLException
    {
      if (accept("not"))
      {
        Expr e = not();
        return (row, binds) -> {
          Object v = e.eval(row, binds);
          return v == null ? null : !(Boolean) v;
        };
      }
      return predicate();
    }

    Expr predicate() throws SQLException
    {
      Expr left = additive();
      for (String op : new String[] {"=", "<>", "!=", "^=", "<=", ">=", "<", ">"})
        if (accept(op))
        {
          Expr right = additive();
          return (row, binds) -> {
            Object a = left.eval(row, binds), b = right.eval(row, binds);
            if (a == null || b == null)
              return null;
            int c = compare(a, b);
            return op.equals("=") ? c == 0 : op.equals("<") ? c < 0 : op.equals(">") ? c > 0
              : op.equals("<=") ? c <= 0 : op.equals(">=") ? c >= 0 : c != 0;
          };
        }
      if (accept("is"))
      {
        boolean negated = accept("not");
        expect("null");
        return (row, binds) -> (left.eval(row, binds) == null) != negated;
      }
      boolean negated = accept("not");
      Expr test;
      if (accept("like"))
      {
        Expr pattern = additive();
        Expr escape = accept("escape") ? additive() : null;
        test = (row, binds) -> {
          Object v = left.eval(row, binds), p = pattern.eval(row, binds);
          Object e = escape == null ? null : escape.eval(row, binds);
          return v == null || p == null ? null
            : like((String) Values.to(v, String.class), (String) Values.to(p, String.class), (String) Values.to(e, String.class));
        };
      }
      else if (accept("in"))
      {
        expect("(");
        List<Expr> list = new ArrayList<>();
        do
          list.add(additive());
        while (accept(","));
        expect(")");
        test = (row, binds) -> {
          Object v = left.eval(row, binds);
          Boolean result = v == null ? null : Boolean.FALSE;
          for (Expr e : list)
          {
            Object x = e.eval(row, binds);
            if (x == null || v == null)
              result = null;
            else if (compare(v, x) == 0)
              return true;
          }
          return result;
        };
      }
      else if (accept("between"))
      {
        Expr low = additive();
        expect("and");
        Expr high = additive();
        test = (row, binds) -> {
          Object v = left.eval(row, binds), lo = low.eval(row, binds), hi = high.eval(row, binds);
          return v == null || lo == null || hi == null ? null : compare(v, lo) >= 0 && compare(v, hi) <= 0;
        };
      }
      else if (negated)
        throw unexpected();
      else
        return left;
      return negated ? (row, binds) -> {
        Object v = test.eval(row, binds);
        return v == null ? null : !(Boolean) v;
      } : test;
    }

    Expr additive() throws SQLException
    {
      Expr left = multiplicative();
      for (;;)
      {
        String op = accept("+") ? "+" : accept("-") ? "-" : accept("||") ? "||" : null;
        if (op == null)
          return left;
        Expr a = left, b = multiplicative();
        left = op.equals("||") ? (row, binds) -> {
          Object x = a.eval(row, binds), y = b.eval(row, binds);
          // When both sides are null this gives the empty string, where Oracle's concatenation
          // gives NULL.
          return (x == null ? "" : Values.to(x, String.class)) + "" + (y == null ? "" : Values.to(y, String.class));
        } : arithmetic(a, b, op);
      }
    }

    Expr multiplicative() throws SQLException
    {
      Expr left = unary();
      for (;;)
      {
        String op = accept("*") ? "*" : accept("/") ? "/" : null;
        if (op == null)
          return left;
        left = arithmetic(left, unary(), op);
      }
    }

    Expr arithmetic(Expr a, Expr b, String op)
    {
      return (row, binds) -> {
        Object x = a.eval(row, binds), y = b.eval(row, binds);
        if (x == null || y == null)
          return null;
        BigDecimal p = Values.decimal(x), q = Values.decimal(y);
        if (op.equals("/") && q.signum() == 0)
          throw error(1476, "divisor is equal to zero");
        // Quotients are rounded to 16 significant digits (DECIMAL64), fewer than the 38 that
        // Oracle's NUMBER keeps.
        return op.equals("+") ? p.add(q) : op.equals("-") ? p.subtract(q) : op.equals("*") ? p.multiply(q)
          : p.divide(q, MathContext.DECIMAL64);
      };
    }

    Expr unary() throws SQLException
    {
      if (accept("-"))
      {
        Expr e = unary();
        return (row, binds) -> {
          Object v = e.eval(row, binds);
          return v == null ? null : Values.decimal(v).negate();
        };
      }
      accept("+");
      return primary();
    }

    Expr primary() throws SQLException
    {
      if (pos >= tokens.size())
        throw unexpected();
      Token t = tokens.get(pos);
      if (t.kind == 'n' || t.kind == 's')
      {
        pos++;
        // The literal '' stays a non-null empty string here, so '' IS NULL is false and
        // comparisons with it are not UNKNOWN; Oracle treats '' as NULL.
        Object v = t.kind == 'n' ? new BigDecimal(t.text) : t.text;
        return (row, binds) -> v;
      }
      if (t.kind == '?')
      {
        pos++;
        return (row, binds) -> binds != null && t.marker < binds.length ? binds[t.marker] : null;
      }
      if (accept("("))
      {
        Expr e = or();
        expect(")");
        return e;
      }
      if (accept("null"))
        return (row, binds) -> null;
      if (accept("true") || accept("false"))
      {
        Boolean v = tokens.get(pos - 1).text.equals("true");
        return (row, binds) -> v;
      }
      String name = name();
      if (!accept("("))
        return (row, binds) -> Sql.identifier(row, name);
      List<Expr> args = new ArrayList<>();
      if (!accept(")"))
      {
        do
          args.add(or());
        while (accept(","));
        expect(")");
      }
      return (row, binds) -> {
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++)
          values[i] = args.get(i).eval(row, binds);
        for (Resolver r : RESOLVERS)
        {
          Object v = r.function(row, name, values);
          if (v != Resolver.NONE)
            return v;
        }
        throw error(904, "\"" + name.toUpperCase() + "\": invalid identifier");
      };
    }
  }
}
