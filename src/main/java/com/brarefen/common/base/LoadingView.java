/*
 * Contract for screens that can be told to hide a loading indicator.
 */
package com.brarefen.common.base;

public interface LoadingView {
    void hideLoading();

}
