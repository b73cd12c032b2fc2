/*
 * Collects the relative request paths for the app's endpoints as static strings, plus the base
 * address read from Config. Most paths are built by putting one of two service segments, OPERATE
 * or LIBRARY, in front of an openapi route, so the constant that is concatenated decides the
 * target service. The path fields are public and non-final, so any code can reassign them at run
 * time.
 */
package com.ft.baselibrary.base.http.rxhttp;

import unnamed.Config;

public class Url {
    /**
     * Service prefixes; for example slideIndex below resolves to
     * "/operate/openapi/v1/app/slideIndex".
     */
    public static final String OPERATE = "/operate";
    public static final String LIBRARY = "/library";
    /**
     * Read from the Config singleton once, when Url is first loaded; later changes in Config are
     * not seen here unless baseUrl is reassigned.
     */
    public static String baseUrl = Config.getInstance().getBaseUrl();
    public static String baidu = "http://203.0.113.1:17082/";
    /**
     * These two paths carry no service prefix.
     */
    public static String findProvinceCityAreaList = "/findProvinceCityAreaList";
    public static String test = "/test";
    public static String slideIndex = OPERATE + "/openapi/v1/app/slideIndex";
    public static String classIndex = OPERATE + "/openapi/v1/app/classIndex";
    public static String readIndex = OPERATE + "/openapi/v1/app/readIndex";
    public static String newsIndex = OPERATE + "/openapi/v1/app/newsIndex";
    public static String classPage = OPERATE + "/openapi/v1/app/classPage";
    public static String newsPage = OPERATE + "/openapi/v1/app/newsPage";
    public static String info = OPERATE + "/openapi/v1/app/info";
    public static String feedback = OPERATE + "/openapi/v1/app/feedbackPush";
    public static String saveTags = OPERATE + "/openapi/v1/app/saveTags";
    /**
     * Upload goes to the file route rather than the v1/app route.
     */
    public static String upload = OPERATE + "/openapi/file/upload";

    /**
     * Routes from here on mostly use LIBRARY, but slideBorrow and pull still go through the
     * OPERATE prefix.
     */
    public static String login = LIBRARY + "/openapi/v1/app/login";
    public static String borrowIndex = LIBRARY + "/openapi/v1/app/borrowIndex";
    public static String slideBorrow = OPERATE + "/openapi/v1/app/slideBorrow";
    public static String pull = OPERATE + "/openapi/v1/app/pull";
    public static String classify = LIBRARY + "/openapi/v1/app/classify";
    public static String search = LIBRARY + "/openapi/v1/app/search";
    /**
     * Current and history variants differ only in the last path segment, as with borrowsCurr and
     * borrowsHist.
     */
    public static String subscriptCurr = LIBRARY + "/openapi/v1/app/subscript/curr";
    public static String subscriptHist = LIBRARY + "/openapi/v1/app/subscript/hist";
    public static String cancelSub = LIBRARY + "/openapi/v1/app/cancelSub";
    public static String appointment = LIBRARY + "/openapi/v1/app/appointment";
    public static String favoriteList = LIBRARY + "/openapi/v1/app/favoriteList";
    public static String favorite = LIBRARY + "/openapi/v1/app/favorite";
    public static String borrowsCurr = LIBRARY + "/openapi/v1/app/borrows/curr";
    public static String borrowsHist = LIBRARY + "/openapi/v1/app/borrows/hist";
    public static String borrows = LIBRARY + "/openapi/v1/app/borrows";
    public static String putoff = LIBRARY + "/openapi/v1/app/putoff";
    public static String searchTitle = LIBRARY + "/openapi/v1/app/searchTitle";
    public static String toBook = LIBRARY + "/openapi/v1/app/toBook";
    public static String toVideo = LIBRARY + "/openapi/v1/app/toVideo";
    public static String detail = LIBRARY + "/openapi/v1/app/detail";
    public static String verifyNo = LIBRARY + "/openapi/v1/app/verifyNo";
    public static String verifyNoCheck = LIBRARY + "/openapi/v1/app/verifyNoCheck";
    public static String memberInfo = LIBRARY + "/openapi/v1/app/memberInfo";
    public static String resetpw = LIBRARY + "/openapi/v1/app/resetpw";
    public static String topBooks = LIBRARY + "/openapi/v1/app/topBooks";
    public static String hotBooks = LIBRARY + "/openapi/v1/app/hotBooks";
    public static String newBooks = LIBRARY + "/openapi/v1/app/newBooks";
    public static String regDevice = LIBRARY + "/openapi/v1/app/regDevice";
    /**
     * The message routes share a message/ sub-path: list, info and unreads.
     */
    public static String messageList = LIBRARY + "/openapi/v1/app/message/list";
    public static String messageInfo = LIBRARY + "/openapi/v1/app/message/info";
    public static String unreads = LIBRARY + "/openapi/v1/app/message/unreads";
    public static String memberBorrow = LIBRARY + "/openapi/v1/app/memberBorrow";

}
