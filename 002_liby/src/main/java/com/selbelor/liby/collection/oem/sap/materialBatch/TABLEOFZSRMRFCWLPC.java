package com.selbelor.liby.collection.oem.sap.materialBatch;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TABLE_OF_ZSRM_RFC_WLPC complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_WLPC", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCWLPC {

    // Each repeated item element of the table becomes one entry; the field stays null until JAXB
    // fills it or getItem is first called.
    protected List<ZSRMRFCWLPC2> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ZSRMRFCWLPC2 }
     * 
     * 
     */
    public List<ZSRMRFCWLPC2> getItem() {
        // Creating the list on first use means callers never get null, even when the table held no
        // rows; an empty table gives an empty list.
        if (item == null) {
            item = new ArrayList<ZSRMRFCWLPC2>();
        }
        return this.item;
    }

}
