/*
 * In-place quicksort over Object arrays with inclusive bounds. Each partition parks the chosen
 * pivot at the right end, gathers the elements that belong before it at the front, then swaps it
 * into place. Elements implementing c_IComparable compare themselves to the pivot, others go
 * through the given comparator, and reverse sorts descending.
 */
package com.valritor.sweets;

class bb_collections {
    static c_DefaultComparator g_DEFAULT_COMPARATOR;

    public static int g_QuickSortPartition(Object[] items, int left, int right, int pivotIndex, c_IComparator comparator, boolean reverse) {
        Object pivot = items[pivotIndex];
        items[pivotIndex] = items[right];
        items[right] = pivot;
        int storeIndex = left;
        for (int index = left; index < right; index++) {
            // comparable items order themselves, others go through the comparator
            if (bb_std_lang.as(c_IComparable.class, items[index]) != null) {
                // Without reverse an item greater than the pivot is skipped and the rest move to
                // the front; with reverse only a smaller item is skipped.
                if ((reverse || bb_std_lang.as(c_IComparable.class, items[index]).p_Compare4(pivot) > 0) && (!reverse || bb_std_lang.as(c_IComparable.class, items[index]).p_Compare4(pivot) < 0)) {
                    continue;
                } else {
                    Object swapped = items[index];
                    items[index] = items[storeIndex];
                    items[storeIndex] = swapped;
                }
            } else if ((reverse || comparator.p_Compare3(items[index], pivot) > 0) && (!reverse || comparator.p_Compare3(items[index], pivot) < 0)) {
                continue;
            } else {
                Object swapped = items[index];
                items[index] = items[storeIndex];
                items[storeIndex] = swapped;
            }
            storeIndex++;
        }
        // storeIndex now counts the elements placed before the pivot, which makes it the pivot's
        // final slot.
        Object swapped = items[storeIndex];
        items[storeIndex] = items[right];
        items[right] = swapped;
        return storeIndex;
    }

    public static void g_QuickSort(Object[] items, int low, int high, c_IComparator comparator, boolean reverse) {
        if (high > low) {
            // For [3,1,2] with low 0 and high 2 the pivot index is 1; pivot 1 moves to the end, 3
            // and 2 are both skipped, and the final swap gives [1,2,3] with the pivot at 0.
            int pivot = g_QuickSortPartition(items, low, high, low + ((high - low) / 2), comparator, reverse);
            g_QuickSort(items, low, pivot - 1, comparator, reverse);
            g_QuickSort(items, pivot + 1, high, comparator, reverse);
        }
    }
}
