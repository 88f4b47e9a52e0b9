/*
 * Loads open, deliverable OEM order lines together with their delivery plan lines and BOM rows. It
 * first collects the ids of order headers of the given types that are confirmed, unreturned,
 * enabled and not fully received. It then selects the lines of those headers in the given
 * factories and fetches plan and BOM rows for the line ids it found. When no header or no line is
 * found, it returns OemOrderItems early, partly filled.
 */
package com.selbelor.liby.collection.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderDeliveryStatusEnum;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.collection.utils.OemOrderItems;
import com.selbelor.liby.util.OemContextUtils;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 查询代接订单及其送货计划、BOM
 */
public class ViewOemInsteadOrderCommand extends AbstractCommand<OemOrderItems> {
    //in 条件超过1000个时拆分为多个 or 条件
    private static int IN_COUNT = 1000;

    private List<String> types;

    private List<String> factorys;

    private QueryParamWapper wapper;

    public ViewOemInsteadOrderCommand(List<String> types, List<String> factorys, QueryParamWapper wapper) {
        this.types = types;
        this.factorys = factorys;
        this.wapper = wapper;
    }

    @Override
    public OemOrderItems execute(ICommandInvoker context) {
        PurchaseOrderExample orderExample = new PurchaseOrderExample();
        PurchaseOrderExample.Criteria orderExampleCriteria = orderExample.createCriteria();
        // Besides matching the types, headers must be confirmed, have no return flag, be enabled,
        // and not be in the all-received delivery status.
        orderExampleCriteria.andOrderTypeIn(types).andOrderStatusEqualTo(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue())
                .andReturnFlagIsNull().andDeliveryStatusNotEqualTo(PurchaseOrderDeliveryStatusEnum.RECEIVED_ALL.getValue()).andIsEnableEqualTo(Constant.YES_INT);
        // 处理查询条件
        OemOrderItemUtils.resolveWapper(orderExample, this.wapper);
        //查询单头
        List<String> purOrderIds = OemOrderItemUtils.getOrderIdsByType(orderExample);
        // Returned empty when no header matches, so callers get an object rather than null.
        OemOrderItems oemOrderItems = new OemOrderItems();
        if (CollectionUtils.isEmpty(purOrderIds)) {
            return oemOrderItems;
        }
        //单行
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.setOrderByClause(" ORDER_NO DESC");
        PurchaseOrderItemExample.Criteria criteria1 = example.createCriteria();
        // Ids beyond the first 1000 go into extra OR groups of at most 1000 each. For example,
        // 2500 header ids give one group of 1000 in criteria1 plus OR groups of 1000 and 500.
        if (purOrderIds.size() > IN_COUNT) {
            criteria1.andOrderIdIn(purOrderIds.subList(0, IN_COUNT));
            Lists.partition(purOrderIds.subList(IN_COUNT, purOrderIds.size()), 1000).forEach(lists -> example.or().andOrderIdIn(lists));
        } else {
            criteria1.andOrderIdIn(purOrderIds);
        }
        criteria1.andFactoryIn(factorys);
        criteria1.andFinishFlagNotEqualTo("Y");
        criteria1.andOrderStatusEqualTo(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
        criteria1.andReturnFlagIsNull();
        // Only lines whose can-deliver flag is YES are returned; ModifyOemOrderItemCanDeliveryCmd
        // flips this flag from the remaining quantity.
        criteria1.andIsCanDeliveryEqualTo(Constant.YES_INT);
        criteria1.andIsEnableEqualTo(Constant.YES_INT);
        // Wrapper conditions are added to the line example too, but only when a wrapper was given.
        if (this.wapper != null) {
            CriteriaUtils.addExample(example, this.wapper);
        }
        List<OemFeedOrderItem> itemList = OemContextUtils.getOemFeedOrderItemExtService().selectInsteadByExample(example);
        // If no line matches, items are not set, and plan and BOM are not queried.
        if (CollectionUtils.isEmpty(itemList)) {
            return oemOrderItems;
        }
        oemOrderItems.setItems(itemList);
        // The line ids key both of the following queries, so plan and BOM rows are fetched only
        // for lines in this result.
        List<String> itemIds = itemList.stream().map(item -> item.getId()).collect(Collectors.toList());
        //查计划
        PurDeliveryPlanItemExample planItemExample = new PurDeliveryPlanItemExample();
        // Same 1000-id split as for the header ids, applied here to purchase order line ids.
        if (itemIds.size() > IN_COUNT) {
            planItemExample.createCriteria().andPurOrderItemIdIn(itemIds.subList(0, IN_COUNT));
            Lists.partition(itemIds.subList(IN_COUNT, itemIds.size()), 1000).forEach(lists -> planItemExample.or().andPurOrderItemIdIn(lists));
        } else {
            planItemExample.createCriteria().andPurOrderItemIdIn(itemIds);
        }
        List<PurDeliveryPlanItem> planItemList = ContextUtils.getPurDeliveryPlanItemService().queryAllObjByExample(planItemExample);
        oemOrderItems.setPlanItemList(planItemList);
        //查询BOM
        PurOrderItemBomExample bomExample = new PurOrderItemBomExample();
        // BOM rows are matched by order item id, using the same split.
        if (itemIds.size() > IN_COUNT) {
            bomExample.createCriteria().andOrderItemIdIn(itemIds.subList(0, IN_COUNT));
            Lists.partition(itemIds.subList(IN_COUNT, itemIds.size()), 1000).forEach(lists -> bomExample.or().andOrderItemIdIn(lists));
        } else {
            bomExample.createCriteria().andOrderItemIdIn(itemIds);
        }
        List<PurOrderItemBom> bomList = ContextUtils.getPurOrderItemBomService().queryAllObjByExample(bomExample);
        oemOrderItems.setBomList(bomList);
        return oemOrderItems;
    }
}
