/*
 * JAXB binding for the SAP table type TABLE_OF_ZSRM_RFC_UPJIT_S: the list of result items carried
 * in the response's CT_DATA element.
 */
package com.selbelor.base.material.sap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_UPJIT_S", propOrder = { "item" })
public class TABLEOFZSRMRFCUPJITS {

    protected List<ZSRMRFCUPJITS> item;

    public List<ZSRMRFCUPJITS> getItem() {
        // Created on first access, so callers never get null and read or fill the live list
        // directly.
        if (item == null) {
            item = new ArrayList<ZSRMRFCUPJITS>();
        }
        return this.item;
    }
}
