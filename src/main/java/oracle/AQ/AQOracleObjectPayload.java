/*
 * Stores an object payload in one of four fields, chosen by its Java type. Each constructor fills
 * one field. setPayloadData clears all four and then fills the first type that matches.
 * getPayloadData returns the first non-null field in the same order.
 */
package oracle.AQ;

import java.sql.SQLData;

import oracle.sql.CustomDatum;
import oracle.sql.ORAData;
import oracle.sql.STRUCT;

/**
 * The database's implementation of the AQObjectPayload interface: holds the payload
 * in the one of its four forms that it was given.
 */
public class AQOracleObjectPayload implements AQObjectPayload
{
  private CustomDatum cust_data;
  private ORAData     ora_data;
  private SQLData     sql_data;
  private STRUCT      struct_data;

  public AQOracleObjectPayload()
  {
  }

  public AQOracleObjectPayload (CustomDatum data)
  {
    cust_data = data;
  }

  public AQOracleObjectPayload (ORAData data)
  {
    ora_data = data;
  }

  public AQOracleObjectPayload (SQLData data)
  {
    sql_data = data;
  }

  public AQOracleObjectPayload (STRUCT data)
  {
    struct_data = data;
  }

  public CustomDatum getCustomDatum()
  {
    return cust_data;
  }

  public ORAData getORAData()
  {
    return ora_data;
  }

  public SQLData getSqlData()
  {
    return sql_data;
  }

  public STRUCT getStruct()
  {
    return struct_data;
  }

  /**
   * Checked in the order CustomDatum, ORAData, SQLData, STRUCT; with nothing set, it returns null
   * through struct_data.
   */
  public Object getPayloadData()
  {
    if (cust_data != null) return cust_data;
    if (ora_data != null) return ora_data;
    if (sql_data != null) return sql_data;
    return struct_data;
  }

  public void setPayloadData (Object data) throws AQException
  {
    // Cleared first, so a rejected value leaves the payload empty. That includes null, since
    // instanceof is false for null.
    cust_data = null; ora_data = null; sql_data = null; struct_data = null;

    // An object that implements both CustomDatum and ORAData is stored as CustomDatum, because
    // that test comes first.
    if (data instanceof CustomDatum)
      cust_data = (CustomDatum) data;
    else if (data instanceof ORAData)
      ora_data = (ORAData) data;
    else if (data instanceof SQLData)
      sql_data = (SQLData) data;
    else if (data instanceof STRUCT)
      struct_data = (STRUCT) data;
    else
      AQUtil.throwAQEx (129);
  }

  public String toString()
  {
    return "[AQObjectPayload] " + getPayloadData();
  }
}
