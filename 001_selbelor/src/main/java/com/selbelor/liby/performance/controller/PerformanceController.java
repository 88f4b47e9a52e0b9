/*
 * Exposes HTTP endpoints under the performance path for generating, refreshing, editing and
 * querying performance detail records. It also moves those records through an appeal flow between
 * supplier, planner and manager. Bulk creation and refresh go to CreatePerformanceService, and
 * date-range work goes to command objects run by the CommandInvoker. For date-range creation, the
 * controller first loads enabled delivery plan items itself, matching JIT and non-JIT items on
 * different date fields. Edits and appeal actions pass request lists to PerformanceService after a
 * non-empty check. The four paged queries each build a PerformanceExample ordered by benchmark
 * time, add view-specific filters, then merge any caller-supplied QueryParamWapper conditions
 * before paging.
 */
package com.selbelor.liby.performance.controller;

import com.selbelor.base.auth.entity.Role;
import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.entity.PurDeliveryPlanItemExample;
import com.selbelor.base.utils.excel.DateConverter;
import com.selbelor.base.utils.excel.ExcelUtils;
import com.selbelor.base.utils.excel.TitleAndModelKey;
import com.selbelor.base.utils.excel.YesOrNoIntegerConverter;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.performance.command.CreatePerformanceCommand;
import com.selbelor.liby.performance.command.TimeToChooseUpdateSomeDateComand;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.service.CreatePerformanceService;
import com.selbelor.liby.performance.service.PerformanceService;
import com.selbelor.liby.performance.utils.ConfirmStatus;
import com.selbelor.liby.performance.utils.SendStatus;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = {"绩效明细表"})
@Controller
@RequestMapping("performance")
public class PerformanceController {

    // Date-and-time pattern used by updateStstus for JIT rows, so their benchmark and arrival
    // times keep the clock part.
    private static final SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Day-only pattern used by updateStstus for non-JIT rows and for the posting time of every row
    // that has one.
    private static final SimpleDateFormat formatDay=new SimpleDateFormat("yyyy-MM-dd");
    // Service behind edits, the appeal transitions and all four paged queries.
    @Resource
    protected PerformanceService performanceService;
    // Service behind the bulk create, the receipt refresh and the manual creation from date
    // strings.
    @Resource
    protected CreatePerformanceService createperformanceService;
    // Runs the command objects built in timeToChoose and timeToChooseToUpdateSomeDate.
    @Resource
    protected CommandInvoker invoker;

    @ApiOperation(httpMethod = "POST", value = "优化生成绩效明细表")
    @RequestMapping(value = {"service/create"})
    @ResponseBody
    public ResponseResult<String> create() {
        // Takes no input, so any range or selection used for generation is decided inside the
        // service.
        createperformanceService.create();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "循环获取收货信息")
    @RequestMapping(value = {"service/updatePerformance"})
    @ResponseBody
    public ResponseResult<String> updatePerformance() {
        // Delegates the whole refresh loop to the service and reports success once the call
        // returns.
        createperformanceService.updatePerformance();
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "按照时间选择创建绩效明细")
    @RequestMapping(value = {"service/timeToChoose"})
    @ResponseBody
    public ResponseResult<String> timeToChoose(@RequestBody RequestVoucherDate date) {
        // Start of a wall-clock measurement that is printed to standard output after the command
        // finishes.
        long start = System.currentTimeMillis();

        // Both bounds are required because queryPlanItem uses them as a half-open range, start
        // inclusive and end exclusive.
        Assert.isNotNull(date.getStartTime(), "开始时间不能为空");
        Assert.isNotNull(date.getEndTime(), "结束时间不能为空");
        List<PurDeliveryPlanItem> plans = queryPlanItem(date.getStartTime(), date.getEndTime());
        // With no plan items in range, the command is never built, so nothing is created and the
        // call still reports success.
        if (CollectionUtils.isEmpty(plans)){
            return ResponseResult.success();
        }
        // The command receives the combined list, with non-JIT items first and JIT items after
        // them.
        invoker.invoke(new CreatePerformanceCommand(plans));
       long end = System.currentTimeMillis();
       // Elapsed milliseconds go to standard output rather than to a logger.
       System.out.println("用了：" + (end-start));
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "按照时间选择更新绩效明细的要求交货日期，下单日期，紧急订单标识等字段")
    @RequestMapping(value = {"service/timeToChooseToUpdateSomeDate"})
    @ResponseBody
    public ResponseResult<String> timeToChooseToUpdateSomeDate(@RequestBody RequestVoucherDate date) {
        // These checks run before timing starts, so a rejected request prints no duration.
        Assert.isNotNull(date.getStartTime(), "开始时间不能为空.");
        Assert.isNotNull(date.getEndTime(), "结束时间不能为空.");

        long start = System.currentTimeMillis();
        // Unlike timeToChoose, the whole request object is handed to the command, so the date
        // filtering for this update happens inside the command.
        invoker.invoke(new TimeToChooseUpdateSomeDateComand(date));
        long end = System.currentTimeMillis();
        System.out.println("timeToChooseToUpdateSomeDate用了：" + (end-start));
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "test")
    @RequestMapping(value = {"service/test"})
    @ResponseBody
    public ResponseResult<String> test(@RequestBody RequestVoucherDate date) {
        // Echoes both bounds back as text so a caller can see how the request body's dates were
        // bound.
        return ResponseResult.success("开始时间为：" + date.getStartTime() + ",结束时间为：" + date.getEndTime());
    }

    // JIT and non-JIT items are matched on different date columns, so a single query with one date
    // condition could not select both; two queries are run and their results concatenated.
    private List<PurDeliveryPlanItem> queryPlanItem(Date startTime, Date endTime) {
        List<PurDeliveryPlanItem> notJitplans = new ArrayList<>();
        List<PurDeliveryPlanItem> jitPlans = new ArrayList<>();
        List<PurDeliveryPlanItem> plans = new ArrayList<>();

        PurDeliveryPlanItemExample planExample = new PurDeliveryPlanItemExample();
        // Non-JIT items are selected by confirmed delivery date, with the lower bound inclusive
        // and the upper bound exclusive. For example, a start at midnight of day 1 and an end at
        // midnight of day 8 cover seven whole days.
        planExample.createCriteria()
                .andIsEnableEqualTo(Constant.YES_INT)
                .andIsJitEqualTo(Constant.NO_INT)
                .andConfirmDeliveryDateGreaterThanOrEqualTo(startTime)
                .andConfirmDeliveryDateLessThan(endTime);

        notJitplans = ContextUtils.getPurDeliveryPlanItemService()
                .queryAllObjByExample(planExample);

        // Clearing removes the first query's criteria so the JIT query does not reuse the non-JIT
        // conditions.
        planExample.clear();
        // JIT items are selected by required delivery date over the same half-open range.
        planExample.createCriteria()
                .andIsEnableEqualTo(Constant.YES_INT)
                .andIsJitEqualTo(Constant.YES_INT)
                .andDeliveryDateGreaterThanOrEqualTo(startTime)
                .andDeliveryDateLessThan(endTime);

        jitPlans = ContextUtils.getPurDeliveryPlanItemService()
                .queryAllObjByExample(planExample);

        // Non-JIT results come first in the returned list, followed by JIT results.
        plans.addAll(notJitplans);
        plans.addAll(jitPlans);
        return plans;
    }

    @ApiOperation(httpMethod = "POST", value = "按日期生成绩效明细表")
    @RequestMapping(value = {"service/manualCreate"})
    @ResponseBody
    public ResponseResult<String> manualCreate(String startTime,String endTime) throws ParseException {
        createperformanceService.manualCreate(startTime,endTime);
        return ResponseResult.success();
    }
   @ApiOperation(httpMethod = "POST", value = "编辑绩效明细表")
    @RequestMapping(value = {"service/edit"})
    @ResponseBody
    public ResponseResult<String> edit(@RequestBody(required = true) List<Performance> perfor) {
        // An empty or missing list is rejected before any update is attempted.
        Assert.isNotEmpty(perfor, "未选中数据");
        performanceService.modifyObj(perfor);
        return ResponseResult.success();
    }
    @ApiOperation(httpMethod = "POST", value = "供应商发送申述")
    @RequestMapping(value = {"service/send"})
    @ResponseBody
    public ResponseResult<String> sendPur(@RequestBody(required = true) List<Performance> performanceList) {

        Assert.isNotEmpty(performanceList, "data 为空，发送失败");
        // Supplier side of the appeal flow: the records go to the service together with the
        // current login user.
        performanceService.send(performanceList, SpringSecurityUtils.getLoginUser());
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "计划员确认申述")
    @RequestMapping(value = {"service/confirmPur"})
    @ResponseBody
    public ResponseResult<String> confirmPur(@RequestBody(required = true) List<Performance> performanceList) {

        Assert.isNotEmpty(performanceList, "data 为空，发送失败");
        // Planner acceptance also passes the current login user, whereas planner refusal in
        // refusePur does not.
        performanceService.confirmPur(performanceList, SpringSecurityUtils.getLoginUser());
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "经理确认")
    @RequestMapping(value = {"service/handleConfirmPur"})
    @ResponseBody
    public ResponseResult<String> handleConfirmPur(@RequestBody(required = true) List<String> ids) {

        Assert.isNotEmpty(ids, "id 为空，发送失败");
        // Manager decisions take only record ids rather than full records, and no user is passed.
        performanceService.handleConfirmPur(ids);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "经理拒绝")
    @RequestMapping(value = {"service/handlerefusePur"})
    @ResponseBody
    public ResponseResult<String> handlerefusePur(@RequestBody(required = true) List<String> ids) {

        Assert.isNotEmpty(ids, "id 为空，发送失败");
        // Takes the same id-only input as handleConfirmPur.
        performanceService.handlerefusePur(ids);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "计划员拒绝申述")
    @RequestMapping(value = {"service/refusePur"})
    @ResponseBody
    public ResponseResult<String> refusePur(@RequestBody(required = true) List<Performance> performanceList) {

        Assert.isNotEmpty(performanceList, "data 为空，发送失败");
        // The refusal passes the records without the login user.
        performanceService.refusePur(performanceList);
        return ResponseResult.success();
    }

    @ApiOperation(httpMethod = "POST", value = "计划员-待处理 查询绩效明细")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Performance", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = {"service/findByPage"})
    @ResponseBody
    public ResponseResult<PageView<Performance>> findByPagePur(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                               @RequestBody(required = false) QueryParamWapper wapper) {


        // The lower bound of the window depends on today's day of the month.
        Date startTime = null;
        // Truncating to midnight makes now the start of today, so the upper bound below excludes
        // today's records.
        Date now = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        Date date15 = DateUtils.setDays(now, 15);
        // On day 10, for example, this test holds and the window starts on day 1 of the previous
        // month. On day 15 or later, it starts on day 1 of the current month. During the first
        // half of a month, the whole previous month therefore stays visible.
        if(now.getTime() < date15.getTime()){
            startTime = DateUtils.setDays(DateUtils.addMonths(now,-1), 1);
        } else{
            startTime = DateUtils.setDays(now, 1);
        }

        //额外包含某天的数据
        Date date = null;
        try {
            // A fixed extra day is added through a separate OR branch, independent of the sliding
            // window.
            date = new SimpleDateFormat("yyyy-MM-dd").parse("2019-01-24");
        }catch (ParseException e){
             e.printStackTrace();
        }
        PerformanceExample example = new PerformanceExample();
        // Page number and size come from query parameters and default to 0 and 10.
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("PERFORMANCE_BENCHMARK_TIME DESC");
        PerformanceExample.Criteria criteria = example.createCriteria();
        // Planner view: records that are enabled, not yet confirmed, sent at least once and placed
        // by the logged-in user. Their benchmark time must fall between startTime and today's
        // midnight.
        criteria.andIsEnableEqualTo(Constant.YES_INT)
                .andConfirmStatusEqualTo(ConfirmStatus.NO_CONFIRM.getCode())
                .andSendStatusNotEqualTo(SendStatus.NOT_SEND.getCode())
                .andPlaceOrderIdEqualTo(SpringSecurityUtils.getLoginUserId())
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                .andPerformanceBenchmarkTimeLessThan(now);
        // The OR branch repeats every filter except the window and instead matches the fixed extra
        // day exactly, so the user and status rules apply to that day as well.
        example.or().andPerformanceBenchmarkTimeEqualTo(date)
                .andIsEnableEqualTo(Constant.YES_INT)
                .andConfirmStatusEqualTo(ConfirmStatus.NO_CONFIRM.getCode())
                .andSendStatusNotEqualTo(SendStatus.NOT_SEND.getCode())
                .andPlaceOrderIdEqualTo(SpringSecurityUtils.getLoginUserId());
        if (wapper != null) {
            // Extra caller conditions are merged only when a body is sent; how they combine with
            // the two OR branches is decided by CriteriaUtils.
            CriteriaUtils.addExample(example, wapper);
        }
        // Returns one page ordered by benchmark time, newest first.
        PageView<Performance> pageData = performanceService.queryObjByPage(example);

        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "经理-待处理 查询绩效明细")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Performance", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = {"service/findByPagePrice"})
    @ResponseBody
    public ResponseResult<PageView<Performance>> findByPagePrice(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                               @RequestBody(required = false) QueryParamWapper wapper) {

        Date startTime=null;
        // Uses the same window rule as findByPagePur. Before day 15 it starts on day 1 of the
        // previous month, otherwise on day 1 of the current month, and it ends at today's
        // midnight.
        Date now = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        Date date15 = DateUtils.setDays(now, 15);
        if(now.getTime() < date15.getTime()){
            startTime = DateUtils.setDays(DateUtils.addMonths(now,-1), 1);
        } else{
            startTime = DateUtils.setDays(now, 1);
        }
        //额外包含某天的数据
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse("2019-01-24");
        }catch (ParseException e){
            e.printStackTrace();
        }
        PerformanceExample example = new PerformanceExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("PERFORMANCE_BENCHMARK_TIME DESC");
        PerformanceExample.Criteria criteria = example.createCriteria();

        List<String> roleCodes = SpringSecurityUtils.getLoginUserRoleList().stream()
                .map(Role::getRoleCode).distinct().collect(Collectors.toList());

            // Manager view: enabled records in the confirming state within the window, with no
            // filter on user or send status.
            criteria.andIsEnableEqualTo(Constant.YES_INT)
                    .andConfirmStatusEqualTo(ConfirmStatus.ING_CONFIRM.getCode())
                    .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                    .andPerformanceBenchmarkTimeLessThan(now);
            // The fixed extra day is OR-ed in with the same enabled and confirming filters.
            example.or().andPerformanceBenchmarkTimeEqualTo(date)
                    .andIsEnableEqualTo(Constant.YES_INT)
                    .andConfirmStatusEqualTo(ConfirmStatus.ING_CONFIRM.getCode());
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<Performance> pageData = performanceService.queryObjByPage(example);

        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "绩效明细查询")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Performance", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = {"service/findByPagePlan"})
    @ResponseBody
    public ResponseResult<PageView<Performance>> findByPagePlan(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                               @RequestBody(required = false) QueryParamWapper wapper) {


        PerformanceExample example = new PerformanceExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("PERFORMANCE_BENCHMARK_TIME DESC");
        PerformanceExample.Criteria criteria = example.createCriteria();
        List<String> roleCodes = SpringSecurityUtils.getLoginUserRoleList().stream()
                .map(Role::getRoleCode).distinct().collect(Collectors.toList());
        // No date window or status filter applies here, so every enabled record is eligible and
        // only the caller's conditions narrow the result.
        criteria.andIsEnableEqualTo(Constant.YES_INT);
        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<Performance> pageData = performanceService.queryObjByPage(example);

        return ResponseResult.success(pageData);
    }

    @ApiOperation(httpMethod = "POST", value = "供应商查询绩效明细表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "pageNo", required = false, value = "所在页", paramType = "query", dataType = "String", defaultValue = "0"),
            @ApiImplicitParam(name = "pageSize", required = false, value = "每页数量", paramType = "query", dataType = "String", defaultValue = "10"),
            @ApiImplicitParam(name = "wapper", required = false, value = "查询条件,属性名请参考 Performance", paramType = "body", dataType = "QueryParamWapper")
    })
    @RequestMapping(value = {"service/findByPageSup"})
    @ResponseBody
    public ResponseResult<PageView<Performance>> findByPageSup(@RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int pageSize,
                                                               @RequestBody(required = false) QueryParamWapper wapper) throws ParseException {
        // The supplier view lists only records whose performance judgment equals this fixed text.
        String utf="不合格";

        String date="2018-12-01 00:00:00";

        // The declared ParseException comes from parsing this fixed literal. The resulting instant
        // is an inclusive lower bound, and there is no upper bound.
        Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);

        PerformanceExample example = new PerformanceExample();
        example.setPageView(new PageView(pageNo, pageSize));
        example.setOrderByClause("PERFORMANCE_BENCHMARK_TIME DESC");
        PerformanceExample.Criteria criteria = example.createCriteria();
        // Records are limited to the supplier company of the current login context.
        criteria.andIsEnableEqualTo(Constant.YES_INT)
                .andSupCompanyIdEqualTo(CompanyUtils.currentCompany().getId())
                .andPerformanceJudgmentEqualTo(utf)
                .andPerformanceBenchmarkTimeGreaterThanOrEqualTo(parse);

        if (wapper != null) {
            CriteriaUtils.addExample(example, wapper);
        }
        PageView<Performance> pageData = performanceService.queryObjByPage(example);

        return ResponseResult.success(pageData);
    }

    /**
     * 将申述状态、发货状态等转换为显示文本
     * @param list
     */
    private void updateStstus(List<Performance> list){
        // Each record is changed in place. The display text goes into fields whose names do not
        // describe it, and the export columns defined below read those same fields.
        for (Performance performance : list) {
            // Send codes 0, 1 and 2 get text in purCompanyFullName, and any other code leaves that
            // field as loaded. The checks are separate ifs, but because the codes exclude each
            // other at most one of them applies.
            if (performance.getSendStatus() == 0) {
                performance.setPurCompanyFullName("未发送");
            }
            if (performance.getSendStatus() == 1) {
                performance.setPurCompanyFullName("已发送");
            }
            if (performance.getSendStatus() == 2) {
                performance.setPurCompanyFullName("重新发送");
            }
            // Confirm codes 0 to 3 get text in supCompanyFullName, and other codes leave that
            // field unchanged.
            if (performance.getConfirmStatus() == 0){
                performance.setSupCompanyFullName("未确认");
            }
            if (performance.getConfirmStatus() == 1){
                performance.setSupCompanyFullName("已确认");
            }
            if (performance.getConfirmStatus() == 2){
                performance.setSupCompanyFullName("已拒绝");
            }
            if (performance.getConfirmStatus() == 3){
                performance.setSupCompanyFullName("确认中");
            }

            // Unlike the numeric statuses, an unrecognised or null delivery code is overwritten
            // with an empty string.
            if ("N".equals(performance.getDelivryStatus())){
                performance.setDelivryStatus("未发货");
            }else if ("P".equals(performance.getDelivryStatus())){
                performance.setDelivryStatus("部分发货");
            }else if ("Y".equals(performance.getDelivryStatus())){
                performance.setDelivryStatus("全部发货");
            }else if ("S".equals(performance.getDelivryStatus())){
                performance.setDelivryStatus("已关闭");
            }else if("F".equals(performance.getDelivryStatus())){
                performance.setDelivryStatus("关闭失败");
            }else {
                performance.setDelivryStatus("");
            }
            // JIT mark "1" formats the benchmark time into voucherNo with date and time. When
            // present, the arrival scan time is formatted the same way into projectId. The
            // benchmark time is expected to be non-null here.
            if ("1".equals(performance.getJitMark())){
                performance.setJitMark("是");
                performance.setVoucherNo(format.format(performance.getPerformanceBenchmarkTime()));
                if (null != performance.getArrivalScanTime()){
                    performance.setProjectId(format.format(performance.getArrivalScanTime()));
                }
            }
            // Mark "0" does the same with the day-only pattern. Any other mark leaves jitMark,
            // voucherNo and projectId untouched.
            if ("0".equals(performance.getJitMark())){
                performance.setJitMark("否");
                performance.setVoucherNo(formatDay.format(performance.getPerformanceBenchmarkTime()));
                if (null != performance.getArrivalScanTime()){
                    performance.setProjectId(formatDay.format(performance.getArrivalScanTime()));
                }
            }
            // The posting time becomes a day string in voucherProject for every record that has
            // one, whatever its mark.
            if (null != performance.getPostingTime()){
                performance.setVoucherProject(formatDay.format(performance.getPostingTime()));
            }
        }
    }


    /**
     * 绩效明细导出表头
     */
    private List<TitleAndModelKey> createExcelHeaderColumnDown() {
        // Each entry pairs a column title with the model property that the column reads or fills.
        List<TitleAndModelKey> titleAndModelKeys = new ArrayList<TitleAndModelKey>();
        // One converter of each kind is shared by all columns that need it.
        YesOrNoIntegerConverter stringConverter = new YesOrNoIntegerConverter();
        DateConverter dateConverter = new DateConverter();
        // Both date columns use this day-only pattern in both directions, from object to string
        // and from string to object.
        dateConverter.setDateFormat("yyyy-MM-dd");
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("送货通知单行编码", "deliveryPurItemId"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("送货单号", "deliveryOrderNo"));

        TitleAndModelKey deliveryDate = ExcelUtils.createTitleAndModelKey("要求交货日期", "deliveryDate");
        deliveryDate.setToObjConverter(dateConverter);
        deliveryDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(deliveryDate);

        TitleAndModelKey orderDate = ExcelUtils.createTitleAndModelKey("下单日期", "orderDate");
        orderDate.setToObjConverter(dateConverter);
        orderDate.setToStrConverter(dateConverter);
        titleAndModelKeys.add(orderDate);

        // The urgent-order flag uses the yes/no integer converter in both directions instead of
        // the raw stored value.
        TitleAndModelKey orderSigns = ExcelUtils.createTitleAndModelKey("紧急订单标识", "orderSigns");
        orderSigns.setToObjConverter(stringConverter);
        orderSigns.setToStrConverter(stringConverter);
        titleAndModelKeys.add(orderSigns);

        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间判定单位", "timeUnit"));
        // The send, confirm and delivery status columns, and the benchmark, scan and receipt date
        // columns, point at fields that updateStstus fills with display text. Rows must pass
        // through updateStstus first for these columns to hold readable values.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发送状态", "purCompanyFullName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("确认状态", "SupCompanyFullName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("发货状态", "delivryStatus"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("绩效基准日期", "voucherNo"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("到场扫描时间", "projectId"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货日期", "voucherProject"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("时间判定", "timeJudgment"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("提前/延迟天数", "advancedOrDelayedDays"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("需求数量", "demandQuantity"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("收货数量", "receiptQuantity"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("绩效判定", "performanceJudgment"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("数量判定", "quantityJudgment"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购订单", "purchaseOrder"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("下单负责人", "placeOrderName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料编码", "mateerialCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("物料描述", "mateerialDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("JIT标识", "jitMark"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商编码", "supCompanySapCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("供应商名称", "supCompanyName"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("工厂", "factoryCode"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("基本单位", "basicUnit"));
        // The appeal description and purchaser remark close the column list.
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("申述说明", "allegeDesc"));
        titleAndModelKeys.add(ExcelUtils.createTitleAndModelKey("采购方备注", "purRemark"));
        return titleAndModelKeys;
    }
}
