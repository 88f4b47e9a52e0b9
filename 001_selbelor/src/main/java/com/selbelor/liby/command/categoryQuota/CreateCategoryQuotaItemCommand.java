package com.selbelor.liby.command.categoryQuota;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 根据订单明细创建配额明细
 *
 */
public class CreateCategoryQuotaItemCommand extends AbstractCommand {

    private static Logger logger = LoggerFactory.getLogger(CreateCategoryQuotaItemCommand.class);

    /** In子句最大数量 */
    private static int IN_COUNT = 1000;

    /** 创建配额订单头信息 */
    private List<PurchaseOrder> purchaseOrders;

    /**
     * @desc 构造方法
     */
    public CreateCategoryQuotaItemCommand(List<PurchaseOrder> purchaseOrders) {
        this.purchaseOrders = purchaseOrders;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public Object execute(ICommandInvoker context) {
        if (CollectionUtils.isEmpty(purchaseOrders)) {
            return null;
        }
        Map<String, PurchaseOrder> orderMap = purchaseOrders.stream()
                .collect(Collectors.toMap(PurchaseOrder::getOrderNo, Function.identity(), (a, b) -> a));
        CategoryQuotaItemService categoryQuotaItemService = SpringContextHolder.getOneBean(CategoryQuotaItemService.class);
        List<CategoryQuotaItem> quotaItems = new ArrayList<>();
        Date now = new Date();
        for (List<String> orderNos : Lists.partition(new ArrayList<>(orderMap.keySet()), IN_COUNT)) {
            // 订单重新导入时先删除原有的配额明细
            CategoryQuotaItemExample quotaItemExample = new CategoryQuotaItemExample();
            quotaItemExample.createCriteria().andOrderNoIn(orderNos);
            categoryQuotaItemService.deleteByExample(quotaItemExample);

            List<PurchaseOrderItem> orderItems = getPurchaseOrderItemByOrderNos(orderNos);
            if (CollectionUtils.isEmpty(orderItems)) {
                continue;
            }
            Map<String, Material> materialMap = getMaterialByCodes(orderItems.stream()
                    .map(PurchaseOrderItem::getMaterialCode).distinct().collect(Collectors.toList()));
            for (PurchaseOrderItem orderItem : orderItems) {
                Material material = materialMap.get(orderItem.getMaterialCode());
                if (material == null || StringUtils.isBlank(material.getMaterialCategory())) {
                    logger.info("EVENT=生成配额明细|MSG=物料[{}]没有品类,订单[{}]行[{}]不计入配额", orderItem.getMaterialCode(),
                            orderItem.getOrderNo(), orderItem.getOrderItemNo());
                    continue;
                }
                CategoryQuotaItem quotaItem = new CategoryQuotaItem();
                quotaItem.setCategory(material.getMaterialCategory());
                quotaItem.setFactory(orderItem.getFactory());
                quotaItem.setFactoryName(orderItem.getFactoryName());
                quotaItem.setSupCompanySapCode(orderItem.getSupCompanySapCode());
                quotaItem.setSupCompanyName(orderItem.getSupCompanyName());
                quotaItem.setOrderNo(orderItem.getOrderNo());
                quotaItem.setOrderItemNo(orderItem.getOrderItemNo());
                quotaItem.setMaterialCode(orderItem.getMaterialCode());
                quotaItem.setQuantity(orderItem.getQuantity() == null ? BigDecimal.ZERO : orderItem.getQuantity());
                quotaItem.setAvailableApplyMoney(orderItem.getTaxTotalPrice() == null ? BigDecimal.ZERO : orderItem.getTaxTotalPrice());
                quotaItem.setReturnFlag(orderItem.getReturnFlag());
                quotaItem.setOrderDate(orderMap.get(orderItem.getOrderNo()).getOrderDate());
                quotaItem.setCreateTime(now);
                quotaItems.add(quotaItem);
            }
        }
        categoryQuotaItemService.addAll(quotaItems);
        return quotaItems.size();
    }

    /**
     * 按物料编码查询物料(品类)
     */
    private Map<String, Material> getMaterialByCodes(List<String> materialCodes) {
        MaterialExample materialExample = new MaterialExample();
        materialExample.createCriteria().andMaterialCodeIn(materialCodes);
        return ContextUtils.getMaterialService().queryAllObjByExample(materialExample).stream()
                .collect(Collectors.toMap(Material::getMaterialCode, Function.identity(), (a, b) -> a));
    }

    /**
     * 根据采购订单号查询出对应的订单明细
     *
     * @desc
     */
    private List<PurchaseOrderItem> getPurchaseOrderItemByOrderNos(List<String> orderNos) {
        PurchaseOrderItemExample purchaseOrderItemCriteria = new PurchaseOrderItemExample();
        purchaseOrderItemCriteria.createCriteria()
                .andOrderNoIn(orderNos)
                .andIsEnableEqualTo(Constant.YES_INT)
                .andFreeFlagIsNull()
                .andReturnFlagIsNull();
        List<PurchaseOrderItem> purchaseOrderItemList = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(purchaseOrderItemCriteria);
        return purchaseOrderItemList;
    }
}
