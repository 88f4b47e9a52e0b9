package com.selbelor.liby.delivery;

import com.selbelor.testsupport.CallTest;

import org.junit.jupiter.api.BeforeEach;

/**
 * OEM delivery chain tests: factory T11D (storage 1000) ships to factory T11R (storage 2000) for
 * shipment point T11-ZY; supplier T11-C1 (SAP V11D, user T11-U1) delivers, T11-C2 (V11R, user
 * T11-U2) receives. Each test rolls back.
 */
abstract class OemDeliveryTestBase extends CallTest {

    static final String BUYER = "20180101000000-00000000000000001";
    static final String DELIVERER = "T11-U1";
    static final String RECEIVER = "T11-U2";

    @BeforeEach
    void masterData() {
        jdbc.update("insert into base_company (id,company_code,company_sap_code,company_name,company_full_name,is_enable) values "
                + "('T11-C1','T11S1','V11D','发货代工厂','发货代工厂有限公司',1),('T11-C2','T11S2','V11R','收货代工厂','收货代工厂有限公司',1)");
        jdbc.update("insert into base_user (id,login_name,nick_name,is_enable) values ('T11-U1','t11u1','发货员',1),('T11-U2','t11u2','收货员',1)");
        jdbc.update("insert into base_company_user_ref (id,company_id,user_id) values ('T11-R1','T11-C1','T11-U1'),('T11-R2','T11-C2','T11-U2')");
        jdbc.update("insert into organization (id,code,organization_type,description,is_enable) values "
                + "('T11-W1','T11D','T001W','发货工厂',1),('T11-W2','T11R','T001W','接收工厂',1)");
        jdbc.update("insert into organization (id,code,organization_type,description,factorycode,is_enable) values "
                + "('T11-L1','1000','T001L','成品库','T11D',1),('T11-L2','2000','T001L','原料库','T11R',1)");
    }

    /** The two shipment points of T11-ZY (sending and receiving side). */
    void shipments() {
        jdbc.update("insert into oem_shipment (id,factory,stock_space_code,shipment_desc,company_sap_code,company_id,company_srm_code,company_name,is_enable) values "
                + "('T11-SH1','T11D','1000','T11-ZY','V11D','T11-C1','T11S1','发货代工厂有限公司',1),"
                + "('T11-SH2','T11R','2000','T11-ZY','V11R','T11-C2','T11S2','收货代工厂有限公司',1)");
    }

    /** Delivery order T11-8001 with line 10 (100 EA) and line 20 (50 EA), open. */
    void deliveryOrder() {
        jdbc.update("insert into oem_delivery_order (id,delivery_order_no,shipment_code,shipment_desc,posting_type,is_enable) values ('T11-DO','T11-8001','T11-ZY','T11-ZY','A',1)");
        jdbc.update("insert into oem_delivery_order_item (id,delivery_order_id,delivery_order_no,delivery_order_item_no,delivery_factory,delivery_storehouse,"
                + "receiving_factory,receiving_storehouse,delivery_company_id,receiving_company_id,material_code,material_name,unit,quantity,onway_quantity,"
                + "received_quantity,can_delivery_quantity,is_can_delivery,is_enable,posting_type,transfer_order_no,transfer_order_item_no,last_update_time) values "
                + "('T11-DI1','T11-DO','T11-8001','000010','T11D','1000','T11R','2000','T11-C1','T11-C2','3000001','洗衣液','EA',100,0,0,100,1,1,'A','T11-45','10',now()),"
                + "('T11-DI2','T11-DO','T11-8001','000020','T11D','1000','T11R','2000','T11-C1','T11-C2','3000002','洗洁精','EA',50,0,0,50,1,1,'A','T11-45','20',now())");
    }

    /** A delivery instead row as the supplier enters it. */
    static String instead(String itemId, String itemNo, String batch, int quantity) {
        return "{\"deliveryOrderItemId\":\"" + itemId + "\",\"deliveryOrderNo\":\"T11-8001\",\"deliveryOrderItemNo\":\"" + itemNo
                + "\",\"materialCode\":\"300000" + itemNo.charAt(4) + "\",\"deliveryBatchNo\":\"" + batch + "\",\"deliveryQuantity\":" + quantity + "}";
    }

    /** A SAP confirmation row: TYPE S with a material document. */
    static String sapOk(String voucher, String matDoc) {
        return "<item><ZDSHPZ>" + voucher + "</ZDSHPZ><TYPE>S</TYPE><MSG>ok</MSG><PZITEM><item><BWART>641</BWART><BAPIRET><MAT_DOC>" + matDoc
                + "</MAT_DOC></BAPIRET></item></PZITEM></item>";
    }
}
