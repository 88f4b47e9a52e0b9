package com.selbelor.base.delivery.command;

/**
 * Holds the kinds of delivery write-back to the ERP; the write-back itself is done by a
 * DeliveryOrderWriteBackService.
 */
public class WriteBackToErpCommand {

    public enum WriteBackType {
        WHOLE_ORDER
    }
}
