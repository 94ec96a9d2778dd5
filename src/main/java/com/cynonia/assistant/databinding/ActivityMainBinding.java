/*
 * Looks up the main screen's two tab radio buttons and its pager by id under the given root view;
 * a field is null if the layout lacks that id.
 */
package com.cynonia.assistant.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cynonia.assistant.R;

/** activity_main's binding, written by hand: data binding is not served. */
public class ActivityMainBinding {
    public final RadioButton rbOne;
    public final RadioButton rbMy;
    public final ViewPager2 mainPage;

    public ActivityMainBinding(View root) {
        rbOne = root.findViewById(R.id.rb_one);
        rbMy = root.findViewById(R.id.rb_my);
        mainPage = root.findViewById(R.id.main_page);
    }
}
