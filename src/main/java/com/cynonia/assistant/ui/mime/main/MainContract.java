/*
 * Pairs the main screen's view callbacks with its presenter: the presenter fetches key entries and
 * tokens, and reports each result back through the matching view method.
 */
package com.cynonia.assistant.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.cynonia.assistant.entitys.BaiDuKeyEntity;

import java.util.List;

public interface MainContract {
    interface View extends BaseView{
        void getTokenSuccess(String data,String type);
        void queryBaiduKeySuccess(List<BaiDuKeyEntity> data);
    }

    interface Presenter extends BasePresenter{
        /**
         * type is not sent anywhere; it is handed back unchanged to getTokenSuccess.
         */
        void getToken(String apikey, String secretkey,String type);
        /**
         * types is a comma-separated list of type names.
         */
        void queryBaiduKey(String types);
    }

}
