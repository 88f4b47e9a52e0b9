package com.selbelor.liby.sap.purchase;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the IET_CGSH table of ZSRM_RFC_CGSH: order lines sent, the same lines with SAP's quantities returned.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_CGSH", propOrder = { "item" })
public class TABLEOFZSRMRFCCGSH {

    protected List<ZSRMRFCCGSH2> item;

    public List<ZSRMRFCCGSH2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCCGSH2>();
        }
        return this.item;
    }
}
