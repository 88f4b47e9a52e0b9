/*
 * Adds to the generic base service two lookups returning the batch rows of one instead record: all
 * of its rows, or only the rows whose material code starts with "8".
 */
package com.selbelor.liby.collection.oem.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatch;
import com.selbelor.liby.collection.oem.entity.OemOrderInsteadBatchExample;

import java.util.List;

public interface OemOrderInsteadBatchService extends BaseService<OemOrderInsteadBatch, OemOrderInsteadBatchExample, String>{

	List<OemOrderInsteadBatch> queryAllObjByInsteadId(String id);

	List<OemOrderInsteadBatch> queryBomProductByInsteadId(String id);

}
