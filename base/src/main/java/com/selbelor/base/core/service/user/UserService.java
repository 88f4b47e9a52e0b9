package com.selbelor.base.core.service.user;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;

import java.util.List;

public interface UserService {

    void addObj(User user);

    void modifyObj(User user);

    User queryObjById(String id);

    List<User> queryAllObjByExample(UserExample example);

    /** The user with the login name, or null. */
    User findByUserLoginName(String loginName);

    /** Whether a user with the work number exists; if so, its id is set on the given user. */
    boolean findUserIsExist(User user);
}
