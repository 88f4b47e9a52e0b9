-- Tables of the forms whose approval the OA workflow reports back.

CREATE TABLE IF NOT EXISTS allocation (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    approve_no varchar,
    audit_status integer,
    approval_remark varchar
);

CREATE TABLE IF NOT EXISTS consuming (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    approve_no varchar,
    audit_status integer,
    approval_remark varchar
);
