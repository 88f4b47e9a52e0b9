package com.selbelor.liby.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_RFC_OBD_RT complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZSRM_RFC_OBD_RT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="item" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_RFC_OBD_RS" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_OBD_RT", propOrder = {
    "item"
})
public class ZSRMRFCOBDRT {

    // Holds the rows of ET_INFO_DATA in ZSRMRFCDELIVERYCONResponse, kept in document order. JAXB
    // writes the field directly, so it is null until items arrive or getItem is first called.
    protected List<ZSRMRFCOBDRS> item;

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
     * {@link ZSRMRFCOBDRS }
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
    public List<ZSRMRFCOBDRS> getItem() {
        // After this, callers may iterate without a null check. An empty list means no rows came
        // back.
        if (item == null) {
            item = new ArrayList<ZSRMRFCOBDRS>();
        }
        return this.item;
    }

}
