package com.selbelor.liby.collection.oem.sap.order;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ZSRM_DSH_RFC_RET_T complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_T", propOrder = {
    "item"
})
public class ZSRMDSHRFCRETT {

    // Holds the item rows of ET_INFO. It stays null until unmarshalling fills it or getItem first
    // runs.
    protected List<ZSRMDSHRFCRET> item;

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
     * {@link ZSRMDSHRFCRET }
     * 
     * 
     */
    public List<ZSRMDSHRFCRET> getItem() {
        // Creating the list on first use means a reply with no rows yields an empty list rather
        // than null.
        if (item == null) {
            item = new ArrayList<ZSRMDSHRFCRET>();
        }
        return this.item;
    }

}
