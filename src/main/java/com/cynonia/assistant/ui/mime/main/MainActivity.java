/*
 * Hosts the two main pages in a ViewPager2, with matching radio buttons kept in sync both ways,
 * and fetches service credentials on start. The presenter first queries a list of key entries by
 * type. queryBaiduKeySuccess turns each entry into a token request tagged with a type, and
 * getTokenSuccess stores each returned token in shared preferences under a key chosen by that tag.
 * On every resume it also re-checks a pending VIP payment flag against the user-info service.
 */
package com.cynonia.assistant.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.modulenet.listener.TokenErrorBackListener;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.model.RequestInfoModel;
import com.viterbibi.module_user.utils.UserInfoUtils;
import com.cynonia.assistant.R;
import com.cynonia.assistant.databinding.ActivityMainBinding;
import com.cynonia.assistant.entitys.BaiDuKeyEntity;
import com.cynonia.assistant.ui.mime.main.fra.MyMainFragment;
import com.cynonia.assistant.ui.mime.main.fra.OneMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    /**
     * Indexed like mFragmentList: button i corresponds to page i, which the page-change callback
     * relies on.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();//页面集合
    private OneMainFragment oneFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter vp2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(vp2Adapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1 checks radiobuttons.get(1), the rbMy button. The listener is
                // detached while checking so onCheckedChanged does not call setCurrentItem back on
                // the pager, then it is reattached.
                RadioButton rb = radiobuttons.get(position);
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // The presenter is created here rather than in onCreate, so it must come before the
        // queryBaiduKey call below.
        createPresenter(new MainPresenter(this));
        // The four type names are sent as one comma-separated string; queryBaiduKeySuccess handles
        // each returned entry by its type.
        presenter.queryBaiduKey("vtb_baidu_type_translate,vtb_baidu_type_ocr_general,vtb_baidu_type_translate_recording,vtb_baidu_type_audio_identify_short");
        if (!VTBUserVipUtil.isVip())
            VTBEventMgr.getInstance().statEventFirst(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored; only the button becoming checked moves the pager to
            // its page.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(1);
                        break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void networkstateChange(boolean networkState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVipStatus();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getTokenSuccess(String data,String type) {
        // The type tag comes back from the presenter unchanged and picks the preference key; an
        // unknown tag stores nothing. For example, a token requested with type_bitmap lands under
        // sp_key_bitmap.
        if("type_audio".equals(type)){
            SharedPreferencesUtil.putString(mContext,"sp_key_audio",data);
        }else  if("type_bitmap".equals(type)){
            SharedPreferencesUtil.putString(mContext,"sp_key_bitmap",data);
        }else  if("fanyi".equals(type)){
            SharedPreferencesUtil.putString(mContext,"sp_key_fanyi",data);
        }
    }

    private void checkVipStatus() {
        // VIP_PAY defaults to 0 when never stored; a value of 1 together with a logged-in user
        // triggers a user-info refresh.
        int status = SharedPreferencesUtil.getInt(this, "VIP_PAY", 0);
        UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        if (status == 1 && userInfoEntity != null) {
            RequestInfoModel.getUserInfo(this, userInfoEntity.getToken(), new TokenErrorBackListener<UserInfoEntity>() {

                @Override
                public void onSuccess(UserInfoEntity data) {
                    // Only a successful refresh clears the flag; on failure or a token error it
                    // stays 1, so the check repeats on the next onResume.
                    SharedPreferencesUtil.putInt(MainActivity.this, "VIP_PAY", 0);
                }

                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onHandlerStart() {

                }

                @Override
                public void tokenError(int code, String msg) {

                }
            });
        }
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> data) {
        // Each entry is matched against all four types, and an entry of any other type is skipped.
        // A type appearing twice requests or stores twice, and the last write to that preference
        // key wins.
        for (int i = 0; i < data.size(); i++) {
            if ("vtb_baidu_type_translate".equals(data.get(i).getType())) {
                presenter.getToken(data.get(i).getKey(),data.get(i).getSecret(),"fanyi");
            }
            if ("vtb_baidu_type_ocr_general".equals(data.get(i).getType())) {
                presenter.getToken(data.get(i).getKey(),data.get(i).getSecret(),"type_bitmap");
            }
            // The recording type gets no token request; its raw key and secret are stored directly
            // instead.
            if ("vtb_baidu_type_translate_recording".equals(data.get(i).getType())) {
                SharedPreferencesUtil.putString(mContext,"vtb_baidu_type_translate_recording_key", data.get(i).getKey());
                SharedPreferencesUtil.putString(mContext,"vtb_baidu_type_translate_recording_secret", data.get(i).getSecret());
            }
            if ("vtb_baidu_type_audio_identify_short".equals(data.get(i).getType())) {
                presenter.getToken(data.get(i).getKey(),data.get(i).getSecret(),"type_audio");
            }
        }
    }
}
