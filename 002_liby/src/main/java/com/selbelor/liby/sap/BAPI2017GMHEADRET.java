package com.selbelor.liby.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPI2017_GM_HEAD_RET complex type (the material document SAP posted).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPI2017_GM_HEAD_RET", propOrder = { "matdoc" })
public class BAPI2017GMHEADRET {

    @XmlElement(name = "MAT_DOC")
    protected String matdoc;

    public String getMATDOC() {
        return matdoc;
    }

}
