package com.dallatia.camviewplus.model.data;

import java.util.List;

/**
 * A repository that holds one list of items in memory.
 */
public interface DataSource<T> {
    List<T> getList();

    void setList(List<T> list);
}
