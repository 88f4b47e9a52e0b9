/*
 * Holds one company's master data as a mutable JavaBean that only stores values. Every field is
 * private, starts as null through the implicit no-argument constructor, and is read and written
 * only through its matching get and set pair. Values pass through unchanged: no setter trims,
 * checks or normalizes input, and each getter returns exactly what was last stored. The Swagger
 * ApiModelProperty annotation on each field feeds generated API documentation and adds no runtime
 * check. Two fields are Integer and one is Date; every other field is a String, even where its
 * description lists numeric codes.
 */
package com.selbelor.liby.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * The class is not final and declares no constructor, so the compiler supplies a public
 * no-argument one. Callers build an empty instance and fill it one setter at a time, and a
 * subclass inherits every accessor. No equals, hashCode or toString is declared, so instances
 * compare by identity and print without their field values.
 */
public class BaseCompany {
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private String ID;

    /**
     * 上级主键
     */
    @ApiModelProperty(value = "上级主键")
    private String PARENTID;

    /**
     * 所在项目id
     */
    @ApiModelProperty(value = "所在项目id")
    private String PROJECTID;

    /**
     * 行业大类
     */
    @ApiModelProperty(value = "行业大类")
    private String INDUSTRY;

    /**
     * 行业小类
     */
    @ApiModelProperty(value = "行业小类")
    private String SUBINDUSTRY;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码")
    private String COMPANYCODE;

    /**
     * 在sap上的编码
     */
    @ApiModelProperty(value = "在sap上的编码")
    private String COMPANYSAPCODE;

    /**
     * 公司简称
     */
    @ApiModelProperty(value = "公司简称")
    private String COMPANYNAME;

    /**
     * 企业全称
     */
    @ApiModelProperty(value = "企业全称")
    private String COMPANYFULLNAME;

    /**
     * 企业性质
     */
    @ApiModelProperty(value = "企业性质")
    private String COMPANYTYPE;

    /**
     * 业务范围
     */
    @ApiModelProperty(value = "业务范围")
    private String BUSINESSSCOP;

    /**
     * 税务登记证
     */
    @ApiModelProperty(value = "税务登记证")
    private String TAXCERT;

    /**
     * 组织架构证
     */
    @ApiModelProperty(value = "组织架构证")
    private String ORGANZATIONCERT;

    /**
     * 营业执照
     */
    @ApiModelProperty(value = "营业执照")
    private String BUSINESSLICENCE;

    /**
     * 国家
     */
    @ApiModelProperty(value = "国家")
    private String COUNTRY;

    /**
     * 省份
     */
    @ApiModelProperty(value = "省份")
    private String PROVINCE;

    /**
     * 城市
     */
    @ApiModelProperty(value = "城市")
    private String CITY;

    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    private String ADDRESS;

    /**
     * 移动电话
     */
    @ApiModelProperty(value = "移动电话")
    private String MOBILEPHONE;

    /**
     * 固定电话
     */
    @ApiModelProperty(value = "固定电话")
    private String TELEPHONE;

    /**
     * 传真
     */
    @ApiModelProperty(value = "传真")
    private String FAX;

    /**
     * 邮箱
     */
    @ApiModelProperty(value = "邮箱")
    private String EMAIL;

    /**
     * 网站
     */
    @ApiModelProperty(value = "网站")
    private String WEBSITE;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String REMARK;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人")
    private String CONTACTS;

    /**
     * 状态：待审核100;已审核200;
     */
    @ApiModelProperty(value = "状态：待审核100;已审核200;")
    private Integer STATUS;

    /**
     * 是否可用，0不可用，1可用
     */
    @ApiModelProperty(value = "是否可用，0不可用，1可用")
    private Integer ISENABLE;

    /**
     * 外部制造商(1=内购,2=转厂,3=交香港)
     */
    @ApiModelProperty(value = "外部制造商(1=内购,2=转厂,3=交香港)")
    private String EXTERNALMANUFACTURER;

    /**
     * 采购员
     */
    @ApiModelProperty(value = "采购员")
    private String PURCHASINGSTAFF;

    /**
     * 组代码
     */
    @ApiModelProperty(value = "组代码")
    private String GROUPCODE;

    /**
     * 代表类型（代理商，制造商，贸易商）
     */
    @ApiModelProperty(value = "代表类型（代理商，制造商，贸易商）")
    private String DELEGATETYPE;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    private String BUSINESSTYPE;

    /**
     * 工业类型
     */
    @ApiModelProperty(value = "工业类型")
    private String INDUSTRIALTYPE;

    /**
     * 统驭科目code
     */
    @ApiModelProperty(value = "统驭科目code")
    private String RECONCILIATIONACCOUNTCODE;

    /**
     * 统驭科目描述
     */
    @ApiModelProperty(value = "统驭科目描述")
    private String RECONCILIATIONACCOUNTNAME;

    /**
     * 付款条件code
     */
    @ApiModelProperty(value = "付款条件code")
    private String PAYCONDITIONSCODE;

    /**
     * 付款条件描述
     */
    @ApiModelProperty(value = "付款条件描述")
    private String PAYCONDITIONSDESC;

    /**
     * 订单货币
     */
    @ApiModelProperty(value = "订单货币")
    private String ORDERCURREN;

    /**
     * 国际贸易条件
     */
    @ApiModelProperty(value = "国际贸易条件")
    private String INTERNATIONALTRADECONDITION;

    /**
     * 销售员
     */
    @ApiModelProperty(value = "销售员")
    private String SALESMAN;

    /**
     * 供应商账户组
     */
    @ApiModelProperty(value = "供应商账户组")
    private String SUPACCOUNTGROUP;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织")
    private String PURORGANIZATION;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂")
    private String FACTORY;

    /**
     * 邮政编码
     */
    @ApiModelProperty(value = "邮政编码")
    private String POSTALCODE;

    /**
     * 分机
     */
    @ApiModelProperty(value = "分机")
    private String EXTENSION;

    /**
     * 客户号
     */
    @ApiModelProperty(value = "客户号")
    private String CUSTOMERNUMBER;

    /**
     * 贸易伙伴
     */
    @ApiModelProperty(value = "贸易伙伴")
    private String TRADEPARTNER;

    /**
     * 开户行
     */
    @ApiModelProperty(value = "开户行")
    private String OPENINGBANK;

    /**
     * 银行联行号
     */
    @ApiModelProperty(value = "银行联行号")
    private String BANKLINENUMBER;

    /**
     * 纳税人登记号
     */
    @ApiModelProperty(value = "纳税人登记号")
    private String TAXPAYERREGISTRACTIONNUMBER;

    /**
     * 付款方式
     */
    @ApiModelProperty(value = "付款方式")
    private String PAYMENTMETHOD;

    /**
     * 付款币种
     */
    @ApiModelProperty(value = "付款币种")
    private String PAYMENTCURRENCY;

    /**
     * 检查双重发票
     */
    @ApiModelProperty(value = "检查双重发票")
    private String CHECKDOUBLEINVOICE;

    /**
     * 容差组
     */
    @ApiModelProperty(value = "容差组")
    private String TOLERANCEGROUP;

    /**
     * 基于收货的发票校验
     */
    @ApiModelProperty(value = "基于收货的发票校验")
    private String INVOICEVERIFICATION;

    /**
     * 供应商的ABC分类
     */
    @ApiModelProperty(value = "供应商的ABC分类")
    private String SUPCLASSIFICATION;

    /**
     * 定价日期
     */
    @ApiModelProperty(value = "定价日期")
    private Date PRICINGDATE;

    /**
     * 自动采购订单
     */
    @ApiModelProperty(value = "自动采购订单")
    private String AUTOMACTICPURORDER;

    /**
     * 方案组
     */
    @ApiModelProperty(value = "方案组")
    private String PROGRAMMEGROUP;

    /**
     * 主键
     */
    public String getID() {
        // Returns the key as stored, which is null until setID runs because construction assigns
        // nothing. Under JavaBeans naming rules, getID maps to the property "ID", since a name
        // whose first two letters are capitals keeps its case.
        return ID;
    }

    /**
     * 主键
     */
    public void setID(String ID) {
        // Accepts any String, including null or an empty one; this class never checks that the key
        // is unique.
        this.ID = ID;
    }

    /**
     * 上级主键
     */
    public String getPARENTID() {
        // Returned as stored. Nothing here ties the value to an existing record or requires it to
        // differ from ID.
        return PARENTID;
    }

    /**
     * 上级主键
     */
    public void setPARENTID(String PARENTID) {
        // Stored as given, so null and an empty string stay distinct states that readers of this
        // field must both handle.
        this.PARENTID = PARENTID;
    }

    /**
     * 所在项目id
     */
    public String getPROJECTID() {
        // Plain String with no enforced format; an unset project reads back as null.
        return PROJECTID;
    }

    /**
     * 所在项目id
     */
    public void setPROJECTID(String PROJECTID) {
        this.PROJECTID = PROJECTID;
    }

    /**
     * 行业大类
     */
    public String getINDUSTRY() {
        // Read on its own; no method here derives it from SUBINDUSTRY or checks the two for
        // consistency.
        return INDUSTRY;
    }

    /**
     * 行业大类
     */
    public void setINDUSTRY(String INDUSTRY) {
        // Changing the major category leaves SUBINDUSTRY untouched, so callers that switch
        // categories must reset the subcategory themselves.
        this.INDUSTRY = INDUSTRY;
    }

    /**
     * 行业小类
     */
    public String getSUBINDUSTRY() {
        return SUBINDUSTRY;
    }

    /**
     * 行业小类
     */
    public void setSUBINDUSTRY(String SUBINDUSTRY) {
        // Stored without any check that it belongs to the current INDUSTRY value.
        this.SUBINDUSTRY = SUBINDUSTRY;
    }

    /**
     * 公司代码
     */
    public String getCOMPANYCODE() {
        return COMPANYCODE;
    }

    /**
     * 公司代码
     */
    public void setCOMPANYCODE(String COMPANYCODE) {
        // COMPANYCODE and COMPANYSAPCODE are separate fields with separate setters; updating one
        // never updates the other.
        this.COMPANYCODE = COMPANYCODE;
    }

    /**
     * 在sap上的编码
     */
    public String getCOMPANYSAPCODE() {
        return COMPANYSAPCODE;
    }

    /**
     * 在sap上的编码
     */
    public void setCOMPANYSAPCODE(String COMPANYSAPCODE) {
        // Kept apart from COMPANYCODE, so the two codes can diverge if only one is set.
        this.COMPANYSAPCODE = COMPANYSAPCODE;
    }

    /**
     * 公司简称
     */
    public String getCOMPANYNAME() {
        return COMPANYNAME;
    }

    /**
     * 公司简称
     */
    public void setCOMPANYNAME(String COMPANYNAME) {
        // Short and full names are independent; this setter does not fill COMPANYFULLNAME, and an
        // unset full name stays null.
        this.COMPANYNAME = COMPANYNAME;
    }

    /**
     * 企业全称
     */
    public String getCOMPANYFULLNAME() {
        return COMPANYFULLNAME;
    }

    /**
     * 企业全称
     */
    public void setCOMPANYFULLNAME(String COMPANYFULLNAME) {
        this.COMPANYFULLNAME = COMPANYFULLNAME;
    }

    /**
     * 企业性质
     */
    public String getCOMPANYTYPE() {
        return COMPANYTYPE;
    }

    /**
     * 企业性质
     */
    public void setCOMPANYTYPE(String COMPANYTYPE) {
        // Any text is accepted; no list of allowed company types is enforced here.
        this.COMPANYTYPE = COMPANYTYPE;
    }

    /**
     * 业务范围
     */
    public String getBUSINESSSCOP() {
        return BUSINESSSCOP;
    }

    /**
     * 业务范围
     */
    public void setBUSINESSSCOP(String BUSINESSSCOP) {
        this.BUSINESSSCOP = BUSINESSSCOP;
    }

    /**
     * 税务登记证
     */
    public String getTAXCERT() {
        return TAXCERT;
    }

    /**
     * 税务登记证
     */
    public void setTAXCERT(String TAXCERT) {
        // Stored apart from TAXPAYERREGISTRACTIONNUMBER, so the two tax values are never
        // reconciled by this class.
        this.TAXCERT = TAXCERT;
    }

    /**
     * 组织架构证
     */
    public String getORGANZATIONCERT() {
        return ORGANZATIONCERT;
    }

    /**
     * 组织架构证
     */
    public void setORGANZATIONCERT(String ORGANZATIONCERT) {
        this.ORGANZATIONCERT = ORGANZATIONCERT;
    }

    /**
     * 营业执照
     */
    public String getBUSINESSLICENCE() {
        return BUSINESSLICENCE;
    }

    /**
     * 营业执照
     */
    public void setBUSINESSLICENCE(String BUSINESSLICENCE) {
        // Stored as given; the licence value is neither parsed nor checked for format.
        this.BUSINESSLICENCE = BUSINESSLICENCE;
    }

    /**
     * 国家
     */
    public String getCOUNTRY() {
        return COUNTRY;
    }

    /**
     * 国家
     */
    public void setCOUNTRY(String COUNTRY) {
        // COUNTRY, PROVINCE, CITY and ADDRESS are each stored alone; no setter builds a combined
        // address or checks the parts against each other.
        this.COUNTRY = COUNTRY;
    }

    /**
     * 省份
     */
    public String getPROVINCE() {
        return PROVINCE;
    }

    /**
     * 省份
     */
    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    /**
     * 城市
     */
    public String getCITY() {
        return CITY;
    }

    /**
     * 城市
     */
    public void setCITY(String CITY) {
        // Accepts a city independently of PROVINCE, so a mismatched pair is stored without
        // complaint.
        this.CITY = CITY;
    }

    /**
     * 详细地址
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    /**
     * 详细地址
     */
    public void setADDRESS(String ADDRESS) {
        // Holds free text only; nothing here splits it into the separate location fields.
        this.ADDRESS = ADDRESS;
    }

    /**
     * 移动电话
     */
    public String getMOBILEPHONE() {
        // Phone numbers are Strings, so leading zeros and characters such as "+" or "-" survive; a
        // numeric type would drop them.
        return MOBILEPHONE;
    }

    /**
     * 移动电话
     */
    public void setMOBILEPHONE(String MOBILEPHONE) {
        this.MOBILEPHONE = MOBILEPHONE;
    }

    /**
     * 固定电话
     */
    public String getTELEPHONE() {
        return TELEPHONE;
    }

    /**
     * 固定电话
     */
    public void setTELEPHONE(String TELEPHONE) {
        // Stored apart from EXTENSION, so a full number needs both values read separately.
        this.TELEPHONE = TELEPHONE;
    }

    /**
     * 传真
     */
    public String getFAX() {
        return FAX;
    }

    /**
     * 传真
     */
    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    /**
     * 邮箱
     */
    public String getEMAIL() {
        return EMAIL;
    }

    /**
     * 邮箱
     */
    public void setEMAIL(String EMAIL) {
        // No address format is checked; any String, empty or null, is kept.
        this.EMAIL = EMAIL;
    }

    /**
     * 网站
     */
    public String getWEBSITE() {
        return WEBSITE;
    }

    /**
     * 网站
     */
    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    /**
     * 备注
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * 备注
     */
    public void setREMARK(String REMARK) {
        // Free-form note with no length limit applied in this class.
        this.REMARK = REMARK;
    }

    /**
     * 联系人
     */
    public String getCONTACTS() {
        return CONTACTS;
    }

    /**
     * 联系人
     */
    public void setCONTACTS(String CONTACTS) {
        this.CONTACTS = CONTACTS;
    }

    /**
     * 状态：待审核100;已审核200;
     */
    public Integer getSTATUS() {
        // Returns the boxed Integer, which is null until set. Unboxing it, for example in a switch
        // or in a comparison such as getSTATUS() == 100, throws NullPointerException in that case.
        return STATUS;
    }

    /**
     * 状态：待审核100;已审核200;
     */
    public void setSTATUS(Integer STATUS) {
        // Any Integer is stored, not only the two documented codes. Compare with equals or
        // intValue, not == between two Integer objects: 200 lies above the range that
        // Integer.valueOf must cache (-128 to 127), so two boxed 200s need not be the same object.
        this.STATUS = STATUS;
    }

    /**
     * 是否可用，0不可用，1可用
     */
    public Integer getISENABLE() {
        // Integer rather than boolean, so a reader sees three states at least: null before any
        // set, 0, and 1, plus any other number a caller stored.
        return ISENABLE;
    }

    /**
     * 是否可用，0不可用，1可用
     */
    public void setISENABLE(Integer ISENABLE) {
        // Nothing limits the value to 0 or 1; setISENABLE(5) is kept as 5.
        this.ISENABLE = ISENABLE;
    }

    /**
     * 外部制造商(1=内购,2=转厂,3=交香港)
     */
    public String getEXTERNALMANUFACTURER() {
        // The documented codes are digits, but the field is a String, so lookups must compare text
        // such as "1" with equals; an Integer 1 never equals it.
        return EXTERNALMANUFACTURER;
    }

    /**
     * 外部制造商(1=内购,2=转厂,3=交香港)
     */
    public void setEXTERNALMANUFACTURER(String EXTERNALMANUFACTURER) {
        // Stored as given, so " 1" with a leading space is a different value from "1".
        this.EXTERNALMANUFACTURER = EXTERNALMANUFACTURER;
    }

    /**
     * 采购员
     */
    public String getPURCHASINGSTAFF() {
        return PURCHASINGSTAFF;
    }

    /**
     * 采购员
     */
    public void setPURCHASINGSTAFF(String PURCHASINGSTAFF) {
        this.PURCHASINGSTAFF = PURCHASINGSTAFF;
    }

    /**
     * 组代码
     */
    public String getGROUPCODE() {
        return GROUPCODE;
    }

    /**
     * 组代码
     */
    public void setGROUPCODE(String GROUPCODE) {
        this.GROUPCODE = GROUPCODE;
    }

    /**
     * 代表类型（代理商，制造商，贸易商）
     */
    public String getDELEGATETYPE() {
        // The described types are not an enum here; any String, in any spelling, is accepted.
        return DELEGATETYPE;
    }

    /**
     * 代表类型（代理商，制造商，贸易商）
     */
    public void setDELEGATETYPE(String DELEGATETYPE) {
        this.DELEGATETYPE = DELEGATETYPE;
    }

    /**
     * 业务类型
     */
    public String getBUSINESSTYPE() {
        return BUSINESSTYPE;
    }

    /**
     * 业务类型
     */
    public void setBUSINESSTYPE(String BUSINESSTYPE) {
        this.BUSINESSTYPE = BUSINESSTYPE;
    }

    /**
     * 工业类型
     */
    public String getINDUSTRIALTYPE() {
        return INDUSTRIALTYPE;
    }

    /**
     * 工业类型
     */
    public void setINDUSTRIALTYPE(String INDUSTRIALTYPE) {
        this.INDUSTRIALTYPE = INDUSTRIALTYPE;
    }

    /**
     * 统驭科目code
     */
    public String getRECONCILIATIONACCOUNTCODE() {
        // Code and description are stored as a pair of separate fields.
        return RECONCILIATIONACCOUNTCODE;
    }

    /**
     * 统驭科目code
     */
    public void setRECONCILIATIONACCOUNTCODE(String RECONCILIATIONACCOUNTCODE) {
        // Setting the code does not look up or refresh RECONCILIATIONACCOUNTNAME, so callers must
        // set both to keep them matching.
        this.RECONCILIATIONACCOUNTCODE = RECONCILIATIONACCOUNTCODE;
    }

    /**
     * 统驭科目描述
     */
    public String getRECONCILIATIONACCOUNTNAME() {
        return RECONCILIATIONACCOUNTNAME;
    }

    /**
     * 统驭科目描述
     */
    public void setRECONCILIATIONACCOUNTNAME(String RECONCILIATIONACCOUNTNAME) {
        this.RECONCILIATIONACCOUNTNAME = RECONCILIATIONACCOUNTNAME;
    }

    /**
     * 付款条件code
     */
    public String getPAYCONDITIONSCODE() {
        return PAYCONDITIONSCODE;
    }

    /**
     * 付款条件code
     */
    public void setPAYCONDITIONSCODE(String PAYCONDITIONSCODE) {
        // Like the reconciliation pair, this code is not linked to PAYCONDITIONSDESC; setting it
        // leaves the description as it was.
        this.PAYCONDITIONSCODE = PAYCONDITIONSCODE;
    }

    /**
     * 付款条件描述
     */
    public String getPAYCONDITIONSDESC() {
        return PAYCONDITIONSDESC;
    }

    /**
     * 付款条件描述
     */
    public void setPAYCONDITIONSDESC(String PAYCONDITIONSDESC) {
        // Description text only; nothing derives it from PAYCONDITIONSCODE.
        this.PAYCONDITIONSDESC = PAYCONDITIONSDESC;
    }

    /**
     * 订单货币
     */
    public String getORDERCURREN() {
        return ORDERCURREN;
    }

    /**
     * 订单货币
     */
    public void setORDERCURREN(String ORDERCURREN) {
        // Separate from PAYMENTCURRENCY, so order and payment currencies may differ and neither is
        // checked against a currency list.
        this.ORDERCURREN = ORDERCURREN;
    }

    /**
     * 国际贸易条件
     */
    public String getINTERNATIONALTRADECONDITION() {
        return INTERNATIONALTRADECONDITION;
    }

    /**
     * 国际贸易条件
     */
    public void setINTERNATIONALTRADECONDITION(String INTERNATIONALTRADECONDITION) {
        this.INTERNATIONALTRADECONDITION = INTERNATIONALTRADECONDITION;
    }

    /**
     * 销售员
     */
    public String getSALESMAN() {
        return SALESMAN;
    }

    /**
     * 销售员
     */
    public void setSALESMAN(String SALESMAN) {
        // Stored apart from PURCHASINGSTAFF; the class keeps no relation between sales and
        // purchasing staff.
        this.SALESMAN = SALESMAN;
    }

    /**
     * 供应商账户组
     */
    public String getSUPACCOUNTGROUP() {
        return SUPACCOUNTGROUP;
    }

    /**
     * 供应商账户组
     */
    public void setSUPACCOUNTGROUP(String SUPACCOUNTGROUP) {
        this.SUPACCOUNTGROUP = SUPACCOUNTGROUP;
    }

    /**
     * 采购组织
     */
    public String getPURORGANIZATION() {
        return PURORGANIZATION;
    }

    /**
     * 采购组织
     */
    public void setPURORGANIZATION(String PURORGANIZATION) {
        // Stored as plain text; no check ties it to FACTORY or SUPACCOUNTGROUP.
        this.PURORGANIZATION = PURORGANIZATION;
    }

    /**
     * 工厂
     */
    public String getFACTORY() {
        return FACTORY;
    }

    /**
     * 工厂
     */
    public void setFACTORY(String FACTORY) {
        this.FACTORY = FACTORY;
    }

    /**
     * 邮政编码
     */
    public String getPOSTALCODE() {
        return POSTALCODE;
    }

    /**
     * 邮政编码
     */
    public void setPOSTALCODE(String POSTALCODE) {
        // String, so postal codes with leading zeros or letters keep their exact form.
        this.POSTALCODE = POSTALCODE;
    }

    /**
     * 分机
     */
    public String getEXTENSION() {
        return EXTENSION;
    }

    /**
     * 分机
     */
    public void setEXTENSION(String EXTENSION) {
        this.EXTENSION = EXTENSION;
    }

    /**
     * 客户号
     */
    public String getCUSTOMERNUMBER() {
        return CUSTOMERNUMBER;
    }

    /**
     * 客户号
     */
    public void setCUSTOMERNUMBER(String CUSTOMERNUMBER) {
        // Not checked against ID or COMPANYCODE; the customer number is one more independent
        // identifier.
        this.CUSTOMERNUMBER = CUSTOMERNUMBER;
    }

    /**
     * 贸易伙伴
     */
    public String getTRADEPARTNER() {
        return TRADEPARTNER;
    }

    /**
     * 贸易伙伴
     */
    public void setTRADEPARTNER(String TRADEPARTNER) {
        this.TRADEPARTNER = TRADEPARTNER;
    }

    /**
     * 开户行
     */
    public String getOPENINGBANK() {
        return OPENINGBANK;
    }

    /**
     * 开户行
     */
    public void setOPENINGBANK(String OPENINGBANK) {
        // OPENINGBANK and BANKLINENUMBER are set separately, and neither setter validates the
        // other.
        this.OPENINGBANK = OPENINGBANK;
    }

    /**
     * 银行联行号
     */
    public String getBANKLINENUMBER() {
        return BANKLINENUMBER;
    }

    /**
     * 银行联行号
     */
    public void setBANKLINENUMBER(String BANKLINENUMBER) {
        // String, so long digit sequences keep their leading zeros and never overflow a numeric
        // type.
        this.BANKLINENUMBER = BANKLINENUMBER;
    }

    /**
     * 纳税人登记号
     */
    public String getTAXPAYERREGISTRACTIONNUMBER() {
        return TAXPAYERREGISTRACTIONNUMBER;
    }

    /**
     * 纳税人登记号
     */
    public void setTAXPAYERREGISTRACTIONNUMBER(String TAXPAYERREGISTRACTIONNUMBER) {
        // Stored without format or uniqueness checks.
        this.TAXPAYERREGISTRACTIONNUMBER = TAXPAYERREGISTRACTIONNUMBER;
    }

    /**
     * 付款方式
     */
    public String getPAYMENTMETHOD() {
        return PAYMENTMETHOD;
    }

    /**
     * 付款方式
     */
    public void setPAYMENTMETHOD(String PAYMENTMETHOD) {
        // Any text is accepted; PAYMENTMETHOD and PAYMENTCURRENCY can each be set without the
        // other.
        this.PAYMENTMETHOD = PAYMENTMETHOD;
    }

    /**
     * 付款币种
     */
    public String getPAYMENTCURRENCY() {
        return PAYMENTCURRENCY;
    }

    /**
     * 付款币种
     */
    public void setPAYMENTCURRENCY(String PAYMENTCURRENCY) {
        this.PAYMENTCURRENCY = PAYMENTCURRENCY;
    }

    /**
     * 检查双重发票
     */
    public String getCHECKDOUBLEINVOICE() {
        // Held as a String rather than a boolean, so the accepted values are whatever callers
        // agree on; this class imposes none.
        return CHECKDOUBLEINVOICE;
    }

    /**
     * 检查双重发票
     */
    public void setCHECKDOUBLEINVOICE(String CHECKDOUBLEINVOICE) {
        // Stored verbatim; an empty string and null remain different here.
        this.CHECKDOUBLEINVOICE = CHECKDOUBLEINVOICE;
    }

    /**
     * 容差组
     */
    public String getTOLERANCEGROUP() {
        return TOLERANCEGROUP;
    }

    /**
     * 容差组
     */
    public void setTOLERANCEGROUP(String TOLERANCEGROUP) {
        this.TOLERANCEGROUP = TOLERANCEGROUP;
    }

    /**
     * 基于收货的发票校验
     */
    public String getINVOICEVERIFICATION() {
        // Like CHECKDOUBLEINVOICE, a String flag whose allowed values are not enforced in this
        // class.
        return INVOICEVERIFICATION;
    }

    /**
     * 基于收货的发票校验
     */
    public void setINVOICEVERIFICATION(String INVOICEVERIFICATION) {
        this.INVOICEVERIFICATION = INVOICEVERIFICATION;
    }

    /**
     * 供应商的ABC分类
     */
    public String getSUPCLASSIFICATION() {
        // The description names an ABC scheme, but any String is accepted, not only single
        // letters.
        return SUPCLASSIFICATION;
    }

    /**
     * 供应商的ABC分类
     */
    public void setSUPCLASSIFICATION(String SUPCLASSIFICATION) {
        this.SUPCLASSIFICATION = SUPCLASSIFICATION;
    }

    /**
     * 定价日期
     */
    public Date getPRICINGDATE() {
        // Returns the same mutable Date object held in the field, not a copy, so calling setTime
        // on the result also changes this record's value.
        return PRICINGDATE;
    }

    /**
     * 定价日期
     */
    public void setPRICINGDATE(Date PRICINGDATE) {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date show
        // through this record; null clears the value.
        this.PRICINGDATE = PRICINGDATE;
    }

    /**
     * 自动采购订单
     */
    public String getAUTOMACTICPURORDER() {
        // String, not boolean, so the field has no fixed true or false meaning in this class.
        return AUTOMACTICPURORDER;
    }

    /**
     * 自动采购订单
     */
    public void setAUTOMACTICPURORDER(String AUTOMACTICPURORDER) {
        this.AUTOMACTICPURORDER = AUTOMACTICPURORDER;
    }

    /**
     * 方案组
     */
    public String getPROGRAMMEGROUP() {
        // Returned as stored, null until set.
        return PROGRAMMEGROUP;
    }

    /**
     * 方案组
     */
    public void setPROGRAMMEGROUP(String PROGRAMMEGROUP) {
        // Stored without checks, like every setter in this class; the value is neither trimmed nor
        // validated.
        this.PROGRAMMEGROUP = PROGRAMMEGROUP;
    }
}
