/*
 * Drives the approval callbacks for bidding, allocation and consuming, plus the generic apply
 * call, then reads the touched tables back with JdbcTemplate. Rows are seeded with plain SQL under
 * ids prefixed T13, so the queries find only them. Each callback receives the flow id, "TPL", "1",
 * an opinion of "Y" or "N", a remark, a parameter map and the history list. applyCall instead
 * takes a map and a business type.
 */
package com.selbelor.business;

import com.selbelor.testsupport.AppTest;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.business.service.AllocationApprovalCallBackService;
import com.selbelor.business.service.BiddingApprovalCallBackService;
import com.selbelor.liby.consuming.service.ConsumingApprovalCallBackService;
import com.selbelor.sinolifesdk.service.OtherApplyCallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * The OA workflow's approval results, delivered to the callback beans as the OA system does, on
 * real SQL; each test rolls back. Status values: 1 awaiting approval, 2 approved, 3 rejected.
 */
@AppTest
@Transactional
class OaApprovalCallBackTest {

    @Resource
    BiddingApprovalCallBackService bidding;

    @Resource
    AllocationApprovalCallBackService allocation;

    @Resource
    ConsumingApprovalCallBackService consuming;

    @Resource
    OtherApplyCallService otherApplyCall;

    @Resource
    JdbcTemplate jdbc;

    /**
     * Passed to every callback as its history argument; no test reads it back.
     */
    final List<Map<String, Object>> history = new ArrayList<>();

    /**
     * Seeds a bidding that awaits approval under flowId: a header whose id and number are both no,
     * and two suppliers at status 2. It also adds one round-1 offer per supplier for material
     * T13-M1 (SUP1 with share 60 at 12.50, SUP2 with share 40 at 13.00) and one team row with
     * confirm_status 1.
     */
    void biddingWithTwoSuppliers(String no, String flowId) {
        jdbc.update("insert into bidding_header (id,bidding_no,approve_flow_id2,bidding_auditstatus,bidding_status,bidding_current_round,"
                + "institutions_id,pur_user_id,bid_submit_date) values (?,?,?,1,2,1,'T13-INST','T13-U',now())", no, no, flowId);
        jdbc.update("insert into bidding_supplier (id,bidding_no,sup_bidding_status) values (?,?,2),(?,?,2)", no + "-S1", no, no + "-S2", no);
        jdbc.update("insert into bidding_offer (id,bidding_no,bidding_rounds_number,is_bidding,bid_share,is_submit_bid,requirement_type_code,"
                + "project_no,sup_company_srm_code,offer_unit_price) values (?,?,1,'1','60','1','material','T13-M1','T13-SUP1','12.50'),"
                + "(?,?,1,'1','40','1','material','T13-M1','T13-SUP2','13.00')", no + "-O1", no, no + "-O2", no);
        jdbc.update("insert into bidding_team (id,bidding_no,is_enabled,bid_group,confirm_status) values (?,?,1,1,1)", no + "-T", no);
    }

    @Test
    void approvedBiddingIsAwardedAndItsWinningOffersPriced() {
        biddingWithTwoSuppliers("T13-ZB1", "T13-FLOW-B1");
        // SUP2 already has a price for T13-M1 at this institution, so approval has to update it;
        // SUP1 has none and gets a new row.
        jdbc.update("insert into material_price (id,material_code,institutions_id,sup_company_code,price) values ('T13-P2','T13-M1','T13-INST','T13-SUP2',11)");
        Map<String, Object> param = new HashMap<>();
        param.put("biddingNo", "T13-ZB1");

        bidding.callBackForOA("T13-FLOW-B1", "TPL", "1", "Y", "同意", param, history);

        // Approval moves the audit status from 1 to 2 and the bidding status from 2 to 3, keeps
        // the submit date, and sets every supplier to 3.
        assertThat(jdbc.queryForMap("select bidding_auditstatus, bidding_status from bidding_header where id='T13-ZB1'")).containsValues(2, 3);
        assertThat(jdbc.queryForObject("select bid_submit_date from bidding_header where id='T13-ZB1'", Object.class)).isNotNull();
        assertThat(jdbc.queryForList("select sup_bidding_status from bidding_supplier where bidding_no='T13-ZB1'", Integer.class)).containsOnly(3);
        // SUP1's new price row carries a generated price number, the bidding number and origin
        // "1".
        Map<String, Object> added = jdbc.queryForMap("select * from material_price where sup_company_code='T13-SUP1'");
        assertThat(added.get("material_price_no")).isNotNull();
        assertThat(added).containsEntry("bidding_no", "T13-ZB1").containsEntry("material_price_origin", "1");
        // SUP2's old price of 11 is replaced by its winning offer of 13.00.
        assertThat(jdbc.queryForObject("select price from material_price where id='T13-P2'", String.class)).isEqualTo("13.00");
        // A second callback for the already approved flow, here with an empty remark, is refused
        // with CommonException.
        assertThatThrownBy(() -> bidding.callBackForOA("T13-FLOW-B1", "TPL", "1", "Y", "", param, history))
                .isInstanceOf(CommonException.class);
    }

    @Test
    void rejectedBiddingGoesBackToBidding() {
        biddingWithTwoSuppliers("T13-ZB2", "T13-FLOW-B2");

        bidding.callBackForOA("T13-FLOW-B2", "TPL", "1", "N", "不同意", new HashMap<>(), history);

        Map<String, Object> header = jdbc.queryForMap("select * from bidding_header where id='T13-ZB2'");
        // Rejection sets the audit status to 3, moves the bidding status from 2 back to 1, and
        // clears the submit date.
        assertThat(header).containsEntry("bidding_auditstatus", 3).containsEntry("bidding_status", 1).containsEntry("bid_submit_date", null);
        assertThat(jdbc.queryForList("select sup_bidding_status from bidding_supplier where bidding_no='T13-ZB2'", Integer.class)).containsOnly(1);
        // The three offer columns, which held 1, 60 and 1 before, read 000 when joined.
        assertThat(jdbc.queryForList("select is_bidding || bid_share || is_submit_bid from bidding_offer where bidding_no='T13-ZB2'", String.class))
                .containsOnly("000");
        // The team row's confirm_status drops from 1 to 0, and no price row is written for the
        // material.
        assertThat(jdbc.queryForObject("select confirm_status from bidding_team where id='T13-ZB2-T'", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("select count(*) from material_price where material_code='T13-M1'", Integer.class)).isZero();
    }

    @Test
    void allocationApprovalIsRecorded() {
        // Two allocations awaiting approval, one per flow, so that an approval and a rejection can
        // be checked side by side.
        jdbc.update("insert into allocation (id,approve_no,audit_status) values ('T13-A1','T13-FLOW-A1',1),('T13-A2','T13-FLOW-A2',1)");

        allocation.callBackForOA("T13-FLOW-A1", "TPL", "1", "Y", "ok", new HashMap<>(), history);
        allocation.callBackForOA("T13-FLOW-A2", "TPL", "1", "N", "no", new HashMap<>(), history);

        // Status and remark joined together: approval stores 2 with its remark, and rejection
        // stores 3 with its remark.
        assertThat(jdbc.queryForList("select audit_status || approval_remark from allocation where id like 'T13-A%' order by id", String.class))
                .containsExactly("2ok", "3no");
    }

    @Test
    void consumingApprovalIsRecordedOnceAndOnlyForYOrN() {
        jdbc.update("insert into consuming (id,approve_no,audit_status) values ('T13-C1','T13-FLOW-C1',1)");

        // Lowercase "y" is refused with CommonException.
        assertThatThrownBy(() -> consuming.callBackForOA("T13-FLOW-C1", "TPL", "1", "y", "", new HashMap<>(), history))
                .isInstanceOf(CommonException.class);
        consuming.callBackForOA("T13-FLOW-C1", "TPL", "1", "N", "no", new HashMap<>(), history);
        // Once the flow is rejected, a later approval throws, and the status stays at 3 instead of
        // moving to 2.
        assertThatThrownBy(() -> consuming.callBackForOA("T13-FLOW-C1", "TPL", "1", "Y", "", new HashMap<>(), history))
                .isInstanceOf(CommonException.class);

        assertThat(jdbc.queryForObject("select audit_status from consuming where id='T13-C1'", Integer.class)).isEqualTo(3);
    }

    @Test
    void applyCallHandsTheResultToTheServiceOfItsBusinessType() {
        jdbc.update("insert into material_apply (id,approve_no,audit_status) values ('T13-MA1','T13-FLOW-M1',1)");
        // The order is seeded at status 1 with is_audit "Y", so that the rejection's change to 0
        // and "N" is visible.
        jdbc.update("insert into purchase_order (id,project_id,order_no,audit_status,is_audit) values "
                + "('T13-PO1','20180521121350-39be1c82d75a4fbf9','T13-PO1',1,'Y')");
        // The material apply is located by its flow id and the purchase order by its order number;
        // both maps carry the opinion.
        Map<String, Object> material = new HashMap<>();
        material.put("flowId", "T13-FLOW-M1");
        material.put("opinion", "Y");
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "T13-PO1");
        order.put("opinion", "N");

        assertThat(otherApplyCall.applyCall(material, "work_flow_material")).containsEntry("flag", "Y");
        assertThat(otherApplyCall.applyCall(order, "work_flow_purchase")).containsEntry("flag", "Y");
        // An unknown business type is answered with flag "N" and a message rather than an
        // exception.
        assertThat(otherApplyCall.applyCall(order, "work_flow_other")).containsEntry("flag", "N").containsKey("message");
        // Repeating the material approval that was already handled returns flag "N".
        assertThat(otherApplyCall.applyCall(material, "work_flow_material")).containsEntry("flag", "N");

        // The approved material apply ends at 2, and the rejected order ends at audit status 0
        // with is_audit "N".
        assertThat(jdbc.queryForObject("select audit_status from material_apply where id='T13-MA1'", Integer.class)).isEqualTo(2);
        assertThat(jdbc.queryForMap("select audit_status, is_audit from purchase_order where id='T13-PO1'")).containsValues(0, "N");
    }
}
