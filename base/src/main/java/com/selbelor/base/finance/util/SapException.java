package com.selbelor.base.finance.util;

/**
 * A failed SAP call (bad status or an error answer).
 */
public class SapException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SapException(String message) {
        super(message);
    }
}
