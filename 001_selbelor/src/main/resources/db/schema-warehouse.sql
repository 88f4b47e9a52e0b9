-- Tables of the warehouse (factory receiving contact) maintenance.

CREATE TABLE IF NOT EXISTS warehouse (
    id varchar(32) PRIMARY KEY DEFAULT replace(gen_random_uuid()::text, '-', ''),
    warehouse_code varchar,
    is_enable integer,
    create_time timestamp,
    update_time timestamp
);
