/*
 * Stores supplier quota documents, where one document is a set of rows sharing one generated code,
 * with one row per supplier for a single material and factory pair. Forms are flattened into rows
 * by getSupplierQuotaList on add and modify, and getQuotaByCode regroups the rows into a form.
 * addImport groups flat imported rows by material and factory, resolves the material, factory and
 * supplier names through the injected services, and then passes each group to add. Reads are
 * cached in the supplierQuota cache, and every write clears that whole cache so no stale
 * argument-keyed entry survives. ErrorStatusList is the shared status set behind both isExist and
 * getQuotaByMaterAndFactory.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.quota.dao.SupplierQuotaMapper;
import com.selbelor.liby.quota.entity.Provider;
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

@Service("supplierQuotaService")
public class SupplierQuotaServiceImpl implements SupplierQuotaService{
	
    @Resource
    protected SupplierQuotaMapper supplierQuotaMapper;
    
    @Resource
    protected MaterialService materialService;
    
    @Resource
    protected CompanyService companyService;
    
    @Resource
    protected OrganizationService organizationService;
    
    private static final DateConverter dateConverter = new DateConverter();
    //未回写的状态
    private final  ArrayList<Integer> ErrorStatusList = new ArrayList<Integer>() {
		{
			add(1);
			add(3);
			add(4);
		}
	};
	
    @Override
    @CacheEvict(value = "supplierQuota", allEntries = true)
    public void addObj(SupplierQuota supplierQuota) {
        supplierQuotaMapper.insertSelective(supplierQuota);
    }

    @Override
    @CacheEvict(value = "supplierQuota", allEntries = true)
    public void deleteObjById(String id) {
        supplierQuotaMapper.deleteByPrimaryKey(id);
    }

    @Override
    @CacheEvict(value = "supplierQuota", allEntries = true)
    public void modifyObj(SupplierQuota supplierQuota) {
        // A blank id is rejected before the update. The Selective update writes only the non-null
        // fields of the record.
        Assert.isNotBlank(supplierQuota.getId(), "id 为空，无法修改");
        supplierQuotaMapper.updateByPrimaryKeySelective(supplierQuota);
    }

    @Override
    @Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
    public SupplierQuota queryObjById(String id) {
        return supplierQuotaMapper.selectByPrimaryKey(id);
    }

    @Override
    @Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
    public List<SupplierQuota> queryAllObjByExample(SupplierQuotaExample example) {
        return supplierQuotaMapper.selectByExample(example);
    }

    @Override
    @Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
    public PageView<SupplierQuota> queryObjByPage(SupplierQuotaExample example) {
        // The paging settings travel inside the example, and that same PageView object is filled
        // and returned, so the cached value is the PageView itself.
        PageView<SupplierQuota> pageView = example.getPageView();
        pageView.setQueryResult(supplierQuotaMapper.selectByExampleByPage(example));
        return pageView;
    }

	@Override
	@CacheEvict(value = "supplierQuota", allEntries = true)
	public void add(SupplierQuotaForm supplierQuotaForm,User loginUser) {
		Assert.isNotNull(supplierQuotaForm.getMaterialCode(), "物料编码为空");
		Assert.isNotNull(supplierQuotaForm.getFactoryCode(), "工厂代码为空");
		Assert.isNotNull(supplierQuotaForm.getPurchaseType(), "采购类型为空");
		Assert.isNotNull(supplierQuotaForm.getValidityPerioStart(), "有效期为空");
		Assert.isNotNull(supplierQuotaForm.getValidityPerioEnd(), "有效期为空");
		// Throws if this material and factory already has rows in status 1, 3 or 4. No rows are
		// built until this check passes.
		isExist(supplierQuotaForm.getMaterialCode(), supplierQuotaForm.getFactoryCode());//判断是否存在未回写
		// Validation of suppliers and the 100 percent total happens inside this call, so a bad
		// form fails before any insert. Every returned row shares one new code.
		List<SupplierQuota> quotas = getSupplierQuotaList(supplierQuotaForm,loginUser,QuotaStatusEnum.INIT.getCode());
		quotas.stream().forEach(quota->{
			supplierQuotaMapper.insertSelective(quota);
		});
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	@CacheEvict(value = "supplierQuota", allEntries = true)
	public void modify(SupplierQuotaForm supplierQuotaForm,User loginUser) {
		// The rows are built and validated before the delete. A form whose quotas do not total 100
		// therefore leaves the stored rows untouched.
		List<SupplierQuota> quotas = getSupplierQuotaList(supplierQuotaForm,loginUser,QuotaStatusEnum.EDITINIT.getCode());
		SupplierQuotaExample example = new SupplierQuotaExample();
		example.createCriteria().andCodeEqualTo(supplierQuotaForm.getCode());
		// Every row of the old code is removed. The replacement rows carry a newly generated code,
		// so the document's code changes after each modify. The transaction rolls the delete back
		// if an insert fails.
		supplierQuotaMapper.deleteByExample(example);
		quotas.stream().forEach(quota->{
			supplierQuotaMapper.insertSelective(quota);
		});
	}
	
	@Override
	@CacheEvict(value = "supplierQuota", allEntries = true)
	public void deleteByExample(SupplierQuotaExample supplierQuotaExample) {
		supplierQuotaMapper.deleteByExample(supplierQuotaExample);
	}

	@Override
	@Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
	public SupplierQuotaForm getQuotaByCode(String code) {
		SupplierQuotaExample example = new SupplierQuotaExample();
		example.createCriteria().andCodeEqualTo(code);
		// Rows that share a code differ only in their supplier fields, so the header fields are
		// copied from the first row.
		List<SupplierQuota> list = supplierQuotaMapper.selectByExample(example);
		// An unknown code throws here rather than returning an empty form.
		Assert.isNotEmpty(list, "查无数据");
		SupplierQuotaForm form = new SupplierQuotaForm();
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
		// Each row, the first one included, becomes one Provider entry, so the supplier list has
		// as many entries as there are rows with this code.
		List<Provider> supplierList = list.stream().map(supplierQuota->{
			Provider supplier = new Provider();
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
	@Override
	@Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
	public List<SupplierQuotaForm> getQuotaByCodeList(List<String> codes) {
		List<SupplierQuotaForm> lists = new ArrayList<>();
		Set<String> codeSet = new HashSet<>();
		// Duplicate codes are skipped while first-seen order is kept. For example, [A, B, A]
		// yields the forms for A and B. Any code with no rows makes the whole call throw through
		// getQuotaByCode.
		for(String code : codes) {
			if(codeSet.add(code)) {
				SupplierQuotaForm form = getQuotaByCode(code);
				lists.add(form);
			}
		}
		return lists;
	}

	@Override
	@Cacheable(value = "supplierQuota", keyGenerator = "redisKeyGenerator")
	public SupplierQuota getCompanyEffectiveQuota(String materialCode, String factoryCode, String CompanySapCode) {
		SupplierQuotaExample example = new SupplierQuotaExample();
		// Only rows whose isEnable equals Constant.YES_INT match. When several rows match, the
		// first row the mapper returns is used.
		example.createCriteria().andMaterialCodeEqualTo(materialCode).andFactoryCodeEqualTo(factoryCode).andCompanyCodeEqualTo(CompanySapCode).andIsEnableEqualTo(Constant.YES_INT);
		List<SupplierQuota> lists = queryAllObjByExample(example);
		if(lists.size()>0) {
			return lists.get(0);
		}else {
			return null;
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	@CacheEvict(value = "supplierQuota", allEntries = true)
	public int addImport(List<SupplierQuota> quotas,User loginUser) {
		// The set and the map share the key materialCode + factoryCode. The set detects the first
		// row of each group, and the map holds the form that the group's later rows append to.
		Set<String> set = new HashSet<>();
		Map<String, SupplierQuotaForm> map = new HashMap<>();
		for (SupplierQuota quota :quotas) {
			Provider supplier = new Provider();
			// The first row of a group supplies the form's header fields (purchase type, validity,
			// distribution, remarks). Later rows in the same group contribute only supplier data,
			// so differing header values on those rows are ignored.
			if(set.add(quota.getMaterialCode()+quota.getFactoryCode())) {
				SupplierQuotaForm supplierQuotaForm = new SupplierQuotaForm();
				supplierQuotaForm.setMaterialCode(quota.getMaterialCode());
				// This check must come before checkQuota, because checkQuota returns null when
				// every argument is blank, and material.getDescription() would then fail.
				Assert.isNotBlank(quota.getMaterialCode(), "物料编码为空");
				Material material = checkQuota(quota.getMaterialCode(), null, null);
				supplierQuotaForm.setMaterialDescribe(material.getDescription());
				supplierQuotaForm.setFactoryCode(quota.getFactoryCode());
				Assert.isNotBlank(quota.getFactoryCode(), "工厂代码为空");
				// Looks up the factory by code among organizations of type T001W. An unknown
				// factory code throws CommonException.
				Organization organization = checkQuota(null, quota.getFactoryCode(), null);
				supplierQuotaForm.setFactoryName(organization.getDescription());
				supplierQuotaForm.setPurchaseType(quota.getPurchaseType());
				supplierQuotaForm.setValidityPerioStart(quota.getValidityPerioStart());
				supplierQuotaForm.setValidityPerioEnd(quota.getValidityPerioEnd());
				supplierQuotaForm.setDistribution(quota.getDistribution());
				supplierQuotaForm.setRemarks(quota.getRemarks());
				List<Provider> list = supplierQuotaForm.getSupplierList();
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
			}else {
				supplier.setCompanyCode(quota.getCompanyCode());
				Company company = checkQuota(null, null, quota.getCompanyCode());
				supplier.setCompanyName(company.getCompanyFullName());
				supplier.setQuota(quota.getQuota());
				supplier.setMaxNumber(quota.getMaxNumber());
				supplier.setMaxBatchSize(quota.getMaxBatchSize());
				supplier.setMinBatchSize(quota.getMinBatchSize());
				// The group's form is always in the map at this point, because the set and the map
				// get the same key in the first branch.
				List<Provider> list = map.get(quota.getMaterialCode()+quota.getFactoryCode()).getSupplierList();
				list.add(supplier);
				map.get(quota.getMaterialCode()+quota.getFactoryCode()).setSupplierList(list);
			}
		}
		// Each group goes through add, which repeats the not-written-back check and the 100
		// percent check. Because rollbackFor covers Exception, one failing group rolls back the
		// rows already inserted for earlier groups.
		map.forEach((k,v)->{
			add(v,loginUser);
		});
		// The return value counts material and factory groups, not rows. For example, five
		// imported rows spread over two materials at one factory return 2.
		return map.size();
	}
	@Override
	@CacheEvict(value = "supplierQuota", allEntries = true)
	public void modifyByExample(SupplierQuota record, SupplierQuotaExample example) {
		supplierQuotaMapper.updateByExampleSelective(record, example);
	}

	@Override
	public String getQuotaByMaterAndFactory(String materialCode, String factoryCode) {
		 SupplierQuotaExample example=new SupplierQuotaExample();
		 // Returns the code of the first row for this pair whose status is outside 1, 3 and 4, or
		 // null if there is none. Unlike the other queries, this one is not cached and reads the
		 // mapper directly.
		 example.createCriteria().andMaterialCodeEqualTo(materialCode).andFactoryCodeEqualTo(factoryCode).andStatusNotIn(ErrorStatusList);
		 List<SupplierQuota> list = supplierQuotaMapper.selectByExample(example);
		 if(list.size()>0) {
			 return list.get(0).getCode();
		 }else {
			 return null;
		 }
	}
	/**
	 * 判断是否存在未回写
	 * @param materialCode
	 * @param factoryCode
	 */
	private void isExist(String materialCode,String factoryCode) {
		SupplierQuotaExample example = new SupplierQuotaExample();
		// This is the reverse filter of getQuotaByMaterAndFactory: any row with status 1, 3 or 4
		// for the pair blocks the insert.
		example.createCriteria().andMaterialCodeEqualTo(materialCode).andFactoryCodeEqualTo(factoryCode).andStatusIn(ErrorStatusList);
		List<SupplierQuota> SupplierQuotaList = supplierQuotaMapper.selectByExample(example);
		if(SupplierQuotaList.size()>0) {
			throw new CommonException("导入失败：物料编号："+materialCode+"，工厂编号："+factoryCode+"，存在未回写记录");
		}
	}
	
	/**
	 * 校验数据是否存在， 存在返回对应数据
	 * @param materialCode 物料编号
	 * @param factoryCode 工厂编号
	 * @param companySapCode 供应商SAP编号
	 */
	private <T> T checkQuota(String materialCode,String factoryCode,String companySapCode) {
		// Only the first non-blank argument is checked, in the order material, supplier SAP code,
		// factory. Each caller passes exactly one, and all-blank input returns null.
		if(StringUtils.isNotBlank(materialCode)) {
			MaterialExample example = new MaterialExample();
			example.createCriteria().andMaterialCodeEqualTo(materialCode);
			List<Material> list = materialService.queryAllObjByExample(example);
			if(list.size()>0) {
				// T is inferred from the caller's assignment and the cast is unchecked, so a
				// caller expecting the wrong type gets a ClassCastException at its assignment, not
				// here.
				return (T) list.get(0);
			}else {
				throw new CommonException("物料编号："+materialCode+"不存在，导入失败");
			}
		}else if(StringUtils.isNotBlank(companySapCode)) {
			// A supplier is looked up by its SAP code. A null result becomes a CommonException
			// that names the code.
			Company company = companyService.queryCompanyBySapCode(companySapCode);
			if(company == null) {
				throw new CommonException("供应商SAP#："+companySapCode+"不存在，导入失败");
			}else {
				return (T) company;
			}
		}else if(StringUtils.isNotBlank(factoryCode)) {
			OrganizationExample organExaple = new OrganizationExample();
			organExaple.createCriteria().andCodeEqualTo(factoryCode).andOrganizationTypeEqualTo("T001W");
			List<Organization> lists = organizationService.queryAllObjByExample(organExaple);
			if(CollectionUtils.isNotEmpty(lists)) {
				return (T) lists.get(0);
			}else {
				throw new CommonException("工厂代码："+factoryCode+"不存在，导入失败");
			}
		}
		return null;
	}
	private List<SupplierQuota> getSupplierQuotaList(SupplierQuotaForm supplierQuotaForm,User loginUser,int status ) {
		List<Provider> list = supplierQuotaForm.getSupplierList();
		Assert.isNotEmpty(list, "供应商不能为空");
		int total = 0;
		for (Provider supplier : list) {
			// Every supplier must have a code, and the quotas must sum to exactly 100. For
			// example, 60 + 40 passes, while 60 + 30 throws below.
			Assert.isNotBlank(supplier.getCompanyCode(), "供应商编码为空");
			total += supplier.getQuota();
		}
		if(total != 100) {
			throw new CommonException("物料编码："+supplierQuotaForm.getMaterialCode()+"，工厂编码："+supplierQuotaForm.getFactoryCode()+"，配额%不等于100%，请重新录入");
		}
		//生成单号
		String code= generateUUID();
		String userId = loginUser.getId();
		String userName = loginUser.getNickName();
		//新增
		List<SupplierQuota> quotas = list.stream().map(supplier->{
			SupplierQuota quota = new SupplierQuota();
			// A new Date is taken for each field, so the create and update times of one row can
			// differ by a few milliseconds.
			quota.setCreateTime(new Date());
			quota.setCreateUserId(userId);
			quota.setCreateUserName(userName);
			quota.setUpdateTime(new Date());
			quota.setUpdateUserId(userId);
			quota.setUpdateUserName(userName);
			quota.setCode(code);
			quota.setStatus(status);
			quota.setQuotaAgreementCode(supplierQuotaForm.getQuotaAgreementCode());
			quota.setMaterialCode(supplierQuotaForm.getMaterialCode());
			quota.setMaterialDescribe(supplierQuotaForm.getMaterialDescribe());
			quota.setCategory(supplierQuotaForm.getCategory());
			quota.setPurchaseType(supplierQuotaForm.getPurchaseType());
			quota.setFactoryCode(supplierQuotaForm.getFactoryCode());
			quota.setFactoryName(supplierQuotaForm.getFactoryName());
			quota.setValidityPerioStart(supplierQuotaForm.getValidityPerioStart());
			try {
				// The end date is always set to 9999-12-31 here, whatever end date the form
				// carried. If the conversion throws, the stack trace is printed and the end date
				// is left unset.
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
    private String generateUUID() {
    	StringBuffer uuid = new StringBuffer();
    	// The pattern's hh is the 12-hour field, so the 14-character timestamp does not tell
    	// morning from afternoon.
    	uuid.append(DateFormatUtils.format(new Date(), "yyyyMMddhhmmss"));
    	uuid.append('-');
    	uuid.append(UUID.randomUUID().toString().replaceAll("-", ""));
    	// 14 timestamp characters plus the dash plus 32 hex digits make 47 characters. Cutting to
    	// 28 keeps the timestamp, the dash and the first 13 hex digits.
    	return uuid.substring(0, 28);
    }
    
    @CacheEvict(value = "supplierQuota", allEntries = true)
    public void addAll(List<SupplierQuota> supplierQuotaList) {
        // A null or empty list returns at once, so the batch insert never runs with no rows.
        if(CollectionUtils.isEmpty(supplierQuotaList)){
            return ;
        }
        // Every record gets a fresh id, overwriting any id it already had, before the single batch
        // insert.
        supplierQuotaList.forEach(record->record.setId(UUIDGenerator.generateUUID()));
        supplierQuotaMapper.insertBatch(supplierQuotaList);
    }
    
}
