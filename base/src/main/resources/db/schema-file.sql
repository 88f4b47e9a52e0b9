-- Stored files and in-site messages of the base framework.

CREATE TABLE IF NOT EXISTS base_file_data (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    project_id varchar,
    company_id varchar,
    file_name varchar,
    file_suffix varchar,
    is_encrypt varchar,
    expiry_day timestamp,
    source_type varchar,
    file_path varchar,
    create_time timestamp
);

CREATE TABLE IF NOT EXISTS base_site_message (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    company_code varchar,
    business_type_code varchar,
    sender_id varchar,
    receiver_id varchar,
    msg_level varchar,
    data varchar,
    create_time timestamp
);
