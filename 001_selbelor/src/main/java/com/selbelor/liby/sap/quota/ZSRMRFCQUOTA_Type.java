/*
 * JAXB binding for the ZSRM_RFC_QUOTA root element, whose one optional child IT_QUOTA holds the
 * quota table. Fields are bound directly, and the accessor pair only reads and writes that one
 * field.
 */
package com.selbelor.liby.sap.quota;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itquota"
})
@XmlRootElement(name = "ZSRM_RFC_QUOTA")
public class ZSRMRFCQUOTA_Type {

    @XmlElement(name = "IT_QUOTA")
    protected TABLEOFZSRMRFCQUOTA itquota;

    public TABLEOFZSRMRFCQUOTA getITQUOTA() {
        return itquota;
    }

    public void setITQUOTA(TABLEOFZSRMRFCQUOTA value) {
        this.itquota = value;
    }

}
