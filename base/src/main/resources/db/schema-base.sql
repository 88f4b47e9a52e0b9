-- Tables of the base framework (users, roles, companies, project).

CREATE TABLE IF NOT EXISTS base_user (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    login_name varchar,
    nick_name varchar,
    mobile_phone varchar,
    work_num varchar,
    email varchar,
    gender varchar,
    password varchar,
    is_enable integer,
    project_code varchar,
    create_time timestamp,
    update_time timestamp
);

CREATE TABLE IF NOT EXISTS base_project (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    project_code varchar,
    project_name varchar,
    company_id varchar
);

CREATE TABLE IF NOT EXISTS base_role (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    role_code varchar,
    role_name varchar
);

CREATE TABLE IF NOT EXISTS base_user_role (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    user_id varchar,
    role_id varchar
);

CREATE TABLE IF NOT EXISTS base_company (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    project_id varchar,
    parent_id varchar,
    company_code varchar,
    company_sap_code varchar,
    company_name varchar,
    company_full_name varchar,
    company_type varchar,
    status integer,
    is_enable integer,
    sup_account_group varchar,
    supply_properties varchar,
    create_time timestamp,
    update_time timestamp
);

CREATE TABLE IF NOT EXISTS base_company_user_ref (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    company_id varchar,
    project_id varchar,
    user_id varchar
);
