/*
 * Serves HTTP endpoints that create, edit, delete and page MasterOrderHis records through
 * MasterOrderHisService, returning a ResponseResult each time. Bodies for create and edit go to
 * the service as received. Delete and paging build a MasterOrderHisExample: the first restricts
 * ids with an IN condition, the second carries paging and any conditions from a QueryParamWapper.
 * The controller keeps no state besides the service, so endpoints are independent.
 */
package com.selbelor.liby.masterOrder.web.controller;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.masterOrder.entity.MasterOrderHis;
import com.selbelor.liby.masterOrder.entity.MasterOrderHisExample;
import com.selbelor.liby.masterOrder.service.MasterOrderHisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * All routes sit under masterOrderHis; since no HTTP method is fixed in the mappings, Spring maps
 * any method to them.
 */
@Api(tags = {"总控订单头历史"})
@Controller
@RequestMapping("masterOrderHis")
public class MasterOrderHisController {

    @Resource
    protected MasterOrderHisService masterOrderHisService;

    @ApiOperation(httpMethod = "POST", value = "创建总控订单头历史")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody MasterOrderHis masterOrderHis) {
        masterOrderHisService.addObj(masterOrderHis);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "编辑总控订单头历史")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody MasterOrderHis masterOrderHis) {
        // Runs ahead of modifyObj so that a body with a blank id is stopped here with the message
        // given.
        Assert.isNotBlank(masterOrderHis.getId(), "id 为空，保存失败");
        masterOrderHisService.modifyObj(masterOrderHis);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "删除总控订单头历史")
    @RequestMapping("service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
        // A non-empty list is required; each id becomes a value of one IN condition, and every
        // matching history row is deleted in a single deleteByExample call.
        Assert.isNotEmpty(ids, "删除失败,id不能为空");
        MasterOrderHisExample example = new MasterOrderHisExample();
        example.createCriteria().andIdIn(ids);
        masterOrderHisService.deleteByExample(example);
        return ResponseResult.success();
    }
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 MasterOrderHis", paramType = "body", dataType = "QueryParamWapper")}
    )
    @ApiOperation(httpMethod = "POST", value = "查询总控订单头历史")
    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<MasterOrderHis>> findByPage(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize, @RequestBody(required = false) QueryParamWapper wapper) {
        MasterOrderHisExample example = new MasterOrderHisExample();
        // Defaults give pageNo 0 and pageSize 10 when the query string omits them.
        example.setPageView(new PageView(pageNo, pageSize));
        // Sets up the empty first criteria group; wrapper conditions are merged afterwards, and
        // with no wrapper all history rows are paged.
        example.createCriteria();
        if(wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<MasterOrderHis> pageData = masterOrderHisService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }
}
