/*
 * Collects the delivery order lines in a list that JAXB fills in document order, one row per
 * repeated item element.
 */
package com.selbelor.liby.sap.oem;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The ET_DELIVERY table of ZSRM_RFC_DELIVERY: one item per delivery order line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_LIKP_T", propOrder = { "item" })
public class ZSRMRFCLIKPT {

    protected List<ZSRMRFCLIKP> item;

    // Creates the list on first use, so a table with no rows gives an empty list, never null. The
    // list is live, so changes through it change this table.
    public List<ZSRMRFCLIKP> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCLIKP>();
        }
        return this.item;
    }
}
