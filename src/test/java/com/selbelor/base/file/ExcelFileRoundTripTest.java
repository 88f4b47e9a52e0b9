package com.selbelor.base.file;

import com.selbelor.testsupport.AppTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.mould.master.utils.ExcelFileData;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.excel.YesOrNoIntegerConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.write.WritableWorkbook;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * An .xls export stored as a FileData, downloaded by id and imported again; import rules.
 */
@AppTest
@Transactional
class ExcelFileRoundTripTest {

    @Autowired
    MockMvc mvc;

    static List<TitleAndModelKey> columns(String prefix) {
        TitleAndModelKey isEnable = ExcelUtils.createTitleAndModelKey("是否启用", prefix + "isEnable");
        isEnable.setToStrConverter(new YesOrNoIntegerConverter());
        isEnable.setToObjConverter(new YesOrNoIntegerConverter());
        TitleAndModelKey createTime = ExcelUtils.createTitleAndModelKey("创建日期", prefix + "createTime");
        DateConverter dateConverter = new DateConverter();
        createTime.setToStrConverter(dateConverter);
        createTime.setToObjConverter(dateConverter);
        return Arrays.asList(ExcelUtils.createTitleAndModelKey("账号 *", prefix + "loginName", true),
                ExcelUtils.createTitleAndModelKey("工号", prefix + "workNum"), isEnable, createTime);
    }

    @Test
    void exportDownloadAndImport() throws Exception {
        User user = new User();
        user.setLoginName("zhangsan");
        user.setIsEnable(1);
        user.setCreateTime(new DateConverter().convert("2024-03-05", null, null));
        Map<String, Object> row = new HashMap<>();
        row.put("user", user);
        FileData fileData = ExcelFileData.createExcelFileOutputStream(columns("user."), Collections.singletonList(row),
                "用户", "用户", 0);

        byte[] xls = mvc.perform(get("/file/front/download/" + fileData.getId())).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        List<User> users = ExcelUtils.importExcelDataToMap(new ByteArrayInputStream(xls), 0, 1, 0, columns(""), User.class);

        assertEquals(1, users.size());
        assertEquals("zhangsan", users.get(0).getLoginName());
        assertNull(users.get(0).getWorkNum());
        assertEquals(Integer.valueOf(1), users.get(0).getIsEnable());
        assertEquals(user.getCreateTime(), users.get(0).getCreateTime());

        mvc.perform(get("/file/front/download/nosuchfile")).andExpect(jsonPath("$.msg").value("文件不存在"));
    }

    @Test
    void importRejectsEmptyRequiredAndUncheckedCells() throws Exception {
        User noLogin = new User();
        noLogin.setWorkNum("W1");
        CommonException e = assertThrows(CommonException.class, () -> ExcelUtils.importExcelDataToMap(
                xls(Collections.singletonList(noLogin)), 0, 1, 0, columns(""), User.class));
        assertEquals("第2行[账号 *]不能为空", e.getMessage());

        User user = new User();
        user.setLoginName("lisi");
        user.setWorkNum("W-1");
        List<TitleAndModelKey> checked = columns("");
        checked.get(1).setContentChecker(text -> text.matches("\\d+"));
        e = assertThrows(CommonException.class, () -> ExcelUtils.importExcelDataToMap(
                xls(Collections.singletonList(user)), 0, 1, 0, checked, User.class));
        assertEquals("第2行[工号]格式不正确", e.getMessage());
    }

    static ByteArrayInputStream xls(List<?> rows) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        WritableWorkbook workbook = ExcelUtils.exportDataToExcel(os, columns(""), rows, "用户", null, 0);
        workbook.write();
        workbook.close();
        return new ByteArrayInputStream(os.toByteArray());
    }
}
