// Stand-in for the shared library's sort: orders the first n elements of an array in place.
package oracle.bali.share.sort;

import java.util.Arrays;

public class Sort
{
    public static void qSort(Object[] array, int n, Comparator comparator)
    {
        Arrays.sort(array, 0, n, comparator::compare);
    }
}
