package com.selbelor.base.finance.util;

import com.selbelor.base.core.exception.CommonException;

/**
 * A failed SAP call (bad status or an error answer).
 */
public class SapException extends CommonException {

    private static final long serialVersionUID = 1L;

    public SapException(String message) {
        super(message);
    }
}
