/*
 * Declares the one query that reads UserRole rows matching a UserRoleExample.
 */
package com.selbelor.base.auth.dao;

import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;

import java.util.List;

public interface UserRoleMapper {

    List<UserRole> selectByExample(UserRoleExample example);
}
