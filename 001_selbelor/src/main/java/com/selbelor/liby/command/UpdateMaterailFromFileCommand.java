/*
 * Imports material master records from an XML file into the database, then deletes the file.
 * execute streams the file, pulls out each item element, maps it onto a Material and a
 * MaterialExt, and drops repeats. updateMaterial then inserts or updates the materials and must
 * run first, because it copies database ids onto the shared Material objects that
 * updateMaterialExt later puts on the extension rows. After that, extension rows are matched
 * against the database by code, factory and purchase group, and new ones are inserted. New
 * materials of quota-relevant types trigger a message to every user holding the buyer role, and
 * each updated material starts an asynchronous refresh of related stock, warning and file rows.
 */
package com.selbelor.liby.command;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;
import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;
import com.selbelor.base.auth.service.RoleService;
import com.selbelor.base.auth.service.UserRoleService;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;
import com.selbelor.base.material.entity.MaterialFile;
import com.selbelor.base.material.entity.MaterialFileExample;
import com.selbelor.base.material.service.MaterialFileService;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.stock.entity.StockItem;
import com.selbelor.base.stock.entity.StockItemExample;
import com.selbelor.base.stock.entity.StockWarning;
import com.selbelor.base.stock.entity.StockWarningExample;
import com.selbelor.base.stock.service.StockItemService;
import com.selbelor.base.stock.service.StockWarningService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.sap.material.ZSRMRFCMATERIAL2;
import com.selbelor.liby.utils.BackStatus;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * Holds per-instance state that readMaterialFromFile fills and the update steps then read; nothing
 * in this class ever clears these collections.
 */
public class UpdateMaterailFromFileCommand extends AbstractCommand<Void> {

	private static final Logger log = LoggerFactory.getLogger(UpdateMaterailFromFileCommand.class);
	
	/**
	 * Business type code attached to every quota message that sendMessagesToPur sends.
	 */
	private static final String PO_MATERAIL_IM_CODE = "PO_MATERAIL_IM_CODE";
	
	/**
	 * 以下物料类型不发送配额提示信息
	 */
	private static final List<String> MATERIAL_TYPE = Arrays.asList("Z800","Z850",
			"Z300","G800","G300","G600");
	
	/**
	 * One formatter shared by all instances; getMaterial uses it only inside a synchronized block,
	 * because SimpleDateFormat keeps mutable parse state.
	 */
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Reluctant match with DOTALL, so each match ends at the first closing item tag and an item
	 * may span several lines.
	 */
	private static final Pattern PATTERN = Pattern.compile("(\\s*?<item>.*?</item>)", Pattern.DOTALL);
	
	/**
	 * Items whose XML contains this text are skipped in readMaterialFromFile and never imported.
	 */
	private static final String OPTION_PATTERN = "<OPTION>";
	
	/**
	 * Source file; it is read once and deleted only when the whole import succeeds.
	 */
	private File materialFile;
	
	/**
	 * Material codes already placed in materialList, so each code yields at most one Material even
	 * when it appears for several factories.
	 */
	Set<String> materialCodeSet = new HashSet<>();
	
	/**
	 * Keys of the form code:factory:purGroup already seen; the first item with a given key wins,
	 * and later ones are ignored entirely.
	 */
	Set<String> materialJitExtCodeSet = new HashSet<>();

	/**
	 * Unique-by-code materials to insert or update; updateMaterial sets database ids on these same
	 * objects.
	 */
	List<Material> materialList = new ArrayList<>();
	
	/**
	 * One extension row per distinct code:factory:purGroup key, matched to materials and saved by
	 * updateMaterialExt.
	 */
	List<MaterialExt> totalMaterialExtList = new ArrayList<>();
	
	StockItemService service;
	
	/**
	 * The command only stores the file; nothing is read until execute is called.
	 */
	public UpdateMaterailFromFileCommand(File materialFile) {
		this.materialFile = materialFile;
	}
	
	/**
	 * Any failure while reading or saving is logged and rethrown unchecked, so the file is kept
	 * for another try; the stream is closed in every case.
	 */
	@Override
	public Void execute(CommandInvoker context) {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(materialFile);
			readMaterialFromFile(inputStream);
			//处理完成之后立即删除文件
			FileUtils.forceDelete(materialFile);
		} catch (Exception e) {
			log.error("物料主数据读取异常",e);
			throw new RuntimeException(e);
		}finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("物料主数据导入异常",e);
				}
			}
		}
		return null;
	}

	/**
	 * The whole file is parsed before any database call, so both update steps see every item and
	 * the duplicate checks cover the full file.
	 */
	private void readMaterialFromFile(FileInputStream inputStream) throws UnsupportedEncodingException, IOException {
		// The file is decoded as UTF-8 and read in chunks of 4096 characters, so a multi-byte
		// character is never split.
		int cacheSize = 4096;
		Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
		char[] cache = new char[cacheSize];
		StringBuilder cacheStr = new StringBuilder();
		int length;
		while ((length = reader.read(cache)) != -1) {
			cacheStr.append(cache, 0, length);
			// The buffer is rescanned after each read; after a 4096-character read that ends
			// inside an item, that item is matched on a later pass once its end tag has arrived.
			Matcher matcher = PATTERN.matcher(cacheStr.toString());
			while (matcher.find()) {
				String materialXml = matcher.group(1);
				if (materialXml.contains(OPTION_PATTERN)) {
					continue;
				}
				addMaterailXml(materialXml);
			}
			// Matched items are cut out after each chunk, so only an unfinished item tail carries
			// into the next read; an item split across two reads is matched once the
			// rest arrives.
			cacheStr = new StringBuilder(matcher.replaceAll(""));
		}
		
		// Order matters: updateMaterial sets ids on existing materials, and updateMaterialExt
		// copies material ids onto the extension rows.
		updateMaterial();
		
		updateMaterialExt();
		
	}

	/**
	 * Skips all work when there are no materials or no extension rows; otherwise materials go in
	 * groups of 12, so each database query covers at most 12 material codes.
	 */
	private void updateMaterialExt() {
		if (CollectionUtils.isEmpty(materialList) || CollectionUtils.isEmpty(totalMaterialExtList)) {
			log.warn("没有需要更新的物料主数据 拓展信息");
			return;
		}
		// Lists.partition returns views of materialList, so the groups share the same Material
		// objects and their ids.
		List<List<Material>> materialPartition = Lists.partition(materialList, 12);
		materialPartition.forEach(materialList -> updateMaterialExt(materialList));
	}
	
	/**
	 * Handles one group of materials: picks the extension rows whose code is in the group, finds
	 * which already exist, inserts the rest in batches of up to 999, and rewrites those picked by
	 * the JIT comparison.
	 */
	private void updateMaterialExt(List<Material> materialList){
		if (CollectionUtils.isEmpty(materialList)) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		// While filtering, each extension row receives the id of the material with the same code,
		// which is how new extension rows get linked to their material.
		List<MaterialExt> materialExtList = totalMaterialExtList.
				stream().
				filter(ext -> StringUtils.isNotBlank(ext.getMaterialCode())).
				filter(ext -> materialList.stream().anyMatch(material -> {
								boolean isMatch = material.getMaterialCode().equals(ext.getMaterialCode());
								if (isMatch) {
									ext.setMaterialId(material.getId());
								}
								return isMatch;
				})).
				collect(Collectors.toList());
		//物料编码
		List<String> matrialCode = materialExtList.stream().
				filter(materail -> StringUtils.isNotBlank(materail.getMaterialCode())).
				map(MaterialExt::getMaterialCode).
				distinct().
				collect(Collectors.toList());
		//工厂编码
		List<String> factoryCodeList = materialExtList.stream().
						filter(materail -> StringUtils.isNotBlank(materail.getFactory())).
						map(MaterialExt::getFactory).
						distinct().
						collect(Collectors.toList());
		//采购组
		List<String> purCodeList = materialExtList.stream().
				filter(materail -> StringUtils.isNotBlank(materail.getPurGroup())).
				map(MaterialExt::getPurGroup).
				distinct().
				collect(Collectors.toList());
		
		log.info("EVENT=开始处理物料主数据 拓展信息的更新|MATERIAL_CODE_SIZE={}|FACTORY_SIZE={}|PUR_GROUP_SIZE={}",
				matrialCode.size(),factoryCodeList.size(),purCodeList.size());
		
		// Codes and factories are matched with separate IN lists, so the query can return rows for
		// pairs not in the file; the exact triple match below removes them.
		MaterialExtExample example = new MaterialExtExample();
		MaterialExtExample.Criteria cri = 
				example.
				createCriteria().
				andMaterialCodeIn(matrialCode).
				andFactoryIn(factoryCodeList);
		// Purchase-group filter: if no row has a group, only rows with a null group are fetched;
		// if every row has one, an IN list is used; if groups are mixed, no group filter is added.
		boolean hasNoGroup = materialExtList.stream().anyMatch(ext -> StringUtils.isBlank(ext.getPurGroup()));
		if (CollectionUtils.isEmpty(purCodeList)) {
			cri.andPurGroupIsNull();
		}else if (!hasNoGroup){
			cri.andPurGroupIn(purCodeList);
		}
		
		MaterialService materialService = SpringContextHolder.getOneBean(MaterialService.class);
		
		/**
		 * 从数据库中查询以下物料的拓展信息，
		 * 寻找已经存在的物料列表
		 */
		List<MaterialExt> materialExtListInDb = materialService.queryMaterialExtByExampl(example);
		// A row counts as existing when code, factory and purchase group all equal a database row,
		// with null-safe comparison of the group; matches take their back status and JIT flag from
		// that database row.
		List<MaterialExt> materialExist = materialExtList.
				stream().
				filter(materialExt -> materialExtListInDb.
						stream().
						anyMatch(
								materialExtInDb -> {
									// Boxed Boolean from a primitive expression, so it is never
									// null and unboxing in the if cannot fail.
									Boolean isEquale = 
											materialExtInDb.getMaterialCode().equals(materialExt.getMaterialCode()) &&
											materialExtInDb.getFactory().equals(materialExt.getFactory()) && 
											StringUtils.equals(materialExtInDb.getPurGroup(),materialExt.getPurGroup());
									if (isEquale) {
										materialExt.setBackStatus(materialExtInDb.getBackStatus());
										materialExt.setJitItem(materialExtInDb.getJitItem());
									}
									return isEquale;
								}
							)
					).collect(Collectors.toList());
		
		// What remains in materialExtList are the extension rows with no matching database row;
		// these are the ones inserted.
		materialExtList.removeAll(materialExist);
		
		/**
		 * 不存在的拓展信息分批新增，每批最多 999 条
		 */
		List<List<MaterialExt>> materailExtGroup = Lists.partition(materialExtList, 999);
		// Each batch of at most 999 rows goes to a single addMaterialExtAll call.
		for (List<MaterialExt> materailExtTemp : materailExtGroup) {
			materialService.addMaterialExtAll(materailExtTemp);
		}
		
		/**
		 * 已存在且JIT标识与数据库不一致的拓展信息需要更新
		 */
		List<MaterialExt> materialNeedUpdate = materialExist.
				stream().
				filter(materialExt -> materialExtListInDb.
						stream().
						anyMatch(
								materialExtInDb -> 
									materialExtInDb.getMaterialCode().equals(materialExt.getMaterialCode()) &&
									materialExtInDb.getFactory().equals(materialExt.getFactory()) && 
									StringUtils.equals(materialExtInDb.getPurGroup(),materialExt.getPurGroup()) && 
									!StringUtils.equals(materialExtInDb.getJitItem(),materialExt.getJitItem())
									)
					).collect(Collectors.toList());
		// Each row is updated by code, factory and purchase group rather than by id, because the
		// rows built from the file carry no extension id.
		for (MaterialExt ext : materialNeedUpdate) {
			MaterialExtExample extExample = new MaterialExtExample();
			MaterialExtExample.Criteria extCri = extExample.
							createCriteria().
							andMaterialCodeEqualTo(ext.getMaterialCode()).
							andFactoryEqualTo(ext.getFactory());
			// A null group needs IS NULL, because an equality test in SQL never matches a null
			// column.
			if (ext.getPurGroup() == null) {
				extCri.andPurGroupIsNull();
			}else{
				extCri.andPurGroupEqualTo(ext.getPurGroup());
			}
			materialService.modifyMaterialExtByExample(ext, extExample);
		}
		
		log.info("EVENT=结束处理物料主数据 拓展信息的更新|SIZE={}|COST={}",materialExtList.size(),System.currentTimeMillis()-currentTime);
	}
	
	/**
	 * Looks up existing materials by code, inserts the new ones, updates the existing ones by id,
	 * and then messages buyers about the new codes.
	 */
	private void updateMaterial(){
		if (CollectionUtils.isEmpty(materialList)) {
			log.warn("没有需要更新的物料主数据");
			return ;
		}
		
		log.info("EVENT=开始处理物料主数据的更新|SIZE={}",materialList.size());
		
		long currentTime = System.currentTimeMillis();
		List<Material> materialListInDb = new ArrayList<>();
		MaterialService materialService = SpringContextHolder.getOneBean(MaterialService.class);
		MaterialExample example = new MaterialExample();
		// Codes are queried in slices of 999; one example object is cleared and reused for each
		// slice, and the results are added to materialListInDb.
		List<String> lists = Lists.newArrayList(materialCodeSet.iterator());
		Lists.partition(lists, 999).forEach(codes -> {
			example.clear();
			example.createCriteria().andMaterialCodeIn(codes);
			materialListInDb.addAll(materialService.queryAllObjByExample(example));
		});
		
		// Matching by code copies the database id onto the Material, which the later update by id
		// and updateMaterialExt both use.
		List<Material> materialExist = materialList.
				stream().
				filter(material -> materialListInDb.
						stream().
						anyMatch(
								materialInDb -> {
									boolean isMatch = materialInDb.getMaterialCode().equals(material.getMaterialCode());
									if (isMatch) {
										material.setId(materialInDb.getId());
									}
									return isMatch;
						})
					).collect(Collectors.toList());
		
		// Materials whose code is absent from every queried slice are new, and only these are
		// inserted and reported to buyers.
		List<Material> materialNew = materialList.
				stream().
				filter(material -> materialListInDb.
						stream().
						noneMatch(materialInDb -> materialInDb.getMaterialCode().equals(material.getMaterialCode())))
					.collect(Collectors.toList());
		
		// New materials are inserted in batches of up to 999 per addAll call.
		List<List<Material>> materialNewGroup = Lists.partition(materialNew, 999);
		for (List<Material> materialNewTemp : materialNewGroup) {
			materialService.addAll(materialNewTemp);
		}
		
		//对于物料编码相同的物料，只取最后一个
		materialExist = duplicate(materialExist);
		
		// Each existing material gets its own selective update by id, then starts an asynchronous
		// refresh of rows that hold its code.
		for (Material material : materialExist) {
			MaterialExample tempExample = new MaterialExample();
			tempExample.createCriteria().andIdEqualTo(material.getId());
			materialService.modifyByExampleSelective(material, tempExample);
			updateStockItem(material);
		}

		// Receives only the materials inserted in this run, so a material that was only updated
		// produces no message.
		sendMessagesToPur(materialNew);
		
		log.info("EVENT=结束处理物料主数据的更新|SIZE={}|COST={}",materialList.size(),System.currentTimeMillis()-currentTime);
	}


	/**
	 * Reverses the passed list in place, then builds one entry per distinct code, in the order
	 * each code first appeared before the reversal.
	 */
	private List<Material> duplicate(List<Material> materialExist) {
		List<String> materialCodeList = materialExist.
								stream().
								map(Material::getMaterialCode).
								distinct().
								collect(Collectors.toList());
		/**
		 * 反转之后，相同物料编码中最后出现的元素排到集合的最前面
		 */
		Collections.reverse(materialExist);
		// Example: input [A1, B, A2] gives codes [A, B] and the reversed list [A2, B, A1]; each
		// code is then looked up in the reversed list.
		return materialCodeList.
				stream().
				map(materialCode -> materialExist.
							stream().
							filter(material -> material.getMaterialCode().equals(materialCode)).
							findAny().
							orElse(null)
					).collect(Collectors.toList());
	}

	/**
	 * The refresh runs on the shared Spring thread pool, so execute can return before it ends, and
	 * its failures never reach execute.
	 */
	private void updateStockItem(Material material) {
		ThreadPoolTaskExecutor threadPoolExecutor = SpringContextHolder.getOneBean(ThreadPoolTaskExecutor.class);
		threadPoolExecutor.execute(new UpdateOtherInfoCommand(material));
	}

	/**
	 * Parses one item, maps it to a Material, and records its extension row and material unless
	 * their keys were already seen.
	 */
	private void addMaterailXml(String materialXml) throws JsonParseException, JsonMappingException, IOException {
		ZSRMRFCMATERIAL2 sapMaterial = xml2Bean(materialXml.trim());
		Material material = getMaterial(sapMaterial);
		
		String materialJitExtCode = getMaterialJitExtCode(material);
		
		// An item whose code, factory and group key was seen before adds nothing, neither an
		// extension row nor a material.
		if (materialJitExtCodeSet.contains(materialJitExtCode)) {
			return;
		}
		materialJitExtCodeSet.add(materialJitExtCode);
		totalMaterialExtList.add(getMaterialExt(material));
		
		// A new key with a known code adds an extension row only: material 123 at factories 1000
		// and 2000 gives two extension rows but one Material.
		if (materialCodeSet.contains(material.getMaterialCode())) {
			return;
		}
		
		materialCodeSet.add(material.getMaterialCode());
		materialList.add(material);
	}

	private ZSRMRFCMATERIAL2 xml2Bean(String materialXml) throws JsonParseException, JsonMappingException, IOException {
		XmlMapper xmlMapper = new XmlMapper();
		ZSRMRFCMATERIAL2 sapMaterial = xmlMapper.readValue(materialXml, ZSRMRFCMATERIAL2.class);
		return sapMaterial;
	}

	/**
	 * Null parts are written as the text null, so an item with no purchase group gets a key such
	 * as 123:1000:null.
	 */
	private String getMaterialJitExtCode(Material material) {
		return material.getMaterialCode() + ":" + material.getFactory() + 
										":" + material.getPurGroup();
	}

	/**
	 * The material id copied here is whatever the new Material holds; updateMaterialExt sets the
	 * real id when it matches the code.
	 */
	private MaterialExt getMaterialExt(Material material) {
		MaterialExt ext = new MaterialExt();
		ext.setMaterialId(material.getId());
		ext.setMaterialDesc(material.getDescription());
		ext.setBackStatus(BackStatus.INIT.getCode());
		ext.setMaterialCode(material.getMaterialCode());
		ext.setFactory(material.getFactory());
		ext.setPurGroup(material.getPurGroup());
		// A blank JIT flag is stored as "0"; new rows also start with the INIT back status.
		if (StringUtils.isBlank(material.getJitItem())) {
			ext.setJitItem("0");
		}else{
			ext.setJitItem(material.getJitItem());
		}
		return ext;
	}

	/**
	 * Copies the SAP fields onto a new Material and fills the company, project and enabled flag
	 * with fixed values.
	 */
	private Material getMaterial(ZSRMRFCMATERIAL2 m){
		Material material = new Material();
		material.setCompanyId("20170623111117-7147d39a28ad40e8a");
		material.setProjectId("20180521121350-39be1c82d75a4fbf9");
		// Leading zeros are stripped, so a MATNR of 000000000000123456 is stored as 123456; codes
		// are matched in this form everywhere else.
		material.setMaterialCode(m.getMATNR().replaceFirst("^0*", ""));
		material.setDescription(m.getMAKTX());
		try {
			// The parses share one try block: a bad creation date skips the change date and the
			// FERTH value, while the field copies after the catch still run.
			synchronized (DEFAULT_DATE_FORMATE) {
				if (StringUtils.isNotBlank(m.getERSDA())) {
					material.setCreateTime(DEFAULT_DATE_FORMATE.parse(m.getERSDA()));
				}
				if (StringUtils.isNotBlank(m.getLAEDA())) {
					material.setUpdateTime(DEFAULT_DATE_FORMATE.parse(m.getLAEDA()));
				}
			}
			// FERTH must be an integer string; a non-numeric value throws, the stack trace is
			// printed, and the field is left unset.
			if (StringUtils.isNotBlank(m.getFERTH())) {
				material.setLengthWidthHeight(BigDecimal.valueOf(Integer.valueOf(m.getFERTH())));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		material.setMaterialType(m.getMTART());//物料类型 依赖字典
		material.setMaterialTypeDesc(m.getMTBEZ());
		material.setBasicUnit(m.getMEINS());
		material.setProductGroup(m.getSPART());
		material.setProductLevel(m.getPRDHA());
		material.setInternationalDocNumber(m.getEAN11());
		material.setCategory(m.getNUMTP());
		material.setNetWeight(m.getNTGEW());
		material.setGrossWeight(m.getBRGEW());
		material.setWeightUnit(m.getGEWEI());
		material.setVolume(String.valueOf(m.getVOLUM()));
		material.setVolumeUnit(m.getVOLEH());
		material.setSizeDimension(m.getGROES());
		material.setProjectTypeGroup(m.getMTPOSMARA());
		material.setTransportationGroup(m.getTRAGR());
		material.setPurValueCode(m.getEKWSL());
		material.setMaterialTaxonomy(m.getTAXM1());
		material.setFactory(m.getWERKS());
		material.setPurGroup(m.getEKGRP());
		material.setQuotaAllocationUse(m.getUSEQU());
		material.setFollowUpMaterial(m.getNFMAT());
		material.setSaleNumber(m.getMATKLE());
		material.setSaleNumberDesc(m.getMATKLX());
		material.setMaterialCategory(m.getDEF2());
		material.setMaterialCategoryDesc(m.getNBOTEXT());
		material.setReserve5(m.getDEF5());
		material.setIsEnable(Constant.YES_INT);
		material.setExternalMaterialGroup(m.getEXTWG());
		material.setExternalMaterialGroupDesc(m.getEWBEZ());
		material.setMaterialGroup(m.getMATKL());
		material.setMaterialGroupDesc(m.getWGBEZ());
		material.setLargeClass(m.getDEF1());
		material.setLargeClassDesc(m.getNBOTEXT1());
		return material;
	}
	
	/**
	 * Inner Runnable that carries one updated material into the pool thread.
	 */
	class UpdateOtherInfoCommand implements Runnable {

		Material material;
		
		public UpdateOtherInfoCommand(Material _material) {
			/**
			 * 1.更新空瓶表现有瓶号相关的信息  2..更新仓库预警表中白瓶号的值  3.更新图文附件表中的物料描述
			 *  : 只针对现有数据进行的操作，直接update即可
			 */
			material = _material;
		}
		
		@Override
		public void run() {
			// Rewrites description and unit only on stock items whose blank bottle number is this
			// code and whose description differs.
			StockItemExample example = new StockItemExample();
			example.createCriteria().andBlankBottleNoEqualTo(material.getMaterialCode()).andBlankBottleDescNotEqualTo(material.getDescription());
			StockItem stockItem = new StockItem();
			stockItem.setBlankBottleDesc(material.getDescription());
			stockItem.setMeasurementUnit(material.getBasicUnit());
			StockItemService stockItemService = SpringContextHolder.getOneBean(StockItemService.class);
			stockItemService.modifyExample(stockItem, example);
			
			// Warning rows whose white bottle number is this code get the new description if it
			// differs.
			StockWarningExample stockWarningExample = new StockWarningExample();
			stockWarningExample.createCriteria().andWhiteBottleNoEqualTo(material.getMaterialCode()).andWhiteBottleDescNotEqualTo(material.getDescription());
			StockWarning stockWarning = new StockWarning();
			stockWarning.setWhiteBottleDesc(material.getDescription());
			StockWarningService stockWarningService = SpringContextHolder.getOneBean(StockWarningService.class);
			stockWarningService.modifyByExample(stockWarning, stockWarningExample);
			
			// Every file row with this code gets the description, with no check for a change.
			MaterialFileExample materialFileExample = new MaterialFileExample();
			materialFileExample.createCriteria().andMaterialCodeEqualTo(material.getMaterialCode());
			MaterialFile materialFile = new MaterialFile();
			materialFile.setDescription(material.getDescription());
			MaterialFileService materialFileService = SpringContextHolder.getOneBean(MaterialFileService.class);
			materialFileService.modifyByExample(materialFile, materialFileExample);
			
		}
		
	}
	
	/**
	 * Sends one message per buyer-role user, naming the new material codes, excluding materials of
	 * the types in MATERIAL_TYPE.
	 */
	public void sendMessagesToPur(List<Material> materialNew) {
		
		if (CollectionUtils.isEmpty(materialNew)) {
			return;
		}
		
		/**
		 * 新增物料中类型为Z800,Z850,Z300,G800,G300,G600的不提示，这些物料不会进行配额
		 */
		List<String> materialCodeList = materialNew.
													stream().
													filter(material -> !MATERIAL_TYPE.contains(material.getMaterialType())).
													map(Material::getMaterialCode).
													distinct().
													collect(Collectors.toList());
		
		if (CollectionUtils.isEmpty(materialCodeList)) {
			return;
		}
		
		RoleService roleService = SpringContextHolder.getOneBean(RoleService.class);
		UserRoleService userRoleService = SpringContextHolder.getOneBean(UserRoleService.class);
		
		// Example: new codes 123 and 456 give the text 新增物料[123,456]，请设置配额。.
		String data = "新增物料[" + StringUtils.join(materialCodeList, ",") +"]，请设置配额。";

		RoleExample roleExample = new RoleExample();
		// Only the first role returned for code buyer is used when looking up receivers.
		roleExample.createCriteria().andRoleCodeEqualTo("buyer");
		List<Role> roleList = roleService.queryAllObjByExample(roleExample);

		UserRoleExample userRoleExample = new UserRoleExample();
		userRoleExample.createCriteria().andRoleIdEqualTo(roleList.get(0).getId());
		List<UserRole> userRoleList = userRoleService.queryAllObjByExample(userRoleExample);

		if(CollectionUtils.isNotEmpty(userRoleList)) {
			for (UserRole userRole : userRoleList) {
				// Each user gets a separate high-level message with this business code and company
				// code, addressed to that user alone.
				Message<String> message = Message.init(data).setBusinessTypeCode(PO_MATERAIL_IM_CODE).setCompanyCode("51000000")
						.setMsgLevel(MessageLevelEnum.HIGH).addReceiverId(userRole.getUserId());
				MessageSendUtils.sendMessage(message);
			}
		}

	}

	/**
	 * Runs the type filter of sendMessagesToPur on four sample materials; types Z850 and Z800 are
	 * in MATERIAL_TYPE, so it prints [Z851, Z852].
	 */
	public static void main(String[] args) {
		List<Material> test = new ArrayList<>();
		Material material = new Material();
		material.setMaterialType("Z850");
		material.setMaterialCode("Z850");
		test.add(material);
		Material material1 = new Material();
		material1.setMaterialType("Z800");
		material1.setMaterialCode("Z800");
		test.add(material1);
		Material material2 = new Material();
		material2.setMaterialType("Z851");
		material2.setMaterialCode("Z851");
		test.add(material2);
		Material material3 = new Material();
		material3.setMaterialType("Z852");
		material3.setMaterialCode("Z852");
		test.add(material3);
		List<String> materialCodeList = test.stream().filter(m -> !MATERIAL_TYPE.contains(m.getMaterialType())).
				map(Material::getMaterialCode).
				distinct().
				collect(Collectors.toList());
		System.err.println(materialCodeList.toString());

	}
}
