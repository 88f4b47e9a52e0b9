/*
 * Applies an OA approval outcome to a bidding record inside one transactional method.
 * callBackForOA validates the input through checkData, loads the header whose second approval flow
 * id matches and which is still being approved, then branches on the opinion. "Y" awards the
 * bidding, moves bid-over suppliers to the awarded status and pushes each winning offer of the
 * current round into the material price library through addToMaterialPrice. "N" puts the bidding,
 * those suppliers, business-group confirmations and current-round offers back to the in-bid state,
 * and any other opinion throws. The header itself is written once, after all dependent rows.
 */
package com.selbelor.business.service.impl;

import com.selbelor.base.bidding.entity.BiddingHeader;
import com.selbelor.base.bidding.entity.BiddingHeaderExample;
import com.selbelor.base.bidding.entity.BiddingOffer;
import com.selbelor.base.bidding.entity.BiddingOfferExample;
import com.selbelor.base.bidding.entity.BiddingSupplier;
import com.selbelor.base.bidding.entity.BiddingSupplierExample;
import com.selbelor.base.bidding.entity.BiddingTeam;
import com.selbelor.base.bidding.entity.BiddingTeamExample;
import com.selbelor.base.bidding.enums.ApprovalStatusEnum;
import com.selbelor.base.bidding.enums.BiddingGroupTypeEnum;
import com.selbelor.base.bidding.enums.TenderStatusEumn;
import com.selbelor.base.bidding.service.BiddingHeaderService;
import com.selbelor.base.bidding.service.BiddingOfferService;
import com.selbelor.base.bidding.service.BiddingSupplierService;
import com.selbelor.base.bidding.service.BiddingTeamService;
import com.selbelor.base.codegenerator.service.GenerateCodeService;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.materialprice.entity.MaterialPrice;
import com.selbelor.base.materialprice.entity.MaterialPriceExample;
import com.selbelor.base.materialprice.service.MaterialPriceService;
import com.selbelor.business.service.BiddingApprovalCallBackService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 提供给OA回写招标审批结果的service实现
 *
 */
@Service
public class BiddingApprovalCallBackServiceImpl implements BiddingApprovalCallBackService {
	private static Logger logger = LoggerFactory.getLogger(BiddingApprovalCallBackServiceImpl.class);

	/**
	 * Each update below builds a fresh entity holding only the id and the fields to change, rather
	 * than modifying the loaded object.
	 */
	@Resource
	private BiddingHeaderService biddingHeaderService;

	@Resource
	private BiddingSupplierService biddingSupplierService;

	@Resource
	private BiddingOfferService biddingOfferService;

	@Resource
	private MaterialPriceService materialPriceService;

	@Resource
	private GenerateCodeService generateCodeService;

	@Resource
	private BiddingTeamService biddingTeamService;
	/**
	 * 
	 * 回写OA审批结果的方法
	 * 
	 * @param flowId               OA返回的流程id
	 * @param templateId           OA返回的模板ID
	 * @param templateVersion      OA返回的模板版本
	 * @param opinion              OA返回的是否审批通过的值
	 * @param remark               OA返回的具体审批说明
	 * @param createFlowParam      创建OA流程传的参数
	 * @param history              OA返回的审批历史
	 */
	@Override
	@Transactional
	public void callBackForOA(String flowId, String templateId, String templateVersion, String opinion, String remark,
			Map<String, Object> createFlowParam, List<Map<String, Object>> history) {
		logger.debug("OA审批回写PCP开始======");
		// checkData fails through Assert when flowId or opinion is blank or createFlowParam is
		// null, so nothing is queried or written before these pass.
		checkData(flowId, templateId, templateVersion, opinion, remark, createFlowParam, history);
		// 根据OA返回的流程id查询出对应的招标信息
		BiddingHeaderExample example = new BiddingHeaderExample();
		// Matching on the audit status as well as the flow id means a callback for a flow whose
		// header has already left the being-approved status finds nothing and fails below.
		example.createCriteria().andApproveFlowId2EqualTo(flowId).andBiddingAuditstatusEqualTo(ApprovalStatusEnum.BEING_APPROVAL.getValue());
		List<BiddingHeader> biddingHeaderList = biddingHeaderService.queryAllObjByExample(example);
		if(CollectionUtils.isEmpty(biddingHeaderList)) {
			logger.error("根据回写所传的流程ID查询的招标信息为空，回写失败");
			// Thrown before any write, so an unknown or already settled flow changes no rows.
			throw new CommonException("根据回写所传的流程ID查询的招标信息为空，回写失败");
		}

		// If several headers share the flow id, only the first returned is processed.
		BiddingHeader biddingHeader = biddingHeaderList.get(0);
        BiddingSupplierExample example1 = new BiddingSupplierExample();
        example1.createCriteria().andBiddingNoEqualTo(biddingHeader.getBiddingNo());
		// All suppliers of the bidding are loaded once here and reused by whichever branch runs.
		List<BiddingSupplier> list = biddingSupplierService.queryAllObjByExample(example1);

        // 根据审批结果修改招标的审批状态
		BiddingHeader biddingHeader2 = new BiddingHeader();
		biddingHeader2.setId(biddingHeader.getId());
		biddingHeader2.setApprovalRemark(remark);
		if("Y".equals(opinion)) {
			//同意修改招标状态为已定标
			biddingHeader2.setBiddingAuditstatus(ApprovalStatusEnum.ADOPT_APPROVAL.getValue());
			biddingHeader2.setBiddingStatus(TenderStatusEumn.ISSCALING.getValue());
			// the header write sets bid_submit_date every time: an award keeps the submission date
			biddingHeader2.setBidSubmitDate(biddingHeader.getBidSubmitDate());

			//同意把其中的供应商的状态改为已定标
			for(int i=0;CollectionUtils.isNotEmpty(list) && i<list.size();i++){
				if(TenderStatusEumn.BIDOVER.getValue().equals(list.get(i).getSupBiddingStatus())){
					BiddingSupplier supplier = new BiddingSupplier();
					supplier.setId(list.get(i).getId());
					supplier.setSupBiddingStatus(TenderStatusEumn.ISSCALING.getValue());
					// Only suppliers still in bid-over status are changed; suppliers in any other
					// status keep it.
					biddingSupplierService.modifyObj(supplier);
				}
			}

			//将中标的信息同步到价格库中
			addToMaterialPrice(biddingHeader);
		}else if("N".equals(opinion)) {
			//审批未通过修改招标状态为开标中
			biddingHeader2.setBiddingAuditstatus(ApprovalStatusEnum.REJECT_APPROVAL.getValue());
			biddingHeader2.setBiddingStatus(TenderStatusEumn.INBID.getValue());
			//重新提交定标时将提交定标时间置空
			biddingHeader2.setBidSubmitDate(null);

			BiddingTeamExample teamExample = new BiddingTeamExample();
			// Clears the confirmation flag only for enabled business-group members of this
			// bidding; other groups and disabled members keep theirs.
			teamExample.createCriteria().andBiddingNoEqualTo(biddingHeader.getBiddingNo()).andIsEnabledEqualTo(Constant.YES_INT).andBidGroupEqualTo(BiddingGroupTypeEnum.BUSINESS_GROUP.getValue());
			BiddingTeam team = new BiddingTeam();
			team.setConfirmStatus(Constant.NO_INT);
			biddingTeamService.modifyByExample(teamExample,team);

			//审批不通过把供应商的状态改为开标中
			for(int i=0;CollectionUtils.isNotEmpty(list) && i<list.size();i++){
				if(TenderStatusEumn.BIDOVER.getValue().equals(list.get(i).getSupBiddingStatus())){
					BiddingSupplier supplier = new BiddingSupplier();
					supplier.setId(list.get(i).getId());
					supplier.setSupBiddingStatus(TenderStatusEumn.INBID.getValue());
					biddingSupplierService.modifyObj(supplier);
				}
			}

			//还原投标内容的是否中标状态
			BiddingOfferExample example2 = new BiddingOfferExample();
			// Only offers of the current round are reset; offers from earlier rounds keep their
			// values.
			example2.createCriteria().andBiddingNoEqualTo(biddingHeader.getBiddingNo()).andBiddingRoundsNumberEqualTo(biddingHeader.getBiddingCurrentRound());
			List<BiddingOffer> biddingOfferList = biddingOfferService.queryAllObjByExample(example2);

			for(int i=0;CollectionUtils.isNotEmpty(biddingOfferList) && i<biddingOfferList.size();i++){
				BiddingOffer biddingOffer = new BiddingOffer();
				biddingOffer.setId(biddingOfferList.get(i).getId());
				//是否中标

				biddingOffer.setIsBidding("0");
				//供应商份额

				biddingOffer.setBidShare("0");
				//是否提交定标

				biddingOffer.setIsSubmitBid("0");
				// Every current-round offer is reset whether or not it had won, to not awarded,
				// zero share and not submitted.
				biddingOfferService.modifyObj(biddingOffer);
			}

		}else {
			// Reached for any opinion other than exactly "Y" or "N"; the comparison is
			// case-sensitive, so "y" also lands here.
			logger.error("OA回写所传的最终意见的值为："+opinion+"，不是Y/N，所以回写失败");
			throw new CommonException("OA回写所传的最终意见的值为："+opinion+"，不是Y/N，所以回写失败");
		}
		// One header update covers both branches: id, remark, audit status, bidding status and the
		// bid submit date set above.
		biddingHeaderService.customModifyObj(biddingHeader2);

	}

	private void addToMaterialPrice(BiddingHeader biddingHeader) {

		BiddingOfferExample offerExample = new BiddingOfferExample();
		offerExample.createCriteria().andBiddingNoEqualTo(biddingHeader.getBiddingNo())
				.andBiddingRoundsNumberEqualTo(biddingHeader.getBiddingCurrentRound())
				.andIsBiddingEqualTo("1");

		List<BiddingOffer> biddingOffers = biddingOfferService.queryAllObjByExample(offerExample);


		for (BiddingOffer biddingOffer : biddingOffers) {


			MaterialPriceExample materialPriceExample = new MaterialPriceExample();
			MaterialPriceExample.Criteria criteria = materialPriceExample.createCriteria();

			criteria.andInstitutionsIdEqualTo(biddingHeader.getInstitutionsId());
			criteria.andSupCompanyCodeEqualTo(biddingOffer.getSupCompanySrmCode());

			if("material".equals(biddingOffer.getRequirementTypeCode())) {
				if (StringUtils.isNotBlank(biddingOffer.getProjectNo())) {
					criteria.andMaterialCodeEqualTo(biddingOffer.getProjectNo());
				} else {
					criteria.andDescriptionEqualTo(biddingOffer.getProjectDesc());
				}
			}else if ("device".equals(biddingOffer.getRequirementTypeCode())) {
				criteria.andDescriptionEqualTo(biddingOffer.getTaregtDesc());
			}

			// When several price rows match, only the first one receives the new price.
			List<MaterialPrice> materialPrices = materialPriceService.queryAllObjByExample(materialPriceExample);

            MaterialPrice materialPrice = new MaterialPrice();
            Date now = new Date();
            // New and updated rows alike get a validity window from now until the same moment one
            // year later.
            materialPrice.setValidStartTime(now);
			materialPrice.setValidEndTime(DateUtils.addYears(now,1));
            if(CollectionUtils.isEmpty(materialPrices)){
                materialPrice.setMaterialPriceOrigin("1");
                materialPrice.setBiddingNo(biddingHeader.getBiddingNo());
				if("material".equals(biddingOffer.getRequirementTypeCode())) {
					materialPrice.setMaterialCode(biddingOffer.getProjectNo());
					materialPrice.setDescription(biddingOffer.getProjectDesc());
				}else if ("device".equals(biddingOffer.getRequirementTypeCode())){
					materialPrice.setMaterialCode(biddingOffer.getTargetNo());
					materialPrice.setDescription(biddingOffer.getTaregtDesc());
				}
                // The offer unit price becomes the library price; a new row also copies unit and
                // supplier from the offer, the header's account, department, institution and
                // organization data, and credits the header's purchasing user as creator.
                materialPrice.setPrice(new BigDecimal(biddingOffer.getOfferUnitPrice()));
                materialPrice.setBasicUnit(biddingOffer.getUnit());
                materialPrice.setSupCompanyCode(biddingOffer.getSupCompanySrmCode());
                materialPrice.setSupCompanyName(biddingOffer.getSupCompanyName());
                materialPrice.setAccountCode(biddingHeader.getAccountCode());
                materialPrice.setAccountSetId(biddingHeader.getAccountSetId());
                materialPrice.setAccountSetName(biddingHeader.getAccountSetName());
                materialPrice.setDepartId(biddingHeader.getDepartId());
                materialPrice.setDepartName(biddingHeader.getDepartName());
                materialPrice.setInstitutionsId(biddingHeader.getInstitutionsId());
                materialPrice.setInstitutionsName(biddingHeader.getInstitutionsName());
                materialPrice.setInTheOrganizationId(biddingHeader.getInTheOrganizationId());
                materialPrice.setInTheOrganizationName(biddingHeader.getInTheOrganizationName());
                materialPrice.setCreateTime(now);
                materialPrice.setCreateUserId(biddingHeader.getPurUserId());
                materialPrice.setCreateUserName(biddingHeader.getPurUserName());
                // A number is drawn from the MATERIAL_PRICE sequence only for inserted rows, so
                // updates consume none.
                String materialPriceNo = generateCodeService.getNextCode("MATERIAL_PRICE");
                materialPrice.setMaterialPriceNo(materialPriceNo);
                materialPriceService.addObj(materialPrice);

            }else{
                // The update entity carries only id, price, validity window and update audit
                // fields.
                materialPrice.setId(materialPrices.get(0).getId());
                materialPrice.setPrice(new BigDecimal(biddingOffer.getOfferUnitPrice()));
                materialPrice.setUpdateTime(now);
                materialPrice.setUpdateUserId(biddingHeader.getPurUserId());
                materialPrice.setUpdateUserName(biddingHeader.getPurUserName());
                materialPriceService.modifyObj(materialPrice);
            }


		}

	}

	/**
	 * Only flowId, opinion and createFlowParam are checked; the other arguments are logged or
	 * ignored, and biddingNo is read just for logging since the header is found by flow id.
	 */
	private void checkData(String flowId, String templateId, String templateVersion, String opinion, String remark,
						   Map<String, Object> createFlowParam, List<Map<String, Object>> history) {
		logger.debug("所传的流程ID为：" + flowId);
		logger.debug("所传的模板ID为：" + templateId);
		logger.debug("所传的模板版本为：" + templateVersion);
		logger.debug("所传的是否审批通过的值为：" + opinion);
		logger.debug("所传的具体审批说明为：" + remark);
		Assert.isNotBlank(flowId, "流程ID不能为空");
		Assert.isNotBlank(opinion, "是否审批通过的值不能为空");
		Assert.isNotNull(createFlowParam, "创建流程的参数不能为空");
		String biddingNo = (String) createFlowParam.get("biddingNo");
		logger.debug("回写所传的招标编号为：" + biddingNo);
	}

	
}
