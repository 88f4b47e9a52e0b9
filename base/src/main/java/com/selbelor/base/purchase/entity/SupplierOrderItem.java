/*
 * Holds the supplier side of one purchase order line: the order and line numbers, quantity, finish
 * flag and two Integer flags, all set and read without checks. It shares its id with the purchase
 * line, so the two are joined by id. It can also carry a PurOrderItemExt object that lives only in
 * memory. That object stays null until a caller sets it, and setting it changes nothing else in
 * the item.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The supplier-side copy of a purchase order line; it has the same id as the purchase line. purOrderItemExt is no column.
 */
public class SupplierOrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String orderNo;

    private String orderItemNo;

    /**
     * Has its own quantity; nothing here keeps it equal to the purchase line's quantity.
     */
    private BigDecimal quantity;

    private String finishFlag;

    private Integer isEnable;

    private Integer isCanDelivery;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Integer getIsCanDelivery() {
        return isCanDelivery;
    }

    public void setIsCanDelivery(Integer isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    /**
     * Attached by callers after loading, since the supplier line query fills only the fields
     * above.
     */
    private PurOrderItemExt purOrderItemExt;

    public PurOrderItemExt getPurOrderItemExt() {
        return purOrderItemExt;
    }

    public void setPurOrderItemExt(PurOrderItemExt purOrderItemExt) {
        this.purOrderItemExt = purOrderItemExt;
    }

}
