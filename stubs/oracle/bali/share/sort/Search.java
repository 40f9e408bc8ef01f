// Stand-in for the shared library's binary search over the first n elements of a sorted array.
package oracle.bali.share.sort;

public class Search
{
    /** The index of an element that compares equal to item, or -1. */
    public static int bSearch(Object item, Object[] array, int n, Comparator comparator)
    {
        int low = 0;
        int high = n - 1;
        while (low <= high)
        {
            int mid = (low + high) >>> 1;
            int result = comparator.compare(item, array[mid]);
            if (result == 0)
            {
                return mid;
            }
            if (result < 0)
            {
                high = mid - 1;
            }
            else
            {
                low = mid + 1;
            }
        }
        return -1;
    }

    /**
     * Inserts item after the elements that do not sort after it, shifting the rest up one place;
     * the array must have room for n + 1 elements. Returns the index it was put at.
     */
    public static int bSearchAndInsert(Object item, Object[] array, int n, Comparator comparator)
    {
        int low = 0;
        int high = n;
        while (low < high)
        {
            int mid = (low + high) >>> 1;
            if (comparator.compare(item, array[mid]) < 0)
            {
                high = mid;
            }
            else
            {
                low = mid + 1;
            }
        }
        System.arraycopy(array, low, array, low + 1, n - low);
        array[low] = item;
        return low;
    }
}
