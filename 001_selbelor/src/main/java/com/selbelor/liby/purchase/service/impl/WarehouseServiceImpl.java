/*
 * Maintains warehouse records and carries out the receipt of one delivery order line. The record
 * methods write through WarehouseMapper: each write clears every entry in the "warehouse" cache,
 * and the reads are cached with the "redisKeyGenerator" key generator. receiving reloads the
 * stored line and checks who owns it, what status it has and how much was received. It then runs
 * seven steps in one transaction: the delivery line and its header, both plan lines, both order
 * lines, stock, the deduction record and the bill voucher. Those steps pass data through the
 * submitted item. For example, the amount and the zero default price set in the first step are
 * read again by the stock and voucher steps.
 */
package com.selbelor.liby.purchase.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.PageView;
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
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.voucher.entity.BillVoucher;
import com.selbelor.base.voucher.service.BillVoucherService;
import com.selbelor.liby.purchase.dao.WarehouseMapper;
import com.selbelor.liby.purchase.entity.Warehouse;
import com.selbelor.liby.purchase.entity.WarehouseExample;
import com.selbelor.liby.purchase.service.WarehouseService;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each method that changes rows evicts all entries of the "warehouse" cache, so a cached query
 * never outlives a write made through this bean.
 */
@Service("defaultWarehouseService")
public class WarehouseServiceImpl implements WarehouseService {

    @Resource
    protected WarehouseMapper warehouseMapper;

    /**
     * Only the private helpers of receiving use this field and the four injected services after
     * it; the warehouse record methods use only the mapper.
     */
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


    @Override

    @CacheEvict(value = "warehouse", allEntries = true)
    public void addObj(Warehouse t) {
        // A caller-supplied id is kept, and a generated UUID is set only when the id is null,
        // empty or whitespace.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        // The caller's enable flag and create time are overwritten, so a new row always starts
        // enabled and stamped with the current time.
        t.setIsEnable(Constant.YES_INT);
        t.setCreateTime(new Date());
        warehouseMapper.insertSelective(t);
    }

    @Override
    @Transactional
    @CacheEvict(value = "warehouse", allEntries = true)
    public void addAll(List<Warehouse> list) {
        // A null or empty list returns at once without calling the mapper; the method still
        // returns normally, so the cache eviction still runs.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Unlike addObj, this fills in only missing ids and leaves the enable flag and create time
        // as the caller set them.
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        warehouseMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "warehouse", allEntries = true)
    public void deleteObjById(String id) {
        // Removes the row physically, whereas deleteWarehouse keeps rows and only disables them.
        warehouseMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "warehouse", allEntries = true)
    public void deleteByExample(WarehouseExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Requires at least one criteria group, so an example without conditions cannot reach
        // deleteByExample and clear the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        warehouseMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "warehouse", allEntries = true)
    public void modifyObj(Warehouse t) {
        // A blank id is rejected before the update, because the update is keyed on the primary
        // key.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        warehouseMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "warehouse", keyGenerator = "redisKeyGenerator")
    public Warehouse queryObjById(String id) {
        // Results are cached per generated key until any write method of this class clears the
        // cache.
        return warehouseMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "warehouse", keyGenerator = "redisKeyGenerator")
    public List<Warehouse> queryAllObjByExample(WarehouseExample example) {
        return warehouseMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "warehouse", keyGenerator = "redisKeyGenerator")
    public PageView<Warehouse> queryObjByPage(WarehouseExample example) {
        // The page view comes from the example itself and is filled in and returned as the same
        // object, so the caller must have set one on the example.
        PageView<Warehouse> pageView = example.getPageView();
        pageView.setQueryResult(warehouseMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "warehouse", allEntries = true)
    public void deleteWarehouse(List<String> ids) {
        // A null or empty id list throws instead of running an update with an empty IN clause.
        if (CollectionUtils.isEmpty(ids)) {
            throw new CommonException("传递的数据为空,无法删除!");
        }
        WarehouseExample example = new WarehouseExample();
        example.createCriteria().andIdIn(ids);
        // Soft delete: the template holds only the disabled flag and the update time, and it is
        // applied to every row whose id is in the list.
        Warehouse mould = new Warehouse();
        mould.setIsEnable(Constant.NO_INT);
        mould.setUpdateTime(new Date());
        warehouseMapper.updateByExampleSelective(mould, example);

    }


    /**
     * Receives one delivery order line. The checks run against the stored row and the helpers run
     * in a fixed order. Any exception in a check or helper leaves the transaction unfinished, so
     * no partial receipt is written.
     */
    @Override
    @Transactional
    public void receiving(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // The line is loaded again by id so that the owner and status come from the database
        // rather than from the submitted object. If no row matches, get(0) throws.
        DeliveryOrderItemExample storedExample = new DeliveryOrderItemExample();
        storedExample.createCriteria().andIdIn(Collections.singletonList(item.getId()));
        DeliveryOrderItem storedItem = ContextUtils.getDeliveryOrderItemService().queryAllObjByExample(storedExample).get(0);
        //校验当前用户是否是单据负责人
        if (!loginUser.getId().equals(storedItem.getPurUserId())) {
            // Only the user whose id equals the stored line's purUserId may receive it; all other
            // users get an exception.
            throw new CommonException("只有单据负责人才能操作此单据");
        }
        // Only an on-way row can be received. Once received, the row leaves that status, so it
        // cannot be received twice: the status is the stored row's, not the one sent in.
        item.setDeliveryStatus(storedItem.getDeliveryStatus());
        if (!DeliveryStatusEnum.ONWAY.getValue().equals(item.getDeliveryStatus())) {
            throw new CommonException("只有在途状态才能进行收货操作！");
        }
        // The quantities compared here are the submitted ones. Delivered 10 with received 12 is
        // rejected; received 10 or less passes.
        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) < 0) {
            throw new CommonException("收货数量不能大于送货数量");
        }
        //1、修改送货单行(收货数量+  收货金额+  收货信息+  送货行状态==》已收货)
        //2、修改送货单头送货状态：
        // 		如果行中存在“在途”，那么送货单就是部分收货；
        // 		如果行中不存在“在途”，那么送货单就是全部收货；
        modifyDeliveryOrderItem(item, purCompany, loginUser);

        //3、修改 送货计划(包含供方送货计划和需方送货计划) 计划行 (在途数量-  已收货数量+)
        modifyPlanItem(item, purCompany, loginUser);

        //4、修改采购订单\协同订单 订单行(已收货数量+  在途数量-  已交货数量-)

        modifyPurOrderExt(item, purCompany, loginUser);

        //5、修改库存管理\采购入库

        writeInStock(item, purCompany, loginUser);

        //6、增加入库流水
        writeInBill(item, loginUser);

        //7、单据管理 增加单据
        writeBillVoucher(item, purCompany, loginUser);
    }

    /**
     * Builds one bill voucher from the line and its order header. It reads the received amount and
     * the default zero tax price that modifyDeliveryOrderItem stored on the item, so it must run
     * after that step.
     */
    private void writeBillVoucher(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // The header is loaded by id only to copy its group, account set, institution,
        // organization and department fields onto the voucher.
        DeliveryOrder deliveryOrder = ContextUtils.getDeliveryOrderService().queryObjById(item.getDeliveryOrderId());

        BillVoucher billVoucher = new BillVoucher();
        billVoucher.setPurCompanyId(purCompany.getId());
        billVoucher.setPurCompanySrmCode(purCompany.getCompanyCode());
        billVoucher.setPurCompanyName(purCompany.getCompanyFullName());
        billVoucher.setPurCompanyFullName(purCompany.getCompanyFullName());
        billVoucher.setPurchaseOrderNo(item.getPurOrderNo());
        billVoucher.setPurchaseOrderItemNo(item.getPurOrderItemNo());
        billVoucher.setSupCompanyFullName(item.getCompanyName());
        billVoucher.setSupCompanyId(item.getCompanyId());
        billVoucher.setSupCompanyName(item.getCompanyName());
        billVoucher.setSupCompanySrmCode(item.getCompanyCode());
        billVoucher.setDeliveryOrderItemNo(item.getDeliveryOrderItemNo());
        billVoucher.setDeliveryOrderNo(item.getDeliveryOrderNo());
        billVoucher.setMaterialId(item.getMaterialId());
        billVoucher.setMaterialDesc(item.getMaterialDesc());
        billVoucher.setMaterialNo(item.getMaterialNo());
        // The voucher quantity is the received quantity, not the delivered one. The amount is
        // received quantity times tax price from step 1, for example 8 × 12.50 = 100.00.
        billVoucher.setMaterialQuantity(item.getReceivedQuantity());
        billVoucher.setMaterialUnit(item.getOrderUnit());
        billVoucher.setCurrencyType(item.getCurrency());
        // New vouchers are written with the bill flag set to no and with the enable and latest
        // flags set to yes.
        billVoucher.setBillFlag(Constant.NO_INT);
        billVoucher.setIsEnable(Constant.YES_INT);
        billVoucher.setTaxCode(item.getTaxCode());
        billVoucher.setOrderPrice(item.getTaxPrice());
        billVoucher.setOrderAmount(item.getReceivedAmount());
        billVoucher.setInputDate(item.getReceivedDate());
        // The line's warehouse code and name are stored as the voucher's stock space code and
        // remark.
        billVoucher.setStockSpaceCode(item.getWarehouseCode());
        billVoucher.setStockSpaceRemark(item.getWarehouseName());
        billVoucher.setUserName(item.getPurUserName());
        billVoucher.setIsLatest(Constant.YES_INT);

        //额外字段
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

    private void writeInBill(DeliveryOrderItem item, User loginUser) {
        // The header is loaded by id again and passed together with the line and the user's
        // nickname to the deduction service, which writes the stock-in record.
        DeliveryOrder deliveryOrder = ContextUtils.getDeliveryOrderService().queryObjById(item.getDeliveryOrderId());
        deductionService.addObj(deliveryOrder, item, loginUser.getNickName());
    }

    private void writeInStock(DeliveryOrderItem item, Company purCompany, User loginUser) {
        //是否入库的判断 => 物料的inventoryFlag为“是”时入库
        Material material = materialService.queryObjByCode(item.getMaterialNo());
        Assert.isNotNull(material, "写入库存时，根据物料编码查询物料信息为空");
        // Stock is written only when the material's inventory flag equals YES_INT; for any other
        // value this step does nothing.
        if (Constant.YES_INT.equals(material.getInventoryFlag())) {
            // The line's warehouse code is used as the id of the store setting, and that setting
            // supplies the department written below.
            MaterialStoreSetting materialStoreSetting = materialStoreSettingService.queryObjById(item.getWarehouseCode());
            Assert.isNotNull(materialStoreSetting, "仓库地点不存在");
            MaterialStore materialStore = new MaterialStore();
            materialStore.setMaterialCode(item.getMaterialNo());  //物料编码
            materialStore.setStoreId(item.getWarehouseCode());  //仓库id
            // intValue drops the fractional part of the received quantity: 2.7 becomes 2 and 0.5
            // becomes 0.
            materialStore.setStoreNumber(item.getReceivedQuantity().intValue());  //数量
            materialStore.setCompanyId(purCompany.getId()); //企业主体id
            materialStore.setCompanyName(purCompany.getCompanyFullName()); //企业主体名称
            materialStore.setDescription(item.getMaterialDesc());  //物料名称
            materialStore.setCurrency(item.getCurrency());  //币种
            materialStore.setPrice(item.getTaxPrice());  //含税单价
            materialStore.setCreateTime(new Date());
            materialStore.setCreateUserId(loginUser.getId());
            materialStore.setCreateUserName(loginUser.getNickName());
            materialStore.setPriceUnit(item.getPriceUnit());  //价格单位
            materialStore.setBrandName(item.getBrand());  //品牌/品类/品名
            materialStore.setStoreName(item.getWarehouseName());  //仓库名称
            materialStore.setDepartmentId(materialStoreSetting.getDepartmentId());  //部门id
            materialStore.setDepartmentName(materialStoreSetting.getDepartmentName());  //部门名称
            materialStore.setBasicUnit(item.getOrderUnit());  //计量单位
            //调用接口进行入库
            materialStoreService.callInStore(materialStore);
        }
    }

    private void modifyPurOrderExt(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // Adjusts the order item counters by the submitted quantities. For delivered 10 and
        // received 8: received goes up by 8, on-way goes down by 10, and delivered goes down by
        // the 2 not received, so 8 stays counted as delivered.
        Assert.isNotBlank(item.getPurOrderItemId(), "关联的采购订单行ID为空");
        ContextUtils.getPurOrderItemExtService().addReceivedQuantity(item.getPurOrderItemId(), item.getReceivedQuantity());
        ContextUtils.getPurOrderItemExtService().addOnwayQuantity(item.getPurOrderItemId(), item.getDeliveryQuantity().multiply(new BigDecimal(-1)));
        BigDecimal subtract = item.getDeliveryQuantity().subtract(item.getReceivedQuantity());
        //已交货数量减去未收到的部分（送货数量-收货数量）
        ContextUtils.getPurOrderItemExtService().addDeliveredQuantity(item.getPurOrderItemId(), subtract.multiply(new BigDecimal(-1)));

        // Both the purchase order item and the supplier order item are looked up with the same
        // purOrderItemId, so the two records share one id.
        PurchaseOrderItem purchaseOrderItem = ContextUtils.getPurchaseOrderItemService().queryObjById(item.getPurOrderItemId());
        SupplierOrderItem supplierOrderItem = ContextUtils.getSupplierOrderItemService().queryObjById(item.getPurOrderItemId());
        PurchaseOrderItem purOrderItem = new PurchaseOrderItem();
        SupplierOrderItem supOrderItem = new SupplierOrderItem();
        purOrderItem.setId(purchaseOrderItem.getId());
        supOrderItem.setId(supplierOrderItem.getId());

        // A short receipt (delivered more than received) sets both items back to deliverable. The
        // check reads only the purchase item's flag, and both updates follow it.
        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) > 0 && !Constant.YES_INT.equals(purchaseOrderItem.getIsCanDelivery())) {
            purOrderItem.setIsCanDelivery(Constant.YES_INT);
            supOrderItem.setIsCanDelivery(Constant.YES_INT);
            //修改后可再次生成送货计划（即修改 是否可送货 为 可送货）
        }

        // Both updates are sent even when only the id is set, which happens when the receipt is
        // complete or the flag is already YES_INT.
        ContextUtils.getPurchaseOrderItemService().modifyObj(purOrderItem);
        ContextUtils.getSupplierOrderItemService().modifyObj(supOrderItem);
    }

    private void modifyPlanItem(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // The supplier plan item and the purchase plan item are both read and updated with the
        // same deliveryPlanItemId.
        Assert.isNotBlank(item.getDeliveryPlanItemId(), "关联的计划行ID为空");
        SupDeliveryPlanItem supDeliveryPlanItem = ContextUtils.getSupDeliveryPlanItemService().queryObjById(item.getDeliveryPlanItemId());
        SupDeliveryPlanItem supPlanItem = new SupDeliveryPlanItem();
        supPlanItem.setId(item.getDeliveryPlanItemId());
        // On-way goes down by the full delivered quantity and received goes up by the received
        // quantity. A null stored received quantity counts as zero. Example: on-way 10, received
        // null, delivered 10, received 8 gives on-way 0 and received 8.
        supPlanItem.setOnwayQuantity(supDeliveryPlanItem.getOnwayQuantity().subtract(item.getDeliveryQuantity()));
        BigDecimal receivedQuantity = supDeliveryPlanItem.getReceivedQuantity();
        if (receivedQuantity == null) {
            receivedQuantity = BigDecimal.ZERO;
        }
        supPlanItem.setReceivedQuantity(receivedQuantity.add(item.getReceivedQuantity()));

        // On a short receipt the plan item is set back to deliverable, unless it already is.
        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) > 0 && !Constant.YES_INT.equals(supDeliveryPlanItem.getIsCanDelivery())) {
            supPlanItem.setIsCanDelivery(Constant.YES_INT);
        }

        // On a short receipt a plan item marked ALL_USED goes back to PART_USED; any other used
        // status is left unchanged.
        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) > 0 && DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(supDeliveryPlanItem.getUsedStatus())) {
            supPlanItem.setUsedStatus(DeliveryPlanUesdStatusEnum.PART_USED.getValue());
        }

        ContextUtils.getSupDeliveryPlanItemService().modifyObj(supPlanItem);

        // Repeats the same calculation for the purchase plan item, each time from that item's own
        // stored quantities and flags.
        PurDeliveryPlanItem purDeliveryPlanItem = ContextUtils.getPurDeliveryPlanItemService().queryObjById(item.getDeliveryPlanItemId());
        PurDeliveryPlanItem purPlanItem = new PurDeliveryPlanItem();
        purPlanItem.setId(item.getDeliveryPlanItemId());
        purPlanItem.setOnwayQuantity(purDeliveryPlanItem.getOnwayQuantity().subtract(item.getDeliveryQuantity()));
        BigDecimal purReceivedQuantity = purDeliveryPlanItem.getReceivedQuantity();
        if (purReceivedQuantity == null) {
            purReceivedQuantity = BigDecimal.ZERO;
        }
        purPlanItem.setReceivedQuantity(purReceivedQuantity.add(item.getReceivedQuantity()));

        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) > 0 && !Constant.YES_INT.equals(purDeliveryPlanItem.getIsCanDelivery())) {
            purPlanItem.setIsCanDelivery(Constant.YES_INT);
        }

        if (item.getDeliveryQuantity().compareTo(item.getReceivedQuantity()) > 0 && DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(purDeliveryPlanItem.getUsedStatus())) {
            purPlanItem.setUsedStatus(DeliveryPlanUesdStatusEnum.PART_USED.getValue());
        }
        ContextUtils.getPurDeliveryPlanItemService().modifyObj(purPlanItem);
    }

    private void modifyDeliveryOrderItem(DeliveryOrderItem item, Company purCompany, User loginUser) {
        // Updates the line first, then works out the header status from the lines that are still
        // on way.
        DeliveryOrderItem deliveryOrderItem = new DeliveryOrderItem();
        deliveryOrderItem.setId(item.getId());
        deliveryOrderItem.setReceivedQuantity(item.getReceivedQuantity());
        deliveryOrderItem.setReceivedDate(item.getReceivedDate());
        deliveryOrderItem.setReceivedRemark(item.getReceivedRemark());
        // The line is marked ALL_RECEIVED even when less was received than delivered; a shortfall
        // is tracked only through the plan and order counters.
        deliveryOrderItem.setDeliveryStatus(DeliveryStatusEnum.ALL_RECEIVED.getValue());
        //收货金额 = 收货数量* 含税单价(taxPrice)
        if (null == item.getTaxPrice()) {
            item.setTaxPrice(BigDecimal.ZERO);
        }
        BigDecimal receivedAmount = item.getReceivedQuantity().multiply(item.getTaxPrice());
        deliveryOrderItem.setReceivedAmount(receivedAmount);
        // The amount is also stored on the item, because writeBillVoucher reads it from there
        // later.
        item.setReceivedAmount(receivedAmount);
        ContextUtils.getDeliveryOrderItemService().modifyObj(deliveryOrderItem);
        //查询当前关联的单据 还存在“在途”的行的个数
        DeliveryOrderItemExample example = new DeliveryOrderItemExample();
        // This count runs after this line's update in the same transaction, so this line is no
        // longer counted as on way. Only enabled lines of the same order are counted.
        example.createCriteria().andDeliveryOrderIdEqualTo(item.getDeliveryOrderId())
                .andDeliveryStatusEqualTo(DeliveryStatusEnum.ONWAY.getValue())
                .andIsEnableEqualTo(Constant.YES_INT);
        int count = ContextUtils.getDeliveryOrderItemService().countByExample(example);

        // The header update holds only the id, time, user and status. Example: with three lines,
        // if this was the last one on way the count is 0 and the header becomes ALL_RECEIVED; if
        // one line is still on way it becomes PART_RECEIVED.
        DeliveryOrder deliveryOrder = new DeliveryOrder();
        deliveryOrder.setId(item.getDeliveryOrderId());
        deliveryOrder.setLastUpdateTime(new Date());
        deliveryOrder.setLastUpdateUser(loginUser.getNickName());

        if (count > 0) {
            deliveryOrder.setDeliveryStatus(DeliveryStatusEnum.PART_RECEIVED.getValue());
        } else {
            deliveryOrder.setDeliveryStatus(DeliveryStatusEnum.ALL_RECEIVED.getValue());
        }
        ContextUtils.getDeliveryOrderService().modifyObj(deliveryOrder);
    }
}
