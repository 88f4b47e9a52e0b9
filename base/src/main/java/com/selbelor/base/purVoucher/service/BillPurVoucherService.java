package com.selbelor.base.purVoucher.service;

/**
 * Service of the purchase bill vouchers; injected by the SAP sync services, no operation is called yet.
 */
public interface BillPurVoucherService {
}
