/*
 * Keeps a table of unconfirmed remainders for master order lines: a scheduled job copies each open
 * order line with a remaining quantity above zero into it as status 1, and removes rows whose line
 * is used up, disabled, closed or deleted. Suppliers then confirm rows through addImport, which
 * sets status 2 and records the gap between the confirmed and the stored remainder. The CRUD
 * methods wrap MasterOrderUnclearMapper, and every write method evicts the whole
 * masterOrderUnclear cache so that rows cached by queryObjById are dropped after any change made
 * here. Order headers come from MasterOrderService, order lines come through ServiceUtils, and the
 * signed-in supplier comes from CompanyUtils.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.dao.MasterOrderUnclearMapper;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.masterOrder.entity.MasterOrderUnclear;
import com.selbelor.liby.masterOrder.entity.MasterOrderUnclearExample;
import com.selbelor.liby.masterOrder.service.MasterOrderItemService;
import com.selbelor.liby.masterOrder.service.MasterOrderService;
import com.selbelor.liby.masterOrder.service.MasterOrderUnclearService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMasterOrderUnclearService")
public class MasterOrderUnclearServiceImpl  implements MasterOrderUnclearService {

    /**
     * Mapper behind every read and write of the unclear rows in this class.
     */
    @Resource
    protected MasterOrderUnclearMapper masterOrderUnclearMapper;


    @Resource
    protected MasterOrderService masterOrderService;

    @Resource
    protected MasterOrderItemService masterOrderItemService;

    @Resource
    protected CompanyService companyService;

    @Override
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void addObj(MasterOrderUnclear t) {
        // Selective insert: null fields are left out of the statement, so their columns take the
        // table defaults; the caller must supply the id, unlike with addAll.
        masterOrderUnclearMapper.insertSelective(t);
    }

    @Override
    @Transactional
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void addAll(List<MasterOrderUnclear> list) {
        // A null or empty list returns before any insert, so the batch statement never runs with
        // no rows.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Ids are filled in before the single batch insert, and a row that already has a non-blank
        // id keeps it.
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        masterOrderUnclearMapper.insertBatch(list);

    }

    @Override
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void deleteObjById(String id) {
        masterOrderUnclearMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void deleteByExample(MasterOrderUnclearExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Without at least one criteria group the delete would have no condition and would clear
        // the table, so such an example is refused here.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        masterOrderUnclearMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void modifyObj(MasterOrderUnclear t) {
        // The update is keyed by id and is selective, so null fields in t leave their columns
        // unchanged; addImport relies on this when it nulls the supplier codes and the stored
        // remainder.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        masterOrderUnclearMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "masterOrderUnclear", keyGenerator = "redisKeyGenerator")
    public MasterOrderUnclear queryObjById(String id) {
        // Results are cached under masterOrderUnclear with a key from the redisKeyGenerator bean;
        // the write methods clear that cache with allEntries.
        return masterOrderUnclearMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<MasterOrderUnclear> queryAllObjByExample(MasterOrderUnclearExample example) {
        return masterOrderUnclearMapper.selectByExample(example);
    }

    @Override
    public PageView<MasterOrderUnclear> queryObjByPage(MasterOrderUnclearExample example) {
        // The PageView carried by the example is filled with the page of rows and returned as the
        // same object, so the example must carry one.
        PageView<MasterOrderUnclear> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderUnclearMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public List<MasterOrderUnclear> queryByOrderItemNo(String agreementNo, String agreementItemNo) {
        // Matches every row for the agreement number and line number; there can be several, since
        // the timer inserts a new row on each run without checking for existing ones.
        MasterOrderUnclearExample example = new MasterOrderUnclearExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo)
                .andAgreementItemNoEqualTo(agreementItemNo);
        List<MasterOrderUnclear> list = this.queryAllObjByExample(example);
        return list;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value = "masterOrderUnclear", allEntries = true)
    public void addImport(List<MasterOrderUnclear> masterOrderUnclearList) {
        // Rows are checked and saved one at a time inside one transaction, and any exception rolls
        // back the rows already updated, so an import is all or nothing.
        masterOrderUnclearList.forEach(masterOrderUnclear -> {
            // 1.判断供应商是否存在
            System.out.println(CompanyUtils.currentCompany().getCompanyName());
            // The supplier is looked up by its SAP code and must also be the company signed in,
            // which is checked by comparing ids.
            Company company = companyService.queryCompanyBySapCode(masterOrderUnclear.getSupCompanySapCode());
            if (company == null) {
                throw new CommonException("输入的供应商SAP编码：" + masterOrderUnclear.getSupCompanySapCode() + "不存在");
            }
            // 判断供应商是否为当前供应商
            if (!CompanyUtils.currentCompany().getId().equals(company.getId())) {
                throw new CommonException("总控订单号：" + masterOrderUnclear.getAgreementNo() +
                        "，行号：" + masterOrderUnclear.getAgreementItemNo() + ",供应商编码：" + masterOrderUnclear.getSupCompanySapCode() + "不属于当前供应商，无法导入");
            }
            // The stored row must match the imported agreement number, line number and id
            // together, so the import has to carry the id of an existing row for that order line.
            MasterOrderUnclearExample example = new MasterOrderUnclearExample();
            example.createCriteria().andAgreementNoEqualTo(masterOrderUnclear.getAgreementNo())
                    .andAgreementItemNoEqualTo(masterOrderUnclear.getAgreementItemNo())
                    .andIdEqualTo(masterOrderUnclear.getId());
            List<MasterOrderUnclear> list = this.queryAllObjByExample(example);
            if (CollectionUtils.isEmpty(list)) {
                throw new CommonException("导入的总控订单号：" + masterOrderUnclear.getAgreementNo() +
                        "，行号：" + masterOrderUnclear.getAgreementItemNo() + "不存在");
            }
            // Status 2 is the value this method writes below, so a row that has already been
            // confirmed cannot be imported a second time.
            if (2 == list.get(0).getOrderStatus()) {
                throw new CommonException("总控订单号：" + masterOrderUnclear.getAgreementNo() +
                        "，行号：" + masterOrderUnclear.getAgreementItemNo() + ",已确认，无法导入");
            }
            if (null == masterOrderUnclear.getConfirmSurplusQuantity()) {
                throw new CommonException("确认剩余数量不能为空");
            }
            // Zero is accepted; only negative quantities are refused.
            if (masterOrderUnclear.getConfirmSurplusQuantity().doubleValue() < 0) {
                throw new CommonException("确认剩余数量不能为负数");
            }
            masterOrderUnclear.setId(list.get(0).getId());
            BigDecimal confirmSurplusQuantity = masterOrderUnclear.getConfirmSurplusQuantity();
            BigDecimal surplusQuantity = list.get(0).getSurplusQuantity();
            // Difference is the confirmed minus the stored remainder: confirming 80 against a
            // stored 100 gives -20, and confirming 120 gives 20.
            masterOrderUnclear.setDifference(confirmSurplusQuantity.subtract(surplusQuantity));
            masterOrderUnclear.setConfirmTime(new Date());
            masterOrderUnclear.setOrderStatus(2);
            masterOrderUnclear.setCreateUserId(CompanyUtils.currentCompany().getId());
            masterOrderUnclear.setCreateUserName(CompanyUtils.currentCompany().getCompanyName());
            // These fields are set to null so that the selective update in modifyObj leaves their
            // stored values in place instead of writing the imported ones.
            masterOrderUnclear.setSupCompanySrmCode(null);
            masterOrderUnclear.setSurplusQuantity(null);
            masterOrderUnclear.setSupCompanySapCode(null);
             this.modifyObj(masterOrderUnclear);
        });
    }


    @Override
    @CacheEvict(value = {"masterOrderUnclear", "masterOrder", "masterOrderItem"}, allEntries = true)
    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "${timer.masterOrderItem.cron}")
    public void masterOrderItemByTimer() {
        // 查询所有剩余数量大于0、已启用、未关闭且未删除的订单行
        MasterOrderItemExample orderItemExample = new MasterOrderItemExample();
        // Open lines: remaining quantity above zero, enabled, not closed and not deleted.
        orderItemExample.createCriteria().andSurplusQuantityGreaterThan(new BigDecimal("0")).andIsEnableEqualTo(1).andCloseFalgEqualTo("N").andDeleteFalgEqualTo("N");
        List<MasterOrderItem> masterOrderItemList = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(orderItemExample);
        if (CollectionUtils.isNotEmpty(masterOrderItemList)) {
            masterOrderItemList.forEach(orderItem -> {
                // The supplier and planner fields are not on the line, so the order header is
                // fetched by agreement number for each line.
                MasterOrder masterOrder = masterOrderService.queryByAgreementNo(orderItem.getAgreementNo());
                orderItem.setMasterOrder(masterOrder);
                MasterOrderUnclear masterOrderUnclear = new MasterOrderUnclear();
                // Copies the properties whose names match from the line; a fresh UUID is then set
                // so the new row gets its own key.
                BeanUtils.copyProperties(orderItem, masterOrderUnclear);
                masterOrderUnclear.setId(UUIDGenerator.generateUUID());
                masterOrderUnclear.setSupCompanyId(masterOrder.getSupCompanyId());
                masterOrderUnclear.setSupCompanyName(masterOrder.getSupCompanyName());
                masterOrderUnclear.setSupCompanySapCode(masterOrder.getSupCompanySapCode());
                masterOrderUnclear.setSupCompanySrmCode(masterOrder.getSupCompanySrmCode());
                masterOrderUnclear.setSupUserId(masterOrder.getSupUserId());
                masterOrderUnclear.setSupUserName(masterOrder.getSupUserName());
                masterOrderUnclear.setSendTime(new Date());
                // New rows start with status 1 and send status 2; addImport later moves the status
                // to 2.
                masterOrderUnclear.setOrderStatus(1);
                masterOrderUnclear.setOrderSendStatus(2);
                masterOrderUnclear.setPurPlanerId(masterOrder.getPurPlanerId());
                masterOrderUnclear.setPurPlanerName(masterOrder.getPurPlanerName());
                masterOrderUnclear.setSupRemark("");
                this.addObj(masterOrderUnclear);
            });

        }
        // 查询所有剩余数量为0，或未启用、已关闭、已删除的订单行
        // 删除在表中对应的记录
        MasterOrderItemExample orderItemsExample = new MasterOrderItemExample();
        // Each or() adds a separate criteria group, so this selects lines where any one condition
        // holds: remaining quantity equal to zero, disabled, closed or deleted.
        orderItemsExample.createCriteria().andSurplusQuantityEqualTo(new BigDecimal("0"));
        orderItemsExample.or().andIsEnableEqualTo(0);
        orderItemsExample.or().andCloseFalgEqualTo("Y");
        orderItemsExample.or().andDeleteFalgEqualTo("Y");
        List<MasterOrderItem> ItemLists = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(orderItemsExample);
        if (CollectionUtils.isNotEmpty(ItemLists)) {
            ItemLists.forEach(item -> {
                MasterOrderUnclearExample examples = new MasterOrderUnclearExample();
                // Every row for the line is removed, whatever its status.
                examples.createCriteria().andAgreementNoEqualTo(item.getAgreementNo()).andAgreementItemNoEqualTo(item.getAgreementItemNo());
                List<MasterOrderUnclear> masterOrderUnclearList = this.queryAllObjByExample(examples);
                if (CollectionUtils.isNotEmpty(masterOrderUnclearList)) {
                    masterOrderUnclearList.forEach(list -> {
                        this.deleteObjById(list.getId());
                    });

                }
            });
        }
    }
}
