/*
 * Holds the quota rows as a list of ZSRMRFCQUOTA2. getItem creates the list on first use, so a
 * reply without rows gives an empty list rather than null.
 */
package com.selbelor.liby.sap.quota;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_QUOTA2", propOrder = { "item" })
public class TABLEOFZSRMRFCQUOTA {

    protected List<ZSRMRFCQUOTA2> item;

    public List<ZSRMRFCQUOTA2> getItem() {
        if (item == null) {
            item = new ArrayList<ZSRMRFCQUOTA2>();
        }
        return this.item;
    }
}
