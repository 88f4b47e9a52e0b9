/*
 * Stores time-tolerance settings with one row per JIT flag. Reads are cached in the
 * "timeTolerance" cache, and every write method clears that whole cache. save runs vailad, then
 * init (which calls repeat), then addObj. Along that path the flag must arrive as "是" or "否", is
 * rewritten to "1" or "0" with a time unit of hours or days, and is rejected if a stored row
 * already has it. save and updateTimeTolerance both store advance as a non-positive number and
 * keep delay as given, while the other methods pass straight through to TimeToleranceMapper.
 */
package com.selbelor.liby.performance.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.performance.dao.TimeToleranceMapper;
import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;
import com.selbelor.liby.performance.service.TimeToleranceService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultTimeToleranceService")
public class TimeToleranceServiceImpl implements TimeToleranceService {
    /**
     * The two input values accepted for the JIT flag, yes and no; repeat turns them into the
     * stored flags "1" and "0".
     */
    private static final String JIT_IS = "是";

    private static final String JIT_NOT = "否";

    /**
     * Time units set by repeat: hours for the JIT row and days for the non-JIT row.
     */
    private static final String IS_JIT = "小时";

    private static final String NOT_JIT = "天";

    @Resource
    protected TimeToleranceMapper timeToleranceMapper;

    @Override
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void addObj(final TimeTolerance t) {
        timeToleranceMapper.insertSelective(t);
    }

    @Override
    @Transactional
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void addAll(final List<TimeTolerance> list) {
        // A null or empty list returns without calling the mapper.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only blank ids get a fresh UUID, so ids the caller supplies are kept.
        list.stream().forEach((item) -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        timeToleranceMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void deleteObjById(final String id) {
        timeToleranceMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void deleteByExample(final TimeToleranceExample example) {
        Assert.isNotNull(example, "参数不能为空");
        // Refuses an example with no criteria, which would match and delete every row.
        Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
        timeToleranceMapper.deleteByExample(example);
    }

    @Override
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void modifyObj(final TimeTolerance t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        timeToleranceMapper.updateByPrimaryKeySelective(t);
    }

    @Override
    @Cacheable(value = "timeTolerance", keyGenerator = "redisKeyGenerator")
    public TimeTolerance queryObjById(final String id) {
        return timeToleranceMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "timeTolerance", keyGenerator = "redisKeyGenerator")
    public List<TimeTolerance> queryAllObjByExample(final TimeToleranceExample example) {
        return timeToleranceMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "timeTolerance", keyGenerator = "redisKeyGenerator")
    public PageView<TimeTolerance> queryObjByPage(final TimeToleranceExample example) {
        // The PageView already held by the example is filled with this page's rows and returned,
        // so the caller gets back the object it passed in.
        PageView<TimeTolerance> pageView = example.getPageView();
        pageView.setQueryResult(timeToleranceMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @Transactional
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void updateTimeTolerance(TimeTolerance timeTolerance, User loginUser) {
        Assert.isNotNull(timeTolerance.getAdvance(), "提前差不能为空");
        Assert.isNotNull(timeTolerance.getDelay(), "延期差不能为空");
        // A positive advance is negated, so 3 becomes -3, while zero and negative values stay as
        // they are; delay is never changed.
        if (timeTolerance.getAdvance().compareTo(new BigDecimal("0")) > 0) {
            timeTolerance.setAdvance(timeTolerance.getAdvance().multiply(new BigDecimal("-1")));
        }
        timeTolerance.setUpdateTime(new Date());
        timeTolerance.setUpdateUserName(loginUser.getNickName());
        // Unlike save, this path neither checks nor converts the JIT flag, and modifyObj rejects a
        // blank id.
        modifyObj(timeTolerance);
    }

    @Override
    @Transactional
    @CacheEvict(value = "timeTolerance", allEntries = true)
    public void save(final TimeTolerance timeTolerance, final User loginUser) {
        // Validation must come first, because init dereferences advance and repeat expects the
        // flag to be yes or no.
        vailad(timeTolerance);
        init(timeTolerance, loginUser);
        addObj(timeTolerance);
    }

    private void repeat(final TimeTolerance timeTolerance) {
        // The flag is converted before the duplicate check because stored rows hold "1" or "0",
        // not the input words.
        if (JIT_IS.equals(timeTolerance.getIsJit())) {
            timeTolerance.setTimeUnit(IS_JIT);
            timeTolerance.setIsJit("1");
        }
        if (JIT_NOT.equals(timeTolerance.getIsJit())) {
            timeTolerance.setTimeUnit(NOT_JIT);
            timeTolerance.setIsJit("0");
        }
        // An example with one empty criteria loads all rows, and a match on the flag throws, so
        // save can add only one row for each flag.
        TimeToleranceExample example = new TimeToleranceExample();
        example.createCriteria();
        List<TimeTolerance> list = this.queryAllObjByExample(example);
        for (TimeTolerance timeTolerances : list) {
            if (timeTolerances.getIsJit().equals(timeTolerance.getIsJit())) {
                throw new CommonException("jit标识已存在，不能重复");
            }
        }
    }

    private void init(final TimeTolerance timeTolerance, final User loginUser) {
        repeat(timeTolerance);
        if (timeTolerance.getAdvance().compareTo(new BigDecimal("0")) > 0) {
            timeTolerance.setAdvance(timeTolerance.getAdvance().multiply(new BigDecimal("-1")));
        }
        // A new UUID is always assigned, overwriting any id that came in.
        timeTolerance.setId(UUIDGenerator.generateUUID());
        timeTolerance.setUpdateUserName(loginUser.getNickName());
        timeTolerance.setUpdateTime(new Date());
    }

    private void vailad(final TimeTolerance timeTolerance) {
        Assert.isNotBlank(timeTolerance.getIsJit(), "jit标识不能为空");
        Assert.isNotNull(timeTolerance.getAdvance(), "提前差不能为空");
        Assert.isNotNull(timeTolerance.getDelay(), "延期差不能为空");
        // Any other value, such as "Y", is rejected here.
        if (!JIT_IS.equals(timeTolerance.getIsJit()) && !JIT_NOT.equals(timeTolerance.getIsJit())) {
            throw new CommonException("JIT标识只能填是或否");
        }
    }

}
