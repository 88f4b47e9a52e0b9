package com.selbelor.base.auth.service;

import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;

import java.util.List;

public interface UserRoleService {

    List<UserRole> queryAllObjByExample(UserRoleExample example);

    /** The ids of the users that have the role. */
    List<String> queryUserIdsForRoleId(String roleId);
}
