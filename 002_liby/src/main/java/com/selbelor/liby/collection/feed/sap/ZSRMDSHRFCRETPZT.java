package com.selbelor.liby.collection.feed.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET_PZ_T complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_PZ_T", propOrder = { "item" })
public class ZSRMDSHRFCRETPZT {

    // Each entry is one ZSRMDSHRFCRETPZ. The field is null until getItem() runs or unmarshalling
    // finds item elements.
    protected List<ZSRMDSHRFCRETPZ> item;

    /**
     * Gets the value of the item property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ZSRMDSHRFCRETPZ }
     *
     *
     */
    public List<ZSRMDSHRFCRETPZ> getItem() {
        // On a freshly built object this allocates and stores an empty list. An empty list
        // marshals with no item elements.
        if (item == null) {
            item = new ArrayList<ZSRMDSHRFCRETPZ>();
        }
        return this.item;
    }

}
