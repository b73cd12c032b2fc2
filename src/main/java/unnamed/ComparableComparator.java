/*
 * Orders Comparable values by their natural compareTo ordering.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares Comparables
 *
 */
public class ComparableComparator implements Comparator<Comparable> {

    @Override
    public int compare(Comparable n1, Comparable n2) {
        // A null first argument throws NullPointerException.
        return n1.compareTo(n2);
    }
}
