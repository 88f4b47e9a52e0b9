package com.selbelor.base.delivery.service.impl;

import com.selbelor.base.delivery.dao.PurVoucherMapper;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;
import com.selbelor.base.delivery.service.PurVoucherService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultPurVoucherService")
public class PurVoucherServiceImpl implements PurVoucherService {

    @Resource
    protected PurVoucherMapper purVoucherMapper;

    @Override
    public List<PurVoucher> queryAllObjByExample(PurVoucherExample example) {
        return purVoucherMapper.selectByExample(example);
    }

    @Override
    public void addObj(PurVoucher purVoucher) {
        purVoucherMapper.insertSelective(purVoucher);
    }
}
