// Stand-in for the database client's factory of driver-level queue objects.
package oracle.jdbc.aq;

import java.sql.SQLException;

public class AQFactory
{
  public static AQAgent createAQAgent() throws SQLException
  {
    return new AQAgent();
  }

  public static AQMessageProperties createAQMessageProperties() throws SQLException
  {
    return new AQMessageProperties();
  }

  public static AQMessage createAQMessage(AQMessageProperties properties) throws SQLException
  {
    return new AQMessage(properties);
  }
}
