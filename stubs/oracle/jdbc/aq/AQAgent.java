// Stand-in for the database client's queue agent: name, address and protocol of a sender or recipient.
package oracle.jdbc.aq;

public class AQAgent
{
  private String name;
  private String address;
  private int protocol;

  AQAgent()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getAddress()
  {
    return address;
  }

  public void setAddress(String address)
  {
    this.address = address;
  }

  public int getProtocol()
  {
    return protocol;
  }

  public void setProtocol(int protocol)
  {
    this.protocol = protocol;
  }
}
