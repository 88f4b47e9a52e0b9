/*
 * Stores supplier quota agreements, where one agreement for a material and factory is kept as
 * several rows that share a generated code, one row per supplier. The form-based methods split a
 * SupplierQuotaForm into those rows through getSupplierQuotaList, which checks that the supplier
 * percentages add up to 100, and getQuotaByCode folds the rows back into one form. Imports group
 * spreadsheet rows by material and factory, check each code against the material, organization and
 * company services, and then hand each group to add. Every write method clears the whole
 * supplierQuota cache so the cached reads do not serve stale rows.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.auth.entity.User;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.quota.dao.SupplierQuotaMapper;
import com.selbelor.liby.quota.entity.Supplier;
import com.selbelor.liby.quota.entity.SupplierQuota;
import com.selbelor.liby.quota.entity.SupplierQuotaExample;
import com.selbelor.liby.quota.entity.SupplierQuotaForm;
import com.selbelor.liby.quota.service.SupplierQuotaService;
import com.selbelor.liby.quota.util.QuotaStatusEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean registered under the name supplierQuotaService; the mapper and the three lookup
 * services are injected by field.
 */
@Service("supplierQuotaService")
public class SupplierQuotaServiceImpl implements SupplierQuotaService {

    @Resource
    protected SupplierQuotaMapper supplierQuotaMapper;

    @Resource
    protected MaterialService materialService;

    @Resource
    protected CompanyService companyService;

    @Resource
    protected OrganizationService organizationService;

    /**
     * Shared by all calls and used only to build the fixed end date in getSupplierQuotaList.
     */
    private static final DateConverter dateConverter = new DateConverter();

    /**
     * Status codes used as a pair of opposite filters: isExist rejects a new agreement when a row
     * with one of these statuses exists, and getQuotaByMaterAndFactory ignores rows that have
     * them.
     */
    private final ArrayList<Integer> ErrorStatusList = new ArrayList<Integer>() {{
        add(1);
        add(3);
        add(4);
    }};

    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void addObj(SupplierQuota t) {
        supplierQuotaMapper.insertSelective(t);
    }


    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void deleteObjById(String id) {
        supplierQuotaMapper.deleteByPrimaryKey(id);
    }


    /**
     * Requires an id because the selective update matches on the primary key; null fields in t
     * leave the stored columns unchanged.
     */
    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void modifyObj(SupplierQuota t) {
        Assert.isNotBlank(t.getId(), "id 为空，无法修改");
        supplierQuotaMapper.updateByPrimaryKeySelective(t);
    }

    /**
     * Cached under supplierQuota with keys from redisKeyGenerator; entries stay until any write
     * method evicts the whole cache.
     */
    @Override
    @Cacheable(value={"supplierQuota"},keyGenerator = "redisKeyGenerator")
    public SupplierQuota queryObjById(String id) {
        return supplierQuotaMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value={"supplierQuota"},keyGenerator = "redisKeyGenerator")
    public List<SupplierQuota> queryAllObjByExample(SupplierQuotaExample example) {
        return supplierQuotaMapper.selectByExample(example);
    }

    /**
     * Fills the PageView carried by the example and returns that same object, so the caller's
     * example holds the result too.
     */
    @Override
    @Cacheable(value={"supplierQuota"},keyGenerator = "redisKeyGenerator")
    public PageView<SupplierQuota> queryObjByPage(SupplierQuotaExample example) {
        PageView<SupplierQuota> pageView = example.getPageView();
        pageView.setQueryResult(supplierQuotaMapper.selectByExampleByPage(example));
        return pageView;
    }

    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void add(SupplierQuotaForm supplierQuotaForm, User loginUser) {
        // Only nullness is checked here; the supplier list and percentage rules are enforced later
        // in getSupplierQuotaList.
        Assert.isNotNull(supplierQuotaForm.getMaterialCode(), "物料编码为空");
        Assert.isNotNull(supplierQuotaForm.getFactoryCode(), "工厂代码为空");
        Assert.isNotNull(supplierQuotaForm.getPurchaseType(), "采购类型为空");
        Assert.isNotNull(supplierQuotaForm.getValidityPerioStart(), "有效期为空");
        Assert.isNotNull(supplierQuotaForm.getValidityPerioEnd(), "有效期为空");
        // Throws before any rows are built if the material and factory already have a row with one
        // of the ErrorStatusList statuses.
        isExist(supplierQuotaForm.getMaterialCode(), supplierQuotaForm.getFactoryCode());
        // All rows come back with one fresh shared code and the INIT status.
        List<SupplierQuota>  quotas = getSupplierQuotaList(supplierQuotaForm, loginUser, QuotaStatusEnum.INIT.getCode());
        quotas.stream().forEach(quota->supplierQuotaMapper.insertSelective(quota));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void modify(SupplierQuotaForm supplierQuotaForm, User loginUser) {
        // The new rows are built and validated before the delete, so a bad form throws while the
        // old rows are still stored.
        List<SupplierQuota> quotas = getSupplierQuotaList(supplierQuotaForm, loginUser, QuotaStatusEnum.EDITINIT.getCode());
        SupplierQuotaExample example = new SupplierQuotaExample();
        example.createCriteria().andCodeEqualTo(supplierQuotaForm.getCode());
        // Deletes every row of the old agreement; the inserted rows carry the code newly generated
        // in getSupplierQuotaList, not the form's code, so afterwards the agreement is found only
        // under its new code. The transaction makes the delete and the inserts commit or roll back
        // together.
        supplierQuotaMapper.deleteByExample(example);
        quotas.stream().forEach(quota->supplierQuotaMapper.insertSelective(quota));
    }

    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void deleteByExample(SupplierQuotaExample example) {
        supplierQuotaMapper.deleteByExample(example);
    }

    /**
     * Not cached: reads all rows with the given code directly from the mapper.
     */
    @Override
    public SupplierQuotaForm getQuotaByCode(String code) {
        SupplierQuotaExample example = new SupplierQuotaExample();
        example.createCriteria().andCodeEqualTo(code);
        List<SupplierQuota> list = supplierQuotaMapper.selectByExample(example);
        // Throws when no row has the code, so the header fields below can read the first row.
        Assert.isNotEmpty(list, "查无数据");
        SupplierQuotaForm form = new SupplierQuotaForm();
        // Header fields are copied from the first row only, since all rows of one agreement are
        // written from the same form values.
        form.setCode(list.get(0).getCode());
        form.setQuotaAgreementCode(list.get(0).getQuotaAgreementCode());
        form.setFactoryName(list.get(0).getFactoryName());
        form.setFactoryCode(list.get(0).getFactoryCode());
        form.setMaterialCode(list.get(0).getMaterialCode());
        form.setMaterialDescribe(list.get(0).getMaterialDescribe());
        form.setRemarks(list.get(0).getRemarks());
        form.setDistribution(list.get(0).getDistribution());
        form.setValidityPerioStart(list.get(0).getValidityPerioStart());
        form.setValidityPerioEnd(list.get(0).getValidityPerioEnd());
        form.setPurchaseType(list.get(0).getPurchaseType());
        form.setBatchSize(list.get(0).getBatchSize());
        form.setCategory(list.get(0).getCategory());
        form.setQuotaAgreementCode(list.get(0).getQuotaAgreementCode());
        form.setIsEnable(list.get(0).getIsEnable());
        form.setQuotaPlan(list.get(0).getQuotaPlan());
        form.setStatus(list.get(0).getStatus());
        form.setCreateTime(list.get(0).getCreateTime());
        form.setCreateUserId(list.get(0).getCreateUserId());
        form.setCreateUserName(list.get(0).getCreateUserName());
        // One Supplier per row, in the order the mapper returns them; for example three rows give
        // a form with three suppliers.
        List<Supplier> supplierList = list.stream().map(supplierQuota -> {
            Supplier supplier = new Supplier();
            supplier.setCompanyCode(supplierQuota.getCompanyCode());
            supplier.setCompanyName(supplierQuota.getCompanyName());
            supplier.setMaxNumber(supplierQuota.getMaxNumber());
            supplier.setQuota(supplierQuota.getQuota());
            supplier.setMaxBatchSize(supplierQuota.getMaxBatchSize());
            supplier.setMinBatchSize(supplierQuota.getMinBatchSize());
            return supplier;
        }).collect(Collectors.toList());
        form.setSupplierList(supplierList);
        return form;
    }

    /**
     * Returns forms in the order their codes first appear; a code listed twice yields one form,
     * and any unknown code makes getQuotaByCode throw for the whole call.
     */
    @Override
    public List<SupplierQuotaForm> getQuotaByCodeList(List<String> codes) {
        List<SupplierQuotaForm> lists = new ArrayList<>();
        Set<String> codeSet = new HashSet<>();
        for (String code : codes) {
            if (codeSet.add(code)){
                SupplierQuotaForm form = getQuotaByCode(code);
                lists.add(form);
            }
        }
        return lists;
    }

    /**
     * The whole import runs in one transaction with rollbackFor Exception, so a lookup, duplicate
     * or percentage failure in any group undoes groups already added. Returns the number of
     * material and factory groups: for example, five rows covering two material and factory pairs
     * return 2.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public int addImport(List<SupplierQuota> quotas, User loginUser) {
        Set<String> set = new HashSet<>();
        Map<String, SupplierQuotaForm> map = new HashMap<>();
        for (SupplierQuota quota : quotas) {
            Supplier supplier = new Supplier();
            // The group key is the material code followed directly by the factory code; the first
            // row of a key also supplies the shared agreement fields, while later rows only add a
            // supplier.
            if (set.add(quota.getMaterialCode()+quota.getFactoryCode())) {
                SupplierQuotaForm supplierQuotaForm = new SupplierQuotaForm();
                supplierQuotaForm.setMaterialCode(quota.getMaterialCode());
                // Each checkQuota call passes exactly one non-blank code and throws if it is not
                // found, so a missing material, factory or company fails the import.
                Material material = checkQuota(quota.getMaterialCode(), null, null);
                supplierQuotaForm.setMaterialDescribe(material.getDescription());
                supplierQuotaForm.setFactoryCode(quota.getFactoryCode());
                Organization organization = checkQuota(null, quota.getFactoryCode(), null);
                supplierQuotaForm.setFactoryName(organization.getDescription());
                supplierQuotaForm.setPurchaseType(quota.getPurchaseType());
                supplierQuotaForm.setValidityPerioStart(quota.getValidityPerioStart());
                supplierQuotaForm.setValidityPerioEnd(quota.getValidityPerioEnd());
                supplierQuotaForm.setDistribution(quota.getDistribution());
                supplierQuotaForm.setRemarks(quota.getRemarks());
                // The new form's supplier list receives this row as its first supplier and is set
                // back on the form.
                List<Supplier> list = supplierQuotaForm.getSupplierList();
                supplier.setCompanyCode(quota.getCompanyCode());
                Company company = checkQuota(null, null, quota.getCompanyCode());
                supplier.setCompanyName(company.getCompanyFullName());
                supplier.setQuota(quota.getQuota());
                supplier.setMaxNumber(quota.getMaxNumber());
                supplier.setMaxBatchSize(quota.getMaxBatchSize());
                supplier.setMinBatchSize(quota.getMinBatchSize());
                list.add(supplier);
                supplierQuotaForm.setSupplierList(list);
                map.put(quota.getMaterialCode()+quota.getFactoryCode(), supplierQuotaForm);
            } else {
                supplier.setCompanyCode(quota.getCompanyCode());
                Company company = checkQuota(null, null, quota.getCompanyCode());
                supplier.setCompanyName(company.getCompanyFullName());
                supplier.setQuota(quota.getQuota());
                supplier.setMaxNumber(quota.getMaxNumber());
                supplier.setMaxBatchSize(quota.getMaxBatchSize());
                supplier.setMinBatchSize(quota.getMinBatchSize());
                List<Supplier> list = map.get(quota.getMaterialCode()+quota.getFactoryCode()).getSupplierList();
                list.add(supplier);
                map.get(quota.getMaterialCode()+quota.getFactoryCode()).setSupplierList(list);
            }
        }
        // Each group goes through add, which runs isExist and the 100 percent check; HashMap gives
        // no fixed order of groups.
        map.forEach((k, v) -> {
            add(v, loginUser);
        });
        return map.size();
    }

    @Override
    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void modifyByExample(SupplierQuota quota, SupplierQuotaExample example) {
        supplierQuotaMapper.updateByExampleSelective(quota, example);
    }

    /**
     * Returns the code of the first row for the pair whose status is outside ErrorStatusList, or
     * null when there is none; not cached.
     */
    @Override
    public String getQuotaByMaterAndFactory(String materialCode, String factoryCode) {
        SupplierQuotaExample example = new SupplierQuotaExample();
        example.createCriteria().andMaterialCodeEqualTo(materialCode)
                .andFactoryCodeEqualTo(factoryCode)
                .andStatusNotIn(ErrorStatusList);
        List<SupplierQuota> list = supplierQuotaMapper.selectByExample(example);
        if (list.size()>0){
            return list.get(0).getCode();
        }
        return null;
    }

    /**
     * Throws CommonException when any row for the pair has a status in ErrorStatusList and returns
     * nothing otherwise.
     */
    private void isExist(String materialCode, String factoryCode) {
        SupplierQuotaExample example = new SupplierQuotaExample();
        example.createCriteria().andMaterialCodeEqualTo(materialCode)
                .andFactoryCodeEqualTo(factoryCode)
                .andStatusIn(ErrorStatusList);
        List<SupplierQuota> SupplierQuotaList = supplierQuotaMapper.selectByExample(example);
        if (SupplierQuotaList.size()>0) {
            throw new CommonException("导入失败：物料编号："+materialCode+"，工厂编号："+factoryCode+"，存在未回写记录");
        }
    }


    /**
     * The return type is inferred from the caller's variable and cast unchecked, so the caller
     * must pass only the code whose branch returns that type, or the assignment fails with
     * ClassCastException. Branches are tried material, then company, then factory, whatever the
     * parameter order; null is returned when all three codes are blank.
     */
    private <T> T checkQuota(String materialCode, String factoryCode, String companySapCode) {
        if (StringUtils.isNotBlank(materialCode)) {
            MaterialExample example = new MaterialExample();
            example.createCriteria().andMaterialCodeEqualTo(materialCode);
            List<Material> list = materialService.queryAllObjByExample(example);
            if (list.size() > 0) {
                return (T)list.get(0);
            } else {
                throw new CommonException("物料编号：" + materialCode + "不存在，导入失败");
            }
        } else if (StringUtils.isNotBlank(companySapCode)) {
            Company company = companyService.queryCompanyBySapCode(companySapCode);
            if(company != null){
                return (T)company;
            }else {
                throw new CommonException("供应商SAP#：" + companySapCode + "不存在，导入失败");
            }
        } else if (StringUtils.isNotBlank(factoryCode)){
            // Matches organizations by code and by the fixed organization type in the criteria;
            // the first match is returned.
            OrganizationExample example = new OrganizationExample();
            example.createCriteria().andCodeEqualTo(factoryCode)
                    .andOrganizationTypeEqualTo("T001W");
            List<Organization> lists = organizationService.queryAllObjByExample(example);
            if (lists!=null && !lists.isEmpty()){
                return (T)lists.get(0);
            }else {
                throw new CommonException("工厂代码："+factoryCode+"不存在，导入失败");
            }
        }
        return null;
    }

    /**
     * Turns a form into one row per supplier; all rows share a freshly generated code, the given
     * status, isEnable 1, the same creator and updater, and the same form fields.
     */
    private List<SupplierQuota> getSupplierQuotaList(SupplierQuotaForm supplierQuotaForm, User loginUser, int status){
        List<Supplier> list = supplierQuotaForm.getSupplierList();
        // Throws when the form has no suppliers.
        Assert.isNotEmpty(list, "供应商不能为空");
        int total = 0;
        for (Supplier supplier : list) {
            Assert.isNotBlank(supplier.getCompanyCode(), "供应商编码为空");
            // Quotas are whole percentages; together they must make exactly 100.
            total += supplier.getQuota().intValue();
        }
        // Example: 60 and 40 give 100 and pass; 60 and 30 give 90 and throw for the whole form.
        if (total!=100) {
            throw new CommonException("物料编码："+supplierQuotaForm.getMaterialCode()+"，工厂编码："+supplierQuotaForm.getFactoryCode()+"，配额%不等于100%，请重新录入");
        }
        //生成Code
        String code = generateUUID();
        // The login user's id and name go into both the creator and updater columns of every row.
        String userId = loginUser.getId();
        String userName = loginUser.getUsername();

        List<SupplierQuota> quotas = list.stream().map(supplier -> {
            SupplierQuota quota = new SupplierQuota();
            quota.setCreateTime(new Date());
            quota.setCreateUserId(userId);
            quota.setCreateUserName(userName);
            quota.setUpdateTime(new Date());
            quota.setUpdateUserId(userId);
            quota.setUpdateUserName(userName);
            // The shared code is what getQuotaByCode and modify use to treat these rows as one
            // agreement, and what getQuotaByMaterAndFactory returns.
            quota.setCode(code);
            quota.setStatus(status);
            quota.setIsEnable(1);

            quota.setQuotaAgreementCode(supplierQuotaForm.getQuotaAgreementCode());
            quota.setMaterialCode(supplierQuotaForm.getMaterialCode());
            quota.setMaterialDescribe(supplierQuotaForm.getMaterialDescribe());
            quota.setCategory(supplierQuotaForm.getCategory());
            quota.setPurchaseType(supplierQuotaForm.getPurchaseType());
            quota.setFactoryCode(supplierQuotaForm.getFactoryCode());
            quota.setFactoryName(supplierQuotaForm.getFactoryName());
            quota.setValidityPerioStart(supplierQuotaForm.getValidityPerioStart());
            // The end date is always set from the fixed string, not from the form's end date; if
            // conversion throws, the stack trace is printed and the end date stays unset.
            try {
                quota.setValidityPerioEnd(dateConverter.convert("9999-12-31", null, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            quota.setQuotaPlan(supplierQuotaForm.getQuotaPlan());
            quota.setBatchSize(supplierQuotaForm.getBatchSize());
            quota.setDistribution(supplierQuotaForm.getDistribution());
            quota.setRemarks(supplierQuotaForm.getRemarks());

            quota.setCompanyCode(supplier.getCompanyCode());
            quota.setCompanyName(supplier.getCompanyName());
            quota.setQuota(supplier.getQuota());
            quota.setMaxNumber(supplier.getMaxNumber());
            quota.setMaxBatchSize(supplier.getMaxBatchSize());
            quota.setMinBatchSize(supplier.getMinBatchSize());
            return quota;
        }).collect(Collectors.toList());
        return quotas;
    }

    /**
     * Builds a code from the current time and random hex: 14 timestamp characters, a dash and 32
     * hex characters make 47, and cutting to 28 keeps the first 13 hex characters.
     */
    private String generateUUID() {
        StringBuffer uuid = new StringBuffer();
        uuid.append(DateFormatUtils.format(new Date(), "yyyyMMddhhmmss"));
        uuid.append('-');
        uuid.append(UUID.randomUUID().toString().replaceAll("-", ""));
        return uuid.substring(0, 28);
    }

    @CacheEvict(value={"supplierQuota"}, allEntries = true)
    public void addAll(List<SupplierQuota> list) {
        if (CollectionUtils.isEmpty(list)) {
            return ;
        }
        list.forEach(record -> {
            // Each record's id is overwritten with a new one before the batch insert, so ids set
            // by the caller are not kept.
            record.setId(UUIDGenerator.generateUUID());
        });
        // The whole list goes to the mapper in one batch insert.
        supplierQuotaMapper.insertBatch(list);
    }
}
