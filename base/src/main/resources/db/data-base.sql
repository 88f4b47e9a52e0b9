-- Seed rows the code names by value, and a first user to call the API as.
INSERT INTO base_company (id, project_id, company_code, company_name, company_full_name, status, is_enable, create_time)
VALUES ('20170623111117-7147d39a28ad40e8a', '20180521121350-39be1c82d75a4fbf9', '51000000', '采购方', '采购方', 200, 1, now())
ON CONFLICT DO NOTHING;
INSERT INTO base_project (id, project_code, project_name, company_id)
VALUES ('20180521121350-39be1c82d75a4fbf9', 'SRM', 'SRM', '20170623111117-7147d39a28ad40e8a')
ON CONFLICT DO NOTHING;
INSERT INTO base_role (id, role_code, role_name) VALUES ('role-buyer', 'buyer', '采购员') ON CONFLICT DO NOTHING;
INSERT INTO base_role (id, role_code, role_name) VALUES ('role-system-manager', 'systemManager', '系统管理员') ON CONFLICT DO NOTHING;
INSERT INTO base_user (id, login_name, nick_name, is_enable, project_code, create_time)
VALUES ('20180705030515-30df16cdc1154995b', 'system', '系统消息', 1, 'SRM', now())
ON CONFLICT DO NOTHING;
INSERT INTO base_user (id, login_name, nick_name, password, is_enable, project_code, create_time)
VALUES ('20180101000000-00000000000000001', 'admin', '管理员', '123456', 1, 'SRM', now())
ON CONFLICT DO NOTHING;
INSERT INTO base_user_role (id, user_id, role_id) VALUES ('admin-buyer', '20180101000000-00000000000000001', 'role-buyer') ON CONFLICT DO NOTHING;
INSERT INTO base_user_role (id, user_id, role_id) VALUES ('admin-manager', '20180101000000-00000000000000001', 'role-system-manager') ON CONFLICT DO NOTHING;
INSERT INTO base_company_user_ref (id, company_id, project_id, user_id)
VALUES ('admin-company', '20170623111117-7147d39a28ad40e8a', '20180521121350-39be1c82d75a4fbf9', '20180101000000-00000000000000001')
ON CONFLICT DO NOTHING;
