/* Stand-in, maker's common library: base activity. */
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends FragmentActivity implements BaseView {
    protected FragmentActivity mContext = this;
    protected VDB binding;
    protected P presenter;
    private ProgressDialog loadingDialog;

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        try {
            binding = (VDB) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])
                    .getConstructor(View.class).newInstance(findViewById(android.R.id.content));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    public void networkstateChange(boolean networkState) {
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new ProgressDialog(this);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
