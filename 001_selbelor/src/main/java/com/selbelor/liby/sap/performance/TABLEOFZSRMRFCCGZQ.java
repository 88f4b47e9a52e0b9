/*
 * Wraps the repeated item elements of the purchase-cycle table in one list of ZSRMRFCCGZQ rows.
 */
package com.selbelor.liby.sap.performance;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the TABLE_OF_ZSRM_RFC_CGZQ table: the purchase-cycle rows SAP returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_CGZQ", propOrder = { "item" })
public class TABLEOFZSRMRFCCGZQ {

    protected List<ZSRMRFCCGZQ> item;

    // Creates the list on first call, so a table with no rows reads as an empty list rather than
    // null.
    public List<ZSRMRFCCGZQ> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCCGZQ>();
        }
        return this.item;
    }

}
