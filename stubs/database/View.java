// Stand-in for the database (a server that cannot be had here): a table or view that SELECT reads, as rows of lower-case column names.
package database;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface View
{
  List<Map<String, Object>> rows(Session session) throws SQLException;
}
