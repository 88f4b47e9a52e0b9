/*
 * Serializable entity holding only a String id, used as the entity class of
 * OrderItemDetailL008Example.
 */
package com.selbelor.liby.inquiry.entity;

import java.io.Serializable;

public class OrderItemDetailL008 implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
