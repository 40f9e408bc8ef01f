package oracle.AQ;

/**
 * An agent: the name, address and protocol of a sender, recipient or
 * subscriber of messages.
 */
public class AQAgent
{
  private String name;
  private String address;
  private int    protocol;

  public AQAgent (String a_name, String a_address, int a_protocol)
  {
    name = a_name;
    address = a_address;
    protocol = a_protocol;
  }

  public String getName()
  {
    return name;
  }

  public String getAddress()
  {
    return address;
  }

  public int getProtocol()
  {
    return protocol;
  }

  public String toString()
  {
    return "[AQAgent] name: " + name + ", address: " + address +
           ", protocol: " + protocol;
  }
}
