package com.selbelor.liby.collection.feed.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TABLE_OF_ZSRM_DSH02_RFC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_DSH02_RFC", propOrder = { "item" })
public class TABLEOFZSRMDSH02RFC {

    // Stays null after unmarshalling when no item elements were present, so go through getItem()
    // rather than the field.
    protected List<ZSRMDSH02RFC> item;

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
     * {@link ZSRMDSH02RFC }
     *
     *
     */
    public List<ZSRMDSH02RFC> getItem() {
        // Stores the new list, so elements added to the returned reference end up in the
        // marshalled table.
        if (item == null) {
            item = new ArrayList<ZSRMDSH02RFC>();
        }
        return this.item;
    }

}
