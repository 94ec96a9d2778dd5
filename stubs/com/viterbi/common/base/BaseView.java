/* Stand-in, maker's common library: the view side of its MVP base. */
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
