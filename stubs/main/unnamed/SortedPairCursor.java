// Small stand-in for a type of the ads SDK the app carried: a fixed snapshot of a SortedPairList's three aligned lists.
package unnamed;

import java.util.List;

public final class SortedPairCursor {
    public final String[] labels;
    public final double[] primaryKeys;
    public final double[] secondaryKeys;

    @SuppressWarnings("unchecked")
    public SortedPairCursor(SortedPairList list, Object unused) {
        List<String> names = SortedPairList.getLabels(list);
        labels = names.toArray(new String[0]);
        primaryKeys = toArray(SortedPairList.getPrimaryKeys(list));
        secondaryKeys = toArray(SortedPairList.getSecondaryKeys(list));
    }

    private static double[] toArray(List<Double> values) {
        double[] array = new double[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
