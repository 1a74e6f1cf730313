package com.galdarix.uhome.goodtaste.data.source;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.GatewayResult;
import com.galdarix.uhome.goodtaste.data.models.ResourceResult;
import com.galdarix.uhome.goodtaste.data.models.UvcResult;

import java.io.File;

import rx.bg;

/**
 * 公共的接口
 */
public interface CommonDataSource {

    /**
     * 上传头像
     *
     * @param userId 用户id
     * @param file   图片文件
     */
    bg<String> uploadAvatar(String userId, File file);

    /**
     * 用户登出
     */
    bg<BaseResult> logout();

    /**
     * 获取用户验证码
     *
     * @param account     手机号或邮箱账号
     * @param type        类型
     * @param codeLength  验证码长度
     * @param countryCode 国家码
     * @param lang        当前语言
     */
    bg<UvcResult> postUserVerificationCode(String account,
                                           int type,
                                           int codeLength,
                                           String countryCode,
                                           int lang);
    /**
     * 邮箱获取验证码
     *
     * @param account 邮箱
     * @param lang    当前语言
     * @param type    类型
     */
    bg<UvcResult> postUvcEmail(String account,
                               String lang,
                               int type);

    /**
     * 手机获取验证码
     *
     * @param account 手机号
     * @param lang    当前语言
     * @param type    类型
     */
    bg<UvcResult> postUvcMobile(String account,
                                String lang,
                                int type);

    /**
     * 用户验证码检查
     *
     * @param address     手机号或邮箱
     * @param checkNumber 验证码
     * @param type        类型
     * @param codeLength  验证码长度
     * @param countryCode 国家码
     * @param caseId      场景
     */
    bg<BaseResult> verifyUserVerificationCode(String address,
                                        String checkNumber,
                                        int type,
                                        int codeLength,
                                        String countryCode,
                                            int caseId);

    /**
     * 邮箱验证码检查
     *
     * @param address      邮箱
     * @param checkNumber  验证码
     * @param languageCode 语言种类
     * @param type         类型
     */
    bg<BaseResult> verifyUvcEmail(String address,
                            String checkNumber,
                            String languageCode,
                            int type);

    /**
     * 手机验证码检查
     *
     * @param mobile 手机号
     * @param vCode  验证码
     * @param lang   语言种类
     * @param type   类型
     */
    bg<BaseResult> verifyUvcMobile(String mobile,
                             String vCode,
                             String lang,
                             int type);
    /**
     * 设备网关地址获取
     */
    bg<GatewayResult> getDeviceGateWay(String appId,
                                 String appVersion,
                                 String languageCode,
                                 String sign);
    /**
     * 分配资源
     */
    bg<ResourceResult> assignResource(String sysUserGatewayId,
                                       String deviceType,
                                       String resourceName,
                                       String type,
                                       String rule,
                                       String languageCode);
}
