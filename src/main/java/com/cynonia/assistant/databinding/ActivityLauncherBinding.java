package com.cynonia.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.cynonia.assistant.R;

/** activity_launcher's binding, written by hand: data binding is not served. */
public class ActivityLauncherBinding {
    public final FrameLayout container;
    public final View masker;

    public ActivityLauncherBinding(View root) {
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
