-- Tables of the organization part.

CREATE TABLE IF NOT EXISTS organization (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    code varchar,
    organization_type varchar,
    organization_name varchar,
    description varchar,
    factorycode varchar,
    extend2 varchar,
    create_time timestamp,
    is_enable integer
);

CREATE TABLE IF NOT EXISTS organization_user_ref (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    organization_id varchar,
    organization_type varchar,
    organization_name varchar,
    user_id varchar,
    create_time timestamp
);
