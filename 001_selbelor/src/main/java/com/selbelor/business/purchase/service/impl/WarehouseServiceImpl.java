/*
 * Records the receipt of one delivery order line. receiving checks the caller, the line status and
 * the quantities, then runs six steps in a fixed order: it updates the delivery line and order
 * status, the supplier and purchaser plan lines, and the purchase and supplier order lines, then
 * writes stock, a deduction and a receipt voucher. The passed item is shared state across the
 * steps: step one sets its received amount and a zero tax price when missing, and later steps read
 * those values back from it. Each update builds a new entity that carries only the id and the
 * changed fields.
 */
package com.selbelor.business.purchase.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.deduction.service.DeductionService;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.delivery.utils.DeliveryStatusEnum;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.materialstore.entity.MaterialStore;
import com.selbelor.base.materialstore.service.MaterialStoreService;
import com.selbelor.base.materialstoresetting.entity.MaterialStoreSetting;
import com.selbelor.base.materialstoresetting.service.MaterialStoreSettingService;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.SupDeliveryPlanItem;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.voucher.entity.BillVoucher;
import com.selbelor.base.voucher.service.BillVoucherService;
import com.selbelor.business.purchase.service.WarehouseService;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as defaultWarehouseService. The injected services below handle material, stock,
 * deduction and voucher work, while delivery, plan and order services are fetched from
 * ContextUtils.
 */
@Service("defaultWarehouseService")
public class WarehouseServiceImpl implements WarehouseService {

    @Resource
    protected MaterialService materialService;
    @Resource
    protected MaterialStoreSettingService materialStoreSettingService;
    @Resource
    protected MaterialStoreService materialStoreService;
    @Resource
    protected DeductionService deductionService;
    @Resource
    protected BillVoucherService billVoucherService;

    /**
     * The item must already hold receivedQuantity, receivedDate and receivedRemark. Every check
     * runs before any write, and the step order matters: step one sets the item's receivedAmount
     * and defaults its taxPrice, and steps four and six read both. The method is declared
     * transactional, so all six writes share one transaction.
     */
    @Override
    @Transactional
    public void receiving(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // A null purUserId on the item makes equals return false, so the call is rejected.
        if (!loginUser.getId().equals(item.getPurUserId())) {
            throw new CommonException("只有单据负责人才能操作此单据");
        }
        if (!DeliveryStatusEnum.ONWAY.getValue().equals(item.getDeliveryStatus())) {
            throw new CommonException("只有在途状态才能进行收货操作！");
        }
        // Equal quantities pass. A short receipt such as 8 of 10 also passes, and later steps
        // reopen delivery on the plan and order lines.
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())<0){
            throw new CommonException("收货数量不能大于送货数量");
        }
        //一.修改送货单明细
        modifyDeliveryOrderItem(item, purCompany, loginUser);

        //二.修改计划行
        modifyPlanItem(item, purCompany, loginUser);

        //三.采购订单明细修改
        modifyPurOrderExt(item, purCompany, loginUser);

        //四.写入库存
        writeInStock(item, purCompany, loginUser);

        //五.写入扣款单
        writeInBill(item, loginUser);

        //六.写入收货核算凭证
        writeBillVoucher(item,purCompany,loginUser);
    }

    /**
     * Builds one receipt voucher from the purchaser company, the line and its delivery order. The
     * delivery order supplies the group, account, institution, organization and department fields.
     */
    private void writeBillVoucher(DeliveryOrderItem item, Company purCompany, User loginUser) {
        DeliveryOrder deliveryOrder = ContextUtils.getDeliveryOrderService().queryObjById(item.getDeliveryOrderId());
        BillVoucher billVoucher = new BillVoucher();
        billVoucher.setPurCompanyId(purCompany.getId());
        billVoucher.setPurCompanySrmCode(purCompany.getCompanyCode());
        // Both the company name and the full name take the company's full name.
        billVoucher.setPurCompanyName(purCompany.getCompanyFullName());
        billVoucher.setPurCompanyFullName(purCompany.getCompanyFullName());
        billVoucher.setPurchaseOrderNo(item.getPurOrderNo());
        billVoucher.setPurchaseOrderItemNo(item.getPurOrderItemNo());
        // The supplier fields come from the company fields stored on the delivery line.
        billVoucher.setSupCompanyFullName(item.getCompanyName());
        billVoucher.setSupCompanyId(item.getCompanyId());
        billVoucher.setSupCompanyName(item.getCompanyName());
        billVoucher.setSupCompanySrmCode(item.getCompanyCode());
        billVoucher.setDeliveryOrderItemNo(item.getDeliveryOrderItemNo());
        billVoucher.setDeliveryOrderNo(item.getDeliveryOrderNo());
        billVoucher.setMaterialId(item.getMaterialId());
        billVoucher.setMaterialDesc(item.getMaterialDesc());
        billVoucher.setMaterialNo(item.getMaterialNo());
        // Quantity and amount come from the received quantity and the received amount worked out
        // in step one; the price is the line's taxPrice.
        billVoucher.setMaterialQuantity(item.getReceivedQuantity());
        billVoucher.setMaterialUnit(item.getOrderUnit());
        billVoucher.setCurrencyType(item.getCurrency());
        // A new voucher starts with billFlag NO and with isEnable and isLatest YES.
        billVoucher.setBillFlag(Constant.NO_INT);
        billVoucher.setIsEnable(Constant.YES_INT);
        billVoucher.setTaxCode(item.getTaxCode());
        billVoucher.setOrderPrice(item.getTaxPrice());
        billVoucher.setOrderAmount(item.getReceivedAmount());
        // The input date is the receipt date carried on the item.
        billVoucher.setInputDate(item.getReceivedDate());
        billVoucher.setStockSpaceCode(item.getWarehouseCode());
        billVoucher.setStockSpaceRemark(item.getWarehouseName());
        // The user name is the line's purchaser name, not the logged-in user's nickname.
        billVoucher.setUserName(item.getPurUserName());
        billVoucher.setIsLatest(Constant.YES_INT);
        billVoucher.setTotalGroupId(deliveryOrder.getTotalGroupId());
        billVoucher.setTotalGroupName(deliveryOrder.getTotalGroupName());
        billVoucher.setAccountCode(deliveryOrder.getAccountCode());
        billVoucher.setAccountSetId(deliveryOrder.getAccountSetId());
        billVoucher.setAccountSetName(deliveryOrder.getAccountSetName());
        billVoucher.setInstitutionsId(deliveryOrder.getInstitutionsId());
        billVoucher.setInstitutionsName(deliveryOrder.getInstitutionsName());
        billVoucher.setInTheOrganizationId(deliveryOrder.getInTheOrganizationId());
        billVoucher.setInTheOrganizationName(deliveryOrder.getInTheOrganizationName());
        billVoucher.setDepartId(deliveryOrder.getDepartId());
        billVoucher.setDepartName(deliveryOrder.getDepartName());
        billVoucherService.addObj(billVoucher);

    }

    /**
     * Loads the line's delivery order again and passes it, with the line and the operator's
     * nickname, to deductionService.addObj.
     */
    private void writeInBill(DeliveryOrderItem item, User loginUser) {
        DeliveryOrder deliveryOrder = ContextUtils.getDeliveryOrderService().queryObjById(item.getDeliveryOrderId());
        deductionService.addObj(deliveryOrder,item, loginUser.getNickName());
    }

    /**
     * A missing material fails the whole receipt through Assert. Stock is written only when the
     * material's inventoryFlag is YES; otherwise the method does nothing after the lookup.
     */
    private void writeInStock(DeliveryOrderItem item, Company purCompany, User loginUser) {
        Material material = materialService.queryObjByCode(item.getMaterialNo());
        Assert.isNotNull(material, "写入库存时，根据物料编码查询物料信息为空");
        //是否入库存标识
        if (Constant.YES_INT.equals(material.getInventoryFlag())) {
            // The line's warehouse code serves as the store setting's id, and the setting supplies
            // the department fields.
            MaterialStoreSetting materialStoreSetting = (MaterialStoreSetting) materialStoreSettingService.queryObjById(item.getWarehouseCode());
            Assert.isNotNull(materialStoreSetting, "仓库地点不存在");
            MaterialStore materialStore = new MaterialStore();
            materialStore.setMaterialCode(item.getMaterialNo());
            materialStore.setStoreId(item.getWarehouseCode());
            // intValue drops any fraction, so a received quantity of 8.6 is stored as 8.
            materialStore.setStoreNumber(item.getReceivedQuantity().intValue());
            materialStore.setCompanyId(purCompany.getId());
            materialStore.setCompanyName(purCompany.getCompanyFullName());
            materialStore.setDescription(item.getMaterialDesc());
            materialStore.setCurrency(item.getCurrency());
            materialStore.setPrice(item.getTaxPrice());
            materialStore.setCreateTime(new Date());
            materialStore.setCreateUserId(loginUser.getId());
            materialStore.setCreateUserName(loginUser.getNickName());
            materialStore.setPriceUnit(item.getPriceUnit());
            materialStore.setBrandName(item.getBrand());
            materialStore.setStoreName(item.getWarehouseName());
            materialStore.setDepartmentId(materialStoreSetting.getDepartmentId());
            materialStore.setDepartmentName(materialStoreSetting.getDepartmentName());
            //基本单位统一以订单单位为准
            materialStore.setBasicUnit(item.getOrderUnit());
            materialStoreService.callInStore(materialStore);
        }
    }

    /**
     * Applies the receipt to the purchase order line's running totals, then decides whether that
     * line and its supplier counterpart may be delivered again.
     */
    private void modifyPurOrderExt(DeliveryOrderItem item, Company purCompany, User loginUser) {
        Assert.isNotBlank(item.getPurOrderItemId(), "关联的采购订单行ID为空");
        //采购订单数据维护：已收货、在途、已送货数量
        ContextUtils.getPurOrderItemExtService().addReceivedQuantity(item.getPurOrderItemId(), item.getReceivedQuantity());
        // The full delivered quantity leaves the on-way total, because the line is no longer on
        // the way whatever was received.
        ContextUtils.getPurOrderItemExtService().addOnwayQuantity(item.getPurOrderItemId(), item.getDeliveryQuantity().multiply(new BigDecimal(-1)));
        BigDecimal subtract = item.getDeliveryQuantity().subtract(item.getReceivedQuantity());
        // Only the shortfall comes off the delivered total. With 10 delivered and 8 received:
        // received +8, on-way −10, delivered −2.
        ContextUtils.getPurOrderItemExtService().addDeliveredQuantity(item.getPurOrderItemId(), subtract.multiply(new BigDecimal(-1)));
        //判断是否还可再送
        PurchaseOrderItem purchaseOrderItem = (PurchaseOrderItem)ContextUtils.getPurchaseOrderItemService().queryObjById(item.getPurOrderItemId());
        SupplierOrderItem supplierOrderItem = (SupplierOrderItem) ContextUtils.getSupplierOrderItemService().queryObjById(item.getPurOrderItemId());

        // Sparse update objects: they carry only the id and, when delivery is reopened,
        // isCanDelivery.
        PurchaseOrderItem purOrderItem = new PurchaseOrderItem();
        SupplierOrderItem supOrderItem = new SupplierOrderItem();
        purOrderItem.setId(purchaseOrderItem.getId());
        supOrderItem.setId(supplierOrderItem.getId());
        //已收货数量小于送货数量，则还可再送货
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())>0 && !Constant.YES_INT.equals(
                purchaseOrderItem.getIsCanDelivery())){
            purOrderItem.setIsCanDelivery(Constant.YES_INT);
            supOrderItem.setIsCanDelivery(Constant.YES_INT);
        }
       // Both updates run even when no flag was set.
       ContextUtils.getPurchaseOrderItemService().modifyObj(purOrderItem);
       ContextUtils.getSupplierOrderItemService().modifyObj(supOrderItem);
    }

    /**
     * Applies the receipt in the same way to the supplier plan line and the purchaser plan line
     * that share deliveryPlanItemId.
     */
    private void modifyPlanItem(DeliveryOrderItem item, Company purCompany, User loginUser) {
        Assert.isNotBlank(item.getDeliveryPlanItemId(), "关联的计划行ID为空");
        //送货计划:supplier
        SupDeliveryPlanItem supDeliveryPlanItem = (SupDeliveryPlanItem) ContextUtils.getSupDeliveryPlanItemService().queryObjById(item.getDeliveryPlanItemId());
        SupDeliveryPlanItem supPlanItem = new SupDeliveryPlanItem();
        supPlanItem.setId(item.getDeliveryPlanItemId());
        // The stored on-way quantity must be non-null; it drops by the whole delivered quantity.
        supPlanItem.setOnwayQuantity(supDeliveryPlanItem.getOnwayQuantity().subtract(item.getDeliveryQuantity()));
        BigDecimal receivedQuantity = supDeliveryPlanItem.getReceivedQuantity();
        // A null stored received quantity counts as zero, so a first receipt of 8 gives 0 + 8 = 8.
        if(receivedQuantity==null){
            receivedQuantity= BigDecimal.ZERO;
        }
        supPlanItem.setReceivedQuantity(receivedQuantity.add(item.getReceivedQuantity()));
        //已收货数量小于送货数量，则还可再送货
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())>0 && !Constant.YES_INT.equals(
                supDeliveryPlanItem.getIsCanDelivery())){
            supPlanItem.setIsCanDelivery(Constant.YES_INT);
        }
        //未收满且原为全部已使用，则改为部分已使用
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())>0 && DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(supDeliveryPlanItem.getUsedStatus())){
            supPlanItem.setUsedStatus(DeliveryPlanUesdStatusEnum.PART_USED.getValue());
        }
        ContextUtils.getSupDeliveryPlanItemService().modifyObj(supPlanItem);
        // 物料计划:purchaser
        PurDeliveryPlanItem purDeliveryPlanItem = (PurDeliveryPlanItem) ContextUtils.getPurDeliveryPlanItemService().queryObjById(item.getDeliveryPlanItemId());
        PurDeliveryPlanItem purPlanItem = new PurDeliveryPlanItem();
        purPlanItem.setId(item.getDeliveryPlanItemId());
        purPlanItem.setOnwayQuantity(purDeliveryPlanItem.getOnwayQuantity().subtract(item.getDeliveryQuantity()));
        BigDecimal purReceivedQuantity = purDeliveryPlanItem.getReceivedQuantity();
        if(purReceivedQuantity==null){
            purReceivedQuantity=BigDecimal.ZERO;
        }
        purPlanItem.setReceivedQuantity(purReceivedQuantity.add(item.getReceivedQuantity()));
        //已收货数量小于送货数量，则还可再送货
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())>0 && !Constant.YES_INT.equals(
                purDeliveryPlanItem.getIsCanDelivery())){
            purPlanItem.setIsCanDelivery(Constant.YES_INT);
        }
        //未收满且原为全部已使用，则改为部分已使用
        if(item.getDeliveryQuantity().compareTo(item.getReceivedQuantity())>0 && DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(purDeliveryPlanItem.getUsedStatus())){
            purPlanItem.setUsedStatus(DeliveryPlanUesdStatusEnum.PART_USED.getValue());
        }
        ContextUtils.getPurDeliveryPlanItemService().modifyObj(purPlanItem);
    }

    /**
     * Marks the line ALL_RECEIVED with its receipt data and amount. It then sets the delivery
     * order's status from how many enabled lines are still on the way.
     */
    private void modifyDeliveryOrderItem(DeliveryOrderItem item, Company purCompany, User loginUser) {
        DeliveryOrderItem deliveryOrderItem = new DeliveryOrderItem();
        deliveryOrderItem.setId(item.getId());
        deliveryOrderItem.setReceivedQuantity(item.getReceivedQuantity());
        deliveryOrderItem.setReceivedDate(item.getReceivedDate());
        deliveryOrderItem.setReceivedRemark(item.getReceivedRemark());
        // The line is marked all received even when short; later steps handle the shortfall by
        // reopening delivery.
        deliveryOrderItem.setDeliveryStatus(DeliveryStatusEnum.ALL_RECEIVED.getValue());
        //收货金额=单价*收货数量
        if(null==item.getTaxPrice()){
            item.setTaxPrice(BigDecimal.ZERO);
        }
        // For example, 8 received at 12.5 gives 100.0. The amount goes to both the update and the
        // item, and the voucher step reads it from the item.
        BigDecimal receivedAmount = item.getReceivedQuantity().multiply(item.getTaxPrice());
        deliveryOrderItem.setReceivedAmount(receivedAmount);
        item.setReceivedAmount(receivedAmount);
        ContextUtils.getDeliveryOrderItemService().modifyObj(deliveryOrderItem);

        //统计送货单中仍在途的明细行
        DeliveryOrderItemExample example = new DeliveryOrderItemExample();
        // Counts only enabled lines of the same delivery order that are still ONWAY. The count
        // runs after this line was updated to ALL_RECEIVED.
        example.createCriteria().andDeliveryOrderIdEqualTo(item.getDeliveryOrderId())
                .andDeliveryStatusEqualTo(DeliveryStatusEnum.ONWAY.getValue())
                .andIsEnableEqualTo(Constant.YES_INT);
        int count = ContextUtils.getDeliveryOrderItemService().countByExample(example);
        DeliveryOrder deliveryOrder = new DeliveryOrder();
        deliveryOrder.setId(item.getDeliveryOrderId());
        deliveryOrder.setLastUpdateTime(new Date());
        deliveryOrder.setLastUpdateUser(loginUser.getNickName());
        //还有在途行则部分收货，否则全部收货
        if (count > 0) {
            deliveryOrder.setDeliveryStatus(DeliveryStatusEnum.PART_RECEIVED.getValue());
        } else {
            deliveryOrder.setDeliveryStatus(DeliveryStatusEnum.ALL_RECEIVED.getValue());
        }
        ContextUtils.getDeliveryOrderService().modifyObj(deliveryOrder);
    }
}
