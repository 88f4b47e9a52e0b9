package com.selbelor.liby.collection.feed.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TABLE_OF_ZSRM_DSH01_RFC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_DSH01_RFC", propOrder = { "item" })
public class TABLEOFZSRMDSH01RFC {

    // Stays null when the response holds no item elements, so read through getItem() rather than
    // the field. getItem() never returns null.
    protected List<ZSRMDSH01RFC> item;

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
     * {@link ZSRMDSH01RFC }
     *
     *
     */
    public List<ZSRMDSH01RFC> getItem() {
        // The new list is stored, so items added through the returned reference are marshalled.
        if (item == null) {
            item = new ArrayList<ZSRMDSH01RFC>();
        }
        return this.item;
    }

}
