/*
 * Holds one purchase order line as a plain serializable bean. Each field is private, with a getter
 * that returns it and a setter that replaces it, and no method checks, defaults or derives any
 * value. The fields cover the order and line keys, material and text, status and flag columns,
 * quantities, prices and tax, places, and the supplier and purchaser companies and staff.
 * PurchaseOrderItemExample filters lines on several of these columns, and SupplierOrderItem
 * carries the same id for its copy of a line.
 */
package com.selbelor.base.purchase.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A line of a purchase order (purchaser side).
 */
public class PurchaseOrderItem implements Serializable {

    /**
     * The serial version is fixed at 1L so serialized items stay readable across builds. Changing
     * it makes Java deserialization reject bytes written earlier with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key of the line. andIdIn in the example matches it, and SupplierOrderItem uses the
     * same value as its own id, so changing it here breaks that pairing.
     */
    private String id;

    /**
     * Key of the order that owns this line. andOrderIdEqualTo and andOrderIdIn select all lines of
     * one order or of several orders by it.
     */
    private String orderId;

    /**
     * Together with orderItemNo, names the line by number. PurchaseOrderLog and SupplierOrderItem
     * carry the same pair and their examples search by it, so both values must match exactly for a
     * log or a supplier copy to be found.
     */
    private String orderNo;

    private String orderItemNo;

    private String orderNoType;

    private String orderType;

    /**
     * Boxed, so an unset status stays null. andOrderStatusEqualTo compares with SQL equality,
     * which never matches a null column.
     */
    private Integer orderStatus;

    /**
     * Paired with supCompanySapCode in the rows returned by queryCompanySapCodeByMaterialCode, and
     * filtered in bulk by andMaterialCodeIn.
     */
    private String materialCode;

    private String materialName;

    private String deliveryMaterialName;

    private String bomDesc;

    private String shortTxt;

    private String purReqNo;

    private String purReqItemNo;

    private String masterOrderNo;

    private String masterOrderItemNo;

    private Date deliveredDate;

    /**
     * Text flag that the example only tests with not-equal. In SQL a null finish_flag fails "<>",
     * so lines with no flag also drop out of that filter.
     */
    private String finishFlag;

    /**
     * The example tests this flag only for null, so andFreeFlagIsNull leaves out any line where it
     * holds a value.
     */
    private String freeFlag;

    /**
     * Queried, like freeFlag, only through the is-null test andReturnFlagIsNull.
     */
    private String returnFlag;

    /**
     * These Integer flags are boxed, so null is possible and is distinct from every number.
     * Compare them with equals, not ==, because == on Integer compares references outside the
     * small cached range.
     */
    private Integer isJit;

    private Integer isOfficialPrice;

    /**
     * The example offers both an equal and a not-equal test on this flag; neither matches rows
     * where the column is null.
     */
    private Integer isEnable;

    /**
     * andIsCanDeliveryEqualTo filters on it. SupplierOrderItem keeps its own isCanDelivery and
     * isEnable, and nothing in this class keeps the two copies in step.
     */
    private Integer isCanDelivery;

    /**
     * BigDecimal keeps its scale, so 1.0 and 1.00 differ under equals but are equal under
     * compareTo; compare quantities with compareTo. The field is null when unset.
     */
    private BigDecimal quantity;

    /**
     * Changed only through its setter. Nothing in this class derives it from the received quantity
     * that PurOrderItemExtService adds to, or from QueryReceiveQuantityService results.
     */
    private BigDecimal receivedQuantity;

    private String orderUnit;

    private String priceUnit;

    /**
     * No price is computed from another field. Setting quantity or taxUnitPrice leaves
     * taxTotalPrice unchanged, so a caller that changes one value must update the related ones
     * itself.
     */
    private BigDecimal taxTotalPrice;

    private BigDecimal taxUnitPrice;

    private BigDecimal materialUnitPrice;

    /**
     * Stored as given, with no check on its range or scale.
     */
    private BigDecimal taxRate;

    private String taxCode;

    private String warehouseLocation;

    private String warehouseName;

    private String deliveryLocation;

    /**
     * Filtered in bulk by andFactoryIn.
     */
    private String factory;

    private String factoryName;

    private String purchaseGroup;

    private String consignee;

    private String purchasePhone;

    private String supCompanyId;

    private String supCompanyName;

    /**
     * The pairs from queryCompanySapCodeByMaterialCode report this code. PurchaseOrderLog and its
     * service also select supplier records by a code of this name.
     */
    private String supCompanySapCode;

    private String supCompanySrmCode;

    private String purCompanyId;

    private String purCompanyName;

    private String purCompanySrmCode;

    private String purCompanySapCode;

    private String purPlanerId;

    private String purPlanerName;

    private String purUserId;

    private String purUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getOrderNoType() {
        return orderNoType;
    }

    public void setOrderNoType(String orderNoType) {
        this.orderNoType = orderNoType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDeliveryMaterialName() {
        return deliveryMaterialName;
    }

    public void setDeliveryMaterialName(String deliveryMaterialName) {
        this.deliveryMaterialName = deliveryMaterialName;
    }

    public String getBomDesc() {
        return bomDesc;
    }

    public void setBomDesc(String bomDesc) {
        this.bomDesc = bomDesc;
    }

    public String getShortTxt() {
        return shortTxt;
    }

    public void setShortTxt(String shortTxt) {
        this.shortTxt = shortTxt;
    }

    public String getPurReqNo() {
        return purReqNo;
    }

    public void setPurReqNo(String purReqNo) {
        this.purReqNo = purReqNo;
    }

    public String getPurReqItemNo() {
        return purReqItemNo;
    }

    public void setPurReqItemNo(String purReqItemNo) {
        this.purReqItemNo = purReqItemNo;
    }

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
    }

    public String getMasterOrderItemNo() {
        return masterOrderItemNo;
    }

    public void setMasterOrderItemNo(String masterOrderItemNo) {
        this.masterOrderItemNo = masterOrderItemNo;
    }

    /**
     * Returns the stored Date object itself, and setDeliveredDate keeps the object passed in.
     * Changing either Date afterwards therefore changes this item too.
     */
    public Date getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(Date deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(String returnFlag) {
        this.returnFlag = returnFlag;
    }

    public Integer getIsJit() {
        return isJit;
    }

    public void setIsJit(Integer isJit) {
        this.isJit = isJit;
    }

    public Integer getIsOfficialPrice() {
        return isOfficialPrice;
    }

    public void setIsOfficialPrice(Integer isOfficialPrice) {
        this.isOfficialPrice = isOfficialPrice;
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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public BigDecimal getTaxTotalPrice() {
        return taxTotalPrice;
    }

    public void setTaxTotalPrice(BigDecimal taxTotalPrice) {
        this.taxTotalPrice = taxTotalPrice;
    }

    public BigDecimal getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public BigDecimal getMaterialUnitPrice() {
        return materialUnitPrice;
    }

    public void setMaterialUnitPrice(BigDecimal materialUnitPrice) {
        this.materialUnitPrice = materialUnitPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPurchasePhone() {
        return purchasePhone;
    }

    public void setPurchasePhone(String purchasePhone) {
        this.purchasePhone = purchasePhone;
    }

    public String getSupCompanyId() {
        return supCompanyId;
    }

    public void setSupCompanyId(String supCompanyId) {
        this.supCompanyId = supCompanyId;
    }

    public String getSupCompanyName() {
        return supCompanyName;
    }

    public void setSupCompanyName(String supCompanyName) {
        this.supCompanyName = supCompanyName;
    }

    public String getSupCompanySapCode() {
        return supCompanySapCode;
    }

    public void setSupCompanySapCode(String supCompanySapCode) {
        this.supCompanySapCode = supCompanySapCode;
    }

    public String getSupCompanySrmCode() {
        return supCompanySrmCode;
    }

    public void setSupCompanySrmCode(String supCompanySrmCode) {
        this.supCompanySrmCode = supCompanySrmCode;
    }

    public String getPurCompanyId() {
        return purCompanyId;
    }

    public void setPurCompanyId(String purCompanyId) {
        this.purCompanyId = purCompanyId;
    }

    public String getPurCompanyName() {
        return purCompanyName;
    }

    public void setPurCompanyName(String purCompanyName) {
        this.purCompanyName = purCompanyName;
    }

    public String getPurCompanySrmCode() {
        return purCompanySrmCode;
    }

    public void setPurCompanySrmCode(String purCompanySrmCode) {
        this.purCompanySrmCode = purCompanySrmCode;
    }

    public String getPurCompanySapCode() {
        return purCompanySapCode;
    }

    public void setPurCompanySapCode(String purCompanySapCode) {
        this.purCompanySapCode = purCompanySapCode;
    }

    public String getPurPlanerId() {
        return purPlanerId;
    }

    public void setPurPlanerId(String purPlanerId) {
        this.purPlanerId = purPlanerId;
    }

    public String getPurPlanerName() {
        return purPlanerName;
    }

    public void setPurPlanerName(String purPlanerName) {
        this.purPlanerName = purPlanerName;
    }

    public String getPurUserId() {
        return purUserId;
    }

    public void setPurUserId(String purUserId) {
        this.purUserId = purUserId;
    }

    public String getPurUserName() {
        return purUserName;
    }

    public void setPurUserName(String purUserName) {
        this.purUserName = purUserName;
    }
}
