/*
 * Empty fragment that inflates fra_main_one through the layout-id constructor; newInstance passes
 * no arguments.
 */
package com.cynonia.assistant.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.cynonia.assistant.R;

public class OneMainFragment extends Fragment {
    public OneMainFragment() {
        super(R.layout.fra_main_one);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
}
