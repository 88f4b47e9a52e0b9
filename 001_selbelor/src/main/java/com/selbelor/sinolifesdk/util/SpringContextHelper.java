package com.selbelor.sinolifesdk.util;

import com.selbelor.base.utils.SpringContextHolder;

/**
 * Looks up beans of the running program for code that is not a bean.
 */
public class SpringContextHelper {

	public static <T> T getBean(Class<T> clazz) {
		return SpringContextHolder.getOneBean(clazz);
	}
}
