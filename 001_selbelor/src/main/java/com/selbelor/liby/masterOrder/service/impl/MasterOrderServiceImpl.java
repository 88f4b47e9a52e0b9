/*
 * Implements the master order service over MasterOrderMapper and the cache named masterOrder,
 * which each write clears entirely once it returns. Only the paged reads, including the history
 * page, are cached, with keys from the redisKeyGenerator bean; reads by id, by example and by
 * agreement number go straight to the mapper. insertHis records a history entry for an order under
 * a freshly generated id with the given cause and the current time, and isHaveNewOrder is a guard
 * that throws instead of returning a result.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.dao.MasterOrderMapper;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;
import com.selbelor.liby.masterOrder.service.MasterOrderService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMasterOrderService")
public class MasterOrderServiceImpl implements MasterOrderService {

    @Resource
    protected MasterOrderMapper masterOrderMapper;
    @Resource
    private ICommandInvoker context;
    @Resource
    protected OrderCommandInvoker invoker;


    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void add(MasterOrder masterOrder) {
        // Full insert of every column, as opposed to the selective insert in addObj.
        masterOrderMapper.insert(masterOrder);
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void modifyByExampleSelective(MasterOrder masterOrder, MasterOrderExample example) {
        // The example is passed through unchanged; only the non-null fields of masterOrder are set
        // on the matched rows.
        masterOrderMapper.updateByExampleSelective(masterOrder, example);
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void addObj(MasterOrder t) {
        masterOrderMapper.insertSelective(t);
    }

    @Transactional
    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void addAll(List<MasterOrder> list) {
        // A null or empty list is a no-op for the database.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                // Only blank ids are replaced with a UUID before the single batch insert.
                item.setId(UUIDGenerator.generateUUID());
            };
        });
        masterOrderMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void deleteObjById(String id) {
        masterOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void deleteByExample(MasterOrderExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Empty criteria are refused so the delete cannot cover the whole table.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        masterOrderMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void modifyObj(MasterOrder t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        masterOrderMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    public MasterOrder queryObjById(String id) {
        return masterOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public List<MasterOrder> queryAllObjByExample(MasterOrderExample example) {
        return masterOrderMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "masterOrder", keyGenerator = "redisKeyGenerator")
    public PageView<MasterOrder> queryObjByPage(MasterOrderExample example) {
        // The example must carry a PageView; it is filled, returned and cached.
        PageView<MasterOrder> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public String insertHis(String Id, String cause) {
        // The history id is generated here and returned so the caller can refer to the new history
        // row; the timestamp is taken at call time.
        String hisOrderId = UUIDGenerator.generateUUID();
        masterOrderMapper.insertHis(hisOrderId, Id, cause, new Date());
        return hisOrderId;

    }

    /*
     * @see com.selbelor.liby.masterOrder.service.MasterOrderService#isHaveNewOrder(java.lang.String)
     */
    @Override
    @CacheEvict(value = "masterOrder", allEntries = true)
    public void isHaveNewOrder(String id) {
        Assert.isNotBlank(id, "订单Id不能为空");
        // A blank id fails first; a missing order then fails with the message that the buyer has
        // deleted it.
        MasterOrder masterOrder = ServiceUtils.getMasterOrderService().queryObjById(id);
        Assert.isNotNull(masterOrder, "采购方已删除该订单");
        // A send status equal to UPDATE_NOTSEND throws CommonException; any other status passes
        // and the method returns normally.
        if (masterOrder.getOrderSendStatus() == PurchaseOrderSendStatusEnum.UPDATE_NOTSEND
                .getValue()) {
            throw new CommonException("此订单客户已变更，暂时不可操作，请联系采购方发送最新订单");
        }

    }

    /*
     * @see com.selbelor.liby.masterOrder.service.MasterOrderService#queryAllHisOrderByExample(com.selbelor.
     * liby.masterOrder.entity.MasterOrderExample)
     */
    @Override
    @Cacheable(value = "masterOrder", keyGenerator = "redisKeyGenerator")
    public PageView<MasterOrder> queryAllHisOrderByExample(MasterOrderExample example) {
        // Same pattern as queryObjByPage but filled from the history query; these pages share the
        // masterOrder cache and are cleared by any write.
        PageView<MasterOrder> pageView = example.getPageView();
        pageView.setQueryResult(masterOrderMapper.selectHisByExampleByPage(example));
        return pageView;
    }

    /*
     * @see com.selbelor.liby.masterOrder.service.MasterOrderService#queryByAgreementNo(java.lang.String)
     */
    @Override
    public MasterOrder queryByAgreementNo(String agreementNo) {
        // Returns the single MasterOrder the mapper yields for the agreement number, without
        // caching.
        return masterOrderMapper.selectByAgreementNo(agreementNo);
    }
}
