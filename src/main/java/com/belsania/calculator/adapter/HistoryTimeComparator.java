/*
 * Orders History entries by their time, newest first unless built ascending.
 */
package com.belsania.calculator.adapter;

import com.belsania.calculator.model.History;

import java.util.Comparator;

public class HistoryTimeComparator implements Comparator<History> {
    private boolean ascending = false;

    public HistoryTimeComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(History lhs, History rhs) {
        try {
            if (ascending) {
                // E.g. times 5 and 9: ascending gives -1 so 5 sorts first, while the descending
                // branch below gives 1 so 9 comes first.
                return lhs.getTime() > rhs.getTime() ? 1 : (lhs.getTime() == rhs.getTime() ? 0 : -1);
            }
            return lhs.getTime() < rhs.getTime() ? 1 : (lhs.getTime() == rhs.getTime() ? 0 : -1);
        } catch (NullPointerException ex) {
            // a missing entry is treated as greater
            return 1;
        }
    }
}
