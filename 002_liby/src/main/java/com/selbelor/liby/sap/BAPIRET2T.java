package com.selbelor.liby.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPIRET2_T complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BAPIRET2_T">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="item" type="{urn:sap-com:document:sap:rfc:functions}BAPIRET2" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPIRET2_T", propOrder = {
    "item"
})
public class BAPIRET2T {

    // Holds the BAPIRET2 messages carried in the RETURN element of ZSRMDSHRFCRETPZ. With field
    // access JAXB fills this field directly, so it stays null when no item elements arrive.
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
     * @return
     *     The value of the item property.
     * @throws
     *     IllegalStateException
     *     if the getItem() method 
     *     is invoked and the implementation does not support the non-destructive 
     *     list implementation requirement.
     */
    public List<BAPIRET2> getItem() {
        // Created on first access, so callers get an empty list rather than null even when the
        // response had no items.
        if (item == null) {
            item = new ArrayList<BAPIRET2>();
        }
        return this.item;
    }

}
