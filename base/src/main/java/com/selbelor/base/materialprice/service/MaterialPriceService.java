/*
 * Inserts, updates and example-queries price library entries; the implementation assigns ids on
 * insert and requires them on update.
 */
package com.selbelor.base.materialprice.service;

import com.selbelor.base.materialprice.entity.MaterialPrice;
import com.selbelor.base.materialprice.entity.MaterialPriceExample;

import java.util.List;

public interface MaterialPriceService {

    void addObj(MaterialPrice materialPrice);

    void modifyObj(MaterialPrice materialPrice);

    List<MaterialPrice> queryAllObjByExample(MaterialPriceExample example);
}
