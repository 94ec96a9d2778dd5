/*
 * Performs the main screen's two network requests through the shared API wrapper and reports
 * parsed results to the view. Each response arrives as a generic object, which is re-serialized
 * with Gson and parsed into a typed entity before the view is called.
 */
package com.cynonia.assistant.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.assistant.entitys.BaiDuKeyEntity;
import com.cynonia.assistant.entitys.BaiDuTokenResponeEntity;
import com.cynonia.assistant.entitys.VtbBaseRespone;

import java.util.List;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getToken(String apikey, String secretkey,String type) {
        view.showLoadingDialog();
        // Builds an OAuth 2.0 client-credentials token request, passing the API key and secret as
        // query parameters.
        String url = "https://aip.baidubce.com/oauth/2.0/token?"
                + "grant_type=client_credentials" +
                "&client_id="+apikey +
                "&client_secret="+secretkey;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url),
                new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object data) {
                        BaiDuTokenResponeEntity response = mGson.fromJson(mGson.toJson(data), BaiDuTokenResponeEntity.class);
                        // An empty or missing access token produces no view callback, so nothing
                        // is stored for that type.
                        if (!StringUtils.isEmpty(response.getAccess_token()))
                            view.getTokenSuccess(response.getAccess_token(),type);
                    }

                    @Override
                    public void onError(APIException e) {
                        // Errors go to the base callback's handling; no view callback runs.
                        super.onError(e);
                    }
                });

    }

    @Override
    public void queryBaiduKey(String types) {
        view.showLoadingDialog();
        String url = "https://resource.vendor.example/app/list?types=" + types;

        newMyConsumer(mApiWrapper.commonRequest_get_object(url),
                new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object data) {
                        VtbBaseRespone vtbBaseRespone = mGson.fromJson(mGson.toJson(data), VtbBaseRespone.class);
                        // Only code 10000 counts as success; any other code shows the same failure
                        // toast as a null list.
                        if(vtbBaseRespone.getCode()==10000){
                            // The data field is re-serialized and read as a list through a
                            // TypeToken, since a plain class token cannot carry the element type.
                            List<BaiDuKeyEntity> accountDataList = mGson.fromJson(mGson.toJson(vtbBaseRespone.getData()), new TypeToken<List<BaiDuKeyEntity>>(){}.getType());
                            if(accountDataList!=null){
                                view.queryBaiduKeySuccess(accountDataList);
                            }else{
                                ToastUtils.showShort("百度账号信息查询失败");
                            }
                        }else{
                            ToastUtils.showShort("百度账号信息查询失败");
                        }
                    }

                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }
                });
    }
}
