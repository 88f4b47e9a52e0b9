package com.selbelor.liby.sap.organization;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Other organisation table ET_ZZDAT of RFC ZSRM_RFC_ZZDAT: the rows are the item elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCZZDAT", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCZZDAT {

    protected List<ZSRMRFCZZDAT2> item;

    public List<ZSRMRFCZZDAT2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCZZDAT2>();
        }
        return this.item;
    }

}
