package com.selbelor.liby.sap.purchase;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the ET_PORKPZ table of ZSRM_RFC_PORK (goods-receipt material documents of purchase orders).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_PORK", propOrder = { "item" })
public class TABLEOFZSRMRFCPORK {

    protected List<ZSRMRFCPORK2> item;

    public List<ZSRMRFCPORK2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCPORK2>();
        }
        return this.item;
    }
}
