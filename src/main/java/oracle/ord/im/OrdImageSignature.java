/*
 * Wraps the database image-signature object type. generateSignature runs the server's generator
 * against an image and adopts the returned struct. The static evaluateScore and isSimilar send two
 * signatures plus a parameter string through anonymous PL/SQL blocks on the first signature's
 * connection, and each reads back one scalar. Attribute access, connection handling and STRUCT
 * mapping come from OrdImageSignatureBase. The static factories here let the JDBC driver build
 * OrdImageSignature instances when it reads the type.
 */
package oracle.ord.im;

import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;

/**
 * Java wrapper class for the ordsys.ordimagesignature object type.
 *
 * @see OrdImage
 * @see oracle.ord.im.OrdImage
 */

public class OrdImageSignature extends OrdImageSignatureBase
{

  /**
   * Get the signature of this OrdImageSignature object
   *
   * @return BLOB containing signature
   * @exception java.sql.SQLException
   */
  BLOB getSignature() throws SQLException {
    return super.get_Signature();
  }

  /**
   * Set the signature of this OrdImageSignature object
   *
   * @param signature
   * @exception java.sql.SQLException
   */
  void setSignature(BLOB signature) throws SQLException {
    super.set_Signature(signature);
  }


  /**
   * Generate the signature for image.
   *
   * @param image target OrdImage object
   * @exception java.sql.SQLException
   */
  public void generateSignature( OrdImage image) throws SQLException {
    // The base call binds this object and the image and returns a new signature object. Only its
    // struct is kept, so this instance keeps its own connection and data source while its
    // signature attribute now holds the generated value.
    this._struct = super._generateSignature(image)._struct;
  }


  /**
   * Evaluate the similarity between two image signatures.
   *
   * @param sig1
   * @param sig2
   * @param param
   * @return float score
   * @exception java.sql.SQLException
   */
  public static float evaluateScore(OrdImageSignature sig1,
                                    OrdImageSignature sig2,
                                    String param) throws SQLException {

    // Anonymous PL/SQL block to call the function evaluateScore.
    String funcSql = "BEGIN "
        + " ? := ordsys.ordimagesignature.evaluateScore(?, ?, ?); END; ";
    // Bind position 1 is the function's return value, so the three inputs take positions 2, 3 and
    // 4; bindIndex ends at 5.
    int bindIndex = 2;
    // Only sig1's connection is used; sig2 is sent as an object bind on that same connection, so
    // sig1 must have a connection or a data source.
    OracleCallableStatement cstmt =
        (OracleCallableStatement)sig1.getConnection().prepareCall(funcSql);
    try {
    cstmt.setObject(bindIndex++, sig1);
    cstmt.setObject(bindIndex++, sig2);
    cstmt.setString(bindIndex++, param);
    cstmt.registerOutParameter(1, Types.FLOAT);
    cstmt.execute();
    // The score is read before close because the output parameter cannot be fetched once the
    // statement is closed.
    return cstmt.getFloat(1);
    } finally {
      cstmt.close();
    }
  }


  /**
   * Determine if the images associated with two signatures are similar.
   *
   * @param sig1
   * @param sig2
   * @param param
   * @param threshold
   * @return 1 for true, 0 for false
   * @exception java.sql.SQLException
   */
  public static int isSimilar(OrdImageSignature sig1,
                                    OrdImageSignature sig2,
                                    String param,
                                    float threshold) throws SQLException {

      // Anonymous PL/SQL block to call the function isSimilar.
      String funcSql = "BEGIN "
          + " ? := ordsys.ordimagesignature.isSimilar(?, ?, ?, ?); END; ";
      // Position 1 holds the integer result; sig1, sig2, param and threshold fill positions 2 to 5
      // in that order.
      int bindIndex = 2;
      OracleCallableStatement cstmt
          = (OracleCallableStatement)sig1.getConnection().prepareCall(funcSql);
      try {
      cstmt.setObject(bindIndex++, sig1);
      cstmt.setObject(bindIndex++, sig2);
      cstmt.setString(bindIndex++, param);
      cstmt.setFloat(bindIndex++, threshold);
      cstmt.registerOutParameter(1, Types.INTEGER);
      cstmt.execute();
      return cstmt.getInt(1);
      } finally {
        cstmt.close();
      }
    }

/* The following code is required in order to map the ordsys.ordimagesignature
 * object type; these methods should not be changed.
 */

  // class data
  static final OrdImageSignature _OrdImageSignatureFactory
      = new OrdImageSignature();

  public static ORADataFactory getORADataFactory()
  {
    // Returns a shared prototype. The driver calls its create method, which builds a fresh
    // OrdImageSignature from each STRUCT, so the prototype itself is never filled.
    return _OrdImageSignatureFactory;
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdImageSignatureCustomDatumFactory;
  }

  protected static final CustomDatumFactory
  _OrdImageSignatureCustomDatumFactory
   = new CustomDatumFactory() {
    public CustomDatum create(Datum d, int sqlType) throws SQLException {
      // Adapts the older CustomDatum interface by delegating to the ORAData factory; the cast
      // holds because the base class implements CustomDatum.
      return (CustomDatum)
               OrdImageSignature.getORADataFactory().create(d, sqlType);
    }
  };

  public boolean isConnectionNull() throws SQLException
  {
    // True only when no connection is cached and no data source is set. When a data source is set,
    // this call opens and caches a connection as a side effect.
    return this.getConnection() == null;
  }
}
