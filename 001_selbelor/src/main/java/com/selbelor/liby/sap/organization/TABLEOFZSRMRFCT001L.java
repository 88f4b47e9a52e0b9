package com.selbelor.liby.sap.organization;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Storage location table ET_T001L of RFC ZSRM_RFC_ZZDAT: the rows are the item elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCT001L", propOrder = {
    "item"
})
public class TABLEOFZSRMRFCT001L {

    protected List<ZSRMRFCT001L> item;

    public List<ZSRMRFCT001L> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCT001L>();
        }
        return this.item;
    }

}
