package com.selbelor.base.material.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the SAP RFC ZSRM_RFC_UPJIT (write the JIT flag of materials back to SAP): one
 * result item per material sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ctdata" })
@XmlRootElement(name = "ZSRM_RFC_UPJITResponse")
public class ZSRMRFCUPJITResponse {

    @XmlElement(name = "CT_DATA", required = true)
    protected TABLEOFZSRMRFCUPJITS ctdata;

    public TABLEOFZSRMRFCUPJITS getCTDATA() {
        return ctdata;
    }

    public void setCTDATA(TABLEOFZSRMRFCUPJITS value) {
        this.ctdata = value;
    }
}
