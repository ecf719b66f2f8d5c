// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served in this API): an item with sub items that the adapter can expand and collapse.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * Level of the item in the tree, 0 for the top; getParentPosition looks for the nearest item
     * above with a lower level.
     */
    int getLevel();
}
