package com.selbelor.liby.sap.oem.print;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for callSapResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="callSapResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="returnArg" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callSapResponse", propOrder = { "returnArg" })
public class CallSapResponse {

    // No name is given, so the element name comes from the field name, and renaming returnArg
    // changes the XML. The class has no @XmlRootElement, so it can only be marshalled nested or
    // wrapped in a JAXBElement.
    @XmlElement(required = true)
    protected String returnArg;

    /**
     * Gets the value of the returnArg property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReturnArg() {
        return returnArg;
    }

    /**
     * Sets the value of the returnArg property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setReturnArg(String value) {
        this.returnArg = value;
    }

}
