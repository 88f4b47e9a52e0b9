-- Tables of the quota part: category quota agreements, their execution items and reports, supplier quotas.

CREATE TABLE IF NOT EXISTS forecast_demand (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    demand_no varchar,
    sup_company_sap_code varchar,
    sup_company_name varchar,
    receive_time timestamp,
    create_time timestamp
);

CREATE TABLE IF NOT EXISTS forecast_demand_detail (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    demand_form_id varchar,
    sup_company_sap_code varchar,
    factory_code varchar,
    material_code varchar,
    forecast_time varchar,
    forecast_number numeric
);
