// Stand-in for the shared library's sort comparator: orders two objects.
package oracle.bali.share.sort;

public interface Comparator
{
    /** Less than 0, 0 or greater than 0 as o1 sorts before, with or after o2. */
    int compare(Object o1, Object o2);
}
