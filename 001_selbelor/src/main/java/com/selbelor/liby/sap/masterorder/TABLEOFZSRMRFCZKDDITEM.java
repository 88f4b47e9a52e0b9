/*
 * Holds the rows of the item table in a list that JAXB fills in document order.
 */
package com.selbelor.liby.sap.masterorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the SAP table TABLE_OF_ZSRM_RFC_ZKDD_ITEM: one item element per row.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_ZKDD_ITEM", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCZKDDITEM {

    protected List<ZSRMRFCZKDDITEM> item;

    // Creates the list lazily, so an empty or absent table yields an empty list, never null. The
    // list is live, so adding or removing through it changes this table.
    public List<ZSRMRFCZKDDITEM> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCZKDDITEM>();
        }
        return this.item;
    }

}
