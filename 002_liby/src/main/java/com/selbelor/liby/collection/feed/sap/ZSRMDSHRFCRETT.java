package com.selbelor.liby.collection.feed.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET_T complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_T", propOrder = { "item" })
public class ZSRMDSHRFCRETT {

    // Stays null after unmarshalling if no item elements came, so read it through getItem().
    protected List<ZSRMDSHRFCRET> item;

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
     * {@link ZSRMDSHRFCRET }
     *
     *
     */
    public List<ZSRMDSHRFCRET> getItem() {
        // getItem() never returns null, so iterating its result needs no null check. The enclosing
        // ZSRMDSHRFCRETT itself may still be null.
        if (item == null) {
            item = new ArrayList<ZSRMDSHRFCRET>();
        }
        return this.item;
    }

}
