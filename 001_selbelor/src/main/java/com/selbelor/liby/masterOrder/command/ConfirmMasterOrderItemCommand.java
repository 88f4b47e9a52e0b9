/*
 * Confirms one master order line as part of a whole-order confirmation. It mutates the given line
 * in place: it sets the confirm status and the old-item change type, clears both refusal flags,
 * stamps the supplier user and the time, and takes the header's supplier remark when there is one,
 * then saves the line.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfirmMasterOrderItemCommand extends AbstractCommand<String> {

    private static final long serialVersionUID = 1L;
    private static final Logger log = LoggerFactory.getLogger(ConfirmMasterOrderItemCommand.class);

    /**
     * This object is changed in place and saved, so the caller sees the new values on it.
     */
    private MasterOrderItem masterOrderItem;

    /**
     * Read only as the source of the supplier remark.
     */
    private MasterOrder masterOrder;

    public ConfirmMasterOrderItemCommand(MasterOrderItem orderItem,MasterOrder masterOrder) {
        this.masterOrderItem = orderItem;
        this.masterOrder = masterOrder;
    }

    @Override
    public String execute(ICommandInvoker context) {
        log.info("整单确认，修改行");
        Assert.isNotNull(masterOrderItem);
        // These checks run before any field is changed, so a line without an id is rejected
        // untouched.
        Assert.isNotBlank(masterOrderItem.getId(), "订单行Id不能为空");
        Date now = new Date();
        masterOrderItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
        masterOrderItem.setHaveChange(ChangeTypeEnum.OLD_ITEM.getValue());
        masterOrderItem.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
        masterOrderItem.setIsRefuseQuantity(IsRefuseStatusEnum.NO_REFUSE.getValue());
        // The user id is null when getSupUser() returns null, while the user name always comes
        // from the current login user.
        masterOrderItem.setSupUserId(getSupUser() != null ? getSupUser().getId() : null);
        masterOrderItem.setSupUserName(SpringSecurityUtils.getLoginUser().getLoginName());
        masterOrderItem.setUpdateTime(now);
        // Any non-null header remark, even an empty one, replaces the line's remark; otherwise the
        // line keeps its own remark.
        if (masterOrder.getSupRemark() != null) {
            masterOrderItem.setSupRemark(masterOrder.getSupRemark());
        }else {
            masterOrderItem.setSupRemark(masterOrderItem.getSupRemark());
        }
        ServiceUtils.getMasterOrderItemService().modifyObj(masterOrderItem);
        return null;
    }

}
