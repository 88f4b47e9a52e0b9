/*
 * Wraps the repeated item elements of the BOM table in a list of ZSRMRFCBOMFC2 rows.
 */
package com.selbelor.liby.sap.safetystock;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * BOM table ET_BOM_DATA of RFC ZSRM_RFC_BOM_FC: the rows are the item elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCBOMFC", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCBOMFC {

    protected List<ZSRMRFCBOMFC2> item;

    // Creates the list on first call, so a table with no rows reads as an empty list. There is no
    // setter, so rows are added through this list.
    public List<ZSRMRFCBOMFC2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCBOMFC2>();
        }
        return this.item;
    }

}
