/*
 * Writes charge-back rows through a selective insert, the only operation declared.
 */
package com.selbelor.base.deduction.dao;

import com.selbelor.base.deduction.entity.Deduction;

public interface DeductionMapper {

    int insertSelective(Deduction record);
}
