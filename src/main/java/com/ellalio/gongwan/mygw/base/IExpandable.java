/*
 * Contract for an item that can expand to show typed sub-items at a given level.
 */
package com.ellalio.gongwan.mygw.base;

import java.util.List;

/**
 * @des 对展开的接口
 */

public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    List<T> getSubItems();
    int getLevel();
}
