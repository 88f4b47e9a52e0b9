/*
 * Extends a purchase order line with five BigDecimal quantities (submitted, unsubmitted,
 * write-off, rejected and received), each with a Swagger ApiModelProperty label, and holds no
 * logic beyond plain getters and setters.
 */
package com.selbelor.liby.collection.feed.entity;

import com.selbelor.base.purchase.entity.PurchaseOrderItem;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class OemFeedOrderItem extends PurchaseOrderItem
    implements Serializable {

    /**
     * 已提交数量
     */
    @ApiModelProperty("已提交数量")
    private BigDecimal submittedQuantity;

    /**
     * 未提交数量
     */
    @ApiModelProperty("未提交数量")
    private BigDecimal unsubmittedQuantity;

    /**
     * 冲销数量
     */
    @ApiModelProperty("冲销数量")
    private BigDecimal writeOffQuantity;

    /**
     * 拒收数量
     */
    @ApiModelProperty("拒收数量")
    private BigDecimal returnBackQuantity;

    /**
     * 已经收货数量
     */
    @ApiModelProperty("已经收货数量")
    private BigDecimal receivedQuantity;

    /**
     * Fixed at 1L so the serialized form keeps one identity; data written under a different value
     * would fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No quantity field has a default, so a quantity never set reads as null rather than zero.
     */
    public BigDecimal getSubmittedQuantity() {
        return submittedQuantity;
    }

    public void setSubmittedQuantity(BigDecimal submittedQuantity) {
        this.submittedQuantity = submittedQuantity;
    }

    public BigDecimal getUnsubmittedQuantity() {
        return unsubmittedQuantity;
    }

    public void setUnsubmittedQuantity(BigDecimal unsubmittedQuantity) {
        this.unsubmittedQuantity = unsubmittedQuantity;
    }

    public BigDecimal getWriteOffQuantity() {
        return writeOffQuantity;
    }

    public void setWriteOffQuantity(BigDecimal writeOffQuantity) {
        this.writeOffQuantity = writeOffQuantity;
    }

    public BigDecimal getReturnBackQuantity() {
        return returnBackQuantity;
    }

    public void setReturnBackQuantity(BigDecimal returnBackQuantity) {
        this.returnBackQuantity = returnBackQuantity;
    }

    /**
     * Overrides the parent's getter, so callers holding a PurchaseOrderItem reference still get
     * this class's own receivedQuantity field.
     */
    @Override
	public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

	public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }
}
