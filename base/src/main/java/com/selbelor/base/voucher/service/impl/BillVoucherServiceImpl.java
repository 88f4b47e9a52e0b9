/*
 * Implements BillVoucherService by passing each voucher straight to the mapper's insertSelective,
 * with no checks and no result. The bean is registered under the name defaultBillVoucherService.
 */
package com.selbelor.base.voucher.service.impl;

import com.selbelor.base.voucher.dao.BillVoucherMapper;
import com.selbelor.base.voucher.entity.BillVoucher;
import com.selbelor.base.voucher.service.BillVoucherService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultBillVoucherService")
public class BillVoucherServiceImpl implements BillVoucherService {

    @Resource
    protected BillVoucherMapper billVoucherMapper;

    @Override
    public void addObj(BillVoucher billVoucher) {
        billVoucherMapper.insertSelective(billVoucher);
    }
}
