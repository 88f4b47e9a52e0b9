/*
 * Declares one operation, which stores a new BillVoucher.
 */
package com.selbelor.base.voucher.service;

import com.selbelor.base.voucher.entity.BillVoucher;

public interface BillVoucherService {

    void addObj(BillVoucher billVoucher);
}
