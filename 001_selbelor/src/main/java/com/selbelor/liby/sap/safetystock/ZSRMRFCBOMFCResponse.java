/*
 * JAXB binding for the ZSRM_RFC_BOM_FCResponse root element. Its single optional child ET_BOM_DATA
 * maps to the etbomdata field, which the getter and setter read and write unchanged.
 */
package com.selbelor.liby.sap.safetystock;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "etbomdata"
})
@XmlRootElement(name = "ZSRM_RFC_BOM_FCResponse")
public class ZSRMRFCBOMFCResponse {

    @XmlElement(name = "ET_BOM_DATA")
    protected TABLEOFZSRMRFCBOMFC etbomdata;

    public TABLEOFZSRMRFCBOMFC getETBOMDATA() {
        return etbomdata;
    }

    public void setETBOMDATA(TABLEOFZSRMRFCBOMFC value) {
        this.etbomdata = value;
    }

}
