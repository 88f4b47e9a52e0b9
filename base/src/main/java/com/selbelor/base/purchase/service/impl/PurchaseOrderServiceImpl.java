/*
 * Spring service over PurchaseOrderMapper for purchase orders. It has the same id-filling inserts,
 * guarded delete and id-checked update as the item and log services. It can also look up one order
 * by project and order number. processResult applies a workflow's audit answer in three steps: it
 * checks the opinion, finds the order of the current project through queryByOrderNo, then writes
 * only the id and two audit fields through modifyObj. Failures come back as a map with flag "N"
 * and a message, not as an exception.
 */
package com.selbelor.base.purchase.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.base.purchase.dao.PurchaseOrderMapper;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.service.PurchaseOrderService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultPurchaseOrderService")
public class PurchaseOrderServiceImpl implements PurchaseOrderService {

    @Resource
    protected PurchaseOrderMapper purchaseOrderMapper;

    @Override
    public void addObj(PurchaseOrder t) {
        // A blank id gets a new UUID set on t, so the caller sees the id after the insert.
        if (StringUtils.isBlank(t.getId())) {
            t.setId(UUIDGenerator.generateUUID());
        }
        purchaseOrderMapper.insertSelective(t);
    }

    @Transactional
    @Override
    public void addAll(List<PurchaseOrder> list) {
        // A null or empty list returns before any mapper call.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are set before the batch insert, on the caller's objects, inside one transaction.
        list.forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        purchaseOrderMapper.insertBatch(list);
    }

    @Override
    public void deleteObjById(String id) {
        purchaseOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void deleteByExample(PurchaseOrderExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // An example with no criteria would match every row, so it is rejected here.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        purchaseOrderMapper.deleteByExample(example);
    }

    @Override
    public void modifyObj(PurchaseOrder t) {
        // The update is keyed by id; a blank one throws from Assert.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        purchaseOrderMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public PurchaseOrder queryObjById(String id) {
        return purchaseOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<PurchaseOrder> queryAllObjByExample(PurchaseOrderExample example) {
        return purchaseOrderMapper.selectByExample(example);
    }

    @Override
    public PageView<PurchaseOrder> queryObjByPage(PurchaseOrderExample example) {
        // The example's PageView supplies the page bounds and is returned filled with the rows.
        PageView<PurchaseOrder> pageView = example.getPageView();
        pageView.setQueryResult(purchaseOrderMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    public PurchaseOrder queryByOrderNo(String projectId, String orderNo) {
        // Project and order number form one ANDed criteria group. If several orders match, the
        // first row from the mapper wins; if none match, the result is null.
        PurchaseOrderExample example = new PurchaseOrderExample();
        example.createCriteria().andProjectIdEqualTo(projectId).andOrderNoEqualTo(orderNo);
        List<PurchaseOrder> orders = purchaseOrderMapper.selectByExample(example);
        return orders.isEmpty() ? null : orders.get(0);
    }

    /**
     * The workflow's result for a purchase order: "orderNo" names the order of the project,
     * "opinion" "Y" marks it audited and "N" not audited. Answers flag "Y", or flag "N" and a message.
     */
    @Override
    public Map<String, Object> processResult(Map<String, Object> objectMap) {
        Map<String, Object> returnMap = new HashMap<>();
        String orderNo = MapUtils.getString(objectMap, "orderNo");
        String opinion = MapUtils.getString(objectMap, "opinion");
        // Checked before any lookup, so an opinion such as null or "y" fails without a query. The
        // message quotes the raw value ("不是Y/N": not Y/N).
        if (!"Y".equals(opinion) && !"N".equals(opinion)) {
            returnMap.put("flag", "N");
            returnMap.put("message", "审批意见的值为：" + opinion + "，不是Y/N");
            return returnMap;
        }
        // A missing orderNo skips the query. The project comes from ProjectUtils, not from the
        // map, so only orders of the current project can match.
        PurchaseOrder order = orderNo == null ? null : queryByOrderNo(ProjectUtils.getProjectId(), orderNo);
        if (order == null) {
            returnMap.put("flag", "N");
            returnMap.put("message", "采购订单不存在：" + orderNo);
            return returnMap;
        }
        // A fresh object holds only the found order's id and the two audit fields, so no other
        // field of the loaded order is passed to the update.
        PurchaseOrder audited = new PurchaseOrder();
        audited.setId(order.getId());
        audited.setIsAudit(opinion);
        // Example: opinion "Y" stores isAudit "Y" and auditStatus Constant.YES_INT; opinion "N"
        // stores "N" and Constant.NO_INT.
        audited.setAuditStatus("Y".equals(opinion) ? Constant.YES_INT : Constant.NO_INT);
        // The id comes from the found order, so modifyObj's id assertion passes.
        modifyObj(audited);
        returnMap.put("flag", "Y");
        return returnMap;
    }
}
