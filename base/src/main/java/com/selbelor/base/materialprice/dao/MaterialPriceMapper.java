/*
 * Data access for price library entries: example queries, insert of the non-null fields, and
 * update by id of the non-null fields.
 */
package com.selbelor.base.materialprice.dao;

import com.selbelor.base.materialprice.entity.MaterialPrice;
import com.selbelor.base.materialprice.entity.MaterialPriceExample;

import java.util.List;

public interface MaterialPriceMapper {

    List<MaterialPrice> selectByExample(MaterialPriceExample example);

    int insertSelective(MaterialPrice record);

    int updateByPrimaryKeySelective(MaterialPrice record);
}
