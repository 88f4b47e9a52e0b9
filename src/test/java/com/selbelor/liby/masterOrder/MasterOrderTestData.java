/*
 * Shared fixtures for the master-order tests. suppliersAndPlanner inserts companies, users and the
 * links between them. reply builds the ZKDD XML, whose LIFNR and ZZXDR values match the inserted
 * SAP codes and work number, so a pull can resolve supplier and planner. Callers insert the rows
 * before pulling.
 */
package com.selbelor.liby.masterOrder;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows the master-order tests share: two suppliers (SAP codes T6SAP1, T6SAP2) with one user each, and
 * a planner with work number T6P1; and the SAP ZKDD reply for two agreements with two lines each.
 */
final class MasterOrderTestData {

    /**
     * Project id given to both the companies and the company-user links.
     */
    static final String PROJECT = "20180521121350-39be1c82d75a4fbf9";

    private MasterOrderTestData() {
    }

    static void suppliersAndPlanner(JdbcTemplate jdbc) {
        jdbc.update("insert into base_company (id, project_id, company_code, company_sap_code, company_name, company_full_name, is_enable)"
                + " values ('T6-SUP1', ?, 'T6S1', 'T6SAP1', '甲', '甲供应商', 1), ('T6-SUP2', ?, 'T6S2', 'T6SAP2', '乙', '乙供应商', 1)", PROJECT, PROJECT);
        // Only the planner has a work number; the supplier users are reached through
        // base_company_user_ref.
        jdbc.update("insert into base_user (id, login_name, nick_name, work_num, is_enable, create_time) values"
                + " ('T6-PLANER', 't6planer', '计划员', 'T6P1', 1, now()), ('T6-U1', 't6u1', '甲联系人', null, 1, now()),"
                + " ('T6-U2', 't6u2', '乙联系人', null, 1, now())");
        jdbc.update("insert into base_company_user_ref (id, company_id, project_id, user_id) values"
                + " ('T6-R1', 'T6-SUP1', ?, 'T6-U1'), ('T6-R2', 'T6-SUP2', ?, 'T6-U2')", PROJECT, PROJECT);
    }

    static String line(String ebeln, String ebelp, String material, String quantity, String price) {
        // Builds one ET_ITEM entry. The material code is prefixed with ten zeros, KTMNG and COMQTY
        // both take quantity, and XHQTY is 0.
        return "<item><EBELN>" + ebeln + "</EBELN><EBELP>" + ebelp + "</EBELP><LOEKZ/><ELIKZ/><EMATN>0000000000" + material
                + "</EMATN><TXZ01>物料" + material + "</TXZ01><KTMNG>" + quantity + "</KTMNG><XHQTY>0</XHQTY><COMQTY>" + quantity
                + "</COMQTY><MEINS>EA</MEINS><PEINH>1</PEINH><MATKL>A01</MATKL><WERKS>8000</WERKS><NETPR>" + price
                + "</NETPR><PRDAT>2026-12-01</PRDAT><MWSKZ>J1</MWSKZ><UEBTK/><UNTTO>0</UNTTO><LTEX1>2026-12-31</LTEX1><MATN2/><MAKT2/></item>";
    }

    /** Agreements 0046600001 (supplier T6SAP1) and 0046600002 (T6SAP2); the first line of the second has quantity q. */
    static String reply(String q) {
        // Agreement numbers carry two leading zeros here, while the tests query them without, e.g.
        // 0046600001 is stored as 46600001.
        return "<ES_INFO><TYPE>S</TYPE></ES_INFO><ET_HEAD>"
                + "<item><EBELN>0046600001</EBELN><BSART>MK</BSART><LIFNR>T6SAP1</LIFNR><NAME1>甲</NAME1><VEDAT>2026-12-01</VEDAT><WAERS>CNY</WAERS><LOEKZ/><ZZXDR>T6P1</ZZXDR></item>"
                + "<item><EBELN>0046600002</EBELN><BSART>WK</BSART><LIFNR>T6SAP2</LIFNR><NAME1>乙</NAME1><VEDAT>2026-12-02</VEDAT><WAERS>CNY</WAERS><LOEKZ/><ZZXDR>T6P1</ZZXDR></item>"
                + "</ET_HEAD><ET_ITEM>" + line("0046600001", "00010", "66000001", "1000", "12.50") + line("0046600001", "00020", "66000002", "500", "6.00")
                + line("0046600002", "00010", "66000003", q, "3.20") + line("0046600002", "00020", "66000004", "400", "4.80") + "</ET_ITEM>";
    }
}
