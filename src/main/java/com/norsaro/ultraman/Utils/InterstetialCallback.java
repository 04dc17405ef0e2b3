/*
 * One-method callback that the fragments give to ShowAds.ShowInter.
 */
package com.norsaro.ultraman.Utils;

public interface InterstetialCallback {

    void call();

}
