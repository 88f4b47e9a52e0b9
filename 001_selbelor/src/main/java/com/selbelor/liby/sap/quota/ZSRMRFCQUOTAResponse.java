/*
 * JAXB binding for the ZSRM_RFC_QUOTAResponse root element. Fields are bound directly (field
 * access), and propOrder makes ES_INFO come before IT_QUOTA when written. The getters and setters
 * only read and write the two fields.
 */
package com.selbelor.liby.sap.quota;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "esinfo",
    "itquota"
})
@XmlRootElement(name = "ZSRM_RFC_QUOTAResponse")
public class ZSRMRFCQUOTAResponse {

    // required = true marks ES_INFO as mandatory in the schema, but JAXB does not reject a missing
    // element on unmarshalling unless schema validation is switched on.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    @XmlElement(name = "IT_QUOTA")
    protected TABLEOFZSRMRFCQUOTA itquota;

    public ZSRMRFCRET getESINFO() {
        return esinfo;
    }

    public void setESINFO(ZSRMRFCRET value) {
        this.esinfo = value;
    }

    public TABLEOFZSRMRFCQUOTA getITQUOTA() {
        return itquota;
    }

    public void setITQUOTA(TABLEOFZSRMRFCQUOTA value) {
        this.itquota = value;
    }

}
