package com.amazon.whisperlink.platform;

import discovery.DiscoveredService;

import java.util.ArrayList;
import java.util.List;

public class ServiceListDiff {

    private ServiceListDiff() {
    }

    /**
     * Returns the added entries in newList that do not appear in oldList.
     */
    public static List<DiscoveredService> getAdded(List<DiscoveredService> oldList,
                                              List<DiscoveredService> newList) {
        // Removes, using DiscoveredService.equals, every entry of the old list from a copy of the new
        // list; duplicates of an entry are all removed.
        List<DiscoveredService> added = new ArrayList<DiscoveredService>(newList);
        added.removeAll(oldList);
        return added;
    }

    /**
     * Returns the removed entries in oldList that do not appear in newList.
     */
    public static List<DiscoveredService> getRemoved(List<DiscoveredService> oldList,
                                                List<DiscoveredService> newList) {
        // The same as getAdded with the lists swapped.
        List<DiscoveredService> removed = new ArrayList<DiscoveredService>(oldList);
        removed.removeAll(newList);
        return removed;
    }

    /**
     * Returns the entries in newList having modified attributes from oldList.
     */
    public static List<DiscoveredService> getModified(List<DiscoveredService> oldList,
                                                 List<DiscoveredService> newList,
                                                 String... attributeNames) {
        List<DiscoveredService> modified = new ArrayList<DiscoveredService>();

        for (DiscoveredService newEntry : newList) {
            // get old entry having the same id
            int indexOfOldEntry = oldList.indexOf(newEntry);
            if (indexOfOldEntry == -1) {
                continue;
            }

            DiscoveredService oldEntry = oldList.get(indexOfOldEntry);
            for (String attributeName : attributeNames) {
                String oldValue = oldEntry.getAttributes().getValue(attributeName);
                String newValue = newEntry.getAttributes().getValue(attributeName);

                // Two missing values count as equal, and one missing value counts as a change.
                // Each entry is added at most once, because of the break.
                if (!equalsNullSafe(oldValue, newValue)) {
                    modified.add(newEntry);
                    break;
                }
            }
        }
        return modified;
    }

    private static boolean equalsNullSafe(String one, String two) {
        if (one == null && two == null)
            return true;
        if (one == null || two == null)
            return false;
        return one.equals(two);
    }
}
