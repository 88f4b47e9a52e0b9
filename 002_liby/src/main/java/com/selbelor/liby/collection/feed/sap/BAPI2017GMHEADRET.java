/*
 * Binds the BAPI2017_GM_HEAD_RET XML type through JAXB field access, so the MAT_DOC and DOC_YEAR
 * elements land in matdoc and docyear, in the order propOrder gives; there are no setters.
 */
package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPI2017_GM_HEAD_RET complex type (the material document SAP posted).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPI2017_GM_HEAD_RET", propOrder = { "matdoc", "docyear" })
public class BAPI2017GMHEADRET {

    @XmlElement(name = "MAT_DOC")
    protected String matdoc;
    @XmlElement(name = "DOC_YEAR")
    protected String docyear;

    // An element missing from the XML leaves the field, and so this getter, null.
    public String getMATDOC() {
        return matdoc;
    }

    public String getDOCYEAR() {
        return docyear;
    }

}
