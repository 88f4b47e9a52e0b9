-- The sequences of the code generator: the last number handed out per code type.

CREATE TABLE IF NOT EXISTS base_code_sequence (
    code_type varchar(64) PRIMARY KEY,
    current_value bigint NOT NULL
);
