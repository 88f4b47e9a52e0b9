package com.selbelor.liby.collection.oem.sap.order;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ZSRM_DSH_RFC_RET_PZ_T complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_PZ_T", propOrder = {
    "item"
})
public class ZSRMDSHRFCRETPZT {

    // Holds the item rows of a ZSRM_DSH_RFC_RET_PZ_T table. It stays null until unmarshalling or
    // the first getItem call.
    protected List<ZSRMDSHRFCRETPZ> item;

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
     * {@link ZSRMDSHRFCRETPZ }
     * 
     * 
     */
    public List<ZSRMDSHRFCRETPZ> getItem() {
        // The list is created on first use, so an empty or missing table still gives an empty,
        // writable list.
        if (item == null) {
            item = new ArrayList<ZSRMDSHRFCRETPZ>();
        }
        return this.item;
    }

}
