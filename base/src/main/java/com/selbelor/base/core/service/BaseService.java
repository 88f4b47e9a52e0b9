package com.selbelor.base.core.service;

import com.selbelor.base.core.entity.PageView;

import java.util.List;

/**
 * The operations every entity service offers; E is the entity's Example, ID its key.
 */
public interface BaseService<T, E, ID> {

    void addObj(T t);

    void addAll(List<T> list);

    void deleteObjById(ID id);

    void deleteByExample(E example);

    void modifyObj(T t);

    T queryObjById(ID id);

    List<T> queryAllObjByExample(E example);

    /** One page; the example carries the PageView. */
    PageView<T> queryObjByPage(E example);
}
