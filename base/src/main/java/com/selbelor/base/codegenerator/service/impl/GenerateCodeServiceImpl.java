/*
 * Spring bean defaultGenerateCodeService that turns the next sequence number of a code type into
 * the code string.
 */
package com.selbelor.base.codegenerator.service.impl;

import com.selbelor.base.codegenerator.dao.CodeSequenceMapper;
import com.selbelor.base.codegenerator.service.GenerateCodeService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultGenerateCodeService")
public class GenerateCodeServiceImpl implements GenerateCodeService {

    @Resource
    protected CodeSequenceMapper codeSequenceMapper;

    @Override
    public String getNextCode(String codeType) {
        // String.valueOf gives plain decimal with no padding or prefix, so a sequence value of 7
        // becomes "7".
        return String.valueOf(codeSequenceMapper.nextValue(codeType));
    }
}
