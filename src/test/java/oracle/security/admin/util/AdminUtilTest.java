/*
 * Checks the admin utility classes: the sorted list and its comparison modes, the string helpers
 * for split points, attributes and distinguished-name order, the weighted grid layout's sizes and
 * placement, and the row-selection mouse handler on a grid. Pairs supplies the item comparison the
 * sorted list needs. The layout and handler tests drive AWT containers and a grid directly,
 * without showing a window.
 */
package oracle.security.admin.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.time.Duration;
import java.util.Arrays;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;

import org.junit.jupiter.api.Test;

class AdminUtilTest
{
    /** "name=value" pairs; mode 1 compares names (the key, any case), mode 2 values. */
    static class Pairs extends AdminSortedList
    {
        /**
         * Built in mode 1, so items are kept in key order as they are inserted one by one.
         */
        Pairs(String... items)
        {
            super(1);
            for (String item : items)
                insertSorted(item);
        }

        /**
         * The cast throws ClassCastException for any item that is not a String.
         */
        public void checkType(Object item)
        {
            String s = (String)item;
        }

        /**
         * Mode is a bit set: bit 1 compares keys ignoring case, and bit 2 compares values when
         * keys tie or bit 1 is off. For a=3 against b=4, mode 1 compares a with b, while mode 2
         * compares 3 with 4.
         */
        public int compareWithMode(Object a, Object b, int mode)
        {
            String[] x = ((String)a).split("="), y = ((String)b).split("=");
            int r = (mode & 1) != 0 ? x[0].compareToIgnoreCase(y[0]) : 0;
            return r != 0 || (mode & 2) == 0 ? r : x[1].compareTo(y[1]);
        }
    }

    @Test
    void sortedListInsertFindRemoveAndDifference()
    {
        Pairs list = new Pairs("d=1", "b=4", "c=2", "a=3");
        assertEquals(Arrays.asList("a=3", "b=4", "c=2", "d=1"), list);
        // insertSorted returns the index it used; a key that matches ignoring case replaces the
        // old item at index 1.
        assertEquals(1, list.insertSorted("B=9"), "same key: replaced in place");
        assertEquals(Arrays.asList("a=3", "B=9", "c=2", "d=1"), list);
        // findIndex matches by key alone, so C=x finds c=2 at index 2, while a missing key gives
        // ITEM_NOT_FOUND.
        assertEquals(2, list.findIndex("C=x"));
        assertEquals(AdminSortedList.ITEM_NOT_FOUND, list.findIndex("e=0"));
        // removeMatch returns the removed item, and null once nothing matches.
        assertEquals("B=9", list.removeMatch("b=0"));
        assertNull(list.removeMatch("b=0"));

        list.setCompareMode(2);  // by value: the list is sorted again, look-ups still go by key
        // With b gone, value order 1, 2, 3 gives d, c, a.
        assertEquals(Arrays.asList("d=1", "c=2", "a=3"), list);
        assertEquals(1, list.indexOfElement("c=7"));
        assertEquals(1, list.insertSorted("c=2b"), "same key: replaced even off the key order");
        // e=2a has a new key, so it goes in value order before c=2b because 2a sorts before 2b.
        assertEquals(1, list.insertSorted("e=2a"), "new key goes in value order");
        assertEquals(Arrays.asList("d=1", "e=2a", "c=2b", "a=3"), list);

        Pairs difference = new Pairs();
        // collectDifference adds to the target each item of this list that the argument list
        // lacks.
        new Pairs("a=1", "b=2", "c=3", "e=5").collectDifference(new Pairs("b=2"), difference);
        assertEquals(Arrays.asList("a=1", "c=3", "e=5"), difference);

        Pairs leftOnly = new Pairs(), rightOnly = new Pairs(), equalLeft = new Pairs(), equalRight = new Pairs();
        // c=3 is identical on both sides and lands nowhere. b has the same key but a different
        // value, so b=2 goes to equalLeft and b=9 to equalRight. a and d each exist on one side
        // only.
        AdminSortedList.partitionLists(new Pairs("a=1", "b=2", "c=3"), new Pairs("b=9", "c=3", "d=4"),
                                       leftOnly, rightOnly, equalLeft, equalRight, 2);
        assertEquals(Arrays.asList("a=1"), leftOnly);
        assertEquals(Arrays.asList("d=4"), rightOnly);
        assertEquals(Arrays.asList("b=2"), equalLeft);
        assertEquals(Arrays.asList("b=9"), equalRight);

        // The call must finish even when left items remain after the right list runs out and no
        // collector takes them.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> AdminSortedList.partitionLists(
            new Pairs("a=1", "c=3", "d=4"), new Pairs("b=2"), null, rightOnly, null, null, 2), "left leftovers, no collector");
        // rightOnly held d=4 from the call above and now holds only b=2, so the collectors are
        // emptied before they are filled.
        assertEquals(Arrays.asList("b=2"), rightOnly);
    }

    @Test
    void stringSidesAttributesAndDnOrder()
    {
        AdminStringUtil util = new AdminStringUtil();
        // getLeftSide splits at the first separator, getLeftOfLast at the last, and getRightSide
        // keeps what follows the first; with no separator or a null input they return null.
        assertEquals("a", util.getLeftSide("a=b=c", "=", false));
        assertEquals("a=b", util.getLeftOfLast("a=b=c", "="));
        assertEquals("b=c", util.getRightSide("a=b=c", "="));
        assertNull(util.getLeftSide("abc", "=", false));
        assertNull(util.getRightSide(null, "="));
        // The attribute name matches ignoring case, and the value comes back upper-cased; a
        // missing attribute gives the string "null" rather than null.
        assertEquals("ACME", util.getAttribute("cn=John,o=Acme", ",", "O"));
        assertEquals("null", util.getAttribute("cn=John,o=Acme", ",", "c"), "c is not cn");

        String cnFirst = "CN=User,O=Example,C=US";
        String cnLast = "C=US,O=Example,CN=User";
        // reverseDn reverses the comma-separated components; toHighOrder puts CN first and
        // toLowOrder puts it last, leaving a name already in that order as it is.
        assertEquals(cnLast, util.reverseDn(cnFirst));
        assertEquals(cnFirst, util.toHighOrder(cnFirst), "a cn first is high order already");
        assertEquals(cnFirst, util.toHighOrder(cnLast));
        assertEquals(cnLast, util.toLowOrder(cnFirst));
        assertEquals(cnLast, util.toLowOrder(cnLast));
    }

    /**
     * The minimum is half the preferred size each way, so the layout's two sizes can be checked
     * apart.
     */
    private static Component sized(int width, int height)
    {
        Component c = new Container();
        c.setPreferredSize(new Dimension(width, height));
        c.setMinimumSize(new Dimension(width / 2, height / 2));
        return c;
    }

    @Test
    void weightedGridLayoutSizes()
    {
        Container panel = new Container();
        // Two rows and two columns with width weights 1 and 3, 10 pixels between columns and 4
        // between rows; the weight count must equal the column count.
        AdminWeightedGridLayout layout = new AdminWeightedGridLayout(2, 2, new int[] { 1, 3 }, 10, 4);
        panel.setLayout(layout);
        panel.add(sized(40, 20));
        panel.add(sized(60, 30));
        panel.add(sized(50, 10));
        panel.add(sized(10, 10));
        // Width is the largest row sum plus the gap (40 + 60 against 50 + 10), and height is the
        // sum of the row maxima plus the gap (30 + 10). The minimum uses the halved sizes the same
        // way.
        assertEquals(new Dimension(100 + 10, 30 + 10 + 4), layout.preferredLayoutSize(panel));
        assertEquals(new Dimension(50 + 10, 15 + 5 + 4), layout.minimumLayoutSize(panel));

        panel.setSize(410, 204);
        layout.layoutContainer(panel);
        // one weight unit is (410 - 10) / 4 = 100 pixels; each row (204 - 4) / 2 = 100
        assertEquals(new Rectangle(0, 0, 100, 100), panel.getComponent(0).getBounds());
        // Column 1 starts after column 0's 100 pixels plus the 10 pixel gap and spans three weight
        // units.
        assertEquals(new Rectangle(110, 0, 300, 100), panel.getComponent(1).getBounds());
        assertEquals(new Rectangle(0, 104, 100, 100), panel.getComponent(2).getBounds());
        assertEquals(new Rectangle(110, 104, 300, 100), panel.getComponent(3).getBounds());
        panel.add(sized(10, 10));
        layout.layoutContainer(panel);  // more components than cells: a third row, (204 - 2 * 4) / 3 = 65 high
        // The fifth component wraps to column 0 of the third row, at y = 2 * (65 + 4) = 138.
        assertEquals(new Rectangle(0, 138, 100, 65), panel.getComponent(4).getBounds());

        // Three columns with only two weights are rejected.
        assertThrows(IllegalArgumentException.class, () -> new AdminWeightedGridLayout(1, 3, new int[] { 1, 1 }));
    }

    private static void click(AdminRowSelectCellInputHandler handler, Grid grid, int modifiers, int row)
    {
        // A single click at column 0 of the given row, with the mask passed as the event's
        // modifiers.
        handler.mouseClicked(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, modifiers, 0, 0, 1, false), grid, 0, row);
    }

    @Test
    void rowSelectionControlShiftAndDrag()
    {
        AdminRowSelectCellInputHandler handler = new AdminRowSelectCellInputHandler();
        Grid grid = new Grid();
        GridSelection rows = grid.getGridSelection();
        int ctrl = InputEvent.CTRL_DOWN_MASK, shift = InputEvent.SHIFT_DOWN_MASK;

        click(handler, grid, 0, 2);
        click(handler, grid, ctrl, 4);
        assertArrayEquals(new int[] { 2, 4 }, rows.getSelectedRows(), "ctrl adds a row");
        click(handler, grid, ctrl, 2);
        assertArrayEquals(new int[] { 4 }, rows.getSelectedRows(), "ctrl on a selected row removes it");
        click(handler, grid, shift, 6);
        // The shift range runs from row 4, the first selected row, not from the last row clicked.
        assertArrayEquals(new int[] { 4, 5, 6 }, rows.getSelectedRows(), "shift selects from the first selected row");
        click(handler, grid, shift, 1);
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, rows.getSelectedRows(), "shift upwards");
        click(handler, grid, 0, 3);
        assertArrayEquals(new int[] { 3 }, rows.getSelectedRows(), "a plain click selects that row only");

        MouseEvent plain = new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false);
        handler.mouseReleased(plain, grid, 0, 8);
        assertArrayEquals(new int[] { 3 }, rows.getSelectedRows(), "a release without a drag changes nothing");
        handler.mouseDragged(plain, grid, 0, 7);
        handler.mouseDragged(plain, grid, 0, 6);
        handler.mouseReleased(plain, grid, 0, 5);
        // A drag adds the rows from where it started, 7, down to the release row, 5, and keeps the
        // existing 3.
        assertArrayEquals(new int[] { 3, 5, 6, 7 }, rows.getSelectedRows(), "a drag adds its rows from where it started");

        grid.setGridSelection(new GridSelection());  // one row at a time
        click(handler, grid, 0, 2);
        click(handler, grid, shift, 5);
        assertArrayEquals(new int[] { 2 }, grid.getGridSelection().getSelectedRows(), "no range on a single selection");
        handler.mouseDragged(plain, grid, 0, 1);
        handler.mouseReleased(plain, grid, 0, 4);
        // With single selection, only the release row ends up selected.
        assertArrayEquals(new int[] { 4 }, grid.getGridSelection().getSelectedRows());
    }
}
