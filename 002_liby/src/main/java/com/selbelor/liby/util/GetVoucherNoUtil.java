/*
 * Issues the next voucher number for feed (M), order instead (F), delivery instead (S) and
 * receiving instead (R) records. Each method builds today's prefix and compares it with the prefix
 * stored for its kind. When its counter is zero, it asks the matching service from OemContextUtils
 * for the highest stored voucher. It then appends the counter padded to three digits. All four
 * methods are static synchronized, so they share the class lock and one kind waits for any other
 * kind in progress.
 */
package com.selbelor.liby.util;

import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds voucher numbers as prefix letter + factory + yyyyMMdd + three-digit sequence. Each kind
 * keeps its own static counter, shared by all callers in this JVM; the counter starts again from
 * the database whenever the prefix (factory or day) differs from the last one issued.
 */
public abstract class GetVoucherNoUtil {
	
	private static Logger logger = LoggerFactory.getLogger(GetVoucherNoUtil.class);

	/**
	 * Counters start at 0, so the first call of each kind after the class loads reads the
	 * database.
	 */
	private static Integer FEED_CODE = 0;

	private static Integer OEM_CODE = 0;

	private static Integer OEM_DELIVERY_CODE = 0;

	private static Integer OEM_RECEIVING_CODE = 0;

	/**
	 * Prefixes start null, which never equals a built prefix, so the first call of each kind also
	 * resets its counter.
	 */
	private static String FEED_PREFIX;

	private static String OEM_PREFIX;

	private static String OEM_DELIVERY_PREFIX;

	private static String OEM_RECEIVING_PREFIX;

	/**
	 * This is the padding template: the code keeps as many zeros as the counter lacks digits. For
	 * example, counter 7 becomes 007, so factory A1 gives M, then A1, then the yyyyMMdd date, then
	 * 007.
	 */
	private static String pattern = "000";

	public static synchronized String getFeedVoucher(String factory) {
		// new DateTime() uses the JVM default time zone, so the prefix, and with it the counter,
		// turns over at midnight in that zone.
		String date = new DateTime().toString("yyyyMMdd");
		StringBuffer builder = new StringBuffer();
		builder.append("M");
		builder.append(factory);
		builder.append(date);

		// A zero counter triggers a database read; a new prefix zeroes it. The highest stored
		// voucher with this prefix sets the counter to its last three digits plus one, so a
		// voucher ending "041" gives 42. With no stored voucher the counter starts at 1.
		if (!builder.toString().equals(FEED_PREFIX)) {
			FEED_PREFIX = builder.toString();
			FEED_CODE = 0;
		}
		if (FEED_CODE == 0) {
			OemFeed maxFeed = OemContextUtils.getOemFeedService().getMaxCodeOemFeed(builder.toString());
			if (maxFeed != null) {
				String voucher = maxFeed.getInsteadReceiptVoucher();
				// The last three characters of the stored voucher are parsed as the sequence; a
				// non-digit tail makes Integer.valueOf throw NumberFormatException.
				FEED_CODE = Integer.valueOf(voucher.substring(voucher.length() - 3, voucher.length())) + 1;
			} else {
				FEED_CODE++;
			}
		} else {
			FEED_CODE++;
		}
		builder.append(pattern.substring(0, pattern.length() - FEED_CODE.toString().length()) + FEED_CODE.toString());
		// After 999 is issued the counter returns to 0, so the next call of this kind reads the
		// database again instead of incrementing.
		if (FEED_CODE == 999) {
			FEED_CODE = 0;
		}
		return builder.toString();
	}
	
	/**
	 * Follows the same steps as getFeedVoucher, with prefix F, and reads the highest stored
	 * order-instead voucher through getMaxCodeOemOrderInstead.
	 */
	public static synchronized String getOemVoucher(String factory) {
		String date = new DateTime().toString("yyyyMMdd");
		StringBuffer builder = new StringBuffer();
		builder.append("F");
		builder.append(factory);
		builder.append(date);

		if (!builder.toString().equals(OEM_PREFIX)) {
			OEM_PREFIX = builder.toString();
			OEM_CODE = 0;
		}
		if (OEM_CODE == 0) {
			OemOrderInstead maxOrder = OemContextUtils.getOemOrderInsteadService().getMaxCodeOemOrderInstead(builder.toString());
			if (maxOrder != null) {
				String voucher = maxOrder.getInsteadReceiptVoucher();
				OEM_CODE = Integer.valueOf(voucher.substring(voucher.length() - 3, voucher.length())) + 1;
			} else {
				OEM_CODE++;
			}
		} else {
			OEM_CODE++;
		}
		builder.append(pattern.substring(0, pattern.length() - OEM_CODE.toString().length()) + OEM_CODE.toString());
		if (OEM_CODE == 999) {
			OEM_CODE = 0;
		}
		return builder.toString();
	}
	
	/**
	 * Follows the same steps, with prefix S, using the delivery-instead service's getMaxVoucherNo.
	 * This is the only method that logs the voucher it returns, at debug level.
	 */
	public static synchronized String getOemDeliveryVoucher(String factory) {
		String date = new DateTime().toString("yyyyMMdd");
		StringBuffer builder = new StringBuffer();
		builder.append("S"); // 供应商交货
		builder.append(factory);
		builder.append(date);

		if (!builder.toString().equals(OEM_DELIVERY_PREFIX)) {
			OEM_DELIVERY_PREFIX = builder.toString();
			OEM_DELIVERY_CODE = 0;
		}
		if (OEM_DELIVERY_CODE == 0) {
			OemDeliveryInstead maxDelivery = OemContextUtils.getOemDeliveryInsteadService().getMaxVoucherNo(builder.toString());
			if (maxDelivery != null) {
				String voucher = maxDelivery.getInsteadVoucherNo();
				OEM_DELIVERY_CODE = Integer.valueOf(voucher.substring(voucher.length() - 3, voucher.length())) + 1;
			} else {
				OEM_DELIVERY_CODE++;
			}
		} else {
			OEM_DELIVERY_CODE++;
		}
		builder.append(pattern.substring(0, pattern.length() - OEM_DELIVERY_CODE.toString().length()) + OEM_DELIVERY_CODE.toString());
		if (OEM_DELIVERY_CODE == 999) {
			OEM_DELIVERY_CODE = 0;
		}
		
		logger.debug(builder.toString());
		return builder.toString();
	}
	
	/**
	 * Follows the same steps, with prefix R. The receiving service's getMaxVoucherNo is uncached
	 * in OemReceivingInsteadServiceImpl, so it sees vouchers saved since the last lookup.
	 */
	public static synchronized String getOemReceivingVoucher(String factory) {
		String date = new DateTime().toString("yyyyMMdd");
		StringBuffer builder = new StringBuffer();
		builder.append("R");
		builder.append(factory);
		builder.append(date);

		if (!builder.toString().equals(OEM_RECEIVING_PREFIX)) {
			OEM_RECEIVING_PREFIX = builder.toString();
			OEM_RECEIVING_CODE = 0;
		}
		if (OEM_RECEIVING_CODE == 0) {
			OemReceivingInstead maxReceiving = OemContextUtils.getOemReceivingInsteadService().getMaxVoucherNo(builder.toString());
			if (maxReceiving != null) {
				String voucher = maxReceiving.getReceivingVoucherNo();
				OEM_RECEIVING_CODE = Integer.valueOf(voucher.substring(voucher.length() - 3, voucher.length())) + 1;
			} else {
				OEM_RECEIVING_CODE++;
			}
		} else {
			OEM_RECEIVING_CODE++;
		}
		builder.append(pattern.substring(0, pattern.length() - OEM_RECEIVING_CODE.toString().length()) + OEM_RECEIVING_CODE.toString());
		if (OEM_RECEIVING_CODE == 999) {
			OEM_RECEIVING_CODE = 0;
		}
		
		return builder.toString();
	}
}
