/*
 * Extends the delivery order with the extra values a printed delivery note uses: the receiving
 * address, the buyer's name and phone, a font path and a page size type. DeliveryOrderPrintUtils
 * passes the whole object to the template as order.
 */
package com.selbelor.base.delivery.entity;

import java.io.Serializable;

/**
 * What a delivery note print needs besides the delivery order itself.
 */
public class DeliveryOrderPrint extends DeliveryOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String receiveAddress;

    private String purchasePerson;

    private String purchaseTel;

    /**
     * Also handed to the template separately as fontPathStr; the template decides how it is used.
     */
    private String fontPath;

    private String printSizeType;

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getPurchasePerson() {
        return purchasePerson;
    }

    public void setPurchasePerson(String purchasePerson) {
        this.purchasePerson = purchasePerson;
    }

    public String getPurchaseTel() {
        return purchaseTel;
    }

    public void setPurchaseTel(String purchaseTel) {
        this.purchaseTel = purchaseTel;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getPrintSizeType() {
        return printSizeType;
    }

    public void setPrintSizeType(String printSizeType) {
        this.printSizeType = printSizeType;
    }
}
