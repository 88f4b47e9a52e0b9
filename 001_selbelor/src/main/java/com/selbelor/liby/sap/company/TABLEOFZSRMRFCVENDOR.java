/*
 * Holds the vendor rows bound from the item elements, as a JAXB list wrapper with no other state.
 */
package com.selbelor.liby.sap.company;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Vendor table ET_VENDOR of RFC ZSRM_RFC_VENDOR: the rows are the item elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCVENDOR", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCVENDOR {

    protected List<ZSRMRFCVENDOR2> item;

    public List<ZSRMRFCVENDOR2> getItem() {
        // The list is created on the first call, so getItem never returns null, and later calls
        // return the same list, which callers fill directly.
        if (item == null) {
            item = new ArrayList<ZSRMRFCVENDOR2>();
        }
        return this.item;
    }

}
