/*
 * Checks GenerateCodeService.getNextCode by drawing codes for two types in an interleaved order
 * inside one rolled-back transaction.
 */
package com.selbelor.base.codegenerator;

import com.selbelor.testsupport.AppTest;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selbelor.base.codegenerator.service.GenerateCodeService;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each code type counts on its own from 1, also for repeated calls within one transaction.
 */
@AppTest
@Transactional
class GenerateCodeServiceTest {

    @Resource
    GenerateCodeService generateCodeService;

    @Test
    void eachCodeTypeHasItsOwnSequence() {
        assertEquals("1", generateCodeService.getNextCode("TEST_A"));
        assertEquals("2", generateCodeService.getNextCode("TEST_A"));
        // TEST_B starts at 1 after two TEST_A draws, and TEST_A then resumes at 3, which shows
        // that the two counters are kept apart.
        assertEquals("1", generateCodeService.getNextCode("TEST_B"));
        assertEquals("3", generateCodeService.getNextCode("TEST_A"));
    }
}
