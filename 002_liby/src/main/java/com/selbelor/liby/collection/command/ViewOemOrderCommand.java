/*
 * Loads OEM order lines of the given types and factories with their delivery plan lines and BOM
 * rows. It skips the confirmation, return, delivery and can-deliver filters that the instead-order
 * view applies. Header ids come first, then the lines of those headers, then plan and BOM rows
 * keyed by line id. An empty header or line result returns OemOrderItems early, without the later
 * lists.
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
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.collection.utils.OemOrderItems;
import com.selbelor.liby.util.OemContextUtils;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 查询OEM订单及其送货计划、BOM
 */
public class ViewOemOrderCommand extends AbstractCommand<OemOrderItems> {
    //in 条件超过1000个时拆分为多个 or 条件
    private static int IN_COUNT = 1000;

    private List<String> types;

    private List<String> factorys;

    private QueryParamWapper wapper;

    public ViewOemOrderCommand(List<String> types, List<String> factorys, QueryParamWapper wapper) {
        this.types = types;
        this.factorys = factorys;
        this.wapper = wapper;
    }

    @Override
    public OemOrderItems execute(ICommandInvoker context) {
        PurchaseOrderExample orderExample = new PurchaseOrderExample();
        PurchaseOrderExample.Criteria orderCriteria = orderExample.createCriteria();
        // Headers are filtered only by type and enabled flag, plus whatever the wrapper adds.
        orderCriteria.andOrderTypeIn(types).andIsEnableEqualTo(Constant.YES_INT);

        OemOrderItemUtils.resolveWapper(orderExample, this.wapper);
        List<String> purOrderIds = OemOrderItemUtils.getOrderIdsByType(orderExample);
        OemOrderItems oemOrderItems = new OemOrderItems();
        // No matching header means no line query; the caller receives an empty OemOrderItems.
        if (CollectionUtils.isEmpty(purOrderIds)) {
            return oemOrderItems;
        }
        //单行
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.setOrderByClause("ORDER_NO DESC");
        PurchaseOrderItemExample.Criteria criteria1 = example.createCriteria();
        // More than 1000 header ids are split: the first 1000 go into criteria1 and the rest into
        // OR groups of up to 1000, so 1200 ids give groups of 1000 and 200.
        if (purOrderIds.size() > IN_COUNT) {
            criteria1.andOrderIdIn(purOrderIds.subList(0, IN_COUNT));
            Lists.partition(purOrderIds.subList(IN_COUNT, purOrderIds.size()), 1000).forEach(lists -> example.or().andOrderIdIn(lists));
        } else {
            criteria1.andOrderIdIn(purOrderIds);
        }
        // Lines must belong to one of the given factories and be enabled. No finish, status or
        // can-deliver condition applies.
        criteria1.andFactoryIn(factorys);
        criteria1.andIsEnableEqualTo(Constant.YES_INT);
        // Wrapper conditions also apply to the line query when a wrapper is present.
        if (this.wapper != null) {
            CriteriaUtils.addExample(example, this.wapper);
        }
        List<OemFeedOrderItem> itemList = OemContextUtils.getOemFeedOrderItemExtService().selectInsteadByExample(example);
        // Without lines, plan and BOM are not queried and items are not set.
        if (CollectionUtils.isEmpty(itemList)) {
            return oemOrderItems;
        }
        oemOrderItems.setItems(itemList);
        // The collected line ids drive both later queries.
        List<String> itemIds = itemList.stream().map(item -> item.getId()).collect(Collectors.toList());
        //查计划
        PurDeliveryPlanItemExample planItemExample = new PurDeliveryPlanItemExample();
        // Plan rows are matched by purchase order line id, split at 1000 the same way.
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
        // BOM rows use the same split, on order item id.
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
