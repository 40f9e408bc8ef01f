/*
 * Maps an agent to the database object SYS.AQ$_AGENT through a MutableStruct of three attributes:
 * name at index 0, address at 1 and protocol at 2. toDatum turns the struct into a database value,
 * and the shared factory instance's create builds an agent from one. The getters and setters read
 * and write the struct slots directly.
 */
package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * An agent (SYS.AQ$_AGENT): a subscriber, recipient or sender of messages,
 * given by name, address and protocol.
 */
public class AQjmsAgent implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_AGENT";
  public static final int _SQL_TYPECODE = 2002;

  /**
   * These are the java.sql.Types codes of the three attributes: VARCHAR, VARCHAR and INTEGER.
   */
  static int[] _sqlType =  { 12,12,4 };
  static ORADataFactory[] _factory = new ORADataFactory[3];

  public static ORADataFactory getFactory()
  {
    return _AQjmsAgentFactory;
  }

  MutableStruct _struct;

  /**
   * Declared after _sqlType and _factory, so static initialization has both arrays in place when
   * this instance's constructor runs.
   */
  static final AQjmsAgent _AQjmsAgentFactory = new AQjmsAgent();

  public AQjmsAgent()
  {
    _struct = new MutableStruct(new Object[3], _sqlType, _factory);
  }

  public AQjmsAgent(String name, String address, int protocol)
    throws SQLException
  {
    // The no-argument constructor creates the struct before the setters write into it.
    this();
    setName(name);
    setAddress(address);
    setProtocol(protocol);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A null datum gives a null agent.
    if (d == null) return null;
    AQjmsAgent o = new AQjmsAgent();
    // The datum must be a STRUCT, or the cast throws ClassCastException.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  public String getName() throws SQLException
  {
    return (String) _struct.getAttribute(0);
  }

  public void setName(String name) throws SQLException
  {
    _struct.setAttribute(0, name);
  }

  public String getAddress() throws SQLException
  {
    return (String) _struct.getAttribute(1);
  }

  public void setAddress(String address) throws SQLException
  {
    _struct.setAttribute(1, address);
  }

  public int getProtocol() throws SQLException
  {
    Number protocol = (Number) _struct.getAttribute(2);
    // An unset protocol reads as 0, and any Number found is narrowed with intValue.
    return (protocol == null) ? 0 : protocol.intValue();
  }

  public void setProtocol(int protocol) throws SQLException
  {
    _struct.setAttribute(2, Integer.valueOf(protocol));
  }

  public String toString()
  {
    try
    {
      return "AQjmsAgent(" + getName() + ", " + getAddress() + ", "
             + getProtocol() + ")";
    }
    catch (SQLException ex)
    {
      // If an attribute read fails, the text falls back to the bare class name.
      return "AQjmsAgent";
    }
  }
}
