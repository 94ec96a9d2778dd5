/*
 * Starts the app. Unless the privacy-agreement flag is already stored, it shows a consent dialog
 * first, and only after consent, or on later launches, asks the presenter to continue. The view
 * callback toMain initializes the event manager with the app channel. When that finishes, it runs
 * the splash in the container view, and the splash's finish callback opens MainActivity and closes
 * this screen. A touch listener on the masker view can swallow touches.
 */
package com.cynonia.assistant.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.cynonia.assistant.R;
import com.cynonia.assistant.common.App;
import com.cynonia.assistant.databinding.ActivityLauncherBinding;
import com.cynonia.assistant.ui.mime.main.MainActivity;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which may call it directly when
        // consent was given earlier.
        createPresenter(new LauncherPresenter(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        // Returning true from onTouch consumes the event, so touches on the masker stop there
        // whenever the event manager's statWebStatus check is true; otherwise they pass on
        // normally.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (VTBEventMgr.getInstance().statWebStatus()) {
                    return true;
                }
                return false;
            }
        });
    }


    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                // Runs once the splash finishes; finish() removes the launcher so Back from the
                // main screen does not return to it.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // The stored flag is the only gate: once onYes sets it to true, later launches skip the
        // dialog entirely.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {//同意隐私政策
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs are initialized only after the user agrees and before the
                // presenter continues; the agreement is persisted last.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining closes the whole app through the application object; nothing is
                // stored, so the dialog appears again on the next launch.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {//隐私政策
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "dino语音录制");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {//用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "dino语音录制");
                intent.putExtra("app_terms", App.APP_TERMS);
                startActivity(intent);
            }
        });
        // Showing a dialog on a finishing activity can fail with a window-token error, so it is
        // skipped then.
        if (!mContext.isFinishing())
            permissionsDialog.show();
    }

    @Override
    public void toMain() {
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
