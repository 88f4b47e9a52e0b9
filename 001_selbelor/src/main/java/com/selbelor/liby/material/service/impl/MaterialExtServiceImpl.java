/*
 * Spring service over MaterialExtMapper for material extension rows and their JIT flag. Reads are
 * cached in the "material" cache under keys from redisKeyGenerator, and every write evicts all
 * entries of that cache, so no cached result outlives a change. signJit and cancelJit flip the
 * flag on one row by id. importData validates a whole sheet, then flips only the rows whose stored
 * flag differs, in one transaction. importData resets back status to INIT on every changed row,
 * while signJit and cancelJit do so only for a row whose given back status is SUCCESS.
 */
package com.selbelor.liby.material.service.impl;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.material.dao.MaterialExtMapper;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.material.service.MaterialExtService;
import com.selbelor.liby.utils.BackStatus;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("defaultMaterialExtService")
public class MaterialExtServiceImpl implements MaterialExtService {
	/**
	 * Stored and imported values of jitItem: "1" for JIT, "0" for not.
	 */
	private static final String YES_STRING = "1";
	private static final String NO_STRING = "0";
	@Resource
	protected MaterialExtMapper materialExtMapper;
	@Resource
	protected MaterialService materialService;

	/**
	 * Selective insert: null fields of t are left out of the column list.
	 */
	@Override
	@CacheEvict(value = "material", allEntries = true)
	public void addObj(MaterialExt t) {
		materialExtMapper.insertSelective(t);
	}

	/**
	 * Null or empty input is a no-op. Rows without an id get a UUID, rows with one keep it, and
	 * then all go in one batch insert.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "material", allEntries = true)
	public void addAll(List<MaterialExt> list) {
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		list.stream().forEach(item -> {
			if (StringUtils.isBlank(item.getId())) {
				item.setId(UUIDGenerator.generateUUID());
			}
		});
		materialExtMapper.insertBatch(list);
	}

	@Override
	@CacheEvict(value = "material", allEntries = true)
	public void deleteObjById(String id) {
		materialExtMapper.deleteByPrimaryKey(id);

	}

	/**
	 * Refuses an example with no criteria, since an empty where clause would delete every row.
	 */
	@Override
	@CacheEvict(value = "material", allEntries = true)
	public void deleteByExample(MaterialExtExample example) {
		Assert.isNotNull(example, "参数不能为空");
		Assert.isNotEmpty(example.getOredCriteria(), "批量删除不能全表删除");
		materialExtMapper.deleteByExample(example);

	}

	/**
	 * Only the non-null fields of t are written, matched by id; a blank id is rejected.
	 */
	@Override
	@CacheEvict(value = "material", allEntries = true)
	public void modifyObj(MaterialExt t) {
		Assert.isNotBlank(t.getId(), "id 为空，无法修改");
		materialExtMapper.updateByPrimaryKeySelective(t);

	}

	@Override
	@Cacheable(value = "material", keyGenerator = "redisKeyGenerator")
	public MaterialExt queryObjById(String id) {
		return materialExtMapper.selectByPrimaryKey(id);
	}

	@Override
	@Cacheable(value = "material", keyGenerator = "redisKeyGenerator")
	public List<MaterialExt> queryAllObjByExample(MaterialExtExample example) {
		return materialExtMapper.selectByExample(example);
	}

	/**
	 * The page result is set on the example's own PageView and that PageView is returned, so the
	 * example must carry a non-null PageView.
	 */
	@Override
	@Cacheable(value = "material", keyGenerator = "redisKeyGenerator")
	public PageView<MaterialExt> queryObjByPage(MaterialExtExample example) {
		PageView<MaterialExt> pageView = example.getPageView();
		pageView.setQueryResult(materialExtMapper.selectByExampleByPage(example));
		return pageView;
	}

	/**
	 * jitItem is the caller's view of the current flag, and "1" is rejected before any write. The
	 * update touches only the row with materialExt's id. Being selective, it writes just the flag,
	 * the time, the user name and, when the given back status is SUCCESS, INIT; any other back
	 * status stays as stored.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "material", allEntries = true)
	public void signJit(MaterialExt materialExt, User user, String jitItem) {
		MaterialExtExample example = new MaterialExtExample();
		example.createCriteria().andMaterialIdEqualTo(materialExt.getMaterialId())
				.andFactoryEqualTo(materialExt.getFactory()).andMaterialCodeEqualTo(materialExt.getMaterialCode());
		if (materialExt.getPurGroup() != null) {
			example.createCriteria().andPurGroupEqualTo(materialExt.getPurGroup());
		}
		if (YES_STRING.equals(jitItem)) {
			throw new CommonException(materialExt.getMaterialCode() + "物料已是JIT物料");
		}
		MaterialExt materialExtTmp = new MaterialExt();
		if (BackStatus.SUCCESS.getCode().equals(materialExt.getBackStatus())) {
			materialExtTmp.setBackStatus(BackStatus.INIT.getCode());
		}
		materialExtTmp.setJitItem("1");
		materialExtTmp.setUpdateTime(new Date());
		materialExtTmp.setUpdateUserName(user.getNickName());
		materialExtTmp.setId(materialExt.getId());
		materialExtMapper.updateByPrimaryKeySelective(materialExtTmp);
	}

	/**
	 * Mirror of signJit: a caller-supplied "0" is rejected; otherwise the row is set to "0" under
	 * the same back status rule.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "material", allEntries = true)
	public void cancelJit(MaterialExt materialExt, User user, String jitItem) {
		MaterialExtExample example = new MaterialExtExample();
		example.createCriteria().andMaterialIdEqualTo(materialExt.getMaterialId())
				.andFactoryEqualTo(materialExt.getFactory()).andMaterialCodeEqualTo(materialExt.getMaterialCode());
		if (materialExt.getPurGroup() != null) {
			example.createCriteria().andPurGroupEqualTo(materialExt.getPurGroup());
		}
		if (NO_STRING.equals(jitItem)) {
			throw new CommonException(materialExt.getMaterialCode() + "物料无jit标识，不能取消");
		}
		MaterialExt materialExtTmp = new MaterialExt();
		if (BackStatus.SUCCESS.getCode().equals(materialExt.getBackStatus())) {
			materialExtTmp.setBackStatus(BackStatus.INIT.getCode());
		}
		materialExtTmp.setId(materialExt.getId());
		materialExtTmp.setJitItem(NO_STRING);
		materialExtTmp.setUpdateTime(new Date());
		materialExtTmp.setUpdateUserName(user.getNickName());
		materialExtMapper.updateByPrimaryKeySelective(materialExtTmp);
	}

	/**
	 * Order matters: the flag check and the per-factory existence check run over all rows before
	 * any update, so one bad row fails the import with nothing written. For example, a row with
	 * jitItem "2" or null throws at once.
	 */
	@Override
	@Transactional
	@CacheEvict(value = "material", allEntries = true)
	public void importData(List<MaterialExt> materialExtsInExcel, User user) {
		Assert.isNotEmpty(materialExtsInExcel, "导入数据不能为空");
		// 数据验证逻辑 ，是否JIT不包含在1/0中的
		List<MaterialExt> collect = materialExtsInExcel.stream()
				.filter(item -> !YES_STRING.equals(item.getJitItem()) && !NO_STRING.equals(item.getJitItem()))
				.collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(collect)) {
			throw new CommonException("是否JIT不允识别,只支持 是/否");
		}

		// Codes are de-duplicated per factory, and the mapper returns those with no matching row.
		// Any such code throws, listing all missing codes of that factory joined by commas.
		Map<String, List<MaterialExt>> factoryMap = materialExtsInExcel.stream()
				.collect(Collectors.groupingBy(MaterialExt::getFactory));

		for (String factoryCode : factoryMap.keySet()) {
			List<MaterialExt> materialExtInGroup = factoryMap.get(factoryCode);
			List<String> materialCode = materialExtInGroup.stream().map(MaterialExt::getMaterialCode).distinct()
					.collect(Collectors.toList());
			if (CollectionUtils.isEmpty(materialCode)) {
				continue;
			}
			// 校验物料编码+工厂是否存在
			List<String> inVaildMaterialCodeList = materialExtMapper.selectNotExistMaterialExt(factoryCode,
					materialCode);
			if (CollectionUtils.isNotEmpty(inVaildMaterialCodeList)) {
				throw new CommonException(String.format("工厂编码[%s],物料编码[%s] 不存在", factoryCode,
						StringUtils.join(inVaildMaterialCodeList, ",")));
			}
		}

		// 导入为JIT且数据库中为非JIT的才更新
		List<MaterialExt> materialExtYesList = materialExtsInExcel.stream()
				.filter(materialExt -> YES_STRING.equals(materialExt.getJitItem())).collect(Collectors.toList());
		// Only rows stored as "0" for the imported codes are turned to "1". The ids come from
		// those stored rows, so sheet rows need no id. E.g. if sheet rows A and B are both "1",
		// with A stored as "0" and B as "1", only A's row is updated.
		materialExtYesList = filterForJitItem(materialExtYesList, NO_STRING);
		modifyJitItem(materialExtYesList, YES_STRING, user);

		// 导入为非JIT且数据库中为JIT的才更新
		List<MaterialExt> materialExtNoList = materialExtsInExcel.stream()
				.filter(materialExt -> NO_STRING.equals(materialExt.getJitItem())).collect(Collectors.toList());
		// Same step the other way: stored "1" rows whose sheet value is "0" are set to "0".
		materialExtNoList = filterForJitItem(materialExtNoList, YES_STRING);
		modifyJitItem(materialExtNoList, NO_STRING, user);
	}

	/**
	 * One update sets the flag, user name, INIT back status and time on all listed ids. Ids are
	 * split into chunks of at most 999, each an OR'd id IN clause; 2500 ids give clauses of 999,
	 * 999 and 502.
	 */
	private void modifyJitItem(List<MaterialExt> materialExtYesList, String yesString, User user) {
		if (CollectionUtils.isEmpty(materialExtYesList)) {
			return;
		}
		List<String> idList = materialExtYesList.stream().map(MaterialExt::getId).collect(Collectors.toList());
		MaterialExtExample example = new MaterialExtExample();
		List<List<String>> group = Lists.partition(idList, 999);
		for (List<String> list : group) {
			example.or().andIdIn(list);
		}
		MaterialExt ext = new MaterialExt();
		ext.setJitItem(yesString);
		ext.setUpdateUserName(user.getNickName());
		ext.setBackStatus(BackStatus.INIT.getCode());
		ext.setUpdateTime(new Date());
		materialExtMapper.updateByExampleSelective(ext, example);
	}

	/**
	 * Runs one select per factory. Each chunk of up to 999 distinct codes becomes an OR'd clause
	 * that also requires that factory and the given stored flag. Results from all factories are
	 * concatenated, and an empty input gives an empty list without querying.
	 */
	private List<MaterialExt> filterForJitItem(List<MaterialExt> materialExtYesList, String jitItem) {

		Map<String, List<MaterialExt>> factoryMap = materialExtYesList.stream()
				.collect(Collectors.groupingBy(MaterialExt::getFactory));
		List<MaterialExt> allList = new ArrayList<>();

		for (String factoryCode : factoryMap.keySet()) {

			List<MaterialExt> materialExtInGroup = factoryMap.get(factoryCode);

			List<String> materialCode = materialExtInGroup.stream().map(MaterialExt::getMaterialCode).distinct()
					.collect(Collectors.toList());

			MaterialExtExample example = new MaterialExtExample();
			List<List<String>> group = Lists.partition(materialCode, 999);
			for (List<String> tmp : group) {
				example.or().andMaterialCodeIn(tmp).andFactoryEqualTo(factoryCode).andJitItemEqualTo(jitItem);
			}
			List<MaterialExt> tmpList = materialExtMapper.selectByExample(example);
			allList.addAll(tmpList);
		}

		return allList;
	}

}
