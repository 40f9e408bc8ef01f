/*
 * Moves media content between the client and the BLOB that holds an object's local data: from a
 * file, a stream or a byte array into the BLOB, and from the BLOB into a file or a byte array. The
 * BLOB is written from its first byte and cut to the length written, so content that was there
 * before does not trail the new data.
 */
package oracle.ord.im;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import oracle.sql.BLOB;

class OrdMediaUtil
{

  static boolean loadData(String fileName, BLOB blob)
        throws SQLException, IOException
  {
    InputStream in = new FileInputStream(fileName);
    try {
      return loadDataFromInputStream(in, blob);
    } finally {
      in.close();
    }
  }

  static boolean loadDataFromInputStream(InputStream inputStream, BLOB blob)
        throws SQLException, IOException
  {
    long written;
    OutputStream out = blob.setBinaryStream(1L);
    try {
      written = inputStream.transferTo(out);
    } finally {
      out.close();
    }
    blob.truncate(written);
    return true;
  }

  static boolean loadDataFromByteArray(byte[] byteArray, BLOB blob)
        throws SQLException, IOException
  {
    blob.setBytes(1L, byteArray);
    blob.truncate(byteArray.length);
    return true;
  }

  static boolean getDataInFile(String fileName, BLOB blob)
        throws SQLException, IOException
  {
    InputStream in = blob.getBinaryStream();
    try {
      OutputStream out = new FileOutputStream(fileName);
      try {
        in.transferTo(out);
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
    return true;
  }

  static byte[] getDataInByteArray(BLOB blob)
        throws SQLException, IOException, OutOfMemoryError
  {
    long length = blob.length();
    if (length > Integer.MAX_VALUE)
      throw new OutOfMemoryError("content of " + length + " bytes does not fit a byte array");
    return blob.getBytes(1L, (int)length);
  }

}
