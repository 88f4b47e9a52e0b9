-- Safety-stock BOM rows from SAP.

CREATE TABLE IF NOT EXISTS stock_safety_bom (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    factory varchar,
    sap_create_date varchar,
    material_code0 varchar,
    material_desc0 varchar,
    material_code1 varchar,
    material_desc1 varchar,
    material_code2 varchar,
    material_desc2 varchar,
    material_code3 varchar,
    material_desc3 varchar,
    material_code4 varchar,
    material_desc4 varchar,
    create_time timestamp
);
