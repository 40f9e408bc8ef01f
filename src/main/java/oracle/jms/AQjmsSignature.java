/*
 * Maps the database object type SYS.AQ$_SIG_PROP to Java through the Oracle JDBC custom type
 * interfaces. One shared instance serves as the factory: create wraps a fetched STRUCT in a new
 * object, and toDatum turns the held attributes back into a STRUCT of that type for the given
 * connection.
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
 * The signature of a message (SYS.AQ$_SIG_PROP): the signature bytes and
 * the canonicalization, digest and signature algorithms that made them.
 */
public class AQjmsSignature implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.AQ$_SIG_PROP";
  /**
   * 2002 is the java.sql.Types code for STRUCT.
   */
  public static final int _SQL_TYPECODE = 2002;

  /**
   * Attribute types in struct order, as java.sql.Types codes: -2 (BINARY) for the signature bytes,
   * then 12 (VARCHAR) for each of the three algorithm names.
   */
  static int[] _sqlType =  { -2,12,12,12 };
  static ORADataFactory[] _factory = new ORADataFactory[4];

  public static ORADataFactory getFactory()
  {
    return _AQjmsSignatureFactory;
  }

  MutableStruct _struct;

  static final AQjmsSignature _AQjmsSignatureFactory = new AQjmsSignature();

  public AQjmsSignature()
  {
    _struct = new MutableStruct(new Object[4], _sqlType, _factory);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A SQL NULL object gives null rather than an empty wrapper.
    if (d == null) return null;
    AQjmsSignature o = new AQjmsSignature();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }
}
