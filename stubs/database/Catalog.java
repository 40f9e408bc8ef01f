// Stand-in for the database (a server that cannot be had here): its catalogue of object types (attribute names) and collection types (element type).
package database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Catalog
{
  private static final Pattern CREATE = Pattern.compile("(?is)\\s*create\\s+(?:or\\s+replace\\s+)?type\\s+([\\w$#.\"]+)"
    + "\\s+(?:as|is)\\s+(?:object\\s*\\((.*)\\)|(?:table|varray\\s*\\(\\s*\\d+\\s*\\))\\s+of\\s+([\\w$#.\"]+))\\s*;?\\s*");

  private final Map<String, List<String>> objects = new ConcurrentHashMap<>();
  private final Map<String, String> collections = new ConcurrentHashMap<>();

  Catalog()
  {
    defineObject("SYS.AQ$_AGENT", "NAME", "ADDRESS", "PROTOCOL");
    defineCollection("SYS.AQ$_RECIPIENTS", "SYS.AQ$_AGENT");
    defineCollection("SYS.AQ$_SUBSCRIBERS", "SYS.AQ$_AGENT");
  }

  public void defineObject(String type, String... attributes)
  {
    List<String> names = new ArrayList<>();
    for (String a : attributes)
      names.add(a.toUpperCase());
    objects.put(type.toUpperCase(), names);
  }

  public void defineCollection(String type, String elementType)
  {
    collections.put(type.toUpperCase(), elementType.toUpperCase());
  }

  /** The attribute names of an object type, or null for a type the catalogue does not hold. */
  public List<String> attributes(String type)
  {
    return type == null ? null : objects.get(type.toUpperCase());
  }

  /** The element type of a collection type, or null. */
  public String elementType(String type)
  {
    return collections.get(type.toUpperCase());
  }

  /** Runs "create [or replace] type name as object (attr type, ...)" or "... as table of | varray(n) of type". */
  void create(String ddl, String user) throws SQLException
  {
    Matcher m = CREATE.matcher(ddl);
    if (!m.matches())
      throw new SQLException("ORA-00922: missing or invalid option: " + ddl, "42000", 922);
    String name = qualify(m.group(1), user);
    if (m.group(2) == null)
    {
      String element = m.group(3).replace("\"", "").toUpperCase();
      defineCollection(name, objects.containsKey(qualify(element, user)) ? qualify(element, user) : element);
      return;
    }
    List<String> attributes = new ArrayList<>();
    int depth = 0, start = 0;
    String body = m.group(2) + ",";
    for (int i = 0; i < body.length(); i++)
    {
      char c = body.charAt(i);
      depth += c == '(' ? 1 : c == ')' ? -1 : 0;
      if (c == ',' && depth == 0)
      {
        attributes.add(body.substring(start, i).trim().split("\\s+")[0].replace("\"", ""));
        start = i + 1;
      }
    }
    defineObject(name, attributes.toArray(new String[0]));
  }

  static String qualify(String name, String user)
  {
    name = name.replace("\"", "").toUpperCase();
    return name.indexOf('.') >= 0 ? name : user + "." + name;
  }
}
