package com.selbelor.base.delivery.service;

import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;

import java.util.List;

public interface PurVoucherService {

    List<PurVoucher> queryAllObjByExample(PurVoucherExample example);

    void addObj(PurVoucher purVoucher);
}
