/*
 * Maps the agent type's three attributes to fields for JDBC's SQLData conversion. The attributes
 * are read and written in sequence, so readSQL and writeSQL must both keep the order name,
 * address, protocol.
 */
package oracle.AQ;

import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * The database's agent type SYS.AQ$_AGENT (name, address, protocol) as
 * SQLData, for the type map of a connection.
 */
public class AQOracleAgent implements SQLData
{
  String name;
  String address;
  int    protocol;

  public AQOracleAgent()
  {
  }

  public AQOracleAgent (String a_name, String a_address, int a_protocol)
  {
    name = a_name;
    address = a_address;
    protocol = a_protocol;
  }

  public String getSQLTypeName() throws SQLException
  {
    return "SYS.AQ$_AGENT";
  }

  /**
   * type_name is not used; the attributes are read in their declared order.
   */
  public void readSQL (SQLInput stream, String type_name) throws SQLException
  {
    name = stream.readString();
    address = stream.readString();
    protocol = stream.readInt();
  }

  public void writeSQL (SQLOutput stream) throws SQLException
  {
    stream.writeString (name);
    stream.writeString (address);
    stream.writeInt (protocol);
  }
}
