/*
 * Serializable entity with a single String field, headId, which L008ReferencePriceExample uses as
 * its entity class.
 */
package com.selbelor.liby.inquiry.entity;

import java.io.Serializable;

public class L008ReferencePrice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String headId;

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }
}
