package com.selbelor.base.delivery.dao;

import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;

import java.util.List;

public interface PurVoucherMapper {

    List<PurVoucher> selectByExample(PurVoucherExample example);

    int insertSelective(PurVoucher record);
}
