/*
 * Wraps the list of voucher lines bound from the item elements.
 */
package com.selbelor.liby.sap.bill;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the ET_RKPZ table of ZSRM_RFC_RKPZ_ALL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_RKPZ_ALL", propOrder = { "item" })
public class TABLEOFZSRMRFCRKPZALL {

    protected List<ZSRMRFCRKPZALL2> item;

    public List<ZSRMRFCRKPZALL2> getItem() {
        // The list is created on first access, so getItem never returns null; with no setter,
        // callers add rows through this live list.
        if (item == null) {
            item = new ArrayList<ZSRMRFCRKPZALL2>();
        }
        return this.item;
    }
}
