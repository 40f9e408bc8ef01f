// Stand-in for the database (a server that cannot be had here): the one in-memory database of this JVM, reached through
// jdbc:oracle:thin:@... and jdbc:oracle:oci8:@... URLs (host, port and SID are names only; nothing goes on the network).
package database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.XAConnection;

public final class Database
{
  private static final Pattern URL = Pattern.compile("jdbc:oracle:(?:thin|oci8|oci):(?:([^/@]+)(?:/([^@]*))?)?@.*");
  private static final Map<String, Routine> ROUTINES = new ConcurrentHashMap<>();
  private static final Map<String, View> VIEWS = new ConcurrentHashMap<>();
  private static final Database INSTANCE = new Database();

  static
  {
    // One line per set of routines: each class registers its routines and views.
    AqRoutines.register();
    JmsRoutines.register();
    MediaRoutines.register();
  }

  public final Catalog catalog = new Catalog();
  public final Queues queues = new Queues(this);

  private Database()
  {
  }

  public static Database get()
  {
    return INSTANCE;
  }

  /** Registers the routine that a PL/SQL block calling name (lower case, e.g. "dbms_aqadm.start_queue") runs. */
  public static void routine(String name, Routine routine)
  {
    ROUTINES.put(name.toLowerCase(), routine);
  }

  static Routine routine(String name)
  {
    return ROUTINES.get(name.toLowerCase());
  }

  /** Registers a table or view (lower-case name) that SELECT reads. */
  public static void view(String name, View view)
  {
    VIEWS.put(name.toLowerCase(), view);
  }

  /** The rows of a table or view: a registered view, else the messages of a queue table. */
  List<Map<String, Object>> table(Session s, String name) throws SQLException
  {
    View v = VIEWS.get(name.toLowerCase());
    if (v != null)
      return v.rows(s);
    Queues.QueueTable t = queues.findTable(s, name);
    if (t == null)
      throw Sql.error(942, "table or view " + name.toUpperCase() + " does not exist");
    return queues.rows(t);
  }

  static boolean accepts(String url)
  {
    return url != null && URL.matcher(url).matches();
  }

  /** A connection for a jdbc:oracle:thin:@... or jdbc:oracle:oci8:@... URL; the user may also stand in the URL (user/password@...). */
  public Connection connect(String url, String user, String password) throws SQLException
  {
    return session(url, user).proxy;
  }

  public XAConnection connectXA(String url, String user, String password) throws SQLException
  {
    return new XaConnection(session(url, user));
  }

  private Session session(String url, String user) throws SQLException
  {
    Matcher m = URL.matcher(url == null ? "" : url);
    if (!m.matches())
      throw new SQLException("Invalid database URL: " + url, "08001", 17067);
    if (user == null || user.isEmpty())
      user = m.group(1);
    if (user == null || user.isEmpty())
      throw Sql.error(1017, "invalid username/password; logon denied");
    return new Session(this, url, user);
  }
}
