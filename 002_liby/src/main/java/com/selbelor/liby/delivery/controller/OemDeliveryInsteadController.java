/*
 * Exposes HTTP endpoints under oemDeliveryInstead to batch create, edit, delete, page through,
 * confirm, create-and-confirm and write off OemDeliveryInstead records. Create, edit,
 * create-and-confirm and write-off wrap the request body in a command, attach the logged-in user
 * and hand it to the shared OrderCommandInvoker. Confirm does the same but attaches no user.
 * Delete and paged query build an OemDeliveryInsteadExample and call OemDeliveryInsteadService
 * directly, and both restrict rows to the current company's delivery company id. The two confirm
 * endpoints turn the Integer count returned by the invoker into a success, partial-success or
 * failure message.
 */
package com.selbelor.liby.delivery.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.ResponseCode;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.delivery.command.deliveryInstead.BatchCreateDeliveryInsteadCmd;
import com.selbelor.liby.delivery.command.deliveryInstead.CollectedCommand;
import com.selbelor.liby.delivery.command.deliveryInstead.CreateAndCollectedDeliveryInsteadCmd;
import com.selbelor.liby.delivery.command.deliveryInstead.ModifyDeliveryInsteadCmd;
import com.selbelor.liby.delivery.command.deliveryInstead.WriteOffCommand;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.delivery.service.OemDeliveryInsteadService;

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

@Api(tags = {"OEM代发货表"})
@Controller
@RequestMapping("oemDeliveryInstead")
public class OemDeliveryInsteadController {

    // Used only for the direct delete and paged query. All other writes go through the invoker.
    @Resource
    protected OemDeliveryInsteadService oemDeliveryInsteadService;
    // Dispatches command objects. Its generic return lets the confirm endpoints read an Integer
    // count.
    @Resource
    protected OrderCommandInvoker invoker;
    /**
     * 创建OemDeliveryInstead
     */
    @ApiOperation(httpMethod = "POST",value = "创建OEM代发货表")
    @RequestMapping(value = "service/create")
    public @ResponseBody ResponseResult<String> create(@RequestBody List<OemDeliveryInstead> oemDeliveryInsteads) {
        // The whole list becomes one command. Unlike delete and confirm, no emptiness check is
        // made here.
        BatchCreateDeliveryInsteadCmd command = new BatchCreateDeliveryInsteadCmd(oemDeliveryInsteads);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 编辑OemDeliveryInstead
     */
    @ApiOperation(httpMethod = "POST",value = "编辑OEM代发货表")
    @RequestMapping(value = "service/edit")
    public @ResponseBody ResponseResult<String> edit(@RequestBody OemDeliveryInstead oemDeliveryInstead) {
        // The id must be present before the modify command is built. The message is the one
        // reported when it is blank.
        Assert.isNotBlank(oemDeliveryInstead.getId(),"id 为空，保存失败");
        ModifyDeliveryInsteadCmd command = new ModifyDeliveryInsteadCmd(oemDeliveryInstead);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    /**
     * 通过主键ids删除OemDeliveryInstead
     */
    @ApiOperation(httpMethod = "POST",value = "删除OEM代发货表")
    @RequestMapping(value = "service/deleteByIds")
    public @ResponseBody ResponseResult<String> deleteByIds(@RequestBody(required = true) List<String> ids) {
        // An empty or missing id list is rejected before any query is built.
        Assert.isNotEmpty(ids,"删除失败,id不能为空");
        OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
        Company company = CompanyUtils.currentCompany();
        // Both conditions sit in one criteria, so a row is deleted only if its id is listed and it
        // belongs to the current delivery company. Ids from other companies match nothing.
        example.createCriteria().andIdIn(ids).andDeliveryCompanyIdEqualTo(company.getId());
        oemDeliveryInsteadService.deleteByExample(example);
        return ResponseResult.success();
    }

    /**
     * 分页查询OemDeliveryInstead
     */
    @ApiOperation(httpMethod = "POST",value = "查询OEM代发货表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemDeliveryInstead", paramType = "body", dataType = "QueryParamWapper") })
    @RequestMapping(value = "service/findByPage")
    public @ResponseBody ResponseResult<PageView<OemDeliveryInstead>> findByPage(
            @RequestParam(defaultValue = "0") int pageNo,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestBody(required = false) QueryParamWapper wapper) {
        OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
        // Defaults give page 0 with 10 rows when the caller omits the parameters.
        example.setPageView(new PageView(pageNo,pageSize));
        OemDeliveryInsteadExample.Criteria criteria = example.createCriteria();
        Company company = CompanyUtils.currentCompany();
        // The company filter is set before the caller's conditions are merged in, so every page is
        // scoped to the current delivery company.
        criteria.andDeliveryCompanyIdEqualTo(company.getId());
        if (wapper != null) {
            CriteriaUtils.addExample(example,wapper);
        }
        PageView<OemDeliveryInstead> pageData = oemDeliveryInsteadService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    /**
     * 批量确认
     */
    @ApiOperation(httpMethod = "POST",value = "批量确认")
    @RequestMapping(value = "service/collectedInsteads")
    public @ResponseBody ResponseResult<String> collectedInsteads(@RequestBody List<OemDeliveryInstead> oemDeliveryInsteads) {
        Assert.isNotEmpty(oemDeliveryInsteads,"确认失败,确认数据不能为空");
        CollectedCommand command = new CollectedCommand(oemDeliveryInsteads);
        // The invoker's result is read as the number of confirmed records. Null is treated as a
        // total failure below.
        Integer results = invoker.invoke(command);
        // Prepared failure result with the Fail code. It is returned on a null count, or when a
        // single record is not confirmed.
        ResponseResult supplyException = new ResponseResult(ResponseCode.Fail.getCode(),"确认失败",null);
        if (results == null) {
            return supplyException;
        }
        // With several records, a count below the list size yields a partial-success message. For
        // example, 5 sent and 3 confirmed gives 成功：3条，失败：2. A count equal to or above the size
        // falls through to full success.
        if(oemDeliveryInsteads.size() > 1){
            if (results < oemDeliveryInsteads.size()) {
                return ResponseResult.success("部分确认成功，成功："+ results +"条，失败：" + (oemDeliveryInsteads.size() - results));
            }
        }else {
            // A one-record request succeeds only when exactly 1 is confirmed.
            if(results != 1){
                return supplyException;
            }
        }
        return ResponseResult.success("确认成功");
    }

    /**
     *	创建且确认
     */
    @ApiOperation(httpMethod = "POST",value = "创建且确认代发货")
    @RequestMapping(value = "service/createAndCollected")
    public @ResponseBody ResponseResult<String> createAndSend(@RequestBody List<OemDeliveryInstead> oemDeliveryInsteads) {
        // No emptiness check is made. An empty list takes the single-record branch and succeeds
        // only if the count is exactly 1.
        CreateAndCollectedDeliveryInsteadCmd command = new CreateAndCollectedDeliveryInsteadCmd(oemDeliveryInsteads);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        Integer results = invoker.invoke(command);
        // Failure message states that saving succeeded but confirmation failed, matching the
        // command's create-then-confirm order.
        ResponseResult supplyException = new ResponseResult(ResponseCode.Fail.getCode(),"保存成功，确认失败",null);
        if (results == null) {
            return supplyException;
        }
        if(oemDeliveryInsteads.size() > 1){
            if (results < oemDeliveryInsteads.size()) {
                return ResponseResult.success("保存成功，部分确认成功，成功："+ results +"条，失败：" + (oemDeliveryInsteads.size() - results));
            }
        }else {
            if(results != 1){
                return supplyException;
            }
        }
        return ResponseResult.success("保存且确认成功");
    }


    /**
     *	批量冲销
     */
    @ApiOperation(httpMethod = "POST",value = "批量冲销")
    @RequestMapping(value = "service/WriteOff")
    public @ResponseBody ResponseResult<String> WriteOff(@RequestBody(required = true) List<OemDeliveryInstead> oemDeliveryInsteads) {
        // The invoker's result is ignored. Success is returned whenever invoke returns normally.
        Assert.isNotEmpty(oemDeliveryInsteads,"冲销失败,id不能为空");
        WriteOffCommand command = new WriteOffCommand(oemDeliveryInsteads);
        command.setSupUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

}
