package com.selbelor.liby.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET_PZ_T complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ZSRM_DSH_RFC_RET_PZ_T">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="item" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_DSH_RFC_RET_PZ" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_PZ_T", propOrder = {
    "item"
})
public class ZSRMDSHRFCRETPZT {

    // Holds the ZSRMDSHRFCRETPZ entries of the PZITEM element in ZSRMRFCOBDRS, in document order.
    // JAXB fills the field directly, so it is null until an item arrives or getItem is called.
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
     * @return
     *     The value of the item property.
     * @throws
     *     IllegalStateException
     *     if the getItem() method 
     *     is invoked and the implementation does not support the non-destructive 
     *     list implementation requirement.
     */
    public List<ZSRMDSHRFCRETPZ> getItem() {
        // Lazy creation means an empty PZITEM yields an empty list, never null.
        if (item == null) {
            item = new ArrayList<ZSRMDSHRFCRETPZ>();
        }
        return this.item;
    }

}
