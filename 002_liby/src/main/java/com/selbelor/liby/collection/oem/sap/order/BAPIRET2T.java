package com.selbelor.liby.collection.oem.sap.order;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>BAPIRET2_T complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPIRET2_T", propOrder = {
    "item"
})
public class BAPIRET2T {

    // Holds the repeated item rows of a BAPIRET2_T table. It stays null until unmarshalling or
    // getItem creates it.
    protected List<BAPIRET2> item;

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
     * {@link BAPIRET2 }
     * 
     * 
     */
    public List<BAPIRET2> getItem() {
        // Creating the list on first use lets callers iterate without a null check and add items
        // to the live list directly.
        if (item == null) {
            item = new ArrayList<BAPIRET2>();
        }
        return this.item;
    }

}
