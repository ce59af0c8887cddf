package app.main;

import java.util.Comparator;

/**
 * Orders the offers grid by amount, highest first.
 */
public class ItemComparator implements Comparator<ListItem> {

    public ItemComparator(GridController controller) {
    }

    @Override
    public int compare(ListItem a, ListItem b) {
        return Integer.compare(Integer.parseInt(b.amount), Integer.parseInt(a.amount));
    }
}
