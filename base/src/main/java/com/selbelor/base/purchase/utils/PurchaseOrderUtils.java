package com.selbelor.base.purchase.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Order facts shared by the purchase commands.
 */
public abstract class PurchaseOrderUtils {

    /** SAP order types of feed orders (material the purchaser supplies), as the OEM feed screens query them. */
    public static final List<String> ORDER_TYPE_FEED = Arrays.asList("C200", "Z200", "C100", "Z100");
}
