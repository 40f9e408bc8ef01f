// Stand-in for the database client's native connection pool: a data source of the in-memory database.
package oracle.jdbc.pool;

public class OracleOCIConnectionPool extends database.MemoryDataSource
{
}
