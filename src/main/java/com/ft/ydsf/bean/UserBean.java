package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserBean extends BaseBean {

    /**
     * id : 用户id
     * source : 来源
     * token : 唯一标识
     * age : 年龄
     * creator : 创建者
     * ctime : 创建时间
     * grade : 等级
     * memberCode : 会员代码
     * mobile : 手机
     * name : 姓名
     * portraitUrl : 头像地址
     * equityHeight : 权益证高
     * equityWidth : 权益证宽
     * cardEnd : 卡的尾号
     * cardPath : 顾问卡
     * cardUrl : 顾问卡网络
     * equityPath : 权益证
     * equityUrl : 权益证网络
     * libraryAddress : 书房地址
     * loginState : 登录状态
     */

    public int id;
    public int source;
    /**
     * The doc calls token the unique identifier, separate from the numeric id.
     */
    public String token;
    public int age;
    public String creator;
    public String ctime;
    public int grade;
    public String memberCode;
    public String mobile;
    public String name;
    public String portraitUrl;
    /**
     * These are floats, so the equity dimensions can be fractional.
     */
    public float equityHeight;
    public float equityWidth;
    public String cardEnd;
    /**
     * Each Path field pairs with the Url field that the doc marks as its network form.
     */
    public String cardPath;
    public String cardUrl;
    public String equityPath;
    public String equityUrl;
    public String libraryAddress;
    public int loginState;
}
