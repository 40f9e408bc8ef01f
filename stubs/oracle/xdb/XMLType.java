// Stand-in for the database client's XML value: XML text carried as the database's opaque XML type.
package oracle.xdb;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class XMLType extends OPAQUE implements ORAData
{
  private static final ORADataFactory FACTORY = (d, sqlType) -> d == null ? null : createXML((OPAQUE) d);

  public XMLType(String xml)
  {
    super("SYS.XMLTYPE", xml);
  }

  public static XMLType createXML(OPAQUE value) throws SQLException
  {
    return value instanceof XMLType ? (XMLType) value : new XMLType(String.valueOf(value.getValue()));
  }

  public static ORADataFactory getORADataFactory()
  {
    return FACTORY;
  }

  public Datum toDatum(Connection c)
  {
    return this;
  }
}
