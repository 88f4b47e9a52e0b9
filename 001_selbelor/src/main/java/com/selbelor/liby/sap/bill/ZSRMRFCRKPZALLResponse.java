package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "etrkpz", "irbukrs", "irlifnr", "itdate" })
@XmlRootElement(name = "ZSRM_RFC_RKPZ_ALLResponse")
public class ZSRMRFCRKPZALLResponse {

    // With FIELD access JAXB reads and writes these fields directly and skips the setters.
    // propOrder lists them by field name, so renaming a field means changing propOrder as well.
    @XmlElement(name = "ET_RKPZ")
    protected TABLEOFZSRMRFCRKPZALL etrkpz;
    // This class declares the same four elements as the ZSRM_RFC_RKPZ_ALL request type, but not
    // I_FLAG. Binding is by element name, so each name must match the message exactly.
    @XmlElement(name = "IR_BUKRS")
    protected EVALIVBUKRSRANGET irbukrs;
    @XmlElement(name = "IR_LIFNR")
    protected WRBARANGELIFNRTABLE irlifnr;
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;

    /**
     * Gets the value of the etrkpz property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCRKPZALL }
     * 
     */
    public TABLEOFZSRMRFCRKPZALL getETRKPZ() {
        // Returns null when ET_RKPZ was absent from the parsed message. None of the fields here is
        // marked required, so callers must check for null.
        return etrkpz;
    }

    /**
     * Sets the value of the etrkpz property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCRKPZALL }
     * 
     */
    public void setETRKPZ(TABLEOFZSRMRFCRKPZALL value) {
        // A null value makes the marshaller leave the element out, because it is not declared
        // nillable.
        this.etrkpz = value;
    }

    /**
     * Gets the value of the irbukrs property.
     * 
     * @return possible object is {@link EVALIVBUKRSRANGET }
     * 
     */
    public EVALIVBUKRSRANGET getIRBUKRS() {
        return irbukrs;
    }

    /**
     * Sets the value of the irbukrs property.
     * 
     * @param value allowed object is {@link EVALIVBUKRSRANGET }
     * 
     */
    public void setIRBUKRS(EVALIVBUKRSRANGET value) {
        this.irbukrs = value;
    }

    /**
     * Gets the value of the irlifnr property.
     * 
     * @return possible object is {@link WRBARANGELIFNRTABLE }
     * 
     */
    public WRBARANGELIFNRTABLE getIRLIFNR() {
        return irlifnr;
    }

    /**
     * Sets the value of the irlifnr property.
     * 
     * @param value allowed object is {@link WRBARANGELIFNRTABLE }
     * 
     */
    public void setIRLIFNR(WRBARANGELIFNRTABLE value) {
        this.irlifnr = value;
    }

    /**
     * Gets the value of the itdate property.
     * 
     * @return possible object is {@link JITIDATUMRANGETT }
     * 
     */
    public JITIDATUMRANGETT getITDATE() {
        return itdate;
    }

    /**
     * Sets the value of the itdate property.
     * 
     * @param value allowed object is {@link JITIDATUMRANGETT }
     * 
     */
    public void setITDATE(JITIDATUMRANGETT value) {
        this.itdate = value;
    }

}
