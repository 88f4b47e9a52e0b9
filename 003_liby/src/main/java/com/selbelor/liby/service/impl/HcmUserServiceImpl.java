/*
 * Fetches employee records from the hcm endpoint over HTTP GET and writes them into the user
 * store. synchronizeHcmUser calls selectHcmUser, maps each Tbasi to a User with four fields, and
 * asks UserService whether each one exists. It then updates the existing users before inserting
 * the new ones, all within one transaction. The endpoint URL is read once from the hcm_user_conf
 * resource bundle when the class loads.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.utils.http.HttpGetClient;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.entity.HcmUserResponse;
import com.selbelor.liby.entity.SynchroHcmUserRequest;
import com.selbelor.liby.entity.Tbasi;
import com.selbelor.liby.service.HcmUserService;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.httpclient.NameValuePair;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @Title: HcmUserServiceImpl hcm用户信息同步service实现类
* @Description: HcmUserServiceImpl
*/
@Service
public class HcmUserServiceImpl implements HcmUserService{

    private static final Gson json = new Gson();

    private static String hcmUserRequestUrl = "";

    @Resource
    private UserService userService;

    static {
        // If the bundle or the hcm_user_requesturl key is missing, MissingResourceException is
        // thrown during class initialization and the service class cannot load.
        ResourceBundle rb = ResourceBundle.getBundle("hcm_user_conf");
        hcmUserRequestUrl = rb.getString("hcm_user_requesturl");
    }

    @Override
    public List<Tbasi> selectHcmUser(String check, String begda, String endda) {
        List<NameValuePair> nvpList = Lists.newArrayList();
        nvpList.add(new NameValuePair("i_check", check));
        nvpList.add(new NameValuePair("i_begda", begda));
        nvpList.add(new NameValuePair("i_endda", endda));
        // Sized to the three pairs above, so toArray stores them in this same array and returns
        // it.
        NameValuePair[] queryParams = new NameValuePair[3];
        queryParams = nvpList.toArray(queryParams);
        String httpResultContent = "";
        try {
            // Any failure of the call is printed to stderr and replaced by a CommonException that
            // does not carry the original cause.
            httpResultContent = HttpGetClient.send(hcmUserRequestUrl, queryParams);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommonException("调用hcm接口异常");
        }
        // The TypeToken keeps the Tbasi type argument, so Gson builds Tbasi objects inside tbasis;
        // an empty reply body makes fromJson return null, which the next assertion catches.
        HcmUserResponse<Tbasi> hcmUserResponse = json.fromJson(httpResultContent, new TypeToken<HcmUserResponse<Tbasi>>(){}.getType());
        // The outer object and eiptablesparameter are checked; a missing tbasis returns null.
        Assert.isNotNull(hcmUserResponse, "获取hcm用户数据结果为空");
        Assert.isNotNull(hcmUserResponse.getEiptablesparameter(), "获取hcm用户数据结果为空");
        return hcmUserResponse.getEiptablesparameter().getTbasis();
    }

    @Override
    @Transactional
    public void synchronizeHcmUser(SynchroHcmUserRequest hcmUserRequest) {
        String check = hcmUserRequest.getCheck();
        String begda = hcmUserRequest.getBegda();
        String endda = hcmUserRequest.getEndda();
        List<Tbasi> hcmUserList = this.selectHcmUser(check, begda, endda);
        Assert.isNotEmpty(hcmUserList, "hcm用户列表为空，同步数据中断");
        List<User> userList = hcmUserList.stream().map(tbasi -> {
            User user = new User();
            user.setNickName(tbasi.getSname());
            user.setWorkNum(tbasi.getPernr());
            user.setMobilePhone(tbasi.getMobile());
            user.setGender(tbasi.getGesch());
            return user;
        }).collect(Collectors.toList());
        List<User> updateUserList = Lists.newArrayList();
        List<User> addUserList = Lists.newArrayList();
        for (User user : userList) {
            // Each record triggers one existence lookup, so n records cost n lookups before the
            // first write.
            if (userService.findUserIsExist(user)) {
                updateUserList.add(user);
            } else {
                addUserList.add(user);
            }
        }
        // Updates run before inserts. Under Spring's default rollback rule, a runtime exception
        // from modifyObj or addObj undoes every write made earlier in this call.
        for (User user : updateUserList) {
            userService.modifyObj(user);
        }
        // Only new users get a new id, enabled flag and timestamps; updated users carry the id
        // findUserIsExist found and the four copied fields.
        for (User user : addUserList) {
            user.setId(UUIDGenerator.generateUUID());
            user.setIsEnable(1);
            user.setCreateTime(new Date());
            user.setUpdateTime(new Date());
            userService.addObj(user);
        }

    }

}
