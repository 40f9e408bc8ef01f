// Stand-in for the database client's callable statement: binds and reads SQL values (objects, collections, LOBs, timestamps).
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.TIMESTAMP;

/**
 * Extends only CallableStatement here, while the database client's own interface also extends its
 * prepared-statement interface, whose extra methods are therefore not available through this type.
 */
public interface OracleCallableStatement extends CallableStatement
{
  void setORAData(int index, ORAData value) throws SQLException;

  void setCustomDatum(int index, CustomDatum value) throws SQLException;

  void setBLOB(int index, BLOB value) throws SQLException;

  void setCLOB(int index, CLOB value) throws SQLException;

  void setBFILE(int index, BFILE value) throws SQLException;

  ORAData getORAData(int index, ORADataFactory factory) throws SQLException;

  CustomDatum getCustomDatum(int index, CustomDatumFactory factory) throws SQLException;

  ARRAY getARRAY(int index) throws SQLException;

  TIMESTAMP getTIMESTAMP(int index) throws SQLException;

  BLOB getBLOB(int index) throws SQLException;

  CLOB getCLOB(int index) throws SQLException;

  BFILE getBFILE(int index) throws SQLException;
}
