// Stand-in for the cluster library: no clusterware here, so node names come only from a system property.
package oracle.ops.mgmt.cluster;

public class ClusterInfo
{
    /** System property with the cluster's node names, comma-separated. */
    public static final String NODES_PROPERTY = "oracle.ops.mgmt.cluster.nodes";

    /** crsHome: the cluster home found in the inventory, or null. */
    public ClusterInfo(String crsHome)
    {
    }

    /** The node names; throws when no cluster is configured. */
    public String[] getNodeNames() throws ClusterInfoException
    {
        String nodes = System.getProperty(NODES_PROPERTY, "").trim();
        if (nodes.length() == 0)
        {
            throw new ClusterInfoException("No cluster is configured on this host (set " + NODES_PROPERTY + ").");
        }
        return nodes.split("\\s*,\\s*");
    }
}
