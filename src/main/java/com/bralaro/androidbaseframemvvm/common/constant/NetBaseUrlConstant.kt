/*
 * Server base address and the endpoint paths used by the app's API calls, grouped by feature. Only
 * baseUrl is mutable; every path is a fixed relative string with no host part.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object NetBaseUrlConstant {

    @JvmField
    var baseUrl = "https://home.api.sample.example"

    /**
     * These paths are plain val rather than const, so they are read from the object at run time
     * and not inlined at compile time.
     */
    val login = "/api/login/login_go"
    val register = "/api/login/register"
    val smsCode = "/api/common/sendsms"

    //忘记密码
    val forgot_pwd = "/api/login/forget_pass"

    //完善资料
    val improve = "/api/member/improve"
    val oss_sts = "/api/Common/get_sts"
    val home_list = "/api/home/list_home"

    val dynamic_list = "api/community/dynamicList"

    val publish = "api/community/releaseDynamic"

    val personal_data = "/api/my/personal_data"
    val personal_data_save = "/api/my/personal_data_save"
    val city_list = "/api/home/get_city_list"
    val job_list = "api/my/occupationArray"

    //我的钱包
    val wallet_info = "api/wallet/myInfo"
    val wallet_type = "api/wallet/myFinanceTypeNameList"
    val wallet_list = "api/wallet/myFinanceList"

    /**
     * Same path as star_with further down, so both names reach one endpoint.
     */
    val wallet_get = "api/withdrawal/startWith"

    //隐私设置
    val privacy_get = "/api/my/privacy_get"  //获取
    /**
     * Privacy and notice settings each pair a get path with a set path.
     */
    val notice_get = "/api/my/notice_get"  //获取
    val privacy_set = "/api/my/privacy_set" //保存
    val notice_set = "/api/my/notice_set"  //保存

    //我的设置
    val update_phone = "/api/my/up_phone"
    val update_pwd = "/api/my/up_pwd"

    //关注我的
    val my_foloow = "/api/my/i_like"
    //我的访客
    val my_visitor = "api/my/myVisitor"
    //清空访客
    val clear_visitor = "/api/my/clear_look"
    //黑名单
    val black_list = "/api/my/black_menu"


    //礼品包
    val gift_list = "/api/my/gift_bag"

    //充值列表
    val recharge_package = "api/recharge/rechargePackage"
    //创建充值订单
    val star_recharge = "api/recharge/startRecharge"

    /**
     * Holds the same string as wallet_get.
     */
    val star_with = "api/withdrawal/startWith"

    //意见反馈
    val feed_back = "/api/my/feedback"

    //个人信息
    val user_home = "/api/home/look"
    //主页评价
    val user_evaluat = "/api/home/evaluate_other"
    //礼物面板
    val gift_panel = "/api/home/gift"
    //赠送
    val send_gift = "/api/home/gift_give"

    //动态详情
    val dynamic_details = "api/community/dynamicDetails"
    //发表评论
    val send_comment = "api/community/sendComment"
    //点赞
    val like_dynamic = "api/community/likeDynamic"

    //会员套餐
    val vip_package = "/api/my/member_package"

    //开通会员
    val open_vip = "/api/my/add_member"

    //　他人相册
    val other_album = "api/community/viewLinkUrl"

    //关注
    val follow = "/api/home/follow"

    //我的相册
    val my_album = "api/album/myAlbum"

    //我的上传
    val upload_album = "api/album/uploadAlbum"

    //评价
    val send_evaluate = "/api/home/evaluate"

    //举报
    val report = "api/report/anonymousReport"

    //人脸识别  pre-face-auth 开启
    val pre_face_auth = "/api/Faceauth/preFaceAuth"
    //查询认证结果
    val after_face_auth = "/api/Faceauth/afterFaceAuth"

    //通知
    val inde_notic = "/api/index/notice"
}
