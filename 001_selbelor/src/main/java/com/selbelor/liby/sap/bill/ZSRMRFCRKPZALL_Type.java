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
@XmlType(name = "", propOrder = { "etrkpz", "irbukrs", "irlifnr", "itdate", "iflag" })
@XmlRootElement(name = "ZSRM_RFC_RKPZ_ALL")
public class ZSRMRFCRKPZALL_Type {

    // This is the request for root element ZSRM_RFC_RKPZ_ALL. propOrder fixes the output order of
    // the five elements and names these fields, so a rename must be repeated there.
    @XmlElement(name = "ET_RKPZ")
    protected TABLEOFZSRMRFCRKPZALL etrkpz;
    @XmlElement(name = "IR_BUKRS")
    protected EVALIVBUKRSRANGET irbukrs;
    @XmlElement(name = "IR_LIFNR")
    protected WRBARANGELIFNRTABLE irlifnr;
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;
    // I_FLAG is plain text and no format is checked here. Only the request carries it; the
    // response type has no such element.
    @XmlElement(name = "I_FLAG")
    protected String iflag;

    /**
     * Gets the value of the etrkpz property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCRKPZALL }
     * 
     */
    public TABLEOFZSRMRFCRKPZALL getETRKPZ() {
        // Returns null whenever ET_RKPZ was absent. Nothing in this class is marked required, so
        // no default is filled in.
        return etrkpz;
    }

    /**
     * Sets the value of the etrkpz property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCRKPZALL }
     * 
     */
    public void setETRKPZ(TABLEOFZSRMRFCRKPZALL value) {
        // Setting null drops ET_RKPZ from the marshalled request rather than sending it as an
        // empty element.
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

    /**
     * Gets the value of the iflag property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFLAG() {
        return iflag;
    }

    /**
     * Sets the value of the iflag property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIFLAG(String value) {
        // A null flag leaves I_FLAG out of the request entirely, and an empty string still writes
        // the element.
        this.iflag = value;
    }

}
