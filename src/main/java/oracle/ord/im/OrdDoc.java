/*
 * Media document type on top of OrdDocBase. It exposes one shared instance as its ORAData factory,
 * and adapts that factory to the older CustomDatumFactory interface.
 */
package oracle.ord.im;

import java.sql.SQLException;

import oracle.sql.CustomDatumFactory;
import oracle.sql.ORADataFactory;

public class OrdDoc extends OrdDocBase
{

  public OrdDoc ()
  {
    super();
  }

  static final OrdDoc _OrdDocFactory = new OrdDoc();

  public static ORADataFactory getORADataFactory()
  {
    return _OrdDocFactory;
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdDocCustomDatumFactory;
  }

  /* CustomDatumFactory */
  protected static final CustomDatumFactory _OrdDocCustomDatumFactory =
    new CustomDatumFactory()
    {
      public oracle.sql.CustomDatum create(oracle.sql.Datum d, int mode)
          throws java.sql.SQLException
      {
        // Delegates to the ORAData factory; the cast succeeds only when the object it creates also
        // implements CustomDatum.
        Object a = (oracle.sql.CustomDatum)OrdDoc.getORADataFactory().create(d, mode);
        return (oracle.sql.CustomDatum)a;
      }
    };

  public boolean isConnectionNull() throws SQLException
  {
    // True exactly when getConnection returns null.
    if (getConnection() == null)
      return true;
    else
      return false;
  }

}
