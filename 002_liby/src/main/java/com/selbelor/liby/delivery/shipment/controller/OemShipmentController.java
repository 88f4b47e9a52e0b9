/*
 * Exposes HTTP endpoints under oemShipment for shipment points. Create, edit and import wrap the
 * request in a command, give it the logged-in user from SpringSecurityUtils, and run it through
 * the injected OrderCommandInvoker. Delete, paging and both exports build an OemShipmentExample
 * and call the service directly. All reads are limited to records whose enable flag is YES_INT,
 * and deletion only clears that flag, so deleted rows drop out of every query here. The export
 * endpoints hand the servlet response to ExportOemShipmentCommand and return null.
 */
package com.selbelor.liby.delivery.shipment.controller;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.liby.delivery.shipment.command.CreateOemShipmentCommand;
import com.selbelor.liby.delivery.shipment.command.ExportOemShipmentCommand;
import com.selbelor.liby.delivery.shipment.command.ImportOemShipmentCommand;
import com.selbelor.liby.delivery.shipment.command.ModifyOemShipmentCommand;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.delivery.shipment.entity.OemShipmentExample;
import com.selbelor.liby.delivery.shipment.service.OemShipmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.time.DateFormatUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(tags = "转运点")
@Controller
@RequestMapping("oemShipment")
public class OemShipmentController {

    @Resource
    protected OemShipmentService oemShipmentService;

    @Resource
    protected OrderCommandInvoker invoker;

    @ApiOperation(httpMethod = "POST", value = "创建转运点")
    @RequestMapping("service/create")
    @ResponseBody
    public ResponseResult<String> create(@RequestBody OemShipment oemShipment) {
        // The command fills its audit fields on this same object, and the id is read from it
        // afterwards, so the returned id is the value oemShipment holds once the command has run.
        CreateOemShipmentCommand command = new CreateOemShipmentCommand(oemShipment);
        // setPurUser must come before invoke, because the command reads getPurUser() to fill the
        // create and update user fields.
        command.setPurUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success(oemShipment.getId());
    }

    @ApiOperation(httpMethod = "POST", value = "编辑转运点")
    @RequestMapping("service/edit")
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody OemShipment oemShipment) {
        // Edit requires an id, and a blank one is rejected before any command is built.
        Assert.isNotBlank(oemShipment.getId(), "id 为空，保存失败");
        ModifyOemShipmentCommand command = new ModifyOemShipmentCommand(oemShipment);
        command.setPurUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "删除转运点")
    @RequestMapping("service/deleteByIds")
    @ResponseBody
    public ResponseResult<String> deleteByIds (@RequestBody(required = true) List<String> ids) {
        Assert.isNotEmpty(ids, "删除失败,id不能为空");
        // Soft delete: the template shipment carries only the disabled flag and the example
        // matches the given ids, so the listed records are marked disabled rather than removed.
        OemShipmentExample example = new OemShipmentExample();
        OemShipment shipment = new OemShipment();
        shipment.setIsEnable(Constant.NO_INT);

        example.createCriteria().andIdIn(ids);
        oemShipmentService.modifyObjByExample(shipment, example);

        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "查询转运点")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemShipment", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping("service/findByPage")
    @ResponseBody
    public ResponseResult<PageView<OemShipment>> findByPage(@RequestParam(defaultValue = "0") int pageNo,
                                                      @RequestParam(defaultValue = "10") int pageSize,
                                                      @RequestBody(required = false) QueryParamWapper wapper) {
        // The enabled-only criterion is added first, then CriteriaUtils adds the optional wapper
        // conditions to the same example. Without a body, all enabled records are paged.
        OemShipmentExample example = new OemShipmentExample();
        example.setPageView(new PageView(pageNo, pageSize));
        OemShipmentExample.Criteria criteria = example.createCriteria();
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        // queryObjByPage receives the PageView set on the example, so the page bounds travel with
        // the query conditions.
        PageView<OemShipment> pageData = oemShipmentService.queryObjByPage(example);
        return ResponseResult.success(pageData);
    }

    @ApiOperation(value = "导出全部数据Excel", httpMethod = "GET")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 OemShipment", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = "service/exportAll", method = RequestMethod.GET)
    @ResponseBody
    public ResponseResult<String> exportAll(@RequestBody(required = false) QueryParamWapper wapper, HttpServletResponse response) {
        String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
        String fileName = MessageFormat.format("装运点-{0}.xls", dateStr);
        OemShipmentExample example = new OemShipmentExample();
        // Newest records come first because of the CREATE_TIME DESC ordering. All enabled matches
        // are loaded at once with no paging, so the export size grows with the table.
        example.setOrderByClause("CREATE_TIME DESC");
        OemShipmentExample.Criteria criteria = example.createCriteria();
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        if(wapper != null){
            CriteriaUtils.addExample(example, wapper);
        }

        List<OemShipment> list = oemShipmentService.queryAllObjByExample(example);
        ExportOemShipmentCommand command = new ExportOemShipmentCommand(fileName, list, response);

        invoker.invoke(command);

        return null;
    }

    @ApiOperation(value = "导出勾选数据Excel", httpMethod = "GET")
    @RequestMapping(value = "service/exportByIds", method = RequestMethod.GET)
    @ResponseBody
    public ResponseResult<String> exportByIds(@RequestParam(required = true) List<String> ids, HttpServletResponse response) {
        String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
        String fileName = MessageFormat.format("装运点-{0}.xls", dateStr);
        OemShipmentExample example = new OemShipmentExample();
        example.setOrderByClause("CREATE_TIME DESC");
        OemShipmentExample.Criteria criteria = example.createCriteria();
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        // The ids narrow the enabled records to the chosen ones, so a selected id that is already
        // disabled is left out of the file.
        criteria.andIdIn(ids);

        List<OemShipment> list = oemShipmentService.queryAllObjByExample(example);
        ExportOemShipmentCommand command = new ExportOemShipmentCommand(fileName, list, response);

        invoker.invoke(command);

        return null;
    }


    @ApiOperation(value = "导入模板下载", httpMethod = "GET")
    @RequestMapping(value = "service/importMould", method = RequestMethod.GET)
    @ResponseBody
    public ResponseResult<String> importMould(HttpServletResponse response) {
        String fileName = "装运点导入模板.xls";
        // The same export command is reused with null in place of the row list, under a fixed
        // template file name.
        ExportOemShipmentCommand command = new ExportOemShipmentCommand(fileName, null, response);

        invoker.invoke(command);

        return null;
    }

    @ApiOperation(httpMethod = "POST", value = "通过excel导入配额信息")
    @ResponseBody
    @RequestMapping("service/importByExcel")
    public ResponseResult<String> importByExcel(MultipartHttpServletRequest request) {
        // Every uploaded part goes to the command, which picks the file itself. Import errors
        // surface as the CommonException thrown inside the command.
        Map<String, MultipartFile> fileMap = request.getFileMap();
        ImportOemShipmentCommand command = new ImportOemShipmentCommand(fileMap);
        command.setPurUser(SpringSecurityUtils.getLoginUser());
        invoker.invoke(command);
        return ResponseResult.success();
    }
}
