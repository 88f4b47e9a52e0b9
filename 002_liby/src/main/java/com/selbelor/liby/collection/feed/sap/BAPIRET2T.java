package com.selbelor.liby.collection.feed.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPIRET2_T complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPIRET2_T", propOrder = { "item" })
public class BAPIRET2T {

    // Null until getItem() or the unmarshaller fills it; with field access JAXB writes here
    // directly. Read it through getItem() so a missing element yields an empty list.
    protected List<BAPIRET2> item;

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
     * {@link BAPIRET2 }
     *
     *
     */
    public List<BAPIRET2> getItem() {
        if (item == null) {
            item = new ArrayList<BAPIRET2>();
        }
        return this.item;
    }

}
