package com.selbelor.base.codegenerator.dao;

public interface CodeSequenceMapper {

    /** Raises the sequence of the code type by one (starting at 1) and returns the new value. */
    long nextValue(String codeType);
}
