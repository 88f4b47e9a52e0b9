/*
 * Empty Spring bean, named defaultBillPurVoucherService, that satisfies injections of
 * BillPurVoucherService.
 */
package com.selbelor.base.purVoucher.service.impl;

import com.selbelor.base.purVoucher.service.BillPurVoucherService;

import org.springframework.stereotype.Service;

@Service("defaultBillPurVoucherService")
public class BillPurVoucherServiceImpl implements BillPurVoucherService {
}
