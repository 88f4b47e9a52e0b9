/*
 * Keeps the login user of the current thread in a ThreadLocal and derives the user's id and roles
 * from it, giving null or an empty list when no user is set. Roles take two queries: the user's
 * UserRole rows for their roleIds, then the Role rows with those ids. A value set on one thread is
 * not seen by another, so work handed to a different thread has no login user.
 */
package com.selbelor.base.auth.utils;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.entity.RoleExample;
import com.selbelor.base.auth.entity.User;
import com.selbelor.base.auth.entity.UserRole;
import com.selbelor.base.auth.entity.UserRoleExample;
import com.selbelor.base.auth.service.RoleService;
import com.selbelor.base.auth.service.UserRoleService;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The user of the current request, as the sign-in stand-in (LoginUserFilter) keeps it. Without a
 * signed-in user the getters return null (the roles an empty list).
 */
public abstract class SpringSecurityUtils {

    /**
     * One slot per thread. Pooled threads keep a value until it is cleared, so every set needs a
     * matching setLoginUser(null).
     */
    private static final ThreadLocal<User> LOGIN_USER = new ThreadLocal<>();

    public static void setLoginUser(User user) {
        if (user == null) {
            LOGIN_USER.remove();
        } else {
            LOGIN_USER.set(user);
        }
    }

    public static User getLoginUser() {
        return LOGIN_USER.get();
    }

    public static String getLoginUserId() {
        User user = getLoginUser();
        return user == null ? null : user.getId();
    }

    public static List<Role> getLoginUserRoleList() {
        String userId = getLoginUserId();
        if (userId == null) {
            return Collections.emptyList();
        }
        UserRoleExample userRoleExample = new UserRoleExample();
        userRoleExample.createCriteria().andUserIdEqualTo(userId);
        List<String> roleIds = SpringContextHolder.getOneBean(UserRoleService.class).queryAllObjByExample(userRoleExample)
                .stream().map(UserRole::getRoleId).collect(Collectors.toList());
        // Returns before the Role query whenever the user holds no roles.
        if (roleIds.isEmpty()) {
            return Collections.emptyList();
        }
        RoleExample roleExample = new RoleExample();
        roleExample.createCriteria().andIdIn(roleIds);
        return SpringContextHolder.getOneBean(RoleService.class).queryAllObjByExample(roleExample);
    }
}
