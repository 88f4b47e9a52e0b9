/*
 * Scales a child part's required quantity to the share of a batch that was actually received.
 */
package com.selbelor.liby.collection.oem.utils;

import java.math.BigDecimal;

public class OembatchUtils {

	/**
	 * 获取当前批次其子件的独立性需求
	 * @param requiredQuantity
	 * @param quantity
	 * @param receivedQuantity
	 * @return
	 */
	public static BigDecimal ComputeRequiredQuantity(BigDecimal requiredQuantity, BigDecimal quantity, BigDecimal receivedQuantity) {
		// A full receipt returns the requirement unrounded. Otherwise the per-unit ratio is
		// rounded to 3 places half-down before scaling, so required 10, quantity 3 and received 2
		// give 3.333 × 2 = 6.666, and a full receipt gives 10 rather than 9.999.
		if (receivedQuantity.compareTo(quantity) == 0) {
			return  requiredQuantity;
		}
		return  requiredQuantity.divide(quantity,3, BigDecimal.ROUND_HALF_DOWN).multiply(receivedQuantity);
	}
}
