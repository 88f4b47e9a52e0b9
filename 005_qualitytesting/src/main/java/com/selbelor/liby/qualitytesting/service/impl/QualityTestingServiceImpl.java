/*
 * Wraps QualityTestingMapper with insert, update, delete, example-based and paged queries over
 * quality testing records, a lookup of QMS quality reports by inspection date, and a supplier
 * notification. Reads by id, by example or by page are cached in the qualityTesting cache, and
 * every write clears that whole cache so later reads go back to the mapper. The scheduled job
 * calls scheduleGetQmsQualityReport for yesterday's reports. testIm sends a high-level message to
 * the users linked to a supplier's SAP code.
 */
package com.selbelor.liby.qualitytesting.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.qualitytesting.dao.QualityTestingMapper;
import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.entity.QualityTesting;
import com.selbelor.liby.qualitytesting.entity.QualityTestingExample;
import com.selbelor.liby.qualitytesting.service.QualityTestingService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p> 功能描述: 使用Mybatis框架实现对应的QualityTestingService接口,实现了基本的增删改，
 * 注意：在下面会有分页查询，按照需要而定。使用了spring cache 实现了缓存，</p>
 */
@Service(value="defaultQualityTestingService")
public class QualityTestingServiceImpl implements QualityTestingService {

    @Resource
    protected QualityTestingMapper qualityTestingMapper;

    // 添加，因为是增加数据所以hkey全部清除
    @Override
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void addObj(QualityTesting t) {
        qualityTestingMapper.insertSelective(t);
    }

    // 添加，因为是增加数据所以hkey全部清除
    @Override
    @Transactional
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void addAll(List<QualityTesting> list) {
        // A null or empty list returns before the mapper is called, so insertBatch never gets an
        // empty batch.
        if(CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only blank ids are replaced with a generated UUID, and ids already set are kept; addObj
        // does no such filling.
        list.stream().forEach(item -> {
            if(StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        // Runs inside the method's transaction, so a failing batch insert is rolled back.
        qualityTestingMapper.insertBatch(list);
    }

    // 删除，因为是删除数据所以hkey全部清除
    @Override
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void deleteObjById(String id) {
        qualityTestingMapper.deleteByPrimaryKey(id);
    }

    // 修改，因为是修改数据所以hkey全部清除
    @Override
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void modifyObj(QualityTesting t) {
        // Rejects a blank id before the update, because updating by primary key needs one.
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        qualityTestingMapper.updateByPrimaryKeySelective(t);
    }

    // 查看，查询结果放入缓存
    @Override
    @Cacheable(value = "qualityTesting", keyGenerator = "redisKeyGenerator")
    public QualityTesting queryObjById(String id) {
        return qualityTestingMapper.selectByPrimaryKey(id);
    }

    // 查看，查询结果放入缓存
    @Override
    @Cacheable(value = "qualityTesting", keyGenerator = "redisKeyGenerator")
    public List<QualityTesting> queryAllObjByExample(QualityTestingExample example) {
        return qualityTestingMapper.selectByExample(example);

    }

    // 查看，查询结果放入缓存
    @Override
    @Cacheable(value = "qualityTesting", keyGenerator = "redisKeyGenerator")
    public PageView<QualityTesting> queryObjByPage(QualityTestingExample example) {
        // The paging settings travel inside the example, so the example must carry a PageView;
        // that same object gets the rows set on it and is returned.
        PageView<QualityTesting> pageView = example.getPageView();
        pageView.setQueryResult(qualityTestingMapper.selectByExampleByPage(example));
        return pageView;
    }

    // 修改某些字段，因为是修改数据所以hkey全部清除
    @Override
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void updateByExample(QualityTesting record, QualityTestingExample example) {
        qualityTestingMapper.updateByExampleSelective(record, example);
    }

    @Override
    public List<QmsQualityReportPo> queryQmsQualityReport(Date inspectDate) {
        // The time part is dropped, so every moment of one day gives the same yyyy-MM-dd string,
        // in the JVM's default time zone.
        String inspectDateString = new DateTime(inspectDate).toString("yyyy-MM-dd");
        List<QmsQualityReportPo> qmsQualityReportList = qualityTestingMapper.selectQmsQualityReportList(inspectDateString);
        return qmsQualityReportList;
    }

    /**
     * Runs the same mapper query as queryQmsQualityReport, but with the day fixed to one day
     * before now; neither report lookup is cached.
     */
    @Override
    public List<QmsQualityReportPo> scheduleGetQmsQualityReport() {
        // 获取前一天的时间
        String inspectDateString = new DateTime().minusDays(1).toString("yyyy-MM-dd");
        // 查出新质检质量报告列表
        List<QmsQualityReportPo> qmsQualityReportList = qualityTestingMapper.selectQmsQualityReportList(inspectDateString);
        return qmsQualityReportList;
    }

    @Override
    public void testIm(QualityTesting q, String type){
        getSupCompanyRef(q.getSupSapCode());
        Message<QualityTesting> msg;

        // Builds a HIGH-level message that carries the record, uses the given type as its business
        // type code, and uses the supplier's linked users as receivers.
        msg= Message.init(q).setCompanyCode("51034215").setBusinessTypeCode(type)
                .setSenderId("20180705030515-30df16cdc1154995b").setMsgLevel(MessageLevelEnum.HIGH)
                .addReceiverIdList(getSupCompanyRef(q.getSupSapCode()));

        MessageSendUtils.sendMessage(msg);
    }

    /**
     * Gets the user ids tied to the supplier SAP code from the company-user reference service that
     * ContextUtils provides.
     */
    private List<String> getSupCompanyRef(String supSapCode){
            return ContextUtils.getCompanyUserRefService().queryUserOfcompanySapCode(supSapCode);


    }

    @Override
    @CacheEvict(value = "qualityTesting", allEntries = true)
    public void deleteByExample(QualityTestingExample example) {
        Assert.isNotNull(example,"参数不能为空");
        // The example must have at least one criteria group, so an example with no conditions
        // cannot delete the whole table; the null check comes first so getOredCriteria is never
        // called on null.
        Assert.isNotEmpty(example.getOredCriteria(),"批量删除不能全表删除");
        qualityTestingMapper.deleteByExample(example);
    }

}
