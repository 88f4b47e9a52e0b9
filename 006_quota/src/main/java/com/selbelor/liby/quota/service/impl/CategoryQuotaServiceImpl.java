/*
 * Manages category quota agreements. An agreement is a set of rows, one per supplier, that share
 * an agreement number, material category and factory. Each row holds a quota percentage, a
 * validity window, an enable flag and a status. The scheduled timer keeps that status at 2 before
 * the window, 1 inside it and 0 after it. Manual creation and import both pass their input through
 * getCategoryQuotaList, which validates it, cuts short any in-effect agreement of the same
 * category and factory, and returns unsaved rows; those rows then get a shared agreement number
 * and are inserted. Editing rebuilds the rows with getCategoryQuotaLists, deletes the stored rows
 * of the agreement and inserts the new ones, while queryEffectiveObj picks the one enabled row
 * whose window covers an order time.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.quota.dao.CategoryQuotaMapper;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaExample;
import com.selbelor.liby.quota.entity.SupplierCategoryQuota;
import com.selbelor.liby.quota.service.CategoryQuotaService;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every method here that inserts, updates or deletes rows, apart from getCategoryQuotaList,
 * carries a CacheEvict on the whole categoryQuota cache. The cached lookups below are therefore
 * dropped after any such write made through the Spring proxy.
 */
@Service("defaultCategoryQuotaService")
public class CategoryQuotaServiceImpl implements CategoryQuotaService{

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    protected CategoryQuotaMapper categoryQuotaMapper;

    @Resource
    protected OrganizationService organizationService;

    @Resource
    protected CompanyService companyService;

    @Resource
    protected UserService userService;

    @Resource
    protected MaterialService materialService;

    /**
     * Shared static converter, used here only to produce the open-ended end date 9999-12-31 when
     * no end date is given. Each call site wraps it in a try block that prints and swallows any
     * exception, which leaves that row's end date, and usually its status, unset.
     */
    private static final DateConverter dateConverter = new DateConverter();

    /**
    * 添加品类配额凭证 单个添加
    */
    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    @Transactional
    public void add(CategoryQuota categoryQuota,User loginUser) {

        // All validation, and the trimming of agreements already in effect, happens inside this
        // call before any number is assigned. An invalid request therefore fails before anything
        // is inserted here, although in-effect rows trimmed inside the call have already been
        // updated by then.
        List<CategoryQuota> categoryQuotas = getCategoryQuotaList(categoryQuota, loginUser);

             /**
             * 协议号规则：五位随机数 + YYMM + 两位序列号
             * 已有协议时沿用最新协议号的前五位，序列号加1
             */
            int randomNumber = 0;
            // Math.random() * 9 + 1 falls in [1, 10), so after scaling and truncation the prefix
            // is always five digits, from 10000 to 99999. For example, 48213 in December 2026 gives
            // "482132612" and a first number of "48213261201".
            randomNumber = (int) ((Math.random() * 9 + 1) * 10000);
            String munbers = randomNumber + DateFormatUtils.format(new Date(), "yyMM");

            // Reads the enabled rows of the same category and factory, newest DESC_TIME first and
            // null DESC_TIME last, so the first element carries the agreement number to continue
            // from. Rows of disabled agreements are not considered.
            CategoryQuotaExample quotaExample = new CategoryQuotaExample();
            quotaExample.createCriteria().andCategoryEqualTo(categoryQuota.getCategory())
                    .andFactoryCodeEqualTo(categoryQuota.getFactoryCode())
                    .andIsEnableEqualTo(1);
            quotaExample.setOrderByClause("DESC_TIME DESC NULLS LAST");
            List<CategoryQuota> categoryQuotaListers = categoryQuotaMapper.selectByExample(quotaExample);


            // Every row of the request receives the same number, because the lookup result and the
            // random prefix stay fixed for the whole loop. That shared number is what later groups
            // the rows as one agreement for lookup, editing and disabling.
            categoryQuotas.forEach(quota -> {
                if(CollectionUtils.isEmpty(categoryQuotaListers)){
                    quota.setAgreementNo(munbers + "01");
                }else {
                    // Keeps the newest agreement's first five characters and adds one to its last
                    // two digits. For example, "48213261205" gives "48213261206" and "48213261209"
                    // gives "48213261210" (the year and month are today's).
                    String agreementNo = categoryQuotaListers.get(0).getAgreementNo();
                    // The serial is read from the last two characters only. A serial of 99 becomes
                    // 100, so the new number is one character longer than the one it continues.
                    int serial = Integer.parseInt(agreementNo.substring(agreementNo.length() - 2));
                    // Serials 0 to 8 take the padding zero and give 01 to 09. Serial 9 gives 10,
                    // which needs no padding, and serials of 10 or more are appended as they are.
                    if (serial < 10) {
                        if ((serial + 1) < 10) {
                            quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + "0" + (serial + 1));
                        } else {
                            quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + (serial + 1));
                        }
                    } else {
                        quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + (serial + 1));
                    }
                }
            });


            // Rows are inserted one at a time with insertSelective, so null fields are left out of
            // each insert. The list is never empty here, because the supplier list was asserted
            // non-empty.
            categoryQuotas.stream().forEach(quota-> categoryQuotaMapper.insertSelective(quota));
            // The caller answers with this id: the first inserted row (selectByCategory opens the
            // agreement from any of its rows).
            categoryQuota.setId(categoryQuotas.get(0).getId());
    }

    /**
     * Validates a create request and expands it into one unsaved CategoryQuota per supplier, each
     * carrying the shared category, factory, material class data, creator, validity window and
     * status. As a side effect, it shortens and saves any in-effect agreement of the same category
     * and factory that reaches the new start date. The checks run in a fixed order: first the
     * supplier list, duplicate supplier codes, category, factory code and material category. Then,
     * per supplier, come the factory lookup, the start date, pending agreements and the 100
     * percent total.
     */
    public List<CategoryQuota> getCategoryQuotaList(CategoryQuota categoryQuota, User loginUser) {

        List<SupplierCategoryQuota> supplierCategoryQuotaList = categoryQuota.getSupplierCategoryQuotaList();

        Assert.isNotEmpty(supplierCategoryQuotaList, "供应商不能为空");

        List<String> companyCodeList = new ArrayList<>();
        supplierCategoryQuotaList.forEach(supplierCategoryQuota -> {
            companyCodeList.add(supplierCategoryQuota.getCompanyCode());
        });
        // Duplicates are found by comparing the list size with the set size. For example, codes A,
        // B, A give 3 against 2 and are rejected. Two null codes also count as a duplicate here,
        // while a single null code is rejected later, per supplier.
        HashSet<String> hashSet = new HashSet<>(companyCodeList);
        if (companyCodeList.size() != hashSet.size()) {
            throw new CommonException("品类：" + categoryQuota.getCategory() + ",工厂：" + categoryQuota.getFactoryCode() + "存在同一个供应商的多条记录，请修改！");
        }
        if ("".equals(categoryQuota.getCategory()) || categoryQuota.getCategory() == null) {
            throw new CommonException("品类不能为空");
        }

        if ("".equals(categoryQuota.getFactoryCode()) || categoryQuota.getFactoryCode() == null) {
            throw new CommonException("工厂代码不能为空");
        }

        // The category must match at least one material. The first material supplies the large
        // class, its description and the category description copied to every row.
        List<Material> materialLists = materialService.queryByMaterialCategory(categoryQuota.getCategory());

        if (CollectionUtils.isEmpty(materialLists)) {
            throw new CommonException("输入的品类不存在，请重新输入");
        }

        String userId = loginUser.getId();
        String userName = loginUser.getUsername();

        List<CategoryQuota> categoryQuotas = supplierCategoryQuotaList.stream().map(supplier -> {
            if ("".equals(supplier.getCompanyCode()) || supplier.getCompanyCode() == null) {
                throw new CommonException("供应商SAP编号不能为空");
            }
            CategoryQuota categoryQuota1 = new CategoryQuota();
            categoryQuota1.setCategory(categoryQuota.getCategory());
            categoryQuota1.setLargeClass(materialLists.get(0).getLargeClass());
            categoryQuota1.setLargeClassDesc(materialLists.get(0).getLargeClassDesc());
            categoryQuota1.setMaterialCategoryDesc(materialLists.get(0).getMaterialCategoryDesc());

            OrganizationExample example1 = new OrganizationExample();
            // The factory is looked up again for each supplier, among organizations with this code
            // and the fixed organization name. The first match's description becomes the factory
            // name.
            example1.createCriteria().andCodeEqualTo(categoryQuota.getFactoryCode()).andOrganizationNameEqualTo("工厂");
            List<Organization> organizationList = organizationService.queryAllObjByExample(example1);

            if (CollectionUtils.isEmpty(organizationList)) {
                throw new CommonException("输入的工厂不存在");
            }
            categoryQuota1.setFactoryCode(categoryQuota.getFactoryCode());
            categoryQuota1.setFactoryName(organizationList.get(0).getDescription());

            String userIds = SpringSecurityUtils.getLoginUserId();
            com.selbelor.base.core.entity.user.User user = userService.queryObjById(userIds);
            categoryQuota1.setCreateUserId(userId);
            categoryQuota1.setCreateUserName(userName);
            logger.info("生效时间为{}",categoryQuota.getValidityPerioStart());
            // Both dates are cut to midnight, so only calendar days are compared. A start of today
            // at any hour passes, and a start of yesterday fails.
            Date today = DateUtils.truncate(new Date(),Calendar.DATE);
            Date Date1 = DateUtils.truncate(categoryQuota.getValidityPerioStart(),Calendar.DATE);
            if(Date1.getTime()<today.getTime()){
                throw new CommonException("生效日期不能为历史日期");
            }

            // Status 2 marks an agreement that has not started yet. While any enabled one exists
            // for this category and factory, no new agreement may be saved, whatever its start
            // date.
            CategoryQuotaExample categoryQuotaExamples = new CategoryQuotaExample();
            categoryQuotaExamples.createCriteria()
                                 .andFactoryCodeEqualTo(categoryQuota.getFactoryCode())
                                 .andCategoryEqualTo(categoryQuota.getCategory())
                                 .andIsEnableEqualTo(1)
                                 .andIsOverdueEqualTo(2);
            List<CategoryQuota> categoryQuotaList = queryAllObjByExample(categoryQuotaExamples);
            if(CollectionUtils.isNotEmpty(categoryQuotaList))
            {
                throw new CommonException("品类："+categoryQuotaList.get(0).getCategory()+",工厂："+categoryQuotaList.get(0).getFactoryCode()+"，存在未生效的配额协议，无法保存");
            }

            // Enabled rows in status 1 are the agreements currently in effect, and they may have
            // to be cut short to make room for the new one.
            CategoryQuotaExample categoryQuotaExample = new CategoryQuotaExample();
            categoryQuotaExample.createCriteria()
                                .andFactoryCodeEqualTo(categoryQuota.getFactoryCode())
                                .andCategoryEqualTo(categoryQuota.getCategory())
                                .andIsEnableEqualTo(1)
                                .andIsOverdueEqualTo(1);
            List<CategoryQuota> categoryQuotaLists = queryAllObjByExample(categoryQuotaExample);
            // A start after today makes the new rows status 2. The else branch is reached only for
            // a start of today, because earlier dates were rejected above, and it gives status 1.
            if(Date1.getTime()>today.getTime()){
                if(CollectionUtils.isNotEmpty(categoryQuotaList)){
                    throw new CommonException("品类："+categoryQuotaList.get(0).getCategory()+",工厂："+categoryQuotaList.get(0).getFactoryCode()+"，存在未生效的配额协议，无法保存");
                }
                // With no agreement in effect, nothing needs trimming. The new row takes the
                // requested window, with 9999-12-31 as its end when none is given.
                if(CollectionUtils.isEmpty(categoryQuotaLists)){
                    if(categoryQuota.getValidityPerioEnd()==null){
                            try {
                                categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                                categoryQuota1.setIsOverdue(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                            categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                            categoryQuota1.setIsOverdue(2);
                        }
                }else{
                    // Each in-effect row is handled on its own. The new row's dates and status are
                    // set the same way in both branches, so only the trimming of the old row
                    // differs; with several in-effect rows, these values are simply set again for
                    // each one.
                    categoryQuotaLists.forEach(pastQuota->{
                        Date pastStartDate = DateUtils.truncate(pastQuota.getValidityPerioStart(),Calendar.DATE);
                        Date pastEndDate = DateUtils.truncate(pastQuota.getValidityPerioEnd(),Calendar.DATE);
                        // An old row overlaps only if its end is on or after the new start, and it
                        // is then ended one day before the new start. Example: old row 2026-01-01
                        // to 9999-12-31, new start 2026-03-20, today 2026-03-10. The old end
                        // becomes 2026-03-19, and since today is on or before that date, its
                        // status stays 1.
                        if(pastEndDate.getTime()>=Date1.getTime()){
                            // The new end is derived from the untruncated start, so the start's
                            // time of day carries over. The comparisons below use the midnight
                            // value of that end.
                            pastQuota.setValidityPerioEnd(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1));
                            // The old row's status is recomputed for its shortened window with the
                            // same rules as the scheduled timer. A row not yet started stays 2
                            // while today is before its new end, and becomes 0 otherwise. A row
                            // already started stays 1 while today is on or before its new end, and
                            // becomes 0 otherwise.
                            if(pastStartDate.getTime()>today.getTime()){
                                if( today.getTime() < DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime())
                                {
                                    pastQuota.setIsOverdue(2);
                                } else if( today.getTime() >= DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                    pastQuota.setIsOverdue(0);
                                }
                            }else{
                                if(pastStartDate.getTime()<=today.getTime()){
                                    if(today.getTime() <= DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                        pastQuota.setIsOverdue(1);
                                    }else if(today.getTime() > DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                        pastQuota.setIsOverdue(0);
                                    }
                                }
                            }
                            // The trimmed row is written at once by a selective update on its id,
                            // so the update is already issued when the quota total and supplier
                            // checks below run. This code sits inside the per-supplier mapping, so
                            // in-effect rows are read again for each supplier. After the first
                            // pass, a row still in status 1 ends before the new start and takes
                            // the non-overlap branch.
                            modify(pastQuota);
                            if(categoryQuota.getValidityPerioEnd()==null){
                                try {
                                    categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                    categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                                    categoryQuota1.setIsOverdue(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
                                categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                                categoryQuota1.setIsOverdue(2);
                            }
                        }else{
                            if(categoryQuota.getValidityPerioEnd()==null){
                                try {
                                    categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                    categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                                    categoryQuota1.setIsOverdue(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                                categoryQuota1.setIsOverdue(2);
                            }
                        }
                    });
                }
            }
            else{
                // Reached only for a start of today, so the new rows get status 1. An overlapping
                // in-effect row is ended yesterday, and if it had already started, its recomputed
                // status becomes 0.
                if(CollectionUtils.isEmpty(categoryQuotaLists)){
                    if(categoryQuota.getValidityPerioEnd()==null){
                        try {
                            categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                            categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                            categoryQuota1.setIsOverdue(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                        categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                        categoryQuota1.setIsOverdue(1);
                    }
                }else{
                    // Same trimming as the future-start branch, written as a loop. Only the status
                    // given to the new row differs.
                    for(CategoryQuota pastQuota:categoryQuotaLists){

                        Date pastStartDate = DateUtils.truncate(pastQuota.getValidityPerioStart(),Calendar.DATE);
                        Date pastEndDate = DateUtils.truncate(pastQuota.getValidityPerioEnd(),Calendar.DATE);

                        if (pastEndDate.getTime() >= Date1.getTime()) {
                            pastQuota.setValidityPerioEnd(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1));
                            if(pastStartDate.getTime() > today.getTime()) {
                                if( today.getTime() < DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()) {
                                    pastQuota.setIsOverdue(2);
                                }else if(today.getTime() >= DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                    pastQuota.setIsOverdue(0);
                                }
                            }else{
                                if(pastStartDate.getTime() <= today.getTime()){
                                    if(today.getTime() <= DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                        pastQuota.setIsOverdue(1);
                                    }else if(today.getTime() > DateUtils.truncate(DateUtils.addDays(categoryQuota.getValidityPerioStart(), -1),Calendar.DATE).getTime()){
                                        pastQuota.setIsOverdue(0);
                                    }
                                }
                            }
                            modify(pastQuota);
                            if(categoryQuota.getValidityPerioEnd()==null){
                                try {
                                    categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                    categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                                    categoryQuota1.setIsOverdue(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
                                categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                                categoryQuota1.setIsOverdue(1);
                            }
                        }else{
                            if(categoryQuota.getValidityPerioEnd()==null){
                                try {
                                    categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                    categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                                    categoryQuota1.setIsOverdue(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                                categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                                categoryQuota1.setIsOverdue(1);
                            }
                        }
                    }
                }
            }

            // The total is summed inside the per-supplier mapping, so it is recomputed for each
            // supplier but always over the whole list. Each quota is first rounded half up to two
            // decimals. For example, 33.333, 33.333 and 33.334 become 33.33 each, a total of
            // 99.99, which is rejected.
            BigDecimal total = BigDecimal.ZERO;
            for (SupplierCategoryQuota supplierCategoryQuota : supplierCategoryQuotaList) {
                BigDecimal quota = total.add(supplierCategoryQuota.getQuota().setScale(2, BigDecimal.ROUND_HALF_UP));
                total = quota;
            }
            System.out.println(total);
            // The comparison is made on double values, so the rounded total must be exactly 100;
            // 100 and 100.00 both pass.
            if (total.doubleValue() != new BigDecimal("100").doubleValue()) {
                throw new CommonException("品类：" + categoryQuota.getCategory() + ",工厂编码：" + categoryQuota.getFactoryCode() + "，配额%不等于100%，请重新录入");
            }
            categoryQuota1.setCompanyCode(supplier.getCompanyCode());
            // A missing supplier name is filled with getCompanyName of the company found by SAP
            // code, and an unknown code fails the whole request. The import path fills names
            // beforehand, so it skips this lookup.
            if (supplier.getCompanyName() == null) {
                Company company = companyService.queryCompanyBySapCode(supplier.getCompanyCode());
                if (company == null) {
                    throw new CommonException("供应商SAP#：" + supplier.getCompanyCode() + "不存在，添加失败");
                }
                categoryQuota1.setCompanyName(company.getCompanyName());
            } else {
                categoryQuota1.setCompanyName(supplier.getCompanyName());
            }
            categoryQuota1.setQuota(supplier.getQuota());
            if (supplier.getMaxNumber() != null) {
                categoryQuota1.setMaxNumber(supplier.getMaxNumber().longValue());
            }
            categoryQuota1.setIsEnable(1);
            categoryQuota1.setRemarks(supplier.getRemarks());
            categoryQuota1.setCreateTime(new Date());
            // Both the creation time and DESC_TIME are set to now. DESC_TIME is the ordering used
            // to find the newest agreement when the next one is numbered.
            categoryQuota1.setDescTime(new Date());
            return categoryQuota1;
        }).collect(Collectors.toList());
        return categoryQuotas;
    }

    /**
     * Saves the object as given, with no supplier expansion and its own numbering. The first
     * material extension of the factory supplies a material code, and enabled rows whose agreement
     * number starts with that code are counted. The factory code plus that count, padded to two
     * digits, becomes the agreement number; for example, factory F1 with 3 matches gives F103, and
     * with 12 gives F112.
     */
    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void addObj(CategoryQuota obj) {

        MaterialExtExample example = new MaterialExtExample();
        example.createCriteria()
                .andFactoryEqualTo(obj.getFactoryCode());

        List<MaterialExt> materialExtList = materialService.queryMaterialExtByExampl(example);
        if (CollectionUtils.isEmpty(materialExtList)) {
            throw new CommonException("输入的工厂代码不存在");
        }

        String materialCode = materialExtList.get(0).getMaterialCode();

        CategoryQuotaExample categoryQuotaExample = new CategoryQuotaExample();
        categoryQuotaExample.createCriteria()
                .andAgreementNoLike(materialCode + "%")
                .andIsEnableEqualTo(1);

        int count = categoryQuotaMapper.countByExample(categoryQuotaExample);

        if (count < 10) {
            String number = "0" + count;
            obj.setAgreementNo(obj.getFactoryCode() + number);
        } else {
            obj.setAgreementNo(obj.getFactoryCode() + count);
        }

        Date today = DateUtils.truncate(new Date(),Calendar.DATE);

        // Unlike getCategoryQuotaList, this check does not truncate the start, so any time today
        // passes and any time yesterday fails. A null start fails here with a
        // NullPointerException, before the insert.
        if (obj.getValidityPerioStart().getTime() < today.getTime()) {
            throw new CommonException("生效日期不能为历史日期");
        }
        categoryQuotaMapper.insertSelective(obj);
    }

    /**
     * 批量插入，没有id的记录先生成id
     */
    @Transactional
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void addAll(List<CategoryQuota> list) {
        // A null or empty list does nothing. Otherwise, rows without an id get a generated UUID,
        // and the whole list is stored in one batch insert, without validation, numbering or
        // status computation.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.stream().forEach(item -> {
            if (StringUtils.isBlank(item.getId())) {
                item.setId(UUIDGenerator.generateUUID());
            }
        });
        categoryQuotaMapper.insertBatch(list);
    }

    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void deleteObjById(String id) {
        // Removes only the row with this key; the other rows of the same agreement stay in place.
        categoryQuotaMapper.deleteByPrimaryKey(id);

    }

    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void updateisEnable(List<String> agreementNo) {
        CategoryQuotaExample examples = new CategoryQuotaExample();
        examples.createCriteria().andAgreementNoIn(agreementNo);
        List<CategoryQuota> categoryQuotaLists = categoryQuotaMapper.selectByExample(examples);

        // Disables every row of the given agreement numbers through a selective update that writes
        // only IS_ENABLE = 0. The rows stay in the table, but they drop out of the enabled-only
        // lookups such as queryEffectiveObj and the numbering queries.
        CategoryQuota categoryQuota= new CategoryQuota();
        categoryQuota.setIsEnable(0);
        categoryQuotaMapper.updateByExampleSelective(categoryQuota, examples);
    }

    @Override
    @Cacheable(value = {"categoryQuota"}, keyGenerator = "redisKeyGenerator")
    public CategoryQuota queryEffectiveObj(String materialCategory, String factory, String supCompanySapCode, Date orderCreateTime) {
        // Finds the single enabled row for this category, factory and supplier whose window
        // contains the order time, with both ends inclusive. Only the dates are tested, not the
        // status. Zero or several matches throw, so only a found row is returned and cached under
        // a key from redisKeyGenerator.
        CategoryQuotaExample example = new CategoryQuotaExample();
        example.createCriteria()
                .andValidityPerioEndGreaterThanOrEqualTo(orderCreateTime)
                .andValidityPerioStartLessThanOrEqualTo(orderCreateTime)
                .andCategoryEqualTo(materialCategory)
                .andFactoryCodeEqualTo(factory)
                .andCompanyCodeEqualTo(supCompanySapCode)
                .andIsEnableEqualTo(Constant.YES_INT);
        List<CategoryQuota> list = categoryQuotaMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            throw new CommonException(MessageFormat.format("品类{0}，工厂{1}，供应商{2}不存在品类配额凭证", materialCategory, factory, supCompanySapCode));
        }
        if (list.size() > 1) {
            throw new CommonException(MessageFormat.format("品类{0}，工厂{1}，供应商{2}存在多条有效品类配额凭证", materialCategory, factory, supCompanySapCode));
        }
        return list.get(0);
    }

    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void deleteByExample(CategoryQuotaExample example) {
        // Asserts only that the example object is present. modifyObj also calls this method to
        // remove an agreement's rows before reinserting them.
        Assert.isNotNull(example, "参数不能为空");
        categoryQuotaMapper.deleteByExample(example);
    }

    /**
     * Replaces all rows of one agreement. It validates the dates and the 100 percent total, builds
     * new rows with getCategoryQuotaLists, and checks for duplicate suppliers and overlap with a
     * not-yet-started agreement. It then deletes the rows that match the agreement's category,
     * factory and number, and inserts the rebuilt ones with fresh ids. Unlike creation, it neither
     * trims in-effect agreements nor checks that the factory or the start date is valid.
     */
    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    @Transactional
    public void modifyObj(CategoryQuota obj){
        //校验生效日期<失效日期

        if(obj.getValidityPerioEnd()!=null)
        {
            // The full timestamps are compared, so a start later in the day than an end on the
            // same date also fails.
            if(obj.getValidityPerioStart().getTime()>obj.getValidityPerioEnd().getTime())
            {
                throw new CommonException("生效日期不能大于失效日期");
            }
        }

        //校验配额百分比之和是否等于100%
        List<SupplierCategoryQuota> list = obj.getSupplierCategoryQuotaList();
        Assert.isNotEmpty(list, "供应商不能为空");
        BigDecimal total = BigDecimal.ZERO;
        for(SupplierCategoryQuota supplierCategoryQuota:list)
        {
            BigDecimal quota = total.add(supplierCategoryQuota.getQuota().setScale(2, BigDecimal.ROUND_HALF_UP));
            total=quota;
            System.out.println(total);
        }

        // This exact double comparison runs before getCategoryQuotaLists repeats the check with a
        // looser integer comparison, so a total such as 99.99 is already rejected here.
        if(total.doubleValue()!=(new BigDecimal("100").doubleValue()))
        {
                throw new CommonException("品类：" + obj.getCategory() + ",工厂编码：" + obj.getFactoryCode() + "，配额%不等于100%，请重新录入");
        }

        User loginUser = SpringSecurityUtils.getLoginUser();

        // The creator id, name and creation time of the rebuilt rows are copied from obj, so the
        // agreement keeps its original creator.
        List<CategoryQuota> quotas = getCategoryQuotaLists(obj, loginUser);


        List<SupplierCategoryQuota> supplierCategoryQuotaList = obj.getSupplierCategoryQuotaList();

        Assert.isNotEmpty(supplierCategoryQuotaList, "供应商不能为空");

        // Duplicates are detected on the built rows, which carry the same codes as the request's
        // supplier list. The error message matches the one used on creation.
        List<String> companyCodeList = new ArrayList<>();
        quotas.forEach(supplierCategoryQuota -> {
            companyCodeList.add(supplierCategoryQuota.getCompanyCode());
        });
        HashSet<String> hashSet = new HashSet<>(companyCodeList);
        if (companyCodeList.size() != hashSet.size()) {
            throw new CommonException("品类：" + obj.getCategory() + ",工厂：" + obj.getFactoryCode() + "存在同一个供应商的多条记录，请修改！");
        }

        // Agreements of this category and factory that have not started yet (status 2).
        CategoryQuotaExample example=new CategoryQuotaExample();
        example.createCriteria().andIsOverdueEqualTo(2)
                .andIsEnableEqualTo(1)
                .andCategoryEqualTo(obj.getCategory())
                .andFactoryCodeEqualTo(obj.getFactoryCode());
        List<CategoryQuota> categoryQuotaList = categoryQuotaMapper.selectByExample(example);

        Date today = DateUtils.truncate(new Date(), Calendar.DATE);
        Date newValidityPerioStart = DateUtils.truncate(obj.getValidityPerioStart(), Calendar.DATE);

        // With no end date, the edited agreement runs indefinitely, so it is refused while a
        // not-yet-started agreement exists. This applies only if the edited agreement is itself in
        // effect (status 1), because an agreement in status 2 would find its own rows in the query
        // above.
        if(obj.getValidityPerioEnd()==null||obj.getValidityPerioEnd().equals(""))   //若修改的失效日期为空，则限制与未生效协议重叠
        {
            if(CollectionUtils.isNotEmpty(categoryQuotaList)&&obj.getIsOverdue()==1)
            throw new CommonException("失效日期不能与未生效协议的有效期重叠");
        }else{
            Date newValidityPerioEnd = DateUtils.truncate(obj.getValidityPerioEnd(), Calendar.DATE);
            {
                // The check is skipped for an agreement in status 2 for the same reason.
                // Otherwise, the end must fall strictly before the start of the first
                // not-yet-started row returned. For example, an end of 2026-04-30 passes against a
                // start of 2026-05-01, while an end of 2026-05-01 fails.
                if (obj.getIsOverdue() != 2) {
                    if (CollectionUtils.isNotEmpty(categoryQuotaList)) {
                        Date pastValidityPerioStart =DateUtils.truncate(categoryQuotaList.get(0).getValidityPerioStart(), Calendar.DATE);
                        if(!(newValidityPerioEnd.getTime()<pastValidityPerioStart.getTime()))
                        {
                            throw new CommonException("失效日期不能与未生效协议的有效期重叠");
                       }
                    }
                }
            }
        }

            // All rows with this category, factory and agreement number are deleted and then
            // inserted again, so an agreement's row ids change on every edit. deleteByExample is
            // called directly on this object.
            CategoryQuotaExample categoryQuotaExample = new CategoryQuotaExample();
            categoryQuotaExample.createCriteria().andCategoryEqualTo(obj.getCategory()).andFactoryCodeEqualTo(obj.getFactoryCode()).andAgreementNoEqualTo(obj.getAgreementNo());

            deleteByExample(categoryQuotaExample);

        // The material class fields are taken from the first material of the category when the
        // rows are inserted. The status comes from obj for every row, because
        // getCategoryQuotaLists leaves it unset.
        List<Material> materialLists = materialService.queryByMaterialCategory(obj.getCategory());

         quotas.stream().forEach(quota ->{
             quota.setId(UUIDGenerator.generateUUID());
             quota.setIsOverdue(obj.getIsOverdue());
             quota.setLargeClass(materialLists.get(0).getLargeClass());
             quota.setLargeClassDesc(materialLists.get(0).getLargeClassDesc());
             quota.setMaterialCategoryDesc(materialLists.get(0).getMaterialCategoryDesc());
             categoryQuotaMapper.insert(quota);
         });
    }

    /**
     * Builds one row per supplier for an edit, without touching the database. The agreement
     * number, factory, category, creator and creation time come from the agreement; the id, quota,
     * maximum, remarks and DESC_TIME come from each supplier entry. modifyObj then replaces the id
     * with a new UUID.
     */
    public List<CategoryQuota> getCategoryQuotaLists(CategoryQuota categoryQuota, User loginUser) {

        List<SupplierCategoryQuota> supplierCategoryQuotaList = categoryQuota.getSupplierCategoryQuotaList();

        Assert.isNotEmpty(supplierCategoryQuotaList, "供应商不能为空");

        BigDecimal total = BigDecimal.ZERO;
        for (SupplierCategoryQuota supplierCategoryQuota : supplierCategoryQuotaList) {
            BigDecimal quota = total.add(supplierCategoryQuota.getQuota().setScale(2, BigDecimal.ROUND_HALF_UP));
            total = quota;
        }
        System.out.println(total);
        // The total is truncated with intValue before it is compared, so 100.4 passes and 99.99
        // fails. When called from modifyObj, an exact total of 100 has already been required.
        if (total.intValue() != (new BigDecimal("100").doubleValue())) {
            throw new CommonException("品类：" + categoryQuota.getCategory() + ",工厂编码：" + categoryQuota.getFactoryCode() + "，配额%不等于100%，请重新录入");
        }

        String userId = loginUser.getId();
        String userName = loginUser.getUsername();

        List<CategoryQuota> quotas = supplierCategoryQuotaList.stream().map(supplier -> {
            if ("".equals(supplier.getCompanyCode()) || supplier.getCompanyCode() == null) {
                throw new CommonException("供应商SAP编号不能为空");
            }
                CategoryQuota categoryQuota1 = new CategoryQuota();

                categoryQuota1.setId(supplier.getId());
                categoryQuota1.setAgreementNo(categoryQuota.getAgreementNo());
                categoryQuota1.setFactoryCode(categoryQuota.getFactoryCode());
                categoryQuota1.setFactoryName(categoryQuota.getFactoryName());
                categoryQuota1.setCategory(categoryQuota.getCategory());
                categoryQuota1.setCompanyCode(supplier.getCompanyCode());
                categoryQuota1.setCompanyName(supplier.getCompanyName());
                categoryQuota1.setQuota(supplier.getQuota());
                categoryQuota1.setMaxNumber(supplier.getMaxNumber());
                categoryQuota1.setRemarks(supplier.getRemarks());
                categoryQuota1.setUpdateTime(new Date());
                categoryQuota1.setIsEnable(1);
                categoryQuota1.setCreateTime(categoryQuota.getCreateTime());
                categoryQuota1.setCreateUserId(categoryQuota.getCreateUserId());
                categoryQuota1.setCreateUserName(categoryQuota.getCreateUserName());
                categoryQuota1.setDescTime(supplier.getDescTime());
                // An absent end becomes 9999-12-31, the same open-ended value used on creation. If
                // the conversion fails, the start is still set but the end stays null.
                if (categoryQuota.getValidityPerioEnd() == null) {
                    try {
                        categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                        categoryQuota1.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    categoryQuota1.setValidityPerioStart(categoryQuota.getValidityPerioStart());
                    categoryQuota1.setValidityPerioEnd(categoryQuota.getValidityPerioEnd());
                }
                return categoryQuota1;

        }).collect(Collectors.toList());
        return quotas;
    }

    /**
    * 修改品类配额凭证
    */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    public void modify(CategoryQuota obj) {
        // Requires an id and writes only the non-null fields by primary key, so fields left null
        // on obj keep their stored values. getCategoryQuotaList and the scheduled timer use it to
        // save recomputed windows and statuses.
        Assert.isNotBlank(obj.getId(),"id 为空，无法修改");
        categoryQuotaMapper.updateByPrimaryKeySelective(obj);
    }

    @Override
    @Cacheable(value = {"categoryQuota"}, keyGenerator = "redisKeyGenerator")
    public List<CategoryQuota> queryAllObjByAgreementNo(String agreementNo) {
        // Returns every row of the agreement, whether enabled or not. An unknown number throws,
        // and that failure is not stored in the cache.
        CategoryQuotaExample example = new CategoryQuotaExample();
        example.createCriteria().andAgreementNoEqualTo(agreementNo);
        List<CategoryQuota> list = categoryQuotaMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            throw new CommonException("不存在品类配额凭证：" + agreementNo);
        }
        return list;
    }

    /**
    * 根据id 查询品类配额凭证
    */
    @Override
    @Cacheable(value = {"categoryQuota"},keyGenerator = "redisKeyGenerator")
    public CategoryQuota queryObjById(String id) {
        // Returns whatever the mapper finds for the id; no existence check is made here.
        return categoryQuotaMapper.selectByPrimaryKey(id);
    }

    /**
     * Not cached, so getCategoryQuotaList and the scheduled timer read current rows for their
     * status decisions.
     */
    @Override 
    public List<CategoryQuota> queryAllObjByExample(CategoryQuotaExample example) {
        return categoryQuotaMapper.selectByExample(example);
    }

    @Override
    public PageView<CategoryQuota> queryObjByPage(CategoryQuotaExample example) {
        // The paging state travels inside the example: the page view it carries is filled with the
        // selected page of rows and returned.
        PageView<CategoryQuota> pageView = example.getPageView();
        pageView.setQueryResult(categoryQuotaMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    @Transactional
    public void addImport(List<CategoryQuota> categoryQuotaList) {

        // Import rows are grouped by factory code and category joined with a hyphen, for example
        // F1-C7, and each group becomes one agreement that is built and saved like a manual add.
        // An exception in any group stops the groups that have not yet been processed.
        Map<String, List<CategoryQuota>> map = categoryQuotaList.stream().collect(Collectors.groupingBy(categoryQuota -> categoryQuota.getFactoryCode() + "-" + categoryQuota.getCategory()));

        map.keySet().forEach(key -> {

            List<CategoryQuota> categoryQuotaList1 = map.get(key);

            if (CollectionUtils.isEmpty(categoryQuotaList1)) {
                return;
            }

            List<SupplierCategoryQuota> supplierCategoryQuotas = new ArrayList<>();
            List<Date> validityPerioStartList = new ArrayList<>();
            List<Date> validityPerioEndList = new ArrayList<>();
            categoryQuotaList1.forEach(categoryQuota -> {

                if (categoryQuota.getFactoryCode() == null || categoryQuota.getFactoryCode().equals("")) {
                    throw new CommonException("工厂代码不能为空");
                }

                if (categoryQuota.getCompanyCode() == null || categoryQuota.getCompanyCode().equals("")) {
                    throw new CommonException("供应商编码不能为空");
                }
                if (categoryQuota.getValidityPerioStart() == null || categoryQuota.getValidityPerioStart().equals("")) {
                    throw new CommonException("生效日期不能为空");
                }

                if (categoryQuota.getQuota() == null || categoryQuota.getQuota().equals("")) {
                    throw new CommonException("配额百分比不能为空");
                } else {
                    // The range check uses intValue, which drops the fraction, so 100.5 and -0.5
                    // both pass. The 100 percent total is enforced later by getCategoryQuotaList.
                    if (categoryQuota.getQuota().intValue() < 0 || categoryQuota.getQuota().intValue() > 100) {
                        throw new CommonException("配额百分比请输入范围在0-100之间");
                    }
                }
                if (categoryQuota.getMaxNumber() != null && categoryQuota.getMaxNumber().intValue() < 0) {
                    throw new CommonException("最大数量不能小于0");
                }
                SupplierCategoryQuota supplierCategoryQuota = new SupplierCategoryQuota();

                // Missing names are filled with the company's full name, so getCategoryQuotaList
                // later finds a name and skips its own lookup.
                if (categoryQuota.getCompanyName() == null) {
                    Company company = companyService.queryCompanyBySapCode(categoryQuota.getCompanyCode());
                    if (company == null) {
                        throw new CommonException("供应商SAP#：" + categoryQuota.getCompanyCode() + "不存在，导入失败");
                    }
                    supplierCategoryQuota.setCompanyName(company.getCompanyFullName());
                } else {
                    supplierCategoryQuota.setCompanyName(categoryQuota.getCompanyName());
                }
                validityPerioStartList.add(categoryQuota.getValidityPerioStart());
                validityPerioEndList.add(categoryQuota.getValidityPerioEnd());
                supplierCategoryQuota.setCompanyCode(categoryQuota.getCompanyCode());
                supplierCategoryQuota.setMaxNumber(categoryQuota.getMaxNumber());
                supplierCategoryQuota.setRemarks(categoryQuota.getRemarks());
                supplierCategoryQuota.setQuota(categoryQuota.getQuota());
                supplierCategoryQuotas.add(supplierCategoryQuota);
            });
                // Every row of a group must carry exactly the same start timestamp as the first,
                // compared with Date.equals. Two rows on the same day with different times are
                // therefore rejected.
                Date validityPerioStart = categoryQuotaList1.get(0).getValidityPerioStart();
            for (int i = 0; i < validityPerioStartList.size(); i++) {
                if (!validityPerioStart.equals(validityPerioStartList.get(i))) {
                    throw new CommonException("同品类，同工厂的生效日期不一致");
                }
            }
            // End dates are compared only when the first row has one; every row must then match it
            // exactly, and a row without an end fails. When the first row has no end, the other
            // rows' ends are not checked, and the agreement is created open-ended.
            if (categoryQuotaList1.get(0).getValidityPerioEnd() != null && !categoryQuotaList1.get(0).getValidityPerioEnd().equals("")) {
                Date validityPerioEnd = categoryQuotaList1.get(0).getValidityPerioEnd();
                for (int i = 0; i < validityPerioEndList.size(); i++) {
                    if (!validityPerioEnd.equals(validityPerioEndList.get(i))) {
                        throw new CommonException("同品类，同工厂的失效日期不一致");
                    }
                }
                if(validityPerioStart.getTime()>validityPerioEnd.getTime())
                {
                    throw new CommonException("生效日期不能大于失效日期");
                }
            }
            // The first row of the group becomes the request template. It carries the group's
            // supplier list, and its category, factory and dates apply to every supplier.
            categoryQuotaList1.get(0).setSupplierCategoryQuotaList(supplierCategoryQuotas);
            CategoryQuota categoryQuotas = categoryQuotaList1.get(0);

            User loginUser = SpringSecurityUtils.getLoginUser();

            // The checks and trimming of getCategoryQuotaList run here for each group, so one
            // invalid group ends the whole import.
            List<CategoryQuota> categoryQuotaList2 = getCategoryQuotaList(categoryQuotas, loginUser);


            // Numbering repeats add: each group either gets a fresh random prefix or continues the
            // newest enabled agreement of the same category and factory.
            int randomNumber = 0;
            randomNumber = (int) ((Math.random() * 9 + 1) * 10000);
            String munbers = randomNumber + DateFormatUtils.format(new Date(), "yyMM");

            CategoryQuotaExample quotaExample = new CategoryQuotaExample();
            quotaExample.createCriteria().andCategoryEqualTo(categoryQuotas.getCategory())
                    .andFactoryCodeEqualTo(categoryQuotas.getFactoryCode())
                    .andIsEnableEqualTo(1);
            quotaExample.setOrderByClause("DESC_TIME DESC NULLS LAST");
            List<CategoryQuota> categoryQuotaListers = categoryQuotaMapper.selectByExample(quotaExample);


            categoryQuotaList2.forEach(quota -> {
                if (CollectionUtils.isEmpty(categoryQuotaListers)) {
                    quota.setAgreementNo(munbers + "01");
                } else {
                    String agreementNo = categoryQuotaListers.get(0).getAgreementNo();
                    int serial = Integer.parseInt(agreementNo.substring(agreementNo.length() - 2));
                    if (serial < 10) {
                        if ((serial + 1) < 10) {
                            quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + "0" + (serial + 1));
                        } else {
                            quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + (serial + 1));
                        }
                    } else {
                        quota.setAgreementNo(agreementNo.substring(0, 5) + DateFormatUtils.format(new Date(), "yyMM") + (serial + 1));
                    }
                }
            });

            categoryQuotaList2.stream().forEach(quota-> categoryQuotaMapper.insertSelective(quota));

        });
    }

    /**
     * Runs on the cron expression configured as timer.categoryQuotaOrderTotal.cron and recomputes
     * each row's status from its dates. Rows that are disabled or already in status 0 are not
     * read, so an ended agreement never changes status again.
     */
    @Override
    @CacheEvict(value = {"categoryQuota"},allEntries = true)
    @Transactional
    @Scheduled(cron = "${timer.categoryQuotaOrderTotal.cron}")
    public void getOrderTotalTimer() {


        CategoryQuotaExample categoryQuotaExamples = new CategoryQuotaExample();

        categoryQuotaExamples.createCriteria()
                .andIsEnableNotEqualTo(0)
                .andIsOverdueNotEqualTo(0)
        ;
        List<CategoryQuota> categoryQuotaLists = queryAllObjByExample(categoryQuotaExamples);


        if (CollectionUtils.isNotEmpty(categoryQuotaLists)) {
            categoryQuotaLists.forEach(categoryQuota -> {
                Date today = DateUtils.truncate(new Date(), Calendar.DATE);
                Date startDate = DateUtils.truncate(categoryQuota.getValidityPerioStart(), Calendar.DATE);
                Date endDate = DateUtils.truncate(categoryQuota.getValidityPerioEnd(), Calendar.DATE);
                // A start after today gives status 2 while today is before the end, and 0
                // otherwise. A start on or before today gives 1 while today is on or before the
                // end, and 0 otherwise. For example, a window from 2026-03-20 to 2026-03-31 gives
                // 2 on 03-19, 1 from 03-20 through 03-31, and 0 from 04-01.
                if (startDate.getTime() > today.getTime()) {
                    if (today.getTime() >= endDate.getTime()) {
                        categoryQuota.setIsOverdue(0);
                    } else if (today.getTime() < endDate.getTime()) {
                        categoryQuota.setIsOverdue(2);
                    }
                } else {
                    if (startDate.getTime() <= today.getTime()) {
                        if (today.getTime() <= endDate.getTime()) {
                            categoryQuota.setIsOverdue(1);
                        } else if (today.getTime() > endDate.getTime()) {
                            categoryQuota.setIsOverdue(0);
                        }
                    }
                }
                // Every row that was read is written back by a selective update on its id, whether
                // or not its status changed.
                modify(categoryQuota);

            });
        }

    }

}
