-- Tables of the supplier delivery performance part (001 performance).

CREATE TABLE IF NOT EXISTS performance (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    is_enable integer,
    create_time timestamp,
    performance_benchmark_time timestamp,
    month varchar,
    jit_mark varchar,
    time_unit varchar,
    delivry_status varchar,
    delivery_pur_item_id varchar,
    purchase_order varchar,
    delivery_order_no varchar,
    demand_quantity numeric,
    receipt_quantity numeric,
    onway_quantity numeric,
    mateerial_code varchar,
    mateerial_desc varchar,
    factory_code varchar,
    inventory_address_code varchar,
    inventory_address varchar,
    basic_unit varchar,
    place_order_id varchar,
    place_order_name varchar,
    pur_company_id varchar,
    pur_company_name varchar,
    pur_company_srm_code varchar,
    pur_company_sap_code varchar,
    pur_company_full_name varchar,
    sup_company_id varchar,
    sup_company_sap_code varchar,
    sup_company_srm_code varchar,
    sup_company_name varchar,
    sup_company_full_name varchar,
    confirm_status integer,
    send_status integer,
    send_time timestamp,
    allege_number integer,
    allege_desc varchar,
    pur_remark varchar,
    delivery_date timestamp,
    order_date timestamp,
    order_signs integer,
    time_judgment varchar,
    quantity_judgment varchar,
    performance_judgment varchar,
    posting_time timestamp,
    arrival_scan_time timestamp,
    advanced_or_delayed_days integer,
    is_need_update integer
);

CREATE TABLE IF NOT EXISTS time_tolerance (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    is_jit varchar,
    advance numeric,
    delay integer,
    time_unit varchar,
    update_time timestamp,
    update_user_name varchar
);

CREATE TABLE IF NOT EXISTS purchase_cycle (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    planning_ctcle numeric
);

CREATE TABLE IF NOT EXISTS company_dimension (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    sup_company_id varchar,
    sup_company_sap_code varchar,
    sup_company_srm_code varchar,
    sup_company_name varchar,
    month varchar,
    is_enble integer,
    create_time timestamp,
    sup_account_group varchar,
    supply_properties varchar,
    delivery_plan_number numeric,
    delay_time_number numeric,
    advance_time_number numeric,
    quantity_fail_number numeric,
    delivery_schedul_number numeric,
    delivery_rate numeric,
    emergency_order_rate numeric
);

CREATE TABLE IF NOT EXISTS factory_dimension (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    factory_name varchar,
    factory_code varchar,
    delivery_rate numeric,
    delivery_plan_number numeric,
    delay_time_number numeric,
    advance_time_number numeric,
    quantity_fail_number numeric,
    delivery_schedul_number numeric,
    is_enble integer,
    create_time timestamp,
    month varchar,
    emergency_order_rate numeric
);

CREATE TABLE IF NOT EXISTS performance_report (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    month varchar,
    factory_code varchar,
    factory_name varchar,
    sup_company_sap_code varchar,
    sup_company_name varchar,
    sup_account_group varchar,
    supply_properties varchar,
    delivery_rate numeric,
    sup_response_rate numeric,
    sup_change_rate numeric,
    emergency_order_rate numeric,
    is_enable integer,
    create_time timestamp
);

CREATE TABLE IF NOT EXISTS performance_report_sup (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    month varchar,
    sup_company_sap_code varchar,
    sup_company_name varchar,
    sup_company_full_name varchar,
    sup_company_id varchar,
    sup_company_srm_code varchar,
    sup_account_group varchar,
    supply_properties varchar,
    making_time timestamp,
    is_enable integer,
    quality_rate numeric,
    sup_response_rate numeric,
    sup_change_rate numeric,
    emergency_order_rate numeric
);
