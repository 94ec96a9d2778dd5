/*
 * Empty fragment that inflates fra_main_my through the layout-id constructor; newInstance sets no
 * arguments.
 */
package com.cynonia.assistant.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.cynonia.assistant.R;

public class MyMainFragment extends Fragment {
    public MyMainFragment() {
        super(R.layout.fra_main_my);
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
}
