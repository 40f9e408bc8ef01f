package oracle.jms;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * The payload of a bytes message (SYS.AQ$_JMS_BYTES_MESSAGE): the same
 * attributes as a stream message's (header, bytes_len, bytes_raw, bytes_lob)
 * under a type of its own.
 */
public class AQjmsBytesMessage_C extends AQjmsStreamMessage_C
{
  public static final String _SQL_NAME = "SYS.AQ$_JMS_BYTES_MESSAGE";

  public static ORADataFactory getFactory()
  {
    return _AQjmsBytesMessage_CFactory;
  }

  static final AQjmsBytesMessage_C _AQjmsBytesMessage_CFactory =
    new AQjmsBytesMessage_C();

  public Datum toDatum(Connection c) throws SQLException
  {
    return _struct.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    AQjmsBytesMessage_C o = new AQjmsBytesMessage_C();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }
}
