-- Tables of the quality testing part.

CREATE TABLE IF NOT EXISTS quality_testing (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    publish_status integer,
    inspection_date timestamp,
    receipt_voucher_number varchar,
    receipt_date timestamp,
    material_number varchar,
    material_description varchar,
    batch_number varchar,
    is_qualified integer,
    unqualified_date timestamp,
    unqualified_description varchar,
    sup_sap_code varchar,
    sup_name varchar,
    order_no varchar,
    order_item_no varchar,
    delivery_order_no varchar,
    factory_code varchar,
    create_time timestamp,
    update_time timestamp,
    update_user_id varchar,
    update_user_name varchar,
    is_enable integer
);

-- Stand-in for the QMS quality report view (QMS is an outside system): the sync reads the
-- reports of one inspection day from here. Rows are put in by hand or by the tests.
CREATE TABLE IF NOT EXISTS qms_quality_report (
    inspection_no varchar PRIMARY KEY,
    inspect_date varchar,
    mblnr varchar,
    budat date,
    matnr varchar,
    charg varchar,
    conclustion varchar,
    report_date varchar,
    inferior_desc varchar,
    lifnr varchar,
    name1 varchar
);
