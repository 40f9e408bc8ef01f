// Stand-in for the database (a server that cannot be had here): a stored routine, run when a PL/SQL block calls it (see Database.routine).
package database;

import java.sql.SQLException;

public interface Routine
{
  void run(Call call) throws SQLException;
}
