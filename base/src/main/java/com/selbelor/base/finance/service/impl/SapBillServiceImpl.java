package com.selbelor.base.finance.service.impl;

/**
 * SAP bill synchronisation; the SAP finance commands log under this class's name.
 */
public class SapBillServiceImpl {
}
