/*
 * Declares the Retrofit logout request and its base URLs, which use port 9080 on the pre-product
 * and product hosts but port 40000 on both debug hosts.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

import com.google.gson.JsonObject;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.bg;

public interface LogoutService {

    String PRE_PRODUCT_BASE_RUL = "http://" + BaseService.PRE_PRODUCT_HOST + ":9080/";

    String PRODUCT_BASE_RUL = "http://" + BaseService.PRODUCT_HOST + ":9080/";

    /**
     * Unlike the two lines above, the debug hosts take port 40000.
     */
    String DEBUG_BASE_URL = "http://" + BaseService.DEBUG_HOST + ":40000/";

    String DEBUG_VERIFY_BASE_URL = "http://" + BaseService.DEBUG_VERIFY_HOST + ":40000/";

    /**
     * 用户登出
     */
    @POST("security/userlogout")
    bg<BaseResult> logout(@Body JsonObject jsonObject);

}
