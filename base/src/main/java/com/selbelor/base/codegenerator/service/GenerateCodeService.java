package com.selbelor.base.codegenerator.service;

public interface GenerateCodeService {

    /** The next code of the code type (e.g. "MATERIAL_PRICE"): its sequence number 1, 2, 3 ... */
    String getNextCode(String codeType);
}
