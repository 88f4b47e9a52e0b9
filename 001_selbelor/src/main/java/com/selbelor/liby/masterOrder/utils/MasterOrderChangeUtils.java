/*
 * Compares an old and a new master-order item and turns each difference in target quantity,
 * tax-inclusive unit price, delete flag or close flag into a MasterOrderChange record. Each record
 * starts from the new item in buildChangeByPurOrderItem, then gets a change type, a field label
 * and the old and new values as text. compareItemForMainProperty saves the collected records in
 * one addAll call and returns them, while buildChangeByNewItem builds an add-item record without
 * saving it.
 */
package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 主订单变更工具类
 *
 */
public abstract class MasterOrderChangeUtils {

    /**
     * These labels are stored as the change field so a record shows which property moved: the
     * quantity and price labels go with MODIFY_ITEM, the delete label with DELETE_ITEM and the
     * close label with CANCEL_ITEM.
     */
    public static final String CHANGE_QUANTITY = "变更目标数量";
    public static final String CHANGE_TAX_UNIT_PRICE = "变更含税单价";
    public static final String CHANGE_DELETE_FALG = "删除状态";
    public static final String CHANGE_CLOSE_FALG = "关闭状态";

    /**
     * The four checks run in a fixed order, so the list holds at most four records, with quantity
     * first and close flag last. The service is called only when the list is non-empty, and the
     * list passed to addAll is the one returned.
     */
    public static List<MasterOrderChange> compareItemForMainProperty(MasterOrderItem oldItem, MasterOrderItem newItem) {
        List<MasterOrderChange> changeList = new ArrayList<>();
        //目标数量
        MasterOrderChange isEnable = buildChangeForQuantity(oldItem, newItem);
        if (isEnable != null) {
            changeList.add(isEnable);
        }

        //单价
        MasterOrderChange price = buildChangeForPriceTaxTotal(oldItem, newItem);
        if (price != null) {
            changeList.add(price);
        }

        //删除标识
        MasterOrderChange deleteFlag = buildChangeForDeleteFlag(oldItem, newItem);
        if (deleteFlag != null) {
            changeList.add(deleteFlag);
        }

        //关闭标识
        MasterOrderChange closeFlag = buildChangeForCloseFlag(oldItem, newItem);
        if (closeFlag != null) {
            changeList.add(closeFlag);
        }
        if (CollectionUtils.isNotEmpty(changeList)) {
            ServiceUtils.getMasterOrderChangeService().addAll(changeList);
        }
        return changeList;
    }

    /**
     * A close-flag record is made when the two flags differ by equals, including when only one
     * side is null; both null counts as unchanged. For example, old 0 and new null gives origin
     * "0" and changed "null", since String.valueOf writes a null as that text.
     */
    private static MasterOrderChange buildChangeForCloseFlag(MasterOrderItem oldItem,
                                                             MasterOrderItem newItem) {
        if (oldItem.getCloseFalg() == null && newItem.getCloseFalg() == null) {
            return null;
        } else if (newItem.getCloseFalg() == null || !newItem.getCloseFalg().equals(oldItem.getCloseFalg())) {

            MasterOrderChange change = buildChangeByPurOrderItem(newItem);
            change.setChangeType(ChangeTypeEnum.CANCEL_ITEM.getValue());
            change.setChangeField(CHANGE_CLOSE_FALG);
            change.setOriginData(String.valueOf(oldItem.getCloseFalg()));
            change.setChangedData(String.valueOf(newItem.getCloseFalg()));
            return change;
        }

        return null;
    }

    /**
     * Follows the same rules as the close-flag check, but records DELETE_ITEM under the
     * delete-status label.
     */
    private static MasterOrderChange buildChangeForDeleteFlag(MasterOrderItem oldItem,
                                                              MasterOrderItem newItem) {
        if (oldItem.getDeleteFalg() == null && newItem.getDeleteFalg() == null) {
            return null;
        } else if (newItem.getDeleteFalg() == null || !newItem.getDeleteFalg().equals(oldItem.getDeleteFalg())) {

            MasterOrderChange change = buildChangeByPurOrderItem(newItem);
            change.setChangeType(ChangeTypeEnum.DELETE_ITEM.getValue());
            change.setChangeField(CHANGE_DELETE_FALG);
            change.setOriginData(String.valueOf(oldItem.getDeleteFalg()));
            change.setChangedData(String.valueOf(newItem.getDeleteFalg()));
            return change;
        }

        return null;
    }

    /**
     * Both the type and the field come from ADD_ITEM, and no origin or changed data is set.
     */
    public static MasterOrderChange buildChangeByNewItem(MasterOrderItem Items) {
        MasterOrderChange change = buildChangeByPurOrderItem(Items);
        change.setChangeType(ChangeTypeEnum.ADD_ITEM.getValue());
        change.setChangeField(ChangeTypeEnum.ADD_ITEM.getDesc());
        return change;
    }

    /**
     * 生成含税单价变更对象
     */
    private static MasterOrderChange buildChangeForPriceTaxTotal(MasterOrderItem oldItem,
                                                                 MasterOrderItem newItem) {
        if (newItem.getTaxUnitPrice() == null && oldItem.getTaxUnitPrice() == null) {
            return null;
        }
        // At this point at least one price is non-null, so the first two clauses catch a price on
        // one side only. Short-circuiting then keeps compareTo from ever seeing a null, and values
        // that compareTo ranks as equal give no record.
        if ((newItem.getTaxUnitPrice() == null && oldItem.getTaxUnitPrice() != null)
                || (newItem.getTaxUnitPrice() != null && oldItem.getTaxUnitPrice() == null)
                || newItem.getTaxUnitPrice().compareTo(oldItem.getTaxUnitPrice()) != 0) {
            MasterOrderChange change = buildChangeByPurOrderItem(newItem);
            change.setChangeField(CHANGE_TAX_UNIT_PRICE);
            change.setChangeType(ChangeTypeEnum.MODIFY_ITEM.getValue());
            change.setOriginData(String.valueOf(oldItem.getTaxUnitPrice()));
            change.setChangedData(String.valueOf(newItem.getTaxUnitPrice()));
            return change;
        }

        return null;

    }

    /**
     * 生成数量变更对象
     */
    private static MasterOrderChange buildChangeForQuantity(MasterOrderItem oldItem, MasterOrderItem newItem) {
        // Unlike the other checks, both target quantities are dereferenced without a null check,
        // so both items must carry one.
        if (newItem.getTargetQuantity().compareTo(oldItem.getTargetQuantity()) == 0) {
            return null;
        }
        MasterOrderChange change = buildChangeByPurOrderItem(newItem);
        change.setChangeType(ChangeTypeEnum.MODIFY_ITEM.getValue());
        change.setChangeField(CHANGE_QUANTITY);
        change.setOriginData(oldItem.getTargetQuantity().toString());
        change.setChangedData(newItem.getTargetQuantity().toString());
        return change;
    }

    /**
     * 基础订单填充方法
     */
    private static MasterOrderChange buildChangeByPurOrderItem(MasterOrderItem newItems) {
        MasterOrderChange change = new MasterOrderChange();
        change.setAgreementNo(newItems.getAgreementNo());
        change.setAgreementItemNo(newItems.getAgreementItemNo());
        change.setMaterialCode(newItems.getMaterialCode());
        change.setMaterialId(newItems.getMaterialId());
        // The item's order id becomes the master-order id and its own id becomes the item id,
        // which links the record to both levels.
        change.setMasterOrderId(newItems.getOrderId());
        change.setMasterOrderItemId(newItems.getId());
        change.setCreateTime(new Date());
        change.setPurUserId(newItems.getPurUserId());
        change.setPurUserName(newItems.getPurUserName());
        change.setProjectId(newItems.getProjectId());
        change.setMaterialDesc(newItems.getShortTxt());
        change.setConfirmStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
        change.setSendStatus(PurchaseOrderSendStatusEnum.NOTSEND.getValue().toString());
        return change;
    }
}
