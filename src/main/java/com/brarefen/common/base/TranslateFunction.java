package com.brarefen.common.base;

/**
 * The second type argument of the base activity and fragment. No members are called on it.
 */
public interface TranslateFunction {
}
