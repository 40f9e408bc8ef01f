// Stand-in for the database client's representation helpers: bytes as a hexadecimal string.
package oracle.jdbc.util;

public class RepConversion
{
  public static String bArray2String(byte[] bytes)
  {
    if (bytes == null)
      return null;
    StringBuilder b = new StringBuilder(bytes.length * 2);
    for (byte x : bytes)
      b.append(Character.toUpperCase(Character.forDigit((x >> 4) & 15, 16)))
       .append(Character.toUpperCase(Character.forDigit(x & 15, 16)));
    return b.toString();
  }
}
