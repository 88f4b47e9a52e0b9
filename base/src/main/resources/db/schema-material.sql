-- Tables of the material, material price, material store, bidding and code generator packages.

CREATE TABLE IF NOT EXISTS material (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    company_id varchar,
    project_id varchar,
    material_code varchar,
    description varchar,
    material_type varchar,
    material_type_desc varchar,
    basic_unit varchar,
    product_group varchar,
    product_level varchar,
    international_doc_number varchar,
    category varchar,
    net_weight numeric,
    gross_weight numeric,
    weight_unit varchar,
    volume varchar,
    volume_unit varchar,
    size_dimension varchar,
    project_type_group varchar,
    transportation_group varchar,
    pur_value_code varchar,
    material_taxonomy varchar,
    factory varchar,
    pur_group varchar,
    jit_item varchar,
    quota_allocation_use varchar,
    follow_up_material varchar,
    sale_number varchar,
    sale_number_desc varchar,
    material_category varchar,
    material_category_desc varchar,
    reserve5 varchar,
    is_enable integer,
    external_material_group varchar,
    external_material_group_desc varchar,
    material_group varchar,
    material_group_desc varchar,
    large_class varchar,
    large_class_desc varchar,
    length_width_height numeric,
    inventory_flag integer,
    create_time timestamp,
    update_time timestamp
);

CREATE TABLE IF NOT EXISTS material_ext (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    material_id varchar,
    material_code varchar,
    material_desc varchar,
    factory varchar,
    factory_name varchar,
    pur_group varchar,
    jit_item varchar,
    back_status integer,
    back_time timestamp,
    update_time timestamp,
    update_user_name varchar
);

CREATE TABLE IF NOT EXISTS material_file (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    parent_id varchar,
    material_code varchar,
    file_code varchar,
    file_name varchar,
    file_type varchar,
    file_version varchar,
    file_id varchar,
    category_purchaser_id varchar,
    description varchar,
    project_id varchar,
    company_id varchar,
    is_enable integer,
    create_time timestamp
);

CREATE TABLE IF NOT EXISTS cateory_purchaser (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    category varchar,
    purchaser_id varchar
);

CREATE TABLE IF NOT EXISTS material_price (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    material_price_no varchar,
    material_price_origin varchar,
    bidding_no varchar,
    material_code varchar,
    description varchar,
    price numeric,
    basic_unit varchar,
    sup_company_code varchar,
    sup_company_name varchar,
    account_code varchar,
    account_set_id varchar,
    account_set_name varchar,
    depart_id varchar,
    depart_name varchar,
    institutions_id varchar,
    institutions_name varchar,
    in_the_organization_id varchar,
    in_the_organization_name varchar,
    valid_start_time timestamp,
    valid_end_time timestamp,
    create_time timestamp,
    create_user_id varchar,
    create_user_name varchar,
    update_time timestamp,
    update_user_id varchar,
    update_user_name varchar
);

CREATE TABLE IF NOT EXISTS material_store (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    material_code varchar,
    store_id varchar,
    store_name varchar,
    store_number integer,
    company_id varchar,
    company_name varchar,
    description varchar,
    currency varchar,
    price numeric,
    price_unit varchar,
    basic_unit varchar,
    brand_name varchar,
    department_id varchar,
    department_name varchar,
    create_time timestamp,
    create_user_id varchar,
    create_user_name varchar
);

CREATE TABLE IF NOT EXISTS material_store_setting (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    store_name varchar,
    department_id varchar,
    department_name varchar
);

CREATE TABLE IF NOT EXISTS bidding_header (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    bidding_no varchar,
    approve_flow_id2 varchar,
    bidding_auditstatus integer,
    bidding_status integer,
    approval_remark varchar,
    bid_submit_date timestamp,
    bidding_current_round integer,
    pur_user_id varchar,
    pur_user_name varchar,
    account_code varchar,
    account_set_id varchar,
    account_set_name varchar,
    depart_id varchar,
    depart_name varchar,
    institutions_id varchar,
    institutions_name varchar,
    in_the_organization_id varchar,
    in_the_organization_name varchar
);

CREATE TABLE IF NOT EXISTS bidding_offer (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    bidding_no varchar,
    bidding_rounds_number integer,
    is_bidding varchar,
    bid_share varchar,
    is_submit_bid varchar,
    requirement_type_code varchar,
    project_no varchar,
    project_desc varchar,
    target_no varchar,
    taregt_desc varchar,
    unit varchar,
    sup_company_srm_code varchar,
    sup_company_name varchar,
    offer_unit_price varchar
);

CREATE TABLE IF NOT EXISTS bidding_supplier (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    bidding_no varchar,
    sup_bidding_status integer
);

CREATE TABLE IF NOT EXISTS bidding_team (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    bidding_no varchar,
    is_enabled integer,
    bid_group integer,
    confirm_status integer
);
