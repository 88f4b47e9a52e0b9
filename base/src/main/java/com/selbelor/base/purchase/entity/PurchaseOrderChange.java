package com.selbelor.base.purchase.entity;

import java.io.Serializable;

/**
 * A change of a purchase order, listed with the OEM order items.
 */
public class PurchaseOrderChange implements Serializable {

    private static final long serialVersionUID = 1L;
}
