// Stand-in for the database client's driver-side connection type: the same connection, seen under the older name.
package oracle.jdbc.driver;

public interface OracleConnection extends oracle.jdbc.OracleConnection
{
}
