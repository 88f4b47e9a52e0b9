/*
 * Bundles what is needed to print one document: the header records, the item lines, and summary
 * figures such as totals and the order number. It holds no logic; the setters store references and
 * the getters return them, so callers share the same lists. The totals arrive as Strings, which
 * leaves any formatting or summing to whoever fills them.
 */
package com.selbelor.liby.sap.oem.print;

import java.io.Serializable;
import java.util.List;

/**
 * Its element types OemPrintHead and OemPrintItems are also Serializable, so a whole instance can
 * be serialized if the List implementations set into it are serializable too.
 */
public class OemPrintData implements Serializable {


    /**
     * The sum fields are Strings set by the caller. None is computed from oemPrintListItems, so
     * they can disagree with the item lines.
     */
    private String partSum;
    private String sumNumber;
    private String wholeFreeSum;
    private String partFreeSum;
    private String wholeSum;
    private String netwrSum;
    private String year;
    // 明细列表
    private List<OemPrintItems> oemPrintListItems;
    // 表头列表
    private List<OemPrintHead> oemPrintHeads;
    // 单号 STO
    private String  orderNo;
    private String generate;

    public String getGenerate() {
        return generate;
    }

    public void setGenerate(String generate) {
        this.generate = generate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPartSum() {
        return partSum;
    }

    public void setPartSum(String partSum) {
        this.partSum = partSum;
    }

    public String getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(String sumNumber) {
        this.sumNumber = sumNumber;
    }

    public String getWholeFreeSum() {
        return wholeFreeSum;
    }

    public void setWholeFreeSum(String wholeFreeSum) {
        this.wholeFreeSum = wholeFreeSum;
    }

    public String getPartFreeSum() {
        return partFreeSum;
    }

    public void setPartFreeSum(String partFreeSum) {
        this.partFreeSum = partFreeSum;
    }

    public String getWholeSum() {
        return wholeSum;
    }

    public void setWholeSum(String wholeSum) {
        this.wholeSum = wholeSum;
    }

    public String getNetwrSum() {
        return netwrSum;
    }

    public void setNetwrSum(String netwrSum) {
        this.netwrSum = netwrSum;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<OemPrintItems> getOemPrintListItems() {
        return oemPrintListItems;
    }

    public void setOemPrintListItems(List<OemPrintItems> oemPrintListItems) {
        this.oemPrintListItems = oemPrintListItems;
    }

    public List<OemPrintHead> getOemPrintHeads() {
        return oemPrintHeads;
    }

    public void setOemPrintHeads(List<OemPrintHead> oemPrintHeads) {
        this.oemPrintHeads = oemPrintHeads;
    }



}
