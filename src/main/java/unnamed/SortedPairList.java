/*
 * An ordered list held in three parallel lists: index i of labels, primaryKeys and secondaryKeys
 * is one entry. Entries stay sorted by primary key, then by secondary key. The static getters
 * return the live lists, so a change made through them can break that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SortedPairList {
    public final List<String> labels = new ArrayList<>();
    public final List<Double> secondaryKeys = new ArrayList<>();
    public final List<Double> primaryKeys = new ArrayList<>();

    public static List getSecondaryKeys(SortedPairList list) {
        return list.secondaryKeys;
    }

    public static List getLabels(SortedPairList list) {
        return list.labels;
    }

    public static List getPrimaryKeys(SortedPairList list) {
        return list.primaryKeys;
    }

    /**
     * A linear scan finds the first entry greater than the new one, and the three lists receive it
     * at that same index. Ties go after existing equal entries. For example, with (1,2) and (1,5)
     * stored, (1,3) goes at index 1, and a second (1,3) goes at index 2. Returns this so calls can
     * be chained.
     */
    public final SortedPairList insertSorted(String label, double primaryKey, double secondaryKey) {
        int insertIndex = 0;
        while (insertIndex < this.labels.size()) {
            double currentPrimaryKey = this.primaryKeys.get(insertIndex);
            double currentSecondaryKey = this.secondaryKeys.get(insertIndex);
            if (primaryKey < currentPrimaryKey || currentPrimaryKey == primaryKey && secondaryKey < currentSecondaryKey) {
                break;
            } else {
                insertIndex++;
            }
        }
        this.labels.add(insertIndex, label);
        this.primaryKeys.add(insertIndex, Double.valueOf(primaryKey));
        this.secondaryKeys.add(insertIndex, Double.valueOf(secondaryKey));
        return this;
    }

    public final SortedPairCursor newCursor() {
        return new SortedPairCursor(this, null);
    }
}
