/*
 * Holds the material rows in a list that JAXB fills in document order, one ZSRMRFCMATERIAL2 per
 * item element.
 */
package com.selbelor.liby.sap.material;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Material table ET_MATERIAL of RFC ZSRM_RFC_MATERIAL: the rows are the item elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCMATERIAL", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCMATERIAL {

    protected List<ZSRMRFCMATERIAL2> item;

    // Creates the list on first call, so an empty or absent table gives an empty list, never null.
    // The list is live, so changes through it change this table.
    public List<ZSRMRFCMATERIAL2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCMATERIAL2>();
        }
        return this.item;
    }

}
