/*
 * Drives material document import through the program's endpoints and reads the results back with
 * JdbcTemplate. The calls cover JSON posts under /materialFileImport/front, a multipart upload, a
 * folder import from the configured import path, and SOAP envelopes sent to the started server.
 * Before each test, rows() inserts the materials, the order line, the company and the user link
 * that the notices are expected to follow. All of them carry the random prefix k, so codes differ
 * between runs. The json, document, messages and soap helpers hold the request and lookup shapes
 * that the tests share.
 */
package com.selbelor.liby.material;

import com.selbelor.testsupport.AppTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;


import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.util.FileSystemUtils;

/**
 * Material documents from PLM over REST (/materialFileImport/front/*) and SOAP (/sap/materialFileImportService)
 * on a started server; the rows carry unique codes and stay.
 */
@AppTest
class MaterialFileImportTest {

    /**
     * Assigned as purchaser of category k+CAT. It is expected on the stored document row and as
     * the receiver of the notice for M2, which is on no order line.
     */
    static final String PURCHASER = "20180101000000-00000000000000001";

    /**
     * Linked by rows() to company k+SUP, the supplier on M1's order line, so notices for M1's
     * documents are expected to reach this user.
     */
    static final String SUPPLIER_USER = "20180705030515-30df16cdc1154995b";

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    TestRestTemplate rest;

    /**
     * Eight hex characters from a random UUID, drawn when the instance is created and put before
     * every code the tests write, so lookups stay within one run's rows.
     */
    String k = UUID.randomUUID().toString().substring(0, 8);

    @BeforeEach
    void rows() {
        // M1 is on an order line of supplier SUP; M2 is on none; both are of category CAT
        jdbc.update("INSERT INTO material (material_code, description, material_category) VALUES (?, '洗衣粉', ?), (?, '洗洁精', ?)",
                k + "M1", k + "CAT", k + "M2", k + "CAT");
        // This order line, the company with the same SAP code and the user link after it form the
        // chain along which M1's notices are expected to reach SUPPLIER_USER.
        jdbc.update("INSERT INTO purchase_order_item (material_code, sup_company_sap_code) VALUES (?, ?)", k + "M1", k + "SUP");
        jdbc.update("INSERT INTO base_company (id, company_sap_code, company_name) VALUES (?, ?, '供应商')", k + "c", k + "SUP");
        jdbc.update("INSERT INTO base_company_user_ref (company_id, user_id) VALUES (?, ?)", k + "c", SUPPLIER_USER);
    }

    ResultActions json(String path, String body) throws Exception {
        return mvc.perform(post("/materialFileImport/front/" + path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * queryForMap throws unless exactly one row matches, so each lookup also asserts a single
     * enabled document row tied to a material for that code.
     */
    Map<String, Object> document(String fileCode) {
        return jdbc.queryForMap("SELECT * FROM material_file WHERE file_code = ? AND material_code IS NOT NULL AND is_enable = 1", fileCode);
    }

    /**
     * Matches text anywhere in data. The text goes into LIKE unescaped, so a % or _ in it would
     * act as a wildcard.
     */
    int messages(String receiver, String text) {
        return jdbc.queryForObject("SELECT count(*) FROM base_site_message WHERE receiver_id = ? AND data LIKE ?", Integer.class,
                receiver, "%" + text + "%");
    }

    @Test
    void documentsLinkedAndNotified() throws Exception {
        json("importMaterialCategory", "[{\"category\":\"" + k + "CAT\",\"purchaserId\":\"" + PURCHASER + "\"}]")
                .andExpect(jsonPath("$.code").value("200"));

        // the file comes before the documents that name it
        mvc.perform(multipart("/resources/front/importMaterialFile")
                .file(new MockMultipartFile("file", "a.pdf", "application/pdf", "drawing".getBytes()))
                .param("fileCode", k + "D1").param("fileType", "DWG").param("fileName", "%E8%AE%BE%E8%AE%A1%E5%9B%BE")
                .param("fileSuffix", "PDF")).andExpect(jsonPath("$.code").value("200"));

        // D1 carries a nested sub-file D2, which is expected as its own row whose parent_id is
        // D1's id. D2 is the document that the supplier notice names.
        json("importMaterialFileRef", "{\"materialCode\":\"" + k + "M1\",\"materialFileList\":[{\"fileCode\":\"" + k
                + "D1\",\"fileName\":\"设计图\",\"subFiles\":[{\"fileCode\":\"" + k + "D2\",\"fileName\":\"附图\"}]}]}")
                .andExpect(jsonPath("$.code").value("200"));
        // M2 is on no order line, so its notice is expected to go to the category purchaser
        // instead.
        json("importMaterialFileRef", "{\"materialCode\":\"" + k + "M2\",\"materialFileList\":[{\"fileCode\":\"" + k
                + "D3\",\"fileName\":\"包装图\"}]}").andExpect(jsonPath("$.code").value("200"));
        json("importMaterialFileRef", "{\"materialCode\":\"" + k + "M2\",\"materialFileList\":[]}")
                .andExpect(jsonPath("$.msg").value("文档列表不能为空"));

        Map<String, Object> d1 = document(k + "D1");
        // Follows file_id to base_file_data and reads the stored file from disk, expecting the
        // bytes uploaded for D1.
        String path = jdbc.queryForObject("SELECT file_path FROM base_file_data WHERE id = ?", String.class, d1.get("file_id"));
        assertEquals("drawing", new String(Files.readAllBytes(Path.of(path))));
        assertEquals(PURCHASER, d1.get("category_purchaser_id"));
        assertEquals("洗衣粉", d1.get("description"));
        assertEquals(d1.get("id"), document(k + "D2").get("parent_id"));
        assertEquals(1, messages(SUPPLIER_USER, "物料" + k + "M1-文档[" + k + "D2-附图]"));
        assertEquals(1, messages(PURCHASER, "物料" + k + "M2-文档[" + k + "D3-包装图]"));
    }

    @Test
    void filesFromServerFolder(@Value("${file.import.path}") Path importPath) throws Exception {
        // The reference for L1 is made first, without a file name and with its reply unchecked.
        // The file written next is named after that code.
        json("importMaterialFileRef", "{\"materialCode\":\"" + k + "M2\",\"materialFileList\":[{\"fileCode\":\"" + k + "L1\"}]}");
        Files.createDirectories(importPath.resolve(k));
        // Written with an upper-case suffix; the stored suffix is expected back in lower case.
        Files.write(importPath.resolve(k).resolve(k + "L1.PDF"), "local".getBytes());
        // the path is a folder inside the import folder
        mvc.perform(post("/materialFileImport/front/importMaterialFileFromLocalFile").param("filePath", k))
                .andExpect(jsonPath("$.code").value("200"));
        assertEquals("pdf", jdbc.queryForObject("SELECT file_suffix FROM base_file_data WHERE id = ?", String.class,
                document(k + "L1").get("file_id")));
        // Runs only when the assertions pass, so a failure leaves the folder in the import path.
        FileSystemUtils.deleteRecursively(importPath.resolve(k));
    }

    /**
     * Wraps arg, which callers pass as raw XML elements, in arg0 under the named operation of a
     * SOAP 1.1 envelope. It posts the envelope as UTF-8 text/xml and returns the body for string
     * checks, without looking at the HTTP status.
     */
    String soap(String operation, String arg) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_XML);
        String body = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:m=\"http://service.material.liby.selbelor.com/\">"
                + "<s:Body><m:" + operation + "><arg0>" + arg + "</arg0></m:" + operation + "></s:Body></s:Envelope>";
        return rest.postForEntity("/sap/materialFileImportService", new HttpEntity<>(body.getBytes(StandardCharsets.UTF_8), headers),
                String.class).getBody();
    }

    @Test
    void soapOperations() throws Exception {
        assertTrue(soap("importMaterialFileRef", "<materialCode>" + k + "M1</materialCode><materialFileList><fileCode>" + k
                + "S1</fileCode><fileName>说明书</fileName></materialFileList>").contains("<code>200</code>"));
        String file = "<fileCode>" + k + "S1</fileCode><fileType>DOC</fileType><fileName>说明书.pdf</fileName><fileSuffix>PDF</fileSuffix>";
        String data = "<fileData>" + Base64.getEncoder().encodeToString("manual".getBytes()) + "</fileData>";
        // The same file without fileVersion is refused, and only the copy with fileVersion A is
        // accepted.
        assertTrue(soap("importMaterialFile", file + data).contains("文件版本号不能为空"));
        assertTrue(soap("importMaterialFile", file + "<fileVersion>A</fileVersion>" + data).contains("<code>200</code>"));

        String path = jdbc.queryForObject("SELECT file_path FROM base_file_data WHERE id = ?", String.class, document(k + "S1").get("file_id"));
        assertEquals("manual", new String(Files.readAllBytes(Path.of(path))));
        assertEquals(1, messages(SUPPLIER_USER, k + "S1-说明书"));
    }
}
