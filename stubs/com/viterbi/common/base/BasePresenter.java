/* Stand-in, maker's common library: the presenter side of its MVP base. */
package com.viterbi.common.base;

public interface BasePresenter {
}
