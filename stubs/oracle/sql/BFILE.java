// Stand-in for the database client's external file locator: a directory alias and a file name.
package oracle.sql;

public class BFILE extends Datum
{
  private final String directory;
  private final String name;

  public BFILE(String directory, String name)
  {
    this.directory = directory;
    this.name = name;
  }

  public String getDirAlias()
  {
    return directory;
  }

  public String getName()
  {
    return name;
  }

  public Object toJdbc()
  {
    return this;
  }
}
