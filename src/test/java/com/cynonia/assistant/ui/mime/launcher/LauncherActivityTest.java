/*
 * Robolectric tests of the launch screen's privacy consent. Agreeing must open the main screen and
 * be remembered, so a later launch skips the dialog. Disagreeing must finish the launcher and
 * leave the dialog to appear again. The two links must open the policy and terms pages, and the
 * masker view must swallow touches only while VTBEventMgr.statWebStatus returns true. Helpers
 * press dialog buttons by position and read started intents from the activity shadow.
 */
package com.cynonia.assistant.ui.mime.launcher;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynonia.assistant.R;
import com.cynonia.assistant.common.App;
import com.cynonia.assistant.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Child indexes of the consent dialog's buttons, in the order the dialog adds them.
     */
    private static final int PRIVACY = 0, TERMS = 1, DISAGREE = 2, AGREE = 3;

    private static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Walks from the content frame to the dialog's one root layout and clicks the button at that
     * index, so it depends on all buttons sitting directly in that layout.
     */
    private static void consent(int button) {
        // The latest shown dialog must be the consent dialog and still open.
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
    }

    /**
     * Reads the same consent flag that App.onCreate checks.
     */
    private static boolean consentStored() {
        return SharedPreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication());
    }

    /**
     * getNextStartedActivity removes and returns the oldest recorded start, so each call checks
     * the next launch; the launcher must also be finishing.
     */
    private static void assertOpensMain(LauncherActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeOpensMainAndLaterLaunchesGoStraightThere() {
        LauncherActivity activity = launch();
        consent(AGREE);
        assertOpensMain(activity);
        assertTrue(consentStored());
        // Clears the recorded dialog so the null check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        // With consent stored, a fresh launch must go straight to main and show no dialog.
        assertOpensMain(launch());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesAppAndAsksAgainNextLaunch() {
        LauncherActivity activity = launch();
        // Disagree dismisses the dialog; the launcher must then finish with no consent saved.
        consent(DISAGREE);
        assertTrue(activity.isFinishing());
        assertFalse(consentStored());
        // The next launch must show the dialog again, which consent asserts before pressing Agree.
        launch();
        consent(AGREE);
    }

    @Test
    public void linksShowPrivacyPolicyAndUserAgreement() {
        LauncherActivity activity = launch();
        assertEquals(App.APP_PRIVACY, shownPage(activity, PRIVACY));
        assertEquals(App.APP_TERMS, shownPage(activity, TERMS));
    }

    /**
     * Presses a link, builds the page activity from the intent the launcher started, and returns
     * the URL its WebView last loaded; link buttons do not dismiss the dialog, so both links can
     * be pressed in one launch.
     */
    private static String shownPage(LauncherActivity activity, int link) {
        consent(link);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The page's content frame holds its WebView as the first child.
        ViewGroup content = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get().findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void maskerEatsTouchesOnlyWhileAdPageIsOpen() {
        View masker = launch().findViewById(R.id.masker);
        // A down event at (1,1); the first dispatch uses the unmocked event manager, whose web
        // status is false, so the masker must not consume it.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertFalse(masker.dispatchTouchEvent(touch));
        VTBEventMgr adOpen = mock(VTBEventMgr.class);
        when(adOpen.statWebStatus()).thenReturn(true);
        // mockStatic replaces getInstance only inside this block; closing it restores the real
        // singleton for later tests.
        try (MockedStatic<VTBEventMgr> mgr = mockStatic(VTBEventMgr.class)) {
            mgr.when(VTBEventMgr::getInstance).thenReturn(adOpen);
            assertTrue(masker.dispatchTouchEvent(touch));
        }
    }
}
