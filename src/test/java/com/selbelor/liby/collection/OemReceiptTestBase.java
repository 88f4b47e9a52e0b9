package com.selbelor.liby.collection;

import com.selbelor.testsupport.CallTest;
import com.selbelor.testsupport.SapReplies;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;

/**
 * OEM receipt tests: a supplier (SAP code VT10F, so OEM factory T10F, short code TF) with an OEM
 * purchase order C300 (100 EA, BOM 200 KG of 8-material and 100 EA of a bottle) and a feed order
 * C200 (50 EA), confirmed and open; each test rolls back.
 */
abstract class OemReceiptTestBase extends CallTest {

    static final String BUYER = "20180101000000-00000000000000001";
    static final String SUPPLIER = "T10-SUP-USER";
    static final String PROJECT = "20180521121350-39be1c82d75a4fbf9";
    /** The lists' filter on this test's factory (the buyer's lists show every factory). */
    static final String T10F = "{\"queryParams\":[{\"property\":\"factory\",\"value\":\"T10F\"}]}";

    @BeforeEach
    void orders() {
        jdbc.update("insert into base_company (id,project_id,company_code,company_sap_code,company_name,status,is_enable) "
                + "values ('T10-SUP',?,'T10S','VT10F','代工厂',200,1)", PROJECT);
        jdbc.update("insert into base_user (id,login_name,nick_name,is_enable,project_code) values (?,'t10sup','代工厂用户',1,'SRM')", SUPPLIER);
        jdbc.update("insert into base_company_user_ref (id,company_id,project_id,user_id) values ('T10-REF','T10-SUP',?,?)", PROJECT, SUPPLIER);
        jdbc.update("insert into organization (id,code,organization_type,extend2,is_enable) values ('T10-W','T10F','T001W','TF',1)");
        jdbc.update("insert into organization (id,code,organization_type,description,factorycode,is_enable) "
                + "values ('T10-L','T104','T001L','半成品库','T10F',1)");
        jdbc.update("insert into purchase_order (id,project_id,order_no,order_type,order_status,delivery_status,is_enable) "
                + "values ('T10-PO1',?,'T10-4501','C300',2,0,1),('T10-PO2',?,'T10-4502','C200',2,0,1)", PROJECT, PROJECT);
        jdbc.update("insert into purchase_order_item (id,order_id,order_no,order_item_no,order_status,material_code,finish_flag,is_enable,"
                + "is_can_delivery,quantity,received_quantity,order_unit,warehouse_location,factory,sup_company_id,sup_company_sap_code) values "
                + "('T10-POI1','T10-PO1','T10-4501','00010',2,'3000001','N',1,1,100,0,'EA','6160','T10F','T10-SUP','VT10F'),"
                + "('T10-POI2','T10-PO2','T10-4502','00010',2,'2000001','N',1,1,50,0,'EA','6160','T10F','T10-SUP','VT10F')");
        jdbc.update("insert into pur_order_item_bom (id,order_item_id,bom_item_unit,material_code,material_desc,required_quantity) values "
                + "('T10-BOM1','T10-POI1','KG','8000001','半成品液',200),('T10-BOM2','T10-POI1','EA','1000002','瓶子',100)");
    }

    /** SAP's received quantity of line 00010 of the order, which a confirmation reads back onto the order line. */
    static void receivedInSap(String orderNo, int received) throws IOException {
        SapReplies.reply("ZSRM_RFC_CGSH", "<IET_CGSH><item><EBELN>" + orderNo + "</EBELN><EBELP>00010</EBELP><WEMNG>" + received
                + "</WEMNG></item></IET_CGSH>");
    }
}
