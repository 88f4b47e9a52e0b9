/*
 * Persistence interface with one insert of a BillVoucher, returning an int.
 */
package com.selbelor.base.voucher.dao;

import com.selbelor.base.voucher.entity.BillVoucher;

public interface BillVoucherMapper {

    int insertSelective(BillVoucher record);
}
